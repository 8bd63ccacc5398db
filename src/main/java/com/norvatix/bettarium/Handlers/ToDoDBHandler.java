/*
 * Opens the SQLite file holding the to-do list, creating on first use a table of auto-numbered
 * rows that each hold a task name.
 */
package com.norvatix.bettarium.Handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ToDoDBHandler extends SQLiteOpenHelper {

    public ToDoDBHandler(Context context) {
        super(context, "todo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE todo (_id INTEGER PRIMARY KEY AUTOINCREMENT, todoname TEXT)");
    }

    /**
     * Leaves existing tables unchanged when the version passed to the superclass rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
