// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class SplashAD {
	private final String adId;
	private SplashADListener listener;

	public SplashAD(Activity activity, String adId) {
		this.adId = adId;
	}

	public void setSplashADListener(SplashADListener listener) {
		this.listener = listener;
	}

	/** Would load the splash and show it in the container: fails (nothing is added to it). */
	public void show(ViewGroup container) {
		ADError.postFailure(listener == null ? null : listener::onFailed, adId, "splash");
	}

	public void destroy() {
		listener = null;
	}
}
