// Stand-in for B4A's runtime WebViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

/**
 * A web view with JavaScript on; raises `_pagefinished(url)` and `_overrideurl(url)` (True keeps the
 * web view from loading the url).
 */
public class WebViewWrapper extends ViewWrapper<WebView> {

	@Override
	protected WebView createView(Context context) {
		WebView wv = new WebView(context);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);
		return wv;
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (eventName.length() == 0 || !ba.subExists(eventName + "_overrideurl"))
					return false;
				Object r = ba.raiseEvent(view, eventName + "_overrideurl", url);
				return r instanceof Boolean && (Boolean) r;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (eventName.length() > 0)
					ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	/** Shows the html; relative links are resolved against the assets folder. */
	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}

	public void Back() {
		getObject().goBack();
	}

	public void Forward() {
		getObject().goForward();
	}

	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}
}
