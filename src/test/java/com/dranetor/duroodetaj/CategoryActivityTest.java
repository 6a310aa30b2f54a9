/*
 * Walks the asset content from the main screen: the first button opens the root list, a folder row
 * opens the next list, and a file row opens a dialog with its text. Each list is rebuilt as a map
 * from shown name to row view, so rows are found by label rather than by position.
 */
package com.dranetor.duroodetaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest
{
	private static ListView list(CategoryActivity activity)
	{
		// The first child of the content frame is the ListView passed to setContentView.
		return (ListView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The list started by the intent, its rows by their shown name */
	private static CategoryActivity open(Intent intent, Map<String, View> rows)
	{
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		ListView list = list(activity);
		rows.clear();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// A null convertView makes the adapter build a fresh row, with its tag, for each
			// position.
			View row = list.getAdapter().getView(i, null, list);
			rows.put(((TextView)row.findViewById(R.id.rowText)).getText().toString(), row);
		}
		return activity;
	}

	@Test
	public void browseFoldersAndShowText()
	{
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.button1Layout).performClick();
		// A TreeMap sorts its keys, so the expected key strings below are in alphabetical order.
		Map<String, View> rows = new TreeMap<String, View>();
		CategoryActivity root = open(shadowOf(main).getNextStartedActivity(), rows);
		assertEquals("[Durood, Fazilat]", rows.keySet().toString());

		// The listener reads the entity from the clicked view's tag, so the position and id passed
		// here do not matter.
		list(root).performItemClick(rows.get("Durood"), 0, 0);
		CategoryActivity folder = open(shadowOf(root).getNextStartedActivity(), rows);
		assertEquals("[Durood e Taj, Tarjuma]", rows.keySet().toString());
		assertEquals(View.INVISIBLE, rows.get("Durood e Taj").findViewById(R.id.rowNewTag).getVisibility());
		assertEquals(View.VISIBLE, rows.get("Tarjuma").findViewById(R.id.rowNewTag).getVisibility());
		assertNotNull(((ImageView)rows.get("Tarjuma").findViewById(R.id.rowIconImage)).getDrawable());

		list(folder).performItemClick(rows.get("Durood e Taj"), 0, 0);
		AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		// The dialog title is the row's shown text, not the asset file name.
		assertEquals("Durood e Taj", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Allahumma salli"));
	}
}
