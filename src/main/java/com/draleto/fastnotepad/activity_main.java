/*
 * A list screen that loads notes through ListNotes, shows them with CheckNotesAdapter, and opens
 * the add, edit and settings screens. Each change to stored notes ends in Update(), which reloads
 * listNotes and installs a new adapter, so the list matches the database after an add, toggle,
 * edit or delete. onResume compares values cached in app.gv with the current settings and either
 * rebuilds the adapter or restarts the activity when they differ. The per-note action dialog acts
 * on app.gv.curent_note_position and app.gv.curent_note_id, so those must hold the chosen note
 * before that dialog is opened.
 */
package com.draleto.fastnotepad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

public class activity_main extends ListActivity 
{
	/**
	 * The two note dialog ids are package-visible, unlike the what's-new id, so other classes in
	 * the package can refer to the checked and unchecked action menus.
	 */
	static int DIALOG_ID_NOTE_CHECKED_FALSE = 0;
	static int DIALOG_ID_NOTE_CHECKED_TRUE = 1;
	private static int DIALOG_ID_WHATS_NEW = 2; 
	private MyApp app;
	private ListNotes listNotes;

    /*        OVERRIDE         */
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	app = (MyApp)getApplicationContext();
        app.mainIntent = getIntent();
        // setTheme runs before super.onCreate and setContentView so the chosen theme is applied to
        // the inflated layout.
        setTheme(app.getThemeId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listNotes = new ListNotes(app);
        listNotes.UpdateData();
        setListAdapter(new CheckNotesAdapter(this, listNotes.GetNotes()));
        getListView().setItemsCanFocus(false);
        // The what's-new dialog is shown only when app.isFrirstStart(true) returns true.
        if (app.isFrirstStart(true)) showDialog(DIALOG_ID_WHATS_NEW);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	switch(item.getItemId()) 
    	{
			case R.id.menu_add:
    			Intent dialog_add = new Intent( getApplication(), activity_note_add.class );
    			// Request code 0 is not checked later; onActivityResult treats every result the
    			// same way.
    			startActivityForResult(dialog_add, 0);
    			break;
			case R.id.menu_settings:
				Intent settings = new Intent( getApplication(), activity_settings.class );
				startActivity(settings);
				break;
			case R.id.menu_exit:
				// Exit calls app.fn.CancelAll() before finish(), while the back key only moves the
				// task to the background.
				app.fn.CancelAll();
				finish();
				break;
			default:
		}
		// Returns true for every item, including unknown ones, so no item falls through to the
		// default menu handling.
		return true;
    }
    
    protected void onResume() 
    {
    	super.onResume();
        app.ShowMainNotification(app.settings.getBoolean("show_fast_notif_create", true));
    	// When the checkbox setting differs from the cached flag, the adapter is recreated so rows
    	// are rebuilt, and only then is the cache updated to match.
    	if (app.gv.show_checkboxes != app.settings.getBoolean("show_checkbox_in_notes", true))
    	{
            setListAdapter(new CheckNotesAdapter(this, listNotes.GetNotes()));
    		app.gv.show_checkboxes = app.settings.getBoolean("show_checkbox_in_notes", true);
    	}
		// A theme can only be applied in onCreate, so a changed theme restarts the activity with
		// its original intent; "Light" is the default when the setting is unset.
		if (!app.gv.curent_theme.equals(app.settings.getString("theme", "Light")))
		{
			app.gv.curent_theme = app.settings.getString("theme", "Light");
			finish();
			startActivity(getIntent());
		}
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // Pressing back on the note screen returns null data, so the keyboard toggle and the
        // reload are both skipped; the save and cancel buttons always attach an intent.
        if (data != null)
        {
        	InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
        	imm.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT, 0);
	        // Only RESULT_OK reloads the list; a cancelled add leaves it as it was.
	        if(resultCode == RESULT_OK)
	        {
	        	Update();
	        }
        }
    }

    protected Dialog onCreateDialog(int id) 
    {
	    AlertDialog.Builder adb = new AlertDialog.Builder(this); 
	    // Both note dialog ids share one code path and differ only in the string array, and the
	    // click handler maps index 0 to toggle, 1 to edit and 2 to delete, so both arrays must
	    // list actions in that order.
	    if ( (id == DIALOG_ID_NOTE_CHECKED_FALSE) || (id == DIALOG_ID_NOTE_CHECKED_TRUE) ) 
	    {
		    String Items[];
		    if (id == DIALOG_ID_NOTE_CHECKED_FALSE) Items = getResources().getStringArray(R.array.context_menu_note_check_off);
		    else                                    Items = getResources().getStringArray(R.array.context_menu_note_check_on );
			adb.setTitle(getResources().getString(R.string.choose_an_action));
			adb.setItems(Items, new DialogInterface.OnClickListener() 
			{
			    public void onClick(DialogInterface dialog, int item) 
			    {
			         switch (item) 
			         {
			         case 0:	// checked  -  on  /  off
			        	 // Flips the checked state, writes it to the database, reloads the list,
			        	 // then scrolls back to the same position so the row stays in view.
			        	 Note note = listNotes.GetNote(app.gv.curent_note_position);
			     		 note.setChecked(!note.getChecked());
			    		 note.editInDB();
			    		 Update();
			    		 getListView().setSelection(app.gv.curent_note_position);
			    		 getListView().clearFocus();
			    		 break;
			         case 1:
			        	 listNotes.GetNote(app.gv.curent_note_position).showNote_EditActivity(getActivity());
			     		 break;
			         case 2:
			        	 // Deletes the note, passes the stored note id to app.fn.Cancel, then
			        	 // reloads so the row disappears.
			        	 listNotes.GetNote(app.gv.curent_note_position).removeFromDB();
			        	 app.fn.Cancel(app.gv.curent_note_id);
			        	 Update();
			        	 break;
			         }
			    }
			});
			adb.setCancelable(true);
		}
	    if (id == DIALOG_ID_WHATS_NEW) 
	    {
			adb.setTitle(getString(R.string.new_functions_title));
			adb.setMessage(getString(R.string.new_functions));
			adb.setIcon(android.R.drawable.ic_dialog_info);
			adb.setPositiveButton(R.string.ok, null);
	    }
	    // An id matching no branch yields an empty dialog; because showDialog caches the dialog
	    // per id, each item list is built only once.
	    return adb.create();
	}
    
    /*        TOOLS      */
	public void Update()
	{
		// Data is reloaded first so the new adapter is built from the current notes.
		listNotes.UpdateData();
		setListAdapter(new CheckNotesAdapter(this, listNotes.GetNotes()));
	}
	
	/**
	 * Lets the anonymous click listener pass the activity itself to showNote_EditActivity.
	 */
	private Activity getActivity()
	{
		return this;
	}
	
	public void onNewIntent(Intent intent)
    {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                int id = extras.getInt("id");
                // An intent arriving at the running activity whose "id" extra equals
                // FAST_NOTIF_CREATE_ID opens the add screen, just as the add menu item does.
                if (id == FastNotifications.FAST_NOTIF_CREATE_ID)
                {
                    Intent dialog_add = new Intent( getApplication(), activity_note_add.class );
                    startActivityForResult(dialog_add, 0);
                }
            }
        }
    }

    // keep the app running in the background instead of closing it
    @Override
    public void onBackPressed()
    {
        moveTaskToBack(false);
    }
}
