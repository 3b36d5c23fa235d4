// Stand-in for B4A's runtime (not served by any registry): written from this project's callers.
// An android.content.Intent: action, data uri, type, component, categories, flags and extras.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.content.Intent> {

	/** A new intent; an empty action or uri is left unset. */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action == null || action.length() == 0 ? null : action);
		if (uri != null && uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}

	public void setAction(String action) {
		getObject().setAction(action);
	}

	public String getAction() {
		return getObject().getAction();
	}

	/** The data uri as text ("" when there is none). */
	public String GetData() {
		String s = getObject().getDataString();
		return s == null ? "" : s;
	}

	/** Sets the type, keeping the data uri. */
	public void SetType(String type) {
		Intent i = getObject();
		if (i.getData() != null)
			i.setDataAndType(i.getData(), type);
		else
			i.setType(type);
	}

	/** "package/class" (a class starting with "." is relative to the package). */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void AddCategory(String category) {
		getObject().addCategory(category);
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value == null || value instanceof String)
			i.putExtra(name, (String) value);
		else if (value instanceof CharSequence)
			i.putExtra(name, (CharSequence) value);
		else if (value instanceof Boolean)
			i.putExtra(name, (Boolean) value);
		else if (value instanceof Integer)
			i.putExtra(name, (Integer) value);
		else if (value instanceof Long)
			i.putExtra(name, (Long) value);
		else if (value instanceof Double)
			i.putExtra(name, (Double) value);
		else if (value instanceof Float)
			i.putExtra(name, (Float) value);
		else if (value instanceof Short)
			i.putExtra(name, (Short) value);
		else if (value instanceof Byte)
			i.putExtra(name, (Byte) value);
		else if (value instanceof Character)
			i.putExtra(name, (Character) value);
		else if (value instanceof byte[])
			i.putExtra(name, (byte[]) value);
		else if (value instanceof String[])
			i.putExtra(name, (String[]) value);
		else if (value instanceof Parcelable)
			i.putExtra(name, (Parcelable) value);
		else if (value instanceof Serializable)
			i.putExtra(name, (Serializable) value);
		else
			i.putExtra(name, String.valueOf(value));
	}

	@SuppressWarnings("deprecation")
	public Object GetExtra(String name) {
		Bundle b = getObject().getExtras();
		return b == null ? null : b.get(name);
	}

	public boolean HasExtra(String name) {
		return getObject().hasExtra(name);
	}

	/** The extras as text, "no extras" when there are none. */
	public String ExtrasToString() {
		Bundle b = getObject().getExtras();
		if (b == null)
			return "no extras";
		b.size();
		return b.toString();
	}

	/** Replaces this intent with a chooser (titled) over it. */
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
