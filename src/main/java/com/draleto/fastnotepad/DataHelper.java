/*
 * Opens a single writable SQLite database when it is built and wraps insert, update, delete and
 * query on it. OpenHelper creates the notes table on first use and adds the icon column when an
 * older database is upgraded. The query methods copy every result row into a String array whose
 * entries follow the order of the requested columns. Callers therefore read fields by index in the
 * order of all_fields.
 */
package com.draleto.fastnotepad;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
    public static final String DATABASE_NAME = "dbBase.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers on the next
     * open.
     */
    public static final int DATABASE_VERSION = 6;

    public static final String TABLE_NOTES_NAME = "notes"; // notes table
    // fields from 'notes' table
    public static final String TABLE_NOTES_FIELD_ID = "_id";
    public static final String TABLE_NOTES_FIELD_TITLE = "title";
    public static final String TABLE_NOTES_FIELD_TEXT = "text";
    public static final String TABLE_NOTES_FIELD_IS_CHECKED = "is_checked";
    public static final String TABLE_NOTES_FIELD_DATE = "date";
    public static final String TABLE_NOTES_FIELD_ICON = "icon";
    /**
     * The order is a contract: callers read row[0] as id through row[5] as icon.
     */
    public static final String[] all_fields = new String[]{ TABLE_NOTES_FIELD_ID,
    														TABLE_NOTES_FIELD_TITLE,
    														TABLE_NOTES_FIELD_TEXT,
    														TABLE_NOTES_FIELD_IS_CHECKED,
    														TABLE_NOTES_FIELD_DATE,
    														TABLE_NOTES_FIELD_ICON};
    
    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // is_checked is stored as the text "true" or "false", and date holds whatever string
            // the caller writes.
            db.execSQL("CREATE TABLE " + TABLE_NOTES_NAME + " (" +
            		TABLE_NOTES_FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            		TABLE_NOTES_FIELD_TITLE + " TEXT, " +
            		TABLE_NOTES_FIELD_TEXT + " TEXT, " +
            		TABLE_NOTES_FIELD_IS_CHECKED + " TEXT, " +
            		TABLE_NOTES_FIELD_DATE + " DATE, " +
            		TABLE_NOTES_FIELD_ICON + " INTEGER" +
            		");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {        	
        	// The only migration step: any database at version 5 or lower that is opened at
        	// version 6 gets the icon column. Existing rows get 0, which the notification code
        	// replaces with a system warning icon.
        	if(oldVersion <= 5 && newVersion == 6){
        		// The ALTER runs inside a transaction and is committed because it is marked
        		// successful before endTransaction.
        		db.beginTransaction();
                // add ICON column, with NOT NULL
        		db.execSQL("alter table " + TABLE_NOTES_NAME + " add column " + TABLE_NOTES_FIELD_ICON + " integer NOT NULL default 0;");
            	db.setTransactionSuccessful();
            	db.endTransaction();
        	}
        }
    }

    private SQLiteDatabase db;
    private Context context;
 
    public DataHelper(Context context) {
        this.context = context;
        OpenHelper openHelper = new OpenHelper(this.context);
        // The first call to getWritableDatabase runs onCreate or onUpgrade as needed; the handle
        // is then kept for the life of this object.
        this.db = openHelper.getWritableDatabase();
    }
 
    /**
     * FIRST_COLUMN is passed as SQLite's null-column hack; the result is the new row id, or -1 if
     * the insert failed.
     */
    public long insert(String TABLE_NAME, String FIRST_COLUMN, ContentValues VALUE) {
        return db.insert(TABLE_NAME, FIRST_COLUMN, VALUE);
    }
 
    /**
     * Returns the number of rows removed.
     */
    public int delete(String TABLE_NAME, String WHERE, String[] WHERE_ARGS) {
        return db.delete(TABLE_NAME, WHERE, WHERE_ARGS);
    }
    
    public int deleteAll(String TABLE_NAME){
    	return db.delete(TABLE_NAME, null, null);
    }
    
    public int update(String TABLE_NAME, ContentValues VALUE, String WHERE, String[] WHERE_ARGS){
    	return db.update(TABLE_NAME, VALUE, WHERE, WHERE_ARGS);
    }
 
    //Get records from db by request
    public List<String[]> select(String TABLE_NAME, String[] VALUES, String WHERE, String ORDERBY){
    	List<String[]> list = new ArrayList<String[]>();
        Cursor cursor = db.query(TABLE_NAME, VALUES, WHERE, null, null, null, ORDERBY);
        if(cursor.moveToFirst()){
            do{
            	String[] strlst = new String[VALUES.length]; 
            	for(int i=0; i<VALUES.length; i++){
            		strlst[i] = cursor.getString(i);
            	}
            	list.add(strlst);
            }while(cursor.moveToNext());
        }
        // The cursor is closed once every row has been copied, so callers receive plain arrays and
        // no open cursor.
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }
        return list;
    }
    
    //Get all records from db
    public List<String[]> selectAll(String TABLE_NAME, String[] VALUES, String ORDERBY) {
        List<String[]> list = new ArrayList<String[]>();
        Cursor cursor = db.query(TABLE_NAME, VALUES, null, null, null, null, ORDERBY);
        if(cursor.moveToFirst()){
            do{
            	String[] strlst = new String[VALUES.length]; 
            	for(int i=0; i<VALUES.length; i++){
            		strlst[i] = cursor.getString(i);
            	}
            	list.add(strlst);
            }while(cursor.moveToNext());
        }
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }
        return list;
    }
}
