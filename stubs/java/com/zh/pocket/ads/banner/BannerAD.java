// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class BannerAD {
	private final String adId;
	private BannerADListener listener;

	public BannerAD(Activity activity, String adId) {
		this.adId = adId;
	}

	public void setBannerADListener(BannerADListener listener) {
		this.listener = listener;
	}

	/** Would place a banner into the container: fails (nothing is added to the container). */
	public void loadAD(ViewGroup container) {
		ADError.postFailure(listener == null ? null : listener::onFailed, adId, "banner");
	}

	public void destroy() {
		listener = null;
	}
}
