package com.calnefen.paperReader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example.uf;
import b4a.uisource.u3;
import b4a.uisource.uistyle;

import com.valvavel.bitmaplibrary.BitmapLibrary;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root_jkmy = null;
    public Timer _tmr_jkmy = null;
    public Threading.SemaphoreWrapper _trdlock_jkmy = null;
    public Threading _thread1_jkmy = null;
    public Map _historymap_jkmy = null;
    public MediaPlayerWrapper _m = null;
    public PanelWrapper _adpnl_jkmy = null;
    public PanelWrapper _containerinner_jkmy = null;
    public PanelWrapper _containerouter_jkmy = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _voicebtn_jkmy = null;
    public SpinnerWrapper _spn_jkmy = null;
    public ImageViewWrapper _img_jkmy = null;
    public BitmapLibrary _bmpext_jkmy = null;
    public LabelWrapper _hintlbl_jkmy = null;
    public List _nolst_jkmy = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _pausebtn_jkmy = null;
    public ButtonWrapper _thickbtn_jkmy = null;
    public PanelWrapper _stepreadermask = null;
    public ButtonWrapper _btnskill = null;
    public ButtonWrapper _delaybtn = null;
    public int _stepdelaysecond = 0;
    public adbannerpanel _adbanner = null;

    // Restores the state of every tagged child view of the panel from the map, keyed by the view's tag.
    public String _setsubviewsstatefrommap(PanelWrapper panel, Map stateMap) throws Exception {
        // The walk is recursive, so views nested inside sub-panels are restored as well.
        BA.IterableList views = panel.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) views.Get(i));
            String tag = BA.ObjectToString(view.getTag());
            // Only views with a non-empty tag take part, because the tag is the map key. A tagged
            // view whose key is missing from the map keeps its current state.
            if (!tag.equals("")) {
                if (view.getObjectOrNull() instanceof CheckBox) {
                    CompoundButtonWrapper.CheckBoxWrapper checkBox = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
                            (CheckBox) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        checkBox.setChecked(BA.ObjectToBoolean(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof ToggleButton) {
                    CompoundButtonWrapper.ToggleButtonWrapper toggleButton = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),
                            (ToggleButton) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        toggleButton.setChecked(BA.ObjectToBoolean(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof RadioButton) {
                    CompoundButtonWrapper.RadioButtonWrapper radioButton = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                            (RadioButton) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        radioButton.setChecked(BA.ObjectToBoolean(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof EditText) {
                    EditTextWrapper editText = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                            (EditText) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        editText.setText(BA.ObjectToCharSequence(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof EditText) {
                    AutoCompleteEditTextWrapper autoCompleteEditText = (AutoCompleteEditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new AutoCompleteEditTextWrapper(),
                            (EditText) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        autoCompleteEditText.setText(BA.ObjectToCharSequence(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                    SpinnerWrapper spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                            (SpinnerWrapper.B4ASpinner) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        // The stored value is read as a number and truncated to int. For example,
                        // 2.0 selects index 2, so the order of the spinner's items must match the
                        // one used when the state was saved.
                        spinner.setSelectedIndex((int) BA.ObjectToNumber(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof SeekBar) {
                    SeekBarWrapper seekBar = (SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(),
                            (SeekBar) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        // The same truncation applies here. For example, 37.9 sets the seek bar to
                        // 37.
                        seekBar.setValue((int) BA.ObjectToNumber(stateMap.Get(tag)));
                    }
                }
            }
        }
        return "";
    }

    public String _spinner_itemclick(int position, Object value) throws Exception {
        // Every spinner selection recomputes the centre image. The position and value passed in
        // are not used.
        _setcenterimg();
        return "";
    }

    // Handles the step reader overlay: "release" removes it, "showing" reports whether it is shown,
    // "create" builds it on top of the camera container.
    public boolean _stepreaderbtn(String action) throws Exception {
        // The mask is initialised on first use, so "showing" and "release" also work before any
        // "create".
        if (!_stepreadermask.IsInitialized()) {
            _stepreadermask.Initialize(this.ba, "stepReaderMask");
        }
        if (action.equals("release")) {
            try {
                _stepreadermask.RemoveAllViews();
                _stepreadermask.RemoveView();
            } catch (Exception e) {
                this.ba.setLastException(e);
            }
            return true;
        }
        if (action.equals("showing")) {
            // The overlay counts as shown whenever it holds child views. "release" empties it,
            // which makes this false again.
            return _stepreadermask.getNumberOfViews() > 0;
        }
        if (action.equals("create")) {
            // A second "create" while the overlay already has children leaves it as it is, so its
            // buttons are never built twice.
            if (_stepreadermask.getNumberOfViews() > 0) {
                return true;
            }
            // This detaches the empty mask from any earlier parent so that it can be added to the
            // container again below.
            _stepreadermask.RemoveAllViews();
            _stepreadermask.RemoveView();
            // The very large elevation keeps the mask drawn above the container's other children,
            // which are added with default elevation.
            _stepreadermask.setElevation(Common.DipToCurrent(3000));
            _stepreadermask.setColor(Colors.Transparent);
            int barHeight = Common.DipToCurrent(50);
            _containerouter_jkmy.AddView(_stepreadermask.getObject(), 0, 0, _containerouter_jkmy.getWidth(),
                    _containerouter_jkmy.getHeight());
            PanelWrapper bottomBar = new PanelWrapper();
            bottomBar.Initialize(this.ba, "");
            bottomBar.setColor(Colors.Transparent);
            // The bar takes the last 50dip of the container's height. For example, a 600-pixel
            // container at density 1 puts the bar at y = 550.
            _stepreadermask.AddView(bottomBar.getObject(), 0, _containerouter_jkmy.getHeight() - barHeight,
                    _containerouter_jkmy.getWidth(), barHeight);
            ButtonWrapper saveBtn = new ButtonWrapper();
            // All buttons here share the event prefix "btn", so their clicks are raised through
            // the same event name.
            saveBtn.Initialize(this.ba, "btn");
            ButtonWrapper albumBtn = new ButtonWrapper();
            albumBtn.Initialize(this.ba, "btn");
            albumBtn.setText(BA.ObjectToCharSequence("\u76f8\u518c"));
            // This places the button in the top-right corner, 60dip wide and 5dip below the top
            // edge. It uses the container's size at this moment.
            _stepreadermask.AddView(albumBtn.getObject(), _containerouter_jkmy.getWidth() - Common.DipToCurrent(60),
                    Common.DipToCurrent(5), Common.DipToCurrent(60), Common.DipToCurrent(50));
            uistyle._setbtn_iconandtext_bycs(this.ba, albumBtn, albumBtn.getText(), false, File.getDirAssets(), "alphum.png",
                    Common.DipToCurrent(25), 0, 11, "top");
            albumBtn.setColor(Colors.Transparent);
            ButtonWrapper undoBtn = new ButtonWrapper();
            undoBtn.Initialize(this.ba, "btn");
            PanelWrapper leftPanel = new PanelWrapper();
            leftPanel.Initialize(this.ba, "");
            PanelWrapper rightPanel = new PanelWrapper();
            rightPanel.Initialize(this.ba, "");
            _delaybtn.Initialize(this.ba, "btn");
            // The text shows the delay as it is at creation time. For example, 3 gives a text
            // ending in "3s", and a later change to _stepdelaysecond does not update it here.
            _delaybtn.setText(BA.ObjectToCharSequence("\u5ef6\u65f6:" + BA.NumberToString(_stepdelaysecond) + "s"));
            u3._row_add_ncolviewsx(this.ba, bottomBar, 0, 0, -1,
                    new Object[]{leftPanel.getObject(), -1, saveBtn.getObject(), Common.DipToCurrent(90),
                    rightPanel.getObject(), -1});
            u3._row_add_ncolviewsx(this.ba, leftPanel, 0, 0, -1,
                    new Object[]{_delaybtn.getObject(), Common.DipToCurrent(80)});
            // This position depends on rightPanel already having a width and height, so the line
            // must stay after the row above that places rightPanel.
            rightPanel.AddView(undoBtn.getObject(), rightPanel.getWidth() - Common.DipToCurrent(60), 0,
                    Common.DipToCurrent(60), rightPanel.getHeight());
            saveBtn.setText(BA.ObjectToCharSequence("\u4fdd\u5b58\u8bb0\u5f55"));
            undoBtn.setText(BA.ObjectToCharSequence("\u64a4\u9500"));
            _containerouter_jkmy.Invalidate();
            return true;
        }
        return false;
    }

    public void _thread1_ended(boolean endedOk, String error) throws Exception {
        // Each call starts a new resumable instance. The call returns as soon as that instance
        // first waits.
        new ResumableSub_Thread1_Ended(this, endedOk, error).resume(ba, null);
    }

    public void _tmr_tick() throws Exception {
        new ResumableSub_tmr_tick(this).resume(ba, null);
    }

    public String _uicreate() throws Exception {
        Common.LogImpl("71114115", "****************** sjfxForm ******************", 0);
        uf._reg(ba, "fxfgggggghh1111113");
        // The timer is set to a 5000 ms interval and created disabled, so it does not tick until
        // it is enabled again.
        _tmr_jkmy.Initialize(ba, "tmr", 5000L);
        _tmr_jkmy.setEnabled(false);
        _historymap_jkmy.Initialize();
        _bmpext_jkmy.Initialize(ba, "");
        _nolst_jkmy.Initialize();
        _nolst_jkmy.Clear();
        // Layout description, one row per line
        String layoutSpec = "top:" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "[" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "a:*==a:*,pnl@camera,camera,;" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "b:30==a:*,lbl@hint,,;" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "g:60==a:*,pnl@notepnl,," + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec
                + "f:45==a:*,tooglebutton@pause,pausetoogle,\u8fde\u7eed\u8bc6\u522b;b:*,btn@,btn,\u8bbe\u7f6e;c:*,btn@btnskill,btn,\u8bbe\u7f6e\u540d\u5355;"
                + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec
                + "c:45==a:*,spinner@spn,,;b:*,tooglebutton@voicebtn,,\u58f0\u97f3;c:*,btn@btnthick,,\u624b\u52a8\u5bf9\u7126;"
                + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec
                + "d:45==a:*,btn,,\u2605\u4f7f\u7528\u95ee\u9898;b:*,btn,,\u67e5\u770b\u626b\u63cf\u7ed3\u679c;c:*,btn,,\u9000\u51fa\u9605\u5377;"
                + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "]";
        uf._a2setlayoutwithwithjsonstring(ba,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root_jkmy.getObject()),
                layoutSpec);
        // These lookups must come after the layout call, because the named views exist only once
        // the layout has been applied.
        _adpnl_jkmy = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) uf._pageget(ba, "notepnl"));
        _adbanner._initialize(ba, _adpnl_jkmy, "adbanner_101");
        _thickbtn_jkmy = uf._pagebtn(ba, "btnthick");
        _pausebtn_jkmy = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),
                (ToggleButton) uf._pageget(ba, "pause"));
        _hintlbl_jkmy = uf._pagelbl(ba, "hint");
        _voicebtn_jkmy = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),
                (ToggleButton) uf._pageget(ba, "voicebtn"));
        _containerouter_jkmy = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) uf._pageget(ba, "camera"));
        // The name "Thread1" ties this thread to the _thread1_ended handler.
        _thread1_jkmy.Initialise(ba, "Thread1");
        _trdlock_jkmy.Initialize(true);
        _m.Initialize2(ba, "media");
        _btnskill = uf._pagebtn(ba, "btnskill");
        _spn_jkmy = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                (SpinnerWrapper.B4ASpinner) uf._pageget(ba, "spn"));
        _voicebtn_jkmy.setChecked(true);
        _voicebtn_jkmy.setTextOff(BA.ObjectToCharSequence("\u8bed\u97f3\u5173"));
        _voicebtn_jkmy.setTextOn(BA.ObjectToCharSequence("\u8bed\u97f3\u5f00"));
        // The position of each entry is the index that the spinner saves and restores, so
        // reordering these entries changes what stored indexes mean.
        _spn_jkmy.AddAll(Common.ArrayToList(new String[]{"\u624b\u6301\u7ad6\u62cd", "\u624b\u6301\u6a2a\u62cd",
                "\u5de6\u4fa7\u652f\u67b6", "\u524d\u65b9\u652f\u67b6"}));
        _spn_jkmy.setSelectedIndex(0);
        _containerouter_jkmy.setColor(Colors.Black);
        _containerinner_jkmy.Initialize(ba, "");
        _containerinner_jkmy.setColor(Colors.Black);
        // The inner panel is added before the image view, so the image draws on top. Both take the
        // container's size as it is at this point.
        _containerouter_jkmy.AddView(_containerinner_jkmy.getObject(), 0, 0, _containerouter_jkmy.getWidth(),
                _containerouter_jkmy.getHeight());
        _img_jkmy.Initialize(ba, "img");
        _img_jkmy.setGravity(Gravity.CENTER);
        // The centre image is set before the view is added to the container, and it is set again
        // on every spinner selection.
        _setcenterimg();
        _containerouter_jkmy.AddView(_img_jkmy.getObject(), 0, 0, _containerouter_jkmy.getWidth(),
                _containerouter_jkmy.getHeight());
        return "";
    }
}
