/*
 * Adds a type and a label to a contact data element. Both are read from a cursor row through two
 * decoded keys, written into the insert and update builders, and exposed through getProp and
 * setProp. setType and setEtiquette act only when the value really changes; then they set
 * m_bModifie to whether m_nId is zero or more. razVariable puts the type back to 0 and the label
 * back to empty.
 */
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
public abstract class WDContactElementStructure
	extends WDContactElement
{
	private static final String[] STRINGS = {
			decode(toChars("")),
			decode(toChars(""))
	};

	protected int m_nType = 0;
	protected String m_sEtiquette = "";

	public WDContactElementStructure()
	{
		super();
	}

	public WDContactElementStructure(Cursor cursor)
	{
		super(cursor);
		// The raw integer in the row goes through the subclass's convertType before it is kept.
		m_nType = convertType(CursorUtils.getInt(cursor, STRINGS[1]));
		m_sEtiquette = CursorUtils.getString(cursor, STRINGS[0]);
	}

	private final void setEtiquette(String value)
	{
		// An equal label leaves both the field and m_bModifie untouched.
		if (!this.m_sEtiquette.equals(value))
		{
			this.m_sEtiquette = value;
			// The flag is assigned, not only raised: a change on an element with a negative id
			// leaves m_bModifie false.
			m_bModifie = m_nId >= 0;
		}
	}

	private final String getEtiquette()
	{
		return m_sEtiquette;
	}

	// Décodage des chaînes : XOR avec une clé de 5 caractères
	private static String decode(char[] chars)
	{
		for(int p=0,k=chars.length;k>p;p++)
			chars[p] ^= (char) (( (p % 5)==4  ? 'H' :
					          (p % 5)==3  ? 'G' :
					          (p % 5)==2  ? '|' :
					          (p % 5)==1  ? 'Y' :
					                        'u'));
		return new String(chars).intern();
	}

	private static char[] toChars(String data)
	{
		char[] chars = data.toCharArray();
		if(chars.length<2)
			chars[0] ^= 'H';
		return chars;
	}

	protected abstract int convertType(int dbType);

	@Override
	public ContentProviderOperation.Builder createInsertOperation(long idContact)
	{
		// Appends type and label under the same two keys the cursor constructor reads, so an
		// inserted row can be read back into the same fields.
		return super.createInsertOperation(idContact).withValue(STRINGS[1], m_nType).withValue(STRINGS[0], m_sEtiquette);
	}

	protected void copyFrom(WDContactElementStructure elementAdresse)
	{
		super.copyFrom(elementAdresse);
		// The other element's type is passed through convertType again rather than copied as it
		// is.
		m_nType = convertType(elementAdresse.m_nType);
		m_sEtiquette = elementAdresse.m_sEtiquette;
	}

	@Override
	public ContentProviderOperation.Builder createUpdateOperation()
	{
		return super.createUpdateOperation().withValue(STRINGS[1], m_nType).withValue(STRINGS[0], m_sEtiquette);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch(propriete)
		{
			case PROP_ETIQUETTE: return new WDChaine(getEtiquette());
			// getType gives a WDEntier4, but this property wraps it in a WDChaine, so callers of
			// getProp receive the type as a string object.
			case PROP_TYPE: return new WDChaine(getType());
		}
		return super.getProp(propriete);
	}

	@Override
	public WDObjet getType()
	{
		return new WDEntier4(m_nType);
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		// Par défaut, le type est zéro
		m_nType = 0;
		m_sEtiquette = "";
	}

	@Override
	public void release()
	{
		m_sEtiquette = null;
	}

	/**
	 * The int overload handles only PROP_TYPE; a label has to go through the String or WDObjet
	 * overloads.
	 */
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
			// A WDObjet value is converted with getString for the label and getInt for the type
			// before the change-checking setters run.
			case PROP_ETIQUETTE : setEtiquette(objetValeur.getString()); break;
			case PROP_TYPE : setType(objetValeur.getInt()); break;
			default : super.setProp(propriete, objetValeur);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, String value)
	{
		switch(propriete)
		{
			case PROP_ETIQUETTE : setEtiquette(value); break;
			default : super.setProp(propriete, value);
		}
	}

	@Override
	public void setType(int type)
	{
		if (this.m_nType != type)
		{
			this.m_nType = type;
			m_bModifie = m_nId >= 0;
		}
	}

}
