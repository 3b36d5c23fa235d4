/*
 * Wraps the Android clipboard for plain text: _initialize fetches the ClipboardManager into _cm,
 * after which _settext replaces the primary clip and _gettext reads back its first item as text.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Plain-text access to the system clipboard (android.content.ClipboardManager).
 */
public class clpb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; the first instance loads it from the class and later BAs
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.clpb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.calnefen.paperReader.clpb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public android.content.ClipboardManager _cm = null;
public String  _class_globals() throws Exception{
_cm = null;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// This must come after innerInitialize, because that runs _class_globals, which sets _cm back to
// null; _settext and _gettext dereference _cm, so calling either before _initialize throws
// NullPointerException.
_cm = (android.content.ClipboardManager)(ba.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE));
return "";
}
/**
 * Puts the text on the clipboard as a plain-text clip (an empty text gives an empty clip).
 */
public String  _settext(String _text) throws Exception{
_cm.setPrimaryClip(android.content.ClipData.newPlainText("text",_text));
return "";
}
/**
 * The first item of the clipboard as text; "" when the clipboard is empty.
 */
public String  _gettext() throws Exception{
android.content.ClipData _clip = _cm.getPrimaryClip();
if (_clip==null || _clip.getItemCount()==0) {
return "";
}
// coerceToText also turns a non-text item, such as a URI, into text, so a null result is the
// fallback case here.
CharSequence _t = _clip.getItemAt(0).coerceToText(ba.context);
return _t==null ? "" : _t.toString();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports SubNotFound for every name, so no sub is dispatched by name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
