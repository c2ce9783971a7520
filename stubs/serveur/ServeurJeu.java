// A plain stand-in for the game's online server, for the tests and the README's start: it keeps
// the creatures in memory and is not the real server. It answers the paths that BruceWork calls
// with {"bete":[{...}, ...]}, every value a JSON string.
// An idU it does not know yet is registered on the fly, on every path, not only enrAndaUser.php.
package serveur;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ServeurJeu implements HttpHandler {

	private static final String[] CHAMPS = { "nom", "idU", "pseudo", "age", "red", "green", "blue",
			"race", "c1", "c2", "c3", "c4", "score", "vie", "repro" };
	// The order of the fields in the report of cptRendu.php, separated by "_".
	private static final String[] RAPPORT = { "age", "red", "green", "blue", "race", "c1", "c2",
			"c3", "c4", "score", "vie" };
	private static final Set<String> PAGES = Set.of("enrAndaUser.php", "cptRendu.php",
			"updPseudo.php", "updNom.php", "updRepro.php", "referencer.php", "prepNaiss.php",
			"getNaiss.php", "saveTrame.php");

	// The state of one server: the creatures by idU (in order of arrival), the child of each
	// parent, the last frame of each creature. Children are not listed among the creatures.
	private final Map<String, Map<String, String>> betes = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> enfants = new HashMap<>();
	private final Map<String, String> trames = new HashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		HttpServer serveur = start(port);
		System.out.println("ServeurJeu on 127.0.0.1:" + serveur.getAddress().getPort());
	}

	/** Starts a server with an empty store on 127.0.0.1:port (0: a free port); stop it with stop(0). */
	public static HttpServer start(int port) throws IOException {
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serveur.createContext("/", new ServeurJeu());
		serveur.start();
		return serveur;
	}

	@Override
	public synchronized void handle(HttpExchange echange) throws IOException {
		try {
			// Through the proxy the request line holds an absolute URI; getPath() drops the host.
			String chemin = echange.getRequestURI().getPath();
			String page = chemin.startsWith("/web/") ? chemin.substring("/web/".length()) : "";
			if (!PAGES.contains(page)) {
				echange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] corps = json(repondre(page, parametres(echange.getRequestURI().getRawQuery())))
					.getBytes(UTF_8);
			echange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			echange.sendResponseHeaders(200, corps.length);
			try (OutputStream sortie = echange.getResponseBody()) {
				sortie.write(corps);
			}
		} finally {
			echange.close();
		}
	}

	private List<Map<String, String>> repondre(String page, Map<String, String> q) {
		String idU = q.getOrDefault("idU", "");
		if (idU.isEmpty()) {
			return List.of();
		}
		Map<String, String> bete = bete(idU);
		switch (page) {
		case "cptRendu.php" -> rapport(bete, q.getOrDefault("param", ""));
		case "updPseudo.php" -> bete.put("pseudo", q.getOrDefault("psd", bete.get("pseudo")));
		case "updNom.php" -> bete.put("nom", q.getOrDefault("nom", bete.get("nom")));
		case "updRepro.php" -> bete.put("repro", q.getOrDefault("val", bete.get("repro")));
		case "saveTrame.php" -> trames.put(idU, q.getOrDefault("trame", ""));
		case "referencer.php" -> {
			return referencer(idU, entier(q.get("mode")));
		}
		case "prepNaiss.php" -> {
			String idUC = q.getOrDefault("idUC", "");
			return idUC.isEmpty() ? List.of() : List.of(naissance(bete, bete(idUC)));
		}
		case "getNaiss.php" -> {
			return List.of(enfants.getOrDefault(idU, nouvelle("-1")));
		}
		default -> { } // enrAndaUser.php: registered above
		}
		return List.of(bete);
	}

	private Map<String, String> bete(String idU) {
		return betes.computeIfAbsent(idU, ServeurJeu::nouvelle);
	}

	private static Map<String, String> nouvelle(String idU) {
		Map<String, String> bete = new HashMap<>();
		for (String champ : CHAMPS) {
			bete.put(champ, "0");
		}
		bete.putAll(Map.of("nom", "none", "idU", idU, "pseudo", "", "vie", "1", "repro", "0"));
		return bete;
	}

	/** Stores age_red_green_blue_race_c1_c2_c3_c4_score_vie; a report that is not 11 integers is ignored. */
	private static void rapport(Map<String, String> bete, String param) {
		String[] valeurs = param.split("_");
		if (valeurs.length != RAPPORT.length
				|| !Arrays.stream(valeurs).allMatch(v -> v.matches("-?\\d{1,9}"))) {
			return;
		}
		for (int i = 0; i < valeurs.length; i++) {
			bete.put(RAPPORT[i], valeurs[i]);
		}
	}

	/** mode 1: the others ready to breed; 2/3/4: all by score/age/c1+..+c4; 5/6/7: the living ones. */
	private List<Map<String, String>> referencer(String idU, int mode) {
		List<Map<String, String>> liste = new ArrayList<>(betes.values());
		if (mode == 1) {
			liste.removeIf(b -> b.get("idU").equals(idU) || !b.get("repro").equals("1"));
		}
		if (mode >= 5 && mode <= 7) {
			liste.removeIf(b -> !b.get("vie").equals("1"));
		}
		if (mode >= 2 && mode <= 7) {
			Comparator<Map<String, String>> ordre = Comparator.comparingLong(b -> critere(b, (mode - 2) % 3));
			liste.sort(ordre.reversed());
		}
		return liste;
	}

	private static long critere(Map<String, String> bete, int critere) {
		return switch (critere) {
		case 0 -> entier(bete.get("score"));
		case 1 -> entier(bete.get("age"));
		default -> (long) entier(bete.get("c1")) + entier(bete.get("c2")) + entier(bete.get("c3"))
				+ entier(bete.get("c4"));
		};
	}

	/** The child of both: colours the mean of the parents', race of the chosen one, all else new. */
	private Map<String, String> naissance(Map<String, String> parent, Map<String, String> choisi) {
		Map<String, String> enfant = nouvelle("E" + parent.get("idU") + "_" + choisi.get("idU"));
		for (String couleur : List.of("red", "green", "blue")) {
			long moyenne = ((long) entier(parent.get(couleur)) + entier(choisi.get(couleur))) / 2;
			enfant.put(couleur, Long.toString(moyenne));
		}
		enfant.put("race", choisi.get("race"));
		enfants.put(parent.get("idU"), enfant);
		enfants.put(choisi.get("idU"), enfant);
		return enfant;
	}

	private static int entier(String texte) {
		try {
			return Integer.parseInt(texte);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Map<String, String> parametres(String requete) {
		Map<String, String> q = new HashMap<>();
		if (requete == null) {
			return q;
		}
		for (String paire : requete.split("&")) {
			String[] nv = paire.split("=", 2);
			q.put(decoder(nv[0]), nv.length > 1 ? decoder(nv[1]) : "");
		}
		return q;
	}

	private static String decoder(String texte) {
		try {
			return URLDecoder.decode(texte, UTF_8);
		} catch (IllegalArgumentException e) { // a stray "%": keep it as sent
			return texte;
		}
	}

	private static String json(List<Map<String, String>> liste) {
		return liste.stream()
				.map(b -> Arrays.stream(CHAMPS).map(c -> texte(c) + ":" + texte(b.get(c)))
						.collect(Collectors.joining(",", "{", "}")))
				.collect(Collectors.joining(",", "{\"bete\":[", "]}"));
	}

	private static String texte(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			switch (c) {
			case '"' -> sb.append("\\\"");
			case '\\' -> sb.append("\\\\");
			default -> sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
			}
		}
		return sb.append('"').toString();
	}
}
