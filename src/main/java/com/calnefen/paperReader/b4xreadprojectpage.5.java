package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import b4a.example.customlistview_rowsmode_extended;
import b4a.uisource.uidialog;

public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Handler for one menu selection, run by resume() as a state machine. Each case is one step
     * and state names the next one. Every WaitFor or Sleep is followed by a return, which parks
     * this object until the awaited event calls resume again with its values in result. The menu
     * name is tested against each item in turn, so after a branch finishes, control falls through
     * to the remaining tests. A name that matched several contains() tests would run every
     * matching branch in sequence. A return with no pending wait ends the sub.
     */
    public static class ResumableSub_menuitem_click extends BA.ResumableSub {
        public ResumableSub_menuitem_click(b4xreadprojectpage parent,String _menuname) {
            this.parent = parent;
            this._menuname = _menuname;
        }
        b4xreadprojectpage parent;
        String _menuname;
        String _s = "";
        int _result = 0;
        String _sharefilename = "";
        byte[] _bytes0 = null;
        byte[] _bytes1 = null;
        byte[] _bytes2 = null;
        anywheresoftware.b4a.agraham.encryption.Base64 _bb = null;
        String _papercarddata_jkmy = "";
        String _fpathname_jkmy = "";
        anywheresoftware.b4a.objects.IntentWrapper _in = null;
        tsharepapercard _sp = null;
        String _json = "";
        Common.ResumableSubWrapper _rs = null;
        Object _rrrxxx = null;
        String _hasanswer = "";
        String _resid = "";
        anywheresoftware.b4a.objects.collections.Map _queryresmp = null;
        String _sharefilename_jkmy = "";
        jk.pkg.com.qrcode _jq = null;
        CanvasWrapper.BitmapWrapper _bmp_jkmy = null;
        CanvasWrapper.BitmapWrapper _bmp2_jkmy = null;
        uidialog _dlgx = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
        anywheresoftware.b4a.objects.ButtonWrapper _b = null;
        Object _xdlg = null;
        String _txt = "";
        flm.b4a.archiver.ArchiverForB4A _arc = null;
        String _t = "";
        anywheresoftware.b4a.objects.collections.List _list = null;
        int _i = 0;
        String _zipfilename = "";
        long _tick = 0L;
        boolean _completedwithouterror = false;
        int _nboffiles = 0;
        InputDialog _dlg = null;
        int _ret = 0;
        String _timestr_jkmy = "";
        anywheresoftware.b4a.objects.collections.List _nlist_jkmy = null;
        uicardselectform _csform_jkmy = null;
        String _buttondesc_jkmy = "";
        String _newprojectname_jkmy = "";
        distributeserver _distributeserver_jkmy = null;
        boolean _issuccess = false;
        Common.ResumableSubWrapper _su = null;
        Object _rst = null;
        String _fname_jkmy = "";
        String _url_jkmy = "";
        String _postdata = "";
        anywheresoftware.b4a.objects.collections.List _flist = null;
        String _jsonstr = "";
        anywheresoftware.b4a.objects.collections.Map _mp = null;
        String _msg = "";
        int _rxx = 0;
        uianswersetform _asform_jkmy = null;
        customlistview_rowsmode_extended _clvx = null;
        Object _o = null;
        anywheresoftware.b4a.objects.collections.List _dellist = null;
        int loopLimit1;
        int loopStep1;
        int loopLimit2;
        int loopStep2;
        int loopLimit3;
        int loopStep3;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (this.state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 4;
                        if (_menuname.contains("★导出的文件如何导入？")) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _s = "以QQ为例:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _s = _s+"1.点击文件，其他应用打开(也可能先 点击右上角3个点，找到:其他应用)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _s = _s+"2.如果总是默认以某个应用打开，需修改默认设置: 设置/应用和服务/默认应用/...(华为)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("★导出的文件如何导入？"),ba);
                        break;

                    case 4:
                        this.state = 7;
                        if (_menuname.contains("★导出文件无响应怎么办？")) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("因系统兼容性问题,个别型号手机导出无响应,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"请用手机自带的[文件管理器]打开处理"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"文件位置 [/Andorid/Data/com.calnefen.paperReader/files/飞雪手机阅卷]"),BA.ObjectToCharSequence("说明"),"确定","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 258;
                        return;

                    case 7:
                        this.state = 10;
                        if (_menuname.contains("仅导出题卡文件")) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // The name is "题卡-" + project name + "," + question count + fixed text +
                        // version name + version number + ".shareCard". For project "A" with 40
                        // questions it begins "题卡-A,40.". Create, rename and copy strip commas
                        // from the name, so for those names the comma before the count is the only
                        // one.
                        _sharefilename = "题卡-"+parent._pub._curprojinfo._projectnamenoext+","+BA.NumberToString(parent._pub._curprojinfo._questioncount)+".使用飞雪手机阅卷打开."+parent._pub._gversionname_jkmy+BA.NumberToString(parent._pub._gversion_jkmy);
                        _sharefilename = _sharefilename+".shareCard";
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495832",parent._pub._curprojinfo._projectnamenoext,0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495833",parent._pub._curprojinfo._papercardnamenoext,0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495834",BA.NumberToString(parent._pub._curprojinfo._questioncount),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495835",BA.ObjectToString(parent._pub._curprojinfo._answerjson),0);
                        // Reads the project's .answer file and the card's .png and .txt from
                        // carddir. File.ReadBytes throws if one is missing, which stops the branch
                        // before anything is shared.
                        _bytes0 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(parent._pub._carddir,parent._pub._curprojinfo._projectnamenoext+".answer");
                        _bytes1 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(parent._pub._carddir,parent._pub._curprojinfo._papercardnamenoext+".png");
                        _bytes2 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(parent._pub._carddir,parent._pub._curprojinfo._papercardnamenoext+".txt");
                        _bb = new anywheresoftware.b4a.agraham.encryption.Base64();
                        // Three Base64 blocks are joined by the literal "<splitsplit>" in the
                        // order answer, card image, card text. A reader must split on the same
                        // marker and keep the same order. Standard Base64 output never contains
                        // '<', so the marker cannot occur inside a block.
                        _papercarddata_jkmy = _bb.EncodeBtoS(_bytes0,(int) (0),_bytes0.length)+"<splitsplit>"+_bb.EncodeBtoS(_bytes1,(int) (0),_bytes1.length)+"<splitsplit>"+_bb.EncodeBtoS(_bytes2,(int) (0),_bytes2.length);
                        _fpathname_jkmy = parent._pub._tempdir+"/"+_sharefilename;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        // The file is offered through the starter's provider so that another app
                        // can open it.
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_sharefilename,"分享给好友","application/octet-stream");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 10:
                        this.state = 11;
                        // Runs for every menu item. _sp and _rs are created here before the
                        // cloud-share branches that use them. The cloud print branch builds its
                        // own _sp in case 274.
                        _sp = new tsharepapercard();
                        _sp._initialize(ba);
                        _json = "";
                        _rs = new Common.ResumableSubWrapper();
                        break;

                    case 11:
                        this.state = 34;
                        if (_menuname.contains("微云分享题卡")) {
                            this.state = 13;
                        }
                        break;

                    case 13:
                        this.state = 14;
                        // Passing the ad sub to WaitFor means nothing else in this branch runs
                        // until that sub completes. The prompt about sharing answers follows in
                        // case 259.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_109_sharecard",(int) (999))));
                        this.state = 259;
                        return;

                    case 14:
                        this.state = 19;
                        // _result comes from the three-button prompt in case 259. "分享答案" gives
                        // POSITIVE, "取消" gives CANCEL and "不分享答案" gives NEGATIVE. CANCEL ends the
                        // sub. Any value other than POSITIVE falls to the blank-answer branch at
                        // case 24.
                        if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
                            this.state = 16;
                        }
                        break;

                    case 16:
                        this.state = 19;
                        return;

                    case 19:
                        this.state = 20;
                        break;

                    case 20:
                        this.state = 25;
                        if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 22;
                        } else {
                            this.state = 24;
                        }
                        break;

                    case 22:
                        this.state = 25;
                        // "projWithAnswer" shares the set answers. The other branch sends
                        // "projWithBlankAnswer", matching the prompt's note that only default
                        // answers are generated.
                        _json = _sp._map2jsonstr(_sp._createpapersharemap("projWithAnswer"));
                        _hasanswer = "有答案";
                        break;

                    case 24:
                        this.state = 25;
                        _json = _sp._map2jsonstr(_sp._createpapersharemap("projWithBlankAnswer"));
                        _hasanswer = "无答案";
                        break;

                    case 25:
                        this.state = 26;
                        // Duration -1 keeps the toast up until hideToast in case 261, after the
                        // upload has returned.
                        parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent),"稍候...",(int) (-1));
                        // The resumable completes with the resource id, which case 261 stores in
                        // _resid. An empty id means the upload failed (case 26).
                        _rs = _sp._shareresjson_thengernetresid_jkmy(_json);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
                        this.state = 261;
                        return;

                    case 26:
                        this.state = 29;
                        if ((_resid).equals("")) {
                            this.state = 28;
                        }
                        break;

                    case 28:
                        this.state = 29;
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("分享失败"),BA.ObjectToCharSequence("分享失败"),ba);
                        return;

                    case 29:
                        this.state = 30;
                        _queryresmp = new anywheresoftware.b4a.objects.collections.Map();
                        _queryresmp.Initialize();
                        _queryresmp.Put((Object)("resid"),(Object)(_resid));
                        _queryresmp.Put((Object)("type"),(Object)("papercard"));
                        // sign is _crc32 of "jk" + resid + type, both read back from the map. For
                        // resid "123" it hashes "jk123papercard". Whoever reads the QR code has to
                        // rebuild the same string to check it, so the key names and the "jk"
                        // prefix must stay in step.
                        _queryresmp.Put((Object)("sign"),(Object)(_sp._crc32("jk"+BA.ObjectToString(_queryresmp.GetDefault((Object)("resid"),(Object)("")))+BA.ObjectToString(_queryresmp.GetDefault((Object)("type"),(Object)(""))))));
                        // The file name uses the tick count, not the formatted date: a tick value
                        // of 1234567 gives "1234567.jpg". DateFormat is process-wide and stays in
                        // force for later DateTime.Date calls until another branch sets its own
                        // format.
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yMdhhmmss");
                        _sharefilename_jkmy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
                        // The temp directory is cleared before the new image is saved, never
                        // after, so the saved image survives until the next clear.
                        parent._pub._tempdirclear_jkmy(ba);
                        _jq = new jk.pkg.com.qrcode();
                        _jq.Initialize(ba);
                        _bmp_jkmy = new CanvasWrapper.BitmapWrapper();
                        // The QR payload is the JSON of resid, type and sign, drawn 260 dip
                        // square. DipToCurrent scales to pixels, for example 520 px at density
                        // 2.0.
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _jq.createQRImage(_sp._map2jsonstr(_queryresmp),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260))));
                        _bmp2_jkmy = new CanvasWrapper.BitmapWrapper();
                        // Only the captioned bitmap is saved and shown. The plain QR bitmap is
                        // released on the next line.
                        _bmp2_jkmy = parent._pub._bmptext_jkmy(ba,_bmp_jkmy,_hasanswer+"题卡分享码 飞雪手机阅卷",(int) (10));
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
                        parent._pub._bmpsave2file_jkmy(ba,_bmp2_jkmy,parent._pub._tempdir,_sharefilename_jkmy);
                        _s = "";
                        _s = "★提醒：随机1-24小时,尽快提取，以免失效\n若分享异常，可截屏后分享图片";
                        _dlgx = new uidialog();
                        _dlgx._initialize(ba,parent,"dlg_click");
                        _dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.8),(float) (0.8));
                        _dlgx._add2_titlebar("题卡分享码","","");
                        // The captions "取消,分享" must match the text compared in case 30.
                        _dlgx._add3_clientpanel_bottombar("取消,分享");
                        _dlgx._showwithcorner();
                        parent._u1._initialize(ba);
                        // The rows are a 300 dip row with a centred "img" cell, a 5 dip spacer,
                        // and a 100 dip row holding the "desclbl" label. The names after '@' are
                        // the keys that _g and _glbl look up below, so renaming one breaks the
                        // lookup.
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),"-1:pnl@,,;300dip:img@img,,;-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),"-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"10dip:pnl@,,;-1:lbl@desclbl,提醒,;10dip:pnl@,,;");
                        parent._u1._pnladdrowover_fillto(ba,_dlgx._clientpanel);
                        _dlgx._resizeheight_center();
                        parent._u1._glbl(ba,"desclbl").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
                        parent._u1._glbl(ba,"desclbl").setText(BA.ObjectToCharSequence(_s));
                        _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                        _img = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(parent._u1._g(ba,"img")));
                        _bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                        _bd = _img.SetBackgroundImageNew(_bmp2_jkmy.getObject());
                        // CENTER gravity draws the bitmap at its own size in the middle of the
                        // view instead of stretching it.
                        _bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                        // Case 262 frees the dialog as soon as a button is pressed and keeps its
                        // caption in _txt.
                        anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, null);
                        this.state = 262;
                        return;

                    case 30:
                        this.state = 33;
                        // Any caption other than "分享" ends this branch without sharing. The QR
                        // image stays in the temp directory.
                        if ((_txt).equals("分享")) {
                            this.state = 32;
                        }
                        break;

                    case 32:
                        this.state = 33;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_sharefilename_jkmy,"导出二维码","image/*");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 33:
                        this.state = 34;
                        break;

                    case 34:
                        this.state = 45;
                        if (_menuname.contains("微云分享答案")) {
                            this.state = 36;
                        }
                        break;

                    case 36:
                        this.state = 37;
                        // Unlike the card share, there is no prompt here. Case 263 starts the
                        // "onlyAnswer" upload as soon as the ad sub completes.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_110_shareanswer",(int) (999))));
                        this.state = 263;
                        return;

                    case 37:
                        this.state = 40;
                        if ((_resid).equals("")) {
                            this.state = 39;
                        }
                        break;

                    case 39:
                        this.state = 40;
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("分享失败"),BA.ObjectToCharSequence("分享失败"),ba);
                        return;

                    case 40:
                        this.state = 41;
                        _queryresmp = new anywheresoftware.b4a.objects.collections.Map();
                        _queryresmp.Initialize();
                        _queryresmp.Put((Object)("resid"),(Object)(_resid));
                        // The type takes part in the sign, so this code's sign differs from a card
                        // code with the same resid.
                        _queryresmp.Put((Object)("type"),(Object)("paperanswer"));
                        _queryresmp.Put((Object)("sign"),(Object)(_sp._crc32("jk"+BA.ObjectToString(_queryresmp.GetDefault((Object)("resid"),(Object)("")))+BA.ObjectToString(_queryresmp.GetDefault((Object)("type"),(Object)(""))))));
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yMdhhmmss");
                        _sharefilename_jkmy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
                        parent._pub._tempdirclear_jkmy(ba);
                        _jq = new jk.pkg.com.qrcode();
                        _jq.Initialize(ba);
                        _bmp_jkmy = new CanvasWrapper.BitmapWrapper();
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _jq.createQRImage(_sp._map2jsonstr(_queryresmp),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260))));
                        _bmp2_jkmy = new CanvasWrapper.BitmapWrapper();
                        _bmp2_jkmy = parent._pub._bmptext_jkmy(ba,_bmp_jkmy,"答案分享码 飞雪手机阅卷",(int) (10));
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
                        parent._pub._bmpsave2file_jkmy(ba,_bmp2_jkmy,parent._pub._tempdir,_sharefilename_jkmy);
                        _s = "";
                        _s = "★提醒：随机1-24小时,尽快提取，以免失效\n若分享异常，可截屏后分享图片";
                        _dlgx = new uidialog();
                        _dlgx._initialize(ba,parent,"dlg_click");
                        _dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.8),(float) (0.8));
                        _dlgx._add2_titlebar("答案分享码","","");
                        _dlgx._add3_clientpanel_bottombar("取消,分享");
                        _dlgx._showwithcorner();
                        parent._u1._initialize(ba);
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),"-1:pnl@,,;300dip:img@img,,;-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),"-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"10dip:pnl@,,;-1:lbl@desclbl,提醒,;10dip:pnl@,,;");
                        parent._u1._pnladdrowover_fillto(ba,_dlgx._clientpanel);
                        _dlgx._resizeheight_center();
                        parent._u1._glbl(ba,"desclbl").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
                        parent._u1._glbl(ba,"desclbl").setText(BA.ObjectToCharSequence(_s));
                        _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                        _img = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(parent._u1._g(ba,"img")));
                        _bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                        _bd = _img.SetBackgroundImageNew(_bmp2_jkmy.getObject());
                        _bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                        anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, null);
                        this.state = 265;
                        return;

                    case 41:
                        this.state = 44;
                        if ((_txt).equals("分享")) {
                            this.state = 43;
                        }
                        break;

                    case 43:
                        this.state = 44;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_sharefilename_jkmy,"导出二维码","image/*");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 44:
                        this.state = 45;
                        break;

                    case 45:
                        this.state = 48;
                        if (_menuname.equals("文件分享与备份当前考试项目") || _menuname.contains("文件导出题卡及答案")) {
                            this.state = 47;
                        }
                        break;

                    case 47:
                        this.state = 48;
                        // This ad call passes 1 where the share branches pass 999. The export
                        // itself is _share_cur_project in case 266, which runs only after the ad
                        // sub completes.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_111_bakproject",(int) (1))));
                        this.state = 266;
                        return;

                    case 48:
                        this.state = 59;
                        if ((_menuname).equals("文件备份全部考试项目")) {
                            this.state = 50;
                        }
                        break;

                    case 50:
                        this.state = 51;
                        _arc = new flm.b4a.archiver.ArchiverForB4A();
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yy_MM_dd");
                        _t = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        _list = new anywheresoftware.b4a.objects.collections.List();
                        // Every file in tempdir is deleted one by one (states 267, 53 and 268)
                        // before zipping, so the archive is written into an emptied directory.
                        // With an empty list loopLimit1 is -1 and the loop body never runs.
                        _list = parent._pub._getfilelist_jkmy(ba,parent._pub._tempdir,".");
                        break;

                    case 51:
                        this.state = 54;
                        this.loopStep1 = 1;
                        this.loopLimit1 = (int) (_list.getSize()-1);
                        _i = (int) (0);
                        this.state = 267;
                        break;

                    case 53:
                        this.state = 268;
                        anywheresoftware.b4a.keywords.Common.File.Delete(parent._pub._tempdir,BA.ObjectToString(_list.Get(_i)));
                        break;

                    case 54:
                        this.state = 55;
                        // The name is the "yy_MM_dd" date from case 50, then fixed text, the
                        // version name, the version number and ".bak".
                        _zipfilename = _t+".飞雪手机阅卷全部项目备份."+parent._pub._gversionname_jkmy+BA.NumberToString(parent._pub._gversion_jkmy)+".bak";
                        _tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                        parent._uxt._toastshow(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"备份中...",(int) (-1));
                        // AsyncZipFolder returns at once. The "zip_zipdone" event resumes at case
                        // 269 with the success flag and the file count.
                        _arc.AsyncZipFolder(ba,parent._pub._projectdir_jkmy,parent._pub._tempdir,_zipfilename,"zip");
                        anywheresoftware.b4a.keywords.Common.WaitFor("zip_zipdone", ba, this, null);
                        this.state = 269;
                        return;

                    case 55:
                        // keep the toast up for at least two seconds
                        this.state = 58;
                        // Elapsed time is measured from just before the zip started. A zip that
                        // finishes in 700 ms leaves about 1300 ms, spent in 100 ms sleeps through
                        // case 57, before the toast is hidden.
                        if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tick<2000L) {
                            this.state = 57;
                        }
                        break;

                    case 57:
                        this.state = 55;
                        // The sleep resumes at case 270, which only sends control back to the time
                        // check at case 55.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                        this.state = 270;
                        return;

                    case 58:
                        this.state = 59;
                        parent._uxt._toasthide(ba);
                        _fpathname_jkmy = parent._pub._tempdir+"/"+_zipfilename;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_zipfilename,"分享给好友","text/plain");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 59:
                        this.state = 78;
                        if (_menuname.equals("新建考试项目")) {
                            this.state = 61;
                        }
                        break;

                    case 61:
                        this.state = 62;
                        _dlg = new InputDialog();
                        _ret = _dlg.Show("请输入新建考试的名称?(自动加上日期)","飞雪手机阅卷","确定","取消","",ba,(Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
                        break;

                    case 62:
                        this.state = 67;
                        // Any response other than POSITIVE ends the branch with nothing created.
                        if (_ret!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 64;
                        }
                        break;

                    case 64:
                        this.state = 67;
                        return;

                    case 67:
                        this.state = 68;
                        break;

                    case 68:
                        this.state = 73;
                        // A blank or whitespace-only name ends the branch without a message.
                        if ((_dlg.getInput().trim()).equals("")) {
                            this.state = 70;
                        }
                        break;

                    case 70:
                        this.state = 73;
                        return;

                    case 73:
                        this.state = 74;
                        // The prefix is six date digits plus '-'. Input "  Exam " becomes
                        // "<yyMMdd>-Exam". Commas are removed after prefixing, so "a,b" becomes
                        // "ab".
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd-");
                        _timestr_jkmy = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        // The name is kept on _pub rather than in a local, and is also handed to
                        // the card form below.
                        parent._pub._newprojectname_jkmy = _timestr_jkmy+_dlg.getInput().trim();
                        parent._pub._newprojectname_jkmy = parent._pub._newprojectname_jkmy.replace(",","");
                        break;

                    case 74:
                        this.state = 77;
                        // A project exists as <name>.answer in carddir. The check runs after comma
                        // removal, so "a,b" collides with an existing "ab".
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,parent._pub._newprojectname_jkmy+".answer")) {
                            this.state = 76;
                        }
                        break;

                    case 76:
                        this.state = 77;
                        parent._fn._msg(ba,"同名项目已经存在！无法创建");
                        return;

                    case 77:
                        this.state = 78;
                        _nlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
                        _nlist_jkmy = parent._pub._getfilelistnoext_jkmy(ba,parent._pub._carddir,".answer");
                        parent._answersaverlist._initx(ba);
                        _csform_jkmy = new uicardselectform();
                        // Set before _initialize, so the form already holds false when it
                        // initialises.
                        _csform_jkmy._isshowdemobmp_jkmy = false;
                        _csform_jkmy._initialize(ba);
                        _csform_jkmy._newprojectname_jkmy = parent._pub._newprojectname_jkmy;
                        parent._fn._pubset(ba,"cardform",_csform_jkmy);
                        _buttondesc_jkmy = "";
                        // Rows are separated by Chr(10), and buttons in a row by ';'. The three
                        // bottom buttons share the tag csformconfirm and differ only by caption.
                        _buttondesc_jkmy = "m:50==a:*,btn@newcardbtn,btn,自建题卡;b:*,btn@delcardbtn,btn,删除题卡;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _buttondesc_jkmy = _buttondesc_jkmy+"f:50==a:*,btn,btn,删除所有未使用的答题卡;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _buttondesc_jkmy = _buttondesc_jkmy+"n:80==a:*,pnl@csformad,btn,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _buttondesc_jkmy = _buttondesc_jkmy+"i:60==b:*,btn@csformconfirm,btn,操作说明;c:*,btn@csformconfirm,btn,取消;a:*,btn@csformconfirm,btn,确定;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _csform_jkmy._show((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),_buttondesc_jkmy);
                        break;

                    case 78:
                        this.state = 103;
                        if (_menuname.equals("重命名当前考试项目")) {
                            this.state = 80;
                        }
                        break;

                    case 80:
                        this.state = 81;
                        _newprojectname_jkmy = "";
                        _dlg = new InputDialog();
                        // A name holding '-' is cut to the part returned by _getafter_jkmy, so the
                        // old date prefix is not kept when a new one is added in case 98.
                        _dlg.setInput(parent._pub._getcurprojectname(ba));
                        break;

                    case 81:
                        this.state = 86;
                        if (_dlg.getInput().contains("-")) {
                            this.state = 83;
                        }
                        break;

                    case 83:
                        this.state = 86;
                        _dlg.setInput(parent._jstr._getafter_jkmy(ba,_dlg.getInput(),"-"));
                        break;

                    case 86:
                        this.state = 87;
                        _ret = _dlg.Show("请输入新的项目名称?(自动加上日期)","飞雪手机阅卷","确定","取消","",ba,(Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
                        break;

                    case 87:
                        this.state = 92;
                        if (_ret!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 89;
                        }
                        break;

                    case 89:
                        this.state = 92;
                        return;

                    case 92:
                        this.state = 93;
                        break;

                    case 93:
                        this.state = 98;
                        if ((_dlg.getInput().trim()).equals("")) {
                            this.state = 95;
                        }
                        break;

                    case 95:
                        this.state = 98;
                        return;

                    case 98:
                        this.state = 99;
                        // Rename and copy use "yyMMdd_HHmm-", a 12-character prefix with hour and
                        // minute. New projects get only "yyMMdd-".
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd_HHmm-");
                        _timestr_jkmy = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        _newprojectname_jkmy = _timestr_jkmy+_dlg.getInput().trim();
                        _newprojectname_jkmy = _newprojectname_jkmy.replace(",","");
                        break;

                    case 99:
                        this.state = 102;
                        // Same rule as creation: an existing <name>.answer blocks the rename, and
                        // nothing has been copied yet.
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_newprojectname_jkmy+".answer")) {
                            this.state = 101;
                        }
                        break;

                    case 101:
                        this.state = 102;
                        parent._fn._msg(ba,"同名项目已经存在！无法重命名");
                        return;

                    case 102:
                        this.state = 103;
                        // The copy runs before the delete, so the old project is removed only
                        // after the new one has been written. Swapping the two calls would lose
                        // the project if the copy failed.
                        parent._pub._answerprojectcopy(ba,parent._pub._carddir,parent._pub._getcurprojectname(ba),parent._pub._carddir,_newprojectname_jkmy.trim());
                        parent._pub._answerprojectdelete(ba,parent._pub._carddir,parent._pub._getcurprojectname(ba));
                        parent._refreshanswerprojectlist(_newprojectname_jkmy);
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"重命名完毕",(int) (800));
                        break;

                    case 103:
                        this.state = 128;
                        if (_menuname.equals("复制当前考试项目")) {
                            this.state = 105;
                        }
                        break;

                    case 105:
                        this.state = 106;
                        _newprojectname_jkmy = "";
                        _dlg = new InputDialog();
                        _dlg.setInput(parent._pub._getcurprojectname(ba));
                        break;

                    case 106:
                        this.state = 111;
                        if (_dlg.getInput().contains("-")) {
                            this.state = 108;
                        }
                        break;

                    case 108:
                        this.state = 111;
                        _dlg.setInput(parent._jstr._getafter_jkmy(ba,_dlg.getInput(),"-"));
                        break;

                    case 111:
                        this.state = 112;
                        _ret = _dlg.Show("请输入复制后的新项目名称?(自动加上日期)","飞雪手机阅卷","确定","取消","",ba,(Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
                        break;

                    case 112:
                        this.state = 117;
                        if (_ret!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 114;
                        }
                        break;

                    case 114:
                        this.state = 117;
                        return;

                    case 117:
                        this.state = 118;
                        break;

                    case 118:
                        this.state = 123;
                        if ((_dlg.getInput().trim()).equals("")) {
                            this.state = 120;
                        }
                        break;

                    case 120:
                        this.state = 123;
                        return;

                    case 123:
                        this.state = 124;
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd_HHmm-");
                        _timestr_jkmy = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        _newprojectname_jkmy = _timestr_jkmy+_dlg.getInput().trim();
                        _newprojectname_jkmy = _newprojectname_jkmy.replace(",","");
                        break;

                    case 124:
                        this.state = 127;
                        // Same existence rule. The copy leaves the current project untouched.
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_newprojectname_jkmy+".answer")) {
                            this.state = 126;
                        }
                        break;

                    case 126:
                        this.state = 127;
                        parent._fn._msg(ba,"同名项目已经存在！无法复制");
                        return;

                    case 127:
                        this.state = 128;
                        parent._pub._answerprojectcopy(ba,parent._pub._carddir,parent._pub._getcurprojectname(ba),parent._pub._carddir,_newprojectname_jkmy.trim());
                        parent._refreshanswerprojectlist(_newprojectname_jkmy);
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"复制完毕",(int) (800));
                        break;

                    case 128:
                        this.state = 138;
                        if (_menuname.equals("删除当前考试项目")) {
                            this.state = 130;
                        }
                        break;

                    case 130:
                        this.state = 131;
                        _nlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
                        _nlist_jkmy = parent._pub._getfilelistnoext_jkmy(ba,parent._pub._carddir,".answer");
                        break;

                    case 131:
                        this.state = 134;
                        // With one project or none the delete is refused, so the last project can
                        // never be removed.
                        if (_nlist_jkmy.getSize()<=1) {
                            this.state = 133;
                        }
                        break;

                    case 133:
                        this.state = 134;
                        parent._fn._msg(ba,"无法删除最后一个考试项目！");
                        return;

                    case 134:
                        this.state = 137;
                        // Msgbox2 is modal. Only "确定" (POSITIVE) deletes.
                        if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("确定要删除考试项目["+parent._pub._getcurprojectname(ba)+"]吗？"),BA.ObjectToCharSequence("注意"),"确定","","取消",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 136;
                        }
                        break;

                    case 136:
                        this.state = 137;
                        parent._pub._answerprojectdelete(ba,parent._pub._carddir,parent._pub._curprojinfo._projectnamenoext);
                        parent._refreshanswerprojectlist("");
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"删除完毕",(int) (800));
                        break;

                    case 137:
                        this.state = 138;
                        break;

                    case 138:
                        this.state = 141;
                        if (_menuname.equals("答题卡制作示例")) {
                            this.state = 140;
                        }
                        break;

                    case 140:
                        this.state = 141;
                        parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"createCard@.jpg",0,3,"答题卡制作示例","关闭");
                        break;

                    case 141:
                        this.state = 158;
                        if (_menuname.equals("修改答题卡")) {
                            this.state = 143;
                        }
                        break;

                    case 143:
                        this.state = 144;
                        break;

                    case 144:
                        this.state = 153;
                        // An empty server domain triggers a lookup first. Case 271 stores its
                        // success flag, and failure ends the branch silently.
                        if (parent._pub._serverdomain_jkmy.equals("")) {
                            this.state = 146;
                        }
                        break;

                    case 146:
                        this.state = 147;
                        _distributeserver_jkmy = new distributeserver();
                        _distributeserver_jkmy._initialize(ba,parent,"getServer_Event");
                        _distributeserver_jkmy._trygetdistributeserver(anywheresoftware.b4a.keywords.Common.True,"searching Server...");
                        anywheresoftware.b4a.keywords.Common.WaitFor("getserver_event", ba, this, null);
                        this.state = 271;
                        return;

                    case 147:
                        this.state = 152;
                        if (!_issuccess) {
                            this.state = 149;
                        }
                        break;

                    case 149:
                        this.state = 152;
                        return;

                    case 152:
                        this.state = 153;
                        anywheresoftware.b4a.keywords.Common.LogImpl("721496190","after wait for",0);
                        break;

                    case 153:
                        this.state = 154;
                        _su = new Common.ResumableSubWrapper();
                        _su = parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"createCard@.jpg",0,3,"答题卡制作示例","下一步");
                        // Waits for the "下一步" image browser. Case 272 then sets _fname_jkmy to the
                        // card's .txt file.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
                        this.state = 272;
                        return;

                    case 154:
                        this.state = 157;
                        // The card text must already be in carddir. This branch has no asset
                        // fallback, unlike the print branches.
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy)) {
                            this.state = 156;
                        }
                        break;

                    case 156:
                        this.state = 157;
                        parent._fn._msg(ba,"未找到答题卡");
                        return;

                    case 157:
                        this.state = 158;
                        // Chr(61) is '=', so the query reads
                        // projectname=…&action=edit&version=N&versionname=….
                        _url_jkmy = parent._pub._serverurlpath_os232_splash_jkmy(ba)+"/paperDesign/index.php?projectname="+parent._pub._getcurprojectname(ba)+"&action"+anywheresoftware.b4a.keywords.Common.Chr((int) (61))+"edit&version"+anywheresoftware.b4a.keywords.Common.Chr((int) (61))+BA.NumberToString(parent._pub._gversion_jkmy)+"&versionname"+anywheresoftware.b4a.keywords.Common.Chr((int) (61))+parent._pub._gversionname_jkmy;
                        parent._b4xpages._showpage(ba,"browser");
                        parent._b4xpages._mainpage(ba)._browser._showui("修改答题卡");
                        // The body is "card=" plus the _mybase64encode_jkmy output of the trimmed
                        // card text, sent as UTF-8 bytes.
                        _postdata = "card="+parent._jkcommonencrypt._mybase64encode_jkmy(ba,anywheresoftware.b4a.keywords.Common.File.ReadString(parent._pub._carddir,_fname_jkmy).trim());
                        parent._b4xpages._mainpage(ba)._browser._wb._posturl(_url_jkmy,_postdata.getBytes("UTF8"));
                        parent._fn._showlong(ba,"有时页面出来有点慢，别急...");
                        break;

                    case 158:
                        this.state = 168;
                        if (_menuname.equals("发送到电脑打印(图片)")) {
                            this.state = 160;
                        }
                        break;

                    case 160:
                        this.state = 161;
                        _su = new Common.ResumableSubWrapper();
                        _su = parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"printHint@.jpg",0,1,"打印注意事项","下一步");
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
                        this.state = 273;
                        return;

                    case 161:
                        this.state = 164;
                        // If the card image is missing from carddir but present in the assets, it
                        // is copied in first. The check at case 164 catches the case where neither
                        // has it.
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy)) {
                            this.state = 163;
                        }
                        break;

                    case 163:
                        this.state = 164;
                        anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy,parent._pub._carddir,_fname_jkmy);
                        break;

                    case 164:
                        this.state = 167;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy)) {
                            this.state = 166;
                        }
                        break;

                    case 166:
                        this.state = 167;
                        parent._fn._msg(ba,"未找到答题卡");
                        return;

                    case 167:
                        this.state = 168;
                        _fpathname_jkmy = _fname_jkmy;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        // Shares straight from carddir, with no copy in the temp directory.
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._carddir,_fname_jkmy,"(以QQ为例)分享后，在电脑端打开,然后将图片插入试卷打印","image/*");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 168:
                        this.state = 175;
                        if (_menuname.equals("微云导出打印")) {
                            this.state = 170;
                        }
                        break;

                    case 170:
                        this.state = 171;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_112_print",(int) (999))));
                        this.state = 274;
                        return;

                    case 171:
                        this.state = 174;
                        if ((_resid).equals("")) {
                            this.state = 173;
                        }
                        break;

                    case 173:
                        this.state = 174;
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("分享失败"),BA.ObjectToCharSequence("分享失败"),ba);
                        return;

                    case 174:
                        this.state = 175;
                        // The id is shown in a modal box, and the text asks the user to close it
                        // only after extracting.
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("请在电脑上打开网址 http://service.example/share\n提取码:"+_resid+"\n\n提取后再关闭本窗口"),BA.ObjectToCharSequence("提示"),ba);
                        break;

                    case 175:
                        this.state = 193;
                        if (_menuname.equals("发送到电脑打印(zip-避免失真)")) {
                            this.state = 177;
                        }
                        break;

                    case 177:
                        this.state = 178;
                        _su = new Common.ResumableSubWrapper();
                        _su = parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"printHint@.jpg",0,1,"打印注意事项","下一步");
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
                        this.state = 276;
                        return;

                    case 178:
                        this.state = 181;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy)) {
                            this.state = 180;
                        }
                        break;

                    case 180:
                        this.state = 181;
                        anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy,parent._pub._carddir,_fname_jkmy);
                        break;

                    case 181:
                        this.state = 184;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy)) {
                            this.state = 183;
                        }
                        break;

                    case 183:
                        this.state = 184;
                        parent._fn._msg(ba,"未找到答题卡");
                        return;

                    case 184:
                        this.state = 185;
                        _tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                        _list = new anywheresoftware.b4a.objects.collections.List();
                        // The temp directory is emptied through states 277, 187 and 278 before the
                        // single card is zipped into it.
                        _list = parent._pub._getfilelist_jkmy(ba,parent._pub._tempdir,".");
                        break;

                    case 185:
                        this.state = 188;
                        this.loopStep2 = 1;
                        this.loopLimit2 = (int) (_list.getSize()-1);
                        _i = (int) (0);
                        this.state = 277;
                        break;

                    case 187:
                        this.state = 278;
                        anywheresoftware.b4a.keywords.Common.File.Delete(parent._pub._tempdir,BA.ObjectToString(_list.Get(_i)));
                        break;

                    case 188:
                        this.state = 189;
                        _arc = new flm.b4a.archiver.ArchiverForB4A();
                        // The archive is named after the card file plus ".zip", so "c.png" becomes
                        // "c.png.zip". The share at case 192 rebuilds the same name, so both
                        // places must change together.
                        _zipfilename = _fname_jkmy+".zip";
                        parent._uxt._toastshow(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"压缩中...",(int) (-1));
                        _arc.AsyncZipFiles(ba,parent._pub._carddir,new String[]{_fname_jkmy},parent._pub._tempdir,_fname_jkmy+".zip","zip");
                        anywheresoftware.b4a.keywords.Common.WaitFor("zip_zipdone", ba, this, null);
                        this.state = 279;
                        return;

                    case 189:
                        // keep the toast up for at least one second
                        this.state = 192;
                        // Same wait as the backup branch, with a 1000 ms floor. A zip done in 250
                        // ms causes about 8 sleeps of 100 ms.
                        if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tick<1000L) {
                            this.state = 191;
                        }
                        break;

                    case 191:
                        this.state = 189;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                        this.state = 280;
                        return;

                    case 192:
                        this.state = 193;
                        parent._uxt._toasthide(ba);
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_fname_jkmy+".zip","(以QQ为例)分享后，在电脑端打开,解压缩后将图片插入试卷打印","application/zip");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 193:
                        this.state = 196;
                        if (_menuname.contains("★发送或导出文件无响应怎么办？")) {
                            this.state = 195;
                        }
                        break;

                    case 195:
                        this.state = 196;
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("因系统兼容性问题,个别型号手机导出无响应,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"请用手机自带的[文件管理器]打开处理"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"文件位置 [/Andorid/Data/com.calnefen.paperReader/files/飞雪手机阅卷]"),BA.ObjectToCharSequence("说明"),"确定","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 281;
                        return;

                    case 196:
                        this.state = 213;
                        if (_menuname.equals("设置答案")) {
                            this.state = 198;
                        }
                        break;

                    case 198:
                        this.state = 199;
                        break;

                    case 199:
                        this.state = 202;
                        // An answer list with exactly one entry is treated as having no questions,
                        // as the message says.
                        if (parent._pub._curprojinfo._answerlist.getSize()==1) {
                            this.state = 201;
                        }
                        break;

                    case 201:
                        this.state = 202;
                        anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("题数为0，不能设置答案"),anywheresoftware.b4a.keywords.Common.False);
                        return;

                    case 202:
                        this.state = 203;
                        _msg = "";
                        _msg = "★常见问题1：同一题型中分值不同，如何处理？例如:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"一.单选题(共10题)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"1-8  每题1分,9、10 每题3分"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"?解决方案：添加两次答案，分值不同，相当于人为拆成两个单选题型"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"★常见问题2：题号不连续，如何输入答案？例如：题号1-5,30-40，"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"?解决方案：答案依次顺序输入即可，按顺序对应，与题号无关。"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"★常见问题3：60题的答题卡，能否用于40题的考试？(重复使用，但题目数量不同)？"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"?解决方案：可以。复制考试项目，重设答案即可，将最后10题[答案类型]设置为[不计分区域]即可。"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        break;

                    case 203:
                        this.state = 212;
                        // The hint is shown while the flag is true. Any response other than "确定",
                        // including "不再提示", clears the flag on answersaverlist.
                        if (parent._answersaverlist._showanswerinputhint) {
                            this.state = 205;
                        }
                        break;

                    case 205:
                        this.state = 206;
                        _rxx = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("使用注意"),"确定","","不再提示",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
                        break;

                    case 206:
                        this.state = 211;
                        if (_rxx!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 208;
                        }
                        break;

                    case 208:
                        this.state = 211;
                        parent._answersaverlist._showanswerinputhint = anywheresoftware.b4a.keywords.Common.False;
                        break;

                    case 211:
                        this.state = 212;
                        break;

                    case 212:
                        this.state = 213;
                        // "设置答案", "修改当前答案" and "导入答案二维码" all open the same form with no arguments.
                        _asform_jkmy = new uianswersetform();
                        _asform_jkmy._initialize(ba);
                        _asform_jkmy._show();
                        break;

                    case 213:
                        this.state = 216;
                        if (_menuname.equals("修改当前答案")) {
                            this.state = 215;
                        }
                        break;

                    case 215:
                        this.state = 216;
                        _asform_jkmy = new uianswersetform();
                        _asform_jkmy._initialize(ba);
                        _asform_jkmy._show();
                        break;

                    case 216:
                        this.state = 219;
                        if (_menuname.equals("导入答案二维码")) {
                            this.state = 218;
                        }
                        break;

                    case 218:
                        this.state = 219;
                        _asform_jkmy = new uianswersetform();
                        _asform_jkmy._initialize(ba);
                        _asform_jkmy._show();
                        break;

                    case 219:
                        this.state = 257;
                        if (_menuname.equals("批量删除考试项目")) {
                            this.state = 221;
                        }
                        break;

                    case 221:
                        this.state = 222;
                        _nlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
                        _nlist_jkmy = parent._pub._getfilelistnoext_jkmy(ba,parent._pub._carddir,".answer");
                        // Sort(False) sorts descending, so names with a date prefix list newest
                        // first.
                        _nlist_jkmy.Sort(anywheresoftware.b4a.keywords.Common.False);
                        break;

                    case 222:
                        this.state = 225;
                        if (_nlist_jkmy.getSize()<=1) {
                            this.state = 224;
                        }
                        break;

                    case 224:
                        this.state = 225;
                        parent._fn._msg(ba,"无法删除最后一个考试项目！");
                        return;

                    case 225:
                        this.state = 226;
                        _dlgx = new uidialog();
                        _dlgx._initialize(ba,parent,"dlgx_click");
                        _dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(float) (0.9),(float) (0.6));
                        _dlgx._add2_titlebar("删除考试项目","","");
                        // The captions "删除,取消" must match the texts compared at cases 229 and 232.
                        _dlgx._add3_clientpanel_bottombar("删除,取消");
                        _dlgx._settitlebar_stylenone_beforeshow();
                        _dlgx._showwithcorner();
                        _clvx = new customlistview_rowsmode_extended();
                        _clvx._initialize(ba,_dlgx._clientpanel,parent,"clv");
                        // Checkbox list 0 uses 45 dip rows. The Null list means no rows start
                        // checked.
                        _clvx._ascheckboxlist_additemslist((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_nlist_jkmy,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
                        break;

                    case 226:
                        // loop that is only left by "取消" or after a finished delete
                        this.state = 256;
                        this.state = 228;
                        break;

                    case 228:
                        this.state = 229;
                        // The dialog is passed as sender filter, so only clicks from this dialog
                        // resume here. Case 282 stores the pressed button in _b. States 226 to 255
                        // form a loop that returns here after every click that doesn't end it.
                        anywheresoftware.b4a.keywords.Common.WaitFor("dlgx_click", ba, this, _dlgx);
                        this.state = 282;
                        return;

                    case 229:
                        this.state = 232;
                        if ((_b.getText()).equals("取消")) {
                            this.state = 231;
                        }
                        break;

                    case 231:
                        this.state = 232;
                        this.state = 256;
                        break;

                    case 232:
                        this.state = 255;
                        if ((_b.getText()).equals("删除")) {
                            this.state = 234;
                        }
                        break;

                    case 234:
                        this.state = 235;
                        _dellist = new anywheresoftware.b4a.objects.collections.List();
                        _dellist = _clvx._ascheckboxlist_getcheckedtextlist((int) (0));
                        break;

                    case 235:
                        this.state = 240;
                        // With nothing checked, the wait resumes and the dialog stays open.
                        if (_dellist.getSize()==0) {
                            this.state = 237;
                        }
                        break;

                    case 237:
                        this.state = 240;
                        this.state = 226;
                        break;

                    case 240:
                        this.state = 241;
                        break;

                    case 241:
                        this.state = 254;
                        // If every row is checked, the delete is refused and the wait resumes, so
                        // at least one project always remains. The count compared against is the
                        // number of rows in the list, not a fresh directory listing.
                        if (_dellist.getSize()==_clvx._itempnl_getcount()) {
                            this.state = 243;
                        } else {
                            this.state = 245;
                        }
                        break;

                    case 243:
                        this.state = 254;
                        parent._fn._msg(ba,"无法删除所有考试项目！");
                        this.state = 226;
                        break;

                    case 245:
                        this.state = 246;
                        break;

                    case 246:
                        this.state = 253;
                        // Declining the confirmation goes through states 253, 254 and 255 back to
                        // the wait. The dialog and its checked rows stay as they were.
                        if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("确定要删除选中的考试项目及其对应题卡吗？"),BA.ObjectToCharSequence("注意"),"确定","","取消",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 248;
                        }
                        break;

                    case 248:
                        this.state = 249;
                        break;

                    case 249:
                        this.state = 252;
                        this.loopStep3 = 1;
                        this.loopLimit3 = (int) (_dellist.getSize()-1);
                        _i = (int) (0);
                        this.state = 283;
                        break;

                    case 251:
                        this.state = 284;
                        parent._pub._answerprojectdelete(ba,parent._pub._carddir,BA.ObjectToString(_dellist.Get(_i)));
                        break;

                    case 252:
                        this.state = 253;
                        // After the loop, the list is refreshed with no name given and the loop
                        // exits to case 256.
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"删除完毕",(int) (800));
                        parent._refreshanswerprojectlist("");
                        this.state = 256;
                        break;

                    case 253:
                        this.state = 254;
                        break;

                    case 254:
                        this.state = 255;
                        break;

                    case 255:
                        this.state = 226;
                        break;

                    case 256:
                        this.state = 257;
                        // Reached only through "取消" or after a finished delete. Those are the only
                        // ways out of the loop, so the dialog is freed exactly once.
                        _dlgx._free();
                        break;

                    case 257:
                        this.state = -1;
                        break;

                    case 258:
                        this.state = 7;
                        _result = (Integer) result[0];
                        break;

                    case 259:
                        this.state = 14;
                        _rrrxxx = result[0];
                        _hasanswer = "";
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("是否同时分享答案?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"选择否，将只会生成默认答案X=0"),BA.ObjectToCharSequence("请选择"),"分享答案","取消","不分享答案",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 260;
                        return;

                    case 260:
                        this.state = 14;
                        _result = (Integer) result[0];
                        break;

                    case 261:
                        this.state = 26;
                        // The id string from the upload. The "稍候..." toast shown at case 25 is
                        // hidden once it arrives.
                        _resid = (String) result[0];
                        parent._pub.hideToast(ba);
                        break;

                    case 262:
                        this.state = 30;
                        _b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _txt = _b.getText();
                        // The dialog is freed right after the click, before _txt is compared in
                        // case 30.
                        _dlgx._free();
                        break;

                    case 263:
                        this.state = 37;
                        _rrrxxx = result[0];
                        _json = _sp._map2jsonstr(_sp._createpapersharemap("onlyAnswer"));
                        parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent),"稍候...",(int) (-1));
                        _rs = _sp._shareresjson_thengernetresid_jkmy(_json);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
                        this.state = 264;
                        return;

                    case 264:
                        this.state = 37;
                        _resid = (String) result[0];
                        parent._pub.hideToast(ba);
                        break;

                    case 265:
                        this.state = 41;
                        _b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _txt = _b.getText();
                        _dlgx._free();
                        break;

                    case 266:
                        this.state = 48;
                        _rrrxxx = result[0];
                        // The current project is exported only after the ad sub has completed.
                        parent._share_cur_project();
                        break;

                    case 267:
                        this.state = 54;
                        // This is the test of a for loop from 0 to loopLimit1 with step 1; only
                        // the positive-step half can be true here.
                        if (this.loopStep1 > 0 && _i <= this.loopLimit1 || this.loopStep1 < 0 && _i >= this.loopLimit1) {
                            this.state = 53;
                        }
                        break;

                    case 268:
                        this.state = 267;
                        _i = _i + 0 + this.loopStep1;
                        break;

                    case 269:
                        this.state = 55;
                        _completedwithouterror = (Boolean) result[0];
                        _nboffiles = (Integer) result[1];
                        break;

                    case 270:
                        this.state = 55;
                        break;

                    case 271:
                        this.state = 147;
                        _issuccess = (Boolean) result[0];
                        break;

                    case 272:
                        this.state = 154;
                        _rst = result[0];
                        // The file name is set only after the image browser closes, from the
                        // current project's card name plus ".txt".
                        _fname_jkmy = parent._pub._curprojinfo._papercardnamenoext+".txt";
                        break;

                    case 273:
                        this.state = 161;
                        _rst = result[0];
                        // Same pattern as case 272, but it uses the card image (.png) for
                        // printing.
                        _fname_jkmy = parent._pub._curprojinfo._papercardnamenoext+".png";
                        break;

                    case 274:
                        this.state = 171;
                        _rrrxxx = result[0];
                        _flist = new anywheresoftware.b4a.objects.collections.List();
                        _flist.Initialize();
                        // The upload list holds only _papercardimgfilename. The resulting id comes
                        // back in case 275 and is checked at case 171.
                        _flist.Add((Object)(parent._pub._curprojinfo._papercardimgfilename));
                        _sp = new tsharepapercard();
                        _sp._initialize(ba);
                        _jsonstr = "";
                        _mp = new anywheresoftware.b4a.objects.collections.Map();
                        _mp = _sp._createmap_offiles(parent._pub._carddir,_flist);
                        _mp.Put((Object)("desc"),(Object)("sharepng"));
                        _jsonstr = _sp._map2jsonstr(_mp);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721496251",_jsonstr,0);
                        _rs = new Common.ResumableSubWrapper();
                        _rs = _sp._shareresfilelist2pc_thengetnetresid_jkmy(parent._pub._carddir,_flist);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
                        this.state = 275;
                        return;

                    case 275:
                        this.state = 171;
                        _resid = (String) result[0];
                        break;

                    case 276:
                        this.state = 178;
                        _rst = result[0];
                        _fname_jkmy = parent._pub._curprojinfo._papercardnamenoext+".png";
                        break;

                    case 277:
                        this.state = 188;
                        if (this.loopStep2 > 0 && _i <= this.loopLimit2 || this.loopStep2 < 0 && _i >= this.loopLimit2) {
                            this.state = 187;
                        }
                        break;

                    case 278:
                        this.state = 277;
                        _i = _i + 0 + this.loopStep2;
                        break;

                    case 279:
                        this.state = 189;
                        _completedwithouterror = (Boolean) result[0];
                        _nboffiles = (Integer) result[1];
                        break;

                    case 280:
                        this.state = 189;
                        break;

                    case 281:
                        this.state = 196;
                        _result = (Integer) result[0];
                        break;

                    case 282:
                        this.state = 229;
                        _b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
                        _o = result[1];
                        break;

                    case 283:
                        this.state = 252;
                        if (this.loopStep3 > 0 && _i <= this.loopLimit3 || this.loopStep3 < 0 && _i >= this.loopLimit3) {
                            this.state = 251;
                        }
                        break;

                    case 284:
                        this.state = 283;
                        _i = _i + 0 + this.loopStep3;
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
