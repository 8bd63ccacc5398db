/*
 * Creates growth.db at version 1 with one growth table: an autoincrement _id, the entry text, and
 * a date column that BettaFragmentTest fills with epoch milliseconds.
 */
package com.norvatix.bettarium.Handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GrowthHandler extends SQLiteOpenHelper {

    public GrowthHandler(Context context) {
        super(context, "growth.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE growth (_id INTEGER PRIMARY KEY AUTOINCREMENT, growthentry TEXT, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
