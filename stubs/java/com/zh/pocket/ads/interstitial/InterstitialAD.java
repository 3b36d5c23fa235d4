// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.ads.interstitial;

import android.app.Activity;

import com.zh.pocket.error.ADError;

public class InterstitialAD {
	private final String adId;
	private InterstitialADListener listener;

	public InterstitialAD(Activity activity, String adId) {
		this.adId = adId;
	}

	public void setInterstitialADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	public void load() {
		fail("interstitial");
	}

	/** Nothing was loaded: fails. */
	public void showAD() {
		fail("interstitial (show without a loaded ad)");
	}

	private void fail(String what) {
		ADError.postFailure(listener == null ? null : listener::onFailed, adId, what);
	}

	public void close() {
	}

	public void destroy() {
		listener = null;
	}
}
