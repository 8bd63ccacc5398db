/*
 * Builds the single-activity shell. On first creation it puts a SpeciesFragment in R.id.container.
 * Afterwards each options-menu choice builds a fresh fragment for its screen, swaps it into that
 * same container and copies the item's title into the action bar. The fragment manager is the only
 * state these steps share.
 */
package com.norvatix.bettarium.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvatix.bettarium.Fragments.BettaFragment;
import com.norvatix.bettarium.Fragments.CareFragment;
import com.norvatix.bettarium.Fragments.ChartFragment;
import com.norvatix.bettarium.Fragments.DiseaseFragment;
import com.norvatix.bettarium.Fragments.HelpFragment;
import com.norvatix.bettarium.Fragments.SettingsFragment;
import com.norvatix.bettarium.Fragments.SpeciesFragment;
import com.norvatix.bettarium.R;

/**
 * Hosts every screen in R.id.container. It opens on the species guide; the options menu switches
 * screens and names each in the action bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null bundle means a first start. After a recreation the fragment manager restores the
        // screen that was showing, and replacing it here would reset the user to the species
        // guide.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SpeciesFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment screen;
        int id = item.getItemId();
        if (id == R.id.species) {
            screen = new SpeciesFragment();
        } else if (id == R.id.care) {
            screen = new CareFragment();
        } else if (id == R.id.diseases) {
            screen = new DiseaseFragment();
        } else if (id == R.id.chart) {
            screen = new ChartFragment();
        } else if (id == R.id.mybetta) {
            screen = new BettaFragment();
        } else if (id == R.id.help) {
            screen = new HelpFragment();
        } else if (id == R.id.settings) {
            screen = new SettingsFragment();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Ids outside the chain have already returned through super, so the title and screen
        // change only for the seven screen items. No back-stack entry is added, so Back does not
        // step through earlier screens.
        getSupportActionBar().setTitle(item.getTitle());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
        return true;
    }
}
