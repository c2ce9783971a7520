/*
 * Opens the garden from the main screen and checks planting, watering and harvesting, and that
 * each plot's state comes back in a newly built MainActivity. Planting goes through
 * Selection_Fruit, reached by the planter helper.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import fr.welvedex.andagotchi.R;

import metier.Objet;
import metier.Plante;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Menu 14: plant through Selection_Fruit, water, harvest; each plot keeps its own state. */
@RunWith(RobolectricTestRunner.class)
public class JardinTest {

	static Jardin ouvrir(MainActivity main) {
		main.findViewById(R.id.boutton23).performClick();
		return Partie.ouverte(Jardin.class);
	}

	/** In planting mode, taps plot n and picks the plant named nom. */
	static void planter(Jardin jardin, int n, String nom) {
		// b3 toggles planting mode. The helper taps it again after a pick so every call starts
		// with the mode off, but a missing name leaves it on.
		jardin.b3.performClick();
		jardin.lesViews.get(n).performClick();
		Selection_Fruit sel = Partie.ouverte(Selection_Fruit.class);
		ListView liste = (ListView) sel.findViewById(R.id.com_lstView);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < liste.getCount(); i++) {
			if (((Objet) liste.getItemAtPosition(i)).getName().equals(nom)) {
				shadowOf(liste).performItemClick(i);
				assertTrue(sel.isFinishing());
				jardin.b3.performClick();
				return;
			}
		}
		throw new AssertionError(nom + " absent");
	}

	@Test
	public void planterArroserRecolter() {
		MainActivity main = Partie.demarrer();
		Jardin jardin = ouvrir(main);
		planter(jardin, 0, "Carotte");
		Plante pot = main.jardin.get(0);
		// Carrots are type 1, start at stage 1 and cost 2 of the 20 starting coins.
		assertEquals(1, pot.getType());
		assertEquals(1, pot.getStade());
		assertEquals(18, main.argent);
		assertEquals(R.drawable.p1_1, shadowOf(jardin.img1.getDrawable()).getCreatedFromResId());

		// b2 enters watering mode, and the flag is stored under arroser0, keyed by plot index.
		jardin.b2.performClick();
		jardin.img1.performClick();
		assertTrue(pot.isArroser());
		assertEquals("true", BaseManager.selParam("arroser0", "").getValeur());

		pot.setStade(3);
		pot.setFruit(true);
		// The second b2 tap leaves watering mode before b4 enters harvest mode.
		jardin.b2.performClick();
		jardin.b4.performClick();
		jardin.img1.performClick();
		assertFalse(pot.isFruit());
		assertEquals(2, main.listeMenu1.get(1).getQuantite());
		assertEquals("2", BaseManager.selParam("qdcarotte", "").getValeur());
	}

	@Test
	public void chaqueParcelleGardeSonEtat() {
		MainActivity main = Partie.demarrer();
		main.argent = 10;
		Jardin jardin = ouvrir(main);
		// With 10 coins, the white grapes are planted but the red ones are refused, so plot 6
		// stays type 0. The two plantings that go through spend all 10 coins.
		planter(jardin, 5, "Raisin blanc");
		planter(jardin, 6, "Raisin rouge");
		assertEquals("Pas assez d'argent.", Partie.dernierMessage());
		assertEquals(0, main.jardin.get(6).getType());
		planter(jardin, 6, "Salade");
		main.jardin.get(6).mourir();

		// A new activity reloads the plots from storage: plot 5 keeps type 6 at stage 1, plot 6 is
		// empty again after mourir, and all 16 plots are present.
		MainActivity apres = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(6, apres.jardin.get(5).getType());
		assertEquals(1, apres.jardin.get(5).getStade());
		assertEquals(0, apres.jardin.get(6).getType());
		assertEquals(0, apres.argent);
		assertEquals(16, apres.jardin.size());
	}
}
