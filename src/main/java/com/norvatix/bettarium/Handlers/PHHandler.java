/*
 * Keeps pH readings in ph.db at version 1; insertPH appends one row with an integer position phx
 * and the reading phy.
 */
package com.norvatix.bettarium.Handlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PHHandler extends SQLiteOpenHelper {

    public PHHandler(Context context) {
        super(context, "ph.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ph (phx INTEGER, phy REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertPH(int x, double y) {
        ContentValues cv = new ContentValues();
        // The table has no key, so two readings at the same x are both kept.
        cv.put("phx", x);
        cv.put("phy", y);
        getWritableDatabase().insert("ph", null, cv);
    }
}
