// Stand-in for B4A's runtime TabStripViewPager (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

/** The tab strip over a view pager; the callers only create it and hand it to b4a.example.tabstripextended. */
public class TabStripViewPager extends ViewWrapper<android.view.ViewGroup> {

}
