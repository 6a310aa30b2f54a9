/*
 * Checks how Splash hands over to MainActivity and how it reacts to opened notifications.
 * InterstitialAd.loadAd only posts onAdFailedToLoad to the main looper and no ad ever loads, so
 * the tests choose when that failure runs: before the splash delay ends in one case, after it in
 * the other. MainActivity must start exactly once either way.
 */
package com.dranetor.duroodetaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest
{
	@Test
	public void adFailureOpensMainActivity()
	{
		Splash splash = Robolectric.setupActivity(Splash.class);
		// Runs the queued ad failure, which must start MainActivity and finish the splash.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkMainActivityOpensOnceWhicheverComesFirst() throws Exception
	{
		ConnectivityManager manager = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network info, so a connectivity check reports offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		Splash splash = Robolectric.setupActivity(Splash.class); // the ad's failure comes first
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		Thread.sleep(3000); // past the splash delay
		// The delayed start after the failure must not open MainActivity a second time.
		assertNull(shadowOf(splash).getNextStartedActivity());

		splash = Robolectric.buildActivity(Splash.class).create().get(); // the ad's failure waits on the main looper
		Thread.sleep(3000);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idle();
		// The failure handled after the delayed start also starts nothing more.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void openedNotificationToastsOnlyWithItsId() throws Exception
	{
		Robolectric.setupActivity(Splash.class);
		// A result with no additional data, then one without notification_id, must both pass
		// without a toast.
		OneSignal.openNotification(new OSNotificationOpenResult());
		OSNotificationOpenResult result = new OSNotificationOpenResult();
		result.notification.payload.additionalData = new JSONObject("{\"other\":\"1\"}");
		OneSignal.openNotification(result);
		assertEquals(0, ShadowToast.shownToastCount());
		result.notification.payload.additionalData = new JSONObject("{\"notification_id\":\"7\"}");
		OneSignal.openNotification(result);
		assertEquals("This is a best toast", ShadowToast.getTextOfLatestToast());
	}
}
