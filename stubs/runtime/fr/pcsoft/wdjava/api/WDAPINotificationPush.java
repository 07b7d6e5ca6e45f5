/* Stands in for the runtime's push functions (NotifPushActive, NotifPushProcédure) over a push
 * service stand-in on the device: the registration token is made here and kept in
 * SharedPreferences; messages arrive through the manifest's push receiver (WDPushReceiver). */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.security.SecureRandom;

public class WDAPINotificationPush
{
	/** SharedPreferences file and key of the registration token. */
	public static final String FICHIER = "push", CLE_TOKEN = "token";

	private static volatile String ms_procedureReception;

	/** Registers the device with the push service; then, on the main thread, runs the procedure
	 * named by procedure with (token, "") or, when registration fails, ("", error text). */
	public static WDObjet notifPushActive(WDObjet procedure)
	{
		final String nom = procedure.getString();
		String token, erreur;
		try {
			token = tokenEnregistrement();
			erreur = "";
		} catch (RuntimeException e) {
			token = "";
			erreur = e.getMessage() == null ? e.toString() : e.getMessage();
		}
		final String t = token, err = erreur;
		new Handler(Looper.getMainLooper()).post(() -> {
			WDProjet projet = WDProjet.getInstance();
			if (projet == null) return;
			try {
				projet.executerProcedure(nom, new WDChaineU(t), new WDChaineU(err));
			} catch (RuntimeException e) {
				WDException.setDernierMessage(nom + " : " + e.getMessage());
				System.err.println("notifPushActive " + nom + " : " + e);
				e.printStackTrace();
			}
		});
		return new WDBooleen(err.isEmpty());
	}

	/** Names the procedure that runs, with a Notification, for each push message received. */
	public static void notifPushProcedure(WDObjet procedure)
	{
		ms_procedureReception = procedure.getString();
	}

	/** The procedure named by notifPushProcedure, or null. */
	public static String getProcedureReception() { return ms_procedureReception; }

	/** The device's registration token: made once (32 random hexadecimal digits) and kept. */
	public static String tokenEnregistrement()
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException("Service de notifications push indisponible : pas de contexte Android");
		SharedPreferences prefs = contexte.getSharedPreferences(FICHIER, Context.MODE_PRIVATE);
		synchronized (WDAPINotificationPush.class) {
			String token = prefs.getString(CLE_TOKEN, "");
			if (!token.isEmpty()) return token;
			byte[] octets = new byte[16];
			new SecureRandom().nextBytes(octets);
			StringBuilder sb = new StringBuilder();
			for (byte o : octets) sb.append(String.format("%02x", o & 0xFF));
			token = sb.toString();
			if (!prefs.edit().putString(CLE_TOKEN, token).commit())
				throw new WDException("Service de notifications push : enregistrement du token impossible");
			return token;
		}
	}
}
