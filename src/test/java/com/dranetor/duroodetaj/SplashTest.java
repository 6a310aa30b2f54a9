package com.dranetor.duroodetaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkTheSplashDelayOpensMainActivity() throws Exception
	{
		ConnectivityManager manager = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		Splash splash = Robolectric.setupActivity(Splash.class);
		shadowOf(splash).getNextStartedActivity(); // the ad stand-in's failure
		Intent started = null;
		for (int waited = 0; waited < 5000 && started == null; waited += 100)
		{
			Thread.sleep(100);
			started = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void openedNotificationToastsOnlyWithItsId() throws Exception
	{
		Robolectric.setupActivity(Splash.class);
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
