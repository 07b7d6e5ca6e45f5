/* Stands in for the runtime's helpers that read a column of a cursor row by its name. */
package fr.pcsoft.wdjava.database;

import android.database.Cursor;

public class CursorUtils
{
	/** The string in the named column of the current row ("" for NULL). */
	public static String getString(Cursor cursor, String colonne)
	{
		String valeur = cursor.getString(cursor.getColumnIndexOrThrow(colonne));
		return valeur == null ? "" : valeur;
	}

	/** The integer in the named column of the current row. */
	public static int getInt(Cursor cursor, String colonne)
	{
		return cursor.getInt(cursor.getColumnIndexOrThrow(colonne));
	}
}
