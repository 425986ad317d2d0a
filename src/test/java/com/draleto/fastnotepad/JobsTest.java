package com.draleto.fastnotepad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	private MyApp app() {
		return (MyApp) RuntimeEnvironment.getApplication();
	}

	private void store(String title, String text, boolean checked, int icon) {
		new Note(app(), title, text, checked, icon).addToDB();
	}

	private ActivityController<activity_main> launch() {
		return Robolectric.buildActivity(activity_main.class).setup();
	}

	private TextView row(activity_main main, int position, int id) {
		ListView list = main.getListView();
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
	}

	@Test
	public void openTheApp() {
		store("first", "one", false, 0);
		store("second", "two", false, 0);
		activity_main main = launch().get();
		assertEquals(2, main.getListView().getAdapter().getCount());
		assertEquals("second", row(main, 0, R.id.tvTitle).getText().toString());
		assertEquals("one", row(main, 1, R.id.tvText).getText().toString());
	}
}
