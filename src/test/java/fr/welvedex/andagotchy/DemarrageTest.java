package fr.welvedex.andagotchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import fr.welvedex.andagotchi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		assertEquals(100, main.faim);
		assertEquals(20, main.argent);
	}
}
