/*
 * Shows sixteen plots, each an ImageView whose index in lesViews equals a Plante's getNum(), and
 * lets the player act on them in a mode picked with buttons b2, b3 or b4. Each Chronometer tick
 * redraws all plots through rafraichir and flips valeur between 0 and 1, so clignotement tints the
 * plots the mode can act on every other tick. Tapping a plot runs tape, which by mode calls
 * arroser(), recolter() or opens Selection_Fruit, whose choice returns through planter and idSel.
 * The static methods load, advance and store Liens.parent.jardin through BaseManager, with or
 * without this screen open.
 */
package fr.welvedex.andagotchy;

import Display.AndaErreur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import fr.welvedex.andagotchi.R;

import java.util.ArrayList;

import metier.Objet;
import metier.Plante;
import metier.TypePlante;
import metier.Variable;

public class Jardin extends Activity  implements Chronometer.OnChronometerTickListener{

	/**
	 * Plot views in layout order; a plot's number is its index here, so rafraichir and tape rely
	 * on the list holding an entry for every plant's getNum().
	 */
	ArrayList<ImageView> lesViews;
	TextView piece;
	TextView rubis;
	
	ImageView img1;
	ImageView img2;
	ImageView img3;
	ImageView img4;
	ImageView img5;
	ImageView img6;
	ImageView img7;
	ImageView img8;
	ImageView img9;
	ImageView img10;
	ImageView img11;
	ImageView img12;
	ImageView img13;
	ImageView img14;
	ImageView img15;
	ImageView img16;
	
	Button b1;
	Button b2;
	Button b3;
	Button b4;
	
	Chronometer Chrono;
	
	/**
	 * 0 when no action is selected, otherwise 2, 3 or 4 as set by boutton2, boutton3 and boutton4;
	 * it picks which clignotement pair fires and which branch of tape acts.
	 */
	int mode;
	/**
	 * Plot chosen by tape in mode 3, read by planter once Selection_Fruit hands back an Objet; it
	 * keeps its last value until the next such tap.
	 */
	public int idSel;
	/**
	 * Blink phase, 0 or 1, flipped on each tick.
	 */
	int valeur;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jardin);
		
		// Registered first so the click listeners from loadPlant and the static centraliserJardin
		// can reach this instance.
		Liens.jardin = this; 
		
		mode = 0;
		
		lesViews = new  ArrayList<ImageView>();
		
		
		 // Adding in order from jdimg1 puts plot 0 at index 0 up to plot 15 at index 15.
		 lesViews.add(img1 = (ImageView)findViewById(R.id.jdimg1));
		 lesViews.add(img2 = (ImageView)findViewById(R.id.jdimg2));
		 lesViews.add(img3 = (ImageView)findViewById(R.id.jdimg3));
		 lesViews.add(img4 = (ImageView)findViewById(R.id.jdimg4));
		 lesViews.add(img5 = (ImageView)findViewById(R.id.jdimg5));
		 lesViews.add(img6 = (ImageView)findViewById(R.id.jdimg6));
		 lesViews.add(img7 = (ImageView)findViewById(R.id.jdimg7));
		 lesViews.add(img8 = (ImageView)findViewById(R.id.jdimg8));
		 lesViews.add(img9 = (ImageView)findViewById(R.id.jdimg9));
		 lesViews.add(img10 = (ImageView)findViewById(R.id.jdimg10));
		 lesViews.add(img11 = (ImageView)findViewById(R.id.jdimg11));
		 lesViews.add(img12 = (ImageView)findViewById(R.id.jdimg12));
		 lesViews.add(img13 = (ImageView)findViewById(R.id.jdimg13));
		 lesViews.add(img14 = (ImageView)findViewById(R.id.jdimg14));
		 lesViews.add(img15 = (ImageView)findViewById(R.id.jdimg15));
		 lesViews.add(img16 = (ImageView)findViewById(R.id.jdimg16));
		 
		 piece = (TextView)findViewById(R.id.txtSoldOr);
		 rubis = (TextView)findViewById(R.id.txtSoldRubis);
		 
		 b1 = (Button)findViewById(R.id.jdb1);
		 b2 = (Button)findViewById(R.id.jdb2);
		 b3 = (Button)findViewById(R.id.jdb3);
		 b4 = (Button)findViewById(R.id.jdb4);
		 
		 // Both balances are read from Liens.parent, so MainActivity must be set before this
		 // screen opens.
		 piece.setText(" "+Liens.parent.argent);
		 rubis.setText(" "+Liens.parent.rubis.toString());
		 
		 // Listeners go on first, then the plots are drawn; both need lesViews filled above.
		 loadPlant();
		 rafraichir();
		 
		 // Each button forwards to its boutton method; the null checks skip buttons missing from
		 // the layout.
		 if(b1!=null)
	        {
	            b1.setOnClickListener(new View.OnClickListener(){
	                public void onClick(View v)
	                                {
	                                       boutton1();
	                                }});
	        }
		 
		 if(b2!=null)
	        {
	            b2.setOnClickListener(new View.OnClickListener(){
	                public void onClick(View v)
	                                {
	                                       boutton2();
	                                }});
	        }
		 
		 if(b3!=null)
	        {
	            b3.setOnClickListener(new View.OnClickListener(){
	                public void onClick(View v)
	                                {
	                                       boutton3();
	                                }});
	        }
		 
		 if(b4!=null)
	        {
	            b4.setOnClickListener(new View.OnClickListener(){
	                public void onClick(View v)
	                                {
	                                       boutton4();
	                                }});
	        }
		 
		 
		 
		 // Used only as a once-per-second timer. It stays visible: a hidden Chronometer stops ticking.
		 Chrono = (Chronometer)findViewById(R.id.ch1);
		 Chrono.setOnChronometerTickListener(this);
		 Chrono.start();
		 // Starts at the first blink phase; the first tick moves it to 1.
		 valeur = 0;
	}
	
	/**
	 * Redraws every plot from its Plante and repaints both balances; it runs on each tick and
	 * after planter and centraliserJardin, so changes show within a second.
	 */
	public void rafraichir()
	{
	         for (Plante unePlante : Liens.parent.jardin) {
	        	 // lesTypes is indexed by the plant's type number, type 0 of an empty plot
	        	 // included.
	        	 TypePlante typeP = Liens.parent.lesTypes.get(unePlante.getType());
	             ImageView laVue = lesViews.get(unePlante.getNum());
	             Variable.resetImg(laVue);
	             laVue.setImageResource(PictureManager.getIdPicture(Plante.getImage(unePlante)));
	                       
	             // A plant whose isArroser() is false and whose stade is past its type's stadeMax
	             // dies here; its image was already set above, so the change shows on the next
	             // redraw.
	             if(unePlante.isArroser()!=true && unePlante.getStade() > typeP.getStadeMax() )
	             {
	                       unePlante.mourir();
	             }
	         }
	         piece.setText(" "+Liens.parent.argent);
	         rubis.setText(" "+Liens.parent.rubis.toString());


	         
	}

	public void onChronometerTick(Chronometer chronometer) {
		// Trace: 0 becomes 1 and stays; 1 becomes 2 and resets to 0, so valeur alternates 0, 1, 0,
		// 1 from tick to tick.
		valeur ++;
		if(valeur > 1)
		{
			valeur = 0;
		}
		
		rafraichir();

		// Each pair fires only when its mode equals mode and its phase equals valeur, so at most
		// one of the six calls acts: mode 3 gives empty plots (type 0) the cli image tinted
		// rgb(250,40,40) on phase 0 and their own image back on phase 1; mode 4 tints plots with
		// fruit and mode 2 those with isArroser() false, only resetting them on phase 1.
		clignotement(3,0,0,true,250,40,40,R.drawable.cli,true);
		clignotement(3,1,0,false,0,0,0,0,false);
		clignotement(4,0,-2,true,250,40,40,R.drawable.cli,true);
		clignotement(4,1,-2,false,0,0,0,0,false);
		clignotement(2,0,-3,true,250,40,40,R.drawable.cli,true);
		clignotement(2,1,-3,false,0,0,0,0,false);

		
		//Action spécifique
		if(mode == 0 && valeur == 1)
		{
			// With no mode, empty plots get the rien image in place of the picture rafraichir just
			// set.
			for (Plante unePlante : Liens.parent.jardin) {
		             ImageView laVue = lesViews.get(unePlante.getNum());
		             if(unePlante.getType() == 0)
		             {
		            	 laVue.setImageResource(R.drawable.rien); 
		             }
		             Variable.resetImg(laVue);
	        }
			
			// valeur goes back to 0 here, so the next tick raises it to 1 again and, while mode
			// stays 0, this block runs on every tick rather than every other one.
			mode = 0;
			valeur = 0;	
		}
		
		
	}
	
	//FORMAT  (mod (mode ex: 3 (en entier pas en id button),valeur (1 ou 0),type (si -1 alors tout, si -2 tout les fruits,si -3 tout les non arroser),clignotement ,rgb,id d'image)
	private void clignotement(int mod,int val,int type,boolean clignotement,int r, int g, int b,int image, boolean imgMod)
	{
		// Nothing happens unless both the mode and the blink phase match the call.
		if(mod == mode && valeur == val)
		{
			
			for (Plante unePlante : Liens.parent.jardin) {
		            	 ImageView laVue;
		            	 // An exact type match, for type 0 or above, swaps the image: the plant's
		            	 // own picture when imgMod is false, else image, then tints it when
		            	 // clignotement is true.
		            	 if(unePlante.getType() == type)
		            	 {
		            		 laVue = lesViews.get(unePlante.getNum());
		            		 Variable.resetImg(laVue);
		            		 if(imgMod != true){laVue.setImageResource(PictureManager.getIdPicture(Plante.getImage(unePlante)));}else{laVue.setImageResource(image);}
		            		 if(clignotement == true) 
		            		 {
		            			 laVue.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.MULTIPLY);
		            		 }
		            	 }
		            	 
		            	 // The negative codes select by state and never change the image; type > 0
		            	 // leaves empty plots out, and -1 picks every planted plot.
		            	 if(type == -1 && unePlante.getType() > 0)
		            	 {
		            		 	ImageView laVue1 = lesViews.get(unePlante.getNum());
		            		 	Variable.resetImg(laVue1);
			            		 if(clignotement == true) 
			            		 {
			            			 laVue1.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.MULTIPLY);
			            		 }
		            	 }
			             
		            	 // -2 picks planted plots whose isFruit() is true.
		            	 if(type == -2 && unePlante.isFruit()== true && unePlante.getType() > 0)
		            	 {
		            		 	ImageView laVue1 = lesViews.get(unePlante.getNum());
		            		 	Variable.resetImg(laVue1);
			            		 if(clignotement == true) 
			            		 {
			            			 laVue1.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.MULTIPLY);
			            		 }
		            	 }
		            	 
		            	 // -3 picks planted plots whose isArroser() is false.
		            	 if(type == -3 && unePlante.isArroser() == false && unePlante.getType() > 0)
		            	 {
		            		 	laVue = lesViews.get(unePlante.getNum());
		            		 	Variable.resetImg(laVue);
			            		 if(clignotement == true) 
			            		 {
			            			 laVue.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.MULTIPLY);
			            		 }
		            	 }
			             
		     }
			

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.jardin, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void boutton1()
	{

      
	}
	
	public void boutton2()
	{
        // Pressing the active mode's button again returns to mode 0 and unmarks only this button;
        // the plots are redrawn by the next tick.
        if(mode == 2)
        {
               b2.setBackgroundResource(R.drawable.jardinfonnorm);
               mode = 0;
        }else
        {
               // The blink pairs run at once so the new mode's plots are marked without waiting
               // for a tick; only the pair for mode 2 and the current valeur acts.
               mode = 2;
               clignotement(3,0,0,true,250,40,40,R.drawable.cli,true);
               clignotement(3,1,0,false,0,0,0,0,false);
               clignotement(4,0,-2,true,250,40,40,R.drawable.cli,true);
               clignotement(4,1,-2,false,0,0,0,0,false);
               clignotement(2,0,-3,true,250,40,40,R.drawable.cli,true);
               clignotement(2,1,-3,false,0,0,0,0,false);
               
               // One of the three mode buttons shows jardinfonsel, the other two jardinfonnorm.
               b2.setBackgroundResource(R.drawable.jardinfonsel);
               b4.setBackgroundResource(R.drawable.jardinfonnorm);
               b3.setBackgroundResource(R.drawable.jardinfonnorm);
        }
	}
	
	public void boutton3()
	{
        // Same toggle as boutton2, for mode 3, where tape opens Selection_Fruit on an empty plot.
        if(mode == 3)
        {
               b3.setBackgroundResource(R.drawable.jardinfonnorm);
               mode = 0;
        }else
        {
               mode = 3;
               clignotement(3,0,0,true,250,40,40,R.drawable.cli,true);
               clignotement(3,1,0,false,0,0,0,0,false);
               clignotement(4,0,-2,true,250,40,40,R.drawable.cli,true);
               clignotement(4,1,-2,false,0,0,0,0,false);
               clignotement(2,0,-3,true,250,40,40,R.drawable.cli,true);
               clignotement(2,1,-3,false,0,0,0,0,false);
               
               b2.setBackgroundResource(R.drawable.jardinfonnorm);
               b4.setBackgroundResource(R.drawable.jardinfonnorm);
               b3.setBackgroundResource(R.drawable.jardinfonsel);
        }
	}
	
	public void boutton4()
	{
        // Same toggle, for mode 4, where tape calls recolter() on plots with fruit.
        if(mode == 4)
        {
               b4.setBackgroundResource(R.drawable.jardinfonnorm);
               mode = 0;
        }else
        {
               mode = 4;
               clignotement(3,0,0,true,250,40,40,R.drawable.cli,true);
               clignotement(3,1,0,false,0,0,0,0,false);
               clignotement(4,0,-2,true,250,40,40,R.drawable.cli,true);
               clignotement(4,1,-2,false,0,0,0,0,false);
               clignotement(2,0,-3,true,250,40,40,R.drawable.cli,true);
               clignotement(2,1,-3,false,0,0,0,0,false);
               
               b2.setBackgroundResource(R.drawable.jardinfonnorm);
               b4.setBackgroundResource(R.drawable.jardinfonsel);
               b3.setBackgroundResource(R.drawable.jardinfonnorm);
        }
	}
	
	public void tape(int i)
	{
        // i is the plot number found by the listener from loadPlant; the three checks are
        // independent, but as mode holds one value at most one acts per tap.
        if(Liens.parent.jardin.get(i).getType() == 0 && mode == 3 )
        {
               
               // Saved before the chooser opens because planter reads idSel when the choice comes
               // back.
               idSel = i;
               Intent intent = new Intent(Liens.parent,Selection_Fruit.class);     
               Liens.parent.startActivity(intent);
        }
        if(Liens.parent.jardin.get(i).isArroser()!=true && mode == 2 )
        {
               Liens.parent.jardin.get(i).arroser();
        }
        if(Liens.parent.jardin.get(i).isFruit()==true && mode == 4 )
        {
               Liens.parent.jardin.get(i).recolter();
        }
 }
	
	private void loadPlant()
	{
		int i = 0;
		// Each listener looks up the tapped view's position in Liens.jardin.lesViews at click
		// time, which maps the view to its plot number without capturing the loop counter.
		for (ImageView uneV : lesViews) {
			if( uneV!= null)
			{
				Liens.temp2 = i;
	            uneV.setOnClickListener(new View.OnClickListener()
	                         {
	                         public void onClick(View v)
	                         {
	                        	 tape(Liens.jardin.lesViews.indexOf(v));
	                         }
	                         }
	              );
			}
			
			i++;
		}
}
	
	public void planter(Objet unO)
	{
        // Puts the plant type matching unO into the plot chosen in tape; an Objet with no matching
        // TypePlante leaves the plot as it was and shows error codeJ001, and the redraw runs in
        // both cases.
        Plante lePot = Liens.parent.jardin.get(idSel);
        TypePlante nouveauPlant = TypePlante.getType(unO);

        if(nouveauPlant!=null)
        {
               lePot.planter(nouveauPlant);
        }else
        {
               Liens.parent.message("Erreur "+AndaErreur.codeJ001);
        }
	        
	        rafraichir();
	}
	
	
	public static void centraliserJardin()
	{
		MainActivity p = Liens.parent;
		for (Plante unePlante : p.jardin) {
			// Five params per plot under keys suffixed with its number, values as text: plot 3
			// holding type 2 at stade 1 writes type3 = "2" and stade3 = "1", booleans as "true" or
			// "false"; loadJardin reads the same keys.
			BaseManager.updParam("type" + unePlante.getNum(), unePlante.getType()+"");
			BaseManager.updParam("stade" + unePlante.getNum(), unePlante.getStade()+"");
			BaseManager.updParam("arroser" + unePlante.getNum(), unePlante.isArroser()+"");
			BaseManager.updParam("mauvaiseHerbe" + unePlante.getNum(), unePlante.isMauvaiseHerbe()+"");
			BaseManager.updParam("fruit" + unePlante.getNum(), unePlante.isFruit()+"");
		}
		
		// The screen is refreshed only when a Jardin has registered itself in Liens.
		if(Liens.jardin != null){Liens.jardin.rafraichir();};
		
	}
	
	/**
	 * Applies nbMaj rounds of random updates to every plot, then saves once through
	 * centraliserJardin; with nbMaj at 0 or below nothing changes but the save still runs.
	 */
	public static void majJardin(int nbMaj)
	{
		
		MainActivity p = Liens.parent;
		
		for(int i = 0;i<nbMaj;i++)
		{
			for (Plante unePlante : p.jardin) {
				TypePlante type = p.lesTypes.get(unePlante.getType());
				
				
                // A plot changes in a round only when a roll from nbAlea(0, 1000) is under its
                // type's getpGrandPerUpd(); empty plots take part too, through type 0's entry.
                if(p.nbAlea(0, 1000)<type.getpGrandPerUpd())
                {
                        // A plant with isArroser() true and stade below stadeMax gains one stade
                        // and skips the rest of the round.
                        if(unePlante.getStade() < type.getStadeMax()  && unePlante.isArroser() == true)
                        {
                                unePlante.setStade(unePlante.getStade()+1);
                        }else
                        {
                               
                       
                               // Otherwise a plant with isArroser() true toggles its fruit flag,
                               // so one at stadeMax alternates between fruit and none on each
                               // passing roll, and has isArroser() set false when nbAlea(0, 2)
                               // returns 1.
                               if(unePlante.isArroser())
                               {
                                       unePlante.setFruit(!unePlante.isFruit());
                        
                                       if(p.nbAlea(0, 2) == 1)
                                     {
                                         unePlante.setArroser(false);
                                     }
                               }
               
                              
				
							// The death roll is reached only in this branch, so a plant that grew
							// this round cannot die in the same round.
							if(p.nbAlea(0,1000) < type.getpMort())
							{
                                       unePlante.mourir();
							}
				}
               
			}
			}
	}
		
		centraliserJardin();
}
	
	/**
	 * Appends nb plants numbered 0 to nb - 1, so each number equals the plant's list position and
	 * view index; a stored type of "-1" is taken as a plot never saved, which gets default params
	 * and an empty plant.
	 */
	public static void loadJardin(int nb)
	{
		MainActivity p = Liens.parent;
		for(int i=0;i<nb;i++)
		{
			if(p.local.selectionner("type" + i).getValeur().equals("-1"))
			{
				BaseManager.updParam("type" + i,"0");
				BaseManager.updParam("stade" + i,"0");
				BaseManager.updParam("arroser" + i,"false");
				BaseManager.updParam("mauvaiseHerbe" + i,"false");
				BaseManager.updParam("fruit" + i,"false");
				p.jardin.add(new Plante(0,0,false,false,i,false));
			}else
			{
				// Prefixing "0" turns an empty value into 0 and leaves digits as they are: ""
				// parses as 0, "12" as "012", that is 12.
				int type = Integer.parseInt("0" + p.local.selectionner("type" + i).getValeur());
				int stade = Integer.parseInt("0" + p.local.selectionner("stade" + i).getValeur());
				// parseBoolean gives true only for "true" in any case, so an empty or other value
				// reads as false.
				boolean arroser = Boolean.parseBoolean(p.local.selectionner("arroser" + i).getValeur());
				boolean mauvaiseHerbe = Boolean.parseBoolean(p.local.selectionner("mauvaiseHerbe" + i).getValeur());
				boolean fruit = Boolean.parseBoolean(p.local.selectionner("fruit" + i).getValeur());
				p.jardin.add(new Plante(type,stade,arroser,mauvaiseHerbe,i,fruit));
			}
		}
			
		
	}

	/**
	 * Counts plots whose type is not 0; types 0, 2, 0, 5 give 2.
	 */
	public static int getNbPlant()
	{
		int nb = 0;
		for(Plante p : Liens.parent.jardin)
		{
			if(p.getType()!=0){nb++;};
		}
		return nb;
	}
}
