/*
 * Checks that the activity starts on the species screen and that each menu id, opened in turn,
 * shows the expected fragment class and title.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvatix.bettarium.Fragments.BettaFragment;
import com.norvatix.bettarium.Fragments.CareFragment;
import com.norvatix.bettarium.Fragments.ChartFragment;
import com.norvatix.bettarium.Fragments.DiseaseFragment;
import com.norvatix.bettarium.Fragments.HelpFragment;
import com.norvatix.bettarium.Fragments.SettingsFragment;
import com.norvatix.bettarium.Fragments.SpeciesFragment;

import org.junit.Test;

public class MainActivityTest extends AppCase {

    @Test
    public void opensOnSpeciesAndTheMenuReachesEveryScreenWithItsTitle() {
        assertTrue(shown() instanceof SpeciesFragment);

        // Each row holds a menu id, the fragment class it should show and the title it should set.
        // Species comes last, so returning to the starting screen after visiting all the others is
        // also covered.
        Object[][] screens = {
                {R.id.care, CareFragment.class, "Care"},
                {R.id.diseases, DiseaseFragment.class, "Diseases"},
                {R.id.chart, ChartFragment.class, "Chart"},
                {R.id.mybetta, BettaFragment.class, "MyBetta"},
                {R.id.help, HelpFragment.class, "Help"},
                {R.id.settings, SettingsFragment.class, "Settings"},
                {R.id.species, SpeciesFragment.class, "Species"},
        };
        for (Object[] screen : screens) {
            // open returns the fragment it ends up showing. The id is cast back to Integer because
            // the table holds mixed types as Object.
            assertEquals(screen[1], open((Integer) screen[0]).getClass());
            assertEquals(screen[2], title());
        }
    }
}
