package com.draleto.fastnotepad;

import java.util.LinkedList;
import java.util.List;

public class ListNotes {
	private LinkedList<Note> notes;
	private MyApp app;
	
	public ListNotes(MyApp _app){
		app = _app;
		notes = new LinkedList<Note>();
	}
	
	public Note GetNote(int position){
		return notes.get(position);
	}
	
	public List<Note> GetNotes(){
		return notes;
	}
	
	/**
	 * Rebuilds the list newest first (highest _id first) and matches every status bar notification
	 * to its stored checked flag.
	 */
	public void UpdateData(){
		// get all notes
		List<String[]> rows_notes = app.dh.selectAll(DataHelper.TABLE_NOTES_NAME, DataHelper.all_fields,
				DataHelper.all_fields[0] + " DESC"); // desc - reverse order
		
		// update value from DB in list for adapter
		notes = new LinkedList<Note>();
		for(String[] row : rows_notes){
			notes.add(
					new Note(app,
					Integer.valueOf(row[0]),
					row[1],
					row[2],
					Boolean.valueOf(row[3]),
					row[4],
					Integer.valueOf(row[5])));
			
			// create fast notification to status bar for checked items
			if(Boolean.valueOf(row[3]))
				app.fn.Show(Integer.parseInt(row[0]),
							row[1],
							row[2],
							Integer.valueOf(row[5]), 1);
			// Cancel notification for no checked items.
			else
				app.fn.Cancel(Integer.parseInt(row[0]));
		}
	}
}
