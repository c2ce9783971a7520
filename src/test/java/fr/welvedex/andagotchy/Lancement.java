package fr.welvedex.andagotchy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test (surefire leaves it out unless asked by -Dtest=Lancement): the
 * game server's stand-in starts, the launcher opens the main screen at its first start, online,
 * and the clock ticks: the egg, then once hatched (10 s) the creature. What the screen shows is
 * printed, and drawn to target/ecran.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Lancement {

	@Test
	public void demarrer() throws Exception {
		// The game server's stand-in (stubs/serveur), reached through the proxy setting
		HttpServer serveur = Partie.serveur();
		MainActivity main = Partie.lancer(true);
		Partie.attendre(3);
		afficher(main);
		// The egg hatches after 10 seconds of real time
		Thread.sleep(10500);
		Partie.attendre(2);
		afficher(main);
		Intent ouvert;
		while ((ouvert = shadowOf(main).getNextStartedActivity()) != null) {
			System.out.println("Ecran ouvert par le jeu: " + ouvert.getComponent().getShortClassName());
		}

		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Serveur du jeu: " + Partie.requete("referencer.php?idU=" + main.idanda).getReponse("bete", "nom", 0)
				+ " enregistré sous " + main.idanda + ", dernier message: " + Partie.dernierMessage());
		serveur.stop(0);

		View ecran = main.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		try (FileOutputStream sortie = new FileOutputStream("target/ecran.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Capture: target/ecran.png (" + ecran.getWidth() + "x" + ecran.getHeight() + ")");
	}

	private static void afficher(MainActivity main) {
		System.out.println("Andagotchy: " + main.nom + " (pseudo \"" + main.pseudo + "\"), " + main.ageTama + " jour(s), "
				+ (main.enVie ? "vivant" : "mort") + ", action: " + ActionManager.labelAction(main.action));
		System.out.println("Faim " + main.faim + ", soif " + main.soif + ", sommeil " + main.sommeil + ", hygiène "
				+ main.hygiene + ", argent " + main.argent + ", poids " + main.poids + ", score " + main.getScore());
		System.out.println("Image: " + nomImage(main, main.bestiole) + ", fond: "
				+ main.getResources().getResourceEntryName(shadowOf(main.content.getBackground()).getCreatedFromResId())
				+ ", horloge: " + ((TextView) main.findViewById(fr.welvedex.andagotchi.R.id.cmp1)).getText());
	}

	private static String nomImage(MainActivity main, ImageView vue) {
		int id = shadowOf(vue.getDrawable()).getCreatedFromResId();
		return id > 0 ? main.getResources().getResourceEntryName(id) : "?";
	}
}
