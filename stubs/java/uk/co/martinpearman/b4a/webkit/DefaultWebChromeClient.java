// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A WebChromeClient that raises `_progresschanged(newProgress)` and `_receivedtitle(title)`. */
public class DefaultWebChromeClient extends AbsObjectWrapper<WebChromeClient> {

	public void Initialize(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		setObject(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				ba.raiseEvent(view, ev + "_progresschanged", newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				ba.raiseEvent(view, ev + "_receivedtitle", title);
			}
		});
	}
}
