/* Stands in for the runtime's binding of a record value to a field of the data engine. */
package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.database.hf.WDHF;

/** Where a value of the record comes from: its place, its type and the engine's field handle. */
public interface HFRecordBinding
{
	/** The place of the value in the record. */
	int getIndex();

	/** The field's type. */
	int getType();

	/** The field's handle for the file, asked of the engine when not known yet. */
	long getHandle(WDHF hf, long hDescripteurFichier);

	/** Asks the engine for the field's handle again. */
	void refreshHandle(WDHF hf, long hDescripteurFichier);

	/** The handle known, -1 when not asked yet. */
	long getCachedHandle();
}
