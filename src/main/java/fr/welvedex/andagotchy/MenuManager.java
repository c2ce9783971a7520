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
	 * -1 lets the first draw be accepted. The value is shared by every race, and race 4 never
	 * updates it.
	 */
	public static int lastFond = -1;
	public static int Yact = 450;
	
	public static void openMenu(int numMenu)
	{
		MainActivity melody = Liens.parent;

		switch(numMenu)
		{
			case 1:
				Intent i = new Intent(Liens.parent,Selection_Objet.class);
				Liens.parent.startActivity(i);
			break;
			case 2:
				Intent i2 = new Intent(Liens.parent,Selection_Objet.class);
				Liens.parent.startActivity(i2);
			break;
			case 3:
				// Starting this animation needs the main screen, no running animation and no
				// action. Passing page 0 makes list menus show empty slots.
				if(melody.inMenu == false && melody.animation == null && melody.action == 0)
				{
					melody.animation = new Animation(melody.medoc);
					MenuManager.chargerMenu(melody.menuCourant, 0);
				}
			break;
			case 4:
				if(melody.animation == null && melody.action == 0 && melody.inMenu == false)
				{
					melody.animation = new Animation(melody.savon);
					MenuManager.chargerMenu(melody.menuCourant, 0);
				}
			break;
			case 5:
				// Unlike cases 3 and 4, this case only checks that no animation is running.
				if(melody.animation == null)
				{
					melody.animation = new Animation(melody.poubelle);
					MenuManager.chargerMenu(melody.menuCourant, 0);
				}
			break;
			case 6:
				Intent i3 = new Intent(Liens.parent,Jeu.class);
				Liens.parent.startActivity(i3);
			break;
			case 7:
				//Bascule entre le mode jour et le mode nuit
				if(melody.nuit == true && melody.inMenu == false)
				{
					melody.nuit = false;
					melody.updNuit(melody.nuit);
					BaseManager.updParam("nuit","false");					
				}
				else if(melody.nuit == false && melody.inMenu == false)
				{
					melody.nuit = true;
					melody.updNuit(melody.nuit);
					BaseManager.updParam("nuit","true");										
				}
			break;
			case 8:
				Intent i4 = new Intent(Liens.parent,View_Variable.class);
				Liens.parent.startActivity(i4);
			break;
			case 9:
				// Age is counted in days, and at least 5 is required.
				if(melody.ageTama >= 5)
				{
					Intent i5 = new Intent(Liens.parent,Reproduction.class);
					Liens.parent.startActivity(i5);
				}
				else
				{
					melody.message("Vous êtes trop jeune pour avoir une descendance ! Attendez vos 5 jours.");
				}
			break;
			case 10:
				Intent i6 = new Intent(Liens.parent,Inventaire.class);
				Liens.parent.startActivity(i6);
			break;
			case 11:
				Intent i7 = new Intent(Liens.parent,Competence.class);
				Liens.parent.startActivity(i7);
			break;
			case 12:
				Intent i8 = new Intent(Liens.parent,Commerce.class);
				Liens.parent.startActivity(i8);
			break;
			case 13:
				Intent i9 = new Intent(Liens.parent,Classement.class);
				Liens.parent.startActivity(i9);
			break;
			case 14:
				Intent i10 = new Intent(Liens.parent,Jardin.class);
				Liens.parent.startActivity(i10);
			break;
			case 15:
				Intent i11 = new Intent(Liens.parent,Options.class);
				Liens.parent.startActivity(i11);
			break;
			case 16:
				Intent i12 = new Intent(Liens.parent,Statistique.class);
				Liens.parent.startActivity(i12);
			break;
			default:
				melody.message("Erreur de chargement du menu.");
			break;
		}
	}
	
	public static void chargerMenu(int menuCourant, int pageMenu)
	{
		MainActivity melody = Liens.parent;
		// Buttons are updated before the content, whatever the menu number. Menu numbers with no
		// case below change only the buttons.
		gererBoutons();
		switch(menuCourant)
		{
			case 0:
				melody.menuTxt1.setVisibility(View.INVISIBLE);
				melody.menuTxt1.setText("");
				melody.menuTxt2.setVisibility(View.INVISIBLE);
				melody.menuTxt2.setText("");
				melody.menuTxt3.setVisibility(View.INVISIBLE);
				melody.menuTxt3.setText("");
				melody.menuTxt4.setVisibility(View.INVISIBLE);
				melody.menuTxt4.setText("");
					
				melody.menuTxt1b.setVisibility(View.INVISIBLE);
				melody.menuTxt1b.setText("");
				melody.menuTxt2b.setVisibility(View.INVISIBLE);
				melody.menuTxt2b.setText("");
				melody.menuTxt3b.setVisibility(View.INVISIBLE);
				melody.menuTxt3b.setText("");
				melody.menuTxt4b.setVisibility(View.INVISIBLE);
				melody.menuTxt4b.setText("");
				
				melody.menuImg1.setVisibility(View.INVISIBLE);
				melody.menuImg2.setVisibility(View.INVISIBLE);
				melody.menuImg3.setVisibility(View.INVISIBLE);
				melody.menuImg4.setVisibility(View.INVISIBLE);
				
				melody.menuProg1.setVisibility(View.INVISIBLE);
				melody.menuProg2.setVisibility(View.INVISIBLE);
				melody.menuProg3.setVisibility(View.INVISIBLE);
				melody.menuProg4.setVisibility(View.INVISIBLE);
				
				melody.contenuMenu.setVisibility(View.VISIBLE);
			break;
			case 1:
				afficherMenu(pageMenu, melody.listeMenu1);
			break;
			case 2:
				afficherMenu(pageMenu, melody.listeMenu2);
			break;
			case 3:
				melody.menuTxt1.setVisibility(View.INVISIBLE);
				melody.menuTxt1.setText("");
				melody.menuTxt2.setVisibility(View.INVISIBLE);
				melody.menuTxt2.setText("");
				melody.menuTxt3.setVisibility(View.INVISIBLE);
				melody.menuTxt3.setText("");
				melody.menuTxt4.setVisibility(View.INVISIBLE);
				melody.menuTxt4.setText("");
					
				melody.menuTxt1b.setVisibility(View.INVISIBLE);
				melody.menuTxt1b.setText("");
				melody.menuTxt2b.setVisibility(View.INVISIBLE);
				melody.menuTxt2b.setText("");
				melody.menuTxt3b.setVisibility(View.INVISIBLE);
				melody.menuTxt3b.setText("");
				melody.menuTxt4b.setVisibility(View.INVISIBLE);
				melody.menuTxt4b.setText("");
				
				// Unlike case 0, menuImg1 and contenuMenu are left as they are.
				melody.menuImg2.setVisibility(View.INVISIBLE);
				melody.menuImg3.setVisibility(View.INVISIBLE);
				melody.menuImg4.setVisibility(View.INVISIBLE);
				
				melody.menuProg1.setVisibility(View.INVISIBLE);
				melody.menuProg2.setVisibility(View.INVISIBLE);
				melody.menuProg3.setVisibility(View.INVISIBLE);
				melody.menuProg4.setVisibility(View.INVISIBLE);
			break;
			case 4:
				melody.menuTxt1.setVisibility(View.INVISIBLE);
				melody.menuTxt1.setText("");
				melody.menuTxt2.setVisibility(View.INVISIBLE);
				melody.menuTxt2.setText("");
				melody.menuTxt3.setVisibility(View.INVISIBLE);
				melody.menuTxt3.setText("");
				melody.menuTxt4.setVisibility(View.INVISIBLE);
				melody.menuTxt4.setText("");
					
				melody.menuTxt1b.setVisibility(View.INVISIBLE);
				melody.menuTxt1b.setText("");
				melody.menuTxt2b.setVisibility(View.INVISIBLE);
				melody.menuTxt2b.setText("");
				melody.menuTxt3b.setVisibility(View.INVISIBLE);
				melody.menuTxt3b.setText("");
				melody.menuTxt4b.setVisibility(View.INVISIBLE);
				melody.menuTxt4b.setText("");
				
				melody.menuImg2.setVisibility(View.INVISIBLE);
				melody.menuImg3.setVisibility(View.INVISIBLE);
				melody.menuImg4.setVisibility(View.INVISIBLE);
				
				melody.menuProg1.setVisibility(View.INVISIBLE);
				melody.menuProg2.setVisibility(View.INVISIBLE);
				melody.menuProg3.setVisibility(View.INVISIBLE);
				melody.menuProg4.setVisibility(View.INVISIBLE);
			break;
			case 5:

				melody.menuTxt1.setVisibility(View.INVISIBLE);
				melody.menuTxt1.setText("");
				melody.menuTxt2.setVisibility(View.INVISIBLE);
				melody.menuTxt2.setText("");
				melody.menuTxt3.setVisibility(View.INVISIBLE);
				melody.menuTxt3.setText("");
				melody.menuTxt4.setVisibility(View.INVISIBLE);
				melody.menuTxt4.setText("");
					
				melody.menuTxt1b.setVisibility(View.INVISIBLE);
				melody.menuTxt1b.setText("");
				melody.menuTxt2b.setVisibility(View.INVISIBLE);
				melody.menuTxt2b.setText("");
				melody.menuTxt3b.setVisibility(View.INVISIBLE);
				melody.menuTxt3b.setText("");
				melody.menuTxt4b.setVisibility(View.INVISIBLE);
				melody.menuTxt4b.setText("");
				
				melody.menuImg2.setVisibility(View.INVISIBLE);
				melody.menuImg3.setVisibility(View.INVISIBLE);
				melody.menuImg4.setVisibility(View.INVISIBLE);
				
				melody.menuProg1.setVisibility(View.INVISIBLE);
				melody.menuProg2.setVisibility(View.INVISIBLE);
				melody.menuProg3.setVisibility(View.INVISIBLE);
				melody.menuProg4.setVisibility(View.INVISIBLE);
			break;
			case 6:
				afficherMenu(pageMenu, melody.listeMenu6);
			break;
			case 8:
				if(pageMenu == 1)
				{
					melody.afficherExcrement(0);
					melody.menuTxt1.setText("Faim        ");
					melody.menuTxt2.setText("Soif          ");
					melody.menuTxt3.setText("Sommeil  ");
					melody.menuTxt4.setText("Hygiène   ");
					melody.contenuMenu.setVisibility(View.VISIBLE);
					melody.menuTxt1.setVisibility(View.VISIBLE);
					melody.menuTxt2.setVisibility(View.VISIBLE);
					melody.menuTxt3.setVisibility(View.VISIBLE);
					melody.menuTxt4.setVisibility(View.VISIBLE);	

					melody.bestiole.setVisibility(View.INVISIBLE);
					if(melody.enfant == 1)
					{
						melody.bestiole2.setVisibility(View.INVISIBLE);
					}
										
					melody.menuImg1.setVisibility(View.VISIBLE);					
					// parseInt throws NumberFormatException if the stored value is not a whole
					// number.
					Variable.affVariable(melody.menuImg1,Integer.parseInt(melody.local.selectionner("faim").getValeur()));
					melody.menuImg2.setVisibility(View.VISIBLE);
					Variable.affVariable(melody.menuImg2,Integer.parseInt(melody.local.selectionner("soif").getValeur()));
					melody.menuImg3.setVisibility(View.VISIBLE);				
					Variable.affVariable(melody.menuImg3,Integer.parseInt(melody.local.selectionner("sommeil").getValeur()));
					melody.menuImg4.setVisibility(View.VISIBLE);		
					Variable.affVariable(melody.menuImg4,Integer.parseInt(melody.local.selectionner("hygiene").getValeur()));

					melody.menuProg1.setVisibility(View.INVISIBLE);
					melody.menuProg2.setVisibility(View.INVISIBLE);
					melody.menuProg3.setVisibility(View.INVISIBLE);
					melody.menuProg4.setVisibility(View.INVISIBLE);
				}
				else if(pageMenu == 2)
				{
					melody.menuImg1.setVisibility(View.INVISIBLE);
					melody.menuImg2.setVisibility(View.INVISIBLE);
					melody.menuImg3.setVisibility(View.INVISIBLE);
					melody.menuImg4.setVisibility(View.INVISIBLE);
					
					melody.menuTxt1.setText("Nom: "+melody.nom);
					// The singular is used only for exactly 1; 0 gets the plural.
					if(melody.ageTama == 1)
					{
						melody.menuTxt2.setText("Age: "+melody.ageTama+" jour");						
					}
					else
					{
						melody.menuTxt2.setText("Age: "+melody.ageTama+" jours");
					}
					melody.menuTxt3.setText("Action en cours: "+ActionManager.labelAction(melody.action));
					if(melody.argent == 1)
					{
						melody.menuTxt4.setText("Argent: "+melody.argent+" pièce");	
					}
					else
					{
						melody.menuTxt4.setText("Argent: "+melody.argent+" pièces");						
					}

				}
				else if(pageMenu == 3)
				{
					melody.menuTxt1.setText("Poids: "+melody.poids+" grammes");
					melody.menuTxt2.setText("Score: "+melody.getScore());
					// Clears the rows that page 2 filled.
					melody.menuTxt3.setText("");
					melody.menuTxt4.setText("");							
				}
			break;
			case 10:
				afficherMenu(pageMenu, melody.listeMenu10);
			break;
			case 11:
				if(pageMenu == 1)
				{
					melody.afficherExcrement(0);
					melody.menuTxt1.setText("Intelligence    ");
					melody.menuTxt2.setText("Logique           ");
					melody.menuTxt3.setText("Physique        ");
					melody.menuTxt4.setText("Musique         ");
					melody.contenuMenu.setVisibility(View.VISIBLE);
					melody.menuTxt1.setVisibility(View.VISIBLE);
					melody.menuTxt2.setVisibility(View.VISIBLE);
					melody.menuTxt3.setVisibility(View.VISIBLE);
					melody.menuTxt4.setVisibility(View.VISIBLE);	

					melody.bestiole.setVisibility(View.INVISIBLE);
					if(melody.enfant == 1)
					{
						melody.bestiole2.setVisibility(View.INVISIBLE);
					}
										
					melody.menuImg1.setVisibility(View.VISIBLE);					
					Variable.affVariable(melody.menuImg1,Integer.parseInt(melody.local.selectionner("intelligence").getValeur()),1);
					melody.menuImg2.setVisibility(View.VISIBLE);
					Variable.affVariable(melody.menuImg2,Integer.parseInt(melody.local.selectionner("logique").getValeur()),1);
					melody.menuImg3.setVisibility(View.VISIBLE);				
					Variable.affVariable(melody.menuImg3,Integer.parseInt(melody.local.selectionner("physique").getValeur()),1);
					melody.menuImg4.setVisibility(View.VISIBLE);		
					Variable.affVariable(melody.menuImg4,Integer.parseInt(melody.local.selectionner("musique").getValeur()),1);

					melody.menuProg1.setVisibility(View.INVISIBLE);
					melody.menuProg2.setVisibility(View.INVISIBLE);
					melody.menuProg3.setVisibility(View.INVISIBLE);
					melody.menuProg4.setVisibility(View.INVISIBLE);
				}
				else
				{
					melody.menuImg1.setVisibility(View.INVISIBLE);
					melody.menuImg2.setVisibility(View.INVISIBLE);
					melody.menuImg3.setVisibility(View.INVISIBLE);
					melody.menuImg4.setVisibility(View.INVISIBLE);
				}
			break;
		}
	}
	public static int getFond(int age, int race, boolean nuit)
	{
		int fond = 0;
		// Age 0 uses the same two backgrounds for every race. An unknown race or a negative age
		// returns 0.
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
					// Draws again until the value differs from the previous background, so the
					// background always changes. The loop needs nbAlea(1, limite) to be able to
					// return a value other than lastFond, or it never ends.
					do
					{
						limite = 3;
						rand = Liens.parent.nbAlea(1, limite);	
					}
					while(rand == MenuManager.lastFond);
					MenuManager.lastFond = rand;
					
					if(nuit)
					{
						// For example, night with rand 2 gives "fondnuit1o2". Races 1 and 2 both
						// use the images numbered 1.
						fond = PictureManager.getIdPicture("fondnuit"+""+1+"o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour"+""+1+"o"+rand);
					}
				break;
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
						fond = PictureManager.getIdPicture("fondnuit"+""+1+"o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour"+""+1+"o"+rand);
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
						// For example, day with rand 3 gives "fondjour3o3".
						fond = PictureManager.getIdPicture("fondnuit"+""+3+"o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour"+""+3+"o"+rand);
					}
				break;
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
						fond = PictureManager.getIdPicture("fondnuit"+""+5+"o"+rand);
					}						
					else
					{
						fond = PictureManager.getIdPicture("fondjour"+""+5+"o"+rand);
					}
				break;
			}	
		}
		return fond;
	}
	/**
	 * Shows up to four objects of aff for pageMenu, resetting every row first so rows from the
	 * previous page never remain.
	 */
	public static void afficherMenu(int pageMenu, Vector<Objet> aff)
	{
		MainActivity melody = Liens.parent;
		
		melody.afficherExcrement(0);
		melody.contenuMenu.setVisibility(View.VISIBLE);
		melody.menuTxt1.setVisibility(View.VISIBLE);
		melody.menuTxt1.setText("");
		melody.menuTxt2.setVisibility(View.VISIBLE);
		melody.menuTxt2.setText("");
		melody.menuTxt3.setVisibility(View.VISIBLE);
		melody.menuTxt3.setText("");
		melody.menuTxt4.setVisibility(View.VISIBLE);
		melody.menuTxt4.setText("");
			
		melody.menuTxt1b.setVisibility(View.VISIBLE);
		melody.menuTxt1b.setText("");
		melody.menuTxt2b.setVisibility(View.VISIBLE);
		melody.menuTxt2b.setText("");
		melody.menuTxt3b.setVisibility(View.VISIBLE);
		melody.menuTxt3b.setText("");
		melody.menuTxt4b.setVisibility(View.VISIBLE);
		melody.menuTxt4b.setText("");
		
		// The creature is hidden while the list covers the screen. bestiole2 is touched only when
		// enfant is 1.
		melody.bestiole.setVisibility(View.INVISIBLE);
		if(melody.enfant == 1)
		{
			melody.bestiole2.setVisibility(View.INVISIBLE);
		}
		
		melody.menuImg1.setVisibility(View.INVISIBLE);
		melody.menuImg2.setVisibility(View.INVISIBLE);
		melody.menuImg3.setVisibility(View.INVISIBLE);
		melody.menuImg4.setVisibility(View.INVISIBLE);
		
		melody.menuProg1.setVisibility(View.INVISIBLE);
		melody.menuProg2.setVisibility(View.INVISIBLE);
		melody.menuProg3.setVisibility(View.INVISIBLE);
		melody.menuProg4.setVisibility(View.INVISIBLE);

		int id1, id2, id3, id4;
		Objet ob1 = null;
		Objet ob2 = null;
		Objet ob3 = null;
		Objet ob4 = null;	
		
		int tempPrix = 0;
		String tempAff = "";
		
		// Each page shows four elements: page p covers indices (p-1)*4 to (p-1)*4+3, so page 2
		// covers 4 to 7. An index past the end or below zero throws, the catch leaves that slot
		// null, and the slot stays empty. Page 0 therefore shows four empty rows.
		id1 = (pageMenu-1)*4;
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
			melody.menuTxt1.setText(ob1.getName()+" "+Objet.getInfos(ob1));	
			tempPrix = ob1.getPrix();
			// A stock above 0 replaces the price with the stock count. Prices above 1 use the
			// plural, 1 the singular, 0 shows "Gratuit" and a negative price shows a blank.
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
			melody.menuTxt1b.setText(tempAff);
			melody.menuImg1.setImageResource(ob1.getImage());
			melody.menuImg1.setVisibility(View.VISIBLE);				
		}
		
		if(ob2 != null)
		{
			melody.menuTxt2.setText(ob2.getName()+" "+Objet.getInfos(ob2));	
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
			melody.menuTxt2b.setText(tempAff);			
			PictureManager.changeImageRessource(melody.menuImg2,ob2.getImage());
			melody.menuImg2.setVisibility(View.VISIBLE);
		}
		
		if(ob3 != null)
		{
			melody.menuTxt3.setText(ob3.getName()+" "+Objet.getInfos(ob3));	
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
			melody.menuTxt3b.setText(tempAff);
			PictureManager.changeImageRessource(melody.menuImg3, ob3.getImage());
			melody.menuImg3.setVisibility(View.VISIBLE);
		}
		
		if(ob4 != null)
		{
			melody.menuTxt4.setText(ob4.getName()+" "+Objet.getInfos(ob4));	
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
			melody.menuTxt4b.setText(tempAff);
			PictureManager.changeImageRessource(melody.menuImg4,ob4.getImage());
			melody.menuImg4.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Hides the four text rows and images 2 to 4. menuImg1 and the second text column are not
	 * touched.
	 */
	public static void preparerMenu()
	{
		MainActivity melody = Liens.parent;
		melody.menuTxt1.setVisibility(View.INVISIBLE);
		melody.menuTxt1.setText("");
		melody.menuTxt2.setVisibility(View.INVISIBLE);
		melody.menuTxt2.setText("");
		melody.menuTxt3.setVisibility(View.INVISIBLE);
		melody.menuTxt3.setText("");
		melody.menuTxt4.setVisibility(View.INVISIBLE);
		melody.menuTxt4.setText("");
			
		melody.menuImg2.setVisibility(View.INVISIBLE);
		melody.menuImg3.setVisibility(View.INVISIBLE);
		melody.menuImg4.setVisibility(View.INVISIBLE);
		
		melody.menuProg1.setVisibility(View.INVISIBLE);
		melody.menuProg2.setVisibility(View.INVISIBLE);
		melody.menuProg3.setVisibility(View.INVISIBLE);
		melody.menuProg4.setVisibility(View.INVISIBLE);
	}

	public static void gestionMenu(int menuCourant, int pageMenu, int idSel)
	{
		MainActivity melody = Liens.parent;
		switch(menuCourant)
		{
			case 1:
				//Préparation au lancement de l'animation
				gestionAnimation(melody.listeMenu1, ((pageMenu-1)*4)+idSel);	
			break;
			case 2:
				gestionAnimation(melody.listeMenu2, ((pageMenu-1)*4)+idSel);		
			break;
			case 6:
				// The games do not depend on the page; only slots 1 and 2 do anything.
				if(idSel == 1)
				{
					Intent i = new Intent(Liens.parent,Blackjack.class);
					Liens.parent.startActivity(i);					
				}
				else if(idSel == 2)
				{
					Intent ii = new Intent(Liens.parent,PierreFeuilleCiseau.class);
					Liens.parent.startActivity(ii);						
				}
			break;
			case 10:
				gestionAnimation(melody.listeMenu10, ((pageMenu-1)*4)+idSel);	
			break;	
		}
	}
	public static void gererBoutons()
	{
		MainActivity melody = Liens.parent;
		// Two states on the main screen: action 0 or 1 hides the buttons, and an action above 1
		// shows the image of the running competence in menuImg3.
		if(melody.inMenu == false && (melody.action == 0 || melody.action == 1))
		{
			melody.bouton1.setVisibility(View.INVISIBLE);
			melody.boutonPrec.setVisibility(View.INVISIBLE);
			melody.bouton2.setVisibility(View.INVISIBLE);
			melody.bouton3.setVisibility(View.INVISIBLE);
			melody.etude.setImageResource(R.drawable.voidy);
			melody.menuImg3.setVisibility(View.INVISIBLE);
		}
		if(melody.inMenu == false && melody.action > 1)
		{
			melody.bouton1.setVisibility(View.INVISIBLE);
			melody.boutonPrec.setVisibility(View.INVISIBLE);
			melody.bouton2.setVisibility(View.INVISIBLE);
			melody.bouton3.setImageResource(R.drawable.boutton6);
			melody.bouton3.setVisibility(View.INVISIBLE);
			melody.etude.setImageResource(R.drawable.menucom2);
			
			melody.menuImg3.setVisibility(View.VISIBLE);
			melody.menuImg3.setImageResource(ActionManager.getCompetence(melody.action).getImage());	
			melody.menuImg1.setImageResource(R.drawable.voidy);
			melody.menuImg2.setImageResource(R.drawable.voidy);
			melody.menuImg4.setImageResource(R.drawable.voidy);
		}
		// In a menu, bouton3 is shown and menuImg3 is hidden, so menuImg3 cannot be used here as a
		// list image.
		if(melody.inMenu)
		{
			melody.bouton1.setVisibility(View.INVISIBLE);
			melody.boutonPrec.setVisibility(View.INVISIBLE);
			melody.bouton3.setImageResource(R.drawable.boutton5);
			melody.bouton3.setVisibility(View.VISIBLE);
			melody.menuImg3.setVisibility(View.INVISIBLE);
		}		
	}
	/**
	 * Picks the idSel-th element counting from 1, so idSel 0, a negative value or one past the end
	 * leaves conso null and nothing happens. Nothing is bought while another action is running,
	 * because action must be 0.
	 */
	public static void gestionAnimation(Vector<Objet> lesOb, int idSel)
	{
		MainActivity melody = Liens.parent;
		int i;
		
		Objet conso = null;
		i = 1;
		for(Objet unO : lesOb)
		{
			if(i == idSel)
			{
				conso = unO;
				break;
			}
			i++;
		}
		if(conso != null && melody.action == 0)
		{
			// Stock counts even with no money. Only when the stock is empty does the price get
			// compared with argent.
			if(melody.argent >= conso.getPrix() || conso.getQuantite() > 0)
			{
				//Possible
				if(conso.getIdCompetence() > 0)
				{
					// Competence ids 1 to 4 become actions 2 to 5. These items start an action and
					// never an Animation.
					if(conso.getIdCompetence() == 1)
					{
						melody.action = 2;
					}
					if(conso.getIdCompetence() == 2)
					{
						melody.action = 3;
					}
					if(conso.getIdCompetence() == 3)
					{
						melody.action = 4;
					}
					if(conso.getIdCompetence() == 4)
					{
						melody.action = 5;
					}
					//On lance l'action voulue
					BaseManager.updParam("action", ""+melody.action);
					melody.menuImg3.setImageResource(R.drawable.livre);
				}
				else
				{
					melody.animation = new Animation(conso);					
				}
				
				// Stock is used before money, so an item in stock costs nothing. Only argent is
				// written with BaseManager.updParam here; the stock change stays on the Objet.
				if(conso.getQuantite() == 0)
				{
					melody.argent -= conso.getPrix();
					BaseManager.updParam("argent", ""+melody.argent);					
				}
				else
				{
					conso.setQuantite(conso.getQuantite() - 1);
				}
				
				MenuManager.chargerMenu(0,0);
				PictureManager.changeImageRessource(melody.bouton2, R.drawable.boutton4);
				melody.contenuMenu.setVisibility(View.INVISIBLE);
				// The creature is shown again because afficherMenu hid it.
				melody.bestiole.setVisibility(View.VISIBLE);	
				if(melody.enfant == 1)
				{
					melody.bestiole2.setVisibility(View.VISIBLE);					
				}							
				MenuManager.chargerMenu(0,0);	
				melody.afficherExcrement(melody.nbCrotte);	
				// inMenu must be false before the final gererBoutons call. The gererBoutons call
				// inside chargerMenu ran while inMenu could still be true and set the buttons for
				// the menu state.
				melody.inMenu = false;
				// getFond is called again here, so a new background is drawn each time an item is
				// used.
				melody.content.setBackgroundResource(MenuManager.getFond(melody.ageTama, melody.race, melody.nuit));	
				MenuManager.preparerMenu();	
				gererBoutons();				
			}
			else
			{
				//Impossible
				melody.message("Erreur: Ce produit coûte "+conso.getPrix()+" et vous n'avez que "+melody.argent);
			}
		}
	}
}
