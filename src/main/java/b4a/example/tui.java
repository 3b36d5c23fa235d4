/*
 * Holds a prefix string: _initialize sets up the class's BA context, stores the prefix and passes
 * it to uf._reg, and _free later passes the same prefix to uf._unreg, so _free relies on a prior
 * _initialize.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tui extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, and the method table is loaded for the first
        // instance and then shared through the static htSubs.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.tui");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way _prex is reset to "".
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.example.tui.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String  _prex = "";
public b4a.example.strcls _strcls = null;
public b4a.example.uf _uf = null;
public b4a.example.gstr _gstr = null;
public String  _class_globals() throws Exception{
_prex = "";
return "";
}
public String  _free() throws Exception{
uf._unreg(getActivityBA(),_prex);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _px) throws Exception{
innerInitialize(_ba);
// the prefix is used for keys registered in uf
_prex = _px;
uf._reg(getActivityBA(),_prex);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, then the call reports that no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
