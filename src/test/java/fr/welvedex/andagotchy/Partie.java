package fr.welvedex.andagotchy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;

import metier.Json;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import serveur.ServeurJeu;

/**
 * Starts the game as a person does, from the launcher, and moves between its screens.
 */
class Partie {

	/** The launcher, then the main screen it opens, as at the very first start; the network is off unless enLigne. */
	static MainActivity lancer(boolean enLigne) {
		Liens.laNaiss = null;
		Activity lanceur = Robolectric.buildActivity(Andagotchy.class).setup().get();
		Intent intent = shadowOf(lanceur).getNextStartedActivity();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).create();
		if (!enLigne) {
			ConnectivityManager cm = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(cm).setActiveNetworkInfo(null);
		}
		return main.start().postCreate(null).resume().visible().get();
	}

	/** A player who has chosen a pseudo, seen the tutorial and named the creature. */
	static MainActivity demarrer(boolean enLigne) {
		MainActivity main = lancer(enLigne);
		main.pseudo = "Joueur";
		BaseManager.updParam("pseudo", main.pseudo);
		BaseManager.updParam("tuto", "1");
		main.nom = "Kiki";
		BaseManager.updParam("nom", main.nom);
		return main;
	}

	static MainActivity demarrer() {
		return demarrer(false);
	}

	/** Moves the stored time t back by some milliseconds, as if that much time had passed. */
	static void reculer(String t, long ms) {
		BaseManager.updParam(t, "" + (Long.parseLong(BaseManager.selParam(t, "0").getValeur()) - ms));
	}

	/** The screen that the last action opened, started as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T ouverte(Class<T> classe) {
		Intent intent = shadowOf(Liens.parent).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(classe.getName())) {
			throw new AssertionError("pas ouvert: " + classe.getSimpleName() + ", mais " + intent);
		}
		return Robolectric.buildActivity(classe, intent).setup().get();
	}

	/**
	 * Starts the game server's stand-in and points the app at it through the JVM's proxy setting;
	 * the app's downloads then run at once, in order, their answers handled at the next idle.
	 */
	static HttpServer serveur() throws IOException {
		HttpServer serveur = ServeurJeu.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + serveur.getAddress().getPort());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return serveur;
	}

	/** A request of another player to the game's server; its answer. */
	static Json requete(String chemin) throws IOException {
		HttpURLConnection connexion = (HttpURLConnection) new URL("http://www.serveur-jeu.example/web/" + chemin).openConnection();
		try (InputStream corps = connexion.getInputStream()) {
			return new Json(new String(corps.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Lets the game clock run for some seconds. */
	static void attendre(int secondes) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes));
	}

	/** Gives the game's random draws from this generator. */
	static void tirages(MainActivity main, Random alea) throws ReflectiveOperationException {
		Field champ = MainActivity.class.getDeclaredField("alea");
		champ.setAccessible(true);
		champ.set(main, alea);
	}

	static String dernierMessage() {
		return ShadowToast.getTextOfLatestToast();
	}
}
