/*
 * Applies the effect of an inventory object and handles shop purchases, both working on the shared
 * game state in Liens.parent. execute switches on the object's numExec; most effects change a
 * stat, save it with BaseManager.updParam, remove one unit with Inventaire.addObj(unO,-1) and
 * finish Liens.inventaire. achat checks rubies and coins against the price before adding the
 * object and deducting both costs.
 */
package metier;

import fr.welvedex.andagotchy.ActionManager;
import fr.welvedex.andagotchy.BaseManager;
import fr.welvedex.andagotchy.Inventaire;
import fr.welvedex.andagotchy.Liens;
import fr.welvedex.andagotchy.MainActivity;

public class Objet_exec {


	/**
	 * Selects the effect in execute's switch; values without a case do nothing and keep the
	 * object.
	 */
	private int 	numExec;	// num de l'execution
	private String 	nameExec;	// nom de l'execution

	//Constructeur
	public Objet_exec(int numExec, String nameExec) {
		super();
		this.numExec = numExec;
		this.nameExec = nameExec;
	}
	

	//getters & setters
	public int getNumExec() {
		return numExec;
	}
	public String getNameExec() {
		return nameExec;
	}
	public void setNumExec(int numExec) {
		this.numExec = numExec;
	}


	// Implémentation des effets des objets
	public static void execute(Objet unO){

		MainActivity p = Liens.parent;
		// An object with no execution attached only shows an error naming its identifier.
		if(unO.getExec()!=null)
		{
			switch(unO.getExec().getNumExec()){

				case 1 :{ //Maitrise d'un objet comp
					// Skill ids 1 to 4 map to the matching reading action, which is saved before
					// the object is consumed; zero or negative ids leave everything untouched.
					if (unO.getIdCompetence()>0 ) {
						if (unO.getIdCompetence() == 1) p.action = ActionManager.ACTION_LIRE_SCIENCE;
						if (unO.getIdCompetence() == 2) p.action = ActionManager.ACTION_LIRE_LOGIQUE;
						if (unO.getIdCompetence() == 3) p.action = ActionManager.ACTION_LIRE_PHYSIQUE;
						if (unO.getIdCompetence() == 4) p.action = ActionManager.ACTION_LIRE_MUSIQUE;
						BaseManager.updParam("action",p.action+"");
						Inventaire.addObj(unO,-1);
						Liens.inventaire.finish();
					}
				}
				break;
				case 2 :{ //Potion de vie.
					p.karma+=40;
					// Karma gains 40 and is capped at 170, so 150 becomes 190 and is clamped to
					// 170.
					if (p.karma>170)p.karma=170;
					BaseManager.updParam("karma",p.karma+"");
					p.message("Potion de vie utilisée.");
					Inventaire.addObj(unO,-1);
					Liens.inventaire.finish();
				}
				break;
				case 3 :{
					//2 raisins blancs -> 1 bouteille de vin
					int qdRaisin = p.raisin1.getQuantite();
					// At least two grapes are needed: with 3, two are used, 1 remains and one
					// bottle is added; the object itself is not removed and the inventory stays
					// open.
					if(qdRaisin>1)
					{
						p.raisin1.setQuantite(qdRaisin-2);
						p.message("Une bouteille de Vin Blanc a été créée.");
						p.vinJaune.setQuantite(p.vinJaune.getQuantite()+1);
					}
					else{
						p.message("Vous n'avez pas assez de Raisin Blanc. (2 raisins -> 1 bouteille)");
					}
				}
				break;
				case 4 :{
					//2 raisins rouges -> 1 bouteille de vin
					int qdRaisin = p.raisin2.getQuantite();
					if(qdRaisin>1)
					{
						p.raisin2.setQuantite(qdRaisin-2);
						p.message("Une bouteille de Vin Rouge a été créée.");
						p.vin.setQuantite(p.vin.getQuantite()+1);
					}
					else{
						p.message("Vous n'avez pas assez de Raisin Rouge. (2 raisins -> 1 bouteille)");
					}
				}
				break;
				case 5 :{
					//Changer de race
					Inventaire.addObj(unO,-1);
					int ancienneRace = p.race;
					// The old race was read first so the call is repeated until it returns a
					// different race; the object was already removed before this draw.
					int nouvelleRace = p.nbAlea(1,MainActivity.NB_RACE);
					while(ancienneRace==nouvelleRace){
						nouvelleRace = p.nbAlea(1,MainActivity.NB_RACE);
					}
					p.message("Nouvelle race: n°"+nouvelleRace);
					p.race=nouvelleRace;
					BaseManager.updParam("race",p.race+"");
					Liens.inventaire.finish();
				}
				break;
				case 6 :{ //Recharge pour le Sommeil
					Inventaire.addObj(unO,-1);
					p.sommeil=100;
					BaseManager.updParam("sommeil",p.sommeil+"");
					p.message("Votre sommeil est remonté.");
					// A full refill costs karma: 3 for sleep here, 8 for hunger and thirst below.
					p.karma-=3;
					BaseManager.updParam("karma",p.karma+"");
					Liens.inventaire.finish();
				}
				break;
				case 7 :{ //Recharge pour le Faim
					Inventaire.addObj(unO,-1);
					p.faim=100;
					BaseManager.updParam("faim",p.faim+"");
					p.message("Votre faim est remontée.");
					p.karma-=8;
					BaseManager.updParam("karma",p.karma+"");
					Liens.inventaire.finish();
				}
				break;
				case 8 :{ //Recharge pour le Soif
					Inventaire.addObj(unO,-1);
					p.soif=100;
					BaseManager.updParam("soif",p.soif+"");
					p.message("Votre soif est remontée.");
					p.karma-=8;
					BaseManager.updParam("karma",p.karma+"");
					Liens.inventaire.finish();
				}
				break;
				default :
					break;
			}
		}
		else{
			p.message("Erreur exécution de l'objet - ["+unO.getIdentifiant()+"]");
		}

	}//--------------------------------------------------------------------------------------------

	/**
	 * Rubies are kept as text in a Variable, so they are parsed for the check and the new total is
	 * written back through setVal, which saves it; coins are an int saved by hand. Example: 10
	 * rubies and 200 coins buying at 3 and 50 leave 7 and 150.
	 */
	public static void achat(Objet_Sell unO) {
		
		//Verification de l'achat
		if(Integer.parseInt(Liens.parent.rubis.toString())>=unO.getPrix_VenteRubis() && Liens.parent.argent>=unO.getPrix_VentePiece()  )
		{
			Inventaire.addObj(unO.getObjetAssocie(),1);
			Liens.parent.rubis.setVal(""+(Integer.parseInt(Liens.parent.rubis.toString()) - unO.getPrix_VenteRubis()));
			Liens.parent.argent -= unO.getPrix_VentePiece();
			BaseManager.updParam("argent",Liens.parent.argent+"");
			
			Liens.parent.message("Achat effectué.");
		}
		
		else {
			
			Liens.parent.message("Pas assez d'argent.");
			
		}
				
	}




}
