/* Stands in for the runtime's file functions: the data folder (the app's files directory),
 * creating and removing folders. */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.File;

public class WDAPIFichier
{
	/** fRepSupprime option: remove the folder with everything it holds. */
	public static final int FREP_SUPPRIME_TOUT = 1;

	/** The folder of the app's data files (its files directory), without a trailing separator. */
	public static WDObjet fRepDonnees()
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException("fRepDonnees : pas de contexte Android");
		return new WDChaineU(contexte.getFilesDir().getAbsolutePath());
	}

	/** Creates the folder and the missing folders above it; true when it exists afterwards. */
	public static WDObjet fRepCree(String chemin)
	{
		File rep = new File(chemin);
		rep.mkdirs();
		boolean ok = rep.isDirectory();
		if (!ok) WDException.setDernierMessage("fRepCree : impossible de créer " + chemin);
		return new WDBooleen(ok);
	}

	/** Removes the folder: with option FREP_SUPPRIME_TOUT (1) its content too, else only when
	 * empty. True when it no longer exists (also when it did not exist). */
	public static WDObjet fRepSupprime(String chemin, int option)
	{
		File rep = new File(chemin);
		if (!rep.exists()) return new WDBooleen(true);
		if (!rep.isDirectory()) {
			WDException.setDernierMessage("fRepSupprime : " + chemin + " n'est pas un répertoire");
			return new WDBooleen(false);
		}
		boolean ok = (option & FREP_SUPPRIME_TOUT) != 0 ? supprimer(rep) : rep.delete();
		if (!ok) WDException.setDernierMessage("fRepSupprime : impossible de supprimer " + chemin);
		return new WDBooleen(ok);
	}

	public static WDObjet fRepSupprime(String chemin) { return fRepSupprime(chemin, 0); }

	private static boolean supprimer(File f)
	{
		File[] contenu = f.isDirectory() ? f.listFiles() : null;
		if (contenu != null) for (File c : contenu) supprimer(c);
		return f.delete() || !f.exists();
	}
}
