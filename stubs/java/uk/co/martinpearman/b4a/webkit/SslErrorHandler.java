// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webkit;

/** The android.webkit.SslErrorHandler handed to `_receivedsslerror`. */
public class SslErrorHandler extends anywheresoftware.b4a.AbsObjectWrapper<android.webkit.SslErrorHandler> {

}
