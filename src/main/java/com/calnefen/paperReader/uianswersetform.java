/*
 * Runs a full-screen form for editing the current project's standard answer list
 * (pub._curprojinfo._answerlist) and for reading answer QR codes from picked images. _initialize
 * must run first: it creates the BA context, runs _class_globals to create the view fields, and
 * registers the form with uf. _show then lays out the page, fills the swipe list view from the
 * answer list and highlights row 1. Row clicks and the start-number spinner keep the selected row
 * in the shared pub._clickeditemidx2, which the button state machine reads to preselect its
 * dialogs. A picked image is saved as Test.png, decoded by decodeQRImage through JavaObject and
 * passed to _scan_result, and _free removes the views and unregisters the form.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
import b4a.example.uf;
import b4a.uisource.uxt;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ice.zxing.b4aZXingLib;

import java.util.Arrays;

public class uianswersetform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub lookup table is static, so it is filled once and shared by every instance, while
     * each instance keeps its own BA context.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only on the first call, so repeated calls keep the existing one;
     * the first instance of the class also fills htSubs for all later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uianswersetform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection with a null argument, otherwise it
        // is raised as an event; either way the view fields are recreated on every call, even when
        // the BA already existed.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uianswersetform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// The sender is stored before dispatch so that code in the called sub that reads Sender sees
	// the caller's object.
	BA.senderHolder.set(sender);
	// Only FREE and SHOW can be reached by name here; any other name yields SubNotFound.
	if (BA.fastSubCompare(sub, "FREE")) {
		return _free();
	}
	if (BA.fastSubCompare(sub, "SHOW")) {
		return _show();
	}
	return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Root panel that _show adds to the activity and _free empties and detaches.
 */
public anywheresoftware.b4a.objects.PanelWrapper _form_jkmy = null;
public anywheresoftware.b4a.objects.Timer _tmr_jkmy = null;
public ice.zxing.b4aZXingLib _zxing_jkmy = null;
/**
 * Reassigned to a fresh spinner each time the button state machine builds a dialog, so it always
 * refers to the spinner of the latest dialog; _starnoview_itemclick and _setendno_after read it.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _starnoview = null;
/**
 * Read and filled only by _setendno_after.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _endno = null;
/**
 * Shows one row per answer list entry; the click handlers treat row 0 as a header, so question n
 * sits at row n.
 */
public b4a.example.clvSwipe.xcustomlistview_dragswipe _answerlistview2 = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public b4a.uisource.udb _udb = null;
public b4a.uisource.uistyle _uistyle = null;
public b4a.uisource.jsonprocs _jsonprocs = null;
public b4a.uisource.cv _cv = null;
public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public b4a.uisource.pubdata _pubdata = null;
public b4a.uisource.sharetools _sharetools = null;
public b4a.uisource.u1 _u1 = null;
public b4a.uisource.u3 _u3 = null;
public b4a.uisource.u5 _u5 = null;
public b4a.example.strcls _strcls = null;
public b4a.example.uf _uf = null;
public b4a.example.gstr _gstr = null;
public b4a.example.dateutils _dateutils = null;
public com.calnefen.paperReader.main _main = null;
public com.calnefen.paperReader.main2 _main2 = null;
public com.calnefen.paperReader.importfile _importfile = null;
public com.calnefen.paperReader.answersaverlist _answersaverlist = null;
public com.calnefen.paperReader.fn _fn = null;
public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
public com.calnefen.paperReader.gview _gview = null;
public com.calnefen.paperReader.jkcommonencrypt _jkcommonencrypt = null;
public com.calnefen.paperReader.jstr _jstr = null;
public com.calnefen.paperReader.maplistutils _maplistutils = null;
public com.calnefen.paperReader.mix _mix = null;
public com.calnefen.paperReader.myfunctions _myfunctions = null;
public com.calnefen.paperReader.mypubfunctions _mypubfunctions = null;
public com.calnefen.paperReader.pu_b _pu_b = null;
public com.calnefen.paperReader.pub _pub = null;
public com.calnefen.paperReader.starter _starter = null;
public com.calnefen.paperReader.sys _sys = null;
public com.calnefen.paperReader.user _user = null;
public com.calnefen.paperReader.xls _xls = null;
public com.calnefen.paperReader.xxx _xxx = null;
public com.calnefen.paperReader.b4xpages _b4xpages = null;
public com.calnefen.paperReader.b4xcollections _b4xcollections = null;
public com.calnefen.paperReader.httputils2service _httputils2service = null;
public com.calnefen.paperReader.xuiviewsutils _xuiviewsutils = null;

/**
 * Starts the button state machine; control comes back here as soon as the machine first waits for
 * a dialog click or message box, and it resumes later from those events.
 */
public void _btn_click() throws Exception {
    new ResumableSub_btn_click(this).resume(ba, null);
}

// Result of picking an image: saves it as PNG and tries to decode a QR code from it.
public String _cc_result(boolean success, String dir, String fileName) throws Exception {
    // Nothing happens when the picker reports failure.
    if (success) {
        new JavaObject().InitializeContext(ba);
        // me wraps this form instance, so RunMethod below calls the public decodeQRImage of this
        // class by its Java name.
        JavaObject me = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        CanvasWrapper.BitmapWrapper bitmap = Common.LoadBitmap(dir, fileName);
        // The picked image is re-encoded as PNG at quality 100 into the fixed internal file
        // Test.png, overwriting any earlier one, and decoding reads that copy rather than the
        // original file.
        File.OutputStreamWrapper out = File.OpenOutput(File.getDirInternal(), "Test.png", false);
        bitmap.WriteToStream(out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
        out.Close();
        Object decodeResult = me.RunMethod("decodeQRImage", new Object[]{File.getDirInternal() + "/Test.png"});
        // decodeQRImage returns null when no QR code is found; that becomes an empty string here,
        // so the check below sends it to the failure toast.
        String text = decodeResult == null ? "" : BA.ObjectToString(decodeResult);
        Common.LogImpl("7100859918", text, 0);
        if (!text.equals("") && text != null) {
            // Scanned text goes through the same handler as a camera scan, with an empty format
            // string.
            _scan_result("", text);
        } else {
            // The failure toast ("recognition failed") is shown for 1000 ms on the native parent
            // of the B4X main page.
            uxt._toastshow(ba, com.calnefen.paperReader.b4xpages._getnativeparent(ba, com.calnefen.paperReader.b4xpages._mainpage(ba)),
                    "识别失败！", 1000);
        }
    }
    return "";
}

/**
 * Runs from innerInitialize and replaces every view field with a new, uninitialized wrapper, so
 * views from an earlier _show are no longer held by these fields.
 */
public String _class_globals() throws Exception {
    _form_jkmy = new PanelWrapper();
    _tmr_jkmy = new Timer();
    _zxing_jkmy = new b4aZXingLib();
    _starnoview = new SpinnerWrapper();
    _endno = new SpinnerWrapper();
    _answerlistview2 = new xcustomlistview_dragswipe();
    return "";
}

public String _closebtn_click() throws Exception {
    // The close button tears the form down through _free.
    _free();
    return "";
}

/**
 * Event of the list view created with prefix clv1 in _show; value is the row's stored value, and
 * row 0 is never selectable.
 */
public String _clv1_itemclick(int index, Object value) throws Exception {
    Common.LogImpl("7100401153", BA.NumberToString(index) + BA.ObjectToString(value), 0);
    if (index == 0) {
        return "";
    }
    Common.LogImpl("7100401156", "==>" + BA.NumberToString(pub._clickeditemidx2), 0);
    // restore the background of the previously selected row
    if (pub._clickeditemidx2 >= 1 && pub._clickeditemidx2 <= _answerlistview2._getpanelcount() - 1) {
        _answerlistview2._itempnl_get(pub._clickeditemidx2).setColor(Colors.LightGray);
    }
    _answerlistview2._itempnl_get(index).setColor(Colors.Yellow);
    // The button dialogs later preselect their spinners from this index minus one.
    pub._clickeditemidx2 = index;
    return "";
}

public String _decodeqrimage(String path) throws Exception {
    // Unlike _cc_result, this runs decodeQRImage on the object bound by InitializeContext, not on
    // this form instance.
    JavaObject context = new JavaObject();
    context.InitializeContext(ba);
    return BA.ObjectToString(context.RunMethod("decodeQRImage", new Object[]{path}));
}

public CanvasWrapper.BitmapWrapper _encodeqrcode_frombytes(byte[] data) throws Exception {
    JavaObject context = new JavaObject();
    context.InitializeContext(ba);
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    // The call takes four arguments: the bytes, the integer 1, and 400 twice; the returned Android
    // Bitmap is then wrapped as a BitmapWrapper.
    Object[] args = new Object[4];
    args[0] = data;
    args[1] = 1;
    args[3] = args[2] = 400;
    return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap,
            (Bitmap) context.RunMethod("encodeQRCode_fromBytes", args));
}

public String _free() throws Exception {
    // All child views are removed before the panel itself is detached from its parent.
    _form_jkmy.RemoveAllViews();
    _form_jkmy.RemoveView();
    // Undoes the uf._reg done in _initialize under the same name.
    uf._unreg(ba, "uianswersetform");
    return "";
}

public String _getcol_jkmy(String line, String separator, int index) throws Exception {
    // Two separators and a "#" are appended because Java's split drops trailing empty strings; for
    // line "a,b" with "," the input becomes "a,b,,#", which splits into a, b, an empty string and
    // #, so index 2 returns an empty string instead of failing. The separator is a regex pattern.
    return Regex.Split(separator, line + separator + separator + "#")[index];
}

public String _getvaluebyname(String data, String itemSeparator, String valueSeparator, String name) throws Exception {
    // Both separators are regular expressions, so characters such as | or . must be escaped by the
    // caller.
    String[] items = Regex.Split(itemSeparator, data);
    int last = items.length - 1;
    for (int i = 0; i <= last; i++) {
        // For data "a=1;b=2" and name "b", item "b=2" becomes "b=2=", splits into [b, 2] and "2"
        // is returned; an item "c" becomes "c=", splits into [c] and gives an empty string. The
        // first matching name wins, and a name not found returns an empty string.
        String[] parts = Regex.Split(valueSeparator, items[i] + valueSeparator);
        if (parts[0].equals(name)) {
            return parts.length > 1 ? parts[1] : "";
        }
    }
    return "";
}

public String _initialize(BA _ba) throws Exception {
    innerInitialize(_ba);
    uf._reg(ba, "uianswersetform");
    return "";
}

// Returns a copy of the bitmap with a 20dip strip on top holding the given text.
public CanvasWrapper.BitmapWrapper _inserttext(CanvasWrapper.BitmapWrapper source, String text) throws Exception {
    CanvasWrapper.BitmapWrapper target = new CanvasWrapper.BitmapWrapper();
    // The target is 20 dip taller than the source; at a density of 2, a 100x200 px source gives a
    // 100x240 px target.
    target.InitializeMutable(source.getWidth(), source.getHeight() + Common.DipToCurrent(20));
    CanvasWrapper canvas = new CanvasWrapper();
    canvas.Initialize2(target.getObject());
    CanvasWrapper.RectWrapper destRect = new CanvasWrapper.RectWrapper();
    destRect.Initialize(0, Common.DipToCurrent(20), target.getWidth(), target.getHeight());
    CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
    srcRect.Initialize(0, 0, source.getWidth(), source.getHeight());
    // This white fill uses the source rectangle at the top of the target, so in that example it
    // covers rows 0 to 200; the bitmap drawn later covers rows 40 to 240, leaving rows 0 to 40
    // white under the text.
    canvas.DrawRect(srcRect.getObject(), Colors.White, true, Common.DipToCurrent(1));
    // The text baseline sits 1 dip above the strip's bottom edge and starts 1 dip from the left,
    // in blue at size 8.
    canvas.DrawText(ba, text, Common.DipToCurrent(1), Common.DipToCurrent(20) - Common.DipToCurrent(1), TypefaceWrapper.DEFAULT, 8.0F, Colors.Blue,
            BA.getEnumFromString(Paint.Align.class, "LEFT"));
    // Drawn last so the image lies over the white fill below the strip.
    canvas.DrawBitmap(source.getObject(), srcRect.getObject(), destRect.getObject());
    return target;
}

public String _menubtn_click() throws Exception {
    // Asks the main activity to show its menu, passing the same button that _show gives the menu
    // icon; CallSubDelayed2 runs it after the current event finishes.
    Common.CallSubDelayed2(ba, main.getObject(), "show_menu", uf._oy_c(ba)._asbtn());
    return "";
}

public Common.ResumableSubWrapper _refreshclickbackbround(xcustomlistview_dragswipe xclv, int index) throws Exception {
    // The resumable sub runs at once until its first Sleep; the returned wrapper lets a caller
    // Wait For its completion.
    ResumableSub_refreshClickBackbround rsub = new ResumableSub_refreshClickBackbround(this, xclv, index);
    rsub.resume(ba, null);
    return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public String _scan_result(String format, String text) throws Exception {
    Common.LogImpl("7100925441", text, 0);
    // Only text carrying the "?br=" marker and no "?ar=" marker is handled; anything else falls
    // through to the toast at the end.
    if (!text.contains("?ar=") && text.contains("?br=")) {
        // data is everything after the first '=' of the text; for "p?br=XYZ" it is "XYZ".
        String data = text.substring(text.indexOf("=") + 1);
        if (data.contains("?br=")) {
            InputDialog dialog = new InputDialog();
            Common.LogImpl("7100925451", "您需要输入解密的密码", 0);
            dialog.Show("您需要输入解密的密码", "密码", "确定", "取消", "", ba, (Bitmap) Common.Null);
            Common.LogImpl("7100925453", BA.NumberToString(23), 0);
            if (dialog.getResponse() == DialogResponse.CANCEL) {
                return "";
            }
            // A blank or whitespace-only password is rejected with a message before any
            // decryption.
            if (dialog.getInput().trim().length() < 1) {
                fn._msg(ba, "你没有输入密码!");
                return "";
            }
            // The password is trimmed and lower-cased, so letter case typed by the user does not
            // matter.
            String password = dialog.getInput().trim().toLowerCase();
            data = jkcommonencrypt._comunicatedecrypt_jkmy(ba, data, password);
            Common.LogImpl("7100925461", data, 0);
            Common.LogImpl("7100925462", BA.NumberToString(data.length()), 0);
            // The decrypt helper signals failure by returning the literal "error", which is
            // reported as a wrong password.
            if (data.equals("error")) {
                fn._msg(ba, "密码错误！");
                return "";
            }
            // A successful decryption yields Base64 text whose bytes are read as UTF-8 and shown
            // in a message box.
            byte[] bytes = new StringUtils().DecodeBase64(data);
            Common.LogImpl("7100925465", "decompressedbytesLength:" + BA.NumberToString(bytes.length), 0);
            String decoded = new ByteConverter().StringFromBytes(bytes, "UTF8");
            Common.LogImpl("7100925468", "uncompressedLength:" + BA.NumberToString(decoded.length()), 0);
            Common.LogImpl("7100925470", "Decompressed String =" + decoded, 0);
            Common.Msgbox(BA.ObjectToCharSequence(decoded), BA.ObjectToCharSequence(""), ba);
        }
        if (data.contains("?ar=")) {
            // The raw data is stored in answersaverlist._qrcode_jkmy before the prompt, so it
            // stays there even if the user cancels or the password is wrong.
            answersaverlist._qrcode_jkmy = data;
            Common.LogImpl("7100925482", BA.NumberToString(21), 0);
            InputDialog dialog = new InputDialog();
            Common.LogImpl("7100925484", BA.NumberToString(22), 0);
            Common.LogImpl("7100925485", "您需要输入解密的密码", 0);
            dialog.Show("您需要输入解密的密码", "密码", "确定", "取消", "", ba, (Bitmap) Common.Null);
            Common.LogImpl("7100925487", BA.NumberToString(23), 0);
            if (dialog.getResponse() == DialogResponse.CANCEL) {
                return "";
            }
            Common.LogImpl("7100925489", BA.NumberToString(24), 0);
            if (dialog.getInput().trim().length() < 1) {
                Common.LogImpl("7100925491", BA.NumberToString(25), 0);
                fn._msg(ba, "你没有输入密码!");
                return "";
            }
            Common.LogImpl("7100925495", BA.NumberToString(3), 0);
            String password = dialog.getInput().trim().toLowerCase();
            // Decryption here goes through answersaverlist._answerdecrypt, and the trimmed result
            // is checked against "error" as above.
            String answer = answersaverlist._answerdecrypt(ba, data, password).trim();
            if (answer.equals("error")) {
                fn._msg(ba, "密码错误！");
                return "";
            }
            Common.Msgbox(BA.ObjectToCharSequence(answer), BA.ObjectToCharSequence(""), ba);
        }
        return "";
    }
    // Toast saying the text is not a valid answer QR code, shown for 1000 ms.
    uxt._toastshow(ba, com.calnefen.paperReader.b4xpages._getnativeparent(ba, com.calnefen.paperReader.b4xpages._mainpage(ba)),
            "不是正确的答案二维码", 1000);
    return "";
}

public String _setendno_after(int count) throws Exception {
    // The end number is start + count - 1; start "5" with count 3 gives 7.0, which NumberToString
    // writes as "7", so it matches the integer spinner items.
    String endNo = BA.NumberToString(Double.parseDouble(_starnoview.getSelectedItem()) + count - 1.0);
    int index = _endno.IndexOf(endNo);
    // A missing end number is appended to the spinner and then selected; an existing one is just
    // selected.
    if (index == -1) {
        _endno.Add(endNo);
        _endno.setSelectedIndex(_endno.IndexOf(endNo));
    } else {
        _endno.setSelectedIndex(index);
    }
    return "";
}

public String _show() throws Exception {
    // The shared count of entered answers is reset each time the form opens.
    answersaverlist._inputedanswercount_jkmy = 0;
    // The root panel is initialized only once per instance, while AddView runs on every call.
    if (!_form_jkmy.IsInitialized()) {
        _form_jkmy.Initialize(ba, "");
    }
    _form_jkmy.setColor(uf._themelightcolor(ba));
    uf._activity(ba).AddView(_form_jkmy.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
            Common.PerYToCurrent(100.0F, ba));
    _form_jkmy.setElevation(Common.DipToCurrent(8));
    // layout description; spaces are stripped before it is applied
    String layout = "top:[" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "a:50==a:*,pnl@titlebar,,;" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "x:*==a:*,pnl@container,,,;" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "b:2==a:*,edt@allansweredt,,,;" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "c:1==a:*,lbl@inputedcount,,;" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "g:50==a:*,lbl@answinputhint,,说明：点击可选中单行;" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "d:60==a:*,btn,,设置答案;b:*,btn,,清空答案" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "h:60==a:*,btn,,调整类型;b:*,btn,,保存;" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "]," + BA.ObjectToString(Common.Chr(10));
    layout = layout + "titlebar:" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "[" + BA.ObjectToString(Common.Chr(10));
    layout = layout + "y:50==x:3,pnl,,;a:50,btn,closeBtn,;z:3,pnl,,;b:*,lbl@titlecaption,,设置标准答案;c:50,btn,menuBtn,;"
            + BA.ObjectToString(Common.Chr(10));
    // Every space (Chr 32) is removed from the whole text, so no label in it can keep a space.
    layout = (layout + "]" + BA.ObjectToString(Common.Chr(10))).replace(BA.ObjectToString(Common.Chr(32)), "");
    uf._a2setlayoutwithwithjsonstring(ba, _form_jkmy, layout);
    PanelWrapper titleBar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
            (ViewGroup) uf._pageget(ba, "titlebar"));
    GradientDrawable gradient = new GradientDrawable();
    // BOTTOM_TOP puts the first colour (0,190,255) at the bottom of the title bar and blends to
    // (172,199,242) at the top.
    gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "BOTTOM_TOP"),
            new int[]{Colors.ARGB(255, 0, 190, 255), Colors.ARGB(255, 172, 199, 242)});
    titleBar.setBackground(gradient.getObject());
    uf._pagelbl(ba, "titlecaption").setGravity(Gravity.CENTER_VERTICAL);
    uf._setbuttonbackgroundwithpicture(ba, uf._oy_a(ba)._asbtn(), "ic_action_back.png");
    uf._setbuttonbackgroundwithpicture(ba, uf._oy_c(ba)._asbtn(), "ic_action_menu.png");
    uf._pagelbl(ba, "answinputhint").setTextColor(Colors.Cyan);
    uf._pagelbl(ba, "answinputhint").setColor(Colors.Gray);
    uf._pagelbl(ba, "answinputhint").setText(BA.ObjectToCharSequence("说明：点击可选中单行;"));
    // The list view lives inside the container panel and raises its events with prefix clv1, which
    // sends row clicks to _clv1_itemclick.
    _answerlistview2._initialize(ba, this,
            (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) uf._pageget(ba, "container")),
            "clv1", Common.DipToCurrent(1));
    // Cleared before filling so that reopening the form does not add the rows a second time.
    _answerlistview2._mclv._clear();
    fn._pubset(ba, "answerlistview2", _answerlistview2);
    funcs_answerlist._answerlist_showin_clv(ba, pub._curprojinfo._answerlist, _answerlistview2);
    // With more than one panel, row 1 becomes the selection and is painted yellow; a list holding
    // only row 0 leaves pub._clickeditemidx2 unchanged.
    if (_answerlistview2._getpanelcount() > 1) {
        pub._clickeditemidx2 = 1;
        _answerlistview2._mclv._getpanel(pub._clickeditemidx2).setColor(Colors.Yellow);
    }
    return "";
}

public String _starnoview_itemclick(int position, Object value) throws Exception {
    Common.LogImpl("7101384193", BA.ObjectToString(value), 0);
    // value is the chosen question number; it selects that row, and the list then jumps to item
    // value - 1.
    pub._setanswerlistviewslected(ba, _answerlistview2, (int) BA.ObjectToNumber(value));
    _answerlistview2._mclv._jumptoitem((int) (BA.ObjectToNumber(value) - 1.0));
    return "";
}

public String _timer1_tick() throws Exception {
    // The tick only turns _tmr_jkmy off, so it fires once per enable.
    _tmr_jkmy.setEnabled(false);
    return "";
}

// Called through JavaObject; returns the decoded QR text or null if none was found.
public String decodeQRImage(String path) {
    BA.Log("path =" + path);
    // The image is loaded at full size; the pixel array below holds width*height ints, 800,000 for
    // a 1000x800 image.
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    BA.Log("bMap =" + bitmap);
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    // ZXing works on luminance, so the ARGB pixels go through RGBLuminanceSource and a
    // HybridBinarizer, which thresholds locally and copes with uneven lighting.
    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
    Reader reader = new QRCodeReader();
    // Only QR codes are searched for; each of the three ZXing failures prints its stack trace and
    // falls through to return null.
    try {
        return reader.decode(binaryBitmap).getText();
    } catch (NotFoundException e) {
        e.printStackTrace();
    } catch (ChecksumException e) {
        e.printStackTrace();
    } catch (FormatException e) {
        e.printStackTrace();
    }
    return null;
}

/**
 * Empty; the dialog click is taken by the Wait For in ResumableSub_btn_click, which receives the
 * button as result[0] and the transmit object as result[1].
 */
public void _dlg_click(ButtonWrapper b, Object transmitObject) throws Exception {}

public String _endno_itemclick(int position, Object value) throws Exception {
    return "";
}

/**
 * Empty; the answer to the save prompt is taken by the Wait For in ResumableSub_btn_click as
 * result[0].
 */
public void _msgbox_result(int result) throws Exception {}

/**
 * State machine for the form's buttons: state selects the next block, a return leaves resume with
 * the state kept, and the Wait For points re-enter at states 99, 102 and 107 with the event
 * arguments in result. The button text picks the branch, and the text checks run one after another
 * (set answers, adjust type, clear, help, save), so a branch that ends normally falls through to
 * the next check.
 */
public static class ResumableSub_btn_click extends BA.ResumableSub {
public ResumableSub_btn_click(com.calnefen.paperReader.uianswersetform parent) {
this.parent = parent;
}
/**
 * Locals of the sub are fields so they survive between resume calls.
 */
com.calnefen.paperReader.uianswersetform parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn_jkmy = null;
b4a.uisource.uidialog _dlg = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String[] _s = null;
int _i = 0;
String _clicktxt = "";
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
Object _transmitobject = null;
b4a.uisource.uidialog _tmp = null;
com.calnefen.paperReader.uianswerinputform _aiform_jkmy = null;
anywheresoftware.b4a.objects.SpinnerWrapper _endnoview = null;
anywheresoftware.b4a.objects.SpinnerWrapper _qtype = null;
anywheresoftware.b4a.objects.SpinnerWrapper _groupno = null;
String _row = "";
String _ss = "";
String _msg = "";
String _idlist = "";
String _sss = "";
int _result = 0;
/**
 * Step and limit pairs for the four For loops; each loop tests <= for a positive step and >= for a
 * negative one, and every step here is 1.
 */
int stepQuestions;
int limitQuestions;
int stepQuestions2;
int limitQuestions2;
int stepRange;
int limitRange;
int stepAnswers;
int limitAnswers;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn_jkmy = new anywheresoftware.b4a.objects.ButtonWrapper();
// The clicked button is read from Sender on the first resume; later states use _btn_jkmy, since
// Sender would then belong to another event.
_btn_jkmy = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
break;

case 1:
//if
this.state = 29;
if (_btn_jkmy.getText().contains("设置答案")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
//if
this.state = 9;
// A list of size 1 ends the sub without opening the dialog; adjust type and clear use the same
// check.
if (parent._pub._curprojinfo._answerlist.getSize()==1) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
return;

case 9:
this.state = 10;
_dlg = new b4a.uisource.uidialog();
_dlg._initialize(ba,parent,"dlg_click");
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uf._activity(ba).getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(float) (0.9),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_dlg._add2_titlebar("设置起始题号","","");
_dlg._add3_clientpanel_bottombar("取消,下一步");
// The dialog is its own transmit object, so the click hands it back and state 17 can free it.
_dlg._set_transmitobject((Object)(_dlg));
_dlg._settitlebar_stylenone_beforeshow();
_dlg._showwithcorner();
// The row description creates a spinner named starnoview, which is then fetched with u1._g and
// stored in the form's field.
parent._u1._pnladdrow_stringdesc(ba,-1,"-1:pnl@,,;80dip:lbl@,,起始题号;150dip:spnr@starnoview,starnoview,;-1:pnl@,,;");
parent._u1._pnladdrowover_fillto(ba,_dlg._clientpanel);
parent._starnoview = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._u1._g(ba,"starnoview")));
parent._starnoview.setTextSize((float) (12));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// One entry per question, numbered from 1; with 3 questions the spinner holds "1", "2" and "3".
_s = new String[parent._pub._curprojinfo._questioncount];
Arrays.fill(_s, "");
break;

case 10:
//for
this.state = 13;
this.stepQuestions = 1;
this.limitQuestions = parent._pub._curprojinfo._questioncount;
_i = 1 ;
this.state = 97;
break;

case 97:
this.state = 13;
if ((stepQuestions> 0 && _i <= limitQuestions) || (stepQuestions < 0 && _i >= limitQuestions)) this.state = 12;
break;

case 98:
this.state = 97;
_i = ((int)(0 + _i + stepQuestions)) ;
break;

case 12:
this.state = 98;
_lst.Add((Object)(_i));
_s[(int) (_i-1)] = BA.NumberToString(_i);
break;

case 13:
this.state = 14;
parent._starnoview.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_s));
// Row n holds question n, so the index is the selected row minus one; row 4 selects "4" at index
// 3.
parent._starnoview.setSelectedIndex((int) (parent._pub._clickeditemidx2-1));
// "x" is in neither button label, so the wait loop runs at least once.
_clicktxt = "x";
break;

case 14:
//do while: wait until one of the dialog buttons is clicked
this.state = 17;
// The loop ends once the clicked text appears in the two-label string; any other click waits
// again.
if (!("下一步，取消").contains(_clicktxt)) {
this.state = 16;
}
break;

case 16:
this.state = 14;
// Leaves resume here; the next dlg_click raised for this dialog re-enters at state 99.
anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, (Object)(_dlg));
this.state = 99;
return;

case 99:
this.state = 14;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_transmitobject = result[1];
_clicktxt = _b.getText();
break;

case 17:
this.state = 18;
_tmp = (b4a.uisource.uidialog) (_transmitobject);
break;

case 18:
//if
this.state = 23;
if (_b.getText().contains("取消")) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_tmp._free();
return;

case 22:
this.state = 23;
// The chosen start number is stored in the shared pub._startnofrom1 before the input form opens.
parent._pub._startnofrom1 = (int)(Double.parseDouble(parent._starnoview.getSelectedItem()));
_tmp._free();
break;

case 23:
//try
this.state = 28;
// catchState 27 sends any exception while opening the answer input form to the empty catch at
// state 27, so the sub carries on to the next check instead of failing.
this.catchState = 27;
this.state = 25;
break;

case 25:
this.state = 28;
this.catchState = 27;
_aiform_jkmy = new com.calnefen.paperReader.uianswerinputform();
_aiform_jkmy._initialize(ba);
// The input form is shown over the whole activity with elevation 8, the same as this form.
_aiform_jkmy._show((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uf._activity(ba).getObject()))));
_aiform_jkmy._form_jkmy.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
break;

case 27:
//catch
this.state = 28;
this.catchState = 0;
break;

case 28:
this.state = 29;
this.catchState = 0;
break;

case 29:
//if
this.state = 60;
if (_btn_jkmy.getText().contains("调整类型")) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
break;

case 32:
//if
this.state = 37;
if (parent._pub._curprojinfo._answerlist.getSize()==1) { 
this.state = 34;
}
break;

case 34:
this.state = 37;
return;

case 37:
this.state = 38;
_dlg = new b4a.uisource.uidialog();
_dlg._initialize(ba,parent,"dlg_click");
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uf._activity(ba).getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(float) (0.9),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_dlg._add2_titlebar("调整类型","","");
_dlg._add3_clientpanel_bottombar("取消,确定");
_dlg._set_transmitobject((Object)(_dlg));
_dlg._settitlebar_stylenone_beforeshow();
_dlg._showwithcorner();
// Two rows: start and end number spinners, then question type and group spinners.
parent._u1._pnladdrow_stringdesc(ba,-1,"5dip:pnl@,,;60dip:lbl@,,起始题号;-1:spnr@starnoview,starnoview,;60dip:lbl@,,结束题号;-1:spnr@endnoview,endnoview,;5dip:pnl@,,;");
parent._u1._pnladdrow_stringdesc(ba,-1,"5dip:pnl@,,;60dip:lbl@,,题型;-1:spnr@qtype,qtype,;60dip:lbl@,,组号;-1:spnr@groupno,groupno,;5dip:pnl@,,;");
parent._u1._pnladdrowover_fillto(ba,_dlg._clientpanel);
parent._starnoview = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._u1._g(ba,"starnoview")));
parent._starnoview.setTextSize((float) (10));
_endnoview = new anywheresoftware.b4a.objects.SpinnerWrapper();
_endnoview = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._u1._g(ba,"endnoview")));
_endnoview.setTextSize((float) (10));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_s = new String[parent._pub._curprojinfo._questioncount];
Arrays.fill(_s, "");
break;

case 38:
//for
this.state = 41;
this.stepQuestions2 = 1;
this.limitQuestions2 = parent._pub._curprojinfo._questioncount;
_i = 1 ;
this.state = 100;
break;

case 100:
this.state = 41;
if ((stepQuestions2> 0 && _i <= limitQuestions2) || (stepQuestions2 < 0 && _i >= limitQuestions2)) this.state = 40;
break;

case 101:
this.state = 100;
_i = ((int)(0 + _i + stepQuestions2)) ;
break;

case 40:
this.state = 101;
_lst.Add((Object)(_i));
_s[(int) (_i-1)] = BA.NumberToString(_i);
break;

case 41:
this.state = 42;
parent._starnoview.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_s));
_endnoview.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_s));
// Both spinners start at the selected row's question.
parent._starnoview.setSelectedIndex((int) (parent._pub._clickeditemidx2-1));
_endnoview.setSelectedIndex((int) (parent._pub._clickeditemidx2-1));
_qtype = new anywheresoftware.b4a.objects.SpinnerWrapper();
_qtype = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._u1._g(ba,"qtype")));
// Five type choices (single, multiple, indefinite, not scored, other) and five groups.
_qtype.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"单选","多选","不定项","不计分","其他"}));
_groupno = new anywheresoftware.b4a.objects.SpinnerWrapper();
_groupno = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._u1._g(ba,"groupno")));
_groupno.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"组1","组2","组3","组4","组5"}));
_qtype.setTextSize((float) (10));
_groupno.setTextSize((float) (10));
_clicktxt = "x";
break;

case 42:
//do while: wait until one of the dialog buttons is clicked
this.state = 45;
if (!("确定，取消").contains(_clicktxt)) {
this.state = 44;
}
break;

case 44:
this.state = 42;
anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, (Object)(_dlg));
this.state = 102;
return;

case 102:
this.state = 42;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_transmitobject = result[1];
_clicktxt = _b.getText();
break;

case 45:
this.state = 46;
_tmp = (b4a.uisource.uidialog) (_transmitobject);
break;

case 46:
//if
this.state = 59;
if (_b.getText().contains("取消")) { 
this.state = 48;
}else {
this.state = 50;
}
break;

case 48:
this.state = 59;
_tmp._free();
return;

case 50:
this.state = 51;
break;

case 51:
//for
this.state = 58;
this.stepRange = 1;
// Rows from the start to the end number inclusive are rewritten; if start is after end the loop
// body never runs.
this.limitRange = (int) (Double.parseDouble(_endnoview.getSelectedItem()));
_i = (int) (Double.parseDouble(parent._starnoview.getSelectedItem()));
this.state = 103;
break;

case 103:
this.state = 58;
if ((stepRange> 0 && _i <= limitRange) || (stepRange < 0 && _i >= limitRange)) this.state = 53;
break;

case 104:
this.state = 103;
_i = ((int)(0 + _i + stepRange)) ;
break;

case 53:
this.state = 54;
// Row index equals question number here, so question 7 reads answerlist.Get(7).
_row = BA.ObjectToString(parent._pub._curprojinfo._answerlist.Get(_i));
// A comma is appended to the row before the text between "类型" and "," is taken, and ':' and '='
// are removed from the result.
_ss = parent._jstr._getbetween2_jkmy(ba,_row+",","类型",",","");
_ss = _ss.replace(":","");
_ss = _ss.replace("=","").trim();
break;

case 54:
//if
this.state = 57;
// Rows without type text keep their content apart from the trim below.
if (_ss.equals("") == false) { 
this.state = 56;
}
break;

case 56:
this.state = 57;
// String.replace swaps every occurrence of the old type text; if it is "单选_组1" and 多选 and 组2 are
// chosen, the row gets "多选_组2".
_row = _row.replace(_ss,_qtype.getSelectedItem()+"_"+_groupno.getSelectedItem());
break;

case 57:
this.state = 104;
_row = parent._jstr._trimx(ba,_row,",");
parent._pub._curprojinfo._answerlist.Set(_i,(Object)(_row));
break;

case 58:
this.state = 59;
// The list view is rebuilt once after all rows are changed, then the dialog is freed.
parent._funcs_answerlist._answerlist_showin_clv(ba,parent._pub._curprojinfo._answerlist,parent._answerlistview2);
_tmp._free();
break;

case 59:
this.state = 60;
break;

case 60:
//if
this.state = 69;
if (_btn_jkmy.getText().contains("清空答案")) { 
this.state = 62;
}
break;

case 62:
this.state = 63;
break;

case 63:
//if
this.state = 68;
if (parent._pub._curprojinfo._answerlist.getSize()==1) { 
this.state = 65;
}
break;

case 65:
this.state = 68;
return;

case 68:
this.state = 69;
// Answers are cleared in the shared list, the view is rebuilt and row 1 is selected again, as in
// _show.
parent._funcs_answerlist._answerlist_clearanswer(ba,parent._pub._curprojinfo._answerlist);
parent._funcs_answerlist._answerlist_showin_clv(ba,parent._pub._curprojinfo._answerlist,parent._answerlistview2);
parent._pub._clickeditemidx2 = (int) (1);
parent._answerlistview2._mclv._getpanel(parent._pub._clickeditemidx2).setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
break;

case 69:
//if
this.state = 72;
// Shows a fixed help text with three common questions in a message box with one OK button.
if (_btn_jkmy.getText().contains("操作说明")) { 
this.state = 71;
}
break;

case 71:
this.state = 72;
_msg = "";
_msg = _msg+"★常见问题1：同一题型中分值不同，如何处理？例如:"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"一.单选题(共10题)"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"1-8  每题1分,9、10 每题3分"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"?解决方案：添加两次答案，分值不同，相当于人为拆成两个单选题型"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"★常见问题2：题号不连续，如何输入答案？例如：题号1-5,30-40，"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"?解决方案：答案依次顺序输入即可，按顺序对应，与题号无关。"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"★常见问题3：60题的答题卡，能否用于40题的考试？(重复使用，但题目数量不同)？"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_msg = _msg+"?解决方案：可以。复制考试项目，重设答案即可，将最后10题[答案类型]设置为[不计分区域]即可。"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("使用注意"),"确定","",(String)(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
break;

case 72:
//if
this.state = 96;
if (_btn_jkmy.getText().contains("保存")) { 
this.state = 74;
}
break;

case 74:
this.state = 75;
_idlist = "";
break;

case 75:
//for: collect the rows whose answer is not set yet
this.state = 82;
this.stepAnswers = 1;
// Every row from 0 to size-1 is checked, header included.
this.limitAnswers = (int) (parent._answerlistview2._mclv._getsize()-1);
_i = 0 ;
this.state = 105;
break;

case 105:
this.state = 82;
if ((stepAnswers> 0 && _i <= limitAnswers) || (stepAnswers < 0 && _i >= limitAnswers)) this.state = 77;
break;

case 106:
this.state = 105;
_i = ((int)(0 + _i + stepAnswers)) ;
break;

case 77:
this.state = 78;
_sss = BA.ObjectToString(parent._answerlistview2._mclv._getvalue(_i));
break;

case 78:
//if
this.state = 81;
// Rows still showing "答案:{X=0}" count as unanswered; they are selected, scrolled to and listed by
// question number, which is the row index (row 0 is the header), e.g. rows 2 and 4 give "2、4、".
if (_sss.contains("答案:{X=0}")) { 
this.state = 80;
}
break;

case 80:
this.state = 81;
parent._pub._setanswerlistviewslected(ba,parent._answerlistview2,_i);
parent._answerlistview2._mclv._scrolltoitem(_i);
_idlist = _idlist+BA.NumberToString(_i)+"、";
break;

case 81:
this.state = 106;
break;

case 82:
//if
this.state = 91;
if ((_idlist.equals("")==false)) { 
this.state = 84;
}
break;

case 84:
this.state = 85;
// Asks whether to save despite the listed rows; any answer but the positive button ends the sub
// without saving.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_idlist+"行,存在答案未设置的情况,"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"是否确定保存？"),BA.ObjectToCharSequence("注意"),"保存","取消","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 107;
return;

case 107:
this.state = 85;
_result = (Integer) result[0];
break;

case 85:
//if
this.state = 90;
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 87;
}
break;

case 87:
this.state = 90;
return;

case 90:
this.state = 91;
break;

case 91:
this.state = 92;
anywheresoftware.b4a.keywords.Common.LogImpl("7101122244",parent._pub._curprojinfo._projectfilename+parent._pub._getcurprojectname(ba),0);
// The view is rebuilt from the list before the list is validated.
parent._funcs_answerlist._answerlist_showin_clv(ba,parent._pub._curprojinfo._answerlist,parent._answerlistview2);
break;

case 92:
//if
this.state = 95;
// A False result from _answerlist_tojson blocks the save with a toast about bad format.
if (parent._pub._curprojinfo._answerlist_tojson()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("格式不正确，无法保存，请检查答案"),false);
return;

case 95:
this.state = 96;
// On success the list is saved, a message shown, the main page's project list refreshed for the
// current project name, and the form freed.
parent._pub._curprojinfo._answerlistsave();
parent._fn._msg(ba,"保存成功！");
parent._b4xpages._mainpage(ba)._readprojectpage._refreshanswerprojectlist(parent._pub._getcurprojectname(ba));
parent._free();
break;

case 96:
this.state = -1;
break;

default:
break;
}
        }
    }
    catch (Exception e) {
            // With catchState 0 the exception escapes resume; otherwise control jumps to the catch
            // state and the exception is kept as the last exception.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
    }
    }
}
}
/**
 * State machine behind _refreshclickbackbround: it sleeps once, recolours the rows, then signals
 * completion at state -1.
 */
public static class ResumableSub_refreshClickBackbround extends BA.ResumableSub {
public ResumableSub_refreshClickBackbround(com.calnefen.paperReader.uianswersetform parent,b4a.example.clvSwipe.xcustomlistview_dragswipe _xclv,int _index) {
this.parent = parent;
this._xclv = _xclv;
this._index = _index;
}
com.calnefen.paperReader.uianswersetform parent;
b4a.example.clvSwipe.xcustomlistview_dragswipe _xclv;
int _index;
int _i = 0;
int stepItems;
int limitItems;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
// Lets a caller waiting on the wrapper returned by _refreshclickbackbround continue.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Sleep(0) hands control back to the message loop first, so the recolouring runs after events
// already queued.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 11;
return;

case 11:
this.state = 1;
break;

case 1:
//for
this.state = 10;
this.stepItems = 1;
// Rows 0 to size-1 are visited; with 5 rows and index 2, rows 0, 1, 3 and 4 turn light grey and
// row 2 keeps its colour.
this.limitItems = (int) (_xclv._mclv._getsize()-1);
_i = 0 ;
this.state = 12;
break;

case 12:
this.state = 10;
if ((stepItems> 0 && _i <= limitItems) || (stepItems < 0 && _i >= limitItems)) this.state = 3;
break;

case 13:
this.state = 12;
_i = ((int)(0 + _i + stepItems)) ;
break;

case 3:
this.state = 4;
break;

case 4:
//if: every row except the selected one gets the default background
this.state = 9;
if (_i != _index) {
this.state = 6;
}
break;

case 6:
this.state = 9;
_xclv._itempnl_get(_i).setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
break;

case 9:
this.state = 13;
break;

case 10:
this.state = -1;
break;

default:
break;
}
}
}
}
}
