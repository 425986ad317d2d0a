/*
 * Screen for changing or deleting an existing note, loaded by the id passed in the "_id" string
 * extra. onCreate fills the fields and icon from the stored note, and both Save and Remove finish
 * with RESULT_OK, so the list screen reloads either way. Remove also passes the note id to
 * app.fn.Cancel.
 */
package com.draleto.fastnotepad;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class activity_note_edit extends activity_note 
{

	// ***********************************************************  СИСТЕМНЫЕ
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// "_id" must be a string holding an integer; a missing or non-numeric value makes parseInt
		// throw NumberFormatException.
		note = new Note(app, Integer.parseInt(intent.getStringExtra("_id")));
		teNoteTitle.setText(note.getTitle());
		teNoteText.setText(note.getText());
        // Icon 0 means none was set, so the layout's default image stays.
        if (note.getIcon() != 0) img_button_ChoiceIcon.setImageResource(note.getIcon());
		buttonPositive.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Save();
			}
	    }
	    );
		// The negative button is relabelled and deletes at once, without a confirmation step.
		buttonNegative.setText(getString(R.string.remove));
		buttonNegative.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Remove();
			}
	    }
	    );
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.menu_note_edit, menu);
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
			case R.id.menu_remove:
				Remove();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
    }
	
	// *********************************************************** 
    
    private void Save()
    {
    	Intent intent = new Intent();
    	note.setTitle(teNoteTitle.getText().toString());
        note.setText(teNoteText.getText().toString());
        // Updates the existing row; an icon chosen in the dialog was already set on note and is
        // stored too.
        note.editInDB();
		intent.putExtra("result", "1");
	    setResult(RESULT_OK, intent);
	    finish();
    }
	
    private void Remove()
    {
    	Intent intent = new Intent();
    	note.removeFromDB();
                app.fn.Cancel(note.getId());
		intent.putExtra("result", "1");
	    setResult(RESULT_OK, intent);
	    finish();
    }
}
