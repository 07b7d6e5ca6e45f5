/* Stands in for the runtime's push receiver (the manifest's receiver of
 * com.valroro.titanpush.PUSH): builds a Notification from the delivered message and runs the
 * procedure that notifPushProcedure named. */
package fr.pcsoft.wdjava.notification.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.notification.WDNotification;

public class WDPushReceiver extends BroadcastReceiver
{
	/** The action of a delivered push message. */
	public static final String ACTION = "com.valroro.titanpush.PUSH";
	/** Extras of the message: its payload and its title. */
	public static final String EXTRA_CONTENU = "contenu", EXTRA_TITRE = "titre";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String contenu = intent.getStringExtra(EXTRA_CONTENU);
		String titre = intent.getStringExtra(EXTRA_TITRE);
		WDNotification n = new WDNotification();
		n.setProp(EWDPropriete.PROP_CONTENU, contenu == null ? "" : contenu);
		n.setProp(EWDPropriete.PROP_MESSAGE, contenu == null ? "" : contenu);
		n.setProp(EWDPropriete.PROP_TITRE, titre == null ? "" : titre);
		String procedure = WDAPINotificationPush.getProcedureReception();
		WDProjet projet = WDProjet.getInstance();
		try {
			if (procedure != null && projet != null) {
				projet.executerProcedure(procedure, new WDInstance(n));
			} else {
				// The app does not listen: the message goes to the status bar.
				if (WDAppManager.getContexte() == null) WDAppManager.setContexte(context);
				n.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION, true);
				WDAPINotification.notifAjoute(n);
			}
		} catch (RuntimeException e) {
			WDException.setDernierMessage("Réception push : " + e.getMessage());
			System.err.println("Réception push (" + procedure + ") : " + e);
			e.printStackTrace();
		}
	}

	/** The intent of a push message, as the push service delivers it. */
	public static Intent creerIntent(Context context, String titre, String contenu)
	{
		Intent intent = new Intent(ACTION).setClass(context, WDPushReceiver.class);
		intent.putExtra(EXTRA_CONTENU, contenu);
		if (titre != null) intent.putExtra(EXTRA_TITRE, titre);
		return intent;
	}

	/** Delivers a push message with that payload (for the console and the tests): the receiver
	 * runs on the main thread, at once when called there, else posted to it. */
	public static void delivrer(String contenu) { delivrer(null, contenu); }

	public static void delivrer(String titre, String contenu)
	{
		final Context context = WDAppManager.getContexte();
		if (context == null) throw new WDException("Message push : pas de contexte Android");
		final Intent intent = creerIntent(context, titre, contenu);
		if (Looper.myLooper() == Looper.getMainLooper()) new WDPushReceiver().onReceive(context, intent);
		else new Handler(Looper.getMainLooper()).post(() -> new WDPushReceiver().onReceive(context, intent));
	}
}
