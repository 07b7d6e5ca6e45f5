/* Stands in for the runtime's notification functions (NotifAjoute, NotifSupprime) on Android's
 * NotificationManager. */
package fr.pcsoft.wdjava.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.notification.WDNotification;

public class WDAPINotification
{
	/** The channel of the app's notifications. */
	public static final String CANAL = "titanpush";

	/** Shows (or updates) the notification in the status bar; a tap opens the app when
	 * ActiveApplication is true. */
	@SuppressWarnings("deprecation")
	public static WDObjet notifAjoute(WDObjet notification)
	{
		WDNotification n = notification.checkType(WDNotification.class);
		Context contexte = contexte("notifAjoute");
		NotificationManager nm = (NotificationManager) contexte.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= 26) {
			if (nm.getNotificationChannel(CANAL) == null)
				nm.createNotificationChannel(new NotificationChannel(CANAL, nomApplication(contexte), NotificationManager.IMPORTANCE_DEFAULT));
			b = new Notification.Builder(contexte, CANAL);
		} else {
			b = new Notification.Builder(contexte);
		}
		int icone = contexte.getApplicationInfo().icon;
		b.setSmallIcon(icone != 0 ? icone : android.R.drawable.ic_dialog_info)
			.setContentTitle(n.getTitre())
			.setContentText(n.getMessage())
			.setStyle(new Notification.BigTextStyle().bigText(n.getMessage()))
			.setAutoCancel(true);
		if (n.isActiveApplication()) {
			Intent lancement = contexte.getPackageManager().getLaunchIntentForPackage(contexte.getPackageName());
			if (lancement != null) {
				lancement.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				b.setContentIntent(PendingIntent.getActivity(contexte, n.getIdentifiant(), lancement, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		nm.notify(n.getIdentifiant(), b.build());
		return new WDBooleen(true);
	}

	/** Removes the notification from the status bar (nothing when it is not shown). */
	public static WDObjet notifSupprime(WDObjet notification)
	{
		WDNotification n = notification.checkType(WDNotification.class);
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) return new WDBooleen(false);
		NotificationManager nm = (NotificationManager) contexte.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(n.getIdentifiant());
		return new WDBooleen(true);
	}

	private static String nomApplication(Context contexte)
	{
		CharSequence nom = contexte.getApplicationInfo().loadLabel(contexte.getPackageManager());
		return nom == null ? CANAL : nom.toString();
	}

	private static Context contexte(String fonction)
	{
		Context contexte = WDAppManager.getContexte();
		if (contexte == null) throw new WDException(fonction + " : pas de contexte Android");
		return contexte;
	}
}
