/*
 * Drives the main screen's menu area on the activity held in Liens.parent, which every method
 * reads and changes directly (flags such as inMenu, action and nuit, and the text, image and
 * button views). openMenu handles a top-level menu number by starting another activity, starting
 * an animation or toggling day and night. chargerMenu fills the shared panel for the current menu
 * and page, delegating item lists to afficherMenu, which shows up to four objects per page.
 * gestionMenu maps a slot pick on a page to an object, and gestionAnimation charges for it, starts
 * its animation or reading action, and resets the panel, buttons and background.
 */
package fr.welvedex.andagotchy;

import android.content.Intent;
import android.view.View;

import fr.welvedex.andagotchi.R;

import java.util.Vector;

import metier.Animation;
import metier.Objet;
import metier.Variable;

public class MenuManager
{
	//Personnalisable
	public static int NB_PAGE_MENU_8 = 3;
	public static int NB_PAGE_MENU_11 = 1;
	public static int NB_PAGE_MENU_10 = 1;
	public static int NB_PAGE_MENU_1 = 1;
	public static int NB_PAGE_MENU_2 = 1;
	public static int NB_PAGE_MENU_6 = 1;
	
	/**
	 * Index of the last random background drawn by getFond, shared across races and day or night;
	 * it starts at -1 so the first draw is never rejected as a repeat.
	 */
	public static int lastFond = -1;
	public static int Yact = 450;
	
	/**
	 * Each known number from 1 to 16 either starts an activity, starts an Animation for an object
	 * held by the activity, or toggles night mode; any other number only shows an error message.
	 */
	public static void openMenu(int numMenu)
	{
		MainActivity parent = Liens.parent;

		switch(numMenu)
		{
			case 1:
				Liens.parent.startActivity(new Intent(Liens.parent,Selection_Objet.class));
			break;
			case 2:
				Liens.parent.startActivity(new Intent(Liens.parent,Selection_Objet.class));
			break;
			case 3:
				// Medicine is given only with no menu open, no animation running and no action in
				// progress; the empty menu 0 is then loaded into the current menu's page state.
				if(parent.inMenu == false && parent.animation == null && parent.action == ActionManager.ACTION_AUCUNE)
				{
					parent.animation = new Animation(parent.medoc);
					MenuManager.chargerMenu(parent.menuCourant, 0);
				}
			break;
			case 4:
				if(parent.animation == null && parent.action == ActionManager.ACTION_AUCUNE && parent.inMenu == false)
				{
					parent.animation = new Animation(parent.savon);
					MenuManager.chargerMenu(parent.menuCourant, 0);
				}
			break;
			case 5:
				// Unlike the medicine and soap cases, the trash animation only requires that no
				// animation is running, so it can start during an action or inside a menu.
				if(parent.animation == null)
				{
					parent.animation = new Animation(parent.poubelle);
					MenuManager.chargerMenu(parent.menuCourant, 0);
				}
			break;
			case 6:
				Liens.parent.startActivity(new Intent(Liens.parent,Jeu.class));
			break;
			case 7:
				//Bascule entre le mode jour et le mode nuit
				if(parent.nuit == true && parent.inMenu == false)
				{
					parent.nuit = false;
					parent.updNuit(parent.nuit);
					// The flag is stored as the text "true" or "false"; both branches also require
					// inMenu false, so inside a menu neither runs and the mode is unchanged.
					BaseManager.updParam("nuit","false");					
				}
				else if(parent.nuit == false && parent.inMenu == false)
				{
					parent.nuit = true;
					parent.updNuit(parent.nuit);
					BaseManager.updParam("nuit","true");										
				}
			break;
			case 8:
				Liens.parent.startActivity(new Intent(Liens.parent,View_Variable.class));
			break;
			case 9:
				// Age is compared in days against 5, so an age of 4 shows the message and an age
				// of 5 or more opens the activity.
				if(parent.ageTama >= 5)
				{
					Liens.parent.startActivity(new Intent(Liens.parent,Reproduction.class));
				}
				else
				{
					parent.message("Vous êtes trop jeune pour avoir une descendance ! Attendez vos 5 jours.");
				}
			break;
			case 10:
				Liens.parent.startActivity(new Intent(Liens.parent,Inventaire.class));
			break;
			case 11:
				Liens.parent.startActivity(new Intent(Liens.parent,Competence.class));
			break;
			case 12:
				Liens.parent.startActivity(new Intent(Liens.parent,Commerce.class));
			break;
			case 13:
				Liens.parent.startActivity(new Intent(Liens.parent,Classement.class));
			break;
			case 14:
				Liens.parent.startActivity(new Intent(Liens.parent,Jardin.class));
			break;
			case 15:
				Liens.parent.startActivity(new Intent(Liens.parent,Options.class));
			break;
			case 16:
				Liens.parent.startActivity(new Intent(Liens.parent,Statistique.class));
			break;
			default:
				parent.message("Erreur de chargement du menu.");
			break;
		}
	}
	
	/**
	 * Button state is refreshed first, then the panel is filled by menu number; numbers with no
	 * case (such as 7, 9 or above 11) change only the buttons.
	 */
	public static void chargerMenu(int menuCourant, int pageMenu)
	{
		MainActivity parent = Liens.parent;
		// Running this before the switch matters: it can hide menuImg3, and the menu 8 and 11
		// first pages then make menuImg3 visible again with their own picture.
		gererBoutons();
		switch(menuCourant)
		{
			// Menu 0 clears and hides every slot but leaves contenuMenu visible, giving an empty
			// panel; gestionAnimation uses it to reset the screen after a choice.
			case 0:
				parent.menuTxt1.setVisibility(View.INVISIBLE);
				parent.menuTxt1.setText("");
				parent.menuTxt2.setVisibility(View.INVISIBLE);
				parent.menuTxt2.setText("");
				parent.menuTxt3.setVisibility(View.INVISIBLE);
				parent.menuTxt3.setText("");
				parent.menuTxt4.setVisibility(View.INVISIBLE);
				parent.menuTxt4.setText("");
					
				parent.menuTxt1b.setVisibility(View.INVISIBLE);
				parent.menuTxt1b.setText("");
				parent.menuTxt2b.setVisibility(View.INVISIBLE);
				parent.menuTxt2b.setText("");
				parent.menuTxt3b.setVisibility(View.INVISIBLE);
				parent.menuTxt3b.setText("");
				parent.menuTxt4b.setVisibility(View.INVISIBLE);
				parent.menuTxt4b.setText("");
				
				parent.menuImg1.setVisibility(View.INVISIBLE);
				parent.menuImg2.setVisibility(View.INVISIBLE);
				parent.menuImg3.setVisibility(View.INVISIBLE);
				parent.menuImg4.setVisibility(View.INVISIBLE);
				
				parent.menuProg1.setVisibility(View.INVISIBLE);
				parent.menuProg2.setVisibility(View.INVISIBLE);
				parent.menuProg3.setVisibility(View.INVISIBLE);
				parent.menuProg4.setVisibility(View.INVISIBLE);
				
				parent.contenuMenu.setVisibility(View.VISIBLE);
			break;
			case 1:
				afficherMenu(pageMenu, parent.listeMenu1);
			break;
			case 2:
				afficherMenu(pageMenu, parent.listeMenu2);
			break;
			// Menus 3, 4 and 5 clear the same slots as menu 0 except menuImg1, which keeps its
			// state, and they do not touch contenuMenu.
			case 3:
				parent.menuTxt1.setVisibility(View.INVISIBLE);
				parent.menuTxt1.setText("");
				parent.menuTxt2.setVisibility(View.INVISIBLE);
				parent.menuTxt2.setText("");
				parent.menuTxt3.setVisibility(View.INVISIBLE);
				parent.menuTxt3.setText("");
				parent.menuTxt4.setVisibility(View.INVISIBLE);
				parent.menuTxt4.setText("");
					
				parent.menuTxt1b.setVisibility(View.INVISIBLE);
				parent.menuTxt1b.setText("");
				parent.menuTxt2b.setVisibility(View.INVISIBLE);
				parent.menuTxt2b.setText("");
				parent.menuTxt3b.setVisibility(View.INVISIBLE);
				parent.menuTxt3b.setText("");
				parent.menuTxt4b.setVisibility(View.INVISIBLE);
				parent.menuTxt4b.setText("");
				
				parent.menuImg2.setVisibility(View.INVISIBLE);
				parent.menuImg3.setVisibility(View.INVISIBLE);
				parent.menuImg4.setVisibility(View.INVISIBLE);
				
				parent.menuProg1.setVisibility(View.INVISIBLE);
				parent.menuProg2.setVisibility(View.INVISIBLE);
				parent.menuProg3.setVisibility(View.INVISIBLE);
				parent.menuProg4.setVisibility(View.INVISIBLE);
			break;
			case 4:
				parent.menuTxt1.setVisibility(View.INVISIBLE);
				parent.menuTxt1.setText("");
				parent.menuTxt2.setVisibility(View.INVISIBLE);
				parent.menuTxt2.setText("");
				parent.menuTxt3.setVisibility(View.INVISIBLE);
				parent.menuTxt3.setText("");
				parent.menuTxt4.setVisibility(View.INVISIBLE);
				parent.menuTxt4.setText("");
					
				parent.menuTxt1b.setVisibility(View.INVISIBLE);
				parent.menuTxt1b.setText("");
				parent.menuTxt2b.setVisibility(View.INVISIBLE);
				parent.menuTxt2b.setText("");
				parent.menuTxt3b.setVisibility(View.INVISIBLE);
				parent.menuTxt3b.setText("");
				parent.menuTxt4b.setVisibility(View.INVISIBLE);
				parent.menuTxt4b.setText("");
				
				parent.menuImg2.setVisibility(View.INVISIBLE);
				parent.menuImg3.setVisibility(View.INVISIBLE);
				parent.menuImg4.setVisibility(View.INVISIBLE);
				
				parent.menuProg1.setVisibility(View.INVISIBLE);
				parent.menuProg2.setVisibility(View.INVISIBLE);
				parent.menuProg3.setVisibility(View.INVISIBLE);
				parent.menuProg4.setVisibility(View.INVISIBLE);
			break;
			case 5:

				parent.menuTxt1.setVisibility(View.INVISIBLE);
				parent.menuTxt1.setText("");
				parent.menuTxt2.setVisibility(View.INVISIBLE);
				parent.menuTxt2.setText("");
				parent.menuTxt3.setVisibility(View.INVISIBLE);
				parent.menuTxt3.setText("");
				parent.menuTxt4.setVisibility(View.INVISIBLE);
				parent.menuTxt4.setText("");
					
				parent.menuTxt1b.setVisibility(View.INVISIBLE);
				parent.menuTxt1b.setText("");
				parent.menuTxt2b.setVisibility(View.INVISIBLE);
				parent.menuTxt2b.setText("");
				parent.menuTxt3b.setVisibility(View.INVISIBLE);
				parent.menuTxt3b.setText("");
				parent.menuTxt4b.setVisibility(View.INVISIBLE);
				parent.menuTxt4b.setText("");
				
				parent.menuImg2.setVisibility(View.INVISIBLE);
				parent.menuImg3.setVisibility(View.INVISIBLE);
				parent.menuImg4.setVisibility(View.INVISIBLE);
				
				parent.menuProg1.setVisibility(View.INVISIBLE);
				parent.menuProg2.setVisibility(View.INVISIBLE);
				parent.menuProg3.setVisibility(View.INVISIBLE);
				parent.menuProg4.setVisibility(View.INVISIBLE);
			break;
			case 6:
				afficherMenu(pageMenu, parent.listeMenu6);
			break;
			// Menu 8 has three pages: the four need gauges, then name, age, action and money, then
			// weight and score.
			case 8:
				if(pageMenu == 1)
				{
					parent.afficherExcrement(0);
					parent.menuTxt1.setText("Faim        ");
					parent.menuTxt2.setText("Soif          ");
					parent.menuTxt3.setText("Sommeil  ");
					parent.menuTxt4.setText("Hygiène   ");
					parent.contenuMenu.setVisibility(View.VISIBLE);
					parent.menuTxt1.setVisibility(View.VISIBLE);
					parent.menuTxt2.setVisibility(View.VISIBLE);
					parent.menuTxt3.setVisibility(View.VISIBLE);
					parent.menuTxt4.setVisibility(View.VISIBLE);	

					parent.bestiole.setVisibility(View.INVISIBLE);
					if(parent.enfant == 1)
					{
						parent.bestiole2.setVisibility(View.INVISIBLE);
					}
										
					parent.menuImg1.setVisibility(View.VISIBLE);					
					// Each gauge value is read from local storage as text and parsed, so a stored
					// value that is not a whole number throws NumberFormatException here.
					Variable.affVariable(parent.menuImg1,Integer.parseInt(parent.local.selectionner("faim").getValeur()));
					parent.menuImg2.setVisibility(View.VISIBLE);
					Variable.affVariable(parent.menuImg2,Integer.parseInt(parent.local.selectionner("soif").getValeur()));
					parent.menuImg3.setVisibility(View.VISIBLE);				
					Variable.affVariable(parent.menuImg3,Integer.parseInt(parent.local.selectionner("sommeil").getValeur()));
					parent.menuImg4.setVisibility(View.VISIBLE);		
					Variable.affVariable(parent.menuImg4,Integer.parseInt(parent.local.selectionner("hygiene").getValeur()));

					parent.menuProg1.setVisibility(View.INVISIBLE);
					parent.menuProg2.setVisibility(View.INVISIBLE);
					parent.menuProg3.setVisibility(View.INVISIBLE);
					parent.menuProg4.setVisibility(View.INVISIBLE);
				}
				else if(pageMenu == 2)
				{
					// Pages 2 and 3 set text only and never make the text views visible, so they
					// show only if page 1 or an earlier menu left them visible.
					parent.menuImg1.setVisibility(View.INVISIBLE);
					parent.menuImg2.setVisibility(View.INVISIBLE);
					parent.menuImg3.setVisibility(View.INVISIBLE);
					parent.menuImg4.setVisibility(View.INVISIBLE);
					
					parent.menuTxt1.setText("Nom: "+parent.nom);
					// Only exactly 1 takes the singular unit; 0 and any other value use the
					// plural, for example an age of 0 reads "0 jours".
					if(parent.ageTama == 1)
					{
						parent.menuTxt2.setText("Age: "+parent.ageTama+" jour");						
					}
					else
					{
						parent.menuTxt2.setText("Age: "+parent.ageTama+" jours");
					}
					parent.menuTxt3.setText("Action en cours: "+ActionManager.labelAction(parent.action));
					if(parent.argent == 1)
					{
						parent.menuTxt4.setText("Argent: "+parent.argent+" pièce");	
					}
					else
					{
						parent.menuTxt4.setText("Argent: "+parent.argent+" pièces");						
					}

				}
				else if(pageMenu == 3)
				{
					// The last two rows are blanked so that text left over from page 2 does not
					// remain under this page.
					parent.menuTxt1.setText("Poids: "+parent.poids+" grammes");
					parent.menuTxt2.setText("Score: "+parent.getScore());
					parent.menuTxt3.setText("");
					parent.menuTxt4.setText("");							
				}
			break;
			case 10:
				afficherMenu(pageMenu, parent.listeMenu10);
			break;
			case 11:
				// Menu 11 shows the four skill levels on page 1 with the same gauge display as the
				// needs, passing an extra argument of 1; any other page only hides the gauge
				// images.
				if(pageMenu == 1)
				{
					parent.afficherExcrement(0);
					parent.menuTxt1.setText("Intelligence    ");
					parent.menuTxt2.setText("Logique           ");
					parent.menuTxt3.setText("Physique        ");
					parent.menuTxt4.setText("Musique         ");
					parent.contenuMenu.setVisibility(View.VISIBLE);
					parent.menuTxt1.setVisibility(View.VISIBLE);
					parent.menuTxt2.setVisibility(View.VISIBLE);
					parent.menuTxt3.setVisibility(View.VISIBLE);
					parent.menuTxt4.setVisibility(View.VISIBLE);	

					parent.bestiole.setVisibility(View.INVISIBLE);
					if(parent.enfant == 1)
					{
						parent.bestiole2.setVisibility(View.INVISIBLE);
					}
										
					parent.menuImg1.setVisibility(View.VISIBLE);					
					Variable.affVariable(parent.menuImg1,Integer.parseInt(parent.local.selectionner("intelligence").getValeur()),1);
					parent.menuImg2.setVisibility(View.VISIBLE);
					Variable.affVariable(parent.menuImg2,Integer.parseInt(parent.local.selectionner("logique").getValeur()),1);
					parent.menuImg3.setVisibility(View.VISIBLE);				
					Variable.affVariable(parent.menuImg3,Integer.parseInt(parent.local.selectionner("physique").getValeur()),1);
					parent.menuImg4.setVisibility(View.VISIBLE);		
					Variable.affVariable(parent.menuImg4,Integer.parseInt(parent.local.selectionner("musique").getValeur()),1);

					parent.menuProg1.setVisibility(View.INVISIBLE);
					parent.menuProg2.setVisibility(View.INVISIBLE);
					parent.menuProg3.setVisibility(View.INVISIBLE);
					parent.menuProg4.setVisibility(View.INVISIBLE);
				}
				else
				{
					parent.menuImg1.setVisibility(View.INVISIBLE);
					parent.menuImg2.setVisibility(View.INVISIBLE);
					parent.menuImg3.setVisibility(View.INVISIBLE);
					parent.menuImg4.setVisibility(View.INVISIBLE);
				}
			break;
		}
	}
	/**
	 * Returns a drawable id for the main background; age 0 gets a fixed day or night picture, and
	 * older creatures get one chosen by race.
	 */
	public static int getFond(int age, int race, boolean nuit)
	{
		int fond = 0;
		// These two checks cover age 0 for both values of nuit; a negative age matches neither
		// them nor the age > 0 branch, so 0 is returned.
		if(age == 0 && nuit)
		{
			fond = R.drawable.fondnuitj;
		}
		if(age == 0 && !nuit)
		{
			fond = R.drawable.fondjourj;
		}
		if(age > 0)
		{
			int rand = 0;
			int limite = 1;
			switch(race)
			{
				case 1:
					// The draw repeats while it equals the last index used, so two calls in a row
					// do not give the same picture; for example, with lastFond 2, a draw of 2 is
					// retried and a draw of 3 is kept.
					do
					{
						limite = 3;
						rand = Liens.parent.nbAlea(1, limite);	
					}
					while(rand == MenuManager.lastFond);
					MenuManager.lastFond = rand;
					
					if(nuit)
					{
						// The resource is looked up by name, so for race 1 at night a draw of 3
						// asks for "fondnuit1o3".
						fond = PictureManager.getIdPicture("fondnuit1o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour1o"+rand);
					}
				break;
				// Race 2 builds its name with the same prefix as race 1, so both races draw from
				// the same set of pictures.
				case 2:
					do
					{
						limite = 3;
						rand = Liens.parent.nbAlea(1, limite);
					}
					while(rand == MenuManager.lastFond);
					MenuManager.lastFond = rand;
					
					if(nuit)
					{
						fond = PictureManager.getIdPicture("fondnuit1o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour1o"+rand);
					}
				break;
				case 3:
					do
					{
						limite = 3;
						rand = Liens.parent.nbAlea(1, limite);	
					}
					while(rand == MenuManager.lastFond);
					MenuManager.lastFond = rand;
					
					if(nuit)
					{
						fond = PictureManager.getIdPicture("fondnuit3o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour3o"+rand);
					}
				break;
				// Race 4 has a single fixed picture per mode and makes no draw, so lastFond keeps
				// its previous value.
				case 4:
					if(nuit)
					{
						fond = R.drawable.fondnuit4;
					}						
					else
					{
						fond = R.drawable.fondjour4;
					}
				break;
				case 5:
					do
					{
						limite = 3;
						rand = Liens.parent.nbAlea(1, limite);
					}
					while(rand == MenuManager.lastFond);
					MenuManager.lastFond = rand;
					
					if(nuit)
					{
						fond = PictureManager.getIdPicture("fondnuit5o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour5o"+rand);
					}
				break;
			}	
		}
		// A race with no case, or a negative age, returns 0.
		return fond;
	}
	/**
	 * Shows page pageMenu of the list aff as four slots, each with a name line, a price or stock
	 * line and an image; the panel is fully reset before the slots are filled.
	 */
	public static void afficherMenu(int pageMenu, Vector<Objet> aff)
	{
		MainActivity parent = Liens.parent;
		
		parent.afficherExcrement(0);
		parent.contenuMenu.setVisibility(View.VISIBLE);
		parent.menuTxt1.setVisibility(View.VISIBLE);
		parent.menuTxt1.setText("");
		parent.menuTxt2.setVisibility(View.VISIBLE);
		parent.menuTxt2.setText("");
		parent.menuTxt3.setVisibility(View.VISIBLE);
		parent.menuTxt3.setText("");
		parent.menuTxt4.setVisibility(View.VISIBLE);
		parent.menuTxt4.setText("");
			
		parent.menuTxt1b.setVisibility(View.VISIBLE);
		parent.menuTxt1b.setText("");
		parent.menuTxt2b.setVisibility(View.VISIBLE);
		parent.menuTxt2b.setText("");
		parent.menuTxt3b.setVisibility(View.VISIBLE);
		parent.menuTxt3b.setText("");
		parent.menuTxt4b.setVisibility(View.VISIBLE);
		parent.menuTxt4b.setText("");
		
		// The creature views are hidden while the list covers the screen; gestionAnimation shows
		// them again after a choice.
		parent.bestiole.setVisibility(View.INVISIBLE);
		if(parent.enfant == 1)
		{
			parent.bestiole2.setVisibility(View.INVISIBLE);
		}
		
		parent.menuImg1.setVisibility(View.INVISIBLE);
		parent.menuImg2.setVisibility(View.INVISIBLE);
		parent.menuImg3.setVisibility(View.INVISIBLE);
		parent.menuImg4.setVisibility(View.INVISIBLE);
		
		parent.menuProg1.setVisibility(View.INVISIBLE);
		parent.menuProg2.setVisibility(View.INVISIBLE);
		parent.menuProg3.setVisibility(View.INVISIBLE);
		parent.menuProg4.setVisibility(View.INVISIBLE);

		int id1, id2, id3, id4;
		Objet ob1 = null;
		Objet ob2 = null;
		Objet ob3 = null;
		Objet ob4 = null;	
		
		int tempPrix = 0;
		String tempAff = "";
		
		// Page p covers list indices (p-1)*4 to (p-1)*4+3, so page 2 shows elements 4, 5, 6 and 7.
		id1 = (pageMenu-1)*4;
		// An index past the end of the list, a page of 0 or less, or a null list throws, and the
		// catch leaves the object null, so missing items leave their slot blank; for example, a
		// page-2 request on a 6-item list fills only the first two slots.
		try
		{
			ob1 = aff.get(id1);							
		}
		catch(Exception e){}
		
		id2 = (pageMenu-1)*4+1;
		try
		{
			ob2 = aff.get(id2);							
		}
		catch(Exception e){}		
		
		id3 = (pageMenu-1)*4+2;
		try
		{
			ob3 = aff.get(id3);							
		}
		catch(Exception e){}		
		
		id4 = (pageMenu-1)*4+3;
		try
		{
			ob4 = aff.get(id4);							
		}
		catch(Exception e){}
		
		
		if(ob1 != null)
		{
			// Each filled slot shows the name followed by the text from Objet.getInfos.
			parent.menuTxt1.setText(ob1.getName()+" "+Objet.getInfos(ob1));	
			tempPrix = ob1.getPrix();
			// An item with stock shows its count instead of a price; with no stock the price
			// reads, for example, 5 as " 5 pièces", 1 as " 1 pièce", 0 as " Gratuit", and any
			// negative price as a single space.
			if(ob1.getQuantite() == 0)
			{
				if(tempPrix > 1)
				{
					tempAff =  " "+ob1.getPrix()+" pièces";	
				}
				else if(tempPrix == 1)
				{
					tempAff =  " "+ob1.getPrix()+" pièce";	
				}
				else if(tempPrix == 0)
				{
					tempAff =  " Gratuit";						
				}		
				else
				{
					tempAff =  " ";							
				}				
			}
			else
			{
				tempAff =  ob1.getQuantite()+" en stock";				
			}
			parent.menuTxt1b.setText(tempAff);
			// Slot 1 sets its picture directly, while slots 2 to 4 go through
			// PictureManager.changeImageRessource.
			parent.menuImg1.setImageResource(ob1.getImage());
			parent.menuImg1.setVisibility(View.VISIBLE);				
		}
		
		if(ob2 != null)
		{
			parent.menuTxt2.setText(ob2.getName()+" "+Objet.getInfos(ob2));	
			tempPrix = ob2.getPrix();
			if(ob2.getQuantite() == 0)
			{
				if(tempPrix > 1)
				{
					tempAff =  " "+ob2.getPrix()+" pièces";	
				}
				else if(tempPrix == 1)
				{
					tempAff =  " "+ob2.getPrix()+" pièce";	
				}
				else if(tempPrix == 0)
				{
					tempAff =  " Gratuit";						
				}		
				else
				{
					tempAff =  " ";							
				}				
			}
			else
			{
				tempAff =  ob2.getQuantite()+" en stock";				
			}
			parent.menuTxt2b.setText(tempAff);			
			PictureManager.changeImageRessource(parent.menuImg2,ob2.getImage());
			parent.menuImg2.setVisibility(View.VISIBLE);
		}
		
		if(ob3 != null)
		{
			parent.menuTxt3.setText(ob3.getName()+" "+Objet.getInfos(ob3));	
			tempPrix = ob3.getPrix();
			if(ob3.getQuantite() == 0)
			{
				if(tempPrix > 1)
				{
					tempAff =  " "+ob3.getPrix()+" pièces";	
				}
				else if(tempPrix == 1)
				{
					tempAff =  " "+ob3.getPrix()+" pièce";	
				}
				else if(tempPrix == 0)
				{
					tempAff =  " Gratuit";						
				}		
				else
				{
					tempAff =  " ";							
				}				
			}
			else
			{
				tempAff =  ob3.getQuantite()+" en stock";				
			}
			parent.menuTxt3b.setText(tempAff);
			PictureManager.changeImageRessource(parent.menuImg3, ob3.getImage());
			parent.menuImg3.setVisibility(View.VISIBLE);
		}
		
		if(ob4 != null)
		{
			parent.menuTxt4.setText(ob4.getName()+" "+Objet.getInfos(ob4));	
			tempPrix = ob4.getPrix();
			if(ob4.getQuantite() == 0)
			{
				if(tempPrix > 1)
				{
					tempAff =  " "+ob4.getPrix()+" pièces";	
				}
				else if(tempPrix == 1)
				{
					tempAff =  " "+ob4.getPrix()+" pièce";	
				}
				else if(tempPrix == 0)
				{
					tempAff =  " Gratuit";						
				}		
				else
				{
					tempAff =  " ";							
				}				
			}
			else
			{
				tempAff =  ob4.getQuantite()+" en stock";				
			}
			parent.menuTxt4b.setText(tempAff);
			PictureManager.changeImageRessource(parent.menuImg4,ob4.getImage());
			parent.menuImg4.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Hides and clears the four main text rows, images 2 to 4 and all progress bars; the "b" text
	 * rows and menuImg1 keep their state.
	 */
	public static void preparerMenu()
	{
		MainActivity parent = Liens.parent;
		parent.menuTxt1.setVisibility(View.INVISIBLE);
		parent.menuTxt1.setText("");
		parent.menuTxt2.setVisibility(View.INVISIBLE);
		parent.menuTxt2.setText("");
		parent.menuTxt3.setVisibility(View.INVISIBLE);
		parent.menuTxt3.setText("");
		parent.menuTxt4.setVisibility(View.INVISIBLE);
		parent.menuTxt4.setText("");
			
		parent.menuImg2.setVisibility(View.INVISIBLE);
		parent.menuImg3.setVisibility(View.INVISIBLE);
		parent.menuImg4.setVisibility(View.INVISIBLE);
		
		parent.menuProg1.setVisibility(View.INVISIBLE);
		parent.menuProg2.setVisibility(View.INVISIBLE);
		parent.menuProg3.setVisibility(View.INVISIBLE);
		parent.menuProg4.setVisibility(View.INVISIBLE);
	}

	/**
	 * Turns a slot pick on the current page into an action: item menus 1, 2 and 10 pass a 1-based
	 * position in their list to gestionAnimation, and menu 6 starts a card game or a
	 * rock-paper-scissors game; other menus ignore the pick.
	 */
	public static void gestionMenu(int menuCourant, int pageMenu, int idSel)
	{
		MainActivity parent = Liens.parent;
		switch(menuCourant)
		{
			case 1:
				//Préparation au lancement de l'animation
				gestionAnimation(parent.listeMenu1, ((pageMenu-1)*4)+idSel);	
			break;
			case 2:
				gestionAnimation(parent.listeMenu2, ((pageMenu-1)*4)+idSel);		
			break;
			case 6:
				if(idSel == 1)
				{
					Liens.parent.startActivity(new Intent(Liens.parent,Blackjack.class));
				}
				else if(idSel == 2)
				{
					Liens.parent.startActivity(new Intent(Liens.parent,PierreFeuilleCiseau.class));
				}
			break;
			case 10:
				gestionAnimation(parent.listeMenu10, ((pageMenu-1)*4)+idSel);	
			break;	
		}
	}
	/**
	 * Sets the bottom buttons and the study picture from inMenu and the current action; the three
	 * checks are independent, and each state of inMenu and action matches at most one of them.
	 */
	public static void gererBoutons()
	{
		MainActivity parent = Liens.parent;
		// Outside a menu with no action or while sleeping, all four buttons and the skill picture
		// are hidden.
		if(parent.inMenu == false && (parent.action == ActionManager.ACTION_AUCUNE || parent.action == ActionManager.ACTION_DORMIR))
		{
			parent.bouton1.setVisibility(View.INVISIBLE);
			parent.boutonPrec.setVisibility(View.INVISIBLE);
			parent.bouton2.setVisibility(View.INVISIBLE);
			parent.bouton3.setVisibility(View.INVISIBLE);
			parent.etude.setImageResource(R.drawable.voidy);
			parent.menuImg3.setVisibility(View.INVISIBLE);
		}
		// Actions whose code is above ACTION_DORMIR are treated as skill actions: their picture
		// comes from ActionManager.getCompetence and fills menuImg3 while the other three images
		// are blanked.
		if(parent.inMenu == false && parent.action > ActionManager.ACTION_DORMIR)
		{
			parent.bouton1.setVisibility(View.INVISIBLE);
			parent.boutonPrec.setVisibility(View.INVISIBLE);
			parent.bouton2.setVisibility(View.INVISIBLE);
			// bouton3 gets its picture here but stays hidden; the in-menu branch later swaps it
			// for another picture and shows it.
			parent.bouton3.setImageResource(R.drawable.boutton6);
			parent.bouton3.setVisibility(View.INVISIBLE);
			parent.etude.setImageResource(R.drawable.menucom2);
			
			parent.menuImg3.setVisibility(View.VISIBLE);
			parent.menuImg3.setImageResource(ActionManager.getCompetence(parent.action).getImage());	
			parent.menuImg1.setImageResource(R.drawable.voidy);
			parent.menuImg2.setImageResource(R.drawable.voidy);
			parent.menuImg4.setImageResource(R.drawable.voidy);
		}
		// Inside a menu, bouton3 is shown and bouton2 is left unchanged.
		if(parent.inMenu)
		{
			parent.bouton1.setVisibility(View.INVISIBLE);
			parent.boutonPrec.setVisibility(View.INVISIBLE);
			parent.bouton3.setImageResource(R.drawable.boutton5);
			parent.bouton3.setVisibility(View.VISIBLE);
			parent.menuImg3.setVisibility(View.INVISIBLE);
		}		
	}
	/**
	 * Finds the idSel-th object (counting from 1), and if no action is running and it can be
	 * afforded, starts it, charges for it and returns the screen to its normal view.
	 */
	public static void gestionAnimation(Vector<Objet> lesOb, int idSel)
	{
		MainActivity parent = Liens.parent;
		int i;
		
		Objet conso = null;
		i = 1;
		// An idSel below 1 or beyond the list size matches no element, so conso stays null and
		// nothing happens.
		for(Objet unO : lesOb)
		{
			if(i == idSel)
			{
				conso = unO;
				break;
			}
			i++;
		}
		// A pick made while another action runs is ignored without any message.
		if(conso != null && parent.action == ActionManager.ACTION_AUCUNE)
		{
			// An item in stock is always allowed; otherwise money must cover the price, so with 3
			// coins a 5-coin item is refused and a 3-coin item is accepted.
			if(parent.argent >= conso.getPrix() || conso.getQuantite() > 0)
			{
				//Possible
				if(conso.getIdCompetence() > 0)
				{
					// Skill ids 1 to 4 become the four reading actions; an id above 4 leaves the
					// action unchanged but still saves it and charges for the item.
					if(conso.getIdCompetence() == 1)
					{
						parent.action = ActionManager.ACTION_LIRE_SCIENCE;
					}
					if(conso.getIdCompetence() == 2)
					{
						parent.action = ActionManager.ACTION_LIRE_LOGIQUE;
					}
					if(conso.getIdCompetence() == 3)
					{
						parent.action = ActionManager.ACTION_LIRE_PHYSIQUE;
					}
					if(conso.getIdCompetence() == 4)
					{
						parent.action = ActionManager.ACTION_LIRE_MUSIQUE;
					}
					//On lance l'action voulue
					BaseManager.updParam("action", ""+parent.action);
					parent.menuImg3.setImageResource(R.drawable.livre);
				}
				else
				{
					parent.animation = new Animation(conso);					
				}
				
				// Stock is used before money: with one or more in stock the count drops by one and
				// no money is taken; with none the price is subtracted and the new total saved.
				if(conso.getQuantite() == 0)
				{
					parent.argent -= conso.getPrix();
					BaseManager.updParam("argent", ""+parent.argent);					
				}
				else
				{
					conso.setQuantite(conso.getQuantite() - 1);
				}
				
				// Menu 0 clears every slot; it also makes contenuMenu visible, which the line
				// after next hides, and the second call below makes it visible again, empty.
				MenuManager.chargerMenu(0,0);
				PictureManager.changeImageRessource(parent.bouton2, R.drawable.boutton4);
				parent.contenuMenu.setVisibility(View.INVISIBLE);
				parent.bestiole.setVisibility(View.VISIBLE);	
				if(parent.enfant == 1)
				{
					parent.bestiole2.setVisibility(View.VISIBLE);					
				}							
				MenuManager.chargerMenu(0,0);	
				parent.afficherExcrement(parent.nbCrotte);	
				// inMenu is cleared before gererBoutons runs at the end, so the buttons take their
				// outside-menu state for the action now running.
				parent.inMenu = false;
				// getFond is called again here, so ages above 0 with races 1, 2, 3 or 5 get a new
				// random background different from the last one.
				parent.content.setBackgroundResource(MenuManager.getFond(parent.ageTama, parent.race, parent.nuit));	
				MenuManager.preparerMenu();	
				gererBoutons();				
			}
			else
			{
				//Impossible
				parent.message("Erreur: Ce produit coûte "+conso.getPrix()+" et vous n'avez que "+parent.argent);
			}
		}
	}
}
