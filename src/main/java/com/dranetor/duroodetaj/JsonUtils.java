/*
 * Reports whether the device is online: with no active network, getActiveNetworkInfo gives null
 * and the result is false.
 */
package com.dranetor.duroodetaj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JsonUtils
{
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
