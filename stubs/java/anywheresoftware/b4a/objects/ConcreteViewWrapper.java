// Stand-in for B4A's runtime ConcreteViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

/** A wrapper over any view (what Panel.GetView and view lists hand out). */
public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {

}
