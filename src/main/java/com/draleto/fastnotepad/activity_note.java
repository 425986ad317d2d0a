/*
 * Base screen for one note's title, text and icon, extended by the add and edit screens, which
 * create the note object and wire the two buttons. onCreate binds the views and makes the icon
 * button open the icon dialog. Choosing an icon and pressing OK writes the drawable id into both
 * the button and note, so a subclass must assign note before that dialog can be confirmed. Each
 * time the window gains focus, a task is posted to show the keyboard for the title field.
 */
package com.draleto.fastnotepad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

public class activity_note extends Activity 
{
	// интерфейс
	public EditText teNoteTitle;
    public EditText teNoteText;
    public Button buttonPositive;
    public Button buttonNegative;
    public ImageButton img_button_ChoiceIcon;
    
	public Note note;
	/**
	 * Icon picked in the open dialog; -1 means nothing picked yet, and it is reset to -1 before
	 * every opening.
	 */
	private int adb_icon_id;
	public MyApp app;
	
	  /* SHOW INPUT METHOD */
	private Handler mHandler = new Handler();
	  /**
	   * Wraps showInputMethod so it can be posted to the handler and run after focus handling
	   * finishes, not inside the callback.
	   */
	  private Runnable mShowInputMethodTask = new Runnable() {
	    public void run() {
	      showInputMethod();
	    }
	  };
	  
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        app = (MyApp)getApplicationContext();
		setTheme(app.getThemeId());
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        teNoteTitle = (EditText)findViewById(R.id.teNoteTitle);
        teNoteText = (EditText)findViewById(R.id.teNoteText);
        buttonPositive = (Button)findViewById(R.id.buttonNote_Ok);
        buttonNegative = (Button)findViewById(R.id.buttonNote_Cancel);
        img_button_ChoiceIcon = (ImageButton)findViewById(R.id.img_button_ChoiceIcon);
        img_button_ChoiceIcon.setOnClickListener(new View.OnClickListener()
        	{
				public void onClick(View v)
				{
			          adb_icon_id = -1;
					  showDialog(1);
				}
			}
        );
	}
	
    public void onWindowFocusChanged(boolean hasFocus)
    {
      super.onWindowFocusChanged(hasFocus);
      // A delay of 0 still defers the call to a later turn of the message loop.
      if (hasFocus)
        mHandler.postDelayed(mShowInputMethodTask, 0);
    }

    protected void showInputMethod()
    {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      // The keyboard is requested for the title field, not the text field.
      if (imm != null) imm.showSoftInput(teNoteTitle, 0);
    }
    
    // **********************************************   ТУЛСЫ
    
	public void clear_TextEdit()
	{
		// Only the two text fields are cleared; the note object and its icon stay unchanged.
		teNoteTitle.setText("");
		teNoteText.setText("");
	}

    
    // -------------------------------------------- диалог
    private View old_image_view = null;
    /**
     * Background used to highlight the selected icon cell.
     */
    private int color_select = Color.parseColor("#33B5E5");
    protected Dialog onCreateDialog(int id) 
	{
		AlertDialog.Builder adb = new AlertDialog.Builder(this); 
		adb.setTitle(getString(R.string.choose_icon));
        GridView view = (GridView) getLayoutInflater().inflate(R.layout.dialog_choice_icon, null);
        adb.setView(view);
        adb.setCancelable(true);
        view.setBackgroundColor(Color.DKGRAY);
        view.setAdapter(new ImageAdapter(view.getContext()));

        view.setOnItemClickListener(new AdapterView.OnItemClickListener()
        	{
                public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                {
                    // The grid item id is cast to int and used directly as a drawable resource id
                    // by setImageResource and note.setIcon.
                    adb_icon_id = (int)(id);
                	// Clearing the previous cell keeps at most one cell highlighted.
                	if (old_image_view != null) old_image_view.setBackgroundColor(Color.TRANSPARENT);
                	v.setBackgroundColor(color_select);
                	old_image_view = v;
                }
            }
        );
		adb.setPositiveButton(getString(R.string.ok),       	new DialogInterface.OnClickListener() 
			{
			  public void onClick(DialogInterface dialog, int which) 
			  {
			    // Pressing OK without picking a cell leaves the current icon unchanged.
			    if (adb_icon_id != -1)
                {
                    img_button_ChoiceIcon.setImageResource(adb_icon_id);
                    note.setIcon(adb_icon_id);
                }
			  }
			  }
			);
		
		// Cancel does nothing, so neither the button image nor the note icon changes.
		adb.setNegativeButton(getString(R.string.cancel),       new DialogInterface.OnClickListener() 
			{
			  public void onClick(DialogInterface dialog, int which) 
			  { }
			  }
			);
		
		adb.setCancelable(true);
          return adb.create();
    }
}
