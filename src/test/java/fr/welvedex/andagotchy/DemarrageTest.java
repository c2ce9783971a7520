/*
 * Checks what the main screen shows after launch and that stored state is read back by a second
 * MainActivity. It also checks that help and the tutorial open, that the sound toggles, and that a
 * notification leads back to the main screen.
 */
package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import fr.welvedex.andagotchi.R;

import metier.Sond;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void leLanceurOuvreLEcranPrincipal() {
		MainActivity main = Partie.demarrer();
		assertSame(main, Liens.parent);
		assertEquals(R.drawable.fondjourj, shadowOf(main.content.getBackground()).getCreatedFromResId());
		ImageView magasin = (ImageView) main.findViewById(R.id.boutton21);
		assertEquals(R.drawable.menu12, shadowOf(magasin.getDrawable()).getCreatedFromResId());
		assertNotNull(main.bestiole.getDrawable());
		assertEquals(View.VISIBLE, main.bestiole.getVisibility());
		// These are the starting values the other tests build on: 100 hunger and 20 coins.
		assertEquals(100, main.faim);
		assertEquals(20, main.argent);
	}

	@Test
	public void lEtatSurvitAUnRedemarrage() {
		MainActivity main = Partie.demarrer();
		String idanda = main.idanda;
		BaseManager.updParam("faim", "42");
		main.rubis.setVal("3");
		// The second activity is built in the same test run, so it finds the hunger, ruby count
		// and id stored by the first instead of new starting values.
		MainActivity deuxieme = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(42, deuxieme.faim);
		assertEquals(idanda, deuxieme.idanda);
		assertEquals("3", deuxieme.rubis.toString());
	}

	@Test
	public void lAideEtLeTutorielSOuvrent() {
		MainActivity main = Partie.demarrer();
		main.findViewById(R.id.help).performClick();
		Partie.ouverte(Tutoriel.class);
		main.findViewById(R.id.aidestarter1).performClick();
		Partie.ouverte(Aide.class);
	}

	@Test
	public void leSonSeCoupeEtRevient() {
		MainActivity main = Partie.demarrer();
		// Robolectric's media player plays what it is told of: the sound s1, 200 ms long.
		Uri s1 = Uri.parse("android.resource://fr.welvedex.andagotchi/" + R.raw.s1);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, s1), new ShadowMediaPlayer.MediaInfo(200, 0));
		ImageView son = (ImageView) main.findViewById(R.id.mainSound);
		// The first tap turns the sound off and stores 0; the second turns it back on and starts
		// playing s1.
		son.performClick();
		assertEquals("0", BaseManager.selParam("sound", "").getValeur());
		assertEquals(R.drawable.volumeoff, shadowOf(son.getDrawable()).getCreatedFromResId());
		son.performClick();
		assertEquals("1", main.sound.toString());
		assertEquals(R.drawable.volumeon, shadowOf(son.getDrawable()).getCreatedFromResId());
		assertTrue(Sond.mPlayer.isPlaying());
		MediaPlayer premier = Sond.mPlayer;
		// Off, then on again: by the time the sound is back, the player saved before the cut has
		// been released.
		son.performClick();
		son.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(premier).getState());
	}

	@Test
	public void laNotificationOuvreLEcranPrincipal() {
		MainActivity main = Partie.demarrer();
		// Id 7 is the key used to fetch the notification back, and its content intent must target
		// MainActivity.
		NotificationTest.createNotification(main, R.drawable.ic_launcher, 7, "Andagotchy", "J'ai faim !", "Faim");
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(7);
		Intent ouvre = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), ouvre.getComponent().getClassName());
	}
}
