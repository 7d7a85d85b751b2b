/*
 * Maps the short tier codes stored in CSV rows to the full names shown on screen and used for tier
 * matching.
 */
package pokemon.woloski.pokemongenerator;

public class PokemonTierEnum {
	enum Tier {

		U("Uber"),
		OU("Over Used"),
		UU("Under Used"),
		RU("Rarely Used"),
		NU("Never Used"),
		LC("Little Cup"),
		BL("Boarder Line"),
		BL2("Boarder Line 2"),
		BL3("Boarder Line 3"),
		PU("PU"),
		N("None");
		
		String tier;
		Tier(String t) {
			tier = t;
		}
		
		public String getTier() {
			return tier;
		}
	}
}
