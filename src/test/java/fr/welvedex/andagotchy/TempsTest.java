/*
 * Each test builds a game state and moves stored timestamps ("naissance", "minute") or
 * main.lastActionUpd back instead of waiting. It then ticks the main looper for a second or so
 * with Partie.attendre. The game catches up on that tick and the test checks the fields of
 * MainActivity, the stored parameters and the drawable shown. Shifting "naissance" by half a day
 * or more puts the creature well past the egg; a day plus a minute makes it one day old.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import fr.welvedex.andagotchi.R;

import java.util.Random;

import metier.Plante;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game clock: the first screens, the egg, time passing, actions, age and death. */
@RunWith(RobolectricTestRunner.class)
public class TempsTest {

	static final long MINUTE = 60000, JOUR = 86400000;

	/**
	 * Name of the drawable resource shown by the creature's ImageView, matched against patterns
	 * such as "hen1_2".
	 */
	static String image(MainActivity main) {
		return main.getResources().getResourceEntryName(shadowOf(main.bestiole.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void premierLancementPseudoTutorielEclosionEtNom() {
		// Offline and at first start, the creature is still an egg and no pseudo or tutorial is
		// stored yet.
		MainActivity main = Partie.lancer(false);
		assertTrue(image(main).matches("oeuf[1-4]_[1-4]"));
		Partie.attendre(2);
		Options options = Partie.ouverte(Options.class);
		options.txtPseudo.setText("Bruce");
		options.change.performClick();
		Partie.attendre(3);
		Tutoriel tuto = Partie.ouverte(Tutoriel.class);
		// Eight clicks go through the pages of the tutorial, and the last one closes it and stores
		// tuto=1.
		for (int page = 1; page <= 8; page++) {
			tuto.next.performClick();
		}
		assertTrue(tuto.isFinishing());
		assertEquals("1", BaseManager.selParam("tuto", "").getValeur());

		// 11 s is more than the 10 s hatching time, so the next tick hatches the egg and opens the
		// naming screen.
		Partie.reculer("naissance", 11000);
		Partie.attendre(4);
		assertTrue(image(main).matches("hen[1-4]_[1-3]"));
		Naissance fermee = Partie.ouverte(Naissance.class);
		Partie.attendre(2);
		// After the naming screen is closed with back, nothing new starts for 2 s; only after back
		// is pressed does the tick open it again.
		assertNull(shadowOf(main).getNextStartedActivity());
		fermee.onBackPressed();
		Partie.attendre(1);
		Naissance naissance = Partie.ouverte(Naissance.class);
		assertFalse(naissance.isFinishing());
		naissance.txtNom.setText("");
		naissance.change.performClick();
		assertEquals("Nom incorrect, prend autre chose !", Partie.dernierMessage());
		// "None" is not accepted either: the screen stays open, and only "Kiki" closes it and is
		// stored.
		naissance.txtNom.setText("None");
		naissance.change.performClick();
		assertFalse(naissance.isFinishing());
		naissance.txtNom.setText("Kiki");
		naissance.change.performClick();
		assertTrue(naissance.isFinishing());
		assertEquals("Kiki", BaseManager.selParam("nom", "").getValeur());
	}

	/** Multiples of k among the minutes after de, up to a. */
	static int fois(long de, long a, int k) {
		// Counts the multiples of k in (de, a]. For example de=100, a=130, k=15 gives 8-6=2,
		// namely 105 and 120. floorDiv keeps the count right for negative values.
		return (int) (Math.floorDiv(a, k) - Math.floorDiv(de, k));
	}

	@Test
	public void lesBesoinsBaissentEtLesPiecesViennentAvecLeTemps() {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", JOUR / 2);
		main.hygiene = 5;
		// Moves the stored minute counter back 360 minutes. a is read back afterwards, because the
		// tick may end on a later minute than de+360. With exactly 360, hunger falls by 24, thirst
		// and sleep by 36, money rises by 12 and there are 2 droppings.
		long de = Long.parseLong(BaseManager.selParam("minute", "").getValeur()) - 360;
		BaseManager.updParam("minute", "" + de);
		Partie.attendre(1);
		long a = Long.parseLong(BaseManager.selParam("minute", "").getValeur());
		assertEquals(100 - fois(de, a, 15), main.faim);
		assertEquals(100 - fois(de, a, 10), main.soif);
		assertEquals(100 - fois(de, a, 10), main.sommeil);
		// From 5 the drop would go below 0, and the test expects 0.
		assertEquals(0, main.hygiene);
		assertEquals(20 + fois(de, a, 30), main.argent);
		assertEquals(fois(de, a, 180), main.nbCrotte);
		assertEquals("" + main.faim, BaseManager.selParam("faim", "").getValeur());
		assertEquals("" + main.argent, BaseManager.selParam("argent", "").getValeur());
		// The dropping icon is shown exactly when at least one dropping appeared.
		assertEquals(fois(de, a, 180) > 0, main.findViewById(R.id.menuImg42).isShown());
	}

	@Test
	public void leSommeilReposeLaNuit() {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", JOUR + MINUTE);
		main.findViewById(R.id.boutton10).performClick();
		// Sleep is set after the click and before the tick; the tick must show the sleeping action
		// and a "d" image of the creature's race.
		main.sommeil = 80;
		Partie.attendre(1);
		assertEquals(ActionManager.ACTION_DORMIR, main.action);
		assertTrue(image(main).matches("d" + main.race + "an[1-3]"));
		// Moving the last action update back 10 minutes lets one tick finish the night: sleep
		// reaches 100 and the action goes back to none.
		main.lastActionUpd -= 10 * MINUTE;
		Partie.attendre(1);
		assertEquals(100, main.sommeil);
		assertEquals(ActionManager.ACTION_AUCUNE, main.action);
	}

	@Test
	public void lEtudeTireUnPointAuBoutDe300Secondes() throws Exception {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", JOUR / 2);
		// Every draw gives its point
		Partie.tirages(main, new Random() {
			@Override
			public int nextInt(int borne) {
				return 1;
			}
		});
		// Object 10 is put in the inventory so that its "Partition de musique" button can start
		// the study.
		Inventaire.addObj(main.lesObjets.get(10), 1);
		CommerceTest.bouton(CommerceTest.inventaire(main).mListView, "Partition de musique");
		Partie.attendre(2);
		// Two seconds are not a full study unit, so no point yet.
		assertEquals(0, main.musique);
		// One unit of ACTION_LIRE_UNITE_TEMPS seconds has passed. Since nextInt always returns 1,
		// the draw gives the point, and it is stored while the study goes on.
		main.lastActionUpd -= ActionManager.ACTION_LIRE_UNITE_TEMPS * 1000L;
		Partie.attendre(1);
		assertEquals(1, main.musique);
		assertEquals("1", BaseManager.selParam("musique", "").getValeur());
		assertEquals(ActionManager.ACTION_LIRE_MUSIQUE, main.action);
	}

	@Test
	public void laRaceVientAuPremierJour() {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", JOUR + MINUTE);
		Partie.attendre(1);
		assertEquals(1, main.ageTama);
		assertTrue(main.race >= 1 && main.race <= MainActivity.NB_RACE);
		assertEquals("" + main.race, BaseManager.selParam("race", "").getValeur());
		assertTrue(image(main).matches("h" + main.race + "an[1-5]"));
		// On day one the race is drawn within 1..NB_RACE and stored, the image becomes an "h"
		// image of that race, and the background is no longer fondjourj.
		assertNotEquals(R.drawable.fondjourj, shadowOf(main.content.getBackground()).getCreatedFromResId());
	}

	@Test
	public void laFaimTue() {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", JOUR / 2);
		// A hunger of 0 kills the creature on the very next tick: vie is stored as "0" and the
		// image is oen1.
		main.faim = 0;
		Partie.attendre(1);
		assertFalse(main.enVie);
		assertEquals("0", BaseManager.selParam("vie", "").getValeur());
		assertEquals("oen1", image(main));
	}

	@Test
	public void leKarmaAllongeLaVie() {
		MainActivity main = Partie.demarrer();
		main.karma = 40;
		// With karma 40 the creature is still alive past ten days; two more days kill it, and it
		// dies 12 days old.
		Partie.reculer("naissance", 10 * JOUR + MINUTE);
		Partie.attendre(1);
		assertTrue(main.enVie);
		Partie.reculer("naissance", 2 * JOUR);
		Partie.attendre(1);
		assertFalse(main.enVie);
		assertEquals(12, main.ageTama);
	}

	@Test
	public void leJardinPousseAvecLeTemps() {
		MainActivity main = Partie.demarrer();
		Partie.reculer("naissance", JOUR / 2);
		main.argent = 100;
		for (Plante pot : main.jardin) {
			pot.planter(main.lesTypes.get(1));
			pot.arroser();
		}
		// Moving "minute" back an hour lets the planted and watered pots grow on one tick.
		Partie.reculer("minute", 60);
		Partie.attendre(1);
		Plante poussee = null;
		for (Plante pot : main.jardin) {
			// Keeps the last pot that has reached stage 2 or more; its stage must be stored under
			// "stade" followed by its number.
			poussee = pot.getStade() >= 2 ? pot : poussee;
		}
		assertTrue(poussee != null);
		assertEquals("" + poussee.getStade(), BaseManager.selParam("stade" + poussee.getNum(), "").getValeur());
	}
}
