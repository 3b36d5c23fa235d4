// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;

import com.zh.pocket.error.ADError;

public class RewardVideoAD {
	private final String adId;
	private RewardVideoADListener listener;

	public RewardVideoAD(Activity activity, String adId) {
		this.adId = adId;
	}

	public void setRewardVideoADListener(RewardVideoADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		fail("reward video");
	}

	/** Nothing was loaded: fails, and no reward is granted. */
	public void showAD() {
		fail("reward video (show without a loaded ad)");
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
