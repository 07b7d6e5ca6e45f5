/* Stands in for the runtime's variant: holds any value, a structure, or what JSON gives (an
 * object read by key, an array read by 1-based index with ..Occurrence). */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WDVariant extends WDObjet
{
	private WDObjet m_val;
	private Map<String, WDVariant> m_membres;
	private List<WDVariant> m_elements;

	public WDVariant() {}

	@Override public WDObjet getValeurReference() { return m_val != null ? m_val.getValeurReference() : this; }
	@Override public boolean isNumerique() { return m_val != null && m_val.isNumerique(); }
	@Override public boolean isBooleen() { return m_val != null && m_val.isBooleen(); }
	@Override public String getString() { return m_val != null ? m_val.getString() : m_membres != null || m_elements != null ? versJSON() : ""; }
	@Override public double getDouble() { return m_val != null ? m_val.getDouble() : 0; }
	@Override public long getLong() { return m_val != null ? m_val.getLong() : 0; }
	@Override public boolean getBoolean() { return m_val != null && m_val.getBoolean(); }
	@Override public byte[] getDonneeBinaire() { return m_val != null ? m_val.getDonneeBinaire() : new byte[0]; }

	@Override
	public void setValeur(WDObjet o)
	{
		if (o instanceof WDVariant) {
			WDVariant v = (WDVariant) o;
			if (v == this) return;
			m_val = v.m_val;
			m_membres = v.m_membres;
			m_elements = v.m_elements;
			return;
		}
		raz();
		m_val = o.getValeurReference().getClone();
	}

	public void raz()
	{
		m_val = null;
		m_membres = null;
		m_elements = null;
	}

	/** An element of an array by its 1-based index, or a member of an object by its name
	 * (without case when no exact match). A member that is written to is created. */
	@Override
	public WDObjet get(WDObjet cle)
	{
		if (m_val != null) return m_val.get(cle);
		if (m_elements != null && cle.getValeurReference().isNumerique()) return m_elements.get(cle.getInt() - 1);
		if (m_membres == null) m_membres = new LinkedHashMap<>();
		String nom = cle.getString();
		WDVariant v = m_membres.get(nom);
		if (v == null)
			for (Map.Entry<String, WDVariant> e : m_membres.entrySet())
				if (e.getKey().equalsIgnoreCase(nom)) return e.getValue();
		if (v == null) m_membres.put(nom, v = new WDVariant());
		return v;
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE)
			return m_val != null ? m_val.getProp(p) : new WDEntier4(m_elements != null ? m_elements.size() : 0);
		return m_val != null ? m_val.getProp(p) : super.getProp(p);
	}

	// ---- JSON ----
	public static WDVariant depuisJSON(String json) throws JSONException
	{
		json = json.trim();
		return depuisValeurJSON(json.startsWith("[") ? new JSONArray(json) : json.startsWith("{") ? new JSONObject(json) : JSONObject.wrap(new JSONArray("[" + json + "]").get(0)));
	}

	private static WDVariant depuisValeurJSON(Object o) throws JSONException
	{
		WDVariant v = new WDVariant();
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			v.m_membres = new LinkedHashMap<>();
			for (java.util.Iterator<String> it = j.keys(); it.hasNext(); ) {
				String k = it.next();
				v.m_membres.put(k, depuisValeurJSON(j.get(k)));
			}
		} else if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			v.m_elements = new ArrayList<>();
			for (int i = 0; i < a.length(); i++) v.m_elements.add(depuisValeurJSON(a.get(i)));
		} else if (o instanceof Boolean) {
			v.m_val = new WDBooleen((Boolean) o);
		} else if (o instanceof Integer || o instanceof Long) {
			v.m_val = new WDEntier4(((Number) o).longValue());
		} else if (o instanceof Number) {
			v.m_val = new WDReel(((Number) o).doubleValue());
		} else if (o != null && o != JSONObject.NULL) {
			v.m_val = new WDChaineU(o.toString());
		}
		return v;
	}

	public String versJSON()
	{
		try {
			Object j = versValeurJSON(this);
			return j instanceof JSONObject || j instanceof JSONArray ? j.toString() : JSONObject.quote(String.valueOf(j));
		} catch (JSONException e) {
			throw new fr.pcsoft.wdjava.core.erreur.WDException("JSON invalide", e);
		}
	}

	private static Object versValeurJSON(WDObjet o) throws JSONException
	{
		if (o instanceof WDVariant) {
			WDVariant v = (WDVariant) o;
			if (v.m_membres != null) {
				JSONObject j = new JSONObject();
				for (Map.Entry<String, WDVariant> e : v.m_membres.entrySet()) j.put(e.getKey(), versValeurJSON(e.getValue()));
				return j;
			}
			if (v.m_elements != null) {
				JSONArray a = new JSONArray();
				for (WDVariant e : v.m_elements) a.put(versValeurJSON(e));
				return a;
			}
			if (v.m_val == null) return JSONObject.NULL;
			return versValeurJSON(v.m_val);
		}
		o = o.getValeurReference();
		if (o instanceof WDClasse) {
			JSONObject j = new JSONObject();
			for (WDClasse.Membre m : ((WDClasse) o).getMembres())
				if (m.m_bSerialisable && !m.m_bStatique)
					j.put(m.m_strNomSerialisation != null ? m.m_strNomSerialisation : m.m_strNomMembreWL, versValeurJSON(m.m_refMembre));
			return j;
		}
		if (o instanceof fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple) {
			JSONArray a = new JSONArray();
			for (WDObjet e : ((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple) o).getElements()) a.put(versValeurJSON(e));
			return a;
		}
		if (o.isBooleen()) return o.getBoolean();
		if (o instanceof WDReel) return o.getDouble();
		if (o.isNumerique()) return o.getLong();
		return o.getString();
	}
}
