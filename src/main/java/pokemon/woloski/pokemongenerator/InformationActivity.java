/*
 * Shows the details of one Pokemon sent by MainActivity. onCreate loads a banner ad, reads the
 * PokemonList from the launching intent and passes it to buildListView, which turns it into nine
 * labelled text rows via getEachRowInListView. The activity finishes itself once it stops, so each
 * tap in the main list opens a fresh copy.
 */
package pokemon.woloski.pokemongenerator;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends FragmentActivity {
    private final String uber = "Uber", overused = "Over Used", underused = "Under Used",
            rarelyused = "Rarely Used", neverused = "Never Used", littlecup = "Little Cup",
            boarderline = "Boarder Line", boarderlinetwo = "Boarder Line 2", boarderlinethree = "Boarder Line 3",
            pu = "PU", none = "No Tier";


    ArrayAdapter adapter;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_layout);
        AdView adView = this.findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The "Pokemon" key must match the one MainActivity.loadInformationActivity uses;
        // PokemonList is Serializable so it can travel in the intent.
        PokemonList pkmn = (PokemonList) getIntent().getSerializableExtra("Pokemon");
        buildListView(pkmn);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here leaves no detail screen in the back stack after the user leaves it.
        finish();
    }

    @SuppressWarnings("unchecked")
    private void buildListView(PokemonList pokemon) {
        listView = findViewById(R.id.information);
        listView.removeAllViewsInLayout();
        ArrayList<String> info = new ArrayList<String>();
        info.addAll(getEachRowInListView(pokemon));
        // The raw adapter fills R.id.listtext in each mylist row with the toString of each array
        // element, here the prepared strings.
        adapter = new ArrayAdapter(this, R.layout.mylist, R.id.listtext, info.toArray());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Rows appear in this fixed order; the tier row shows the full name, so a tier code with no
     * matching PokemonTierEnum constant makes getTier throw.
     */
    private List<String> getEachRowInListView(PokemonList pokemon) {
        List<String> returnList = new ArrayList<String>();
        returnList.add("Pokedex #: "+pokemon.getFormattedDexNumber());
        returnList.add("Name: "+pokemon.getName());
        returnList.add("Type One: "+pokemon.getTypeOne());
        returnList.add("Type Two: "+pokemon.getTypeTwo());
        returnList.add("Tier: "+pokemon.getTier());
        returnList.add("Pre-Evolution: " + pokemon.getPreEvolution());
        returnList.add("Evolution: " + pokemon.getEvolution());
        returnList.add("Mega Evolution: " + getYesOrNo(pokemon.getHasMega()));
        returnList.add("Legendary: "+getYesOrNo(pokemon.getLegendaryStatus()));
        return returnList;
    }

    /**
     * Only an exact "Y" yields "Yes"; any other flag value, such as "N" or a lowercase "y", shows
     * "No".
     */
    private String getYesOrNo(String token) {
        return token.equals("Y")? "Yes" : "No";
    }
}
