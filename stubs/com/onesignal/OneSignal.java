// Stand-in for the OneSignal push SDK (no registry serves it, and no push service can be reached here).
// init() keeps the handler; openNotification hands it a notification that the user opened.
package com.onesignal;

import android.content.Context;

public class OneSignal {
	private static NotificationOpenedHandler notificationOpenedHandler;

	public interface NotificationOpenedHandler {
		void notificationOpened(OSNotificationOpenResult result);
	}

	public static class Builder {
		private NotificationOpenedHandler handler;

		public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
			this.handler = handler;
			return this;
		}

		public void init() {
			// Only keeps the handler; OneSignal's init also registers the device.
			notificationOpenedHandler = handler;
		}
	}

	public static Builder startInit(Context context) {
		return new Builder();
	}

	public static void openNotification(OSNotificationOpenResult result) {
		if (notificationOpenedHandler != null)
			notificationOpenedHandler.notificationOpened(result);
	}
}
