// Stand-in for B4A's runtime SpinnerWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * A drop-down list of strings. The items and text size live in the B4ASpinner itself, so a wrapper made
 * later over the same view (ConvertToWrapper) sees them. Raises `_itemclick(position, value)` when the
 * user picks an item.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {

	public static class B4ASpinner extends android.widget.Spinner {
		final ArrayList<String> items = new ArrayList<String>();
		float textSize = 16;
		int textColor = 0xFF000000;
		/** The index last reported or set by code: a selection of another index is the user's. */
		int selected = -1;
		final ItemsAdapter adapter = new ItemsAdapter();

		public B4ASpinner(Context c) {
			super(c, MODE_DROPDOWN);
			setAdapter(adapter);
		}

		class ItemsAdapter extends BaseAdapter {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
				int pad = (int) (5 * getResources().getDisplayMetrics().density);
				tv.setPadding(pad, pad, pad, pad);
				tv.setSingleLine(true);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				tv.setTextColor(textColor);
				tv.setText(items.get(position));
				return tv;
			}

			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) getView(position, convertView, parent);
				int pad = (int) (10 * getResources().getDisplayMetrics().density);
				tv.setPadding(pad, pad, pad, pad);
				return tv;
			}
		}
	}

	@Override
	protected B4ASpinner createView(Context context) {
		return new B4ASpinner(context);
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick")) {
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					B4ASpinner s = (B4ASpinner) parent;
					if (position == s.selected)
						return;
					s.selected = position;
					ba.raiseEvent(s, eventName + "_itemclick", position, s.items.get(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	private void changed() {
		B4ASpinner s = getObject();
		s.adapter.notifyDataSetChanged();
		if (s.selected < 0 && !s.items.isEmpty()) {
			s.selected = 0;
			s.setSelection(0);
		}
	}

	public void Add(String item) {
		getObject().items.add(item);
		changed();
	}

	public void AddAll(anywheresoftware.b4a.objects.collections.List list) {
		for (Object o : list.getObject())
			getObject().items.add(BA.ObjectToString(o));
		changed();
	}

	public void Clear() {
		B4ASpinner s = getObject();
		s.items.clear();
		s.selected = -1;
		s.adapter.notifyDataSetChanged();
	}

	public int IndexOf(String item) {
		return getObject().items.indexOf(item);
	}

	public int getSize() {
		return getObject().items.size();
	}

	public void setSelectedIndex(int index) {
		B4ASpinner s = getObject();
		s.selected = index;
		s.setSelection(index);
	}

	public int getSelectedIndex() {
		int i = getObject().getSelectedItemPosition();
		return i == AdapterView.INVALID_POSITION ? -1 : i;
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : getObject().items.get(i);
	}

	/** Size of the items' text, in sp. */
	public void setTextSize(float size) {
		B4ASpinner s = getObject();
		s.textSize = size;
		s.adapter.notifyDataSetChanged();
	}

	public void setTextColor(int color) {
		B4ASpinner s = getObject();
		s.textColor = color;
		s.adapter.notifyDataSetChanged();
	}
}
