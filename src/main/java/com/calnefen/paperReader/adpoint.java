/*
 * Keeps an ad-free expiry time as a millisecond tick, saved as text in avoidAdTime.txt in the
 * internal folder, and answers whether ads should show. A setter only moves the stored tick later,
 * a clear call resets it to 0, and two readers compare it with the current time. One reader builds
 * a title line and the other returns the show-ads flag. Helper methods compute future ticks by
 * adding a dateutils period to now, or to 23:59:59 of today. Several methods change the global
 * DateTime format as a side effect.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class adpoint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled on the first initialization and
     * reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling initialize again only
        // reruns class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adpoint");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; both paths run the same empty body.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.calnefen.paperReader.adpoint.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Module references stay null here; none of this class's methods reads them except _dateutils.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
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
public String  _clearavoidad_expiretime() throws Exception{
// Writing 0 makes any later check treat the expiry as long past, so ads show again.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt",""+BA.NumberToString(0));
return "";
}
public String  _get_avoidadperiod() throws Exception{
long _avoidtime = 0L;
dateutils._period _pd = null;
String _strmsg = "";
// the ad-free expiry tick is stored as text in the internal folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")) {
// A file whose text is not numeric makes parseDouble throw NumberFormatException.
_avoidtime = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")));
 }else {
_avoidtime = (long)(0);
 };
// The comparison is strict, so a tick equal to now still counts as ad-free.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_avoidtime) { 
_strmsg = "无";
 }else {
// This changes the process-wide date format that later DateTime.Date calls use.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM月dd日 HH:mm");
_pd = _dateutils._periodbetween(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_avoidtime);
// Only the Days part of the period is shown, so 2 days 5 hours reads as 2 days.
_strmsg = "至"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_avoidtime)+"止"+"("+BA.NumberToString(_pd.Days)+"天后)";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("715532047","免广告时段:"+_strmsg,0);
// The none marker selects the fixed title; any other value is shown as the ad-free banner.
if ((_strmsg).equals("无")) { 
return "飞雪手机阅卷";
 }else {
return "★免广告:"+_strmsg;
 }
}
/**
 * For example, day=1 and diffminute=30 gives now plus 1 day 30 minutes, with all other fields
 * zero.
 */
public String  _gettick_of_afternow(int _day,int _diffminute) throws Exception{
String _dt = "";
_dt = _gettick_of_afternow2((int) (0),(int) (0),_day,(int) (0),_diffminute,(int) (0));
// The tick string is parsed and cast to long, which drops any fractional or exponent form before
// it is formatted again.
return BA.NumberToString((long)(Double.parseDouble(_dt)));
}
/**
 * The six values are copied into a dateutils period, and that period is added to the current tick.
 */
public String  _gettick_of_afternow2(int _year1,int _month1,int _day,int _hour,int _min,int _second1) throws Exception{
dateutils._period _p = null;
_p = new dateutils._period();
_p.Initialize();
_p.Years = _year1;
_p.Months = _month1;
_p.Days = _day;
_p.Hours = _hour;
_p.Minutes = _min;
_p.Seconds = _second1;
return BA.NumberToString(_dateutils._addperiod(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_p));
}
/**
 * Returns the tick for 23:59:59 of the day that lies _day days after today; day=0 gives the end of
 * today.
 */
public String  _gettick_of_day_23_59_59(int _day) throws Exception{
long _dt = 0L;
String _datestr = "";
dateutils._period _p = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datestr = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"23:59:59";
// date and time are joined without a separator, so the parse format must match
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-ddHH:mm:ss");
_dt = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestr);
_p = new dateutils._period();
_p.Initialize();
_p.Years = (int) (0);
_p.Months = (int) (0);
_p.Days = _day;
_p.Hours = (int) (0);
_p.Minutes = (int) (0);
_p.Seconds = (int) (0);
return BA.NumberToString(_dateutils._addperiod(getActivityBA(),_dt,_p));
}
/**
 * Entry point that builds the BA context before the other methods are called.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setavoidad_expiretime(String _avoidtime_value_secunds) throws Exception{
long _avoidtime = 0L;
dateutils._period _pd = null;
String _strmsg = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")) {
_avoidtime = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")));
 }else {
// With no file, the stored value counts as -100000, so any new value of that size or larger is
// written.
_avoidtime = (long)(-100000);
 };
// the stored expiry is only extended, never shortened
if (Double.parseDouble(_avoidtime_value_secunds)>=_avoidtime) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt",""+_avoidtime_value_secunds);
 }else {
// When the new value is earlier, the stored one is kept and used for the message below.
_avoidtime_value_secunds = BA.NumberToString(_avoidtime);
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM月dd日 HH:mm");
// The period runs from now to whichever expiry ends up in effect; it is negative when that time
// has already passed.
_pd = _dateutils._periodbetween(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(long)(Double.parseDouble(_avoidtime_value_secunds)));
_strmsg = "至"+anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(Double.parseDouble(_avoidtime_value_secunds)))+"止"+"("+BA.NumberToString(_pd.Days)+"天后)";
return "";
}
/**
 * Returns true when ads should show, either because the file is missing or because the stored
 * expiry is earlier than now.
 */
public boolean  _showadconfig() throws Exception{
long _avoidtime = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("715597569","showAdConfig file Exists:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")),0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")) {
_avoidtime = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoidAdTime.txt")));
 }else {
_avoidtime = (long)(0);
 };
// This resets the global date format, overriding any format set earlier by the other methods.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yy-MM-dd HH:mm:ss");
anywheresoftware.b4a.keywords.Common.LogImpl("715597575","免广告截止时间"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_avoidtime),0);
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_avoidtime) { 
anywheresoftware.b4a.keywords.Common.LogImpl("715597579","true",0);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("715597583","false",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Records the sender, then reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty global setup that innerInitialize runs on each initialization.
 */
public String  _class_globals() throws Exception{
return "";
}
}
