/* Stands in for the runtime's data-file engine: one SQLite database (<analysis>.db in the app's
 * database folder) through sqlite-jdbc, one connection shared by every thread under one lock. */
package fr.pcsoft.wdjava.database.hf.sqlite;

import android.content.Context;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class WDBaseHF
{
	/** Held by every use of the connection and of the record buffers. */
	public static final Object VERROU = new Object();

	private static Connection ms_connexion;
	private static String ms_chemin;
	private static final Map<String, WDFichierHF> ms_fichiers = new HashMap<>();
	private static volatile String ms_derniereErreur = "";

	/** The analysis the project names (setNomAnalyseProjet); this app has one, "titanpush". */
	static String getNomAnalyse()
	{
		WDProjet p = WDProjet.getInstance();
		String nom = p == null ? null : p.getNomAnalyseProjet();
		return nom == null || nom.isEmpty() ? "titanpush" : nom;
	}

	static Context getContexte()
	{
		Context c = WDAppManager.getContexte();
		if (c == null) throw erreur("Fichiers de données indisponibles : l'application n'a pas de contexte Android", null);
		return c;
	}

	/** The shared connection, opened on first use (again when the app's database folder
	 * changed, as between two tests). */
	public static Connection getConnexion()
	{
		synchronized (VERROU) {
			File f = getContexte().getDatabasePath(getNomAnalyse() + ".db");
			try {
				if (ms_connexion == null || ms_connexion.isClosed() || !f.getPath().equals(ms_chemin)) {
					if (ms_connexion != null) {
						try { ms_connexion.close(); } catch (SQLException e) { /* the old one is dropped anyway */ }
						ms_connexion = null;
					}
					File rep = f.getParentFile();
					if (rep != null && !rep.isDirectory() && !rep.mkdirs()) throw erreur("Impossible de créer le répertoire " + rep, null);
					// The driver is called directly: DriverManager may not see it from the app's class loader.
					ms_connexion = new org.sqlite.JDBC().connect("jdbc:sqlite:" + f.getPath(), new Properties());
					ms_chemin = f.getPath();
					// Records of another database are no longer current.
					for (WDFichierHF fichier : ms_fichiers.values()) fichier.reinitialiser();
				}
				return ms_connexion;
			} catch (SQLException e) {
				throw erreur("Ouverture de la base " + f + " impossible", e);
			}
		}
	}

	/** The file object of a name (without case or accents), one per file. */
	public static WDFichierHF getFichier(String nom)
	{
		synchronized (VERROU) {
			WDAnalyseHF.Fichier desc = WDAnalyseHF.getInstance().getFichier(nom);
			String cle = StringUtils.sansCasseNiAccent(desc.getNom());
			WDFichierHF f = ms_fichiers.get(cle);
			if (f == null) ms_fichiers.put(cle, f = new WDFichierHF(desc));
			return f;
		}
	}

	/** Records an error for hErreurInfo and makes the exception to throw. */
	public static WDException erreur(String message, Throwable cause)
	{
		String m = cause == null || cause.getMessage() == null ? message : message + " : " + cause.getMessage();
		ms_derniereErreur = m;
		return cause == null ? new WDException(m) : new WDException(m, cause);
	}

	/** Records an error for hErreurInfo without throwing. */
	public static void setDerniereErreur(String message) { ms_derniereErreur = message == null ? "" : message; }

	public static String getDerniereErreur() { return ms_derniereErreur; }

	/** A name written as an SQL identifier. */
	static String ident(String nom) { return "\"" + nom.replace("\"", "\"\"") + "\""; }
}
