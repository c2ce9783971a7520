/*
 * Keeps the creature's state both in public fields and in the parametre table through BaseManager,
 * writing changes back so chargerEtat can restore them on the next start. onCreate must open the
 * database and load state before finding views, and find views before the catalogue, garden and
 * menus are built, since those read fields and widgets. Each tick catches up elapsed minutes, runs
 * the current action, steps any animation, checks for death, redraws the creature, then may send
 * data through BruceWork. Time comes from stored wall-clock values, so the game advances across
 * the time the app was closed.
 */
package fr.welvedex.andagotchy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import DAO.DAOBase;
import DAO.MetierDAO;

import fr.welvedex.andagotchi.R;

import java.util.Random;
import java.util.Vector;

import metier.Animation;
import metier.Objet;
import metier.Objet_Sell;
import metier.Objet_exec;
import metier.Plante;
import metier.Sond;
import metier.TypePlante;
import metier.Variable;

/**
 * The main screen. It holds the whole game state, which every other screen reaches through
 * Liens.parent, and the game clock: the chronometer cmp1 calls onChronometerTick once a second.
 */
public class MainActivity extends Activity implements Chronometer.OnChronometerTickListener {

	/**
	 * Upper bound of the race drawn at one day old, so race runs from 1 to 5 once set; 0 means
	 * none drawn yet.
	 */
	public static final int NB_RACE = 5;
	/**
	 * Static and filled only by article(); creerCatalogue rebuilds it whenever this activity is
	 * created.
	 */
	public static Vector<Objet_Sell> leCommerce;

	public MetierDAO local;

	/**
	 * The needs and skills mirror the parametre rows of the same name, with nbCrotte stored as
	 * "crotte"; tac counts ticks since this activity was created and drives animation frames and
	 * the first screens.
	 */
	public int faim, soif, sommeil, hygiene, argent, action, intelligence, logique, physique, musique, poids, karma, race,
			ageTama, nbCrotte, enfant, repro, centnom, centpseudo, menuCourant, tac;
	/**
	 * enVie mirrors the "vie" row, where "1" means alive; nuit mirrors the "nuit" row.
	 */
	public boolean nuit, enVie, inMenu;
	/**
	 * Both in milliseconds: timestamp is the current tick's time, and lastActionUpd is when the
	 * current action started or last paid out.
	 */
	public long timestamp, lastActionUpd;
	public String nom, pseudo, idanda;

	/**
	 * sound holds "1" when sound is on, which the sound icon reads and flips.
	 */
	public Variable rubis, sound, redEnf, greenEnf, blueEnf, raceEnf, c1Enf, c2Enf, c3Enf, c4Enf;
	public Vector<Variable> lesVariables;

	public Animation animation;

	public Objet medoc, savon, poubelle, raisin1, raisin2, vin, vinJaune;
	/**
	 * listeMenu1, 2, 6 and 10 hold the food, drink, game and study entries; lesObjets holds the
	 * objects behind the shop items.
	 */
	public Vector<Objet> listeMenu1, listeMenu2, listeMenu6, listeMenu10, lesObjets;
	public Vector<TypePlante> lesTypes;
	public Vector<Plante> jardin;

	public RelativeLayout content;
	public LinearLayout contenuMenu;
	public TextView menuTxt1, menuTxt2, menuTxt3, menuTxt4, menuTxt1b, menuTxt2b, menuTxt3b, menuTxt4b;
	public ImageView menuImg1, menuImg2, menuImg3, menuImg4;
	public ProgressBar menuProg1, menuProg2, menuProg3, menuProg4;
	public ImageView bestiole, bestiole2, bouton1, boutonPrec, bouton2, bouton3, etude;

	// Les 16 icônes de menu, dans l'ordre des numéros de menu
	private ImageView[] icones;
	// Les emplacements des excréments
	private ImageView[] excrements;
	private ImageView son;
	// L'action du tic précédent
	private int actionPrecedente;
	// La variante de l'oeuf et les couleurs de la bestiole
	private int numOeuf, rouge, vert, bleu;
	// L'heure du dernier envoi au serveur du jeu
	private long derniereSynchro;
	private Random alea = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Liens.parent = this;

		// The database must be open before chargerEtat, which reads and seeds the parametre rows.
		local = new MetierDAO(this, new DAOBase(this).open());
		chargerEtat();
		// trouverVues needs sound from chargerEtat, and must run before updNuit and the image
		// below, which use content and bestiole.
		trouverVues();
		creerCatalogue();
		// Runs after creerCatalogue, which creates jardin and the plant types.
		Jardin.loadJardin(16);
		MenuManager.chargerMenu(0, 0);
		updNuit(nuit);
		// The first egg frame shows at once; ticks take over the picture within a second.
		bestiole.setImageResource(PictureManager.getIdPicture("oeuf" + numOeuf + "_1"));

		Chronometer horloge = (Chronometer) findViewById(R.id.cmp1);
		horloge.setOnChronometerTickListener(this);
		// From here on the chronometer's ticks drive every time-based change.
		horloge.start();
	}

	/**
	 * Reads the state from the parametre table. The first start (no "naissance" row) stores every
	 * value first, since other screens parse the stored rows directly.
	 */
	private void chargerEtat() {
		// An id of -1 marks a missing row, so an empty table triggers the seeding below.
		if (local.selectionner("naissance").getId() == -1) {
			long maintenant = System.currentTimeMillis();
			String[] besoins = {"faim", "soif", "sommeil", "hygiene"};
			for (String besoin : besoins) {
				BaseManager.updParam(besoin, "100");
			}
			String[] zeros = {"action", "intelligence", "logique", "physique", "musique", "karma", "race", "crotte",
					"enfant", "repro", "centnom", "centpseudo", "lastActionUpd"};
			for (String zero : zeros) {
				BaseManager.updParam(zero, "0");
			}
			BaseManager.updParam("argent", "20");
			BaseManager.updParam("poids", "500");
			BaseManager.updParam("nom", "none");
			BaseManager.updParam("pseudo", "");
			BaseManager.updParam("nuit", "false");
			// idanda and naissance take the same millisecond, so the creature's identifier is its
			// birth time.
			BaseManager.updParam("idanda", "" + maintenant);
			// nbAlea bounds are inclusive: egg variant 1 to 4, and each colour channel 60 to 255,
			// so no channel drops below 60.
			BaseManager.updParam("oeuf", "" + nbAlea(1, 4));
			BaseManager.updParam("red", "" + nbAlea(60, 255));
			BaseManager.updParam("green", "" + nbAlea(60, 255));
			BaseManager.updParam("blue", "" + nbAlea(60, 255));
			BaseManager.updParam("vie", "1");
			// Written last, so a seeding interrupted before this line is redone in full on the
			// next launch.
			BaseManager.updParam("naissance", "" + maintenant);
		}
		faim = entier("faim", "100");
		soif = entier("soif", "100");
		sommeil = entier("sommeil", "100");
		hygiene = entier("hygiene", "100");
		argent = entier("argent", "20");
		action = entier("action", "0");
		intelligence = entier("intelligence", "0");
		logique = entier("logique", "0");
		physique = entier("physique", "0");
		musique = entier("musique", "0");
		poids = entier("poids", "500");
		karma = entier("karma", "0");
		race = entier("race", "0");
		nbCrotte = entier("crotte", "0");
		enfant = entier("enfant", "0");
		repro = entier("repro", "0");
		centnom = entier("centnom", "0");
		centpseudo = entier("centpseudo", "0");
		nom = BaseManager.selParam("nom", "none").getValeur();
		pseudo = BaseManager.selParam("pseudo", "").getValeur();
		idanda = BaseManager.selParam("idanda", "0").getValeur();
		nuit = Boolean.parseBoolean(BaseManager.selParam("nuit", "false").getValeur());
		enVie = BaseManager.selParam("vie", "1").getValeur().equals("1");
		lastActionUpd = Long.parseLong(BaseManager.selParam("lastActionUpd", "0").getValeur());
		// Starting equal to action means the first tick sees no change, so an action resumed after
		// a restart keeps its stored start time.
		actionPrecedente = action;
		numOeuf = entier("oeuf", "1");
		rouge = entier("red", "255");
		vert = entier("green", "255");
		bleu = entier("blue", "255");
		// Whole days since birth, 86400000 ms being one day: 36 hours gives age 1.
		ageTama = (int) ((System.currentTimeMillis() - Long.parseLong(BaseManager.selParam("naissance", "0").getValeur())) / 86400000L);

		rubis = new Variable("rubis", "0", "Rubis");
		sound = new Variable("sound", "1", "Son");
		redEnf = new Variable("redEnf", "0", "Rouge de l'enfant");
		greenEnf = new Variable("greenEnf", "0", "Vert de l'enfant");
		blueEnf = new Variable("blueEnf", "0", "Bleu de l'enfant");
		raceEnf = new Variable("raceEnf", "0", "Race de l'enfant");
		c1Enf = new Variable("c1Enf", "0", "Intelligence de l'enfant");
		c2Enf = new Variable("c2Enf", "0", "Logique de l'enfant");
		c3Enf = new Variable("c3Enf", "0", "Physique de l'enfant");
		c4Enf = new Variable("c4Enf", "0", "Musique de l'enfant");
		lesVariables = new Vector<Variable>();
		Variable[] toutes = {rubis, sound, redEnf, greenEnf, blueEnf, raceEnf, c1Enf, c2Enf, c3Enf, c4Enf};
		for (Variable uneV : toutes) {
			lesVariables.add(uneV);
		}
	}

	/**
	 * Parses the stored text as an int; a non-numeric row makes NumberFormatException propagate.
	 */
	private int entier(String nomParam, String defaut) {
		return Integer.parseInt(BaseManager.selParam(nomParam, defaut).getValeur());
	}

	private void trouverVues() {
		content = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		contenuMenu = (LinearLayout) findViewById(R.id.LinearLayout05);
		menuTxt1 = (TextView) findViewById(R.id.menuTxt1);
		menuTxt2 = (TextView) findViewById(R.id.menuTxt2);
		menuTxt3 = (TextView) findViewById(R.id.menuTxt3);
		menuTxt4 = (TextView) findViewById(R.id.menuTxt4);
		menuTxt1b = (TextView) findViewById(R.id.menuTxt1b);
		menuTxt2b = (TextView) findViewById(R.id.menuTxt2b);
		menuTxt3b = (TextView) findViewById(R.id.menuTxt3b);
		menuTxt4b = (TextView) findViewById(R.id.menuTxt4b);
		menuImg1 = (ImageView) findViewById(R.id.menuImg1);
		menuImg2 = (ImageView) findViewById(R.id.menuImg2);
		menuImg3 = (ImageView) findViewById(R.id.menuImg3);
		// menuImg4 is bound to menuImg41; menuImg42 to 48 serve as the dropping slots below.
		menuImg4 = (ImageView) findViewById(R.id.menuImg41);
		menuProg1 = (ProgressBar) findViewById(R.id.menuProgress1);
		menuProg2 = (ProgressBar) findViewById(R.id.menuProgress2);
		menuProg3 = (ProgressBar) findViewById(R.id.menuProgress3);
		menuProg4 = (ProgressBar) findViewById(R.id.menuProgress4);
		bestiole = (ImageView) findViewById(R.id.bestiole);
		bestiole2 = (ImageView) findViewById(R.id.bestiole2);
		bouton1 = (ImageView) findViewById(R.id.boutton1);
		boutonPrec = (ImageView) findViewById(R.id.bouttonPrec);
		bouton2 = (ImageView) findViewById(R.id.boutton2);
		bouton3 = (ImageView) findViewById(R.id.boutton3);
		etude = (ImageView) findViewById(R.id.ImageView01);

		// Seven slots, matching the cap of 7 droppings kept in passerMinutes.
		int[] idsExcrements = {R.id.menuImg42, R.id.menuImg43, R.id.menuImg44, R.id.menuImg45, R.id.menuImg46,
				R.id.menuImg47, R.id.menuImg48};
		excrements = new ImageView[idsExcrements.length];
		for (int i = 0; i < idsExcrements.length; i++) {
			excrements[i] = (ImageView) findViewById(idsExcrements[i]);
		}

		// Sixteen icons; position i is menu i + 1, which is also the picture number handed to
		// PictureManager.
		int[] idsIcones = {R.id.boutton4, R.id.boutton5, R.id.boutton6, R.id.boutton7, R.id.boutton8, R.id.boutton9,
				R.id.boutton10, R.id.boutton11, R.id.boutton12, R.id.boutton19, R.id.boutton20, R.id.boutton21,
				R.id.boutton22, R.id.boutton23, R.id.boutton24, R.id.boutton25};
		icones = new ImageView[idsIcones.length];
		for (int i = 0; i < idsIcones.length; i++) {
			// A final copy per pass, so each listener opens its own menu: the ninth icon,
			// boutton12, opens menu 9.
			final int numMenu = i + 1;
			icones[i] = (ImageView) findViewById(idsIcones[i]);
			icones[i].setImageResource(PictureManager.getIdPicture(numMenu));
			icones[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ouvrirMenu(numMenu);
				}
			});
		}

		findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Tutoriel.class));
			}
		});
		findViewById(R.id.aidestarter1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Aide.class));
			}
		});

		// The icon starts from sound's current value; a tap flips it between "1" and "0" and plays
		// a sample only when turning sound on.
		son = (ImageView) findViewById(R.id.mainSound);
		son.setImageResource(sound.toString().equals("1") ? R.drawable.volumeon : R.drawable.volumeoff);
		son.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (sound.toString().equals("1")) {
					sound.setVal("0");
					son.setImageResource(R.drawable.volumeoff);
				} else {
					sound.setVal("1");
					son.setImageResource(R.drawable.volumeon);
					Sond.playSound(R.raw.s1);
				}
			}
		});
	}

	/**
	 * Highlights the icon of the chosen menu and opens it.
	 */
	private void ouvrirMenu(int numMenu) {
		menuCourant = numMenu;
		for (int i = 0; i < icones.length; i++) {
			// Every icon is redrawn, the boolean choosing the highlighted picture only for the
			// chosen menu, so the previous highlight is cleared.
			icones[i].setImageResource(PictureManager.getIdPicture(i + 1, i + 1 == numMenu));
		}
		MenuManager.openMenu(numMenu);
	}

	/**
	 * The objects of the menus, the shop and the plant types.
	 */
	private void creerCatalogue() {
		Objet pomme = new Objet(10, 0, 0, 0, R.drawable.pomme, "Pomme", 0, 5, 1, "pomme");
		Objet carotte = new Objet(10, 0, 0, 0, R.drawable.carotte, "Carotte", 0, 3, 1, "carotte");
		Objet tomate = new Objet(8, 4, 0, 0, R.drawable.tomate, "Tomate", 0, 3, 1, "tomate");
		Objet salade = new Objet(8, 0, 0, 0, R.drawable.salade, "Salade", 0, 2, 1, "salade");
		Objet fraise = new Objet(6, 2, 0, 0, R.drawable.fraise, "Fraise", 0, 2, 2, "fraise");
		Objet mais = new Objet(12, 0, 0, 0, R.drawable.mais, "Maïs", 0, 6, 2, "mais");
		// Kept as fields, unlike the other foods, so they stay reachable after this method, for
		// instance through Liens.parent.
		raisin1 = new Objet(6, 4, 0, 0, R.drawable.raisin1, "Raisin blanc", 0, 2, 2, "raisin1");
		raisin2 = new Objet(6, 4, 0, 0, R.drawable.raisin2, "Raisin rouge", 0, 2, 2, "raisin2");
		Objet steak = new Objet(30, 0, 0, 0, R.drawable.steak, "Steak", 0, 20, 5, "steak");
		Objet poulet = new Objet(25, 0, 0, 0, R.drawable.poulet, "Poulet", 0, 15, 4, "poulet");
		Objet burger = new Objet(40, 0, 0, 0, R.drawable.burger, "Burger", -2, 40, 6, "burger");
		listeMenu1 = new Vector<Objet>();
		Objet[] nourriture = {pomme, carotte, tomate, salade, fraise, mais, raisin1, raisin2, steak, poulet, burger};
		for (Objet unO : nourriture) {
			listeMenu1.add(unO);
		}

		vin = new Objet(0, 15, 0, 0, R.drawable.vin, "Vin rouge", -1, 0, 8, "vin");
		vinJaune = new Objet(0, 15, 0, 0, R.drawable.vin2, "Vin blanc", -1, 0, 8, "vin2");
		listeMenu2 = new Vector<Objet>();
		listeMenu2.add(new Objet(0, 20, 0, 0, R.drawable.bouteille, "Eau", 0, 0, 0, "eau"));
		listeMenu2.add(new Objet(2, 30, 0, 0, R.drawable.jusorange, "Jus d'orange", 0, 0, 2, "jusorange"));
		listeMenu2.add(vin);
		listeMenu2.add(vinJaune);

		medoc = new Objet(0, 0, 0, 0, R.drawable.medoc, "Médicament", 5, 0, 0, "medoc");
		savon = new Objet(0, 0, 60, 0, R.drawable.savon, "Savon", 0, 0, 0, "savon");
		poubelle = new Objet(0, 0, 0, 0, R.drawable.poubelle, "Poubelle", 0, 0, 0, "poubelle");

		listeMenu6 = new Vector<Objet>();
		listeMenu6.add(new Objet(R.drawable.game, "Black Jack", "blackjack", "Misez de l'argent, et tentez de vous faire quelques bénéfices !"));
		listeMenu6.add(new Objet(R.drawable.game, "Pierre Feuille Ciseau", "pfc", "Le légendaire jeu de hasard. Vainquerez vous l'ordinateur ?"));

		listeMenu10 = new Vector<Objet>();
		listeMenu10.add(new Objet(1, R.drawable.livre, "Science", 5, "science"));
		listeMenu10.add(new Objet(2, R.drawable.livre, "Logique", 5, "logique"));
		listeMenu10.add(new Objet(3, R.drawable.livre, "Physique", 5, "physique"));
		listeMenu10.add(new Objet(4, R.drawable.guitare, "Musique", 5, "musique"));

		lesObjets = new Vector<Objet>();
		// Rebuilt from empty here, so recreating this activity does not list shop items twice.
		leCommerce = new Vector<Objet_Sell>();
		article("pressoir1", 3, "Pressoir blanc", "2 raisins blancs donnent une bouteille de vin blanc.", R.drawable.vin2, 1, 0, 15, 0);
		article("pressoir2", 4, "Pressoir rouge", "2 raisins rouges donnent une bouteille de vin rouge.", R.drawable.vin, 1, 0, 15, 0);
		article("potionvie", 2, "Potion de vie", "Allonge la vie de votre Andagotchie (karma +40).", R.drawable.potion1, Objet.CATEG_POTION, 0, 20, 0);
		article("potionrace", 5, "Potion de race", "Change la race de votre Andagotchie.", R.drawable.potion2, Objet.CATEG_POTION, 0, 0, 1);
		article("rechsommeil", 6, "Recharge de sommeil", "Remet le sommeil à 100 (karma -3).", R.drawable.potion3, Objet.CATEG_POTION, 0, 10, 0);
		article("rechfaim", 7, "Recharge de faim", "Remet la faim à 100 (karma -8).", R.drawable.panier1, Objet.CATEG_POTION, 0, 10, 0);
		article("rechsoif", 8, "Recharge de soif", "Remet la soif à 100 (karma -8).", R.drawable.bouteilleb, Objet.CATEG_POTION, 0, 10, 0);
		article("livrescience", 1, "Livre de science", "Etudier la science.", R.drawable.livre, Objet.CATEG_COMPETENCE, 1, 10, 0);
		article("livrelogique", 1, "Livre de logique", "Etudier la logique.", R.drawable.livre, Objet.CATEG_COMPETENCE, 2, 10, 0);
		article("livrephysique", 1, "Livre de physique", "Etudier la physique.", R.drawable.livre, Objet.CATEG_COMPETENCE, 3, 10, 0);
		article("partition", 1, "Partition de musique", "Etudier la musique.", R.drawable.guitare, Objet.CATEG_COMPETENCE, 4, 10, 0);

		lesTypes = new Vector<TypePlante>();
		// Index 0 is the empty plot, so each list index equals the type's first constructor
		// argument, 0 to 7.
		lesTypes.add(new TypePlante(0, 0, 0, 0, "Vide", 0, null, 0, 0));
		lesTypes.add(new TypePlante(1, 400, 5, 3, "Carotte", 2, carotte, 100, 2));
		lesTypes.add(new TypePlante(2, 350, 5, 4, "Tomate", 3, tomate, 100, 3));
		lesTypes.add(new TypePlante(3, 450, 5, 3, "Salade", 1, salade, 1000, 2));
		lesTypes.add(new TypePlante(4, 300, 5, 5, "Fraise", 4, fraise, 50, 4));
		lesTypes.add(new TypePlante(5, 250, 5, 7, "Maïs", 3, mais, 200, 5));
		lesTypes.add(new TypePlante(6, 200, 3, 7, "Vigne blanche", 5, raisin1, 20, 8));
		lesTypes.add(new TypePlante(7, 200, 3, 6, "Vigne rouge", 5, raisin2, 20, 8));
		jardin = new Vector<Plante>();
	}

	/**
	 * An item of the shop, sold for its price in coins and rubis and bought back for half.
	 */
	private void article(String identifiant, int numExec, String nomArticle, String desc, int image, int categorie,
			int idCompetence, int pieces, int prixRubis) {
		// numExec need not be unique: the four study items all use 1.
		Objet unO = new Objet(identifiant, new Objet_exec(numExec, nomArticle));
		unO.setName(nomArticle);
		unO.setDesc(desc);
		unO.setImage(image);
		unO.setCategorie(categorie);
		unO.setIdCompetence(idCompetence);
		lesObjets.add(unO);
		// Buy-back is half the coin price rounded down by integer division: 15 gives 7, 10 gives
		// 5. The shop id is "v" plus the identifier, e.g. "vpressoir1".
		leCommerce.add(new Objet_Sell("v" + identifiant, unO, pieces, pieces / 2, prixRubis, 0));
	}

	/**
	 * The game clock, once a second. Real time drives it, so time spent away is caught up here.
	 */
	@Override
	public void onChronometerTick(Chronometer chronometer) {
		long maintenant = System.currentTimeMillis();
		timestamp = maintenant;
		tac++;
		// Falls back to now if the naissance row is missing, which makes the creature count as an
		// egg.
		long naissance = Long.parseLong(BaseManager.selParam("naissance", "" + maintenant).getValeur());
		// The egg phase is the first 10000 ms after birth; during it catch-up, actions and the
		// death check are all skipped.
		boolean oeuf = maintenant - naissance < 10000;
		if (!oeuf) {
			ageTama = (int) ((maintenant - naissance) / 86400000L);
			// Race is drawn once, on the first tick at one day old or more, and stored; the
			// background is redrawn because getFond depends on race.
			if (ageTama >= 1 && race == 0) {
				race = nbAlea(1, NB_RACE);
				BaseManager.updParam("race", "" + race);
				updNuit(nuit);
			}
		}
		// Also runs in the egg phase, only to record the current minute.
		passerMinutes(maintenant, oeuf);
		if (!oeuf && enVie) {
			gererAction(maintenant);
		}
		// next() returning true marks the animation as finished, which drops it.
		if (animation != null && animation.next()) {
			animation = null;
		}
		// Death comes from an empty hunger or thirst bar, or from age reaching 10 + karma / 20
		// days by integer division: karma 45 gives 12 days, karma -30 gives 9.
		if (!oeuf && enVie && (faim <= 0 || soif <= 0 || ageTama >= 10 + karma / 20)) {
			enVie = false;
			// Reset in memory and in the table, so a dead creature starts no action after a
			// restart.
			action = ActionManager.ACTION_AUCUNE;
			BaseManager.updParam("vie", "0");
			BaseManager.updParam("action", "0");
		}
		afficherBestiole(oeuf);
		premiersEcrans(oeuf);
		// Sync comes last so it sends the values this tick just updated.
		synchroniser(maintenant);
	}

	/**
	 * Online, at the first tick and every 10 minutes: registers the creature once, sends the pseudo
	 * and name chosen offline, the report and the save frame, and asks for a child.
	 */
	private void synchroniser(long maintenant) {
		// derniereSynchro 0 means no send yet in this activity, so the first online tick sends;
		// after that 600000 ms, ten minutes, must pass. Offline ticks leave it unchanged, so
		// sending resumes as soon as the network returns.
		if (!isOnline() || (derniereSynchro != 0 && maintenant - derniereSynchro < 600000)) {
			return;
		}
		derniereSynchro = maintenant;
		// The "enr" flag is set as soon as the request is launched rather than on its answer, so
		// registration is attempted once per install.
		if (!BaseManager.selParam("enr", "0").getValeur().equals("1")) {
			getData(idanda, "enrAnda", 0);
			BaseManager.updParam("enr", "1");
		}
		// centpseudo and centnom stay 0 until sent, so the pseudo and the name each go out once;
		// both are stored so a restart does not resend them.
		if (centpseudo == 0 && !pseudo.equals("")) {
			getData(pseudo, "updPseudo", 0);
			centpseudo = 1;
			BaseManager.updParam("centpseudo", "1");
		}
		if (centnom == 0 && !sansNom()) {
			getData(nom, "updNom", 0);
			centnom = 1;
			BaseManager.updParam("centnom", "1");
		}
		// Report fields joined by underscores: age, red, green, blue, race, the four skills,
		// score, alive flag; e.g. "3_200_120_90_2_5_0_1_0_36_1".
		getData(ageTama + "_" + rouge + "_" + vert + "_" + bleu + "_" + race + "_" + intelligence + "_" + logique + "_"
				+ physique + "_" + musique + "_" + getScore() + "_" + (enVie ? 1 : 0), "cr", 0);
		// The save frame travels through Liens.trame, not the call's parameter, which carries
		// idanda, so it must be set before saveTrame is launched.
		Liens.trame = faim + "_" + soif + "_" + sommeil + "_" + hygiene + "_" + argent + "_" + poids + "_" + nbCrotte + "_" + karma;
		getData(idanda, "saveTrame", 0);
		getData(idanda, "getNaiss", 0);
	}

	/**
	 * Handles in turn each whole minute since the last one handled: the needs fall, a coin and a
	 * garden round every 30 minutes, a dropping every 3 hours. The first tick only records the minute.
	 */
	private void passerMinutes(long maintenant, boolean oeuf) {
		// Minutes since the epoch, so minute boundaries line up the same way across restarts.
		long minute = maintenant / 60000;
		String derniere = BaseManager.selParam("minute", "").getValeur();
		// Catch-up needs a stored minute, a living hatched creature and at least one new minute;
		// otherwise only the stored minute moves.
		if (!derniere.equals("") && enVie && !oeuf && Long.parseLong(derniere) < minute) {
			int toursJardin = 0;
			// Each minute m is checked against every period: catching up from 29 to 60 visits 30
			// to 60, giving two coins and garden rounds (30, 60), three hunger points (30, 45, 60)
			// and four thirst points (30, 40, 50, 60).
			for (long m = Long.parseLong(derniere) + 1; m <= minute; m++) {
				if (m % 15 == 0) {
					faim--;
				}
				if (m % 10 == 0) {
					soif--;
					// Tiredness does not grow while the current action is sleeping.
					if (action != ActionManager.ACTION_DORMIR) {
						sommeil--;
					}
				}
				if (m % 20 == 0) {
					hygiene--;
				}
				if (m % 30 == 0) {
					argent++;
					toursJardin++;
				}
				// Droppings cap at 7, one per slot on screen.
				if (m % 180 == 0 && nbCrotte < 7) {
					nbCrotte++;
				}
			}
			// Needs are floored at 0 after the loop, so a long absence empties a bar rather than
			// making it negative, and the death check then sees faim or soif at 0.
			faim = Math.max(faim, 0);
			soif = Math.max(soif, 0);
			sommeil = Math.max(sommeil, 0);
			hygiene = Math.max(hygiene, 0);
			BaseManager.updParam("faim", "" + faim);
			BaseManager.updParam("soif", "" + soif);
			BaseManager.updParam("sommeil", "" + sommeil);
			BaseManager.updParam("hygiene", "" + hygiene);
			BaseManager.updParam("argent", "" + argent);
			BaseManager.updParam("crotte", "" + nbCrotte);
			// The garden gets one call with the count of rounds, not one call per round.
			if (toursJardin > 0) {
				Jardin.majJardin(toursJardin);
			}
		}
		// Written even when nothing was caught up, in the egg phase or after death, so a later
		// catch-up does not replay those minutes.
		if (!derniere.equals("" + minute)) {
			BaseManager.updParam("minute", "" + minute);
		}
	}

	/**
	 * Falls asleep when idle and tired; a long enough sleep or study, timed from the action's
	 * start, brings its gains.
	 */
	private void gererAction(long maintenant) {
		if (action == ActionManager.ACTION_AUCUNE) {
			// ActionManager may set action here; a change shows up in the comparison below in the
			// same tick.
			ActionManager.searchAction();
		}
		// A new action restarts the timer, stored so it survives a restart, and refreshes the
		// buttons.
		if (action != actionPrecedente) {
			lastActionUpd = maintenant;
			BaseManager.updParam("lastActionUpd", "" + lastActionUpd);
			MenuManager.gererBoutons();
		}
		actionPrecedente = action;
		long duree = maintenant - lastActionUpd;
		// Sleep pays out after each full minute; study actions, numbered from ACTION_LIRE_SCIENCE
		// up, after ACTION_LIRE_UNITE_TEMPS seconds. The full duration goes to updAction and the
		// timer then restarts from now.
		if ((action == ActionManager.ACTION_DORMIR && duree >= 60000)
				|| (action >= ActionManager.ACTION_LIRE_SCIENCE && duree >= ActionManager.ACTION_LIRE_UNITE_TEMPS * 1000L)) {
			ActionManager.updAction(action, duree);
			lastActionUpd = maintenant;
			BaseManager.updParam("lastActionUpd", "" + lastActionUpd);
		}
	}

	/**
	 * The egg for its first 10 seconds, then the creature by age, mood, weight and race, tinted
	 * with its colours; its child, and the droppings.
	 */
	private void afficherBestiole(boolean oeuf) {
		String nomImage;
		if (oeuf) {
			// Egg frames cycle 1 to 4 with the tick count: tac 6 shows frame 3.
			nomImage = "oeuf" + numOeuf + "_" + (tac % 4 + 1);
		} else {
			// Mood 1 when all four needs are at least 50, 3 when any is below 20, else 2: needs
			// 60, 60, 45, 80 give 2.
			int humeur = 2;
			if (faim >= 50 && soif >= 50 && sommeil >= 50 && hygiene >= 50) {
				humeur = 1;
			} else if (faim < 20 || soif < 20 || sommeil < 20 || hygiene < 20) {
				humeur = 3;
			}
			String age = BestioleManager.getCarAge(ageTama);
			String carHumeur = BestioleManager.getCarHumeur(humeur);
			int nbImages = BestioleManager.getMaxPicture(age, carHumeur, BestioleManager.getCarPoid(poids, ageTama));
			// A count of 0 falls back to picture 1 and avoids a modulo by zero; with 3 pictures
			// the ticks cycle 1, 2, 3.
			int image = nbImages == 0 ? 1 : tac % nbImages + 1;
			// The image name holds the age code when dead, the egg variant for a baby and the race
			// otherwise, e.g. race 2 and frame 1 give the mood code plus "2an1".
			if (!enVie) {
				nomImage = "o" + age + "n1";
			} else if (age.equals(BestioleManager.BEBE)) {
				nomImage = carHumeur + "en" + numOeuf + "_" + image;
			} else {
				nomImage = carHumeur + race + "an" + image;
			}
		}
		int id = PictureManager.getIdPicture(nomImage);
		// An id of 0 is skipped, so a missing picture leaves the current one on screen.
		if (id != 0) {
			bestiole.setImageResource(id);
		}
		colorationNoLight(bestiole, ageTama, rouge, vert, bleu);
		if (enfant == 1) {
			bestiole2.setImageResource(R.drawable.hen1);
			bestiole2.setVisibility(View.VISIBLE);
		}
		afficherExcrement(nbCrotte);
	}

	/**
	 * At the third tick: Options for a pseudo, else the tutorial once. Then, once hatched, the
	 * naming screen while the creature has no name and none is open.
	 */
	private void premiersEcrans(boolean oeuf) {
		// tac equals 3 on one tick only, so this branch runs once each time the screen is created.
		if (tac == 3) {
			if (pseudo.equals("")) {
				startActivity(new Intent(this, Options.class));
			} else if (!BaseManager.selParam("tuto", "0").getValeur().equals("1")) {
				BaseManager.updParam("tuto", "1");
				startActivity(new Intent(this, Tutoriel.class));
			}
		} else if (tac > 3 && !oeuf && sansNom() && (Liens.laNaiss == null || Liens.laNaiss.isFinishing())) {
			Liens.laNaiss = null;
			startActivity(new Intent(this, Naissance.class));
		}
	}

	/**
	 * What Naissance refuses is no name: "" and "none" in any case.
	 */
	private boolean sansNom() {
		return nom.equals("") || nom.equalsIgnoreCase("none");
	}

	/**
	 * Both bounds are inclusive: nbAlea(1, 4) returns 1, 2, 3 or 4; max below min makes nextInt
	 * throw.
	 */
	public int nbAlea(int min, int max) {
		return min + alea.nextInt(max - min + 1);
	}

	public void message(String txt) {
		Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only the active network counts; no active network reads as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo reseau = cm.getActiveNetworkInfo();
		return reseau != null && reseau.isConnected();
	}

	/**
	 * Every server call goes through BruceWork, with the parameter, the operation name and a stage
	 * number.
	 */
	public void getData(String param, String nameExe, int stade) {
		BruceWork.lancementTrt(param, nameExe, stade);
	}

	/**
	 * Ten points per day of age plus the four skills: age 2 with skills 5, 3, 0, 1 gives 29.
	 */
	public int getScore() {
		return ageTama * 10 + intelligence + logique + physique + musique;
	}

	/**
	 * The background depends on age, race and night, so it is redrawn whenever one of them
	 * changes, as at the race draw.
	 */
	public void updNuit(boolean nuit) {
		content.setBackgroundResource(MenuManager.getFond(ageTama, race, nuit));
	}

	/**
	 * Shows the first nb droppings, hides the others.
	 */
	public void afficherExcrement(int nb) {
		// The three pictures repeat along the slots, so slot 4 uses exc1 again; nb above 7 shows
		// all seven.
		int[] images = {R.drawable.exc1, R.drawable.exc2, R.drawable.exc3};
		for (int i = 0; i < excrements.length; i++) {
			if (i < nb) {
				excrements[i].setImageResource(images[i % images.length]);
				excrements[i].setVisibility(View.VISIBLE);
			} else {
				excrements[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * A baby keeps its own colours; an older creature is tinted with its colour.
	 */
	public void colorationNoLight(ImageView v, int age, int r, int g, int b) {
		// Only age 0 clears the filter; MULTIPLY scales each channel by the colour, so a channel
		// of 255 leaves that channel of the picture unchanged.
		if (age == 0) {
			v.clearColorFilter();
		} else {
			v.setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.MULTIPLY);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// action_settings is consumed without any effect; other items get the default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
