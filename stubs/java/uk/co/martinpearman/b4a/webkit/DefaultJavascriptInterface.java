// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

/**
 * The object a page reaches as e.g. `b4a`: CallSub(subName, callUIThread, args...) raises the sub of that
 * name (lower-cased) on the BA given to Initialize, with the arguments as strings. With callUIThread the sub
 * runs later on the main thread and CallSub returns null; otherwise it runs on the JavaScript bridge's
 * thread and its result goes back to the page as text.
 */
public class DefaultJavascriptInterface {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	private String call(String subName, boolean callUIThread, Object... args) {
		if (ba == null)
			return null;
		String name = subName.toLowerCase(BA.cul);
		if (callUIThread) {
			ba.raiseEventFromUI(this, name, args);
			return null;
		}
		Object r = ba.raiseEvent(this, name, args);
		return r == null ? null : BA.ObjectToString(r);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread) {
		return call(subName, callUIThread);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread, String parameter1) {
		return call(subName, callUIThread, parameter1);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread, String parameter1, String parameter2) {
		return call(subName, callUIThread, parameter1, parameter2);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread, String parameter1, String parameter2, String parameter3) {
		return call(subName, callUIThread, parameter1, parameter2, parameter3);
	}
}
