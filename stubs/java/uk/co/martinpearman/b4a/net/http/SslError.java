// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.net.http;

/** The android.net.http.SslError handed to `_receivedsslerror`. */
public class SslError extends anywheresoftware.b4a.AbsObjectWrapper<android.net.http.SslError> {

	public String GetUrl() {
		return getObject().getUrl();
	}
}
