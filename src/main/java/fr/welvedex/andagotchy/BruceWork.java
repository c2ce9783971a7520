/*
 * Sends game-server requests and applies their JSON replies to the app's shared state.
 * lancementTrt picks a server script and query string from the operation name and stage, then
 * starts a GetDataJSON task only while the main activity reports being online. postTrt takes a
 * parsed Json reply for the same operation names: it copies creature traits into the main
 * activity's child fields, keeps the "enfant" flag in memory and in BaseManager's stored
 * parameters, or pushes a list of creatures to the reproduction or ranking screen. All state
 * shared between these calls goes through the static fields of Liens.
 */
package fr.welvedex.andagotchy;

import android.view.View;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import metier.Creature;
import metier.Json;

public class BruceWork {
	private static String myJSON;

	/**
	 * Checks each operation name in turn against a fixed set, so an unknown nameExe sends nothing,
	 * and when offline nothing is sent and no message is shown. Any exception raised while
	 * building or starting a request, such as from URLEncoder, is caught and shown as a toast.
	 */
	public static void lancementTrt(String param, String nameExe, int stade) {
		
		boolean online=Liens.parent.isOnline();
		try {
			if (online) {				
				if (nameExe.equals("cr")) {
					GetDataJSON g;
					g = new GetDataJSON(
							Liens.parent,
							myJSON,
							Liens.parent.getBaseContext(),
							"http://www.serveur-jeu.example/web/cptRendu.php?idU="+Liens.parent.idanda+"&param="
									+ param, nameExe,
							stade);
					g.execute();
				}
				
				if (nameExe.equals("enrAnda")) {
					GetDataJSON g;
					g = new GetDataJSON(
							Liens.parent,
							myJSON,
							Liens.parent.getBaseContext(),
							"http://www.serveur-jeu.example/web/enrAndaUser.php?idU="+param, nameExe,
							stade);
					g.execute();
				}
				
				// The stage picks the query mode: stage 1 gives mode=1, stage 2 sends no mode, and
				// stages 3 to 8 give mode=2 to mode=7. For example, stage 5 requests
				// referencer.php?mode=4. postTrt later uses the same stage to choose the screen
				// that gets the list.
				if (nameExe.equals("getrepro")) {
					GetDataJSON g =null;
					if (stade == 1) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=1&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
						}
					if (stade == 2) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?idU="
										+ Liens.parent.idanda, nameExe,
								stade);
						}
					if (stade == 3) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=2&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
						}
					if (stade == 4) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=3&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
						}
					if (stade == 5) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=4&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
					}
					if (stade == 6) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=5&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
					}
					if (stade == 7) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=6&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
					}
					if (stade == 8) {
						g = new GetDataJSON(
								Liens.parent,
								myJSON,
								Liens.parent.getBaseContext(),
								"http://www.serveur-jeu.example/web/referencer.php?mode=7&idU="
										+ Liens.parent.idanda, nameExe,
										stade);
					}
					g.execute();
				}

				// Only this branch and updNom URL-encode param, so a nickname with spaces or '&'
				// stays a single query value; the other branches append param unchanged.
				if (nameExe.equals("updPseudo")) {
					GetDataJSON g;
					g = new GetDataJSON(Liens.parent, myJSON,
							Liens.parent.getBaseContext(), "http://www.serveur-jeu.example/web/updPseudo.php?idU="
									+ Liens.parent.idanda + "&psd=" + URLEncoder.encode(param, "UTF-8"),
							nameExe, stade);
					g.execute();
				}

				if (nameExe.equals("updNom")) {
					GetDataJSON g;
					g = new GetDataJSON(Liens.parent, myJSON,
							Liens.parent.getBaseContext(), "http://www.serveur-jeu.example/web/updNom.php?idU="
									+ Liens.parent.idanda + "&nom=" + URLEncoder.encode(param, "UTF-8"),nameExe, stade);
					g.execute();
				}

				if (nameExe.equals("updRepro")) {
					GetDataJSON g;
					g = new GetDataJSON(Liens.parent, myJSON,
							Liens.parent.getBaseContext(), "http://www.serveur-jeu.example/web/updRepro.php?idU="
									+ Liens.parent.idanda + "&val=" + param,nameExe, stade);
					g.execute();
					
				}

				if (nameExe.equals("haveDes")) {
					GetDataJSON g;
					g = new GetDataJSON(Liens.parent, myJSON,
							Liens.parent.getBaseContext(), "http://www.serveur-jeu.example/web/prepNaiss.php?idU="
									+ Liens.parent.idanda + "&idUC=" + param,nameExe, stade);
					g.execute();
				}

				if (nameExe.equals("getNaiss")) {
					GetDataJSON g;
					g = new GetDataJSON(Liens.parent, myJSON,
							Liens.parent.getBaseContext(), "http://www.serveur-jeu.example/web/getNaiss.php?idU=" + param, nameExe, stade);
					g.execute();
				}
				

	    		// Here param is sent as idU, and the frame held in Liens.trame is appended
	    		// unencoded.
	    		if (nameExe.equals("saveTrame")) {
					GetDataJSON g;
					g = new GetDataJSON(Liens.parent, myJSON,
							Liens.parent.getBaseContext(), "http://www.serveur-jeu.example/web/saveTrame.php?idU=" + param+"&trame="+Liens.trame, nameExe, stade);
					g.execute();
				}	
			}
		} catch (Exception e) {
			message("Erreur interne 5: " + e.getMessage());
		}

	}

	/**
	 * Picks its handling from nameExe; the updPseudo and updNom branches are empty, so those
	 * replies need no client-side update.
	 */
	public static void postTrt(Json json, String nameExe, int stade) {
		MainActivity p = Liens.parent;
		if (nameExe.equals("updPseudo")) {	
			
		}
		// Reads only the first "bete" row (index 0). If any numeric field fails to parse, the
		// constructor throws, laC stays null and neither the child fields nor the flag change.
		// Unlike getNaiss, the trait fields are copied even when the returned idU is "-1".
		if (nameExe.equals("haveDes")) {	
			Creature laC = null;
			int i = 0;
			try {
				laC = new Creature(json.getReponse("bete", "nom", i),
						json.getReponse("bete", "idU", i), json.getReponse(
								"bete", "pseudo", i), Integer.parseInt(json
								.getReponse("bete", "age", i)),
						Integer.parseInt(json.getReponse("bete", "red", i)),
						Integer.parseInt(json.getReponse("bete", "green", i)),
						Integer.parseInt(json.getReponse("bete", "blue", i)),
						Integer.parseInt(json.getReponse("bete", "race", i)),
						Integer.parseInt(json.getReponse("bete", "c1", i)),
						Integer.parseInt(json.getReponse("bete", "c2", i)),
						Integer.parseInt(json.getReponse("bete", "c3", i)),
						Integer.parseInt(json.getReponse("bete", "c4", i)),
						Integer.parseInt(json.getReponse("bete", "score", i)),
						Integer.parseInt(json.getReponse("bete", "vie", i)),
						Integer.parseInt(json.getReponse("bete", "repro", i)));
				if (laC != null) {

					p.redEnf.setVal(json.getReponse("bete", "red", i));
					p.greenEnf.setVal(json.getReponse("bete", "green", i));
					p.blueEnf.setVal(json.getReponse("bete", "blue", i));
					p.raceEnf.setVal((json.getReponse("bete", "race", i)));
					p.c1Enf.setVal(json.getReponse("bete", "c1", i));
					p.c2Enf.setVal(json.getReponse("bete", "c2", i));
					p.c3Enf.setVal(json.getReponse("bete", "c3", i));
					p.c4Enf.setVal(json.getReponse("bete", "c4", i));

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (laC != null) {
				// An idU of "-1" marks "no child"; any other value sets the child flag in memory
				// and saves it with BaseManager.
				if (laC.getIdU().equals("-1") == false) {
					// Enfant !
					Liens.parent.enfant = 1;
					
					BaseManager.updParam("enfant", "1");
				}
			}
		}
		
		// There are three outcomes. A creature with a real idU copies its traits, and only the
		// first time (enfant was 0) it announces the birth, saves the flag and shows bestiole2. An
		// idU of "-1" resets the flag and hides bestiole2. A parse failure resets the flag but
		// leaves bestiole2 as it was.
		if (nameExe.equals("getNaiss")) {
			Creature laC = null;
			int i = 0;
			try {
				laC = new Creature(json.getReponse("bete", "nom", i),
						json.getReponse("bete", "idU", i), json.getReponse(
								"bete", "pseudo", i), Integer.parseInt(json
								.getReponse("bete", "age", i)),
						Integer.parseInt(json.getReponse("bete", "red", i)),
						Integer.parseInt(json.getReponse("bete", "green", i)),
						Integer.parseInt(json.getReponse("bete", "blue", i)),
						Integer.parseInt(json.getReponse("bete", "race", i)),
						Integer.parseInt(json.getReponse("bete", "c1", i)),
						Integer.parseInt(json.getReponse("bete", "c2", i)),
						Integer.parseInt(json.getReponse("bete", "c3", i)),
						Integer.parseInt(json.getReponse("bete", "c4", i)),
						Integer.parseInt(json.getReponse("bete", "score", i)),
						Integer.parseInt(json.getReponse("bete", "vie", i)),
						Integer.parseInt(json.getReponse("bete", "repro", i)));
			} catch (Exception e) {
				
			}
			if (laC != null) {
				
				if (laC.getIdU().equals("-1") == false) {
					p.redEnf.setVal(json.getReponse("bete", "red", 0));
					p.greenEnf.setVal(json.getReponse("bete", "green", 0));
					p.blueEnf.setVal(json.getReponse("bete", "blue", 0));
					p.raceEnf.setVal((json.getReponse("bete", "race", 0)));
					p.c1Enf.setVal(json.getReponse("bete", "c1", 0));
					p.c2Enf.setVal(json.getReponse("bete", "c2", 0));
					p.c3Enf.setVal(json.getReponse("bete", "c3", 0));
					p.c4Enf.setVal(json.getReponse("bete", "c4", 0));
					if (Liens.parent.enfant == 0) {
						Liens.parent
								.message("Vous venez d'avoir un enfant !");
						Liens.parent.enfant = 1;
						BaseManager.updParam("enfant", "1");
						Liens.parent.bestiole2
								.setVisibility(View.VISIBLE);
					}
				} else {
					Liens.parent.enfant = 0;
					
					BaseManager.updParam("enfant", "0");
					Liens.parent.bestiole2
							.setVisibility(View.INVISIBLE);
				}
			} else {
				Liens.parent.enfant = 0;
				BaseManager.updParam("enfant", "0");
			}
		}
		if (nameExe.equals("updNom")) {
			
		}
		if (nameExe.equals("getrepro")) {
	
				// Runs when either screen has registered itself in Liens; the stage then decides
				// which one gets the list.
				if (Liens.repro != null || Liens.classement != null) {				        						
						ArrayList<Creature> laC = new ArrayList<Creature>();
						int i = 0;
						
						try {
							// Builds one Creature per indexed "bete" row. The catch is outside the
							// loop, so rows added before a failed parse are kept.
							while (json.getReponse("bete", "idU", i) != "") {
								laC.add(new Creature(json.getReponse("bete",
										"nom", i), json.getReponse("bete",
										"idU", i), json.getReponse("bete",
										"pseudo", i), Integer.parseInt(json
										.getReponse("bete", "age", i)),
										Integer.parseInt(json.getReponse(
												"bete", "red", i)), Integer
												.parseInt(json.getReponse(
														"bete", "green", i)),
										Integer.parseInt(json.getReponse(
												"bete", "blue", i)),
										Integer.parseInt(json.getReponse(
												"bete", "race", i)), Integer
												.parseInt(json.getReponse(
														"bete", "c1", i)),
										Integer.parseInt(json.getReponse(
												"bete", "c2", i)), Integer
												.parseInt(json.getReponse(
														"bete", "c3", i)),
										Integer.parseInt(json.getReponse(
												"bete", "c4", i)), Integer
												.parseInt(json.getReponse(
														"bete", "score", i)),
										Integer.parseInt(json.getReponse(
												"bete", "vie", i)), Integer
												.parseInt(json.getReponse(
														"bete", "repro", i))

								));
								i++;
							}
						} catch (Exception e) {
							
						}

						if (laC != null) {
							
							// An empty result leaves the current list on screen unchanged. Stages
							// 1 and 2 feed the reproduction screen and stages 3 to 8 feed the
							// ranking screen, which matches the modes built in lancementTrt.
							if (laC.size() > 0&&(stade == 1 || stade == 2)) {
								Liens.repro.changeCreature(laC);
								
							}
							if (laC.size() > 0&&(stade == 3 || stade == 4 || stade == 5 || stade == 6 || stade == 7 || stade == 8)) {
								Liens.classement.changeCreature(laC);
							}
						}
				}
			}
	}

	/**
	 * Returns the text of the pair that compare does not contain. For example, compare "abc" with
	 * txt1 "b" and txt2 "z" gives "z". If both are contained, txt1 wins because it is checked
	 * last; if neither is, the result is "NaS".
	 */
	private static String getText(String txt1, String txt2, String compare) {
		String res = "NaS";
		if (compare.contains(txt1)) {
			res = txt2;
		}
		if (compare.contains(txt2)) {
			res = txt1;
		}
		return res;
	}

	/**
	 * Shows a long toast using the main activity's base context, so it works from static code with
	 * no Activity of its own.
	 */
	public static void message(String txt) {
		Toast toast = Toast.makeText(Liens.parent.getBaseContext(), txt,
				Toast.LENGTH_LONG);
		toast.show();
	}
}
