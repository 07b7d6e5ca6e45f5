package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.CursorUtils;

/**
 * Classe de base pour l'implémentation d'élément de contacts (structuré).
 */
public abstract class f
	extends e
{
	private static final String[] z = {
			z(z("")),
			z(z(""))
	};

	protected int e = 0;
	protected String d_2 = "";

	public f()
	{
		super();
	}

	public f(Cursor cursor)
	{
		super(cursor);
		e = a(CursorUtils.getInt(cursor, z[1]));
		d_2 = CursorUtils.getString(cursor, z[0]);
	}

	private final void a(String value)
	{
		if (!this.d_2.equals(value))
		{
			this.d_2 = value;
			m_bModifie = m_nId >= 0;
		}
	}

	private final String g()
	{
		return d_2;
	}

	// Décodage des chaînes : XOR avec une clé de 5 caractères
	private static String z(char[] chars)
	{
		for(int p=0,k=chars.length;k>p;p++)
			chars[p] ^= (char) (( (p % 5)==4  ? 'H' :
					          (p % 5)==3  ? 'G' :
					          (p % 5)==2  ? '|' :
					          (p % 5)==1  ? 'Y' :
					                        'u'));
		return new String(chars).intern();
	}

	private static char[] z(String data)
	{
		char[] chars = data.toCharArray();
		if(chars.length<2)
			chars[0] ^= 'H';
		return chars;
	}

	protected abstract int a(int dbType);

	@Override
	public ContentProviderOperation.Builder createInsertOperation(long ID_CONTACT)
	{
		return super.createInsertOperation(ID_CONTACT).withValue(z[1], e).withValue(z[0], d_2);
	}

	protected void copyFrom(f elementAdresse)
	{
		super.copyFrom(elementAdresse);
		e = a(elementAdresse.e);
		d_2 = elementAdresse.d_2;
	}

	@Override
	public ContentProviderOperation.Builder createUpdateOperation()
	{
		return super.createUpdateOperation().withValue(z[1], e).withValue(z[0], d_2);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch(propriete)
		{
			case PROP_ETIQUETTE: return new WDChaine(g());
			case PROP_TYPE: return new WDChaine(getType());
		}
		return super.getProp(propriete);
	}

	@Override
	public WDObjet getType()
	{
		return new WDEntier4(e);
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		// Par défaut, le type est zéro
		e = 0;
		d_2 = "";
	}

	@Override
	public void release()
	{
		d_2 = null;
	}

	@Override
	public void setProp(EWDPropriete propriete, int valeur)
	{
		switch(propriete)
		{
			case PROP_TYPE :
				setType(valeur);
				break;
			default :
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet objetValeur)
	{
		switch(propriete)
		{
			case PROP_ETIQUETTE : a(objetValeur.getString()); break;
			case PROP_TYPE : setType(objetValeur.getInt()); break;
			default : super.setProp(propriete, objetValeur);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, String value)
	{
		switch(propriete)
		{
			case PROP_ETIQUETTE : a(value); break;
			default : super.setProp(propriete, value);
		}
	}

	@Override
	public void setType(int type)
	{
		if (this.e != type)
		{
			this.e = type;
			m_bModifie = m_nId >= 0;
		}
	}

}
