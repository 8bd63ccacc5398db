/*
 * Checks the species list as twenty-one cards in a fixed order, each of which starts
 * BettaActivity2 when tapped, carrying name, image and description extras. It also checks that the
 * details page shows those extras. Descriptions must switch their temperatures between Fahrenheit
 * and Celsius with the stored Scale preference.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Activities.BettaActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SpeciesTest extends AppCase {
    /**
     * The order here must match the adapter's, which is not strictly alphabetical: Combtail
     * precedes Coccina and Dragonscale precedes Doubletail.
     */
    private static final String[] NAMES = {"Akarensis", "Albimarginata", "Combtail", "Coccina",
            "Crowntail", "Delta", "Dragonscale", "Doubletail", "Dumbo Ears", "Gladiator", "Halfmoon",
            "Hendra", "Half-Sun", "Imbellis", "Over-Halfmoon", "Plakat", "Rosetail", "Smaragdina",
            "Spadetail", "Super-Delta", "Veiltail"};

    /** Binds the card at this position as the list does, taps it and returns the intent it started. */
    private Intent tap(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the intent from its own click.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEverySpeciesByNameAndATapOpensItsPage() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], tap(i).getStringExtra("name"));
        }

        Intent started = tap(1);
        assertEquals(BettaActivity2.class.getName(), started.getComponent().getClassName());
        assertEquals("Albimarginata", started.getStringExtra("name"));
        assertTrue(started.getStringExtra("image").contains("albimarginata.jpg"));
        assertTrue(started.getStringExtra("desc").startsWith("Native to Indonesia."));

        // The page is built straight from the captured intent, so it is checked with exactly the
        // extras the tap sent.
        BettaActivity2 page = Robolectric.buildActivity(BettaActivity2.class, started).setup().get();
        assertEquals("Albimarginata", ((TextView) page.findViewById(R.id.details_title)).getText().toString());
        assertEquals(started.getStringExtra("desc"), ((TextView) page.findViewById(R.id.details_desc)).getText().toString());
    }

    @Test
    public void temperaturesFollowTheScaleSetting() {
        // With no Scale preference set, descriptions give Fahrenheit. The later Celsius ranges
        // 21–27 and 23–28 convert to these figures, for example 21 × 1.8 + 32 = 69.8.
        assertTrue(tap(0).getStringExtra("desc").contains("is 69.8° and 80.6° F with"));
        assertTrue(tap(1).getStringExtra("desc").contains("from 73.4° and 82.4° F and"));

        prefs().edit().putBoolean("Scale", true).commit();
        // commit() stores the flag before the screen is opened again, so the list is bound anew
        // after the change. The two phrases differ in dash, a hyphen for the first and an en dash
        // for the second.
        open(R.id.species);
        assertTrue(tap(0).getStringExtra("desc").contains("is 21° - 27°C with"));
        assertTrue(tap(1).getStringExtra("desc").contains("from 23 – 28°C and"));
    }
}
