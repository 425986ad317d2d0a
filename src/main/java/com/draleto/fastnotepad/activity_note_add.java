/*
 * Screen for creating a note: it starts from a new Note with empty title and text and fills it
 * from the fields only on save. Save inserts the note and returns RESULT_OK with a "result" extra,
 * which makes the list screen reload, while cancel returns RESULT_CANCELED.
 */
package com.draleto.fastnotepad;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class activity_note_add extends activity_note 
{

	// ***********************************************************  СИСТЕМНЫЕ
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        buttonPositive.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Save();
			}
        }
        );
        buttonNegative.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Cancel();
			}
        }
        );
        // Icon 0 is the value the edit screen treats as having no icon; the flag comes from the
        // auto_add_note_in_sb setting, true by default.
        note = new Note(app, "", "", app.settings.getBoolean("auto_add_note_in_sb",true), 0);
	}
		
	// ***********************************************************  TOOLS
	
	private void saveToDB()
	{
         // Field text is copied into the note only here, just before the insert.
         note.setTitle(teNoteTitle.getText().toString());
         note.setText(teNoteText.getText().toString());
         note.addToDB();
	}
	
    private void Save()
	{
		saveToDB();
		Intent intent = new Intent();
		intent.putExtra("result", "1");
	    setResult(RESULT_OK, intent);
	    finish();
	}
	
	private void Cancel()
	{
		Intent intent = new Intent();
		intent.putExtra("result", "0");
	    // The result intent is non-null, so the list screen still toggles the keyboard but does
	    // not reload.
	    setResult(RESULT_CANCELED, intent);
	    finish();
	}
	
	// ***********************************************************************  МЕНЮ
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.menu_note_add, menu);
		return true;
    }	
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
		switch(item.getItemId()) 
    	{
			case R.id.menu_save:
				Save();
				break;
			case R.id.menu_clear:
				// Clears only the text fields; an icon already chosen is kept.
				super.clear_TextEdit();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
    }
}
