/*
 * Owns the temperaure table in temperature.db at version 1, created on first open;
 * insertTemperature adds one row pairing an integer position with a reading.
 */
package com.norvatix.bettarium.Handlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Temperature readings: "temperature" holds the reading's x, "temperaturex" the reading itself.
 */
public class ChartHandler extends SQLiteOpenHelper {

    public ChartHandler(Context context) {
        super(context, "temperature.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE temperaure (temperature INTEGER, temperaturex REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertTemperature(int x, double y) {
        ContentValues cv = new ContentValues();
        // x goes into an INTEGER column and the reading into a REAL one, so a value like 27.5 is
        // kept whole.
        cv.put("temperature", x);
        cv.put("temperaturex", y);
        getWritableDatabase().insert("temperaure", null, cv);
    }
}
