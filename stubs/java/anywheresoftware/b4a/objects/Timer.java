// Stand-in for B4A's runtime Timer (not served by any registry): written from this project's callers.
// While enabled, raises <event>_tick on the main thread (BA.handler) every interval ms; the sender is
// this Timer. The wrapped object is the ticking Runnable, so Wait For with the Timer as sender matches.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	private final Runnable ticker = new Runnable() {
		public void run() {
			if (!enabled)
				return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, eventName);
		}
	};

	/** The timer starts disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
		setObject(ticker);
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		BA.handler.removeCallbacks(ticker);
		if (value)
			BA.handler.postDelayed(ticker, interval);
	}

	public boolean getEnabled() {
		return enabled;
	}

	/** A new interval restarts the wait of an enabled timer. */
	public void setInterval(long value) {
		interval = value;
		if (enabled) {
			BA.handler.removeCallbacks(ticker);
			BA.handler.postDelayed(ticker, interval);
		}
	}
}
