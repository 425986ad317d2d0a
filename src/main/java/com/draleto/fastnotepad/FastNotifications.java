/*
 * Posts and removes status-bar notifications: one per checked note, plus one for creating a note.
 * The Android notification id is always the given id plus 100, so Cancel must apply the same
 * offset. The create notification uses id 0, posted as 100, while note ids from AUTOINCREMENT
 * start at 1, so note 1 is posted as 101. Mode 1 draws the note's own icon and any other mode
 * draws the system add icon.
 */
package com.draleto.fastnotepad;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class FastNotifications {
	public static int FAST_NOTIF_CREATE_ID = 0;
	private NotificationManager mNotificationManager;
	private MyApp app;
	
	public FastNotifications (MyApp _app) {
		mNotificationManager = (NotificationManager) _app.getSystemService(Context.NOTIFICATION_SERVICE);
		app = _app;
	}
	
	public void Show(Note _note) {
		Show(_note.getId(), _note.getTitle(), _note.getText(), _note.getIcon(), 1);
	}
	
	public void Show(int _id, String _title, String _text, int _icon, int mode){
		int icon = R.drawable.ic_notification;
		long when = System.currentTimeMillis();
		
		// In mode 1 a stored icon of 0 falls back to the system warning icon. The exception thrown
		// here is caught at once, so that fallback icon is kept.
		if(mode == 1){
			try{
				if(_icon != 0)
					icon = _icon;
				else{
					icon = android.R.drawable.stat_sys_warning;
					throw new Exception();
				}
			}
			catch(Exception Ex){}
		}
		else
			icon = android.R.drawable.ic_input_add;
			
		CharSequence tickerText = app.getString(R.string.notif_in_status_bar);
		Notification notification = new Notification(icon, tickerText, when);
		// A copy of the main intent for each call, so each note's "id" extra stays apart; a distinct
		// request code with FLAG_UPDATE_CURRENT keeps their PendingIntents apart.
		Intent notificationIntent = new Intent(app.mainIntent);
		
		notificationIntent.putExtra("id", _id);
		// CLEAR_TOP with SINGLE_TOP brings back a running main activity rather than stacking a new
		// one on top of it.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		// create PendingIntent with a request code unique per note
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(app, _id + 100,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);		
		// The user cannot clear these notifications; they go only through Cancel or CancelAll.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.setLatestEventInfo(app, _title, _text, pendingNotificationIntent);
		mNotificationManager.notify(_id + 100, notification);
	}
	
	public void Cancel(int id){
		// Uses the same +100 offset as Show, so a note id, or 0 for the create notification, maps
		// to the notification that was posted.
		mNotificationManager.cancel(id + 100);
	}
	
	public void CancelAll(){
		mNotificationManager.cancelAll();
	}
}
