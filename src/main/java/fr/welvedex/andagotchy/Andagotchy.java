package fr.welvedex.andagotchy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.welvedex.andagotchi.R;

/**
 * The launcher: shows the splash screen, then opens the main screen.
 */
public class Andagotchy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		Liens.load = this;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
