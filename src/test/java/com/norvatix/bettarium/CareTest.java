/*
 * Opens the care screen and checks that its pager holds six topics in a fixed order. It then
 * follows one Learn more click through to a real CareDetailsActivity, built from the intent that
 * click recorded. The extras keys checked here are the ones CareDetailsActivity hands to
 * showDetails.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvatix.bettarium.Activities.CareDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CareTest extends AppCase {

    @Test
    public void sixTopicsInOrderAndLearnMoreOpensTheDetails() {
        open(R.id.care);
        ViewPager pager = activity.findViewById(R.id.carePager);
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        String[] titles = {"Habitat", "Food", "Parameters", "Tankmates", "Tanks", "Breeding"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // instantiateItem builds each page outside the swipe flow, so every page can be
            // checked without scrolling the pager.
            View page = (View) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.care_title)).getText().toString());
        }

        Intent started = learnMore(activity, 2);
        assertEquals(CareDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Parameters", started.getStringExtra("titlecare"));
        assertTrue(started.getStringExtra("imagecare").contains("parameters.jpg"));
        assertTrue(started.getStringExtra("descare").contains("ranges between 76° and 80° F."));
        // Position 5 is Breeding; its text must keep a line break.
        assertTrue(learnMore(activity, 5).getStringExtra("descare").contains("\n80° F water temperature"));

        // Building the details activity from the captured intent checks both ends of the hand-off
        // with one set of extras.
        CareDetailsActivity details = Robolectric.buildActivity(CareDetailsActivity.class, started).setup().get();
        assertEquals("Parameters", ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        assertEquals(started.getStringExtra("descare"), ((TextView) details.findViewById(R.id.details_desc)).getText().toString());
    }

    /** Clicks "Learn more" on the page at this position and returns the intent it started. */
    static Intent learnMore(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.carePager);
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        page.findViewById(R.id.goToCare).performClick();
        // Pops the next recorded intent, so each call sees only its own click; it is null if the
        // click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
