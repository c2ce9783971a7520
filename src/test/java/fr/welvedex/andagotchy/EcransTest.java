/*
 * Opens each state or settings screen from the main menu and compares what it shows with a
 * starting game: 20 coins, no rubies, 500 grams. Night mode and the pseudo are also checked in the
 * stored parameters, which keep booleans and numbers as text.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import metier.Stat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus that show the state or change a setting: 7, 8, 11, 15 and 16. */
@RunWith(RobolectricTestRunner.class)
public class EcransTest {

	@Test
	public void laNuitTombeEtSeLeve() {
		MainActivity main = Partie.demarrer();
		// boutton10 toggles: the first tap switches to night and stores "true", and the second
		// restores the day background.
		main.findViewById(R.id.boutton10).performClick();
		assertTrue(main.nuit);
		assertEquals("true", BaseManager.selParam("nuit", "").getValeur());
		assertEquals(R.drawable.fondnuitj, shadowOf(main.content.getBackground()).getCreatedFromResId());
		main.findViewById(R.id.boutton10).performClick();
		assertEquals(R.drawable.fondjourj, shadowOf(main.content.getBackground()).getCreatedFromResId());
	}

	@Test
	public void lesVariablesMontrentLEtat() {
		MainActivity main = Partie.demarrer();
		main.findViewById(R.id.boutton11).performClick();
		View_Variable vue = Partie.ouverte(View_Variable.class);
		assertEquals("20 pièces", ((TextView) vue.findViewById(R.id.txtArgent)).getText().toString());
		assertEquals("500 grammes", ((TextView) vue.findViewById(R.id.txtPoids)).getText().toString());
		assertEquals("Innocupé", ((TextView) vue.findViewById(R.id.txtAction)).getText().toString());
	}

	@Test
	public void lesCompetencesMontrentLeSolde() {
		MainActivity main = Partie.demarrer();
		main.findViewById(R.id.boutton20).performClick();
		Competence comp = Partie.ouverte(Competence.class);
		// Both balances are shown with a leading space.
		assertEquals(" 20", ((TextView) comp.findViewById(R.id.txtSoldOr)).getText().toString());
		assertEquals(" 0", ((TextView) comp.findViewById(R.id.txtSoldRubis)).getText().toString());
	}

	@Test
	public void lesStatistiquesListentLesVariables() {
		MainActivity main = Partie.demarrer();
		// The ruby count is changed before the screen opens, since Statistique reads the variables
		// only in onCreate. Rubis is the first row.
		main.rubis.setVal("2");
		main.findViewById(R.id.boutton25).performClick();
		Statistique stat = Partie.ouverte(Statistique.class);
		ListView liste = (ListView) stat.findViewById(R.id.lstStat);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.lesVariables.size(), liste.getCount());
		assertEquals("Rubis", ((Stat) liste.getItemAtPosition(0)).getDesc());
		assertEquals("2", ((TextView) liste.getChildAt(0).findViewById(R.id.quantite)).getText().toString());
	}

	@Test
	public void lePseudoHorsLigneEstGardePourPlusTard() {
		MainActivity main = Partie.demarrer();
		main.findViewById(R.id.boutton24).performClick();
		Options options = Partie.ouverte(Options.class);
		options.txtPseudo.setText("Bruce");
		// Started without the argument true, as in the offline tests, the pseudo is saved and
		// applied while centpseudo stays 0; online it becomes 1.
		options.change.performClick();
		assertTrue(options.isFinishing());
		assertEquals("Bruce", main.pseudo);
		assertEquals("Bruce", BaseManager.selParam("pseudo", "").getValeur());
		assertEquals("0", BaseManager.selParam("centpseudo", "").getValeur());
	}
}
