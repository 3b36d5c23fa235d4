/*
 * Runs the startup flow of the app's main B4XPages page and offers helpers that forward one later
 * page event to another object. _b4xpage_created starts a state machine whose resume method moves
 * through numbered states. It draws a logo, stops unless the signature hash matches, and shows a
 * user agreement until an agree.ini marker exists in the internal directory. It then registers the
 * other pages and shows the index page. The same marker file is written by that state machine and
 * checked by the static initsdk before the ad SDK starts. _initialize must run first, because the
 * page fields stay null until _class_globals creates them.
 */
package com.calnefen.paperReader;

import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.gstr;
import b4a.example.strcls;
import b4a.example.uf;
import b4a.uisource.cv;
import b4a.uisource.jsonprocs;
import b4a.uisource.patch_createrowviews_bydesc;
import b4a.uisource.pubdata;
import b4a.uisource.sharetools;
import b4a.uisource.u1;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.udb;
import b4a.uisource.ui;
import b4a.uisource.uiclassfuncs;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import com.zh.pocket.PocketSdk;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public void _complete(boolean declare_agreed) throws Exception{
    }
    // Initializes the ad SDK only after the user has agreed to the declaration.
    public static void initsdk(Context context) {
        // Context.getFilesDir() is the directory that File.getDirInternal names in the startup
        // state machine, so this is the same agree.ini that state 12 writes.
        File disable = new File(context.getFilesDir() + "/agree.ini");
        boolean agreed = disable.exists();
        if (agreed) {
            // State 12 reaches this call only after it has written agree.ini, so the existence
            // check above passes on that path.
            PocketSdk.initSDK(context,"fromhuaweimarket","YOUR_POCKET_APP_ID");
        }
    }

    /**
     * Static, so every instance shares one sub table; the first instance to initialize fills it
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Assigned to the page root in state 0 of the startup state machine; its width and height size
     * the logo bitmap.
     */
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * These page objects are created in _class_globals and are initialized and registered with the
     * page manager only in states 16 and 18.
     */
    public sjfxform _sjfx = null;
    public b4xindexpage _indexpage = null;
    public b4xreadprojectpage _readprojectpage = null;
    public b4xavoidadpage _avoidad = null;
    public b4xbrowserpage _browser = null;
    public b4xscanpage _scanpage = null;
    public b4xnamemanagepage _namepage = null;
    public b4xscanqrcode _scanqrcodepage = null;
    public ui _ui = null;
    public uxt _uxt = null;
    public udb _udb = null;
    public uistyle _uistyle = null;
    public jsonprocs _jsonprocs = null;
    public cv _cv = null;
    public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
    public pubdata _pubdata = null;
    public sharetools _sharetools = null;
    public u1 _u1 = null;
    public u3 _u3 = null;
    public u5 _u5 = null;
    public strcls _strcls = null;
    public uf _uf = null;
    public gstr _gstr = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public main2 _main2 = null;
    public importfile _importfile = null;
    public answersaverlist _answersaverlist = null;
    public fn _fn = null;
    public funcs_answerlist _funcs_answerlist = null;
    public gview _gview = null;
    public jkcommonencrypt _jkcommonencrypt = null;
    public jstr _jstr = null;
    public maplistutils _maplistutils = null;
    public mix _mix = null;
    public myfunctions _myfunctions = null;
    public mypubfunctions _mypubfunctions = null;
    public pu_b _pu_b = null;
    public pub _pub = null;
    public starter _starter = null;
    public sys _sys = null;
    public user _user = null;
    public xls _xls = null;
    public xxx _xxx = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Startup coroutine: each return from resume ends one step, and the framework calls resume
     * again after a WaitFor or Sleep completes. The state field picks the step to continue from.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        public ResumableSub_B4XPage_Created(b4xmainpage parent,B4XViewWrapper _root1) {
            this.parent = parent;
            this._root1 = _root1;
        }
        b4xmainpage parent;
        B4XViewWrapper _root1;
        /**
         * Locals are kept as fields so their values survive the returns from resume between steps.
         */
        uiclassfuncs _classfuncs = null;
        String _links = "";
        Common.ResumableSubWrapper _declareresult = null;
        boolean _agreed = false;
        Reflection _r = null;
        JavaObject _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // A case that only sets state and breaks loops straight into the next case; a case
            // that returns gives control back until the next resume.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        parent.__c.LogImpl("718612225","aaa      1111",0);
                        parent._root = _root1;
                        // The final False makes LoadBitmapResize ignore the aspect ratio, so the
                        // logo is stretched to fill the root's current width and height.
                        parent._root.SetBitmap((android.graphics.Bitmap)(parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"logo.png",parent._root.getWidth(),parent._root.getHeight(),parent.__c.False).getObject()));
                        break;

                    case 1:
                        // Loading stops here when the app signature does not match.
                        this.state = 6;
                        // Compares the hash from _getsignaturehash_jkmy with the fixed string
                        // exactly, so any difference in case or separators counts as a mismatch.
                        if ((parent._pub._getsignaturehash_jkmy(ba)).equals("80:96:36:92:66:3B:09:B8:D1:F2:AC:7C:CB:34:62:A6:68:CE:9D:0F") == false) {
                            this.state = 3;
                        }else {
                            this.state = 5;
                        }
                        break;

                    // No WaitFor or Sleep is registered before this return, so nothing resumes the
                    // coroutine and states 6 onward do not run after a mismatch.
                    case 3:
                        this.state = 6;
                        return;

                    // A matching hash falls through to state 6 without doing anything more.
                    case 5:
                        this.state = 6;
                        break;

                    case 6:
                        this.state = 7;
                        parent.__c.LogImpl("718612241","aaa      222",0);
                        // The helper object is used only to show the declaration in state 9, but
                        // it is created on every launch.
                        _classfuncs = new uiclassfuncs();
                        _classfuncs._initialize(ba);
                        parent.__c.LogImpl("718612250","agree.ini"+BA.ObjectToString(parent.__c.File.Exists(parent.__c.File.getDirInternal(),"agree.ini")),0);
                        break;

                    case 7:
                        // The declaration is shown only until the user has agreed once.
                        this.state = 16;
                        // If agree.ini already exists, state stays 16, so the declaration, the
                        // marker write and the SDK start in states 9 to 15 are all skipped.
                        if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"agree.ini")==parent.__c.False) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // Builds two HTML anchors whose href values come from _pub; backticks mark
                        // where the attribute quotes go.
                        _links = ("<a href=`"+parent._pub._getusertreatylink_jkmy(ba)+"`>《用户协议》</a>、<a href=`"+parent._pub._getprivatepolicylink_jkmy(ba)+"`>《隐私政策与权限》</a>");
                        // Replaces every backtick with Chr(34), a double quote, so href=`u`
                        // becomes href="u" in the HTML sent to the declaration.
                        _links = _links.replace("`",BA.ObjectToString(parent.__c.Chr((int) (34))));
                        _declareresult = new Common.ResumableSubWrapper();
                        // The two file names name the declaration pages, and _links is inserted
                        // into them. The returned wrapper is the task that WaitFor tracks.
                        _declareresult = _classfuncs._showdeclare1("declare.html","declare_notagree.html",_links,parent.__c.False);
                        // The coroutine is registered to wait for "complete" from this wrapper;
                        // state 17 is set before returning so the result is read when resume runs
                        // again.
                        parent.__c.WaitFor("complete", ba, this, _declareresult);
                        this.state = 17;
                        return;

                    case 17:
                        this.state = 10;
                        // result[0] carries the declaration's answer. A value that is not a
                        // Boolean, or a null, would throw here.
                        _agreed = (Boolean) result[0];
                        break;

                    case 10:
                        this.state = 15;
                        if (_agreed) {
                            this.state = 12;
                        }else {
                            this.state = 14;
                        }
                        break;

                    case 12:
                        this.state = 15;
                        // Only the presence of the file is checked, at state 7 and in initsdk, so
                        // its content does not matter. It must be written before initsdk runs, or
                        // the SDK start would be skipped.
                        parent.__c.File.WriteString(parent.__c.File.getDirInternal(),"agree.ini","ok");
                        _r = new Reflection();
                        _j = new JavaObject();
                        // Wraps this page in a JavaObject so RunMethod can call the static initsdk
                        // by name through reflection. The Context comes from
                        // Reflection.GetContext.
                        _j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent);
                        _j.RunMethod("initsdk",new Object[]{(Object)(_r.GetContext(ba))});
                        break;

                    case 14:
                        this.state = 15;
                        // Declining the agreement ends the app instead of going on to register the
                        // pages.
                        parent.__c.ExitApplication();
                        break;

                    case 15:
                        this.state = 16;
                        break;

                    case 16:
                        this.state = -1;
                        // Each page is initialized before _addpage; the string id it is added
                        // under is the name used later, as _showpage does with "indexPage".
                        parent._readprojectpage._initialize(ba);
                        parent._b4xpages._addpage(ba,"readprojectPage",parent._readprojectpage);
                        parent._sjfx._initialize(ba);
                        parent._b4xpages._addpage(ba,"sjfx",parent._sjfx);
                        parent._avoidad._initialize(ba);
                        parent._b4xpages._addpage(ba,"avoidad",parent._avoidad);
                        parent._browser._initialize(ba);
                        parent._b4xpages._addpage(ba,"browser",parent._browser);
                        parent._scanpage._initialize(ba);
                        parent._b4xpages._addpage(ba,"scanpage",parent._scanpage);
                        parent._namepage._initialize(ba);
                        parent._b4xpages._addpage(ba,"namepage",parent._namepage);
                        parent._scanqrcodepage._initialize(ba);
                        parent._b4xpages._addpage(ba,"scanqrcodepage",parent._scanqrcodepage);
                        // Sleep(0) gives control back to the message queue; the index page is
                        // added and shown only when resume runs again at state 18.
                        parent.__c.Sleep(ba,this,(int) (0));
                        this.state = 18;
                        return;

                    case 18:
                        this.state = -1;
                        parent._indexpage._initialize(ba);
                        parent._b4xpages._addpage(ba,"indexPage",parent._indexpage);
                        // The main page itself shows only the logo; the visible content starts
                        // with the index page.
                        parent._b4xpages._showpage(ba,"indexPage");
                        break;

                    default:
                        break;
                }
            }
        }
    }
    public void _b4xpage_created(B4XViewWrapper root1) throws Exception{
        // Starts the coroutine with no result; it runs at once until its first WaitFor, Sleep or
        // return.
        new ResumableSub_B4XPage_Created(this,root1).resume(ba,null);
    }
    /**
     * Close handler: it hides any toast from _pub, finishes the page's native parent activity
     * itself, sets the activity animation to 0 and returns false.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = -1;
                        parent._pub.hideToast(ba);
                        parent._b4xpages._getnativeparent(ba,parent).Finish();
                        parent._uxt._setactivityanimate(ba,(int) (0));
                        // Under B4XPages rules, returning false tells the page manager not to
                        // close the page, because the activity has already been finished on the
                        // line above.
                        parent.__c.ReturnFromResumableSub(this,false);
                        return;
                }
            }
        }
    }
    /**
     * Returns the coroutine as a ResumableSubWrapper so a caller can Wait For its result.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
        ResumableSub_B4XPage_CloseRequest wrapper = new ResumableSub_B4XPage_CloseRequest(this);
        wrapper.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
    }
    public void _b4xpage_permissionresult(String Permission,boolean Result) throws Exception{
    }
    public void _b4xpage_foreground() throws Exception{
    }
    public void _b4xpage_background() throws Exception{
    }
    public void _b4xpage_appear() throws Exception{
    }

    /**
     * Waits for the next b4xpage_appear event and then calls _eventmethod on _callto through
     * CallSubDelayed. It returns true after that single call; a later appear needs a new call.
     */
    public static class ResumableSub_call_atAppearEvent extends BA.ResumableSub {
        public ResumableSub_call_atAppearEvent(b4xmainpage parent,Object _callto,String _eventmethod) {
            this.parent = parent;
            this._callto = _callto;
            this._eventmethod = _eventmethod;
        }
        b4xmainpage parent;
        Object _callto;
        String _eventmethod;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = -1;
                        parent.__c.LogImpl("718808833","wait appera",0);
                        // With state set to 1 just after this, the next resume runs the forwarding
                        // step.
                        parent.__c.WaitFor("b4xpage_appear", ba, this, null);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        parent.__c.LogImpl("718808835","apperaed,call back",0);
                        // CallSubDelayed queues the call instead of running it now, so the target
                        // sub runs after this step returns.
                        parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
                        parent.__c.LogImpl("718808837","apperaed,call backed",0);
                        parent.__c.ReturnFromResumableSub(this,true);
                        return;
                }
            }
        }
    }
    /**
     * Calling this sets up a one-time listener; the event handler that triggers it is
     * _b4xpage_appear, which is empty.
     */
    public Common.ResumableSubWrapper _call_atappearevent(Object _callto,String _eventmethod) throws Exception{
        ResumableSub_call_atAppearEvent wrapper = new ResumableSub_call_atAppearEvent(this,_callto,_eventmethod);
        wrapper.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
    }
    /**
     * Works like the appear helper, but waits for b4xpage_background before forwarding one delayed
     * call to _callto and returning true.
     */
    public static class ResumableSub_call_atBackgroundEvent extends BA.ResumableSub {
        public ResumableSub_call_atBackgroundEvent(b4xmainpage parent,Object _callto,String _eventmethod) {
            this.parent = parent;
            this._callto = _callto;
            this._eventmethod = _eventmethod;
        }
        b4xmainpage parent;
        Object _callto;
        String _eventmethod;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = -1;
                        parent.__c.WaitFor("b4xpage_background", ba, this, null);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
                        parent.__c.ReturnFromResumableSub(this,true);
                        return;
                }
            }
        }
    }
    public Common.ResumableSubWrapper _call_atbackgroundevent(Object _callto,String _eventmethod) throws Exception{
        ResumableSub_call_atBackgroundEvent wrapper = new ResumableSub_call_atBackgroundEvent(this,_callto,_eventmethod);
        wrapper.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
    }
    /**
     * Works like the appear helper, but waits for b4xpage_foreground before forwarding one delayed
     * call and returning true.
     */
    public static class ResumableSub_call_atForegroundEvent extends BA.ResumableSub {
        public ResumableSub_call_atForegroundEvent(b4xmainpage parent,Object _callto,String _eventmethod) {
            this.parent = parent;
            this._callto = _callto;
            this._eventmethod = _eventmethod;
        }
        b4xmainpage parent;
        Object _callto;
        String _eventmethod;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = -1;
                        parent.__c.WaitFor("b4xpage_foreground", ba, this, null);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
                        parent.__c.ReturnFromResumableSub(this,true);
                        return;
                }
            }
        }
    }
    public Common.ResumableSubWrapper _call_atforegroundevent(Object _callto,String _eventmethod) throws Exception{
        ResumableSub_call_atForegroundEvent wrapper = new ResumableSub_call_atForegroundEvent(this,_callto,_eventmethod);
        wrapper.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
    }
    /**
     * Waits for b4xpage_permissionresult, then forwards one delayed call to _eventmethod on
     * _caller and returns true.
     */
    public static class ResumableSub_call_atPermissionResult extends BA.ResumableSub {
        public ResumableSub_call_atPermissionResult(b4xmainpage parent,Object _caller,String _eventmethod) {
            this.parent = parent;
            this._caller = _caller;
            this._eventmethod = _eventmethod;
        }
        b4xmainpage parent;
        Object _caller;
        String _eventmethod;
        String _permission = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = -1;
                        parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        // The event's two arguments arrive as result[0], the permission name, and
                        // result[1], the granted flag; the casts throw if the types differ.
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        // The delayed call names only the target and sub, so it carries no
                        // arguments.
                        parent.__c.CallSubDelayed(ba,_caller,_eventmethod);
                        parent.__c.ReturnFromResumableSub(this,true);
                        return;
                }
            }
        }
    }
    public Common.ResumableSubWrapper _call_atpermissionresult(Object _caller,String _eventmethod) throws Exception{
        ResumableSub_call_atPermissionResult wrapper = new ResumableSub_call_atPermissionResult(this,_caller,_eventmethod);
        wrapper.resume(ba,null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wrapper);
    }
    /**
     * Creates this instance's BA once. The first instance loads the sub table from the class and
     * caches it in htSubs, and later instances pass the cached table in.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.b4xmainpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals method is found and called by reflection; otherwise the
        // class_globals event is raised through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    /**
     * Creates fresh wrappers for the root, XUI and each page. It does not initialize the pages;
     * states 16 and 18 do that before registering them.
     */
    public String _class_globals() throws Exception{
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _sjfx = new sjfxform();
        _indexpage = new b4xindexpage();
        _readprojectpage = new b4xreadprojectpage();
        _avoidad = new b4xavoidadpage();
        _browser = new b4xbrowserpage();
        _scanpage = new b4xscanpage();
        _namepage = new b4xnamemanagepage();
        _scanpage = new b4xscanpage();
        _scanqrcodepage = new b4xscanqrcode();
        return "";
    }
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // A transition duration of 0 makes page switches through the page manager run without
        // animation. It is set after innerInitialize, so it needs this.ba to exist.
        _b4xpages._getmanager(this.ba)._transitionanimationduration = 0;
        return "";
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender in BA.senderHolder, then reports SubNotFound for every name, so no sub
        // is dispatched through this override.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
