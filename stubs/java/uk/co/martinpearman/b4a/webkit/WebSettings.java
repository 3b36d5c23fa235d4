// Stand-in for the WebViewExtras B4A add-on (not served by any registry): written from this project's callers.
package uk.co.martinpearman.b4a.webkit;

/** The callers only create it (no member of it is used). */
public class WebSettings {

}
