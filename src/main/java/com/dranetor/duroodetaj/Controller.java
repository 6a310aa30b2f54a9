/*
 * Runs the main screen's actions through the context held in Utils.context, which must be set
 * before any of them is called. Most start an outside activity: a share chooser, a mail draft, or
 * a store page, where openStore tries the market app first and falls back to the web page.
 */
package com.dranetor.duroodetaj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.custom.api.Utils;

/** The main screen's actions, by the names that the main list's keys hold */
public class Controller
{
	/**
	 * Casts the shared context, so it works only while Utils.context holds the MainActivity.
	 */
	public void urdu_totky()
	{
		((MainActivity)Utils.context).showFirstList();
	}

	public void send_to_frnd()
	{
		Context context = Utils.context;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id="
				+ context.getPackageName());
		context.startActivity(Intent.createChooser(intent, "Share via"));
	}

	public void rate_app()
	{
		String appPackageName = Utils.context.getPackageName();
		openStore("market://details?id=" + appPackageName, "http://play.google.com/store/apps/details?id=" + appPackageName);
	}

	public void send_feedback()
	{
		Context context = Utils.context;
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:dranetor@example.com"));
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		context.startActivity(intent);
	}

	public void our_work()
	{
		openStore("market://search?q=pub:Dranetor", "http://play.google.com/store/search?q=pub:Dranetor");
	}

	/**
	 * Only the first start is guarded: if no app handles the market URI, ActivityNotFoundException
	 * sends the same request to the web URI instead.
	 */
	private void openStore(String marketUri, String webUri)
	{
		try
		{
			Utils.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
		}
		catch (ActivityNotFoundException anfe)
		{
			Utils.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
		}
	}
}
