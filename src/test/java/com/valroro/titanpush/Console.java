/*
 * Drives the app by hand under Robolectric, reading commands from standard input. Each line is
 * split into a command, a control name and the rest, and handed to the matching Appli method.
 * After each command, the loop reports only what changed since the previous one: a new toast, a
 * new dialog or message, the hourglass, the status bar's notifications and the intents that start
 * no activity of the app. It then prints the window on screen.
 */
package com.valroro.titanpush;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.notification.push.WDPushReceiver;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's console start (README): the app under Robolectric, its window printed after each
 * command, and the user's part typed on the console. Not a test: mvn test doesn't run it. */
@RunWith(RobolectricTestRunner.class)
public class Console
{
	public static void main(String[] args)
	{
		// Running the class through JUnitCore lets RobolectricTestRunner build the Android
		// environment that a plain main lacks; the exit status is 0 only when the run succeeded.
		System.exit(JUnitCore.runClasses(Console.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void console() throws Exception
	{
		Appli appli = new Appli().lancer();
		System.out.print(appli.ecran());
		Object dialogue = null;
		String erreur = null;
		BufferedReader entree = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		System.out.print("> ");
		int toasts = 0;
		String notifications = "";
		for (String ligne; (ligne = entree.readLine()) != null; System.out.print("> ")) {
			// The limit of 3 keeps the text after the name whole, so "type sai_titre Au parc"
			// gives type, sai_titre, "Au parc"; an empty line gives one empty word, which the ""
			// case handles.
			String[] mots = ligne.trim().split("\\s+", 3);
			try {
				switch (mots[0]) {
				case "tap": appli.toucher(mots[1]); break;
				case "type": appli.saisir(mots[1], mots.length > 2 ? mots[2] : ""); break;
				case "row": appli.ligne(mots[1], Integer.parseInt(mots[2])); break;
				case "swipe": appli.balayer(mots[1], Integer.parseInt(mots[2])); break;
				case "pull": appli.tirer(mots[1]); break;
				case "back": appli.retour(); break;
				case "push": {
					// a message announced by its title, in the form the server writes messages in
					String titre = ligne.trim().substring(4).trim();
					WDPushReceiver.delivrer(titre, "<titre>" + titre + "</titre>");
					appli.suivre();
					break;
				}
				// Seconds may be fractional: "wait 1.5" waits 1500 ms.
				case "wait": appli.attendre((long) (Double.parseDouble(mots[1]) * 1000)); break;
				// Quitting, like the end of the input, ends the test normally.
				case "quit": return;
				case "": break;
				default:
					System.out.println("commands: tap NAME | type NAME TEXT | row NAME N | swipe NAME N | pull NAME | back | push TITLE | wait SECONDS | quit");
					// continue skips the reports and the screen, while the loop's update still
					// prints the prompt.
					continue;
				}
			} catch (RuntimeException e) {
				// A missing argument or a bad number also lands here as a RuntimeException, so the
				// session goes on.
				System.out.println("! " + e);
			}
			if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
			// Each report compares with the value saved after the previous command, so it prints
			// once per change.
			if (ShadowAlertDialog.getLatestAlertDialog() != dialogue || !Objects.equals(WDAPIDialogue.getDernierMessage(), erreur))
				System.out.println("erreur: " + WDAPIDialogue.getDernierMessage());
			dialogue = ShadowAlertDialog.getLatestAlertDialog();
			erreur = WDAPIDialogue.getDernierMessage();
			if (WDAPIDivers.isSablierAffiche()) System.out.println("sablier: " + WDAPIDivers.getMessageSablier());
			StringBuilder barre = new StringBuilder();   // the status bar's notifications
			for (android.app.Notification n : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications())
				barre.append(n.extras.getString(android.app.Notification.EXTRA_TITLE)).append(" : ").append(n.extras.getString(android.app.Notification.EXTRA_TEXT)).append("; ");
			if (!barre.toString().equals(notifications)) System.out.println("notifications: " + barre);
			notifications = barre.toString();
			for (android.content.Intent i : appli.m_autresIntents) System.out.println("intent: " + i.getAction() + " " + i.getData());
			// Clearing the list makes each intent print only once.
			appli.m_autresIntents.clear();
			System.out.print(appli.ecran());
		}
	}
}
