/*
 * Holds the current filter choices in static fields: MainActivity's spinner and checkbox handlers
 * write them and checkCheckBoxes reads them, so the values outlive any one activity instance
 * within the process. Every region starts unchecked, so generating refuses until one is set.
 */
package pokemon.woloski.pokemongenerator;

public class PokemonFilters {
	static boolean kanto = false;
	static boolean johto = false;
	static boolean hoenn = false;
	static boolean sinnoh = false;
	static boolean unova = false;
	static boolean kalos = false;
	static boolean alola = false;
	static boolean legend = false;
	/**
	 * "All" and "Anything Goes" are the values checkCheckBoxes treats as no type or tier filter.
	 */
	static String type = "All";
	static String tier = "Anything Goes";
	static int pokemonCount = 6;
	
	public static void setKanto(boolean k) {
	    kanto = k;
	}
	
	public static void setJohto(boolean j) {
		johto = j;
	}
	
	public static void setHoenn(boolean h) {
		hoenn = h;
	}
	
	public static void setSinnoh(boolean s) {
		sinnoh = s;
	}
	
	public static void setUnova(boolean u) {
		unova = u;
	}

	public static void setKalos(boolean k) { kalos = k; }

	public static void setAlola(boolean a) { alola = a; }
	
	public static void setLegend(boolean l) {
		legend = l;
	}
	
	public static void setType(String t) {
		type = t;
	}
	
	public static void setTier(String t) {
		tier = t;
	}
	
	public static boolean getKanto() { return kanto; }
	
	public static boolean getJohto() { return johto; }
	
	public static boolean getHoenn() { return hoenn; }
	
	public static boolean getSinnoh() { return sinnoh; }
	
	public static boolean getUnova() { return unova; }

	public static boolean getKalos() { return kalos; }

	public static boolean getAlola() { return alola; }
	
	public static boolean getLegend() { return legend; }
	
	public static String getType() { return type; }
	
	public static String getTier() { return tier; }
	
	/**
	 * Integer.parseInt throws NumberFormatException if the text is not a plain integer.
	 */
	public static void setSelectedCount(String count) {
		pokemonCount = Integer.parseInt(count);
	}
	
	public static int getSelectedCount() { return pokemonCount; }
}
