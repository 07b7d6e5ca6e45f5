/* Stands in for the runtime's progress gauge handed to native calls. */
package fr.pcsoft.wdjava.jni;

/** A progress gauge that a long native call updates. */
public class WDJaugeJNI
{
}
