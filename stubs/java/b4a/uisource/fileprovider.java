// Stand-in for B4A's FileProvider class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.uisource;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Shares files through the app's content provider (authority: package name + ".provider"). The
 * files must be in SharedFolder (the "shared" folder under the context's files dir).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _sharedfolder = "";
	public boolean _usefileprovider = false;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.uisource.fileprovider");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_sharedfolder = "";
		_usefileprovider = false;
		return "";
	}

	private Context context() {
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		File shared = new File(context().getFilesDir(), "shared");
		shared.mkdirs();
		_sharedfolder = shared.getAbsolutePath();
		_usefileprovider = true;
		return "";
	}

	/** The content uri of the file in SharedFolder (a file:// uri when UseFileProvider is False). */
	public Object _getfileuri(String _filename) throws Exception {
		File f = new File(_sharedfolder, _filename);
		if (!_usefileprovider)
			return Uri.fromFile(f);
		return android.support.v4.content.FileProvider.getUriForFile(context(), context().getPackageName() + ".provider", f);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
