/*
 * Runs the jobs that talk to the game's server against an HTTP server started on this machine
 * before each test and stopped after it. autre registers other players' creatures through the same
 * requests, and liste reads back the ids a list shows. The tests cover sending pending data once
 * online, the age limit, the birth of a child, the ranking orders and a failed download.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.sun.net.httpserver.HttpServer;

import fr.welvedex.andagotchi.R;

import metier.Json;
import metier.ReproductionStock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The jobs that talk to the game's server, here its stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class EnLigneTest {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	static final long JOUR = 86400000;
	HttpServer serveur;

	@Before
	public void demarrerServeur() throws Exception {
		// The server is started anew for each test and stopped in arreterServeur even when the
		// test fails.
		serveur = Partie.serveur();
	}

	@After
	public void arreterServeur() {
		serveur.stop(0);
	}

	/** Another player's creature, registered with its report and its offer to reproduce. */
	static void autre(String idU, String rapport, int repro) throws Exception {
		// Registration comes first; the report, name and reproduction flag then update that id.
		Partie.requete("enrAndaUser.php?idU=" + idU);
		Partie.requete("cptRendu.php?idU=" + idU + "&param=" + rapport);
		Partie.requete("updNom.php?idU=" + idU + "&nom=Nom" + idU);
		Partie.requete("updRepro.php?idU=" + idU + "&val=" + repro);
	}

	static String liste(ListView liste) {
		// Idling the main looper lets posted list updates land before the rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < liste.getCount(); i++) {
			sb.append(((ReproductionStock) liste.getItemAtPosition(i)).getLaCrea().getIdU()).append(" ");
		}
		return sb.toString().trim();
	}


	@Test
	public void enregistrementRapportEtNomEnAttenteEnvoyesUneFoisEnLigne() throws Exception {
		autre("A", "3_100_100_100_2_1_1_1_1_31_1", 0);
		MainActivity main = Partie.demarrer();
		Partie.attendre(1);
		// Without a network the pending registration is not sent, so A's query returns no second
		// creature.
		assertEquals("", Partie.requete("referencer.php?idU=A").getReponse("bete", "idU", 1));
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reporting a connected Wi-Fi network through the shadow lets the pending jobs run on the
		// next wait. After that, the creature, its name and its pseudo are on the server, and
		// centnom and enr are stored as 1.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Partie.attendre(1);
		Json moi = Partie.requete("referencer.php?idU=A");
		assertEquals(main.idanda, moi.getReponse("bete", "idU", 1));
		assertEquals("Kiki", moi.getReponse("bete", "nom", 1));
		assertEquals("Joueur", moi.getReponse("bete", "pseudo", 1));
		assertEquals("" + main.getScore(), moi.getReponse("bete", "score", 1));
		assertEquals("1", moi.getReponse("bete", "vie", 1));
		assertEquals("1", BaseManager.selParam("centnom", "").getValeur());
		assertEquals("1", BaseManager.selParam("enr", "").getValeur());
		assertEquals(0, main.enfant);
	}

	@Test
	public void lePseudoArriveAuServeur() throws Exception {
		MainActivity main = Partie.demarrer(true);
		main.findViewById(R.id.boutton24).performClick();
		Options options = Partie.ouverte(Options.class);
		options.txtPseudo.setText("Léa");
		options.change.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The creature named in the query is listed first, so index 0 is the local one.
		assertEquals("Léa", Partie.requete("referencer.php?idU=" + main.idanda).getReponse("bete", "pseudo", 0));
		assertEquals("1", BaseManager.selParam("centpseudo", "").getValeur());
	}

	@Test
	public void reproductionRefuseeAvantCinqJoursPuisUnEnfant() throws Exception {
		// A offers itself for reproduction and B does not, so only A appears in the partner list.
		autre("A", "7_100_100_100_2_1_1_1_1_71_1", 1);
		autre("B", "7_100_100_100_3_1_1_1_1_71_1", 0);
		MainActivity main = Partie.demarrer(true);
		main.findViewById(R.id.boutton12).performClick();
		assertEquals("Vous êtes trop jeune pour avoir une descendance ! Attendez vos 5 jours.", Partie.dernierMessage());

		// Moving the birth date back six days passes the five-day limit that refused the first
		// tap.
		Partie.reculer("naissance", 6 * JOUR);
		Partie.attendre(1);
		main.findViewById(R.id.boutton12).performClick();
		Reproduction repro = Partie.ouverte(Reproduction.class);
		ListView liste = (ListView) repro.findViewById(R.id.com_lstView);
		assertEquals("A", liste(liste));

		// classb2 toggles the local offer. After the first tap, B's query lists the local creature
		// after A with repro 1; after the second, only A remains.
		repro.findViewById(R.id.classb2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", Partie.requete("referencer.php?mode=1&idU=B").getReponse("bete", "repro", 1));
		repro.findViewById(R.id.classb2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("A", Partie.requete("referencer.php?mode=1&idU=B").getReponse("bete", "idU", 0));
		assertEquals("", Partie.requete("referencer.php?mode=1&idU=B").getReponse("bete", "idU", 1));

		// Choosing A and confirming gives one child of A's race, registered on the server with an
		// id starting with E. After a wait, its sprite shows.
		shadowOf(liste).performItemClick(0);
		repro.findViewById(R.id.bouton1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, main.enfant);
		assertEquals("2", main.raceEnf.toString());
		Json enfant = Partie.requete("getNaiss.php?idU=A");
		assertTrue(enfant.getReponse("bete", "idU", 0).startsWith("E"));
		assertEquals("2", enfant.getReponse("bete", "race", 0));
		Partie.attendre(1);
		assertEquals(View.VISIBLE, main.bestiole2.getVisibility());
	}

	@Test
	public void horsLigneLaLigneDAttenteNeSeChoisitPas() {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", 6 * JOUR);
		Partie.attendre(1);
		main.findViewById(R.id.boutton12).performClick();
		Reproduction repro = Partie.ouverte(Reproduction.class);
		// Offline, tapping the first row leaves bouton1 disabled, so no partner can be confirmed.
		shadowOf((ListView) repro.findViewById(R.id.com_lstView)).performItemClick(0);
		assertFalse(repro.findViewById(R.id.bouton1).isEnabled());
	}

	@Test
	public void classementParScoreAgeCompetencesEtVivantsSeuls() throws Exception {
		// A has the highest score, B the greatest age and C the highest skills, and C alone has
		// vie 0. That gives the three orders below and, with living creatures only, B before A;
		// the local creature ends each list.
		autre("A", "3_100_100_100_2_1_1_1_1_300_1", 0);
		autre("B", "8_100_100_100_3_50_50_50_50_100_1", 0);
		autre("C", "5_100_100_100_1_90_90_90_90_200_0", 0);
		MainActivity main = Partie.demarrer(true);
		main.findViewById(R.id.boutton22).performClick();
		Classement classement = Partie.ouverte(Classement.class);
		ListView liste = (ListView) classement.findViewById(R.id.com_lstView);
		assertEquals("A C B " + main.idanda, liste(liste));
		classement.findViewById(R.id.classb2).performClick();
		assertEquals("B C A " + main.idanda, liste(liste));
		classement.findViewById(R.id.classb3).performClick();
		assertEquals("C B A " + main.idanda, liste(liste));
		ToggleButton vivants = (ToggleButton) classement.findViewById(R.id.alive);
		vivants.performClick();
		assertTrue(vivants.isChecked());
		assertEquals("B A " + main.idanda, liste(liste));
	}

	@Test
	public void unTelechargementRateNeDonneQuUnMessage() throws Exception {
		MainActivity main = Partie.demarrer(true);
		// Stopping the server before the screen opens makes the download fail: the list stays
		// empty and a message starting with "Erreur réseau: " is shown.
		serveur.stop(0);
		main.findViewById(R.id.boutton22).performClick();
		Classement classement = Partie.ouverte(Classement.class);
		ListView liste = (ListView) classement.findViewById(R.id.com_lstView);
		assertEquals("", liste(liste));
		assertTrue(Partie.dernierMessage().startsWith("Erreur réseau: "));
	}
}
