package com.calnefen.paperReader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;

import pkg.jkCamera.jkCamera;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _tsavedata {
		public boolean IsInitialized;

		public long tick;
		public String isSequenceMode_or_TestNoMode;
		public String curPaperRecordDirName;
		public String curPaperRecordPath;

		public String stdAnswerRow, noRow, testNo, className;
		public String subscoreInfo;
		public String noAnswerRow;
		public String stuname;
		public String totalScore;

		public int questionCount;
		public String userAnswerRowTail;

		/**
		 * Every string field starts as "" rather than null, so it can be compared or concatenated
		 * without a null check.
		 */
		public void Initialize() {
			IsInitialized = true;
			tick = 0;
			isSequenceMode_or_TestNoMode = "";
			curPaperRecordDirName = "";
			curPaperRecordPath = "";

			stdAnswerRow = "";
			noRow = "";
			testNo = "";
			className = "";
			subscoreInfo = "";
			noAnswerRow = "";

			stuname = "";
			totalScore = "";
			questionCount = 0;
			userAnswerRowTail = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public Common __c = null;

	public Timer _tmr_jkmy = null;
	public boolean _disappeared_jkmy = false;
	public SpinnerWrapper _spn_jkmy = null;
	public jkCamera _camera1_jkmy = null;

	public String _phoneorient_jkmy = "";

	public int _debugid_jkmy = 0;
	public boolean _debugmode_jkmy = false;
	public String _analysestatus_jkmy = "";
	public pub _pub = null;

	/**
	 * Runs one analysis pass on a YUV frame and returns the analyse status. On an exception the
	 * status kept from the previous call is returned, because the field is only overwritten when
	 * doAnalyseYuv completes.
	 */
	public String _xwcg_ffxi(Object _data, byte[] yuvbuffer, int dWidth, int dHeight, double dZoom) throws Exception {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper beforebmp = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper after_bmp = null;

		String dbgstr = "";

		beforebmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
				.ConvertToWrapper(
						new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));
		after_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
				.ConvertToWrapper(
						new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));

		Common.LogImpl("73735553", "Thread Begin", 0);
		Common.LogImpl("73735554", "~~debug~~~~~~~~" + _analysestatus_jkmy + BA.NumberToString(_debugid_jkmy), 0);
		try {

			// map the selected shooting position to an orientation key
			if (_spn_jkmy.getSelectedItem().trim().equals("手持竖拍")) {
				_phoneorient_jkmy = "手持I";
			}
			if (_spn_jkmy.getSelectedItem().trim().equals("手持横拍")) {
				_phoneorient_jkmy = "手持一";
			}
			if (_spn_jkmy.getSelectedItem().trim().equals("左侧支架")) {
				_phoneorient_jkmy = "左支架一";
			}
			if (_spn_jkmy.getSelectedItem().trim().equals("前方支架")) {
				_phoneorient_jkmy = "前支架一";
			}

			Common.LogImpl("73735562", "xwcg_ffxi 2.0", 0);
			// Each orientation key picks a rotation in degrees and a second mode argument for
			// SetYuvByVideoX. For example, "手持I" uses 90 and 2. The left-stand and front-stand
			// keys both use 180 and 3.
			if (_phoneorient_jkmy.equals("手持一")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (0), 0,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("手持I")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (90), 2,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("左支架一")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (180), 3,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("前支架I")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (270), 1,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("前支架一")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (180), 3,
						false);
			} // end if

			Common.LogImpl("73735568", "Thread Begin 1", 0);
			// This snapshot must be taken before erzi(), so the first debug image shows the frame
			// as loaded.
			if (_debugmode_jkmy == true) {
				Common.LogImpl("73735574", "********* Debug Mode", 0);
				beforebmp = myfunctions._pixels2bmp(ba, mypubfunctions._rd.GetOutBmpPixs(true), mypubfunctions._rd.GetOutPutWidth(),
						mypubfunctions._rd.GetOutPutHeight());
			} // end if

			Common.LogImpl("73735577", "Thread Begin 1 2", 0);
			mypubfunctions._rd.erzi();
			if (_debugmode_jkmy == true) {
				// Taken after erzi() and before doAnalyseYuv, so this image shows the output of
				// erzi() alone.
				after_bmp = myfunctions._pixels2bmp(ba, mypubfunctions._rd.GetOutBmpPixs(false), mypubfunctions._rd.GetOutPutWidth(),
						mypubfunctions._rd.GetOutPutHeight());
			} // end if

			Common.LogImpl("73735582", "***xwcg_ffxi 2.1", 0);
			_analysestatus_jkmy = mypubfunctions._rd.doAnalyseYuv(
					(Activity) (sys._getjavaactivity(ba)),
					(Context) (sys._getjavacontext(ba).getObject()),
					3);
			Common.LogImpl("73735584", _analysestatus_jkmy, 0);
			Common.LogImpl("73735585", "***xwcg_ffxi 2.2", 0);

			if (_debugmode_jkmy == true) {
				// file names use the analyse status without spaces
				dbgstr = _analysestatus_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(32)),
						"");
				pub._bmpsave2file_jkmy(ba, beforebmp, pub._safeexternaldir(ba),
						"/" + dbgstr + "_" + BA.NumberToString(_debugid_jkmy) + "_beforeanalyse_debug.jpg");
				pub._bmpsave2file_jkmy(ba, after_bmp, pub._safeexternaldir(ba),
						"/" + dbgstr + "_" + BA.NumberToString(_debugid_jkmy) + "_erzi_debug.jpg");

				// after_bmp is reused here. The erzi image has already been saved above, so this
				// reassignment captures the output buffer after analysis without losing it.
				after_bmp = myfunctions._pixels2bmp(ba, mypubfunctions._rd.GetOutBmpPixs(false),
						mypubfunctions._rd.GetOutPutWidth(), mypubfunctions._rd.GetOutPutHeight());
				pub._bmpsave2file_jkmy(ba, after_bmp, pub._safeexternaldir(ba),
						dbgstr + "_" + BA.NumberToString(_debugid_jkmy) + "_afteranalyse_debug.jpg");

				// The id part of the debug file names cycles from 0 through 10. When it passes 10
				// it wraps to 0 and the toast is shown. _debugmode_jkmy is not changed here.
				_debugid_jkmy++;
				if (_debugid_jkmy > 10) {
					_debugid_jkmy = 0;
					anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("exit debugmode,please check debug pic"),
							false);
				} // end if

				// The bitmap wrappers are reset to null after saving, so a later call never holds
				// the bitmaps of an earlier frame.
				beforebmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(
								new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));
				after_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(
								new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));
			} // end if

		} catch (Exception e9) {
			// Errors are recorded on ba and logged only. The caller still gets a status string and
			// cannot tell that this pass failed.
			ba.setLastException(e9);
			Common.LogImpl("73735610", "xerror", 0);
		}

		Common.LogImpl("73735612", "Thread Over", 0);
		return _analysestatus_jkmy;

	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched by name. Any other sub name returns SubNotFound.
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _alertform_wait() throws Exception {
		return "";
	}

	public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {
	}

	public String _b4xpage_resize(int width, int height) throws Exception {
		return "";
	}

	public void _camera1_focusdone(boolean success) throws Exception {
	}

	public void _complete(Object result) throws Exception {
	}

	public void _dlg_click(ButtonWrapper button, Object tag) throws Exception {
	}

	public String _mask_click() throws Exception {
		return "";
	}

	public void _msgbox_result(int result) throws Exception {
	}

	public String _savedatalog(_tsavedata savedata) throws Exception {
		return "";
	}

	public String _test(Object target, int x, int y, int width, int height) throws Exception {
		return "";
	}


	/**
	 * Resumable state machine driven by resume(). Each state that returns without a wait ends the
	 * sub for good.
	 */
	public static class ResumableSub_tmr_tick extends BA.ResumableSub {
          public ResumableSub_tmr_tick(com.calnefen.paperReader.sjfxform parent) {
              this.parent = parent;
          }
          com.calnefen.paperReader.sjfxform parent;
          boolean _b = false;

          // refocus: switch to auto focus, run one focus pass, then go back to continuous focus
          @Override
          public void resume(final BA __ba, Object[] result) throws Exception {
                  while (true) {
                          switch (state) {
                              case -1:
                                  return;

                              case 0:
                                  state = 1;
                                  break;
                              case 1:
                                  state = 6;
                                  // The sub stops at once if the page has disappeared.
                                  if (parent._disappeared_jkmy) {
                                      state = 3;
                                  }
                                  break;
                              case 3:
                                  state = 6;
                                  return;
                              case 6:
                                  state = 7;
                                  break;
                              case 7:
                                  state = 12;
                                  // If the timer has been disabled, the sub stops before the focus
                                  // mode is touched.
                                  if (!parent._tmr_jkmy.getEnabled()) {
                                      state = 9;
                                  }
                                  break;
                              case 9:
                                  state = 12;
                                  return;

                              case 12:
                                  state = 13;
                                  // The mode switches to auto before the page check below. If the
                                  // page disappears at that check, the sub stops and the mode
                                  // stays "auto".
                                  parent._setfocusmode("auto");
                                  pub._dfdlcgkb_xwvi(__ba, pub._b4xactivity(__ba), "对焦中...", 500);
                                  anywheresoftware.b4a.keywords.Common.LogImpl("73342342", "focus", 0);
                                  break;
                              case 13:
                                  state = 18;
                                  if (parent._disappeared_jkmy) {
                                      state = 15;
                                  }
                                  break;
                              case 15:
                                  state = 18;
                                  return;
                              case 18:
                                  state = 19;
                                  // Any focus pass still pending is cancelled, so the AutoFocus
                                  // below starts a fresh one.
                                  parent._camera1_jkmy.CancelAutoFocus();
                                  break;
                              case 19:
                                  state = 24;
                                  if (!parent._tmr_jkmy.getEnabled()) {
                                      state = 21;
                                  }
                                  break;
                              case 21:
                                  state = 24;
                                  return;

                              case 24:
                                  state = 25;
                                  break;
                              case 25:
                                  state = 30;
                                  if (parent._disappeared_jkmy) {
                                      state = 27;
                                  }
                                  break;
                              case 27:
                                  state = 30;
                                  return;

                              case 30:
                                  // state is set to -1 first and then to 31 after WaitFor is
                                  // registered. This way resume continues at 31 when
                                  // camera1_focusdone fires.
                                  state = -1;
                                  parent._camera1_jkmy.AutoFocus();
                                  anywheresoftware.b4a.keywords.Common.WaitFor("camera1_focusdone", __ba, this, null);
                                  state = 31;
                                  return;
                              case 31:
                                  state = -1;
                                  // result[0] holds the success flag passed with
                                  // camera1_focusdone. The continuous mode is restored whether or
                                  // not focusing succeeded.
                                  _b = (Boolean) result[0];
                                  parent._setfocusmode("continuous-picture");
                                  break;

                          }
                  }
              }
          }
public static class ResumableSub_Thread1_Ended extends BA.ResumableSub {
    public ResumableSub_Thread1_Ended(com.calnefen.paperReader.sjfxform parent,boolean _endedok,
		String _error) {
        this.parent = parent;
		this._endedok = _endedok;
		this._error = _error;
		}
    com.calnefen.paperReader.sjfxform parent;
    String _testno_jkmy = "";
    String _stuname = "";
    String _classname = "";
    String _filename = "";
    String _class_stuname_filename = "";
    String[]  _arr = null;
    anywheresoftware.b4a.objects.PanelWrapper _maskx = null;
    int _toolheight = 0;
    int _bottomtoolheight = 0;
    anywheresoftware.b4a.objects.ImageViewWrapper _pic = null;
    String _txt = "";
    long _tick1 = 0L;
    boolean _onlybeep = false;
    int _result = 0;
    String _ss = "";
    boolean _endedok;
    String _error;

    @Override
    public void resume(final BA __ba, Object[] result) throws Exception {
            // This resume ends the sub on its first call, and none of the fields above are read.
            state = -1;
        }
    }
}
