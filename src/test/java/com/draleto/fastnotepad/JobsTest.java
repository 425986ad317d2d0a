/*
 * Drives the notepad through Robolectric with one test per user task, working on a fresh
 * application and database each time. Each test seeds notes through store, launches activity_main,
 * and then clicks views, menu items and dialogs. It checks the rows read back from the notes
 * table, the list rows and the posted notifications. Screens that main starts for a result are
 * built by opened from the recorded intent, and back delivers their result, so each follow-up
 * screen needs opened before its buttons are clicked and back after. Notification 100 is the
 * quick-add one, and a note's notification id is its _id plus 100.
 */
package com.draleto.fastnotepad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** One test a job of the app, driven as a user would, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	private MyApp app() {
		return (MyApp) RuntimeEnvironment.getApplication();
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Writes straight to the database and skips the screens, so ids come out 1, 2, 3 in call
	 * order, and the text is always the title plus " text".
	 */
	private void store(String title, boolean checked, int icon) {
		new Note(app(), title, title + " text", checked, icon).addToDB();
	}

	/**
	 * Ordered by the first field, the _id, so index 0 is the oldest note, while list position 0 is
	 * the newest. Columns used below: 0 id, 1 title, 3 pinned flag as "true"/"false", 4 date, 5
	 * icon.
	 */
	private List<String[]> rows() {
		return app().dh.selectAll(DataHelper.TABLE_NOTES_NAME, DataHelper.all_fields, DataHelper.all_fields[0]);
	}

	private ActivityController<activity_main> launch() {
		// setup runs create, start and resume, so the list is filled and notifications are posted
		// before the test looks.
		return Robolectric.buildActivity(activity_main.class).setup();
	}

	private View row(activity_main main, int position) {
		ListView list = main.getListView();
		// Passing no recycled view makes the adapter bind a fresh row for the position instead of
		// using one the ListView laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private String title(activity_main main, int position) {
		return ((TextView) row(main, position).findViewById(R.id.tvTitle)).getText().toString();
	}

	/** The screen that main started for a result, as Android would create it. */
	private <T extends Activity> T opened(activity_main main, Class<T> screen) {
		// Takes the latest startActivityForResult and consumes it, so a second call for the same
		// launch gets null and fails.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Built with main's intent, so the screen sees whatever extras main put in.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands the finished screen's result back to main. */
	private void back(activity_main main, Activity screen) {
		// A screen that never called finish has no result to hand back.
		assertTrue(screen.isFinishing());
		shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	private AlertDialog longPress(activity_main main, int position) {
		row(main, position).performLongClick();
		// The long press shows its menu as a dialog, and the most recent dialog is taken to be
		// that menu.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void openTheApp() {
		store("first", false, 0);
		store("second", true, 0);
		activity_main main = launch().get();
		// Both stored notes are listed; "second" has id 2 and sits at position 0.
		assertEquals(2, main.getListView().getAdapter().getCount());
		View newest = row(main, 0);
		assertEquals("second", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("second text", ((TextView) newest.findViewById(R.id.tvText)).getText().toString());
		assertTrue(((TextView) newest.findViewById(R.id.tvDate)).getText().toString()
				.matches("\\d\\d:\\d\\d \\d\\d-\\d\\d-\\d{4}"));
		assertTrue(((CheckBox) newest.findViewById(R.id.chbNotification)).isChecked());
		assertEquals("first", title(main, 1));
		// The quick-add notification is posted at launch while its setting keeps its default.
		assertNotNull(notifications().getNotification(100));
		assertEquals(main.getString(R.string.new_functions_title),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());

		// The first launch recorded the version, so this second launch adds no dialog and the
		// count stays at one.
		launch();
		assertEquals("what's new shows once a versionCode", 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void addANote() {
		activity_main main = launch().get();
		shadowOf(main).clickMenuItem(R.id.menu_add);
		activity_note_add add = opened(main, activity_note_add.class);
		add.teNoteTitle.setText("shopping");
		add.teNoteText.setText("milk");
		add.buttonPositive.performClick();
		back(main, add);

		assertEquals(1, rows().size());
		String[] row = rows().get(0);
		assertEquals("shopping", row[1]);
		// A note saved from the add screen is pinned by default; changeSettings shows it unpinned
		// once auto_add_note_in_sb is off.
		assertEquals("true", row[3]);
		assertTrue(row[4].matches("\\d\\d:\\d\\d \\d\\d-\\d\\d-\\d{4}"));
		// "0" marks a note with no icon chosen.
		assertEquals("0", row[5]);
		assertEquals("shopping", title(main, 0));

		shadowOf(main).clickMenuItem(R.id.menu_add);
		add = opened(main, activity_note_add.class);
		add.teNoteTitle.setText("dropped");
		add.teNoteText.setText("text");
		// Clear empties both fields but leaves the screen open.
		shadowOf(add).clickMenuItem(R.id.menu_clear);
		assertEquals("", add.teNoteTitle.getText().toString());
		assertEquals("", add.teNoteText.getText().toString());
		add.teNoteTitle.setText("dropped");
		// The negative button discards the draft, so the table and list still hold one note.
		add.buttonNegative.performClick();
		back(main, add);
		assertEquals(1, rows().size());
		assertEquals(1, main.getListView().getAdapter().getCount());
	}

	@Test
	public void chooseANotesIcon() {
		activity_main main = launch().get();
		shadowOf(main).clickMenuItem(R.id.menu_add);
		activity_note_add add = opened(main, activity_note_add.class);
		add.img_button_ChoiceIcon.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		GridView grid = (GridView) shadowOf(dialog).getView();
		// Position 2 is action_search, the third entry of the ImageAdapter array, and the item id
		// passed is that drawable id.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, grid.getAdapter().getItemId(2));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work the dialog posted to the main looper before the chosen icon is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.action_search, shadowOf(add.img_button_ChoiceIcon.getDrawable()).getCreatedFromResId());

		add.teNoteTitle.setText("with icon");
		add.buttonPositive.performClick();
		back(main, add);
		String[] row = rows().get(0);
		assertEquals(R.drawable.action_search, Integer.parseInt(row[5]));
		// The new note is row 0, and its notification id is its _id plus 100, with the chosen icon
		// as the small icon.
		Notification pinned = notifications().getNotification(Integer.parseInt(row[0]) + 100);
		assertEquals(R.drawable.action_search, pinned.getSmallIcon().getResId());
	}

	@Test
	public void editANote() {
		store("old", false, R.drawable.content_edit);
		store("other", false, 0);
		activity_main main = launch().get();
		// Position 1 is "old", id 1, because the list puts the newer "other" first.
		row(main, 1).performClick();
		activity_note_edit edit = opened(main, activity_note_edit.class);
		assertEquals("old", edit.teNoteTitle.getText().toString());
		assertEquals("old text", edit.teNoteText.getText().toString());
		assertEquals(R.drawable.content_edit, shadowOf(edit.img_button_ChoiceIcon.getDrawable()).getCreatedFromResId());
		edit.teNoteTitle.setText("new");
		edit.buttonPositive.performClick();
		back(main, edit);
		// Editing updates the row in place; no new row is added and the list order is unchanged.
		assertEquals("new", rows().get(0)[1]);
		assertEquals("other", rows().get(1)[1]);
		assertEquals("new", title(main, 1));
	}

	@Test
	public void removeANote() {
		store("keep", true, 0);
		store("drop", true, 0);
		activity_main main = launch().get();
		// "drop" has id 2, so its notification is 102.
		assertNotNull(notifications().getNotification(102));
		row(main, 0).performClick();
		activity_note_edit edit = opened(main, activity_note_edit.class);
		// In the edit screen the negative button reads remove and deletes the note rather than
		// discarding edits.
		assertEquals(main.getString(R.string.remove), edit.buttonNegative.getText().toString());
		edit.buttonNegative.performClick();
		back(main, edit);
		assertEquals(1, rows().size());
		assertNull(notifications().getNotification(102));
		assertNotNull(notifications().getNotification(101));
		assertEquals(1, main.getListView().getAdapter().getCount());
		assertEquals("keep", title(main, 0));
	}

	@Test
	public void actOnANoteByLongPress() {
		store("a", false, 0);
		store("b", false, 0);
		store("c", false, 0);
		activity_main main = launch().get();

		// Position 1 is "b", id 2, which is rows index 1; item 0 of an unpinned note's menu pins
		// it.
		shadowOf(longPress(main, 1)).clickOnItem(0);
		assertEquals("true", rows().get(1)[3]);
		assertNotNull(notifications().getNotification(102));
		AlertDialog unpin = longPress(main, 1);
		// A pinned note's menu comes from the check_on array, whose first item unpins.
		assertEquals(main.getResources().getStringArray(R.array.context_menu_note_check_on)[0],
				shadowOf(unpin).getItems()[0].toString());
		shadowOf(unpin).clickOnItem(0);
		assertEquals("false", rows().get(1)[3]);
		assertNull(notifications().getNotification(102));

		// Position 2 is "a", and item 1 opens the edit screen for it.
		shadowOf(longPress(main, 2)).clickOnItem(1);
		assertEquals("a", opened(main, activity_note_edit.class).teNoteTitle.getText().toString());

		// Position 0 is "c", and item 2 deletes it, leaving "b" at the top.
		shadowOf(longPress(main, 0)).clickOnItem(2);
		assertEquals(2, rows().size());
		assertEquals("b", title(main, 0));
	}

	@Test
	public void pinANoteWithItsCheckbox() {
		store("a", false, 0);
		store("b", false, 0);
		activity_main main = launch().get();
		// Position 1 is "a", id 1, so its notification is 101 and "b" stays unpinned.
		CheckBox box = row(main, 1).findViewById(R.id.chbNotification);
		box.performClick();
		assertNotNull(notifications().getNotification(101));
		assertNull(notifications().getNotification(102));
		assertEquals("true", rows().get(0)[3]);
		box.performClick();
		assertNull(notifications().getNotification(101));
		assertEquals("false", rows().get(0)[3]);
	}

	@Test
	public void openTheAddScreenFromTheStatusBar() {
		store("pinned", true, 0);
		ActivityController<activity_main> controller = launch();
		activity_main main = controller.get();
		// A note's notification reaches main through onNewIntent and starts nothing, while
		// notification 100 starts the add screen.
		controller.newIntent(shadowOf(notifications().getNotification(101).contentIntent).getSavedIntent());
		assertNull("a note's notification opens nothing", shadowOf(main).getNextStartedActivityForResult());
		controller.newIntent(shadowOf(notifications().getNotification(100).contentIntent).getSavedIntent());
		opened(main, activity_note_add.class);
	}

	@Test
	public void changeSettings() {
		store("a", false, 0);
		ActivityController<activity_main> controller = launch();
		activity_main main = controller.get();
		shadowOf(main).clickMenuItem(R.id.menu_settings);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(activity_settings.class.getName(), intent.getComponent().getClassName());
		activity_settings settings = Robolectric.buildActivity(activity_settings.class, intent).setup().get();
		((CheckBoxPreference) settings.findPreference("show_fast_notif_create")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("show_checkbox_in_notes")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("auto_add_note_in_sb")).setChecked(false);
		// Pausing and resuming runs main's onResume, which applies the new settings; with the
		// theme unchanged main keeps running.
		controller.pause().resume();
		assertFalse("the theme stays Light", main.isFinishing());

		assertNull(notifications().getNotification(100));
		assertEquals(View.GONE, row(main, 0).findViewById(R.id.chbNotification).getVisibility());
		shadowOf(main).clickMenuItem(R.id.menu_add);
		activity_note_add add = opened(main, activity_note_add.class);
		add.buttonPositive.performClick();
		// The note saved after the settings change has id 2 and is not pinned.
		assertEquals("false", rows().get(1)[3]);

		((ListPreference) settings.findPreference("theme")).setValue("Dark");
		// A theme change makes onResume finish main and start it again, and the rebuilt activity
		// takes the Dark style.
		controller.pause().resume();
		assertTrue(main.isFinishing());
		Intent restart = shadowOf(main).getNextStartedActivity();
		activity_main dark = Robolectric.buildActivity(activity_main.class, restart).setup().get();
		assertEquals(R.style.AppTheme_Dark, dark.getThemeResId());
	}

	@Test
	public void leaveTheApp() {
		store("pinned", true, 0);
		activity_main main = launch().get();
		// Back moves the task behind other apps without finishing it, so the quick-add and note
		// notifications both stay.
		main.onBackPressed();
		assertTrue(shadowOf(main).isTaskMovedToBack());
		assertFalse(main.isFinishing());
		assertEquals(2, notifications().size());
		// Exit cancels every notification and finishes main.
		shadowOf(main).clickMenuItem(R.id.menu_exit);
		assertEquals(0, notifications().size());
		assertTrue(main.isFinishing());
	}

	@Test
	public void keepNotesOfAnOlderInstall() {
		// Builds a version 5 database whose notes table has no icon column.
		app().deleteDatabase(DataHelper.DATABASE_NAME);
		SQLiteDatabase v5 = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath(DataHelper.DATABASE_NAME), null);
		v5.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, text TEXT, is_checked TEXT, date DATE)");
		v5.execSQL("INSERT INTO notes (title, text, is_checked, date) VALUES ('kept', 'old', 'false', '10:00 01-01-2013')");
		v5.setVersion(5);
		v5.close();
		// A fresh DataHelper opens that database and upgrades it, so the old note survives with
		// icon "0".
		app().dh = new DataHelper(app());
		activity_main main = launch().get();
		assertEquals("kept", title(main, 0));
		assertEquals("0", rows().get(0)[5]);
	}

	@Test
	public void noteWithoutIconIsPinnedWithTheWarningIcon() {
		store("plain", true, 0);
		launch();
		// A note with icon 0 is pinned with the system warning icon.
		assertEquals(android.R.drawable.stat_sys_warning, notifications().getNotification(101).getSmallIcon().getResId());
	}

	@Test
	public void rebindingARecycledRowChangesNoNote() {
		store("unpinned", false, 0);
		store("pinned", true, 0);
		activity_main main = launch().get();
		ListView list = main.getListView();
		// Binds unpinned position 1 into the row made for pinned position 0, whose checkbox was
		// checked; rebinding must not flip either note's pinned state or cancel notification 102.
		list.getAdapter().getView(1, row(main, 0), list);
		assertEquals("false", rows().get(0)[3]);
		assertEquals("true", rows().get(1)[3]);
		assertNotNull(notifications().getNotification(102));
	}
}
