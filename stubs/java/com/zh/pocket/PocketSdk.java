// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): initSDK does nothing; no ad ever loads (see the ad classes).
package com.zh.pocket;

import android.content.Context;

public class PocketSdk {
	public static void initSDK(Context context, String channel, String appId) {
	}
}
