// Stand-in for B4A's XUI Views B4XDialog class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A dialog over the parent view showing a template (a b4xlisttemplate: its options) with up to
 * three buttons. ShowTemplate returns a ResumableSub whose result is the DialogResponse value
 * (Positive -1, Negative -2, Cancel -3).
 * The answer rule: when the static queue `answers` is not empty, the dialog takes its answer from
 * it: an Integer result, optionally followed by the selection (an Integer index >= 0 into the
 * options, or the option's text as a String); a Positive answer with a selection sets the list
 * template's SelectedItem. When the queue is empty the answer is Cancel, unless `waitForUser` is
 * true: then an AlertDialog waits for the user's choice.
 */
public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static final ArrayDeque<Object> answers = new ArrayDeque<Object>();
	public static boolean waitForUser = false;
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _mparent = null;
	public Object _title = "";
	public boolean _visible = false;
	public AlertDialog _dialog = null;

	public static final int RESPONSE_POSITIVE = -1, RESPONSE_NEGATIVE = -2, RESPONSE_CANCEL = -3;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xdialog");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_mparent = new B4XViewWrapper();
		_title = "";
		_visible = false;
		return "";
	}

	public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
		innerInitialize(_ba);
		_mparent = _parent;
		return "";
	}

	public static class ResumableSub_ShowTemplate extends BA.ResumableSub {
		b4xdialog parent;
		Object _template;
		String _yes, _no, _cancel;

		public ResumableSub_ShowTemplate(b4xdialog parent, Object _template, Object _yes, Object _no, Object _cancel) {
			this.parent = parent;
			this._template = _template;
			this._yes = BA.ObjectToString(_yes);
			this._no = BA.ObjectToString(_no);
			this._cancel = BA.ObjectToString(_cancel);
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			switch (state) {
				case 0:
					state = -1;
					if (!answers.isEmpty()) {
						int r = (int) BA.ObjectToNumber(answers.poll());
						Object sel = answers.peek();
						if (sel instanceof String || (sel instanceof Integer && (Integer) sel >= 0))
							answers.poll();
						else
							sel = null;
						parent.finish(this, _template, r, sel);
					} else if (waitForUser) {
						parent.showAlert(this, _template, _yes, _no, _cancel);
					} else {
						parent.finish(this, _template, RESPONSE_CANCEL, null);
					}
					return;
				default:
					return;
			}
		}
	}

	public Common.ResumableSubWrapper _showtemplate(Object _template, Object _yes, Object _no, Object _cancel) throws Exception {
		ResumableSub_ShowTemplate rsub = new ResumableSub_ShowTemplate(this, _template, _yes, _no, _cancel);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/** Sets the template's selection (a Positive answer only) and completes the ResumableSub with the result. */
	void finish(BA.ResumableSub rs, Object template, int result, Object selection) {
		if (template instanceof b4xlisttemplate) {
			b4xlisttemplate t = (b4xlisttemplate) template;
			t._selecteditem = "";
			if (result == RESPONSE_POSITIVE && selection != null) {
				if (selection instanceof Integer)
					t._selecteditem = BA.ObjectToString(t._options.getObject().get((Integer) selection));
				else
					t._selecteditem = (String) selection;
			}
		}
		_visible = false;
		_dialog = null;
		Common.ReturnFromResumableSub(rs, result);
	}

	void showAlert(final BA.ResumableSub rs, final Object template, String yes, String no, String cancel) {
		Context c = _mparent.IsInitialized() ? ((View) _mparent.getObject()).getContext() : (ba.activity != null ? ba.activity : ba.context);
		final int[] chosen = {-1};
		final boolean[] done = {false};
		DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				if (done[0])
					return;
				done[0] = true;
				finish(rs, template, which, chosen[0] >= 0 ? (Object) chosen[0] : null);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(c);
		String title = BA.ObjectToString(_title);
		if (_title != null && title.length() > 0)
			b.setTitle(title);
		if (template instanceof b4xlisttemplate) {
			b.setSingleChoiceItems(((b4xlisttemplate) template).optionTexts(), -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					chosen[0] = which;
				}
			});
		}
		if (yes.length() > 0)
			b.setPositiveButton(yes, buttons);
		if (no.length() > 0)
			b.setNegativeButton(no, buttons);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, buttons);
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				if (done[0])
					return;
				done[0] = true;
				finish(rs, template, RESPONSE_CANCEL, null);
			}
		});
		_dialog = b.create();
		_visible = true;
		_dialog.show();
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
