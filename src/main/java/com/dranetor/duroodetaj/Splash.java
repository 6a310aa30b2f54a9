/*
 * Shows a splash screen, starts OneSignal with a notification-open handler and loads an AdMob
 * interstitial that is shown as soon as it loads. MainActivity is started when the ad closes, when
 * it fails to load, or after about two seconds if no network is available. The failure and timer
 * paths check isFinishing first, so neither starts MainActivity again once another path has.
 */
package com.dranetor.duroodetaj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

public class Splash extends Activity {

	private InterstitialAd mInterstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);

		OneSignal.startInit(this).
				setNotificationOpenedHandler(new
						ExampleNotificationOpenedHandler()).init();
		
		setContentView(R.layout.splash);		
		
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mInterstitial.loadAd(adRequest);
		
		mInterstitial.setAdListener(new AdListener() 
		{

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}

			@Override
			public void onAdClosed() {
				Intent intent = new Intent(Splash.this, MainActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The timer thread may already have moved on, so a second launch is skipped.
				if (isFinishing())
					return;
				Intent intent = new Intent(Splash.this, MainActivity.class);
				startActivity(intent);
				finish();
			}

		});

		
		// Without a network no ad can arrive, so move on after the splash delay
		new Thread() {
			@Override
			public void run() {
				// Twenty sleeps of 100 ms give a 2000 ms wait; an interrupt ends the wait early
				// and still reaches the check in finally.
				int waited = 0;
				try {
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// handled in finally
				} finally {
					if (!isFinishing() && JsonUtils.isNetworkAvailable(Splash.this)==false) {
						Intent intent = new Intent(Splash.this, MainActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}
		}.start();
		
		
	}





	/**
	 * Shows a toast only when the opened notification's extra data holds a notification_id key;
	 * optString returns the null fallback when the key is absent.
	 */
	private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
		/**
		 * Called when a notification is opened.
		 *
		 * @param result The message and any available action button information.
		 */
		@Override
		public void notificationOpened(OSNotificationOpenResult result) {
			OSNotificationPayload payload = result.notification.payload;
			String customKey;

			if (payload.additionalData != null) {
				customKey = payload.additionalData.optString("notification_id", null);
				if (customKey != null)
					Toast.makeText(Splash.this, "This is a best toast", Toast.LENGTH_SHORT).show();
			}
		}
	}
	}
