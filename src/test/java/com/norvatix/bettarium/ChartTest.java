/*
 * Drives the chart screen's two input fields and Add button. It then compares three views of the
 * result: rows in the ph and temperaure tables, the points of the GraphView series, and any toast.
 * Colour, scale and the betta name come from preferences written before the screen opens. Each
 * test assumes both tables start empty.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;
import com.norvatix.bettarium.Fragments.BettaFragment;
import com.norvatix.bettarium.Handlers.ChartHandler;
import com.norvatix.bettarium.Handlers.PHHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

public class ChartTest extends AppCase {
    private GraphView graph;

    private void openChart() {
        // open() swaps in a new chart fragment each time, so calling this again after changing
        // preferences makes the chart read them afresh.
        graph = open(R.id.chart).requireView().findViewById(R.id.valuesChart);
    }

    private void add(String ph, String temp) {
        ((TextView) activity.findViewById(R.id.getPH)).setText(ph);
        ((TextView) activity.findViewById(R.id.getTemp)).setText(temp);
        activity.findViewById(R.id.addVal).performClick();
        idle();
    }

    /** Rows as "x:y ", in insertion order. */
    private String rows(SQLiteOpenHelper h, String sql) {
        StringBuilder s = new StringBuilder();
        try (Cursor c = h.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) s.append(c.getInt(0)).append(':').append(c.getDouble(1)).append(' ');
        }
        return s.toString();
    }

    private String ph() { return rows(new PHHandler(activity), "SELECT phx, phy FROM ph"); }

    private String temp() {
        return rows(new ChartHandler(activity), "SELECT temperature, temperaturex FROM temperaure");
    }

    /** Points of the series the chart built last: 0 = temperature, 1 = pH (added in that order). */
    private String points(int which) {
        int n = graph.getSeries().size();
        // n - 2 + which picks one of the last two series: with n = 2, which 0 is index 0; with n =
        // 4 it is index 2. Infinite bounds return every point.
        Iterator<? extends DataPointInterface> it = graph.getSeries().get(n - 2 + which)
                .getValues(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
        StringBuilder s = new StringBuilder();
        while (it.hasNext()) { DataPointInterface p = it.next(); s.append(p.getX()).append(',').append(p.getY()).append(' '); }
        return s.toString();
    }

    @Test
    public void eachFilledFieldAddsOneRowToItsTableAndItsSeries() {
        openChart();
        // Only pH filled: one ph row at x 1, and no temperature row or point.
        add("7", "");
        assertEquals("1:7.0 ", ph());
        assertEquals("", temp());
        assertEquals("1.0,7.0 ", points(1));
        assertEquals("", points(0));

        // Temperature's x is also 1 although this is the second Add, so each table counts its own
        // readings.
        add("", "25");
        assertEquals("1:25.0 ", temp());
        assertEquals("1:7.0 ", ph());
        assertEquals("1.0,25.0 ", points(0));

        // Both filled: each table gets x 2, and 6.8 and 27.5 stay fractional.
        add("6.8", "27.5");
        assertEquals("1:7.0 2:6.8 ", ph());
        assertEquals("1:25.0 2:27.5 ", temp());
        assertEquals("1.0,7.0 2.0,6.8 ", points(1));
        assertEquals("1.0,25.0 2.0,27.5 ", points(0));
    }

    @Test
    public void addingWithBothFieldsEmptyAsksWhatToAddAndStoresNothing() {
        openChart();
        add("", "");
        assertEquals("What do you want me to add??", ShadowToast.getTextOfLatestToast());
        assertEquals("", ph());
        assertEquals("", temp());
    }

    @Test
    public void aFieldThatIsNoNumberIsRefusedAndNothingIsStored() {
        openChart();
        // The valid pH is not stored when the temperature is no number, so both fields are checked
        // before either insert.
        add("7", ".");
        assertEquals("That is not a number", ShadowToast.getTextOfLatestToast());
        assertEquals("", ph());
        assertEquals("", temp());
    }

    @Test
    public void savedSettingsChooseSeriesColoursAndScale() {
        openChart();
        assertEquals(Color.BLUE, graph.getSeries().get(0).getColor());
        assertEquals(Color.RED, graph.getSeries().get(1).getColor());
        // Default indices 2 and 0 give blue temperature and red pH, and max Y is 95 on the default
        // scale.
        assertEquals(95, graph.getViewport().getMaxY(false), 0);

        // Index 0 gives red, 6 gives cyan, and Scale true lowers max Y to 35.
        prefs().edit().putBoolean("Scale", true).putInt("TempColor", 0).putInt("PhColor", 6).commit();
        openChart();
        assertEquals(Color.RED, graph.getSeries().get(0).getColor());
        assertEquals(Color.CYAN, graph.getSeries().get(1).getColor());
        assertEquals(35, graph.getViewport().getMaxY(false), 0);
    }

    @Test
    public void diaryLabelNamesTheBettaAndOpensMyBetta() {
        prefs().edit().putString("YourBettaName", "Bubbles").commit();
        openChart();
        TextView label = activity.findViewById(R.id.gotoDiary);
        assertEquals("Or you can go to Bubbles's Diary!", label.getText().toString());

        // Clicking the label must swap in BettaFragment and set the title, as the menu does.
        label.performClick();
        idle();
        assertTrue(shown() instanceof BettaFragment);
        assertEquals("MyBetta", title());
    }
}
