// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): initSDK does nothing but remember that it was called (and with
// which channel and app id); no ad ever loads (see the ad classes).
package com.zh.pocket;

import android.content.Context;

public class PocketSdk {
	private static volatile boolean initialized;
	private static volatile String channel, appId;

	public static void initSDK(Context context, String channel, String appId) {
		PocketSdk.channel = channel;
		PocketSdk.appId = appId;
		initialized = true;
	}

	/** Whether initSDK was called in this process. */
	public static boolean isInitialized() {
		return initialized;
	}

	public static String getChannel() {
		return channel;
	}

	public static String getAppId() {
		return appId;
	}
}
