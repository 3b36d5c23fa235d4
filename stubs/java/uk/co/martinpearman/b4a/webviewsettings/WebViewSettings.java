// Stand-in for the WebViewSettings B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

/** Sets a WebView's settings. The app-cache settings apply only where the device's WebView still has them. */
public class WebViewSettings {

	public void setAllowFileAccess(WebView webView, boolean allow) {
		webView.getSettings().setAllowFileAccess(allow);
	}

	public void setDOMStorageEnabled(WebView webView, boolean enabled) {
		webView.getSettings().setDomStorageEnabled(enabled);
	}

	public void setAppCacheEnabled(WebView webView, boolean enabled) {
		callIfPresent(webView.getSettings(), "setAppCacheEnabled", boolean.class, enabled);
	}

	public void setAppCacheMaxSize(WebView webView, long size) {
		callIfPresent(webView.getSettings(), "setAppCacheMaxSize", long.class, size);
	}

	/** The mode's number (-1 LOAD_DEFAULT, 1 LOAD_CACHE_ELSE_NETWORK, 2 LOAD_NO_CACHE, 3 LOAD_CACHE_ONLY) or name. */
	public void setCacheMode(WebView webView, String mode) {
		String m = mode.trim();
		int value;
		if (m.equalsIgnoreCase("LOAD_DEFAULT"))
			value = WebSettings.LOAD_DEFAULT;
		else if (m.equalsIgnoreCase("LOAD_CACHE_ELSE_NETWORK"))
			value = WebSettings.LOAD_CACHE_ELSE_NETWORK;
		else if (m.equalsIgnoreCase("LOAD_NO_CACHE"))
			value = WebSettings.LOAD_NO_CACHE;
		else if (m.equalsIgnoreCase("LOAD_CACHE_ONLY"))
			value = WebSettings.LOAD_CACHE_ONLY;
		else
			value = (int) Double.parseDouble(m);
		webView.getSettings().setCacheMode(value);
	}

	private static void callIfPresent(WebSettings s, String name, Class<?> type, Object value) {
		Method m;
		try {
			m = s.getClass().getMethod(name, type);
		} catch (NoSuchMethodException e) {
			return;
		}
		try {
			m.invoke(s, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
