/*
 * Each instance makes one request: myJSON and erreur carry the body or the exception text from the
 * background step to onPostExecute, while nameExe and stade are only passed through to BruceWork.
 */
package fr.welvedex.andagotchy;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import metier.Json;

/**
 * Reads the body of url in the background, then hands it to BruceWork.postTrt on the main thread.
 * A failed download hands nothing on and shows a message.
 */
public class GetDataJSON extends AsyncTask<Void, Void, String> {

	private String myJSON;
	private String url;
	private String nameExe;
	private int stade;
	private String erreur;

	public GetDataJSON(MainActivity parent, String myJSON, Context context, String url, String nameExe, int stade) {
		this.myJSON = myJSON;
		this.url = url;
		this.nameExe = nameExe;
		this.stade = stade;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			HttpURLConnection connexion = (HttpURLConnection) new URL(url).openConnection();
			StringBuilder sb = new StringBuilder();
			try (BufferedReader lecteur = new BufferedReader(new InputStreamReader(connexion.getInputStream(), "UTF-8"))) {
				String ligne;
				while ((ligne = lecteur.readLine()) != null) {
					// readLine strips line breaks, so one is put back after each line; the trim
					// below removes the last one and any outer whitespace.
					sb.append(ligne).append("\n");
				}
			} finally {
				// The connection is closed even when reading fails, and the exception still
				// reaches the outer catch.
				connexion.disconnect();
			}
			myJSON = sb.toString().trim();
			return myJSON;
		} catch (Exception e) {
			erreur = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			BruceWork.postTrt(new Json(myJSON), nameExe, stade);
		} else {
			BruceWork.message("Erreur réseau: " + erreur);
		}
	}
}
