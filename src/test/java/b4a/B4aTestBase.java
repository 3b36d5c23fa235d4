/*
 * Sets up, before each test, a Robolectric activity whose content view is a BALayout, a process BA
 * and an activity BA bound to it, and fresh globals for the listed code modules. Subclasses place
 * sized panels with panel, read a view's box through B4A's wrapper with box, scale with dip, and
 * run posted main-looper work with idle or idleFor.
 */
package b4a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An activity with a BALayout root, its process and activity BAs, and the code modules' globals. */
@RunWith(RobolectricTestRunner.class)
public abstract class B4aTestBase {
	protected Activity act;
	protected BA processBA, ba;
	protected BALayout root;

	@Before
	public void setUpB4a() throws Exception {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		processBA = new BA(act.getApplicationContext(), null, null, "com.calnefen.paperReader", "b4a.test");
		root = new BALayout(act);
		act.setContentView(root);
		ba = new BA(act, root, processBA, "com.calnefen.paperReader", "b4a.test");
		// The shared process state holds the activity BA only weakly; the ba field keeps it
		// reachable for the whole test.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(ba);
		// Each module's _process_globals is static, hence the null target; running it for all ten
		// modules before every test keeps module state from carrying over between tests.
		for (Class<?> m : new Class<?>[] {b4a.uisource.ui.class, b4a.uisource.uxt.class, b4a.uisource.udb.class, b4a.uisource.uistyle.class,
				b4a.uisource.pubdata.class, b4a.uisource.u1.class, b4a.uisource.u3.class, b4a.uisource.u5.class, b4a.example.uf.class, b4a.example.gstr.class})
			m.getMethod("_process_globals").invoke(null);
		// Lets anything the setup posted to the main looper run before the test body starts.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long ms) {
		// idleFor moves the looper clock ahead by ms and runs the tasks whose delays fall due by
		// then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A panel of that size in pixels at the top left of the activity. */
	protected PanelWrapper panel(int width, int height) {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		root.addView(p.getObject(), new BALayout.LayoutParams(0, 0, width, height));
		return p;
	}

	/** left, top, width, height of the view as B4A reads them. */
	protected static int[] box(Object view) {
		ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) view);
		return new int[] {v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()};
	}

	protected static int dip(int d) {
		return anywheresoftware.b4a.keywords.Common.DipToCurrent(d);
	}
}
