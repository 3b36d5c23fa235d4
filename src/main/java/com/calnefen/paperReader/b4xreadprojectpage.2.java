package com.calnefen.paperReader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
import b4a.uisource.uistyle;

public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public B4XViewWrapper _root_jkmy = null;
	public ButtonWrapper _readbtn_jkmy = null;
	public ButtonWrapper _mainmenubtn_jkmy = null;
	public Timer _tt = null;
	public ImageViewWrapper _img_jkmy = null;
	public PanelWrapper _maskform_jkmy = null;
	public SpinnerWrapper _paperlistspnr = null;
	public xcustomlistview_dragswipe _answerlistview1 = null;

	/**
	 * Rebuilds the whole page from scratch on every call, so it can be run repeatedly. Named views
	 * are found later by the names given in the row specs, so renaming one means updating each
	 * matching _pageview lookup.
	 */
	public String _displaymodalwithmask(int width, int height) throws Exception {
		pub._tempdirclear_jkmy(ba);							//清空输出缓存
		_root_jkmy.RemoveAllViews();										//首先清除当前所有显示内容
		
		mix._clearlayoutinfo(ba);											//可以使多次执行不出现布局累加的错误情况
		
		mix._pageobjectmp.Clear();
		PanelWrapper ctn = mix._createcontainer(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root_jkmy.getObject()),_maskform_jkmy,width,height,0);			//首先创建一个表单
		
		
						//表单内容布局
		
		mix._addrow(ba,"50==-1:pnl@titlebar,,,;");										
		
		//使用mix增强布局管理
		mix._addrow(ba,"3==-1:lbl,,;");						
		//第一行按钮
		mix._addrow(ba,"45==30:lbl@,,\u2605;-1:spnr@paperlist,paperlistevt,,;100:btn@newexam,menubtnx,新建考试;");   //选择考试试卷
		mix._addrow(ba,"-1==-1:pnl@cornerpanel1,,,;");							//增加一个空行
		
		mix._addrow(ba,"3==-1:lbl,,;");						
		//下面选择考试答案
		mix._addrow(ba,"-1==-1:pnl@cornerpanel2,,,;");
		
		//占位
		mix._addrow(ba,"3==-1:lbl,,;");	
		mix._addrow(ba,"100==-1:pnl@container2,,;");										//增加一个空行
		
		
		
		// Rows added so far are laid out into ctn. Names like "container2", "titlebar" and the
		// corner panels can only be looked up after this, so each later layout step depends on
		// this order.
		mix._applylayoutto(ba,ctn);

		PanelWrapper ctn2 = mix._pageview(ba,"container2")._aspnl();					

		mix._addrow(ba,"50==-1:btn@bx,btn,分享备份;-1:btn@sm,btn,扫码导入;-1:btn@bv,btn,名单管理;-1:btn@by,btn,阅卷分析;");
		mix._addrow(ba,"0.3==-1:pnl@spliter1,,;");

		// The ad-removal button is created only when this flag is exactly "true". The check at the
		// bottom must use the same condition, because looking up "removeadbtn" when it was never
		// laid out has no view to convert.
		if (pub._netcfg_jkmy.avoidAd_enabled_jkmy.equals("true")) {
			mix._addrow(ba,"50==-1:btn@removeadbtn,btn,免广告;-1:btn@readbtn,btn,开始阅卷;-1:btn@homework,btn,清点作业;");		//三个按钮
		}else {
			mix._addrow(ba,"50==-1:btn@readbtn,btn,开始阅卷;-1:btn@homework,btn,清点作业;");		//两个按钮
		}
		
		mix._addrow(ba,"1==-1:pnl@spliter2,,;");
		mix._applylayoutto(ba,ctn2);
		
		
		ctn.setColor(Colors.LightGray);
		PanelWrapper pspl1 = mix._pageview(ba,"spliter1")._aspnl();
		pspl1.setColor(Colors.ARGB(200, 254,254,254));
		
		PanelWrapper pspl2 = mix._pageview(ba,"spliter2")._aspnl();
		pspl2.setColor(Colors.ARGB(120, 254,254,254));
		
		
		mix._addrow(ba,"-1==3:pnl@,,;50:btn@xx,closeBtn,,bgimage=ic_action_back.png;3:pnl@,,;-1:lbl@titlecaption,,考试项目列表,textsize=16,gravity={fill};50:btn@menuBtn,menuBtn,,bgimage=ic_action_menu.png;");
		mix._applylayoutto(ba,mix._pageview(ba,"titlebar")._aspnl());
		
		mix._addrow(ba,"45==-1:lbl@lblcard,,    答题卡  ;100:btn@printbtn,menubtnx,打印题卡;");
		mix._addrow(ba,"-1==-1:pnl@paperimgpnl,,;");										//增加一个空行
		mix._applylayoutto(ba,mix._pageview(ba,"cornerpanel1")._aspnl());
		
		//下面新布局
		mix._addrow(ba,"45==-1:lbl@lblanswer,,    标准答案;100:btn@answerbtn,menubtnx,设置答案;");
		mix._addrow(ba,"-1==-1:pnl@answercontainer,,;");										//增加一个空行
		mix._applylayoutto(ba,mix._pageview(ba,"cornerpanel2")._aspnl());
		
		//调整按钮大小
		ButtonWrapper bw = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"newexam")._asobj());			//先处理图标很大的按钮
		// Moves the top down 8 dip and shrinks the height by the same 8 dip, so the bottom edge
		// stays where the row put it and only the top gains a gap.
		bw.setTop(bw.getTop() + Common.DipToCurrent(8));
		bw.setHeight(bw.getHeight() - Common.DipToCurrent(8));
		bw.setTextSize(12);
		
		ButtonWrapper bw3 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"printbtn")._asobj());
		bw3.setTop(bw3.getTop() + Common.DipToCurrent(8));
		bw3.setHeight(bw3.getHeight() - Common.DipToCurrent(8));
		bw3.setTextSize(12);
		
		
		ButtonWrapper bw4 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"answerbtn")._asobj());
		bw4.setTop(bw4.getTop() + Common.DipToCurrent(8));
		bw4.setHeight(bw4.getHeight() - Common.DipToCurrent(8));
		bw4.setTextSize(12);
		
		
		
		List ls = new List();
		ls.Initialize();
		ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"newexam","printbtn","answerbtn"}));
		int step52 = 1;
		int limit52 = ls.getSize() - 1;
		for (int i = 0 ; i <= limit52 ; i = i + step52 ) {
			ButtonWrapper bw5 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,BA.ObjectToString(ls.Get(i)))._asobj());
			
			pub._mix_leftbuttonlistset(ba,"newexam,printbtn,answerbtn",Common.DipToCurrent(15),-(Common.DipToCurrent(0)),0,5);
			
			
		}
		
		ls.Clear();
		ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"bx","by","bv","sm"}));
		int step59 = 1;
		int limit59 = ls.getSize() - 1;
		for (int i = 0 ; i <= limit59 ; i = i + step59 ) {
			ButtonWrapper bw6 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,BA.ObjectToString(ls.Get(i)))._asobj());
			uistyle._setbtn_iconandtext_bycs(ba,bw6,bw6.getText(),true,Common.File.getDirAssets(),"newexam.png",Common.DipToCurrent(12),-(Common.DipToCurrent(0)),12,"top");
			uistyle._setbtn_rippledrawable(ba,bw6,Colors.White,Colors.LightGray);
			
			
		}
		
		ButtonWrapper rbw = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"readbtn")._asobj());
		uistyle._setbtn_iconandtext_bycs(ba,rbw,rbw.getText(),true,Common.File.getDirAssets(),"newexam.png",Common.DipToCurrent(12),Common.DipToCurrent(0),12,"top");
		uistyle._setbtn_rippledrawable(ba,rbw,Colors.White,Colors.LightGray);
		
		ls.Clear();
		ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"homework"}));
		int step70 = 1;
		int limit70 = ls.getSize() - 1;
		for (int i = 0 ; i <= limit70 ; i = i + step70 ) {
			ButtonWrapper bw7 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,BA.ObjectToString(ls.Get(i)))._asobj());
			uistyle._setbtn_iconandtext_bycs(ba,bw7,bw7.getText(),true,Common.File.getDirAssets(),"newexam.png",Common.DipToCurrent(12),Common.DipToCurrent(0),12,"top");
			uistyle._setbtn_rippledrawable(ba,bw7,Colors.White,Colors.LightGray);
			
			
		}
		
		// Must match the earlier condition that decided whether "removeadbtn" exists.
		if (pub._netcfg_jkmy.avoidAd_enabled_jkmy.equals("true")) {
			ButtonWrapper bnw = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"removeadbtn")._asobj());
			uistyle._setbtn_iconandtextcolored_bycs(ba,Colors.Magenta,bnw,bnw.getText(),true,Common.File.getDirAssets(),"",Common.DipToCurrent(20),0,12,"top");
			uistyle._setbtn_rippledrawable(ba,bnw,Colors.White,Colors.LightGray);
		}
		
		
		
		
		//设置背景色渐变样式
		GradientDrawable tbdw = new GradientDrawable();
		tbdw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[] {Colors.ARGB(255,0,190,255),Colors.ARGB(255, 172,199,242)});
		mix._pageview(ba,"titlebar")._aspnl().setBackground(tbdw.getObject());
		GradientDrawable tbdw2 = new GradientDrawable();
		tbdw2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[] {Colors.ARGB(255,0,190,255),Colors.ARGB(255,172,199,242)});
		tbdw2.setCornerRadius(Common.DipToCurrent(8));
		mix._pageview(ba,"cornerpanel1")._aspnl().setBackground(tbdw2.getObject());
		// The same drawable object is set as the background of both corner panels.
		mix._pageview(ba,"cornerpanel2")._aspnl().setBackground(tbdw2.getObject());
		
		uistyle._setbackground_drawable_corner(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) ctn.getObject()),uistyle._createdrawableofcolor(ba,Colors.White).getObject(),Common.DipToCurrent(8),0);
		uistyle._setbackground_drawable_corner(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mix._pageview(ba,"titlebar")._aspnl().getObject()),uistyle._createdrawableofgradient1(ba).getObject(),Common.DipToCurrent(8),0);
		
		mix._pageview(ba,"lblanswer")._aslbl().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mix._pageview(ba,"lblcard")._aslbl().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		_paperlistspnr = mix._pageview(ba,"paperlist")._asspnr();
		_paperlistspnr.setTextSize(13);
		_maskform_jkmy.setColor(Colors.DarkGray);
		//答题卡-----------------------------------------------
		_mainmenubtn_jkmy = mix._pageview(ba,"menuBtn")._asbtn();
		_readbtn_jkmy = mix._pageview(ba,"readbtn")._asbtn();
		_answerlistview1._initialize(ba,this,mix._pageview(ba,"answercontainer")._aspnl(),"clv1",Common.DipToCurrent(1));		//注册列表view，一般用于答案管理和设置
		// The event name "ImageView1" is what routes taps to _imageview1_click.
		_img_jkmy.Initialize(ba,"ImageView1");		//答题卡区
		//答题卡
		PanelWrapper scl = mix._pageview(ba,"paperimgpnl")._aspnl();
		// The image takes the panel's size at this moment. This is only valid because the corner
		// panel was laid out above.
		scl.AddView((View)(_img_jkmy.getObject()),0,0,mix._pageview(ba,"paperimgpnl")._aspnl().getWidth(),mix._pageview(ba,"paperimgpnl")._aspnl().getHeight());
		//显示答题卡
		mix._pageview(ba,"paperimgpnl")._aspnl().setColor(Colors.ARGB(255,240,230,140));
		
		_refreshanswerprojectlist("");
		// Fires "tt" events every 500 ms, but it starts disabled, so nothing runs until something
		// enables it.
		_tt.Initialize(ba,"tt",500L); //定时器初始化
		_tt.setEnabled(false);
		
		return "";
	}
	public String _dlgexport_click() throws Exception{
		Common.LogImpl("721364737","",0);
		return "";
	}
	/**
	 * Builds one entry per exam folder in the history directory, labelled with its count of .ini
	 * files. Folders with no .ini files are deleted here rather than listed.
	 */
	public List _getpaperanalyselist() throws Exception{
		List paplist = Common.File.ListFiles(pub._historydir);			//得到文件夹列表
		lists_maps_sorttool _so = new lists_maps_sorttool();
		_so._initialize(ba);
		int step7 = 1;
		int limit7 = paplist.getSize() - 1;
		for (int i = 0 ; i <= limit7 ; i = i + step7 ) {
			// Any ".answer" anywhere in the name is removed, not only a trailing one.
			String pj = ("" + BA.ObjectToString(paplist.Get(i))).replace(".answer", "");			//得到考试试卷(试卷名称即为文件夹名称）
			List plt = pub._getfilelist_jkmy(ba,pub._historydir+"/"+pj,".ini");			//其目录下的ini文件，文件数量即为该考试学生卷数量
			if (plt.getSize()<=0) {
				Common.File.Delete(pub._historydir,pj);
			}
			else {
				// For example, folder "math" with 3 .ini files gives "math(3)".
				String t = pj +  "(" +BA.NumberToString(plt.getSize()) + ")";
				lists_maps_sorttool._tsortobject ts = new lists_maps_sorttool._tsortobject();
				ts.data = t;
				try {
				// A missing handle_time.txt falls back to "0". Any exception also sorts the entry
				// as 0 instead of failing the whole list.
				ts.sortValue = pub._readfiletxt(ba,pub._historydir+"/"+pj,"handle_time.txt","0");
				} catch (Exception e) {
			ba.setLastException(e);ts.sortValue = 0;
				}
				
				_so._add(ts);
			}
			
		}
		// Entries are ordered by the handle_time value read above, and the boolean picks the
		// direction. Only the labels are returned, not the sort values.
		_so._dosortbysortvalue(false);
		return _so._outputlist_onlydata();
	}
	
	public void _imageview1_click() throws Exception{
		// Starts the resumable click handler and returns at once. Its work continues after this
		// method exits.
		new ResumableSub_ImageView1_Click(this).resume(ba, null);
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	public String _menubtn_click() throws Exception {
		// Clears the page stack down to indexPage before switching that page to its mine view.
		b4xpages._showpageandremovepreviouspages(ba, "indexPage");
		b4xpages._mainpage(ba)._indexpage._gotominepage();
		return "";
	}
}
