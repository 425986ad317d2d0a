/*
 * Holds one note's fields and writes them to the notes table through the app's DataHelper. One
 * constructor loads a row by id, one wraps a row that has already been read, and one builds a new
 * note with id 0 and the current time as its date. addToDB and editInDB both stamp the date as
 * "HH:mm dd-MM-yyyy" before writing. editInDB and removeFromDB find the row by id.
 */
package com.draleto.fastnotepad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Note {
	private MyApp app;
	
	private int id;
	private String title;
	private String text;
	private String date;
	private Boolean is_checked = false;
	private int icon;
	
	public Note(MyApp _app, int _id){
		app = _app;
		// The id must exist: get(0) on an empty result throws IndexOutOfBoundsException.
		String[] result = 
			app.dh.select(DataHelper.TABLE_NOTES_NAME, DataHelper.all_fields,
				DataHelper.all_fields[0] + " = " + _id,
				DataHelper.all_fields[0]).get(0);
		id = _id;
		title = result[1];
		text = result[2];
		// Boolean.valueOf is true only for "true", ignoring case; any other value, including null,
		// gives false.
		is_checked = Boolean.valueOf(result[3]);
		date = result[4];
		// Integer.valueOf throws on null or non-numeric text; after the version 6 upgrade the
		// column is NOT NULL with a default of 0.
		icon = Integer.valueOf(result[5]);
	}
	
	public Note(MyApp _app,
			int _id,
			String _title, 
			String _text, 
			Boolean _is_checked,
			String _date, 
			int _icon){
		app = _app;
		id = _id;
		title = _title;
		text = _text;
		date = _date;
		is_checked = _is_checked;
		icon = _icon;
	}
	
	public Note(MyApp _app, String _title, String _text, Boolean _is_checked, int _icon){
		app = _app;
		// Id 0 marks a note that is not yet stored; no AUTOINCREMENT row has id 0, so editInDB and
		// removeFromDB match nothing while it stays 0.
		id = 0;
		title = _title;
		text = _text;
		is_checked = _is_checked;
		// This uses Date.toString's format until addToDB or editInDB replaces it with the
		// formatted time.
		date = new Date().toString();
		icon = _icon;
	}
	
	public Integer getId(){
		return id;
	}
	
	public String getTitle(){
		return title;
	}
	
	public String getText(){
		return text;
	}
	
	public String getDate(){
		return date;
	}
	
	public boolean getChecked(){
		return is_checked;
	}
	
	public Integer getIcon(){
		return icon;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setText(String text){
		this.text = text;
	}
	
	public void setDate(String date){
		this.date = date;
	}
	
	public void setChecked(Boolean is_checked){
		this.is_checked = is_checked;
	}
	
	public void setIcon(int icon){
		this.icon = icon;
	}
	
	public void addToDB(){
		ContentValues VALUE = new ContentValues();
		// The date is reset before the values are built, so the stored and in-memory dates agree.
		date = dateToStr(new Date());
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_TITLE, title);
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_TEXT, text);
		// Stored as "true" or "false" text, which the loaders read back with Boolean.valueOf.
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_IS_CHECKED, Boolean.toString(is_checked));
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_DATE, date);
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_ICON, icon);
		// The title column is passed as the null-column hack.
		app.dh.insert(DataHelper.TABLE_NOTES_NAME, DataHelper.TABLE_NOTES_FIELD_TITLE, VALUE);		
	}
	
	public void editInDB(){
		ContentValues VALUE = new ContentValues();
		date = dateToStr(new Date());
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_TITLE, title);
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_TEXT, text);
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_IS_CHECKED, Boolean.toString(is_checked));
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_DATE, date);
		VALUE.put(DataHelper.TABLE_NOTES_FIELD_ICON, icon);
		// Updates the single row whose _id equals this note's id.
		app.dh.update(DataHelper.TABLE_NOTES_NAME, VALUE, DataHelper.TABLE_NOTES_FIELD_ID + " = " + id, null);
	}
	
	public void removeFromDB(){
		app.dh.delete(DataHelper.TABLE_NOTES_NAME, DataHelper.TABLE_NOTES_FIELD_ID+" = "+id, null);
	}
	
	@SuppressLint("SimpleDateFormat") 
	private String dateToStr(Date d){
		// Zero-padded 24-hour time comes first, then day, month and four-digit year, so a string
		// sort does not follow time order.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm dd-MM-yyyy");
		return format.format(new Date());
	}
	
	public void showNote_EditActivity(Activity activity) {
		Intent dialog_edit = new Intent(activity, activity_note_edit.class);
		// The id is sent as a String under "_id", and the activity is started with request code 0.
		dialog_edit.putExtra("_id", Integer.toString(getId()));
		activity.startActivityForResult(dialog_edit, 0);
	}
	
}
