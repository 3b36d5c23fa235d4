// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class NativeAD {
	private final String adId;
	private NativeADListener listener;

	/** The ad would be shown in the container; nothing is added to it. */
	public NativeAD(Activity activity, String adId, ViewGroup container) {
		this.adId = adId;
	}

	public void setNativeADListener(NativeADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		fail("native");
	}

	/** Nothing was loaded: fails. */
	public void show() {
		fail("native (show without a loaded ad)");
	}

	private void fail(String what) {
		ADError.postFailure(listener == null ? null : listener::onFailed, adId, what);
	}

	public void destroy() {
		listener = null;
	}
}
