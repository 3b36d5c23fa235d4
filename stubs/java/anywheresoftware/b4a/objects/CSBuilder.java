// Stand-in for B4A's runtime CSBuilder (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Builds styled text over a SpannableStringBuilder. Each style method opens a span at the current end of the
 * text; Pop closes the last open one over the text appended since, PopAll closes them all. getObject() is
 * the text to give to a view.
 */
public class CSBuilder extends anywheresoftware.b4a.AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> openSpans = new ArrayList<Object>();
	private final ArrayList<Integer> openStarts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		openSpans.clear();
		openStarts.clear();
		return this;
	}

	/** Opens any android span (closed by Pop / PopAll). */
	public CSBuilder open(Object span) {
		openSpans.add(span);
		openStarts.add(getObject().length());
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder Pop() {
		int last = openSpans.size() - 1;
		if (last < 0)
			return this;
		Object span = openSpans.remove(last);
		int start = openStarts.remove(last);
		int end = getObject().length();
		if (end > start)
			getObject().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!openSpans.isEmpty())
			Pop();
		return this;
	}

	public CSBuilder Color(int color) {
		return open(new ForegroundColorSpan(color));
	}

	/** Text size in dip (0 hides the text). */
	public CSBuilder Size(int size) {
		return open(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Underline() {
		return open(new UnderlineSpan());
	}

	/** Paragraph alignment: a Layout.Alignment or its name ("ALIGN_CENTER", "ALIGN_NORMAL"...). */
	public CSBuilder Alignment(Object alignment) {
		Layout.Alignment a = alignment instanceof Layout.Alignment ? (Layout.Alignment) alignment : Layout.Alignment.valueOf(String.valueOf(alignment));
		return open(new AlignmentSpan.Standard(a));
	}

	/** Moves the text's baseline by shift pixels: positive down, negative up. */
	public CSBuilder VerticalAlign(final int shift) {
		return open(new MetricAffectingSpan() {
			@Override
			public void updateMeasureState(TextPaint tp) {
				tp.baselineShift += shift;
			}

			@Override
			public void updateDrawState(TextPaint tp) {
				tp.baselineShift += shift;
			}
		});
	}

	/** Appends the bitmap drawn width x height, standing on the baseline (or on the line's bottom when not baseline). */
	public CSBuilder Image(Bitmap bitmap, int width, int height, boolean baseline) {
		android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(BA.applicationContext == null ? null : BA.applicationContext.getResources(), bitmap);
		d.setBounds(0, 0, width, height);
		return open(new ImageSpan(d, baseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM)).Append("_").Pop();
	}

	/** Text appended until Pop raises eventName_Click(tag) through the BA when clicked (see EnableClickEvents). */
	public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		return open(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ba.raiseEvent(widget, event, tag);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// the look comes from the builder's own Color / Underline spans
			}
		});
	}

	/** Makes the clickable parts of the view's text react to clicks. */
	public void EnableClickEvents(TextView view) {
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
