/*
 * Holds one CSV row as strings in column order and is passed whole between activities through
 * Serializable.
 */
package pokemon.woloski.pokemongenerator;

import java.io.Serializable;

public class PokemonList implements Serializable {
	String dexNumber;
	String name;
	String typeOne;
	String typeTwo;
	String tier;
	String legendary;
	String preEvolution;
	String evolution;
	String hasMega;
	
	public PokemonList(String dn, String n, String tOne, String tTwo, String t, String l, String prevo, String evo, String mega) {
		dexNumber = dn;
		name = n;
		typeOne = tOne;
		typeTwo = tTwo;
		tier = t;
		legendary = l;
		preEvolution = prevo;
		evolution = evo;
		hasMega = mega;
	}
	
	public String getName() {
		return name;
	}
	
	public String getTypeOne() {
		return typeOne;
	}
	
	public String getTypeTwo() {
		return typeTwo;
	}
	
	public String getTier(){
		// The stored tier must be an enum constant name such as "OU", returned as "Over Used"; any
		// other code makes valueOf throw IllegalArgumentException.
		return PokemonTierEnum.Tier.valueOf(tier).getTier();
	}
	
	public String getLegendaryStatus() {
		return legendary;
	}
	
	public String getEvolution() {
		return evolution;
	}
	
	public String getPreEvolution() {
		return preEvolution;
	}
	
	public String getHasMega() {
		return hasMega;
	}

	public String getFormattedDexNumber() {
		return dexNumber;
	}

	/**
	 * Parses the dex string, so it must be plain digits; MainActivity uses this number to pick the
	 * region.
	 */
	public int getNumericalPokedexNumber() {
		return Integer.parseInt(dexNumber);
	}
}
