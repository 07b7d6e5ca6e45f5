/* Stands in for the runtime's date and time functions: today and now, validity, differences and
 * display masks. Dates are text yyyyMMdd, times HHmm[ss[SSS]], date-times yyyyMMddHHmm[ss[SSS]]. */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public class WDAPIDate
{
	/** The mask that dateVersChaine uses without one. */
	private static final String MASQUE_DATE_DEFAUT = "JJ/MM/AAAA";
	/** The mask that writes "Aujourd'hui", "Hier" or "Demain" near today, else the default mask. */
	private static final String MASQUE_DATE_RELATIVE = "UseDateRelativeDurationMask";

	private static final DateTimeFormatter FORMAT_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter FORMAT_HEURE = DateTimeFormatter.ofPattern("HHmmssSSS");

	/** Today's date (yyyyMMdd). */
	public static WDObjet dateSys()
	{
		return new WDDate(LocalDate.now().format(FORMAT_DATE));
	}

	/** The time now (HHmmssSSS). */
	public static WDObjet heureSys()
	{
		return new WDHeure(LocalTime.now().format(FORMAT_HEURE));
	}

	/** True when the value is a real date yyyyMMdd (the date part of a date-time counts). */
	public static WDObjet dateValide(WDObjet date)
	{
		return new WDBooleen(lireDate(texteDate(date)) != null);
	}

	/** True when the value is a real time: HHmm, HHmmss, HHmmssCC or HHmmssSSS. */
	public static WDObjet heureValide(WDObjet heure)
	{
		return new WDBooleen(lireHeure(texteHeure(heure)) != null);
	}

	/** True when the value is a date yyyyMMdd followed by nothing or by a valid time; an empty
	 * date-time is invalid. */
	public static WDObjet dateheureValide(WDObjet dateHeure)
	{
		String s = dateHeure.getString().trim();
		if (s.length() < 8 || lireDate(s.substring(0, 8)) == null) return new WDBooleen(false);
		return new WDBooleen(s.length() == 8 || lireHeure(s.substring(8)) != null);
	}

	/** The number of days from the first date to the second (negative when the second is earlier). */
	public static WDObjet dateDifference(WDObjet date1, WDObjet date2)
	{
		LocalDate d1 = lireDate(texteDate(date1)), d2 = lireDate(texteDate(date2));
		if (d1 == null || d2 == null) throw new WDException("dateDifference : date invalide (" + date1.getString() + ", " + date2.getString() + ")");
		return new WDEntier4(ChronoUnit.DAYS.between(d1, d2));
	}

	/** The date written with the default mask JJ/MM/AAAA. */
	public static WDObjet dateVersChaine(WDObjet date)
	{
		return dateVersChaine(date, MASQUE_DATE_DEFAUT);
	}

	/** The date written with a mask: AAAA, AA, MMMM (month name), MMM, MM, M, JJJJ (day name), JJJ,
	 * JJ, J; other characters are kept. The relative mask gives "Aujourd'hui", "Hier" or "Demain"
	 * near today and the default mask otherwise. An empty date gives "", a text that is no date is
	 * given back as it is. */
	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		String s = texteDate(date);
		if (s.isEmpty()) return new WDChaineU("");
		LocalDate d = lireDate(s);
		if (d == null) return new WDChaineU(date.getString());
		if (MASQUE_DATE_RELATIVE.equals(masque)) {
			long jours = ChronoUnit.DAYS.between(LocalDate.now(), d);
			if (jours == 0) return new WDChaineU("Aujourd'hui");
			if (jours == -1) return new WDChaineU("Hier");
			if (jours == 1) return new WDChaineU("Demain");
			masque = MASQUE_DATE_DEFAUT;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < masque.length(); ) {
			char c = masque.charAt(i);
			int n = 1;
			while (i + n < masque.length() && masque.charAt(i + n) == c) n++;
			switch (c) {
			case 'A':
				if (n >= 4) { sb.append(String.format("%04d", d.getYear())); n = 4; }
				else if (n >= 2) { sb.append(String.format("%02d", d.getYear() % 100)); n = 2; }
				else sb.append(c);
				break;
			case 'M':
				if (n >= 4) { sb.append(majusculeInitiale(d.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH))); n = 4; }
				else if (n == 3) sb.append(majusculeInitiale(d.getMonth().getDisplayName(TextStyle.SHORT, Locale.FRENCH)));
				else if (n == 2) sb.append(String.format("%02d", d.getMonthValue()));
				else sb.append(d.getMonthValue());
				break;
			case 'J':
				if (n >= 4) { sb.append(majusculeInitiale(d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH))); n = 4; }
				else if (n == 3) sb.append(majusculeInitiale(d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.FRENCH)));
				else if (n == 2) sb.append(String.format("%02d", d.getDayOfMonth()));
				else sb.append(d.getDayOfMonth());
				break;
			default:
				sb.append(masque, i, i + n);
			}
			i += n;
		}
		return new WDChaineU(sb.toString());
	}

	/** The time written with a mask: HH, MM (minutes), SS, CCC (milliseconds), CC (hundredths);
	 * other characters are kept. An empty time gives "", a text that is no time is given back as
	 * it is. */
	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		String s = texteHeure(heure);
		if (s.isEmpty()) return new WDChaineU("");
		LocalTime t = lireHeure(s);
		if (t == null) return new WDChaineU(heure.getString());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < masque.length(); ) {
			char c = masque.charAt(i);
			int n = 1;
			while (i + n < masque.length() && masque.charAt(i + n) == c) n++;
			switch (c) {
			case 'H': sb.append(String.format(n >= 2 ? "%02d" : "%d", t.getHour())); n = Math.min(n, 2); break;
			case 'M': sb.append(String.format(n >= 2 ? "%02d" : "%d", t.getMinute())); n = Math.min(n, 2); break;
			case 'S': sb.append(String.format(n >= 2 ? "%02d" : "%d", t.getSecond())); n = Math.min(n, 2); break;
			case 'C':
				int ms = t.getNano() / 1_000_000;
				if (n >= 3) { sb.append(String.format("%03d", ms)); n = 3; }
				else if (n == 2) sb.append(String.format("%02d", ms / 10));
				else sb.append(ms / 100);
				break;
			default:
				sb.append(masque, i, i + n);
			}
			i += n;
		}
		return new WDChaineU(sb.toString());
	}

	// ---- helpers ----
	/** The date text of a value: the date part of a date-time, else the value's text. */
	private static String texteDate(WDObjet v)
	{
		WDObjet r = v.getValeurReference();
		String s = r.getString().trim();
		if (r instanceof WDDateHeure && s.length() > 8) return s.substring(0, 8);
		return s;
	}

	/** The time text of a value: the time part of a date-time, else the value's text. */
	private static String texteHeure(WDObjet v)
	{
		WDObjet r = v.getValeurReference();
		String s = r.getString().trim();
		if (r instanceof WDDateHeure) return s.length() > 8 ? s.substring(8) : "";
		return s;
	}

	private static LocalDate lireDate(String s)
	{
		if (s.length() != 8 || !s.chars().allMatch(Character::isDigit)) return null;
		try {
			return LocalDate.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)), Integer.parseInt(s.substring(6, 8)));
		} catch (DateTimeException e) {
			return null;
		}
	}

	private static LocalTime lireHeure(String s)
	{
		int l = s.length();
		if ((l != 4 && l != 6 && l != 8 && l != 9) || !s.chars().allMatch(Character::isDigit)) return null;
		int h = Integer.parseInt(s.substring(0, 2)), m = Integer.parseInt(s.substring(2, 4));
		int sec = l >= 6 ? Integer.parseInt(s.substring(4, 6)) : 0;
		int ms = l == 9 ? Integer.parseInt(s.substring(6, 9)) : l == 8 ? Integer.parseInt(s.substring(6, 8)) * 10 : 0;
		if (h > 23 || m > 59 || sec > 59) return null;
		return LocalTime.of(h, m, sec, ms * 1_000_000);
	}

	private static String majusculeInitiale(String s)
	{
		return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.FRENCH) + s.substring(1);
	}
}
