// Stand-in for agraham's Dialogs library for B4A (not served by any registry): written from this project's callers.
//
// Modal dialogs cannot block the main thread here. Show() displays a real AlertDialog (so it can be
// seen), then takes the user's answer from the static queue InputDialog.answers and dismisses the
// dialog: a String entry is the text typed into the input box (Input) and the response is then
// DialogResponse.POSITIVE, unless the next entry is an Integer, which is the button's response
// (DialogResponse.POSITIVE / NEGATIVE / CANCEL). An Integer first gives that response with the Input
// left as it was. With no entry queued the dialog behaves as cancelled by the user
// (DialogResponse.CANCEL). Tests (and tries) queue answers before the call. CustomDialog2 shares the queue
// (its String entries are skipped); with none queued it is cancelled too, except a dialog whose only
// button is the positive one: that one is acknowledged (POSITIVE), as callers re-show a cancelled
// one-button dialog until it is confirmed and would otherwise never return.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.util.ArrayDeque;

public class InputDialog {
	/** Queued answers: String = typed input, Integer = response. */
	public static final ArrayDeque<Object> answers = new ArrayDeque<Object>();

	private String input = "";
	private String hint = "";
	private int hintColor;
	private boolean hintColorSet;
	private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
	private int response = DialogResponse.CANCEL;

	public void setInput(String value) {
		input = value;
	}

	public String getInput() {
		return input;
	}

	public void setHint(String value) {
		hint = value;
	}

	public void setHintColor(int color) {
		hintColor = color;
		hintColorSet = true;
	}

	public void setInputType(int type) {
		inputType = type;
	}

	public int getResponse() {
		return response;
	}

	/** Shows the prompt with an input box; returns the response (see the top of this file). */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		Context ctx = dialogContext(ba);
		AlertDialog d = null;
		EditText edit = null;
		if (ctx != null) {
			edit = new EditText(ctx);
			edit.setInputType(inputType);
			edit.setText(input);
			edit.setHint(hint);
			if (hintColorSet)
				edit.setHintTextColor(hintColor);
			d = show(ctx, title, message, positive, cancel, negative, icon, edit);
		}
		response = DialogResponse.CANCEL;
		if (!answers.isEmpty() && answers.peek() instanceof String) {
			input = (String) answers.poll();
			response = DialogResponse.POSITIVE;
			if (edit != null)
				edit.setText(input);
		}
		if (!answers.isEmpty() && answers.peek() instanceof Integer)
			response = (Integer) answers.poll();
		close(d);
		return response;
	}

	static Context dialogContext(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			return ba.sharedProcessBA.activityBA.get().activity;
		return null;
	}

	static AlertDialog show(Context ctx, String title, String message, String positive, String cancel, String negative, Bitmap icon, View content) {
		AlertDialog.Builder b = new AlertDialog.Builder(ctx);
		if (!empty(title))
			b.setTitle(title);
		if (!empty(message))
			b.setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
		if (!empty(positive))
			b.setPositiveButton(positive, null);
		if (!empty(cancel))
			b.setNeutralButton(cancel, null);
		if (!empty(negative))
			b.setNegativeButton(negative, null);
		if (content != null)
			b.setView(content);
		AlertDialog d = b.create();
		if (ctx instanceof Activity && ((Activity) ctx).isFinishing())
			return null;
		d.show();
		Msgbox.visibleDialog = d;
		return d;
	}

	static boolean empty(String s) {
		return s == null || s.length() == 0;
	}

	static void close(AlertDialog d) {
		if (d == null)
			return;
		d.dismiss();
		if (Msgbox.visibleDialog == d)
			Msgbox.visibleDialog = null;
	}

	/** A dialog showing one view (of the given size) with up to three buttons; same answer queue. */
	public static class CustomDialog2 {
		private View view;
		private int width, height;
		private int response = DialogResponse.CANCEL;

		public void AddView(View v, int width, int height) {
			view = v;
			this.width = width;
			this.height = height;
		}

		public int getResponse() {
			return response;
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Context ctx = dialogContext(ba);
			AlertDialog d = null;
			if (ctx != null && view != null) {
				if (view.getParent() instanceof ViewGroup)
					((ViewGroup) view.getParent()).removeView(view);
				FrameLayout frame = new FrameLayout(ctx);
				frame.addView(view, new FrameLayout.LayoutParams(width, height));
				d = show(ctx, title, null, positive, cancel, negative, icon, frame);
			}
			boolean onlyPositive = empty(cancel) && empty(negative) && !empty(positive);
			response = onlyPositive ? DialogResponse.POSITIVE : DialogResponse.CANCEL;
			while (!answers.isEmpty() && answers.peek() instanceof String)
				answers.poll();
			if (!answers.isEmpty() && answers.peek() instanceof Integer)
				response = (Integer) answers.poll();
			close(d);
			return response;
		}
	}
}
