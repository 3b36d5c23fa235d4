// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * A WebViewClient that raises `_overrideurl(url)` (True keeps the page from loading), `_pagestarted(url, favicon)`,
 * `_pagefinished(url)`, `_receivederror(errorCode, description, failingUrl)` and
 * `_receivedsslerror(handler, error)` (the load is cancelled after that sub).
 */
public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {

	public void Initialize(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		setObject(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!ba.subExists(ev + "_overrideurl"))
					return false;
				Object r = ba.raiseEvent(view, ev + "_overrideurl", url);
				return r instanceof Boolean && (Boolean) r;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				ba.raiseEvent(view, ev + "_pagestarted", url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, ev + "_pagefinished", url);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				ba.raiseEvent(view, ev + "_receivederror", errorCode, description, failingUrl);
			}

			@Override
			public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
				SslErrorHandler h = new SslErrorHandler();
				h.setObject(handler);
				uk.co.martinpearman.b4a.net.http.SslError e = new uk.co.martinpearman.b4a.net.http.SslError();
				e.setObject(error);
				try {
					ba.raiseEvent(view, ev + "_receivedsslerror", h, e);
				} finally {
					handler.cancel();
				}
			}
		});
	}
}
