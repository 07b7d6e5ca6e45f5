/* Stands in for the runtime's collection of an owner's items read from a cursor (e.g. a contact's
 * e-mails), under the obfuscated names its subclasses use: CursorCollection under other names. */
package fr.pcsoft.wdjava.core.poo.a;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

import java.util.List;

public abstract class d<P, E> extends CursorCollection<P, E>
{
	public d(P proprietaire)
	{
		super(proprietaire);
	}

	protected abstract Cursor a(P proprietaire);

	public abstract WDObjet a();

	protected abstract E b(Cursor cursor);

	public abstract Class<E> b();

	public abstract int c();

	@Override protected Cursor openCursor(P proprietaire) { return a(proprietaire); }
	@Override public WDObjet createElement() { return a(); }
	@Override protected E createElementFromCursor(Cursor cursor) { return b(cursor); }
	@Override public Class<E> getElementClass() { return b(); }
	@Override public int getTypeCode() { return c(); }

	public void a(WDObjet element, WDObjet position) { addElement(element, position); }

	/** The n-th item, from 1. */
	public WDObjet get(int n)
	{
		List<WDObjet> elements = getElements();
		if (n < 1 || n > elements.size()) throw new WDException("Indice " + n + " hors de la collection (" + elements.size() + " éléments)");
		return elements.get(n - 1);
	}
}
