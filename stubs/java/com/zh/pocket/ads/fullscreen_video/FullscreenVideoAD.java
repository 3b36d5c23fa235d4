// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.ads.fullscreen_video;

import android.app.Activity;

import com.zh.pocket.error.ADError;

public class FullscreenVideoAD {
	private final String adId;
	private FullscreenVideoADListener listener;

	public FullscreenVideoAD(Activity activity, String adId) {
		this.adId = adId;
	}

	public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		fail("fullscreen video");
	}

	/** Nothing was loaded: fails. */
	public void showAD(Activity activity) {
		fail("fullscreen video (show without a loaded ad)");
	}

	private void fail(String what) {
		ADError.postFailure(listener == null ? null : listener::onFailed, adId, what);
	}

	public void destroy() {
		listener = null;
	}
}
