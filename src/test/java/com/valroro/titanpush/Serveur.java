package com.valroro.titanpush;

import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** The server stand-in (stubs/server) started as its README command starts it, on a free port, with
 * the app's hosts pointed at it; the operator's commands are typed on its console. */
public class Serveur implements AutoCloseable
{
	private final Process m_processus;
	private final BufferedReader m_sortie;
	private final PrintStream m_entree;
	public final String m_url;

	public Serveur(String fichierDonnees) throws IOException
	{
		m_processus = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/TitanServer.java", fichierDonnees, "0")
			.redirectErrorStream(true).start();
		m_sortie = new BufferedReader(new InputStreamReader(m_processus.getInputStream(), StandardCharsets.UTF_8));
		m_entree = new PrintStream(m_processus.getOutputStream(), true, StandardCharsets.UTF_8);
		String ligne = m_sortie.readLine();
		if (ligne == null || !ligne.startsWith("listening on ")) throw new IOException("server stand-in: " + ligne);
		m_url = ligne.substring("listening on ".length());
		System.setProperty(WDHTTPRequete.PROPRIETE_HOTES, "update.pairing-service.example=" + m_url + ",update.vendor.example=" + m_url + ",update.pushserver.example=" + m_url);
	}

	public Serveur() throws IOException { this("stubs/server/sample.json"); }

	/** Types an operator's command; gives the server's answer. */
	public String commande(String commande) throws IOException
	{
		m_entree.println(commande);
		return m_sortie.readLine();
	}

	@Override
	public void close()
	{
		System.clearProperty(WDHTTPRequete.PROPRIETE_HOTES);
		m_processus.destroy();
	}
}
