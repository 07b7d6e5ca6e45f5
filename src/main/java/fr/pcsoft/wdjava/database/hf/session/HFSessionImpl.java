/*
 * Serves as the session object for the HF engine. The constructor opens an HFSessionContext and
 * creates one WDHF. Nearly every method then forwards its arguments to a WDHF native call with the
 * id from getCurrentId as the first argument. Those wrappers turn an UnsatisfiedLinkError into a
 * WDJNIException whose message comes from the STRINGS table. Record-level methods look up per-file
 * HFRecordBinding arrays in bindingsByDescriptor, which registerBindings fills, and use them to
 * move values between HFRecordSet arrays and per-column reads and writes; a rejected column handle
 * is refreshed and the access retried. releaseBindings frees one descriptor's handles, and close
 * frees all of them before releasing the engine and the context, so close must come last.
 */
package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implémentation de l'interface HFSession.
 */
public class HFSessionImpl implements Externalizable,HFSession
{
	/**
	 * Fixed stream version for the Externalizable contract; readExternal and writeExternal move no
	 * fields through the stream.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Messages for the WDJNIException thrown when a native entry point is missing, built once at
	 * class load by passing each literal through toChars and then unmask. Methods pick a message
	 * by position, and several share one: index 101 serves every restoreBackup overload and 57
	 * every setField overload, so the message alone does not say which overload failed.
	 */
	private static final String[] STRINGS = {
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
		unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars(""))
	};

	/**
	 * Engine wrapper that every call goes through. getCurrentId reads its id, so it must stay
	 * non-null from construction until close sets it to null. It is transient and is not part of
	 * any serialized form.
	 */
	private transient WDHF	hfNative;
	/**
	 * Context that the constructor opens and that close closes, releases and drops; this object
	 * owns it from construction onward.
	 */
	private HFSessionContext 	session;
	/**
	 * Liste de correspondance entre les descripteurs de fichiers et la liste des bindings.
	 */
	private transient HashMap<Long,HFRecordBinding[]> 	bindingsByDescriptor=new HashMap<Long,HFRecordBinding[]>();

	/**
	 * Opens the context before creating the engine wrapper, so an exception from open leaves no
	 * WDHF behind and the object is never returned.
	 */
	public HFSessionImpl(HFSessionContext sessionJava)
		throws HFException, WDJNIException
	{
		session=sessionJava;

		session.open();

		// Created without arguments; its getId value becomes the session id passed first to every
		// native call below.
		hfNative=new WDHF();
	}


	/**
	 * Construit une ligne de données à partir des valeurs du descripteur de fichier dont l'identifiant est passé
	 * en paramètre.
	 * @param 	hDescriptorFichier 	identifiant du descripteur de fichier contenant les données à retourner.
	 * @param	mapping				mapping des colonnes à lire.
	 * @param 	boolAddValues 		<code>true</code> si on souhaite récupérer les valeurs des champs. Sinon <code>false</code>.
	 * @param 	boolOperationResult 	résultat de l'opération HF qui a positionné l'enregistrement.
	 * @return la ligne de données construite.
	 * @throws HFException
	 */
	private HFRecordSet buildRecordSet(long hDescriptorFichier, HFRecordBinding[] mapping, boolean boolAddValues, boolean boolOperationResult) throws HFException, WDJNIException
	{
		// Filled in a fixed order: state flags, then values, then the result the caller passes in.
		// The caller has already run the positioning call, often as an argument expression, so the
		// flags describe the record that call left current.
		HFRecordSet recordSet = new HFRecordSet();

		// Récupération des "flags" d'état "HTrouve" et "HEnDehors".
		recordSet.setFound(hfNative.jniGetHTrouve(getCurrentId(), hDescriptorFichier));
		// Both flags are read even when values are not wanted, so navigation methods that pass
		// boolAddValues false still report found and out-of-range state.
		recordSet.setOut(hfNative.jniGetHEnDehors(getCurrentId(), hDescriptorFichier));

		// When false, mapping is never touched and may be null, and the record set carries null
		// values; when true, the descriptor must be registered, or mapping is null and indexing it
		// throws NullPointerException.
		if (boolAddValues)  // true si on souhaite récupérer les valeurs.
		{
			// Récupération des valeurs.
			Object[] values = new Object[mapping.length];

			// Walks the bindings in array order, but each value is stored at the binding's own
			// getIndex. For example, if mapping[0] has getIndex 2, the first value read lands in
			// values[2], so every getIndex must be below mapping.length.
			for (int index=0;  index < values.length;  index++)
			{
				HFRecordBinding columnMapping = mapping[index];

				// On récupère l'identifiant de la rubrique.
				long hField = columnMapping.getHandle(hfNative, hDescriptorFichier);

				// Each group of type codes maps to one read call and one boxed Java type.
				// writeRecordValues and readBindingValue use the same grouping, so a change to one
				// switch must be made to all three.
				try
				{
					// On récupère la valeur à partir de l'identifiant de la rubrique.
					switch (columnMapping.getType())
					{
						// Codes 17 and 41 come back as text and are turned into BigDecimal;
						// writeRecordValues writes them back through toString.
						case 17:
						case 41:
							values[columnMapping.getIndex()] = new BigDecimal(hfNative.readString(hField));
							break;
						// Codes 36 and 4 are read as a single byte and boxed as Byte; the write
						// side casts such values to Byte.
						case 36:
						case 4:
							values[columnMapping.getIndex()] = new Byte(hfNative.readByte(hField));
							break;
						case 3:
						case 9:
							values[columnMapping.getIndex()] = new Short(hfNative.readShort(hField));
							break;
						// Three codes (38, 26, 5) share the int read and give Integer; the write
						// side casts to Integer.
						case 38:
						case 26:
						case 5:
							values[columnMapping.getIndex()] = new Integer(hfNative.readInt(hField));
							break;
						// Codes 25, 24 and 27 give Long through the long read.
						case 25:
						case 24:
						case 27:
							values[columnMapping.getIndex()] = new Long(hfNative.readLong(hField));
							break;
						// Codes 100 and 99 are skipped, so their slot in values stays null;
						// readBindingValue returns null for the same codes.
						case 100:
						case 99:
							break;     // ces types ne sont pas lus
						case 37:
							values[columnMapping.getIndex()] = new Boolean(hfNative.readBoolean(hField));
							break;
						// Four codes are read as bytes and wrapped in a WDChaine; the write side
						// expects any WDObjet for them and writes its getDonneeBinaire.
						case 30:
						case 29:
						case 28:
						case 40:
							values[columnMapping.getIndex()] = new WDChaine(hfNative.readBinary(hField));
							break;
						case 6:
							values[columnMapping.getIndex()] = new Float(hfNative.readFloat(hField));
							break;
						case 7:
							values[columnMapping.getIndex()] = new Double(hfNative.readDouble(hField));
							break;

						// Any code not listed, including unknown ones, is read as a plain String,
						// and the write side casts such values to String.
						default:
							values[columnMapping.getIndex()] = hfNative.readString(hField);
					}
				}
				catch (IllegalArgumentException e)
				{
					// Identifiant invalide : on le recalcule et on relit la rubrique.
					columnMapping.refreshHandle(hfNative, hDescriptorFichier);
					// The catch has just refreshed the handle; decrementing index makes the loop's
					// increment land on the same column, so it is read again with the new handle
					// instead of being left null.
					index--;
				}
			}
			// Values are attached only after the loop finishes; an exception other than
			// IllegalArgumentException leaves the loop and no record set reaches the caller.
			recordSet.setValues(values);
		}
		else
		{
			recordSet.setValues(null);
		}

		// Résultat de l'opération HF.
		recordSet.setResult(boolOperationResult);

		return recordSet;
	}

	/**
	 * Ecriture des champs dans le moteur HF à partir d'un data set.
	 * @param 	hDescriptorFichier 	identifiant du fichier.
	 * @param 	dataSet 			data set contenant les valeurs à écrire.
	 * @param 	mappingField 		mapping des colonnes.
	 * @throws HFException
	 */
	private void writeRecordValues(long hDescriptorFichier, HFRecordSet dataSet, HFRecordBinding[] mappingField) throws HFException, WDJNIException
	{
		// Stays null when dataSet is null or holds no values, and then nothing at all is written.
		Object[] objDataSetValues = null;

		if (dataSet != null)
		{
			// Récupération des valeurs contenues dans le data set.
			objDataSetValues = dataSet.getValues();
		}

		if (objDataSetValues != null)
		{
			// The loop length comes from the values array while bindings come from
			// mappingField[index]. So mappingField must be non-null and at least as long as the
			// values, and each binding's getIndex must be a valid position in the values array.
			for (int index=0;  index < objDataSetValues.length;  index++)
			{
				HFRecordBinding columnMapping = mappingField[index];

				// On récupère l'identifiant de la rubrique.
				long hField = columnMapping.getHandle(hfNative, hDescriptorFichier);

				// Each value must already be the boxed type of its code (Byte, Short, Integer,
				// Long, Boolean, Float, Double, a WDObjet for binary codes, a String by default),
				// or the cast throws ClassCastException, which this catch does not handle.
				try
				{
					// On place la valeur à partir de l'identifiant de la rubrique.
					switch (columnMapping.getType())
					{
						// Codes 17 and 41 accept any object because only its toString is written;
						// this matches the BigDecimal produced on read.
						case 17:
						case 41:
							hfNative.writeString(hField, objDataSetValues[columnMapping.getIndex()].toString());
							break;
						case 36:
						case 4:
							hfNative.writeByte(hField, ((Byte)objDataSetValues[columnMapping.getIndex()]).byteValue());
							break;
						case 3:
						case 9:
							hfNative.writeShort(hField, ((Short)objDataSetValues[columnMapping.getIndex()]).shortValue());
							break;
						case 38:
						case 26:
						case 5:
							hfNative.writeInt(hField, ((Integer)objDataSetValues[columnMapping.getIndex()]).intValue());
							break;
						case 25:
						case 24:
						case 27:
							hfNative.writeLong(hField, ((Long)objDataSetValues[columnMapping.getIndex()]).longValue());
							break;
						// Codes 100 and 99 write nothing, which mirrors the read side that leaves
						// them null.
						case 100:
						case 99:
							break;
						case 37:
							hfNative.writeBoolean(hField, ((Boolean)objDataSetValues[columnMapping.getIndex()]).booleanValue());
							break;
						case 30:
						case 29:
						case 28:
						case 40:
							hfNative.writeBinary(hField, ((WDObjet)objDataSetValues[columnMapping.getIndex()]).getDonneeBinaire());
							break;
						case 6:
							hfNative.writeFloat(hField, ((Float)objDataSetValues[columnMapping.getIndex()]).floatValue());
							break;
						case 7:
							hfNative.writeDouble(hField, ((Double)objDataSetValues[columnMapping.getIndex()]).doubleValue());
							break;
						// The default branch casts to String, so an unlisted code holding another
						// type fails with ClassCastException.
						default:
							hfNative.writeString(hField, (String)objDataSetValues[columnMapping.getIndex()]);
					}
				}
				catch (IllegalArgumentException e)
				{
					// Identifiant invalide : on le recalcule et on réécrit la rubrique.
					columnMapping.refreshHandle(hfNative, hDescriptorFichier);
					// Same retry as in buildRecordSet: after the refresh, index is decremented so
					// the same column is written again with the new handle.
					index--;
				}
			}
		}
	}

	// Décodage d'une chaîne de la table STRINGS.
	private static String unmask(char[] chars)
	{
		// Changes the given array in place, then builds and interns a String from it. Each char is
		// XORed with a key chosen by its position modulo 5, so positions 0, 5 and 10 use the first
		// key and positions 4 and 9 fall to the default.
		int length = chars.length;
		for (int index = 0;  length > index;  index++)
		{
			char current = chars[index];
			int key;
			switch (index % 5)
			{
				case 0:
					key = 126;
					break;
				case 1:
					key = 110;
					break;
				case 2:
					key = 103;
					break;
				case 3:
					key = 40;
					break;
				default:
					key = 39;
					break;
			}
			// XOR with the same key is its own inverse, so applying the same position keys a
			// second time restores the input chars.
			chars[index] = (char) (key ^ current);
		}
		// intern makes equal results across the table share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Gives unmask a modifiable array, since unmask writes into the array it receives instead of
	 * into the literal.
	 */
	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x27;
		}
		return chars;
	}


	/**
	 * Shows the wrapper pattern most methods follow: the session id and the caller's arguments go
	 * unchanged to one native call, the result comes back unchanged, and an UnsatisfiedLinkError
	 * is rethrown as WDJNIException with a STRINGS message and the link error as cause.
	 */
	@Override
	public String listUsers(long hDescriptorFichier) throws HFException, WDJNIException
	{
		try
		{
			return	hfNative.jniHListeUtilisateur(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[240], e);
		}
	}


	// Nombre d'enregistrements d'un fichier en cours de remplissage.
	@Override
	public long getNbRecordsWhileFilling(long hDescriptorFichier) throws HFException,WDJNIException
	{
		// The engine method called here carries no jni prefix, unlike most, but the session id and
		// link-error handling are the same as in the other wrappers.
		try
		{
			return hfNative.getNbEnrWhileFilling(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[126], e);
		}

	}

	// ouvre une connexion
	@Override
	public boolean openConnection(long hDescriptorConnexion) throws HFException,WDJNIException
	{

		// Uses message 24, the same as openNewConnection, so the WDJNIException text alone does
		// not tell which of the two entry points was missing.
		try
		{
			return	hfNative.jniHOuvreConnexion(getCurrentId(), hDescriptorConnexion);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[24], e);
		}
	}


	/**
	 * Runs the reset call first, as an argument expression, and its boolean becomes the record
	 * set's result. buildRecordSet then reads the flags and every bound column. The descriptor
	 * must have been registered, or the value loop has no mapping to index.
	 */
	@Override
	public HFRecordSet readRecordSet(long hDescriptorFichier) throws HFException,WDJNIException
	{
		return buildRecordSet(hDescriptorFichier, bindingsByDescriptor.get(new Long(hDescriptorFichier)), true, hfNative.jniHRazTous(getCurrentId(), hDescriptorFichier));
	}


	/**
	 * This two-argument form only queries; setNetworkSimulated passes a third int to an overload
	 * of the same native call and shares message 54.
	 */
	@Override
	public boolean isNetworkSimulated(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHSimuleReseau(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[54], e);
		}
	}

	/**
	 * Shares message 122 with endTransaction, which calls the connection-less transaction end
	 * entry point.
	 */
	@Override
	public boolean isTransactionEndedOnConnection(long hDescriptorConnexion) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHTransactionFinSurConnexion(getCurrentId(), hDescriptorConnexion);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[122], e);
		}
	}


	/**
	 * Only the engine sees this call; any mapping registered for the descriptor stays in
	 * bindingsByDescriptor until releaseBindings or close removes it.
	 */
	@Override
	public boolean cancelDeclaration(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHAnnuleDeclaration(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[155], e);
		}
	}

	// @parameter hDescriptorFichier    identifiant du descripteur, -1 pour tous les fichiers
	@Override
	public void forceWrite(long hDescriptorFichier) throws HFException,WDJNIException
	{
		// Only exactly -1 selects the all-files call, which takes nothing but the session id; any
		// other value, including other negatives, goes to the per-descriptor call.
		try
		{
			if (hDescriptorFichier == -1L)
			{
				hfNative.jniHForceEcritureTous(getCurrentId());
			}
			else
			{
				hfNative.jniHForceEcriture(getCurrentId(), hDescriptorFichier);
			}
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[125], e);
		}
	}


	/**
	 * Only the engine call is made; bindings registered for this descriptor stay in
	 * bindingsByDescriptor with their cached handles, and releaseBindings is the method that frees
	 * those.
	 */
	@Override
	public boolean releaseHandle(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHLibere(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[195], e);
		}
	}

	/**
	 * Unlike most descriptor methods, this takes an int, passed to the engine without conversion;
	 * the int returned is the engine's value as is.
	 */
	@Override
	public int getError(int hDescriptorFichierOuErreur) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHErreur(getCurrentId(), hDescriptorFichierOuErreur);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[192], e);
		}
	}

	/**
	 * The connection descriptor is an int here and modeNouveau is forwarded without any Java-side
	 * check; the engine's int is returned unchanged.
	 */
	@Override
	public int getModeAll(int hDescriptorConnexion, int modeNouveau) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHModeTous(getCurrentId(), hDescriptorConnexion, modeNouveau);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[221], e);
		}
	}


	/**
	 * The time, size and rewrite-mode arguments reach the engine without Java-side range checks,
	 * so validation of odd values such as zero or negatives rests with the native side.
	 */
	@Override
	public int manageCache(int hDescriptorConnexion, long nSecondes, long nKilooctets, int iModeReecritureCache) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHGereCache(getCurrentId(), hDescriptorConnexion, nSecondes, nKilooctets, iModeReecritureCache);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[95], e);
		}
	}


	/**
	 * Both the reference value and the comparison type are WDObjet and go to the engine untouched;
	 * the int comparison result is returned as is.
	 */
	@Override
	public int compareField(long hDescriptorFichier, long hIdRubrique, WDObjet valeurRef, WDObjet strTypeComparaisonRubrique) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHCompareRubrique(getCurrentId(), hDescriptorFichier, hIdRubrique, valeurRef, strTypeComparaisonRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[233], e);
		}
	}


	/**
	 * The WDJaugeJNI object is handed to the engine by reference; reindex, backup, copyFile,
	 * exportXML and the restore calls take one the same way.
	 */
	@Override
	public int checkIndex(long hDescriptorFichierOrigine, long hIdRubrique, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHVerifieIndex(getCurrentId(), hDescriptorFichierOrigine, hIdRubrique, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[207], e);
		}
	}


	// donne l'état de la réindexation en cours
	@Override
	public int getReindexProgress(long hDescriptorFichier, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHReindexationEnCours(getCurrentId(), hDescriptorFichier, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[134], e);
		}
	}


	/**
	 * All arguments after the session id, including the backup password, go to the engine in
	 * declared order, and the engine's int status is returned without interpretation.
	 */
	@Override
	public int backup(long hDescriptorFichierOrigine, String nomFichierCompletDestination, String motDePasseSauvegarde, boolean booleanCleExterne, String ipLocalePourSituationFichierExterne, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSauvegarde(getCurrentId(), hDescriptorFichierOrigine, nomFichierCompletDestination, motDePasseSauvegarde, booleanCleExterne, ipLocalePourSituationFichierExterne, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[215], e);
		}

	}


	/**
	 * Seven strings, including the password, go through in declared order with no conversion of
	 * empty strings, unlike createBase and createIfNotExists.
	 */
	@Override
	public int sqlConnect(String strICompilationExtension, String nomServeur, String nomUtilisateur, String motDePasse, String base, String doitEncoderLogEnBase64, String  SQLParamSQLExtension) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLConnecte(getCurrentId(), strICompilationExtension, nomServeur, nomUtilisateur, motDePasse, base, doitEncoderLogEnBase64, SQLParamSQLExtension);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[66], e);
		}
	}


	/**
	 * nRecordOrigine is forwarded as given and the engine's long count is returned unchanged.
	 */
	@Override
	public long getNbRecords(long hDescriptorFichier, int nRecordOrigine) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHNbEnr(getCurrentId(), hDescriptorFichier, nRecordOrigine);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[169], e);
		}
	}


	/**
	 * Resolves the engine handle for one bound column of a registered descriptor, refreshing it
	 * through the binding when asked or when none has been computed yet.
	 */
	@Override
	public long getRecordHandle(long hDescriptorFichier, int idColumn, boolean boolNewId) throws HFException,WDJNIException
	{
		long hField;

		// A descriptor never registered gives null here and the method returns -1, the same value
		// a binding holds while its handle is not yet computed.
		final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

		if (mappingField != null)
		{
			// idColumn indexes the mapping array directly, so it must lie between 0 and length
			// minus 1, or ArrayIndexOutOfBoundsException is thrown.
			final HFRecordBinding columnMapping=mappingField[idColumn];
			// true refreshes unconditionally; false trusts the cache and refreshes only when it
			// still holds -1 below.
			if (boolNewId)
			{
				columnMapping.refreshHandle(hfNative, hDescriptorFichier);
				hField = columnMapping.getCachedHandle();
			}
			else
			{
				hField = columnMapping.getCachedHandle();
			}

			// Identifiant pas encore calculé : on le demande au moteur HF.
			if (hField == -1)
			{
				// Reached in either branch whenever the cache holds -1 after the first step, so
				// the caller never gets -1 back for a registered column unless the refresh itself
				// leaves -1.
				columnMapping.refreshHandle(hfNative, hDescriptorFichier);
				hField = columnMapping.getCachedHandle();
			}
		}
		else
		{
			hField = -1;
		}
		return hField;
	}

	/**
	 * typeStatsAFaire is forwarded unchanged and selects what the engine counts; the long result
	 * is returned as is.
	 */
	@Override
	public long getStatNbRecords(long hDescriptorFichier, long typeStatsAFaire) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHStatNbEnr(getCurrentId(), hDescriptorFichier, typeStatsAFaire);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[23], e);
		}
	}

	/**
	 * Calls tableVirtualMove, one of the engine methods without a jni prefix; the size and the two
	 * schema handles keep their order.
	 */
	@Override
	public long moveVirtualTable(long hSchemaOriginal, long taille, long hSchemaResultat, int tableSource) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.tableVirtualMove(getCurrentId(), hSchemaOriginal, taille, hSchemaResultat, tableSource);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[99], e);
		}
	}


	/**
	 * Array form of the interval bounds; getStatNbRecordsIntervalObj sends single WDObjet bounds
	 * to an overload of the same engine call and shares message 107.
	 */
	@Override
	public long getStatNbRecordsInterval(long hDescriptorFichier, long typeStatsAFaire, WDObjet[] valeurLimitBasse, WDObjet[] valeurLimiteHaute) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHStatNbEnrIntervalle(getCurrentId(), hDescriptorFichier, typeStatsAFaire, valeurLimitBasse, valeurLimiteHaute);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[107], e);
		}
	}

	/**
	 * Asks the engine for a descriptor for the path and files the mapping under it; every
	 * record-level method later finds the mapping by that descriptor. No UnsatisfiedLinkError is
	 * converted here.
	 */
	@Override
	public long registerBindings(String filePath, HFRecordBinding[] mapping)
			throws HFException, WDJNIException
	{
		long hDescriptorFichier;

		hDescriptorFichier = hfNative.getDescriptor(filePath);
		// put replaces any mapping already stored under this descriptor; releaseBindings and close
		// only see the mapping stored last, so handles cached in a replaced array are not
		// collected by them.
		bindingsByDescriptor.put(new Long(hDescriptorFichier),mapping);

		return hDescriptorFichier;
	}


	/**
	 * posColumn and the expected type go to the engine, which builds the WDObjet itself; this path
	 * does not use bindingsByDescriptor or the type switches.
	 */
	@Override
	public WDObjet readField(long hDescriptorFichier, int posColumn, int typeValueAttendu) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRecupereRubrique(getCurrentId(), hDescriptorFichier, posColumn, typeValueAttendu);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[25], e);
		}
	}

	// charge un paramètre sauvegardé dans la base
	@Override
	public WDObjet loadParameter(long hDescriptorConnexion, String nomDuParametre, WDObjet encoderDef) throws HFException,WDJNIException
	{
		// encoderDef travels with the connection and parameter name; the engine's WDObjet comes
		// back unchanged.
		try
		{
			return hfNative.jniHChargeParametre(getCurrentId(), hDescriptorConnexion, nomDuParametre, encoderDef);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[68], e);
		}
	}

	/**
	 * The params array is handed over by reference, so the native call sees the caller's array and
	 * no copy is made here.
	 */
	@Override
	public WDObjet executeProcedure(long hDescriptorConnexion, String nomDeLaProcedure, WDObjet[] params) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHExecuteProcedure(getCurrentId(), hDescriptorConnexion, nomDeLaProcedure, params);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[17], e);
		}
	}

	@Override
	public HFRecordSet addRecord(HFRecordSet dataSet,int idColumnImplied, long hDescriptorFichier, int posDepart) throws HFException,WDJNIException
	{
		Object[] 			objDataSetValues;

		// Returns null when dataSet is null, holds no values, or the implied column has no
		// binding; otherwise returns the same dataSet object, changed in place.
		if (dataSet != null)
		{
			// Obtention des valeurs ajoutées.
			objDataSetValues = dataSet.getValues();

			// Si le data set contient des valeurs.
			if (objDataSetValues != null)
			{
				// The descriptor must be registered; with a missing mapping, writeRecordValues
				// fails with NullPointerException on its first value.
				final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

				// Values are written before the add call so the engine holds them when the record
				// is added; swapping the two steps would add a record without these values.
				writeRecordValues(hDescriptorFichier, dataSet, mappingField);

				// Appel du point d'entrée JNI.
				try
				{
					// A false result is not treated as an error; it is stored as the record set's
					// result.
					boolean boolAdded = hfNative.jniHAjoute(getCurrentId(), hDescriptorFichier, posDepart);

					// Relecture de la colonne indiquée.
					final HFRecordBinding columnMapping=mappingField[idColumnImplied];
					// When this slot is null the method falls through to return null even though
					// the add has already run.
					if (columnMapping != null)
					{
						// The returned array holds one element, the reread implied column, in
						// place of the full values the caller passed; for example, three written
						// values become a single-element array with the implied column's current
						// value.
						Object[] objValues = new Object[1];
						// On ne récupère que la colonne indiquée.
						objValues[0] = readBindingValue(hDescriptorFichier, columnMapping);

						dataSet.setResult(boolAdded);
						dataSet.setValues(objValues);

						return dataSet;
					}
				}
				catch (UnsatisfiedLinkError e)
				{
					// Only a link error from the add or the reread is converted here; exceptions
					// from writeRecordValues above propagate unchanged.
					throw new WDJNIException(STRINGS[0], e);
				}
			}
		}
		return null;
	}

	/**
	 * Same write-then-add sequence as the HFRecordSet overload, without rereading a column.
	 */
	@Override
	public boolean addRecord(HFRecordSet dataSet, long hDescriptorFichier, int posDepart) throws HFException,WDJNIException
	{
		Object[]	objDataSetValues;
		boolean	boolAdded = false;

		if (dataSet != null)
		{
			// Obtention des valeurs ajoutées.
			objDataSetValues = dataSet.getValues();

			// Si le data set contient des valeurs.
			if (objDataSetValues != null)
			{
				final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

				writeRecordValues(hDescriptorFichier, dataSet, mappingField);

				// Appel du point d'entrée JNI.
				try
				{
					boolAdded = hfNative.jniHAjoute(getCurrentId(), hDescriptorFichier, posDepart);
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(STRINGS[0], e);
				}
			}
		}
		// false also comes back when there is nothing to write, so a false result does not tell an
		// empty dataSet from a refused add.
		return boolAdded;
	}

	/**
	 * Follows the HFRecordSet addRecord overload, but modifies through jniHModifie with a field
	 * handle and start position; returns the changed dataSet, or null when nothing was written or
	 * the implied column has no binding.
	 */
	@Override
	public HFRecordSet updateRecord(HFRecordSet dataSet,int idColumnImplied, long hDescriptorFichier, long hIdRubrique, int posDepart) throws HFException,WDJNIException
	{
		Object[] 			objDataSetValues;

		if (dataSet != null)
		{
			// Obtention des valeurs modifiées.
			objDataSetValues = dataSet.getValues();

			// Si le data set contient des valeurs.
			if (objDataSetValues != null)
			{
				final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

				writeRecordValues(hDescriptorFichier, dataSet, mappingField);

				// Appel du point d'entrée JNI.
				try
				{
					// hIdRubrique comes from the caller, not from the binding of idColumnImplied,
					// which is used only for the reread below.
					boolean boolModify = hfNative.jniHModifie(getCurrentId(), hDescriptorFichier, hIdRubrique, posDepart);

					// Relecture de la colonne indiquée.
					final HFRecordBinding columnMapping=mappingField[idColumnImplied];
					if (columnMapping != null)
					{
						Object[] objValues = new Object[1];

						objValues[0] = readBindingValue(hDescriptorFichier, columnMapping);

						dataSet.setResult(boolModify);
						dataSet.setValues(objValues);

						return dataSet;
					}
				}
				catch (UnsatisfiedLinkError e)
				{
					// Shares message 4 with the other modify paths: the boolean updateRecord,
					// modifyRecordSet and modifyRecord.
					throw new WDJNIException(STRINGS[4], e);
				}
			}
		}
		return null;
	}

	/**
	 * Moves to the first or last record along the implied column and returns only flags and the
	 * move result, because values are not requested from buildRecordSet.
	 */
	@Override
	public HFRecordSet getFirstOrLast(boolean getFirst, long hDescriptorFichier, int idColumnImplied, int posDepart) throws HFException,WDJNIException
	{
		boolean		boolSetFound;
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		// The mapping is used at once, so an unregistered descriptor throws NullPointerException
		// and an out-of-range column throws ArrayIndexOutOfBoundsException before any engine call.
		final HFRecordBinding 		columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);

		if (getFirst)
		{
			// The navigation methods do not wrap their native calls, so a missing native symbol
			// here surfaces as UnsatisfiedLinkError rather than WDJNIException.
			boolSetFound = hfNative.jniHPremier(getCurrentId(), hDescriptorFichier, hIdRubrique,  posDepart);
		}
		else
		{
			boolSetFound = hfNative.jniHDernier(getCurrentId(), hDescriptorFichier, hIdRubrique,  posDepart);
		}

		// Passes false for values: no column is read, in contrast to readFirstOrLast, which reads
		// every bound column after the same kind of move.
		return buildRecordSet(hDescriptorFichier, mappingField, false, boolSetFound);
	}

	/**
	 * Both the implied column's handle and the caller's pIdRubrique reach the engine; every bound
	 * column is read after the move.
	 */
	@Override
	public HFRecordSet advanceOrRewind(boolean forward, long hDescriptorFichier, int idColumnImplied, long pIdRubrique, int optionsParcours) throws HFException,WDJNIException
	{
		boolean		boolSetFound;
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 		columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);

		if (forward)
		{
			boolSetFound = hfNative.jniHAvance(getCurrentId(), hDescriptorFichier,  hIdRubrique, pIdRubrique, optionsParcours);
		}
		else
		{
			boolSetFound = hfNative.jniHRecule(getCurrentId(), hDescriptorFichier, hIdRubrique,  pIdRubrique, optionsParcours);
		}

		// Values are read here (true), unlike readNextOrPrevious, so the record set carries the
		// record the move reached.
		return buildRecordSet(hDescriptorFichier, mappingField, true, boolSetFound);
	}

	/**
	 * Text search from the first or the last side on the implied column, followed by a read of
	 * every bound column.
	 */
	@Override
	public HFRecordSet readSearchFirstOrLast(boolean getFirst, long hDescriptorFichier, int idColumnImplied, String strRechercher, int modeRecherche) throws HFException,WDJNIException
	{
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 		columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
   		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);
		// The initial false is always replaced by one of the two branches.
		boolean boolSetFound = false;

		if (getFirst)
		{
			boolSetFound = hfNative.jniHLitRecherchePremier(getCurrentId(), hDescriptorFichier, hIdRubrique, strRechercher, modeRecherche);
		}
		else
		{
			boolSetFound = hfNative.jniHLitRechercheDernier(getCurrentId(), hDescriptorFichier, hIdRubrique, strRechercher, modeRecherche);
		}

		return buildRecordSet(hDescriptorFichier, mappingField, true, boolSetFound);
	}

	/**
	 * Same flow as readSearchFirstOrLast with a byte array key; refBin goes to the engine by
	 * reference.
	 */
	@Override
	public HFRecordSet readSearchBinFirstOrLast(boolean getFirst, long hDescriptorFichier, int idColumnImplied, byte[] refBin, int modeRecherche) throws HFException,WDJNIException
	{
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 	columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);
		boolean boolSetFound = false;

		if (getFirst)
		{
			boolSetFound = hfNative.jniHLitRecherchePremierBin(getCurrentId(), hDescriptorFichier, hIdRubrique, refBin, modeRecherche);
		}
		else
		{
			boolSetFound = hfNative.jniHLitRechercheDernierBin(getCurrentId(), hDescriptorFichier, hIdRubrique, refBin, modeRecherche);
		}

		// A full read follows even when the search found nothing; the found flag from
		// buildRecordSet tells the caller whether the values belong to a match.
		return buildRecordSet(hDescriptorFichier, mappingField, true, boolSetFound);
	}


	//
	//===========================================================================
	// NAME:        readBindingValue
	//===========================================================================
	public Object readBindingValue(long hDescriptorFichier, HFRecordBinding columnMapping) throws HFException,WDJNIException
	{
		// Reads one column through the cached handle only, so the binding must already be
		// resolved. A stale or rejected handle raises IllegalArgumentException, and the catch
		// refreshes it and reads again.
		long hField;

		try
		{
			// On récupère l'identifiant de la rubrique.
			hField = columnMapping.getCachedHandle();

			switch (columnMapping.getType())
			{
				// The case grouping matches buildRecordSet, so a column gives the same Java type
				// from either path.
				case 36:
				case 4:
					return new Byte(hfNative.readByte(hField));
				case 3:
				case 9:
					return new Short(hfNative.readShort(hField));
				case 38:
				case 26:
				case 5:
					return new Integer(hfNative.readInt(hField));
				case 25:
				case 24:
				case 27:
					return new Long(hfNative.readLong(hField));
				case 37:
					return new Boolean(hfNative.readBoolean(hField));
				case 30:
				case 29:
				case 28:
				case 40:
					return new WDChaine(hfNative.readBinary(hField));
				case 17:
				case 41:
					return new BigDecimal(hfNative.readString(hField));
				case 6:
					return new Float(hfNative.readFloat(hField));
				case 7:
					return new Double(hfNative.readDouble(hField));

				// Codes 99 and 100 return null, as buildRecordSet leaves them unset.
				case 99:
				case 100:
					return null;
				default:
					return hfNative.readString(hField);
			}
		}
		catch (IllegalArgumentException e)
		{
			// Identifiant invalide : on le recalcule et on relit la rubrique.
			columnMapping.refreshHandle(hfNative, hDescriptorFichier);
			// The recursive call repeats the whole switch with the refreshed handle.
			return readBindingValue(hDescriptorFichier, columnMapping);
		}
	}

	/**
	 * hSQL is an int here while other SQL handles in the class are long; it is forwarded as given.
	 */
	@Override
	public String getSqlColumnName(int hSQL, String strOrdre, boolean boolPhysique) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLColonneTable(getCurrentId(), hSQL, strOrdre, boolPhysique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[11], e);
		}
	}


	/**
	 * The transaction list comes back as one engine-built string, returned unchanged; null
	 * handling is left to the caller, unlike getSqlError.
	 */
	@Override
	public String getTransactionList(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionListe(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[232], e);
		}
	}


	/**
	 * iNumElement and param are forwarded unchanged to the engine's debug entry point.
	 */
	@Override
	public String getDebugInfo(long hDescriptorFichier, int iNumElement, String param) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDbg(getCurrentId(), hDescriptorFichier, iNumElement, param);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[27], e);
		}
	}


	/**
	 * Three-value form; the other getLinkList overload passes a memo handle plus strings and
	 * shares message 31.
	 */
	@Override
	public String getLinkList(long hDescriptorFichier, long hValDepLiaison, int hSession) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeLiaison(getCurrentId(), hDescriptorFichier, hValDepLiaison,  hSession);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[31], e);
		}
	}



	/**
	 * Operator and both bounds go over as strings. filterStringOnly reuses this engine call with a
	 * zero handle and nulls in the first slots.
	 */
	@Override
	public String filterStringString(long hDescriptorFichier, long hIdRubrique, String operateurComparaison, String valeurSupperieure, String valeurInferieure) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHFiltreStringString(getCurrentId(), hDescriptorFichier, hIdRubrique, operateurComparaison, valeurSupperieure, valeurInferieure);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[210], e);
		}
	}

	/**
	 * Mixed form: the upper bound is bytes and the lower bound text; the argument order matches
	 * filterStringString.
	 */
	@Override
	public String filterStringBin(long hDescriptorFichier, long hIdRubrique, String operateurComparaison, byte[] valeurSupperieure, String valeurInferieure) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreStringBin(getCurrentId(), hDescriptorFichier, hIdRubrique, operateurComparaison, valeurSupperieure, valeurInferieure);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[146], e);
		}
	}

	/**
	 * Equality filter on a byte array, sent by reference and not copied.
	 */
	@Override
	public String filterIdenticalBin(long hDescriptorFichier, long hIdRubrique, byte[] valeurEgale) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreIdentiqueBin(getCurrentId(), hDescriptorFichier, hIdRubrique, valeurEgale);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[242], e);
		}
	}

	/**
	 * Argument order differs from filterStringBin: here the byte bound comes before the operator.
	 */
	@Override
	public String filterBinString(long hDescriptorFichier, long hIdRubrique, byte[] valeurSupperieure, String operateurComparaison, String valeurInferieure) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreBinString(getCurrentId(), hDescriptorFichier, hIdRubrique, valeurSupperieure, operateurComparaison, valeurInferieure);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[145], e);
		}
	}

	/**
	 * The operator is the last argument here, after both byte bounds.
	 */
	@Override
	public String filterBinBin(long hDescriptorFichier, long hIdRubrique, byte[] valeurSupperieure, byte[] valeurInferieure, String operateurComparaison) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHFiltreBinBin(getCurrentId(), hDescriptorFichier, hIdRubrique, valeurSupperieure, valeurInferieure, operateurComparaison);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[219], e);
		}
	}

	/**
	 * Array of WDObjet bounds forwarded as one argument.
	 */
	@Override
	public String filterBetween(long hDescriptorFichier, long hIdRubrique, WDObjet[] valeursSupperieures) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHFiltreComprisEntre(getCurrentId(), hDescriptorFichier, hIdRubrique, valeursSupperieures);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[9], e);
		}
	}


	/**
	 * String-array form of the equality filter; filterIdenticalBin is the byte form.
	 */
	@Override
	public String filterIdentical(long hDescriptorFichier, long hIdRubrique, String[] valeurEgale) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreIdentique(getCurrentId(), hDescriptorFichier, hIdRubrique, valeurEgale);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[144], e);
		}
	}


	/**
	 * context and siSElement go through unchanged; recordToJSON is the JSON form with no element
	 * argument.
	 */
	@Override
	public String recordToXML(long hDescriptorFichier, String context, int siSElement) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHEnregistrementVersXML(getCurrentId(), hDescriptorFichier, context, siSElement);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[129], e);
		}
	}


	/**
	 * cType is a long here and is forwarded unchanged with the context text.
	 */
	@Override
	public String getBlockingConnectionInfo(long hDescriptorConnexion, String context, long cType) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoBlocageConnexion(getCurrentId(), hDescriptorConnexion, context, cType);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[241], e);
		}
	}


	/**
	 * The password and request code are forwarded unchanged; the engine's text result is returned
	 * as is.
	 */
	@Override
	public String getServerRightInfo(long hDescriptorConnexion, String context, String password, int demandeASE) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoDroitServeur(getCurrentId(), hDescriptorConnexion, context, password, demandeASE);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[202], e);
		}
	}


	/**
	 * Two password arguments and the field name are forwarded in declared order.
	 */
	@Override
	public String getViewRightInfo(long hDescriptorFichier, String password, String context, String nomRubrique, String password2, int demandeASE) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoDroitVue(getCurrentId(), hDescriptorFichier, password, context, nomRubrique, password2, demandeASE);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[67], e);
		}
	}


	/**
	 * Shares message 8 with the three-argument overload and with listFile.
	 */
	@Override
	public String getFileList(String password, int n) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHListeFichier(getCurrentId(), password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[8], e);
		}
	}


	/**
	 * Overload with an extra context string, sent to a different native overload of the same name.
	 */
	@Override
	public String getFileList(String password, String context, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeFichier(getCurrentId(), password, context, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[8], e);
		}
	}

	/**
	 * The boolean flag is forwarded unchanged with the string argument.
	 */
	@Override
	public String getSqlColumn(String password, boolean n) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLColonne(getCurrentId(), password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[235], e);
		}
	}

	/**
	 * Both booleans go over unchanged; the engine builds the table list text.
	 */
	@Override
	public String getSqlTableList(boolean boolEffaceResultatAvant, boolean boolEncodageUTF8) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLListeTables(getCurrentId(), boolEffaceResultatAvant, boolEncodageUTF8);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[18], e);
		}
	}


	/**
	 * Writes one numbered engine variable; getVariable reads the same numbering back.
	 */
	@Override
	public void setVariable(int iNumero, WDObjet wdv) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSetVariableHF(getCurrentId(), iNumero, wdv);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[203], e);
		}
	}

	/**
	 * Returns nothing; an engine-side failure has to be read through getSqlError or
	 * getSqlErrorMessage.
	 */
	@Override
	public void sqlModify(String password, int n, String context) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLModifie(getCurrentId(), password, n, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[37], e);
		}
	}


	/**
	 * Asks only for the session-wide SQL state, so no descriptor is passed.
	 */
	@Override
	public boolean isSqlOutside() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLEnDehors(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[112], e);
		}
	}


	/**
	 * hSQL is an int here, as in sqlTransaction and getSqlColumnName.
	 */
	@Override
	public boolean sqlTransactionOnConnection(int hSQL, String connectionName) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLTransactionSurConnexion(getCurrentId(), hSQL, connectionName);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[167], e);
		}
	}


	/**
	 * The descriptor is an int in this all-files form, unlike the long in modifyStructure.
	 */
	@Override
	public boolean modifyStructureAll(int hDescriptorFichier, String filePath, String password) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHModifieStructureTous(getCurrentId(), hDescriptorFichier, filePath, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[222], e);
		}
	}


	/**
	 * Four-argument form with a descriptor id and flag; the three setField overloads share message
	 * 57.
	 */
	@Override
	public boolean setField(long hDescriptorFichier, int cDescId, int flag, WDObjet valeur) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHVersRubrique(getCurrentId(), hDescriptorFichier, cDescId, flag, valeur);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[57], e);
		}
	}

	/**
	 * Shortest setField overload: column index and value only.
	 */
	@Override
	public boolean setField(long hDescriptorFichier, int idColumn, WDObjet valeur) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHVersRubrique(getCurrentId(), hDescriptorFichier, idColumn, valeur);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[57], e);
		}
	}


	/**
	 * Restore with an int path argument and a gauge; every restoreBackup overload reports a link
	 * failure with message 101.
	 */
	@Override
	public boolean restoreBackup(long hDescriptorFichier, int cheminFichier, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRestaureSauvegarde(getCurrentId(), hDescriptorFichier, cheminFichier, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[101], e);
		}
	}


	/**
	 * reportInscriptionHF is forwarded as an int with the gauge reference.
	 */
	@Override
	public boolean reindex(long hDescriptorFichier, int cDescId, WDJaugeJNI hIdJauge, int reportInscriptionHF) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHReindexe(getCurrentId(), hDescriptorFichier, cDescId, hIdJauge, reportInscriptionHF);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[188], e);
		}
	}

	/**
	 * Adds a base string between column and value; the native overload differs from the
	 * four-argument setField.
	 */
	@Override
	public boolean setField(long hDescriptorFichier, int idColumn, String base,WDObjet valeur) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHVersRubrique(getCurrentId(), hDescriptorFichier, idColumn, base, valeur);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[57], e);
		}
	}


	/**
	 * Shares message 7 with the other recoverBackup overload, which takes two strings.
	 */
	@Override
	public boolean recoverBackup(long hDescriptorFichier, int cheminFichier, String autre, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRecupereSauvegarde(getCurrentId(), hDescriptorFichier, cheminFichier, autre, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[7], e);
		}
	}


	/**
	 * cDescc, base and context are forwarded unchanged to the engine.
	 */
	@Override
	public boolean modifyStructure(long hDescriptorFichier, int cDescc, String base, String context ) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieStructure(getCurrentId(), hDescriptorFichier, cDescc, base, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[217], e);
		}
	}


	/**
	 * Restore overload with two extra strings and a gauge.
	 */
	@Override
	public boolean restoreBackup(long hDescriptorFichier, int cheminFichier, String autre, String autre2, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRestaureSauvegarde(getCurrentId(), hDescriptorFichier, cheminFichier, autre, autre2, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[101], e);
		}
	}

	/**
	 * 0L fills the memo argument, so this is the memo-less form of the four-argument
	 * executeRequest below; both share message 160.
	 */
	@Override
	public boolean executeRequest(long hSQL, int n, String[] p1) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHExecuteRequete(getCurrentId(), hSQL, 0L, n, p1);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[160], e);
		}
	}

	/**
	 * The position and both selection ints go through unchanged.
	 */
	@Override
	public boolean setPosition(long hDescriptorFichier, long brPos, int cSel, int cSel2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHPositionne(getCurrentId(), hDescriptorFichier, brPos, cSel, cSel2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[111], e);
		}
	}


	/**
	 * Full form with a memo id; executeRequestSQL(hSQL, n, p1) calls the same engine method with
	 * 0L there.
	 */
	@Override
	public boolean executeRequestSQL(long hDescriptorFichier, long idMemo, int n, String requeteSQL) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHExecuteRequeteSQL(getCurrentId(), hDescriptorFichier, idMemo, n, requeteSQL);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[141], e);
		}
	}

	/**
	 * Memo-bearing form; the three-argument overload forwards 0L in this slot.
	 */
	@Override
	public boolean executeRequest(long hDescriptorFichier, long idMemo, int n, String[] p1) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHExecuteRequete(getCurrentId(), hDescriptorFichier, idMemo, n, p1);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[160], e);
		}
	}

	/**
	 * The memo info, mode and extension are forwarded in declared order.
	 */
	@Override
	public boolean attachMemo(long hDescriptorFichier, long rubrique, String infoMemo,int modeAssociation, String extensionMemo) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHAttacheMemo(getCurrentId(), hDescriptorFichier, rubrique, infoMemo, modeAssociation, extensionMemo);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[83], e);
		}
	}


	/**
	 * The boolean argument is forwarded unchanged with the field handle.
	 */
	@Override
	public boolean manageDuplicate(long hDescriptorFichier, long hIdRubrique, boolean boolERreurAssociation) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereDoublon(getCurrentId(), hDescriptorFichier, hIdRubrique, boolERreurAssociation);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[16], e);
		}
	}


	/**
	 * Only the engine result is returned; no user list is kept on the Java side.
	 */
	@Override
	public boolean deleteUser(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHSupprimeUtilisateur(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[158], e);
		}
	}

	/**
	 * Source and destination descriptors each come with their own password, followed by the
	 * option, gauge and context.
	 */
	@Override
	public boolean copyFile(long hDescriptorFichier, String password, long hDescriptorFichierDestination, String password2, int copyOption, WDJaugeJNI hIdJauge, String context) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHCopieFichier(getCurrentId(),  hDescriptorFichier,  password,  hDescriptorFichierDestination,  password2,  copyOption,  hIdJauge, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[3], e);
		}
	}


	/**
	 * The gauge reference goes through with the source connection and context.
	 */
	@Override
	public boolean duplicateDatabase(long hDescriptorConnexionOrigine, String context, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDupliqueBaseDeDonnees(getCurrentId(), hDescriptorConnexionOrigine, context, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[183], e);
		}
	}

	// Sans descripteur de connexion valide (< 0), la version sans connexion est appelée.
	@Override
	public boolean activateTrigger(long hDescriptorConnexion, String context, String context2) throws HFException,WDJNIException
	{
		// Zero counts as valid: only negative descriptors select the overload without a connection
		// argument.
		try
		{
			return hDescriptorConnexion >= 0 ? hfNative.jniHActiveTriggerServeur(getCurrentId(), hDescriptorConnexion, context, context2) : hfNative.jniHActiveTriggerServeur(getCurrentId(), context, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[154], e);
		}
	}


	/**
	 * Export with a mode and gauge; the path and password go through unchanged.
	 */
	@Override
	public boolean exportXML(long hDescriptorFichier, String password, String chemin, int mode, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHExporteXML(getCurrentId(), hDescriptorFichier, password, chemin, mode, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[49], e);
		}
	}


	// Sans descripteur de connexion valide (< 0), la version sans connexion est appelée.
	@Override
	public boolean decritTrigger(long hDescriptorConnexion, String s1,String s2,int ichar,String s3,String s4) throws HFException,WDJNIException
	{
		// Same rule as activateTrigger: a negative descriptor drops the connection argument and
		// calls the connection-less overload.
		try
		{
			return hDescriptorConnexion >= 0 ? hfNative.jniHDecritTriggerServeur(getCurrentId(), hDescriptorConnexion, s1, s2, ichar, s3, s4) : hfNative.jniHDecritTriggerServeur(getCurrentId(), s1, s2, ichar, s3, s4);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[224], e);
		}
	}


	/**
	 * Restore overload taking a connection descriptor and two strings.
	 */
	@Override
	public boolean restoreBackup(long hDescriptorConnexion, String p1, String context, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRestaureSauvegarde(getCurrentId(), hDescriptorConnexion, p1, context, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[101], e);
		}
	}

	/**
	 * Database name, property and value go to the engine as text.
	 */
	@Override
	public boolean modifyDatabaseProperty(long hDescriptorConnexion, String nomBaseDeDonnees, String strPropriete, String valeurPropriete) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieProprieteBaseDeDonnees(getCurrentId(), hDescriptorConnexion, nomBaseDeDonnees, strPropriete, valeurPropriete);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[62], e);
		}
	}

	/**
	 * Only descriptionSQL and strSQL are converted; strHF reaches the engine unchanged even when
	 * empty.
	 */
	@Override
	public boolean createBase(long hDescriptorConnexion, String strHF, String descriptionSQL, String strSQL, int nModeOuvertureComplete) throws HFException,WDJNIException
	{
		try
		{
			// Les chaînes vides sont transmises comme null.
			if (descriptionSQL != null && descriptionSQL.equals(""))
				descriptionSQL = null;
			if (strSQL != null && strSQL.equals(""))
				strSQL = null;
			return	hfNative.jniHCreation(getCurrentId(), hDescriptorConnexion, strHF, descriptionSQL, strSQL, nModeOuvertureComplete);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[89], e);
		}
	}

	/**
	 * Both passwords, the type and the gauge go through in declared order.
	 */
	@Override
	public boolean importText(long hDescriptorFichierDestination, String password, String chemin, String passwordForExport, int typeChamp, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHImporteTexte(getCurrentId(), hDescriptorFichierDestination, password, chemin, passwordForExport, typeChamp, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[46], e);
		}
	}

	/**
	 * Restore overload with three strings; the first argument is passed where other overloads pass
	 * a descriptor.
	 */
	@Override
	public boolean restoreBackup(long hSQL, String p1, String context, String autre, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRestaureSauvegarde(getCurrentId(), hSQL,  p1, context, autre, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[101], e);
		}
	}


	/**
	 * Property name and value travel as text with the password and context.
	 */
	@Override
	public boolean modifyFileProperty(long hDescriptorConnexion, String password, String strPropriete, String valeurPropriete, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieProprieteFichier(getCurrentId(), hDescriptorConnexion, password, strPropriete, valeurPropriete, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[205], e);
		}
	}


	/**
	 * Forwards two passwords and three strings unchanged; the engine result is returned.
	 */
	@Override
	public boolean modifyFileRight(long hDescriptorConnexion, String password, String password2, String context, String context2, String c) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHModifieDroitFichier(getCurrentId(), hDescriptorConnexion, password, password2, context, context2, c);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[216], e);
		}
	}

	/**
	 * Nine connection arguments after the session id go through unchanged; shares message 24 with
	 * openConnection.
	 */
	@Override
	public boolean openNewConnection(long hDescriptorConnexion, String type, String nomBaseDeDonnees, String nomMachine, String nomUtilisateur, String motDePasse, int syntaxeExtendue, String nouvelIdentifiant, int typeGeres) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHOuvreNouvelleConnexion(getCurrentId(), hDescriptorConnexion, type, nomBaseDeDonnees, nomMachine, nomUtilisateur, motDePasse, syntaxeExtendue, nouvelIdentifiant, typeGeres);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[24], e);
		}
	}

	/**
	 * The boolean is forwarded unchanged with the context.
	 */
	@Override
	public boolean updateCollection(long hDescriptorFichier, String context, boolean boolEstCollection) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHMiseAJourCollection(getCurrentId(), hDescriptorFichier, context, boolEstCollection);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[110], e);
		}
	}


	/**
	 * Per-descriptor form; manageTransactionAll applies a mode without a descriptor.
	 */
	@Override
	public boolean manageTransaction(long hDescriptorFichier, boolean boolTransaction) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereTransaction(getCurrentId(), hDescriptorFichier, boolTransaction);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[113], e);
		}
	}

	/**
	 * Boolean counterpart of the HFRecordSet updateRecord: the same write then modify steps, with
	 * no column reread.
	 */
	@Override
	public boolean updateRecord(HFRecordSet dataSet, long hDescriptorFichier, long hIdRubrique, int posDepart) throws HFException,WDJNIException
	{
		Object[] 			objDataSetValues;
		boolean				boolModify = false;

		if (dataSet != null)
		{
			// Obtention des valeurs modifiées.
			objDataSetValues = dataSet.getValues();

			// Si le data set contient des valeurs.
			if (objDataSetValues != null)
			{
				final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

				writeRecordValues(hDescriptorFichier, dataSet, mappingField);

				// Appel du point d'entrée JNI.
				try
				{
					boolModify = hfNative.jniHModifie(getCurrentId(), hDescriptorFichier, hIdRubrique, posDepart);
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(STRINGS[4], e);
				}
			}
		}
		// false is also returned when dataSet is null or empty, without any engine call.
		return boolModify;
	}

	/**
	 * null fills the second string; passSQL(context, password) passes both and shares message 178.
	 */
	@Override
	public boolean passSQL(String password) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHPasseSQL(getCurrentId(), password, null);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[178], e);
		}
	}


	/**
	 * The path, descriptor, count and flag go through in declared order.
	 */
	@Override
	public boolean manageIntegrity(String filePath, long hDescriptorFichier, int nNbSensLiaison, boolean bNoUsersAtStart) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereIntegrite(getCurrentId(), filePath, hDescriptorFichier, nNbSensLiaison, bNoUsersAtStart);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[239], e);
		}
	}


	/**
	 * Connection-less form; deactivateTrigger with a descriptor calls another overload and shares
	 * message 1.
	 */
	@Override
	public boolean deactivateTrigger(String context, String context2) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHDesactiveTriggerServeur(getCurrentId(), context, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[1], e);
		}
	}

	/**
	 * Full form; openAnalysis(secondAnalyse, param) passes null for the last three strings.
	 */
	@Override
	public boolean openAnalysis(String secondAnalyse, String param, String param2, String param3, String param4) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHOuvreAnalyse(getCurrentId(), secondAnalyse, param, param2, param3, param4);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[163], e);
		}
	}


	/**
	 * Nine arguments go through unchanged in declared order.
	 */
	@Override
	public boolean decritConnection(String context, String password, String context2, String autre, String context3, String nouvelIdentifiant, int autre2, String type, int flags) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDecritConnexion(getCurrentId(), context, password, context2, autre, context3, nouvelIdentifiant, autre2, type, flags);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[137], e);
		}
	}

	/**
	 * Applies one boolean mode with no descriptor, unlike manageTransaction.
	 */
	@Override
	public boolean manageTransactionAll(boolean mode) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereTransactionTous(getCurrentId(), mode);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[247], e);
		}
	}

	/**
	 * Returns the engine's byte array unchanged; the long pointer argument goes through as given.
	 */
	@Override
	public byte[] declareExternalCS(String autre, String autre2, long pointeur) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDeclareExterneCS(getCurrentId(),  autre,  autre2, pointeur);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[228], e);
		}
	}

	/**
	 * Three strings go through; the engine's byte array is returned as is.
	 */
	@Override
	public byte[] declareExternalClassic(String clé, String intitulé, String fichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDeclareExterneClassic(getCurrentId(),  clé,  intitulé, fichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[143], e);
		}
	}

	/**
	 * The client string array goes in by reference and the engine's array comes back.
	 */
	@Override
	public String[] setClient(String[] client) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSetHClient(getCurrentId(), client);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[90], e);
		}
	}




	/**
	 * Both selection ints are forwarded with the descriptor.
	 */
	@Override
	public int getMode(long hDescriptorFichier, int cSel, int cSel2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHMode(getCurrentId(), hDescriptorFichier, cSel, cSel2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[19], e);
		}
	}


	/**
	 * Object-bound form of getStatNbRecordsInterval; same message 107.
	 */
	@Override
	public long getStatNbRecordsIntervalObj(long hDescriptorFichier, long typeStatsAFaire, WDObjet valeurLimitBasse, WDObjet valeurLimiteHaute) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHStatNbEnrIntervalle(getCurrentId(), hDescriptorFichier, typeStatsAFaire, valeurLimitBasse, valeurLimiteHaute);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[107], e);
		}
	}

	/**
	 * Cloner une session HF.
	 */
	@Override
	public HFSession cloneSession(boolean clonTotal) throws HFException,WDJNIException
	{
		HFSessionImpl theClone = null;
		// Object.clone copies fields shallowly, so the clone starts with this instance's context
		// and, until replaced below, the same map and engine.
		try
		{
			// Copie superficielle de la session.
			theClone = (HFSessionImpl) super.clone();

			// Le clone dispose de sa propre table des descripteurs.
			theClone.bindingsByDescriptor = new HashMap<Long,HFRecordBinding[]>();

			// Duplication du moteur HF.
			if (hfNative != null)
			{
				// The engine is duplicated only when present; clonTotal is forwarded to duplicate
				// unchanged.
				theClone.hfNative = (WDHF)hfNative.duplicate(clonTotal);
			}
		}
		catch (HFException e)
		{
			// The error goes to the shared error manager and null is returned in place of
			// throwing.
			WDErreurManager.handleError(e);
			theClone = null;
		}
		catch (WDJNIException e)
		{
			// JNI errors go to WDHF_Manager with this session, and the method returns null.
			WDHF_Manager.handleJNIError(e,this);
			theClone = null;
		}
		catch (CloneNotSupportedException e)
		{
			// On CloneNotSupportedException the problem is logged and this same instance is
			// returned, so the caller shares every field with the original.
			DebugLog.error(STRINGS[190], e);
			theClone = this;
		}
		return theClone;
	}



	/**
	 * The read runs first, as an argument, so buildRecordSet reports flags and values for the
	 * record just read.
	 */
	@Override
	public HFRecordSet readFirstRecordSet(long hDescriptorFichier, long autre, int mode) throws HFException,WDJNIException
	{
		return buildRecordSet(hDescriptorFichier, bindingsByDescriptor.get(new Long(hDescriptorFichier)),true, hfNative.jniHLit(getCurrentId(), hDescriptorFichier, autre, mode));
	}


	/**
	 * Same flow as the HFRecordSet updateRecord, but through the jniHModifie overload without a
	 * field handle.
	 */
	@Override
	public HFRecordSet modifyRecordSet(HFRecordSet dataSet, int idColumnImplied, long hDescriptorFichier, int posDepart) throws HFException,WDJNIException
	{
		Object[] 			objDataSetValues;

		if (dataSet != null)
		{
			// Obtention des valeurs modifiées.
			objDataSetValues = dataSet.getValues();

			// Si le data set contient des valeurs.
			if (objDataSetValues != null)
			{
				final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

				writeRecordValues(hDescriptorFichier, dataSet, mappingField);

				// Appel du point d'entrée JNI.
				try
				{
					// Modifies the current record with posDepart only; the implied column is
					// reread after this.
					boolean boolModify = hfNative.jniHModifie(getCurrentId(), hDescriptorFichier, posDepart);

					// Relecture de la colonne indiquée.
					final HFRecordBinding columnMapping=mappingField[idColumnImplied];
					if (columnMapping != null)
					{
						Object[] objValues = new Object[1];

						objValues[0] = readBindingValue(hDescriptorFichier, columnMapping);

						dataSet.setResult(boolModify);
						dataSet.setValues(objValues);

						return dataSet;
					}
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(STRINGS[4], e);
				}
			}
		}
		return null;
	}

	/**
	 * Values are not read (false), as in getFirstOrLast; readNextOrPreviousLit is the variant that
	 * reads them.
	 */
	@Override
	public HFRecordSet readNextOrPrevious(boolean next, long hDescriptorFichier, int idColumnImplied, int autre) throws HFException,WDJNIException
	{
		boolean		boolSetFound;
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 		columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);

		if (next)
		{
			boolSetFound = hfNative.jniHSuivant(getCurrentId(), hDescriptorFichier, hIdRubrique,  autre);
		}
		else
		{
			boolSetFound = hfNative.jniHPrecedent(getCurrentId(), hDescriptorFichier, hIdRubrique, autre);
		}

		return buildRecordSet(hDescriptorFichier, mappingField, false, boolSetFound);
	}

	/**
	 * first true calls jniHRecherchePremier and false calls jniHRechercheDernier; only flags and
	 * the result come back, since values are not read.
	 */
	@Override
	public HFRecordSet readSearchNextOrPrevious(boolean first, long hDescriptorFichier, int idColumnImplied, String strRechercher, int modeRecherche) throws HFException,WDJNIException
	{
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 	columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);
		boolean boolSetFound = false;

		if (first)
		{
			boolSetFound = hfNative.jniHRecherchePremier(getCurrentId(), hDescriptorFichier, hIdRubrique, strRechercher, modeRecherche);
		}
		else
		{
			boolSetFound = hfNative.jniHRechercheDernier(getCurrentId(), hDescriptorFichier, hIdRubrique, strRechercher, modeRecherche);
		}

		return buildRecordSet(hDescriptorFichier, mappingField, false, boolSetFound);
	}

	/**
	 * Byte-key form of readSearchNextOrPrevious with the same value-less result.
	 */
	@Override
	public HFRecordSet readSearchBinNextOrPrevious(boolean first, long hDescriptorFichier, int idColumnImplied, byte[] refBin, int modeRecherche) throws HFException,WDJNIException
	{
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 	columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);
		boolean boolSetFound = false;

		if (first)
		{
			boolSetFound = hfNative.jniHRecherchePremierBin(getCurrentId(), hDescriptorFichier, hIdRubrique, refBin, modeRecherche);
		}
		else
		{
			boolSetFound = hfNative.jniHRechercheDernierBin(getCurrentId(), hDescriptorFichier, hIdRubrique, refBin, modeRecherche);
		}

		return buildRecordSet(hDescriptorFichier, mappingField, false, boolSetFound);
	}

	/**
	 * Reads a key in a section through the wrapper's getValue; no session id is passed and no link
	 * error is converted.
	 */
	@Override
	public Object getConfigValue(String key, String section) throws HFException, WDJNIException
	{
		return	hfNative.getValue(key, section);
	}

	/**
	 * nSource is forwarded unchanged with the connection.
	 */
	@Override
	public String listDatabases(long hDescriptorConnexion, int nSource) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeBaseDeDonnees(getCurrentId(), hDescriptorConnexion, nSource);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[114], e);
		}
	}

	/**
	 * Shares message 176 with getServerManagement, which omits the WDObjet value.
	 */
	@Override
	public String manageServer(long hDescriptorConnexion, int autre, WDObjet valeur) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereServeur(getCurrentId(), hDescriptorConnexion, autre, valeur);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[176], e);
		}
	}

	/**
	 * Returns the engine's language text; getLanguageDescription calls a separate entry point with
	 * the same arguments.
	 */
	@Override
	public String getLanguage(long hDescriptorFichier, long autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniGetLangue(getCurrentId(), hDescriptorFichier, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[244], e);
		}
	}

	/**
	 * Byte-prefix form; filterStartsWith takes a string array.
	 */
	@Override
	public String filterStartsWithBin(long hDescriptorFichier, long hIdRubrique, byte[] base) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreCommenceParBin(getCurrentId(), hDescriptorFichier, hIdRubrique, base);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[172], e);
		}
	}

	/**
	 * The string array goes to the engine by reference.
	 */
	@Override
	public String filterStartsWith(long hDescriptorFichier, long hIdRubrique, String[] base) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreCommencePar(getCurrentId(), hDescriptorFichier, hIdRubrique, base);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[185], e);
		}
	}


	/**
	 * Database name and property go through as text.
	 */
	@Override
	public String getDatabasePropertyInfo(long hDescriptorFichier, String nomBaseDeDonnees, String strPropriete) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoProprieteBaseDeDonnees(getCurrentId(), hDescriptorFichier, nomBaseDeDonnees, strPropriete);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[213], e);
		}
	}


	/**
	 * cType and the two strings go through unchanged.
	 */
	@Override
	public String listField(long hDescriptorFichier, String context, String strPropriete, int cType) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeRubrique(getCurrentId(), hDescriptorFichier, context, strPropriete, cType);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[71], e);
		}
	}


	/**
	 * The password and both context strings are forwarded in order.
	 */
	@Override
	public String listEmptyWords(long hDescriptorFichier, String password, String context, String context2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeMotVide(getCurrentId(), hDescriptorFichier, password, context, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[119], e);
		}
	}


	/**
	 * The request code demandeASE is forwarded as an int.
	 */
	@Override
	public String getDatabaseRightInfo(long hDescriptorFichier, String password, String context, String context2, int demandeASE) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoDroitBaseDeDonnees(getCurrentId(), hDescriptorFichier, password, context, context2, demandeASE);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[140], e);
		}
	}


	/**
	 * Three context strings and the request code follow the password.
	 */
	@Override
	public String getFileRightInfo(long hDescriptorFichier, String password, String context, String context2, String context3, int demandeASE) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoDroitFichier(getCurrentId(), hDescriptorFichier, password, context, context2, context3, demandeASE);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[142], e);
		}
	}


	/**
	 * Column number n is forwarded with the string argument.
	 */
	@Override
	public String sqlReadColumn(String password, int n) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLLitCol(getCurrentId(), password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[225], e);
		}
	}

	/**
	 * Session-wide query; no descriptor.
	 */
	@Override
	public boolean isFatalError() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniIsErreurFatale(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[161], e);
		}
	}


	/**
	 * siSElement is the only argument besides the session id.
	 */
	@Override
	public boolean freePosition(int siSElement) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHLiberePosition(getCurrentId(), siSElement);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[211], e);
		}
	}

	/**
	 * Ajouter un groupe.
	 * @param  hDescriptorFichier        descripteur de la table
	 * @return <code>true</code> si l'ajout a été fait avec succès. Sinon <code>false</code>.
	 * @throws HFException
	 */
	@Override
	public boolean addGroup(long hDescriptorFichier) throws HFException,WDJNIException
	{
		// The engine's boolean is returned without any Java-side group state.
		try
		{
			return	hfNative.jniHAjouteGroupe(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[117], e);
		}
	}


	/**
	 * 0L fills the memo slot, so this is the memo-less form of executeRequestSQL.
	 */
	@Override
	public boolean executeRequestSQL(long hSQL, int n, String p1) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHExecuteRequeteSQL(getCurrentId(), hSQL, 0L, n, p1);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[141], e);
		}
	}

	/**
	 * autre and the gauge go through with the descriptor.
	 */
	@Override
	public boolean verifyUnaltered(long hDescriptorFichier, long autre, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHVerifieInaltere(getCurrentId(), hDescriptorFichier, autre, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[156], e);
		}
	}


	/**
	 * The immediat string is forwarded unchanged.
	 */
	@Override
	public boolean maintainServer(long hDescriptorConnexion, String immediat) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHMaintenanceServeur(getCurrentId(), hDescriptorConnexion, immediat);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[34], e);
		}
	}

	/**
	 * Opening through the engine does not register bindings; registerBindings is separate.
	 */
	@Override
	public boolean open(long hDescriptorFichier, String password, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHOuvre(getCurrentId(), hDescriptorFichier, password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[102], e);
		}
	}

	/**
	 * Values saved here are read back through loadParameter and removed through deleteParameter,
	 * each a separate engine call.
	 */
	@Override
	public boolean saveParameter(long hDescriptorConnexion, String nomDuParametre, WDObjet obj) throws HFException,WDJNIException
		{
		try
		{
			return	hfNative.jniHSauveParametre(getCurrentId(), hDescriptorConnexion, nomDuParametre, obj);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[193], e);
		}
	}


	/**
	 * Three-argument restore overload; message 101 again.
	 */
	@Override
	public boolean restoreBackup(long hDescriptorFichier,  String context, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRestaureSauvegarde(getCurrentId(), hDescriptorFichier, context, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[101], e);
		}
	}

	/**
	 * File path, field name, encoding and gauge go through unchanged.
	 */
	@Override
	public boolean exportJSON(long hDescriptorFichier, String filePath, String nomRubrique, int encodage, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHExporteJSON(getCurrentId(), hDescriptorFichier, filePath, nomRubrique, encodage, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[79], e);
		}
	}


	/**
	 * String-path form of recoverBackup; message 7.
	 */
	@Override
	public boolean recoverBackup(long hDescriptorFichier, String context, String cheminFichier, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
		{
		try
		{
			return	hfNative.jniHRecupereSauvegarde(getCurrentId(), hDescriptorFichier, context, cheminFichier, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[7], e);
		}
	}

	/**
	 * Path, context, password, encoding and gauge go through in declared order.
	 */
	@Override
	public boolean importJSON (long hDescriptorFichier, String filePath, String context, String password, int encodage, WDJaugeJNI hIdJauge) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHImporteJSON(getCurrentId(), hDescriptorFichier, filePath, context, password, encodage, hIdJauge);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[136], e);
		}
	}

	/**
	 * Base name, password, user and rights text go through unchanged.
	 */
	@Override
	public boolean modifyDatabaseRight(long hDescriptorConnexionOrigine, String nomDeLaBase, String pass, String nomUtilisateur, String strDroitASE) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieDroitBaseDeDonnees(getCurrentId(), hDescriptorConnexionOrigine, nomDeLaBase, pass, nomUtilisateur, strDroitASE);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[138], e);
		}
	}

	/**
	 * The dummy string is still forwarded in its slot.
	 */
	@Override
	public boolean modifyViewRight(long hDescriptorFichier, String dummy, String password, String context, String nomRubrique, String strDroitASE) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieDroitVue(getCurrentId(), hDescriptorFichier, dummy, password, context, nomRubrique, strDroitASE);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[236], e);
		}
	}

	/**
	 * The boolean add mode is forwarded unchanged.
	 */
	@Override
	public boolean updateRequest(long hDescriptorFichier, String chaineNomRequete, boolean modeAjout) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHMiseAJourRequete(getCurrentId(), hDescriptorFichier, chaineNomRequete, modeAjout);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[10], e);
		}
	}

	/**
	 * Boolean counterpart of modifyRecordSet: writes the values, then modifies with no column
	 * reread.
	 */
	@Override
	public boolean modifyRecord(HFRecordSet dataSet, long hDescriptorFichier, int posDepart) throws HFException,WDJNIException
	{
		Object[] 			objDataSetValues;
		boolean				boolModify = false;

		if (dataSet != null)
		{
			// Obtention des valeurs modifiées.
			objDataSetValues = dataSet.getValues();


			// Si le data set contient des valeurs.
			if (objDataSetValues != null)
			{
				final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

				writeRecordValues(hDescriptorFichier, dataSet, mappingField);

				// Appel du point d'entrée JNI.
				try
				{
					boolModify = hfNative.jniHModifie(getCurrentId(), hDescriptorFichier, posDepart);
				}
				catch (UnsatisfiedLinkError e)
				{
					throw new WDJNIException(STRINGS[4], e);
				}
			}
		}
		// false also covers a null or empty dataSet, where no engine call is made.
		return boolModify;
	}

	/**
	 * Only the context string is passed with the session id.
	 */
	@Override
	public boolean createServerTrigger(String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHCreeTriggerServeur(getCurrentId(), context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[157], e);
		}
	}

	/**
	 * pIdRubrique is forwarded as a long with the descriptor.
	 */
	@Override
	public int getState(long hDescriptorFichier, long pIdRubrique) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHEtat(getCurrentId(), hDescriptorFichier, pIdRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[26], e);
		}
	}


	/**
	 * idProp selects the property; the long value is returned unchanged.
	 */
	@Override
	public long getPropRubriqueLong(long hDescriptorFichier, long hIdRubrique, int idProp) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetPropRubriqueLong(getCurrentId(), hDescriptorFichier, hIdRubrique, idProp);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[77], e);
		}
	}


	/**
	 * String-typed overload of readField; shares message 25.
	 */
	@Override
	public WDObjet readField(long hDescriptorFichier, int idColumn, String strTypeComparaisonRubrique) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRecupereRubrique(getCurrentId(), hDescriptorFichier, idColumn, strTypeComparaisonRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[25], e);
		}
	}

	@Override
	public WDChaine buildKeyValue(long hDescriptorFichier, long hIdRubrique,  String[] premiereValeurClé) throws HFException,WDJNIException
	{
		try
		{
			// The engine result is wrapped in a new WDChaine rather than returned directly.
			return	new WDChaine(hfNative.jniHConstruitValCle(getCurrentId(), hDescriptorFichier, hIdRubrique, premiereValeurClé));
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[28], e);
		}
	}

	/**
	 * The position call runs first, as an argument; flags and every bound column are then read.
	 */
	@Override
	public HFRecordSet getRetourPosition(long hDescriptorFichier, int cSel, int cSel2) throws HFException,WDJNIException
	{
		return buildRecordSet(hDescriptorFichier, bindingsByDescriptor.get(new Long(hDescriptorFichier)), true,  hfNative.jniHRetourPosition(getCurrentId(), hDescriptorFichier, cSel, cSel2));
	}

	/**
	 * Unlike readNextOrPrevious, this reads every bound column after the move.
	 */
	@Override
	public HFRecordSet readNextOrPreviousLit(boolean next, long hDescriptorFichier, int idColumnImplied, int autre) throws HFException,WDJNIException
	{
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 		columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);
		boolean boolSetFound;

		if (next)
		{
			boolSetFound = hfNative.jniHLitSuivant(getCurrentId(), hDescriptorFichier, hIdRubrique, autre);
		}
		else
		{
			boolSetFound = hfNative.jniHLitPrecedent(getCurrentId(), hDescriptorFichier, hIdRubrique, autre);
		}

		return buildRecordSet(hDescriptorFichier, mappingField, true,  boolSetFound);
	}

	@Override
	public String getSqlErrorMessage() throws HFException,WDJNIException
	{
		try
		{
			// A null from the engine becomes an empty string, so callers need no null check.
			String strLibelleErreur = hfNative.jniSQLMesErreur(getCurrentId());
			return strLibelleErreur != null ? strLibelleErreur : "";
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[196], e);
		}
	}

	/**
	 * The element type goes through as an int.
	 */
	@Override
	public String getStoredElementList(long hDescriptorFichier, int cTypeÉlément) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeElementStocke(getCurrentId(), hDescriptorFichier, cTypeÉlément);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[14], e);
		}
	}


	/**
	 * Memo-handle overload of getLinkList; message 31.
	 */
	@Override
	public String getLinkList(long hMemo, String param, String context, int cType) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeLiaison(getCurrentId(), hMemo, param, context, cType);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[31], e);
		}
	}


	/**
	 * The first argument is forwarded as a memo handle, with three strings.
	 */
	@Override
	public String getFileProperty(long hMemo, String context, String password, String context2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoProprieteFichier(getCurrentId(), hMemo, context, password, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[45], e);
		}
	}


	/**
	 * Returns nothing; errors must be read through getSqlError or getSqlErrorMessage.
	 */
	@Override
	public void closeSql(String password) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLFerme(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[191], e);
		}
	}

	/**
	 * hSQL is an int, as in sqlTransactionOnConnection.
	 */
	@Override
	public boolean sqlTransaction(int hSQL) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLTransaction(getCurrentId(), hSQL);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[48], e);
		}
	}

	/**
	 * A long and a password are forwarded unchanged.
	 */
	@Override
	public boolean deleteGroup(long hSQL, String password) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeGroupe(getCurrentId(), hSQL, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[92], e);
		}
	}

	/**
	 * Bindings for the descriptor stay in bindingsByDescriptor; only releaseBindings or close
	 * removes them.
	 */
	@Override
	public boolean deleteFile(long hDescriptorFichier, String password, int slt) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeFichier(getCurrentId(), hDescriptorFichier, password, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[60], e);
		}
	}


	/**
	 * Connection form; detruitTriggerServer omits the connection and shares message 246.
	 */
	@Override
	public boolean detruitTrigger(long hDescriptorConnexion, String context, String context2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDetruitTriggerServeur(getCurrentId(), hDescriptorConnexion, context, context2);
		}
		catch (UnsatisfiedLinkError e)
        {
            throw new WDJNIException(STRINGS[246], e);
		}
	}

	@Override
	public boolean createIfNotExists(long hDescriptorConnexion, String context, String context2, String context3, int autre) throws HFException,WDJNIException
	{
		// context reaches the engine unchanged even when empty; only context2 and context3 are
		// converted.
		try
		{
			// Les chaînes vides sont transmises comme null.
			if (context2 != null && context2.equals(""))
				context2 = null;
			if (context3 != null && context3.equals(""))
				context3 = null;

			return	hfNative.jniHCreationSiInexistant(getCurrentId(), hDescriptorConnexion,  context, context2, context3, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[70], e);
		}
	}

	/**
	 * Both strings are forwarded as given.
	 */
	@Override
	public boolean passHF(String autre, String password) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHPasse(getCurrentId(), autre, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[175], e);
		}
	}

	/**
	 * Lecture d'un mémo à partir de la connexion SQL.
	 *
	 * @param         password
	 * @param         idMemo
	 * @return        le mémo en binaire
	 */
	@Override
	public byte[] readMemo(String password, int idMemo) throws HFException,WDJNIException
	{
		// Binary form; readMemoText returns the same memo as text through a separate entry point.
		try
		{
			return hfNative.jniSQLLitMemo(getCurrentId(),  password, idMemo);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[130], e);
		}

	}

	/**
	 * Calls getIndexes directly: no session id and no link-error conversion.
	 */
	@Override
	public HFIndexInfo[] getIndexes(long hDescriptorFichier) throws WDJNIException, HFException
	{
		return hfNative.getIndexes(hDescriptorFichier);
	}

	/**
	 * num and the field handle go through with the descriptor.
	 */
	@Override
	public int getCurrentPosition(long hDescriptorFichier, long hIdRubrique, int num) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHPositionCourante(getCurrentId(),  hDescriptorFichier, hIdRubrique, num);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[200], e);
		}
	}

	/**
	 * Instance name forwarded; the long id is returned as is.
	 */
	@Override
	public long getIdConnectionHF(String nomInstance) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetIdConnexionHF(getCurrentId(), nomInstance);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[230], e);
		}
	}

	/**
	 * Three-argument form of getFileInfo; shares message 51.
	 */
	@Override
	public WDObjet getFileInfo(long hDescriptorFichier, String context, int cType) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoFichier(getCurrentId(), hDescriptorFichier, context, cType);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[51], e);
		}
	}

	/**
	 * Moves like getFirstOrLast but reads every bound column afterward.
	 */
	@Override
	public HFRecordSet readFirstOrLast(boolean getFirst, long hDescriptorFichier, int idColumnImplied, int posDepart) throws HFException,WDJNIException
	{
		boolean		boolSetFound;
		final HFRecordBinding[] 	mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		final HFRecordBinding 		columnMapping = mappingField[idColumnImplied];

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = columnMapping.getHandle(hfNative, hDescriptorFichier);

		if (getFirst)
		{
			boolSetFound = hfNative.jniHLitPremier(getCurrentId(), hDescriptorFichier, hIdRubrique, posDepart);
		}
		else
		{
			boolSetFound = hfNative.jniHLitDernier(getCurrentId(), hDescriptorFichier, hIdRubrique, posDepart);
		}

		return buildRecordSet(hDescriptorFichier, mappingField, true,  boolSetFound);
	}

	@Override
	public String getSqlError() throws HFException,WDJNIException
	{
		try
		{
			// A null from the engine becomes an empty string, as in getSqlErrorMessage.
			String strListeErreurs = hfNative.jniSQLErreur(getCurrentId());
			return strListeErreurs != null ? strListeErreurs : "";
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[153], e);
		}
	}

	/**
	 * num is forwarded as the only argument besides the session id.
	 */
	@Override
	public String getErrorInfo(int num) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHErreurInfo(getCurrentId(), num);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[214], e);
		}
	}

	/**
	 * idProp selects a file property returned as text.
	 */
	@Override
	public String getPropFichierString(long hDescriptorFichier, int idProp) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetPropFichierString(getCurrentId(), hDescriptorFichier, idProp);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[44], e);
		}
	}

	/**
	 * Two passwords and n are forwarded in order.
	 */
	@Override
	public String listIndexFullText(long hDescriptorFichier, String password, String password2, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeIndexFullText(getCurrentId(), hDescriptorFichier, password, password2, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[86], e);
		}
	}

	/**
	 * The server list comes back as one string.
	 */
	@Override
	public String listServer(String password, int n) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHListeServeur(getCurrentId(), password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[58], e);
		}
	}

	/**
	 * autre is forwarded as a long; isNull queries the same kind of state.
	 */
	@Override
	public void setValueNull(long hDescriptorFichier, long autre) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSetValeurNull(getCurrentId(), hDescriptorFichier, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[201], e);
		}
	}


	/**
	 * Bindings registered for the descriptor are kept.
	 */
	@Override
	public boolean deleteAll(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeTout(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[226], e);
		}
	}

	/**
	 * Only the engine result is returned; no Java-side name is stored.
	 */
	@Override
	public boolean changeName(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHChangeNom(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[118], e);
		}
	}

	/**
	 * Connection form; shares message 1 with the connection-less overload.
	 */
	@Override
	public boolean deactivateTrigger(long hDescriptorConnexion, String context, String context2) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHDesactiveTriggerServeur(getCurrentId(), hDescriptorConnexion, context, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[1], e);
		}
	}

	/**
	 * Context, password and second context go through unchanged.
	 */
	@Override
	public boolean modifyServerRight(long hDescriptorConnexion, String context, String password, String context2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieDroitServeur(getCurrentId(), hDescriptorConnexion, context, password, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[177], e);
		}
	}


	/**
	 * Two-string form; passSQL(password) passes null as the second string.
	 */
	@Override
	public boolean passSQL(String context, String password) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHPasseSQL(getCurrentId(), context, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[178], e);
		}
	}


	/**
	 * nNbSensLiaison is forwarded as an int.
	 */
	@Override
	public int getSecurity(long hDescriptorFichier, int nNbSensLiaison) throws HFException,WDJNIException
	{

		try
		{
			return	hfNative.jniHSecurite(getCurrentId(), hDescriptorFichier, nNbSensLiaison);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[72], e);
		}
	}

	/**
	 * Reads a numbered engine variable; setVariable writes one.
	 */
	@Override
	public WDObjet getVariable(int index) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniGetVariableHF(getCurrentId(), index);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[181], e);
		}
	}


	/**
	 * Returns the engine's parameter list text.
	 */
	@Override
	public String getParameterList(long hDescriptorConnexion) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeParametre(getCurrentId(), hDescriptorConnexion);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[121], e);
		}
	}

	/**
	 * Context, password and n go through with the descriptor.
	 */
	@Override
	public String listKey(long hDescriptorFichier, String context, String password, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeCle(getCurrentId(), hDescriptorFichier, context, password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[39], e);
		}
	}

	/**
	 * Three strings are forwarded with the descriptor.
	 */
	@Override
	public String listSynonym(long hDescriptorFichier, String context, String password, String context2) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHListeSynonyme(getCurrentId(), hDescriptorFichier, context, password, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[164], e);
		}
	}

	/**
	 * Two strings are forwarded; no descriptor.
	 */
	@Override
	public String getAnalyseInfo(String nomLiaison, String param) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoAnalyse(getCurrentId(), nomLiaison, param);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[98], e);
		}
	}

	/**
	 * Returns nothing; n is forwarded with the string.
	 */
	@Override
	public void positionSql(String password, int n) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLPositionne(getCurrentId(), password, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[85], e);
		}
	}

	/**
	 * Shares message 109 with changeConnectionAll.
	 */
	@Override
	public boolean changeConnection(long hDescriptorFichier, long hDescriptorConnexion) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHChangeConnexion(getCurrentId(), hDescriptorFichier, hDescriptorConnexion);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[109], e);
		}
	}

	/**
	 * No lock state is kept here; unlockRecord makes its own engine call.
	 */
	@Override
	public boolean blockRecordNumber(long hDescriptorFichier, long pIdEnr, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHBloqueNumEnr(getCurrentId(), hDescriptorFichier, pIdEnr, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[41], e);
		}
	}

	/**
	 * Removes through the engine what saveParameter stored; nothing is cached here.
	 */
	@Override
	public boolean deleteParameter(long hDescriptorConnexion, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeParametre(getCurrentId(), hDescriptorConnexion, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[6], e);
		}
	}


	/**
	 * The context and autre are forwarded unchanged.
	 */
	@Override
	public boolean disconnectClient(long hDescriptorConnexion, String context, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDeconnecteClient(getCurrentId(), hDescriptorConnexion, context, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[135], e);
		}
	}

	/**
	 * Property name and value are forwarded as text.
	 */
	@Override
	public boolean modifyServerProperty(long hDescriptorConnexion, String strPropriete, String valeurPropiete) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHModifieProprieteServeur(getCurrentId(), hDescriptorConnexion, strPropriete, valeurPropiete);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[105], e);
		}
	}

	/**
	 * The string argument is forwarded unchanged.
	 */
	@Override
	public boolean isTransactionInterrupted(String password) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHTransactionInterrompue(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[237], e);
		}
	}

	/**
	 * Returns the engine's array of titles unchanged.
	 */
	@Override
	public String[] getSqlColumnTitles() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLTitreCol(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[231], e);
		}
	}


	/**
	 * Two-argument form of manageServer; message 176.
	 */
	@Override
	public String getServerManagement(long hDescriptorConnexion, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereServeur(getCurrentId(), hDescriptorConnexion, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[176], e);
		}
	}

	/**
	 * The record id is forwarded as a long.
	 */
	@Override
	public String getLockInfo(long hDescriptorFichier, long pIdEnr) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoBlocage(getCurrentId(), hDescriptorFichier, pIdEnr);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[43], e);
		}
	}


	/**
	 * Password and param go through in order.
	 */
	@Override
	public String listConnectedUsers(long hDescriptorFichier, String password, String param) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeUtilisateurConnecte(getCurrentId(), hDescriptorFichier, password, param);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[133], e);
		}
	}

	/**
	 * Text form of readMemo.
	 */
	@Override
	public String readMemoText(String password, int idMemo) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLLitMemoTexte(getCurrentId(), password, idMemo);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[208], e);
		}
	}

	/**
	 * Returns nothing; the cursor state lives in the engine.
	 */
	@Override
	public void previousSql(String password) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLPrecedent(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[151], e);
		}
	}


	/**
	 * No argument besides the session id.
	 */
	@Override
	public boolean reconnect() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHReconnecte(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[159], e);
		}
	}

	/**
	 * No lock state is kept on the Java side.
	 */
	@Override
	public boolean unlockFile(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHDebloqueFichier(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[223], e);
		}
	}

	/**
	 * The index handle and autre go through unchanged.
	 */
	@Override
	public boolean changeKey(long hDescriptorFichier, long hIndexCourant, int autre) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHChangeCle(getCurrentId(), hDescriptorFichier, hIndexCourant, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[21], e);
		}
	}

	/**
	 * The password is forwarded with the descriptor.
	 */
	@Override
	public boolean modifyUser(long hDescriptorFichier, String password) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHModifieUtilisateur(getCurrentId(), hDescriptorFichier, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[97], e);
		}
	}

	/**
	 * The message text and autre are forwarded.
	 */
	@Override
	public boolean sendMessageToClient(long hDescriptorFichier, String context, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHEnvoieMessageVersClient(getCurrentId(), hDescriptorFichier, context, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[170], e);
		}
	}

	/**
	 * Both strings go through unchanged.
	 */
	@Override
	public boolean substRep(String password, String context) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHSubstRep(getCurrentId(), password, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[30], e);
		}
	}

	/**
	 * Returns the engine's int status unchanged.
	 */
	@Override
	public int execSQL(String password, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLExec(getCurrentId(), password, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[115], e);
		}
	}

	/**
	 * No argument besides the session id.
	 */
	@Override
	public String getSqlBase() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLBase (getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[69], e);
		}
	}


	/**
	 * The field handle goes through with the descriptor.
	 */
	@Override
	public String getStatDate(long hDescriptorFichier, long hIdRubrique) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHStatDate(getCurrentId(), hDescriptorFichier, hIdRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[80], e);
		}
	}


	/**
	 * String-valued counterpart of getPropRubriqueLong.
	 */
	@Override
	public String getPropRubriqueString(long hDescriptorFichier, long hIdRubrique, int idProp) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetPropRubriqueString(getCurrentId(), hDescriptorFichier, hIdRubrique, idProp);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[55], e);
		}
	}

	/**
	 * The context is forwarded with the connection.
	 */
	@Override
	public String listTriggerServer(long hDescriptorConnexion, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeTriggerServeur(getCurrentId(), hDescriptorConnexion, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[139], e);
		}
	}

	/**
	 * idColonne is forwarded with the string.
	 */
	@Override
	public String sqlCol(String password, int idColonne) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLCol(getCurrentId(), password, idColonne);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[127], e);
		}
	}
	
	@Override
	public void releaseBindings(long hDescriptorFichier) throws HFException,WDJNIException
	{
		// Libération des identifiants des rubriques dans le moteur HF.
		final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));
		// An unregistered descriptor does nothing at all, not even a descriptor release.
		if (mappingField != null)
		{
			long 				handle;
			// Only resolved handles are collected; -1 marks a column whose handle was never
			// computed, so it has nothing to free.
			ArrayList 			list = new ArrayList(20);
			for (int index=0;  index < mappingField.length;  index++)
			{
				handle = mappingField[index].getCachedHandle();
				if (handle != -1)
				{
					list.add(new Long(handle));
				}
			}
			list.trimToSize();
			long[] handles = new long[list.size()];
			for (int element=0;  element < list.size();  element++)
			{
				handles[element] = ((Long)list.get(element)).longValue();
			}

			// The map entry goes before the native releases, so if a release throws, close will
			// not see these handles again.
			bindingsByDescriptor.remove(new Long(hDescriptorFichier));
			// Field handles are freed before their descriptor.
			hfNative.releaseFields(handles);
			hfNative.releaseDescriptor(hDescriptorFichier);

		}
	}


   /**
    * Returns nothing; the row cursor lives in the engine.
    */
   @Override
	public void sqlNext(String password) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLSuivant(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[59], e);
		}
	}


	/**
	 * Boolean-valued file property by idProp.
	 */
	@Override
	public boolean getPropFichierBool(long hDescriptorFichier, int idProp) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetPropFichierBool(getCurrentId(), hDescriptorFichier, idProp);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[63], e);
		}
	}

	/**
	 * slt is forwarded with the context.
	 */
	@Override
	public boolean deleteDatabase(long hDescriptorConnexion, String context, int slt) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeBaseDeDonnees(getCurrentId(), hDescriptorConnexion, context, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[94], e);
		}
	}

	/**
	 * Shares message 162 with transactionStart.
	 */
	@Override
	public boolean transactionStartOnConnection(long hDescriptorConnexion, String param, String nomInstance) throws HFException,WDJNIException
{
		try
		{
			return	hfNative.jniHTransactionDebutSurConnexion(getCurrentId(), hDescriptorConnexion,param,nomInstance);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[162], e);
		}
	}


	/**
	 * Mode and memo id go through unchanged.
	 */
	@Override
	public int manageMemo(long hDescriptorFichier, long idMemo, int mode) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHGereMemo(getCurrentId(), hDescriptorFichier, idMemo, mode);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[168], e);
		}
	}

	/**
	 * Returns the engine's long record number.
	 */
	@Override
	public long getNumRecord(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHNumEnr(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[197], e);
		}
	}

	/**
	 * Time counterpart of getStatDate.
	 */
	@Override
	public String getStatTime(long hDescriptorFichier, long hIdRubrique) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHStatHeure(getCurrentId(), hDescriptorFichier, hIdRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[131], e);
		}
	}

	/**
	 * autre is forwarded with the string.
	 */
	@Override
	public void firstSql(String password, int autre) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLPremier(getCurrentId(), password, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[234], e);
		}
	}

	/**
	 * No descriptor; session-wide.
	 */
	@Override
	public boolean razGroup() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRAZGroupe(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[187], e);
		}
	}

	/**
	 * slt is forwarded with the descriptor.
	 */
	@Override
	public boolean cancelSave(long hDescriptorFichier, int slt) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHAnnuleSauvegarde(getCurrentId(), hDescriptorFichier, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[218], e);
		}
	}

	/**
	 * The context is forwarded unchanged.
	 */
	@Override
	public boolean modifyGroup(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHModifieGroupe(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[206], e);
		}
	}


	/**
	 * Applies to all files; only the context is passed.
	 */
	@Override
	public boolean changeRepAll(String context) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHChangeRepTous(getCurrentId(), context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[152], e);
		}
	}


	/**
	 * Fills the last three strings with null; message 163.
	 */
	@Override
	public boolean openAnalysis(String secondAnalyse, String param) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHOuvreAnalyse(getCurrentId(), secondAnalyse, param, null, null, null);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[163], e);
		}
	}

	/**
	 * Session-wide count, no descriptor.
	 */
	@Override
	public int getSqlRowCount() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLNbLig(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[103], e);
		}
	}

	/**
	 * The connection and params go through unchanged.
	 */
	@Override
	public long getStatNbDuplicates(long hDescriptorConnexionHF, long params) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHStatNbDoublon(getCurrentId(), hDescriptorConnexionHF, params);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[194], e);
		}
	}

	// idColumnImplied 0 based
	@Override
	public HFRecordSet resetRecord(long hDescriptorFichier, int idColumnImplied) throws HFException,WDJNIException
	{
		// The implied column's handle drives the reset; every bound column is then read.
		final HFRecordBinding[] mappingField = bindingsByDescriptor.get(new Long(hDescriptorFichier));

		// On récupère l'identifiant de la rubrique.
		long hIdRubrique = (mappingField[idColumnImplied]).getHandle(hfNative, hDescriptorFichier);

		return buildRecordSet(hDescriptorFichier, mappingField,true,hfNative.jniHRaz(getCurrentId(), hDescriptorFichier, hIdRubrique));
	}


	/**
	 * Returns the engine's task list text.
	 */
	@Override
	public String listTask(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeTache(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[174], e);
		}
	}

	/**
	 * Zero handle, null operator and null upper bound; the condition goes in the last slot. Uses
	 * message 40, not filterStringString's 210.
	 */
	@Override
	public String filterStringOnly(long hDescriptorFichier, String condition) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFiltreStringString(getCurrentId(), hDescriptorFichier, 0, null, null, condition);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[40], e);
		}
	}

	/**
	 * Returns nothing; the string goes to the engine.
	 */
	@Override
	public void sqlInfoGene(String password) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLInfoGene(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[50], e);
		}
	}


	/**
	 * slt is forwarded with the field handle.
	 */
	@Override
	public boolean getStatCalcule(long hDescriptorFichier, long hIdRubrique, int slt) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHStatCalcule(getCurrentId(), hDescriptorFichier, hIdRubrique, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[42], e);
		}

	}


	/**
	 * Both strings go through unchanged.
	 */
	@Override
	public boolean changeRepSQL(String context, String password) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHChangeRepSQL(getCurrentId(), context, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[91], e);
		}
	}

	/**
	 * Uses getDescriptor, as registerBindings does for file paths, but stores no bindings.
	 */
	@Override
	public long getIdConnection(String nomInstance) throws HFException,WDJNIException
	{
		return hfNative.getDescriptor(nomInstance);
	}

	/**
	 * Returns nothing; the id is freed by the engine only.
	 */
	@Override
	public void releaseConnectionId(long hDescriptorConnexionHF) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniLibererIdConnexion(getCurrentId(), hDescriptorConnexionHF);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[61], e);
		}
	}

	/**
	 * Connection-less form; message 122 is shared.
	 */
	@Override
	public boolean endTransaction() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionFin(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[122], e);
		}
	}


	/**
	 * nbSensLiaison is forwarded as an int.
	 */
	@Override
	public boolean isTransactionIsolation(long hDescriptorConnexionHF, int nbSensLiaison) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionIsolation(getCurrentId(), hDescriptorConnexionHF, nbSensLiaison);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[84], e);
		}
	}

	/**
	 * pNumSel goes through as a long.
	 */
	@Override
	public boolean isNbRecordsNeedParse(long hDescriptorFichier, long pNumSel) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.isNbEnrNeedParse(getCurrentId(), hDescriptorFichier, pNumSel);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[204], e);
		}
	}

	/**
	 * autre is forwarded with the record number.
	 */
	@Override
	public boolean isRaye(long hDescriptorFichier, long pNumSel, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRaye(getCurrentId(), hDescriptorFichier, pNumSel, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[229], e);
		}
	}


	/**
	 * The context is forwarded with the handle.
	 */
	@Override
	public boolean alias(long hSQL, String context) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHAlias(getCurrentId(), hSQL, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[189], e);
		}
	}

	/**
	 * Connection-less form; message 246.
	 */
	@Override
	public boolean detruitTriggerServer(String context, String context2) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDetruitTriggerServeur(getCurrentId(), context, context2);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[246], e);
		}
	}

	/**
	 * Same arguments as getLanguage, separate entry point.
	 */
	@Override
	public String getLanguageDescription(long hDescriptorFichier, long autre) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetLangueDecrit(getCurrentId(), hDescriptorFichier, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[179], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public boolean isDuplicateError() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHErreurDoublon(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[243], e);
		}
	}

	/**
	 * Only the engine result is returned.
	 */
	@Override
	public boolean desactiveFilter(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDesactiveFiltre(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[53], e);
		}
	}

	/**
	 * slt is forwarded with the descriptor.
	 */
	@Override
	public boolean deleteTask(long hDescriptorFichier, int slt) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeTache(getCurrentId(), hDescriptorFichier, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[128], e);
		}
	}

	/**
	 * Writes by record id; no bound values are written here.
	 */
	@Override
	public boolean writeRecord(long hDescriptorFichier, long pIdEnr, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHEcrit(getCurrentId(), hDescriptorFichier,  pIdEnr, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[22], e);
		}
	}

	/**
	 * The path is forwarded unchanged.
	 */
	@Override
	public boolean writeToFile(long hDescriptorFichier, String cheminFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHVersFichier(getCurrentId(), hDescriptorFichier, cheminFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[198], e);
		}
	}

	/**
	 * Shares message 76 with cancelTransactionOnConnection.
	 */
	@Override
	public boolean transactionCancel(String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionAnnule(getCurrentId(), context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[76], e);
		}
	}

	/**
	 * The transaction name goes through with the context.
	 */
	@Override
	public boolean transactionStart(String context, String nomTransaction) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionDebut(getCurrentId(), context, nomTransaction);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[162], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public int getSqlInProgress() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLEnCours(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[166], e);
		}
	}

	/**
	 * Returns the engine's name text.
	 */
	@Override
	public String getPhysicalName(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniGetNomPhysique(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[56], e);
		}
	}

	/**
	 * uneInfo selects the item.
	 */
	@Override
	public String getServerInfo(long hDescriptorFichier, int uneInfo) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoServeur(getCurrentId(), hDescriptorFichier, uneInfo);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[96], e);
		}
	}

	/**
	 * Shares message 150 with releaseTransaction.
	 */
	@Override
	public boolean transactionReleaseRecord(long hDescriptorConnexionHF, long pNumSel) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionLibereEnreg(getCurrentId(), hDescriptorConnexionHF, pNumSel);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[150], e);
		}
	}


	/**
	 * Boolean-valued field property by idProp.
	 */
	@Override
	public boolean getPropRubriqueBoolean(long hDescriptorFichier, long hIdRubrique, int idProp) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetPropRubriqueBoolean(getCurrentId(), hDescriptorFichier, hIdRubrique, idProp);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[171], e);
		}
	}

	/**
	 * The context is forwarded unchanged.
	 */
	@Override
	public boolean getUserInfo(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoUtilisateur(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[209], e);
		}
	}

	/**
	 * Only the context is passed.
	 */
	@Override
	public boolean cancelAlias(String context) throws HFException,WDJNIException
	{
	   	try
		{
			return hfNative.jniHAnnuleAlias(getCurrentId(), context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[199], e);
		}
	}

	/**
	 * Two-argument form; shares message 32.
	 */
	@Override
	public int getPriority(long hDescriptorFichier, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHPriorite(getCurrentId(), hDescriptorFichier, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[32], e);
		}
	}

	/**
	 * Returns the engine's int status.
	 */
	@Override
	public int advanceSql(String password) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLAvance(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[35], e);
		}
	}

	/**
	 * Every wrapper calls this first; after close sets hfNative to null, it throws
	 * NullPointerException.
	 */
	@Override
	public long getCurrentId()
	{
		return hfNative.getId();
	}

	/**
	 * The long handle goes through unchanged.
	 */
	@Override
	public String getGroupList(long hSQL) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeGroupe(getCurrentId(), hSQL);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[73], e);
		}
	}

	/**
	 * autre is forwarded as a long.
	 */
	@Override
	public String getMemoInfo(long hDescriptorFichier, long autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoMemo(getCurrentId(), hDescriptorFichier, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[78], e);
		}
	}

	/**
	 * Deletes by record id; bindings are untouched.
	 */
	@Override
	public boolean deleteRecord(long hDescriptorFichier, long pIdEnr, int autre) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprime(getCurrentId(), hDescriptorFichier, pIdEnr, autre);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[75], e);
		}
	}

	/**
	 * Shares message 124 with isFichierExists.
	 */
	@Override
	public boolean hasFile(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFichierExiste(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[124], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public int getSqlConnection() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLConnexion(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[149], e);
		}
	}


	/**
	 * Returns the engine's int version value.
	 */
	@Override
	public int getVersion(long hDescriptorConnexion) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHVersion(getCurrentId(), hDescriptorConnexion);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[82], e);
		}
	}


	// hDescriptorFichier à -1 : vérification de tous les fichiers
	@Override
	public int verifyStructure(long hDescriptorFichier, int nbSensLiaison) throws HFException,WDJNIException
	{
		try
		{
			// Only exactly -1 selects all files; other negatives go to the per-file call.
			if (hDescriptorFichier == -1L)
			{
				return	hfNative.jniHVerifieStrutureTous(getCurrentId(), nbSensLiaison);
			}
			else
			{
				return	hfNative.jniHVerifieStruture(getCurrentId(), hDescriptorFichier, nbSensLiaison);
			}
		}
		catch (UnsatisfiedLinkError e)
		{
				throw new WDJNIException(STRINGS[81], e);
		}
	}

	/**
	 * The record id goes through unchanged.
	 */
	@Override
	public boolean unlockRecord(long hDescriptorFichier, long pIdEnr) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDebloqueNumEnr(getCurrentId(), hDescriptorFichier, pIdEnr);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[106], e);
		}
	}


	/**
	 * Only the context is passed.
	 */
	@Override
	public boolean passAll (String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHPasseTous(getCurrentId(), context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[227], e);
		}
	}

	/**
	 * The wildcard text is forwarded unchanged.
	 */
	@Override
	public String[] getFieldNames(long hDescriptorFichier, String wildcards) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFTListeMot(getCurrentId(), hDescriptorFichier, wildcards);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[123], e);
		}
	}


	/**
	 * Session-wide query.
	 */
	@Override
	public int getSqlRequest() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniSQLRequete(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[182], e);
		}
	}

	/**
	 * The record id is forwarded; the one-argument overload passes 0.
	 */
	@Override
	public int savePosition(long hDescriptorFichier, long pIdEnr) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHSauvePosition(getCurrentId(), hDescriptorFichier, pIdEnr);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[38], e);
		}
	}


	/**
	 * int column form; getRubriqueInfo passes a long handle. Both use message 15.
	 */
	@Override
	public String getFieldInfo(long hDescriptorFichier, int idColumn) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoRubrique(getCurrentId(), hDescriptorFichier, idColumn);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[15], e);
		}
	}

	/**
	 * The property name goes through unchanged.
	 */
	@Override
	public String getServerProperty(long hDescriptorFichier, String strPropriete) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHInfoProprieteServeur(getCurrentId(), hDescriptorFichier, strPropriete);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[148], e);
		}
	}

	/**
	 * Returns nothing; the cursor lives in the engine.
	 */
	@Override
	public void lastSql(String password) throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLDernier(getCurrentId(), password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[100], e);
		}
	}

	/**
	 * Message 150 again.
	 */
	@Override
	public boolean releaseTransaction(long hDescriptorConnexionHF) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionLibere(getCurrentId(), hDescriptorConnexionHF);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[150], e);
		}
	}


	/**
	 * Long-handle form; message 15.
	 */
	@Override
	public String getRubriqueInfo(long hDescriptorFichier, long hIdRubrique) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoRubrique(getCurrentId(), hDescriptorFichier, hIdRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[15], e);
		}
	}

	/**
	 * Answers true without asking the session or the engine.
	 */
	@Override
	public boolean isOpen() throws HFException
	{
		return true;
	}


	/**
	 * Message 109 again.
	 */
	@Override
	public boolean changeConnectionAll(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHChangeConnexionTous(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[109], e);
		}
	}

	/**
	 * Setter form; message 54.
	 */
	@Override
	public boolean setNetworkSimulated(long hDescriptorFichier, int simuleReseau) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSimuleReseau(getCurrentId(), hDescriptorFichier, simuleReseau);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[54], e);
		}
	}

	/**
	 * Only the context is passed with the connection.
	 */
	@Override
	public boolean endAccessForbidden(long hDescriptorConnexion, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFinInterditAccesBaseDeDonnees(getCurrentId(), hDescriptorConnexion,  context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[238], e);
		}
	}


	/**
	 * Two-argument form; message 51.
	 */
	@Override
	public WDObjet getFileInfo(long hDescriptorFichier, int cType) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoFichier(getCurrentId(), hDescriptorFichier, cType);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[51], e);
		}
	}

	/**
	 * No argument besides the session id.
	 */
	@Override
	public boolean razClient() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHRazClient(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[65], e);
		}
	}

	/**
	 * Descriptor-only form; message 124.
	 */
	@Override
	public boolean isFichierExists(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFichierExiste(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[124], e);
		}
	}

	/**
	 * pNumSel and cSens are forwarded as longs.
	 */
	@Override
	public boolean cancelSearch(long pNumSel, long cSens) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHAnnuleRecherche(getCurrentId(), pNumSel, cSens);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[249], e);
		}
	}

	/**
	 * The connection name is forwarded unchanged.
	 */
	@Override
	public boolean forbidAccess(long hDescriptorConnexion, String connexionName) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInterditAccesBaseDeDonnees(getCurrentId(), hDescriptorConnexion, connexionName);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[173], e);
		}
	}

	/**
	 * One-argument form; message 32.
	 */
	@Override
	public int getPriority(long hDescriptorConnexionHF) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHPriorite(getCurrentId(), hDescriptorConnexionHF);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[32], e);
		}
	}


	/**
	 * Shares message 8 with both getFileList overloads.
	 */
	@Override
	public String listFile(long hDescriptorFichier, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHListeFichier(getCurrentId(), hDescriptorFichier, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[8], e);
		}
	}

	/**
	 * Returns nothing; no argument besides the session id.
	 */
	@Override
	public void disconnectSql() throws HFException,WDJNIException
	{
		try
		{
			hfNative.jniSQLDeconnecte(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[220], e);
		}
	}


	/**
	 * pIdRubrique is forwarded as a long.
	 */
	@Override
	public boolean isNull(long hDescriptorFichier, long pIdRubrique) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniIsNull(getCurrentId(), hDescriptorFichier, pIdRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[180], e);
		}
	}

	/**
	 * The context is forwarded unchanged.
	 */
	@Override
	public boolean deleteCollection(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeCollection(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[47], e);
		}
	}

	@Override
	public void readExternal( ObjectInput entree ) throws IOException, ClassNotFoundException
	{
	}

	/**
	 * The field handle goes through with the descriptor.
	 */
	@Override
	public String getDateRecord(long hDescriptorFichier, long hIdRubrique) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHDateEnreg(getCurrentId(), hDescriptorFichier, hIdRubrique);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[52], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public boolean isPasswordError() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHErreurMotDePasse(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[87], e);
		}
	}


	/**
	 * Connection form; message 76.
	 */
	@Override
	public boolean cancelTransactionOnConnection(long hDescriptorConnexionHF) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHTransactionAnnuleSurConnexion(getCurrentId(), hDescriptorConnexionHF);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[76], e);
		}
	}

	/**
	 * slt is forwarded with the descriptor.
	 */
	@Override
	public boolean setPriorityClient(long hDescriptorFichier, int slt) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHPrioriteClient(getCurrentId(), hDescriptorFichier, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[12], e);
		}
	}

	/**
	 * The context is forwarded unchanged.
	 */
	@Override
	public boolean getGroupInfo(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoGroupe(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[132], e);
		}
	}


	/**
	 * No argument besides the session id.
	 */
	@Override
	public boolean razUser() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHRazUtilisateur(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[88], e);
		}
	}


	/**
	 * Message 248; openConnection uses message 24.
	 */
	@Override
	public boolean closeConnection(long hDescriptorConnexionHF) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFermeConnexion(getCurrentId(), hDescriptorConnexionHF);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[248], e);
		}
	}

	/**
	 * No lock state is kept here.
	 */
	@Override
	public boolean lockFile(long hDescriptorFichier, int slt) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHBloqueFichier(getCurrentId(), hDescriptorFichier, slt);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[5], e);
		}
	}

	/**
	 * The context is forwarded with the connection.
	 */
	@Override
	public boolean deleteDirectory(long hDescriptorConnexion, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeRepertoire(getCurrentId(), hDescriptorConnexion, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[20], e);
		}
	}

	@Override
	public int savePosition(long hDescriptorFichier) throws HFException,WDJNIException
	{
		// Passes 0 as the record id.
		return savePosition(hDescriptorFichier, 0);
	}

	/**
	 * The alias text is forwarded unchanged.
	 */
	@Override
	public long getIdRubriqueHF(long hDescriptorFichier, String pAlias) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniGetIdRubriqueHF(getCurrentId(), hDescriptorFichier, pAlias);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[186], e);
		}
	}

	/**
	 * n is forwarded with the descriptor.
	 */
	@Override
	public String getBackupInfo(long hDescriptorFichier, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHInfoSauvegarde(getCurrentId(), hDescriptorFichier, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[184], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public boolean isSqlRecoveryInProgress() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLRecupEnCours(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[245], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public boolean isAliasAll() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHAliasTous(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[165], e);
		}
	}

	/**
	 * The descriptor goes through a method with no jni prefix.
	 */
	@Override
	public boolean isCanGiveNbRecordsWhileFilling(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.isCanGiveNbEnrWhileFilling(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[120], e);
		}
	}

	/**
	 * n is forwarded with the descriptor.
	 */
	@Override
	public boolean deleteBackup(long hDescriptorFichier, int n) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeSauvegarde(getCurrentId(), hDescriptorFichier, n);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[2], e);
		}
	}

	/**
	 * The context is forwarded unchanged.
	 */
	@Override
	public boolean changeRep(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHChangeRep(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[29], e);
		}
	}


	/**
	 * Long-valued file property by idProp.
	 */
	@Override
	public long getPropFichierLong(long hDescriptorFichier, int idProp) throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniGetPropFichierLong(getCurrentId(), hDescriptorFichier, idProp);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[104], e);
		}
	}

	/**
	 * JSON form of recordToXML.
	 */
	@Override
	public String recordToJSON(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHEnregistrementVersJSON(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[64], e);
		}
	}

	@Override
	public void close()	throws HFException,WDJNIException
	{
		try
		{
			// Handles are collected only when descriptors are registered; the engine itself is
			// released either way.
			if (bindingsByDescriptor.size() > 0)
			{
				HFRecordBinding[]          mappingField;
				HFRecordBinding        columnMapping;
				long 					handle;
				ArrayList              descriptorList=new ArrayList(30);
				ArrayList 			   fieldList=new ArrayList(200);
				// Each descriptor is listed along with every resolved field handle; -1 handles are
				// skipped.
				for (Long key : bindingsByDescriptor.keySet())
				{
					descriptorList.add(key);

					mappingField = bindingsByDescriptor.get(key);
					for (int index=0;  index < mappingField.length;  index++)
					{
						columnMapping=mappingField[index];
						handle = columnMapping.getCachedHandle();
						if (handle != -1)
						{
							fieldList.add(new Long(handle));
						}
					}
				}
				descriptorList.trimToSize();

				long[] descriptorHandles = new long[descriptorList.size()];
				for (int element=0;  element < descriptorList.size();  element++)
				{

					descriptorHandles[element] = ((Long)descriptorList.get(element)).longValue();

				}

				fieldList.trimToSize();

				long[] fieldHandles = new long[fieldList.size()];
				for (int element=0;  element < fieldList.size();  element++)
				{
					fieldHandles[element] = ((Long)fieldList.get(element)).longValue();
				}

				// The map is cleared before the native releases run.
				bindingsByDescriptor.clear();

				// Fields are freed before descriptors, as in releaseBindings.
				hfNative.releaseFields(fieldHandles);
				hfNative.releaseDescriptors(descriptorHandles);
			}

			hfNative.release();
		}
		catch (IllegalArgumentException e)
		{
			// Erreur ignorée : la session est libérée dans tous les cas.
		}
		// Reached only if the try completed or an IllegalArgumentException was caught; an
		// HFException or WDJNIException propagates and leaves the session open.
		session.close();

		session.release();
		// Both references are cleared, so any later call fails; close must be the last call.
		session=null;
		hfNative=null;
	}


	/**
	 * Only the descriptor is passed.
	 */
	@Override
	public boolean getNewRecord(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniGetNouvelEnregistrement(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[13], e);
		}
	}


	@Override
	public void writeExternal(ObjectOutput sortie) throws IOException
	{
	}



	/**
	 * Session-wide query.
	 */
	@Override
	public boolean isLockError() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHErreurBlocage(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[108], e);
		}
	}

	/**
	 * Bindings stay registered until releaseBindings or close.
	 */
	@Override
	public boolean closeFile(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHFerme(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[147], e);
		}
	}

	/**
	 * The password is forwarded with the handle.
	 */
	@Override
	public boolean changePassword(long hSQL, String password) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHChangeMotDePasse(getCurrentId(), hSQL, password);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[93], e);
		}
	}

	/**
	 * Session-wide query.
	 */
	@Override
	public boolean isIntegrityError() throws HFException,WDJNIException
	{
		try
		{
			return hfNative.jniHErreurIntegrite(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[36], e);
		}
	}

	/**
	 * Only the engine result is returned.
	 */
	@Override
	public boolean activateFilter(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHActiveFiltre(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[74], e);
		}
	}

	/**
	 * The context is forwarded unchanged.
	 */
	@Override
	public boolean deleteRequest(long hDescriptorFichier, String context) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHSupprimeRequete(getCurrentId(), hDescriptorFichier, context);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[212], e);
		}
	}

	/**
	 * Session-wide count.
	 */
	@Override
	public int getSqlColumnCount() throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniSQLNbCol(getCurrentId());
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[33], e);
		}
	}

	/**
	 * Only the descriptor is passed.
	 */
	@Override
	public boolean addUser(long hDescriptorFichier) throws HFException,WDJNIException
	{
		try
		{
			return	hfNative.jniHAjouteUtilisateur(getCurrentId(), hDescriptorFichier);
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new WDJNIException(STRINGS[116], e);
		}
	}
}
