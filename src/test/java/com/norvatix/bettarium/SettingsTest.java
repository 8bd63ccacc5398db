/*
 * Saves a name, the Celsius switch and two color choices on the settings screen, then reopens the
 * screen to see them loaded back. It then checks that the care text states its range in Celsius,
 * that the chart draws its two series in the chosen colors and that the diary link uses the saved
 * name.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.LineGraphSeries;

import org.junit.Test;

public class SettingsTest extends AppCase {

    @Test
    public void savedSettingsReachTheCareAndChartScreens() {
        open(R.id.settings);
        ((EditText) activity.findViewById(R.id.settings_name)).setText("Bubbles");
        ((CompoundButton) activity.findViewById(R.id.settings_celsius)).setChecked(true);
        ((Spinner) activity.findViewById(R.id.settings_temp_color)).setSelection(4);
        ((Spinner) activity.findViewById(R.id.settings_ph_color)).setSelection(6);
        activity.findViewById(R.id.settings_save).performClick();

        // Reopening the screen after the save click shows whether the values outlive the fragment
        // that was edited, not just the widgets still holding them.
        open(R.id.settings);
        assertEquals("Bubbles", ((EditText) activity.findViewById(R.id.settings_name)).getText().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.settings_celsius)).isChecked());
        assertEquals(4, ((Spinner) activity.findViewById(R.id.settings_temp_color)).getSelectedItemPosition());
        // pH color position 6 is expected to read Cyan, matching the Color.CYAN that the chart's
        // second series is later checked against.
        assertEquals("Cyan", ((Spinner) activity.findViewById(R.id.settings_ph_color)).getSelectedItem());

        open(R.id.care);
        // CareTest.learnMore(activity, 2) yields the intent for care entry 2. With Celsius saved,
        // its descare extra gives the range as 24.5 to 27°C.
        assertTrue(CareTest.learnMore(activity, 2).getStringExtra("descare").contains("ranges between 24.5 and 27°C."));

        open(R.id.chart);
        GraphView chart = activity.findViewById(R.id.valuesChart);
        // Temperature color position 4 is expected to give rgb(255, 179, 0) on the first series,
        // and the pH color is expected on the second.
        assertEquals(Color.rgb(255, 179, 0), ((LineGraphSeries<?>) chart.getSeries().get(0)).getColor());
        assertEquals(Color.CYAN, ((LineGraphSeries<?>) chart.getSeries().get(1)).getColor());
        assertEquals("Or you can go to Bubbles's Diary!", ((TextView) activity.findViewById(R.id.gotoDiary)).getText().toString());
    }
}
