package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.graphics.Canvas;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Adapters.GrowthAdapter;
import com.norvatix.bettarium.Adapters.ToDoAdapter;
import com.norvatix.bettarium.Fragments.BettaFragment;
import com.norvatix.bettarium.Handlers.GrowthHandler;
import com.norvatix.bettarium.Handlers.ToDoDBHandler;
import com.norvatix.bettarium.Helpers.SwipeToDelete;
import com.norvatix.bettarium.Helpers.SwipeToDeleteGrowth;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BettaFragmentTest extends AppCase {

    /**
     * Idling after the click lets the list rebind before the next read.
     */
    private void add(int input, int button, String text) {
        ((TextView) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
        idle();
    }

    /**
     * Returns null for a row that has not been laid out; these tests read only the first rows,
     * which fit on the 720dp screen.
     */
    private RecyclerView.ViewHolder row(int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    private String text(int list, int position, int view) {
        return ((TextView) row(list, position).itemView.findViewById(view)).getText().toString();
    }

    /**
     * Counts adapter items, not visible children, so rows beyond the screen count too.
     */
    private int count(int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Counts straight from the table, so storage is checked apart from what the list shows.
     */
    private long rows(SQLiteOpenHelper h, String table) {
        return DatabaseUtils.queryNumEntries(h.getReadableDatabase(), table);
    }

    @Test
    public void toDosShowNewestFirstAndEmptyInputAddsNothing() {
        open(R.id.mybetta);
        add(R.id.toDoInput, R.id.toDoButtonAdd, "Feed");
        add(R.id.toDoInput, R.id.toDoButtonAdd, "Clean tank");
        // Newest first: the second add, Clean tank, sits at position 0.
        assertEquals("Clean tank", text(R.id.toDoRV, 0, R.id.toDoTitle));
        assertEquals("Feed", text(R.id.toDoRV, 1, R.id.toDoTitle));

        // An empty input must add neither a table row nor a list item, so both counts stay at 2.
        add(R.id.toDoInput, R.id.toDoButtonAdd, "");
        assertEquals(2, rows(new ToDoDBHandler(activity), "todo"));
        assertEquals(2, count(R.id.toDoRV));
    }

    @Test
    public void swipingAToDoLeftDeletesOnlyThatRow() {
        BettaFragment fragment = (BettaFragment) open(R.id.mybetta);
        add(R.id.toDoInput, R.id.toDoButtonAdd, "Feed");
        add(R.id.toDoInput, R.id.toDoButtonAdd, "Clean tank");

        SwipeToDelete swipe = new SwipeToDelete(0, ItemTouchHelper.LEFT, fragment);
        ToDoAdapter.ToDoViewHolder holder = (ToDoAdapter.ToDoViewHolder) row(R.id.toDoRV, 0);
        // With dX -100 the foreground moves 100 px left while the background's translation stays
        // 0.
        swipe.onChildDraw(new Canvas(), activity.findViewById(R.id.toDoRV), holder, -100, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(-100, holder.viewForeground.getTranslationX(), 0);
        assertEquals(0, holder.viewBackground.getTranslationX(), 0);
        // Swiping position 0 removes Clean tank, so Feed moves up to position 0.
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        idle();
        assertEquals(1, rows(new ToDoDBHandler(activity), "todo"));
        assertEquals(1, count(R.id.toDoRV));
        assertEquals("Feed", text(R.id.toDoRV, 0, R.id.toDoTitle));
    }

    @Test
    public void growthEntriesShowTodaysDateAndSwipeLeftDeletesOne() {
        BettaFragment fragment = (BettaFragment) open(R.id.mybetta);
        add(R.id.growthInput, R.id.GrowthButtonAdd, "2 cm");
        add(R.id.growthInput, R.id.GrowthButtonAdd, "3 cm");
        add(R.id.growthInput, R.id.GrowthButtonAdd, "");
        assertEquals(2, rows(new GrowthHandler(activity), "growth"));
        assertEquals("3 cm", text(R.id.myBettaRV, 0, R.id.growthEntryTitle));
        // Rows added through the screen carry today's date as dd MMM yyyy in the default locale.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                text(R.id.myBettaRV, 0, R.id.dateText));

        SwipeToDeleteGrowth swipe = new SwipeToDeleteGrowth(0, ItemTouchHelper.LEFT, fragment);
        GrowthAdapter.GrowthViewHolder holder = (GrowthAdapter.GrowthViewHolder) row(R.id.myBettaRV, 0);
        swipe.onChildDraw(new Canvas(), activity.findViewById(R.id.myBettaRV), holder, -100, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(-100, holder.viewForeground.getTranslationX(), 0);
        // Removing the newer 3 cm entry leaves 2 cm at the top.
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        idle();
        assertEquals(1, rows(new GrowthHandler(activity), "growth"));
        assertEquals(1, count(R.id.myBettaRV));
        assertEquals("2 cm", text(R.id.myBettaRV, 0, R.id.growthEntryTitle));
    }

    @Test
    public void growthEntryKeepsTheDateItWasRecorded() {
        // GregorianCalendar counts months from 0, so 2 is the third month. The row is stored as
        // epoch milliseconds before the screen opens, so the fragment loads it on creation and
        // must format the stored time, not the current one.
        long recorded = new GregorianCalendar(2020, 2, 5).getTimeInMillis();
        ContentValues cv = new ContentValues();
        cv.put("growthentry", "1 cm");
        cv.put("date", recorded);
        new GrowthHandler(activity).getWritableDatabase().insert("growth", null, cv);
        open(R.id.mybetta);
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(recorded)),
                text(R.id.myBettaRV, 0, R.id.dateText));
    }

    @Test
    public void headingNamesTheSavedBettaOrFallsBackToGeneric() {
        open(R.id.mybetta);
        assertEquals("Your Bettas ToDo List", ((TextView) activity.findViewById(R.id.ToDoText)).getText().toString());

        // commit() writes synchronously, and opening the screen again builds a new fragment that
        // reads the saved name.
        prefs().edit().putString("YourBettaName", "Bubbles").commit();
        open(R.id.mybetta);
        assertEquals("Bubbles's ToDo List", ((TextView) activity.findViewById(R.id.ToDoText)).getText().toString());
        assertEquals("Bubbles", ((TextView) activity.findViewById(R.id.own_betta_name)).getText().toString());
    }
}
