// Stand-in for the Pocket ad SDK (com.zh.pocket, not served by any registry): written from this project's callers.
// Plain stand-in (not the SDK rebuilt): no ad ever loads here. Every load (and every show, as nothing
// was loaded) reports the failure through the listener's onFailed(ADError), posted on the main thread;
// no reward is ever granted.
package com.zh.pocket.error;

import android.os.Handler;
import android.os.Looper;

/** Why an ad failed: a code and a message. */
public class ADError {
	public static final int NO_AD = 1001;
	private static final Handler main = new Handler(Looper.getMainLooper());
	private final int code;
	private final String message;

	public ADError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "ADError{code=" + code + ", message=" + message + "}";
	}

	/** Reports that the ad failed to the listener's onFailed, on the main thread after the current work there. */
	public static void postFailure(final java.util.function.Consumer<ADError> onFailed, final String adId, final String what) {
		main.post(new Runnable() {
			public void run() {
				if (onFailed != null)
					onFailed.accept(noAd(adId, what));
			}
		});
	}

	/** The error of every ad of this stand-in. */
	public static ADError noAd(String adId, String what) {
		return new ADError(NO_AD, "no ad available (stand-in SDK, offline): " + what + " " + adId);
	}
}
