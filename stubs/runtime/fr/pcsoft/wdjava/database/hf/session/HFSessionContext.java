/* Stands in for the runtime's Java side of a data engine session, which HFSessionImpl opens and closes. */
package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.jni.WDJNIException;

/** What a session needs from its context around the native engine. */
public interface HFSessionContext
{
	void open() throws HFException, WDJNIException;

	void close();

	void release();
}
