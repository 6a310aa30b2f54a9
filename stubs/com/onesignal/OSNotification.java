// Stand-in for OneSignal's OSNotification: its payload.
package com.onesignal;

public class OSNotification {
	public OSNotificationPayload payload = new OSNotificationPayload();
}
