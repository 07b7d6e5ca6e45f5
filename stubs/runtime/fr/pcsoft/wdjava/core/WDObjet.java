/* Stands in for the runtime's fr.pcsoft.wdjava.core.WDObjet: the base of every value, with its
 * conversions, operators, sub-strings and properties. */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

public abstract class WDObjet implements Cloneable
{
	/** True when the last call that ignores its errors met one (HTTP and such). */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	// ---- kinds, used by conversions and comparisons ----
	public boolean isNumerique() { return false; }
	public boolean isBooleen() { return false; }
	public boolean isChaine() { return false; }

	// ---- conversions ----
	public abstract String getString();

	public double getDouble()
	{
		Double d = parseNombre(getString());
		return d == null ? 0 : d;
	}

	public long getLong() { return (long) getDouble(); }

	public int getInt() { return (int) getLong(); }

	public boolean getBoolean()
	{
		String s = getString().trim();
		if (s.equalsIgnoreCase("vrai") || s.equalsIgnoreCase("true")) return true;
		Double d = parseNombre(s);
		return d != null && d != 0;
	}

	/** The value as bytes: text is written in Latin-1 when it can be, so that binary data read
	 * back as text keeps its bytes. */
	public byte[] getDonneeBinaire() { return versOctets(getString()); }

	public WDObjet getValeur() { return this; }

	/** The object a reference holds (an instance, a variant), or this. */
	public WDObjet getValeurReference() { return this; }

	public boolean isNotNull() { return true; }

	// ---- assignment ----
	public void setValeur(WDObjet o) { throw new WDException("Affectation impossible vers " + getClass().getSimpleName()); }
	public void setValeur(String s) { setValeur(new WDChaineU(s)); }
	public void setValeur(int i) { setValeur(new WDEntier4(i)); }
	public void setValeur(long l) { setValeur(new WDEntier4(l)); }
	public void setValeur(double d) { setValeur(new WDReel(d)); }
	public void setValeur(boolean b) { setValeur(new WDBooleen(b)); }
	public void setValeur(byte[] b) { setValeur(new fr.pcsoft.wdjava.core.types.WDBuffer(b)); }

	public WDObjet getClone()
	{
		try {
			return (WDObjet) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		WDObjet o = getValeurReference();
		if (classe.isInstance(o)) return (T) o;
		if (classe.isInstance(this)) return (T) this;
		throw new WDException("Type " + o.getClass().getSimpleName() + " incompatible avec " + classe.getSimpleName());
	}

	// ---- elements, members and properties ----
	public WDObjet get(WDObjet cle) { throw new WDException(getClass().getSimpleName() + " n'a pas d'éléments"); }
	public WDObjet get(String cle) { return get(new WDChaineU(cle)); }
	public WDObjet get(int indice) { return get(new WDEntier4(indice)); }

	public WDObjet getProp(EWDPropriete p) { throw new WDException("Propriété " + p + " inconnue pour " + getClass().getSimpleName()); }
	public void setProp(EWDPropriete p, WDObjet v) { throw new WDException("Propriété " + p + " inconnue pour " + getClass().getSimpleName()); }
	public void setProp(EWDPropriete p, String v) { setProp(p, new WDChaineU(v)); }
	public void setProp(EWDPropriete p, int v) { setProp(p, new WDEntier4(v)); }
	public void setProp(EWDPropriete p, double v) { setProp(p, new WDReel(v)); }
	public void setProp(EWDPropriete p, boolean v) { setProp(p, new WDBooleen(v)); }

	public void opIncProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opPlus(v)); }
	public void opDecProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opMoins(v)); }

	// ---- arithmetic ----
	public WDObjet opPlus(WDObjet o)
	{
		if (isNumerique() || isBooleen()) return nombre(getDouble() + o.getDouble(), entier(this) && entier(o));
		return new WDChaineU(getString() + o.getString());
	}
	public WDObjet opPlus(String s) { return opPlus(new WDChaineU(s)); }
	public WDObjet opPlus(int i) { return opPlus(new WDEntier4(i)); }
	public WDObjet opPlus(double d) { return opPlus(new WDReel(d)); }

	public WDObjet opMoins(WDObjet o) { return nombre(getDouble() - o.getDouble(), entier(this) && entier(o)); }
	public WDObjet opMoins(int i) { return opMoins(new WDEntier4(i)); }
	public WDObjet opMoins(double d) { return opMoins(new WDReel(d)); }

	public WDObjet opMod(WDObjet o) { return nombre(getDouble() % o.getDouble(), entier(this) && entier(o)); }
	public WDObjet opMod(int i) { return opMod(new WDEntier4(i)); }

	public void opInc() { setValeur(opPlus(1)); }
	public void opDec() { setValeur(opMoins(1)); }

	// ---- comparisons ----
	public boolean opEgal(WDObjet o) { return comparer(this, o) == 0; }
	public boolean opEgal(String s) { return opEgal(new WDChaineU(s)); }
	public boolean opEgal(int i) { return opEgal(new WDEntier4(i)); }
	public boolean opEgal(double d) { return opEgal(new WDReel(d)); }
	public boolean opEgal(boolean b) { return opEgal(new WDBooleen(b)); }

	public boolean opDiff(WDObjet o) { return !opEgal(o); }
	public boolean opDiff(String s) { return !opEgal(s); }
	public boolean opDiff(int i) { return !opEgal(i); }
	public boolean opDiff(double d) { return !opEgal(d); }
	public boolean opDiff(boolean b) { return !opEgal(b); }

	public boolean opSup(WDObjet o) { return comparer(this, o) > 0; }
	public boolean opSup(String s) { return opSup(new WDChaineU(s)); }
	public boolean opSup(int i) { return opSup(new WDEntier4(i)); }
	public boolean opSup(double d) { return opSup(new WDReel(d)); }

	public boolean opSupEgal(WDObjet o) { return comparer(this, o) >= 0; }
	public boolean opSupEgal(String s) { return opSupEgal(new WDChaineU(s)); }
	public boolean opSupEgal(int i) { return opSupEgal(new WDEntier4(i)); }

	public boolean opInf(WDObjet o) { return comparer(this, o) < 0; }
	public boolean opInf(String s) { return opInf(new WDChaineU(s)); }
	public boolean opInf(int i) { return opInf(new WDEntier4(i)); }
	public boolean opInf(double d) { return opInf(new WDReel(d)); }

	public boolean opInfEgal(WDObjet o) { return comparer(this, o) <= 0; }
	public boolean opInfEgal(String s) { return opInfEgal(new WDChaineU(s)); }
	public boolean opInfEgal(int i) { return opInfEgal(new WDEntier4(i)); }

	public boolean opDans(WDObjet[] valeurs)
	{
		for (WDObjet v : valeurs) if (opEgal(v)) return true;
		return false;
	}

	public boolean opCommencePar(String s) { return getString().startsWith(s); }
	public boolean opCommencePar(WDObjet o) { return opCommencePar(o.getString()); }

	// ---- sub-strings, 1-based and inclusive ----
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		int d = Math.max(debut, 1) - 1, f = Math.min(fin, s.length());
		return new WDChaineU(d >= f ? "" : s.substring(d, f));
	}

	/** The assigning form: s[[debut A fin]] = valeur. */
	public void extraireSousChaine(int debut, int fin, WDObjet valeur)
	{
		String s = getString();
		int d = Math.min(Math.max(debut, 1) - 1, s.length()), f = Math.max(Math.min(fin, s.length()), d);
		setValeur(s.substring(0, d) + valeur.getString() + s.substring(f));
	}

	public WDObjet extraireChaine(int i) { return extraireSousChaine(i, i); }

	public WDObjet extraireFinChaine(int debut) { return extraireSousChaine(debut, Integer.MAX_VALUE); }

	// ---- helpers shared by the value types ----
	@Override
	public boolean equals(Object o) { return o instanceof WDObjet && opEgal((WDObjet) o); }

	@Override
	public int hashCode() { return getString().hashCode(); }

	@Override
	public String toString() { return getString(); }

	/** Compares as numbers when one side is a number or a boolean and the other reads as one,
	 * else as text. */
	public static int comparer(WDObjet a, WDObjet b)
	{
		a = a.getValeurReference();
		b = b.getValeurReference();
		if (a.isBooleen() || b.isBooleen()) return Boolean.compare(a.getBoolean(), b.getBoolean());
		if (a.isNumerique() || b.isNumerique()) {
			Double da = a.isNumerique() ? (Double) a.getDouble() : parseNombre(a.getString());
			Double db = b.isNumerique() ? (Double) b.getDouble() : parseNombre(b.getString());
			if (da != null && db != null) return Double.compare(da, db);
		}
		return a.getString().compareTo(b.getString());
	}

	public static Double parseNombre(String s)
	{
		s = s.trim().replace(',', '.');
		if (s.isEmpty()) return null;
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean entier(WDObjet o)
	{
		o = o.getValeurReference();
		if (o.isNumerique() || o.isBooleen()) return !(o instanceof WDReel);
		Double d = parseNombre(o.getString());
		return d == null || d == Math.rint(d);
	}

	private static WDObjet nombre(double d, boolean entier)
	{
		return entier ? new WDEntier4((long) d) : new WDReel(d);
	}

	public static byte[] versOctets(String s)
	{
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) > 0xFF) return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}
}
