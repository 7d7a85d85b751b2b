/*
 * Drives MainActivity under Robolectric through its real views. Tests tick region check boxes and
 * pick spinner entries, then read the static PokemonFilters state those views write. The generate
 * helper clicks the view laid out just before the list and idles the main looper. It then resolves
 * each listed name back to a PokemonList through the activity's map and arrayList. PokemonFilters
 * is static and outlives each activity, so setUp clears it before building a fresh one.
 */
package pokemon.woloski.pokemongenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Only the region and legend flags are cleared here; tier, type and count keep whatever
        // the previous test left.
        PokemonFilters.setKanto(false);
        PokemonFilters.setJohto(false);
        PokemonFilters.setHoenn(false);
        PokemonFilters.setSinnoh(false);
        PokemonFilters.setUnova(false);
        PokemonFilters.setKalos(false);
        PokemonFilters.setAlola(false);
        PokemonFilters.setLegend(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks run in the given order, so clicking a check box id twice toggles it back off.
     */
    private void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Selects the last entry equal to item, and leaves the selection unchanged if none matches.
     * Idling the main looper runs posted work, such as the selection callback, so the filters
     * reflect the choice before the caller asserts.
     */
    private void choose(int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<PokemonList> generate() {
        ListView list = activity.findViewById(R.id.listpokemon);
        ViewGroup parent = (ViewGroup) list.getParent();
        // Generation is triggered by clicking the view placed just before the list in its parent,
        // so this helper depends on that layout order.
        parent.getChildAt(parent.indexOfChild(list) - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<PokemonList> rows = new ArrayList<PokemonList>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is a name. The map turns it into an index into arrayList, so a row
            // "Mewtwo" resolves to arrayList.get(map.get("Mewtwo")).
            rows.add(activity.arrayList.get(activity.map.get(adapter.getItem(i))));
        }
        return rows;
    }

    private List<String> names(List<PokemonList> rows) {
        List<String> names = new ArrayList<String>();
        for (PokemonList row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void startsWithFilledSpinnersAndMenu() {
        Spinner types = activity.findViewById(R.id.typelist);
        Spinner tiers = activity.findViewById(R.id.tierlist);
        Spinner counts = activity.findViewById(R.id.pokemoncount);
        // Twenty type entries with "Random" last at index 19; the options menu holds a single
        // item.
        assertEquals(20, types.getCount());
        assertEquals("Random", types.getItemAtPosition(19));
        assertEquals(12, tiers.getCount());
        assertEquals(6, counts.getCount());
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
    }

    @Test
    public void checkBoxesAndSpinnersSetFilters() {
        // Unova is clicked twice, so it ends unchecked while Kanto, Alola and legends stay
        // checked.
        click(R.id.kanto, R.id.Alola, R.id.legends, R.id.unova, R.id.unova);
        assertTrue(PokemonFilters.getKanto() && PokemonFilters.getAlola() && PokemonFilters.getLegend());
        assertTrue(!PokemonFilters.getUnova() && !PokemonFilters.getJohto());
        choose(R.id.tierlist, "Over Used");
        choose(R.id.pokemoncount, "4");
        choose(R.id.typelist, "Random");
        assertEquals("Over Used", PokemonFilters.getTier());
        assertEquals(4, PokemonFilters.getSelectedCount());
        // "Random" is not stored as is; a concrete type from the type array is stored in its
        // place.
        assertNotEquals("Random", PokemonFilters.getType());
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.pokemontypelist))
                .contains(PokemonFilters.getType()));
    }

    @Test
    public void generateListsChosenCountOfDistinctNamesFromRegion() {
        click(R.id.johto);
        choose(R.id.pokemoncount, "6");
        List<PokemonList> rows = generate();
        // A set of six names proves the six rows are distinct, and 152 to 251 is the dex range
        // checked for Johto.
        assertEquals(6, new HashSet<String>(names(rows)).size());
        for (PokemonList row : rows) {
            int dex = row.getNumericalPokedexNumber();
            assertTrue(dex >= 152 && dex <= 251);
        }
    }

    @Test
    public void filtersDecideWhatGenerateDraws() {
        choose(R.id.pokemoncount, "6");
        generate();
        // With no region ticked, generate shows this toast instead of drawing rows.
        assertEquals("Please select a region to generate the list", ShadowToast.getTextOfLatestToast());

        click(R.id.unova);
        choose(R.id.typelist, "Fire");
        // Unova plus Fire yields only three names, fewer than the six asked for, so the toast
        // reports the shortfall.
        assertEquals(new HashSet<String>(Arrays.asList("Tepig", "Chandelure", "Volcarona")),
                new HashSet<String>(names(generate())));
        assertEquals("Can only randomize 3 Pokemon with current filters", ShadowToast.getTextOfLatestToast());

        // Unova is turned off and Kanto on. Uber in Kanto yields nothing until legends are
        // allowed, and then only Mewtwo.
        click(R.id.unova, R.id.kanto);
        choose(R.id.typelist, "All");
        choose(R.id.tierlist, "Uber");
        assertEquals(0, generate().size());
        assertEquals("Can only randomize 0 Pokemon with current filters", ShadowToast.getTextOfLatestToast());
        click(R.id.legends);
        assertEquals(Arrays.asList("Mewtwo"), names(generate()));
    }

    @Test
    public void tappingNameOpensItsDetails() {
        click(R.id.kanto, R.id.legends);
        choose(R.id.tierlist, "Uber");
        generate();
        ListView list = activity.findViewById(R.id.listpokemon);
        // Clicking row 0 starts InformationActivity with the chosen PokemonList under the
        // "Pokemon" extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Mewtwo", ((PokemonList) intent.getSerializableExtra("Pokemon")).getName());

        // Building InformationActivity from that same intent checks its details list: nine rows,
        // with the name at 1, the tier at 4 and legendary at 8.
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        Adapter rows = ((ListView) info.findViewById(R.id.information)).getAdapter();
        assertEquals(9, rows.getCount());
        assertEquals("Name: Mewtwo", rows.getItem(1));
        assertEquals("Tier: Uber", rows.getItem(4));
        assertEquals("Legendary: Yes", rows.getItem(8));
    }
}
