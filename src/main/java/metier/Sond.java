/*
 * Plays one sound resource at a time through a shared static MediaPlayer, only when the sound
 * setting reads "1". Each call releases the previous player, builds an android.resource URI from
 * the resource id, prepares synchronously and starts; an IOException is only printed.
 */
package metier;

import android.media.MediaPlayer;
import android.net.Uri;

import fr.welvedex.andagotchy.Liens;

import java.io.IOException;

public class Sond {

	   public static MediaPlayer mPlayer = new MediaPlayer();

	   public static void playSound(int resources) {
	      try {
	    	  if(Liens.parent.sound.toString().equals("1"))
	    	  {
		         boolean mStartPlaying = true;
		         if (mStartPlaying) {
		        	// The previous player is released before a new one takes its place.
		        	if (mPlayer != null) mPlayer.release();
		        	mPlayer = new MediaPlayer();
		            Uri adresse = Uri.parse("android.resource://fr.welvedex.andagotchi/"+resources);
		     	    mPlayer.setDataSource(Liens.parent,adresse);
		     	    mPlayer.prepare();
		     	    mPlayer.start();
		            } 
		         else {
		            mPlayer.release();
		            mPlayer = null;
		            }
	    	  }
	         } 
	      
	      catch (IOException e) {
	         System.err.println("Erreur sond.");
	         }
	      }
	
	
}
