/*
 * Shows each Note as a row of the list_notes layout and turns row events into note actions. A
 * ViewHolder is made once per inflated row, kept as the row's tag, and serves as the listener for
 * that row's checkbox, click and long click. Ticking the checkbox updates the note, shows or
 * cancels its notification and saves it. A click or long click first records the note's id and
 * position in the app's shared gv before opening the editor or a dialog.
 */
package com.draleto.fastnotepad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

public class CheckNotesAdapter extends ArrayAdapter<Note> {

	/**
	 * The owning activity supplies the layout inflater and is used to start the editor and show
	 * dialogs.
	 */
	private Activity act;
	/**
	 * The same list handed to the superclass, so the holders read and change the notes the adapter
	 * displays.
	 */
	private List<Note> items;
	private MyApp app;

	public CheckNotesAdapter(Activity _act, List<Note> objects) {
		super(_act.getBaseContext(), R.id.tvTitle, R.layout.list_notes, objects);
		app = (MyApp) _act.getApplication();
		act = _act;
		items = objects;
	} 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// A row is inflated and its views looked up only when no recycled view is passed in;
		// recycled rows reuse the holder stored in their tag.
		if (v == null) {
			LayoutInflater inflater = act.getLayoutInflater();
			v = inflater.inflate(R.layout.list_notes, null);
			holder = new ViewHolder();
			holder.chbNotification = (CheckBox) v.findViewById(R.id.chbNotification);
			holder.tvTitle = (TextView) v.findViewById(R.id.tvTitle);
			holder.tvText = (TextView) v.findViewById(R.id.tvText);
			holder.tvDate = (TextView) v.findViewById(R.id.tvDate);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag(); 
		}
		// Reset on every bind because a recycled row may now show another position; the listeners
		// read mIndex when an event fires, not when they were attached.
		holder.mIndex = position;
		// On a recycled row the listener from the last bind is still attached, so this call can
		// fire onCheckedChanged; the guard there sees the note already holds this value and does
		// nothing.
		holder.chbNotification.setChecked(items.get(position).getChecked());
		holder.tvTitle.setText(items.get(position).getTitle());
		holder.tvText.setText(items.get(position).getText());
		holder.tvDate.setText(items.get(position).getDate());

		// The child views must not take focus or clicks, so that touches reach the listeners set
		// on the row itself.
		holder.tvTitle.setFocusable(false);
		holder.tvTitle.setClickable(false);
		holder.tvText.setFocusable(false);
		holder.tvText.setClickable(false);
		holder.tvDate.setFocusable(false);
		holder.tvDate.setClickable(false);
		holder.chbNotification.setFocusable(false);
		holder.chbNotification.setOnCheckedChangeListener(holder);
		// show or hide checkbox
		if (app.settings.getBoolean("show_checkbox_in_notes", true))
			holder.chbNotification.setVisibility(View.VISIBLE);
		else
			holder.chbNotification.setVisibility(View.GONE);
		
		v.setOnClickListener(holder);
		v.setOnLongClickListener(holder);
		return v;
	}
	
	class ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, View.OnLongClickListener{
        int mIndex;
		CheckBox chbNotification;
		TextView tvTitle;
	    TextView tvText;
	    TextView tvDate;
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Acts only when the new state differs from the note's, which skips the callbacks
			// caused by binding rows.
			if(items.get(mIndex).getChecked() != isChecked){
				items.get(mIndex).setChecked(isChecked);
				notifyDataSetChanged();
				// Unchecking removes the note's notification by id; checking posts it using the
				// note's title, text and icon.
				if (!isChecked)
					app.fn.Cancel(items.get(mIndex).getId());
				else
					app.fn.Show(items.get(mIndex));
				// editInDB also sets the note's date to the current time before writing.
				items.get(mIndex).editInDB();
			}
		}

		@Override
		public void onClick(View v) {
			// The editor is started for a result and finds the note through the "_id" extra; the
			// id and position stored here stay in gv for code that runs afterwards.
			app.gv.curent_note_id = items.get(mIndex).getId();
			app.gv.curent_note_position = mIndex;
			items.get(mIndex).showNote_EditActivity(act);
		}

		@Override
		public boolean onLongClick(View v) {
			// Returns true below so the long press is consumed; the dialog id depends on whether
			// the note is checked.
			app.gv.curent_note_id = items.get(mIndex).getId();
			app.gv.curent_note_position = mIndex;
			// dialog id depends on whether the note is checked
			if(items.get(mIndex).getChecked())
				act.showDialog(activity_main.DIALOG_ID_NOTE_CHECKED_TRUE);
			else
				act.showDialog(activity_main.DIALOG_ID_NOTE_CHECKED_FALSE);
			return true;
		}
	}
}
