/*
 * Checks the main screen through Robolectric: its texts, its five list rows, the permission it
 * asks for, and the intent each button or row starts. Started activities are not run; each check
 * reads the next started intent from the activity's shadow, so a click that starts nothing gives
 * null. The store fallback is forced by letting only the web intent resolve.
 */
package com.dranetor.duroodetaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * The web store page for this app's package, which the share text ends with and rating falls
	 * back to.
	 */
	private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.dranetor.duroodetaj";

	private MainActivity activity;

	@Before
	public void setUp()
	{
		// Granted before setup, so the activity is created with it already held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	private String text(int id)
	{
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	private Intent click(int id)
	{
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off the queue, so a later call sees only newer
		// starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	private Intent clickRow(int position)
	{
		ListView list = (ListView)activity.findViewById(R.id.mainScreenListView);
		// The click goes to rowLayout of a freshly built row, so this passes only if the adapter
		// puts the click handler on that view.
		list.getAdapter().getView(position, null, list).findViewById(R.id.rowLayout).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void mainScreenShowsHeaderButtonsListAndAsksPermission()
	{
		assertEquals("Durood e Taj", text(R.id.mainScreenHeader));
		assertEquals("Durood e Taj", text(R.id.button1Text));
		assertEquals("Share with Friends", text(R.id.button2Text));
		assertEquals("Rate App", text(R.id.button3Text));
		assertEquals("Send Feedback", text(R.id.button4Text));
		assertEquals("More Apps", text(R.id.button5Text));
		assertEquals("Privacy Policy", text(R.id.button6Text));
		ListView list = (ListView)activity.findViewById(R.id.mainScreenListView);
		// Row 0 opens the content and row 2 rates the app, as the tests below show; the last of
		// the five rows is More Apps.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("More Apps", ((TextView)list.getAdapter().getView(4, null, list).findViewById(R.id.rowText)).getText().toString());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		// WRITE_EXTERNAL_STORAGE must be the first permission of the last request made during
		// setup.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
	}

	@Test
	public void contentOpensFromButtonAndFirstRow()
	{
		assertEquals(CategoryActivity.class.getName(), click(R.id.button1Layout).getComponent().getClassName());
		assertEquals(CategoryActivity.class.getName(), clickRow(0).getComponent().getClassName());
	}

	@Test
	public void shareSendsStoreLinkThroughChooser()
	{
		Intent chooser = click(R.id.button2Layout);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
	}

	@Test
	public void rateOpensMarketFromButtonAndRow()
	{
		assertEquals("market://details?id=com.dranetor.duroodetaj", click(R.id.button3Layout).getDataString());
		assertEquals("market://details?id=com.dranetor.duroodetaj", clickRow(2).getDataString());
	}

	@Test
	public void rateFallsBackToStorePageWithoutMarketApp()
	{
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException; only the web intent gets a ResolveInfo, so the market start
		// fails and openStore retries with the store page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		assertEquals(STORE_PAGE, click(R.id.button3Layout).getDataString());
	}

	@Test
	public void feedbackWritesMail()
	{
		Intent mail = click(R.id.button4Layout);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("Durood e Taj", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void moreAppsOpensPublisherPage()
	{
		assertTrue(click(R.id.button5Layout).getDataString().startsWith("market://search?q=pub:"));
	}

	@Test
	public void privacyPolicyOpensItsPage()
	{
		Intent view = click(R.id.button6Layout);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activity.getString(R.string.Privacy_Policy), view.getDataString());
	}

	@Test
	public void exitAndBackAskBeforeQuitting()
	{
		activity.findViewById(R.id.exitLayout).performClick();
		AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		assertEquals("Are You Sure You Want To Quit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the dialog's button posted before the result is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		MainActivity other = Robolectric.setupActivity(MainActivity.class);
		// The back key is consumed and raises a dialog instead of closing at once; its negative
		// button leads to the rating page in the market.
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.dranetor.duroodetaj", shadowOf(other).getNextStartedActivity().getDataString());
	}
}
