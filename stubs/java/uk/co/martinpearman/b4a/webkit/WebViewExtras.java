// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Extras over a WebView: a JavaScript interface whose CallSub raises B4A subs, running JavaScript in the
 * page, posting data to a url, and setting the web view's and the chrome's clients.
 */
public class WebViewExtras {
	private WebView webView;

	public void Initialize(WebView webView) {
		this.webView = webView;
	}

	private WebView view() {
		if (webView == null)
			throw new RuntimeException("WebViewExtras should first be initialized.");
		return webView;
	}

	/** Adds the interface under that name: the page calls name.CallSub(sub, callUIThread, args...). */
	public void AddJavascriptInterface(DefaultJavascriptInterface javascriptInterface, String interfaceName) {
		WebView wv = view();
		wv.getSettings().setJavaScriptEnabled(true);
		wv.addJavascriptInterface(javascriptInterface, interfaceName);
	}

	/** Adds a default interface whose CallSub raises the subs of the module that initialized the WebView. */
	public void AddJavascriptInterface(WebView webView, String interfaceName) {
		BA ba = ViewWrapper.baOf(webView);
		if (ba == null)
			throw new RuntimeException("The WebView should be initialized by a WebViewWrapper first.");
		DefaultJavascriptInterface i = new DefaultJavascriptInterface();
		i.Initialize(ba);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(i, interfaceName);
	}

	/** Runs the JavaScript in the current page (on the main thread). */
	public void ExecuteJavascript(final String javascript) {
		final WebView wv = view();
		Runnable r = new Runnable() {
			public void run() {
				wv.evaluateJavascript(javascript, null);
			}
		};
		if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
			r.run();
		else
			wv.post(r);
	}

	public void PostUrl(String url, byte[] postData) {
		view().postUrl(url, postData);
	}

	public void SetWebViewClient(WebViewClient client) {
		view().setWebViewClient(client);
	}

	public void SetWebChromeClient(WebChromeClient client) {
		view().setWebChromeClient(client);
	}
}
