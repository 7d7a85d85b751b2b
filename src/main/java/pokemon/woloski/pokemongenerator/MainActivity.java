/*
 * Main screen that draws a random set of Pokemon from a CSV asset. onCreate loads every CSV row
 * into arrayList, then wires three spinners, and the checkboxes through setFilters, to the static
 * PokemonFilters. generatePokemon samples random rows, keeps those that pass checkCheckBoxes and
 * records them in map by name. buildListView shows the chosen names, and a tap uses map to find
 * the full row again and opens InformationActivity with it.
 */
package pokemon.woloski.pokemongenerator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Scanner;

public class MainActivity extends FragmentActivity {

	private final static String FILENAME = "PokemonListTypes.csv";

	ListView listView;
	ArrayList<PokemonList> arrayList = new ArrayList<PokemonList>();
	/**
	 * Maps each chosen name to its index in arrayList; the keys keep names unique within one draw
	 * and let a list tap reach the full row.
	 */
	HashMap<String, Integer> map = new HashMap<String, Integer>();
	Random random = new Random();
	/**
	 * pokeCount counts accepted picks; breakCount counts draws since the last accepted one.
	 */
	int pokeCount = 0, breakCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		readFile();		
		final AdView adView = this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		buildSpinners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	private void buildSpinners() {

		final Spinner typelist = findViewById(R.id.typelist);
		ArrayAdapter<CharSequence> adapterType = ArrayAdapter
				.createFromResource(this, R.array.pokemontypelist,
						android.R.layout.simple_spinner_item);
		
		adapterType
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typelist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {				
				// Choosing "Random" stores a concrete type at once, never the word "Random", so
				// checkCheckBoxes compares against a real type or "All".
				PokemonFilters.setType(typelist.getSelectedItem().toString().equalsIgnoreCase("Random")?getRandomType(typelist) : typelist.getSelectedItem().toString());
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		typelist.setAdapter(adapterType);

		final Spinner tierlist = findViewById(R.id.tierlist);
		ArrayAdapter<CharSequence> adapterTier = ArrayAdapter
				.createFromResource(this, R.array.tierlist,
						android.R.layout.simple_spinner_item);
		adapterTier
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tierlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String tier = tierlist.getSelectedItem().toString();
				PokemonFilters.setTier(tier);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		tierlist.setAdapter(adapterTier);
		
		final Spinner pokemonCountList = findViewById(R.id.pokemoncount);
		ArrayAdapter<CharSequence> adapterCount = ArrayAdapter
				.createFromResource(this, R.array.pokemoncount,
						android.R.layout.simple_spinner_item);
		adapterCount
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pokemonCountList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The spinner text is parsed as an integer, so each entry in the count array must
				// be a plain number.
				PokemonFilters.setSelectedCount(pokemonCountList.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		pokemonCountList.setAdapter(adapterCount);
	}

	private String getRandomType(Spinner typelist) {
		int count = typelist.getCount();
		// Picks a position from 0 to count-2, so the last spinner entry is never returned; with 19
		// entries, positions 0 to 17.
		return typelist.getItemAtPosition(new Random().nextInt(count-1)).toString();
	}

	public void loadInformationActivity(PokemonList pokemon) {
		Intent i = new Intent(this, InformationActivity.class);
		i.putExtra("Pokemon", pokemon);
		startActivity(i);
	}


	public void generatePokemon(View view) {
	    int dex;
	    map.clear();
	    pokeCount = 0;
	    breakCount = 0;

	    final Spinner selectedType = findViewById(R.id.typelist);
	    // Re-rolls the type on every press while "Random" is selected, so repeated presses can
	    // draw from different types.
	    if (selectedType.getSelectedItem().toString().equals("Random")) {
	        String type = getRandomType(selectedType);
	        PokemonFilters.setType(type);
        }

	    //Check to make sure at least one region is selected
	    if(!noRegionIsSelected()) {
            // A name already in map or a row the filters reject leaves breakCount growing. With a
            // count of 6 the loop returns once the sixth match is stored; if only 4 rows can ever
            // match, 6000 straight misses after the fourth end the loop and the toast reports 4.
            do {
                // Reaching the requested count shows the list and returns, skipping the shortfall
                // toast.
                if (pokeCount == PokemonFilters.getSelectedCount()) {
                    buildListView();
                    return;
                }

                dex = random.nextInt(arrayList.size());
                if (!map.containsKey(arrayList.get(dex).getName())) {
                    if (checkCheckBoxes(arrayList.get(dex))) {
                        map.put(arrayList.get(dex).getName(), dex);
                        // Resetting here makes the 6000 limit apply to consecutive misses rather
                        // than total draws.
                        breakCount = 0;
                        pokeCount++;
                    }
                }
                breakCount++;
            } while (breakCount < 6000);
			Toast.makeText(this,String.format("Can only randomize %d Pokemon with current filters", pokeCount), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this,"Please select a region to generate the list", Toast.LENGTH_SHORT).show();
        }

		// When no region is checked, map was just cleared, so this empties the shown list.
		buildListView();
	}

	private static boolean noRegionIsSelected() {
        return !PokemonFilters.getKanto() && !PokemonFilters.getJohto() && !PokemonFilters.getHoenn() &&
                !PokemonFilters.getSinnoh() && !PokemonFilters.getUnova() && !PokemonFilters.getKalos() &&
                !PokemonFilters.getAlola();
    }

	private void buildListView() {
		listView = findViewById(R.id.listpokemon);
		listView.removeAllViewsInLayout();
		// Rows come from a HashMap key set, so names appear in hash order, not in the order they
		// were drawn.
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, R.layout.mylist, R.id.listtext, map.keySet().toArray());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Assumes the row view itself is the TextView; its text is the name, which map
				// turns back into an arrayList index.
				TextView tView = (TextView) view;
				String name = tView.getText().toString();
				PokemonList loadName = arrayList.get(map.get(name));
				loadInformationActivity(loadName);
			}
		});
	}

	/**
	 * The dex number picks a region range and the row passes only if that region is checked;
	 * numbers outside 1 to 802 fail. Legendary rows then need the legend box, a type other than
	 * "All" must equal either type, and a tier other than "Anything Goes" must equal the row's
	 * tier name. Example: dex 150 marked legendary, with Kanto checked but legend unchecked, is
	 * rejected.
	 */
	private boolean checkCheckBoxes(PokemonList pokemon) {
		boolean retVal = false;

		int pokemonDexNumber = pokemon.getNumericalPokedexNumber();
		if (isBetween(pokemonDexNumber,1,151)) {
			retVal = PokemonFilters.getKanto();
		} else if(isBetween(pokemonDexNumber,152,251)) {
			retVal = PokemonFilters.getJohto();
		} else if(isBetween(pokemonDexNumber, 252, 386)) {
			retVal = PokemonFilters.getHoenn();
		} else if(isBetween(pokemonDexNumber, 387, 493)) {
			retVal = PokemonFilters.getSinnoh();
		} else if(isBetween(pokemonDexNumber, 494, 649)) {
			retVal = PokemonFilters.getUnova();
		} else if(isBetween(pokemonDexNumber, 650, 721)) {
			retVal = PokemonFilters.getKalos();
		} else if(isBetween(pokemonDexNumber, 722, 802)) {
			retVal = PokemonFilters.getAlola();
		}

		if (retVal) {
			if (pokemon.getLegendaryStatus().equals("Y")) {
				retVal = PokemonFilters.getLegend();
			}
			
			if (!PokemonFilters.getType().equals("All") && retVal) {
				if (pokemon.getTypeOne().equals(PokemonFilters.getType())
						|| pokemon.getTypeTwo().equals(PokemonFilters.getType())) {
					retVal = true;
				} else {
					retVal = false;
				}
			}
			if(!PokemonFilters.getTier().equals("Anything Goes") && retVal) {
				// getTier returns the full name such as "Over Used", so the selected tier text
				// must be in that form to match.
				retVal = pokemon.getTier().equals(PokemonFilters.getTier());
			}
		}
		return retVal;
	}

	private static boolean isBetween(int x, int lower, int upper) {
		return x >= lower && x <= upper;
	}

	/**
	 * The view's id decides which flag gets the checkbox's new checked state; other ids are
	 * ignored.
	 */
	public void setFilters(View view) {
		boolean checked = ((CheckBox) view).isChecked();
		switch (view.getId()) {

		case R.id.kanto:
			PokemonFilters.setKanto(checked);
			break;
		case R.id.johto:
			PokemonFilters.setJohto(checked);
			break;
		case R.id.hoenn:
			PokemonFilters.setHoenn(checked);
			break;
		case R.id.sinnoh:
			PokemonFilters.setSinnoh(checked);
			break;
		case R.id.unova:
			PokemonFilters.setUnova(checked);
			break;
		case R.id.kalos:
			PokemonFilters.setKalos(checked);
			break;
		case R.id.Alola:
			PokemonFilters.setAlola(checked);
			break;
		case R.id.legends:
			PokemonFilters.setLegend(checked);
			break;
		default:
			break;
		}
	}

	/**
	 * Each line is split on commas and fields 0 to 8 go to PokemonList in order: dex number, name,
	 * two types, tier code, legendary flag, pre-evolution, evolution, mega flag. split drops
	 * trailing empty fields, so a line ending in empty columns is short too; the resulting
	 * exception is printed and ends reading, keeping rows already added.
	 */
	private void readFile() {
		try {
			InputStream is = getAssets().open(FILENAME);
			String[] stringArray;
			Scanner infile = new Scanner(new InputStreamReader(is));
			infile.useDelimiter("\\Z");
			while (infile.hasNextLine()) {
				stringArray = infile.nextLine().split(",");
				arrayList.add(new PokemonList(stringArray[0], stringArray[1],
                        stringArray[2], stringArray[3], stringArray[4],
                        stringArray[5], stringArray[6], stringArray[7], stringArray[8]));
			}
			infile.close();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
