/*
 * Holds the answer-card state of the current paper in static fields and converts answer strings
 * between a readable form and a compact encrypted form. _answerencrypt compacts "key=value"
 * entries split on ";" and encrypts them with taes. _answerdecrypt reverses this, expanding the
 * compact forms and joining entries with "~". _caculateanswercount counts answers in multi-line
 * text, and the _oldgetfromansweredittext_ methods pull the card name, project name, question
 * count and answer body out of edit text. _process_globals, _initx and _initpartial reset the
 * shared fields to different extents, so the caller decides how much state survives.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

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
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

public class answersaverlist {
    /**
     * Single instance through which the static methods reach module references such as _fn and
     * _jstr.
     */
    private static answersaverlist mostCurrent = new answersaverlist();

    public Common __c = null;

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

    public static String _paperprojectname_jkmy = "";

    public static int _cardquestioncount_jkmy = 0;

    public static int _inputedanswercount_jkmy = 0;

    public static String _qrcode_jkmy = "";

    public static String _answertype_rowstr_jkmy = "";

    /**
     * Starts false here, but _process_globals sets it to true, and neither _initx nor _initpartial
     * touches it.
     */
    public static boolean _showanswerinputhint = false;

    /**
     * Per-question score record; Initialize zeroes every number, empties answerData and sets
     * IsInitialized so the record counts as ready.
     */
    public static class _tanswerinfo {

        public boolean IsInitialized;
        public char qtype_jkmy;
        public double standardScore;
        public double leakScore;
        public double overScore;

        public int answerCount;
        public double answerScoreSum;
        public String answerData;

        public void Initialize() {
            IsInitialized = true;
            qtype_jkmy = 0;
            standardScore = 0;
            leakScore = 0;
            overScore = 0;
            answerCount = 0;
            answerScoreSum = 0;
            answerData = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * A code module has no instance object, so any call to this fails at once.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        _paperprojectname_jkmy = "";
        _cardquestioncount_jkmy = 0;
        _inputedanswercount_jkmy = 0;
        _qrcode_jkmy = "";
        _answertype_rowstr_jkmy = "";
        _showanswerinputhint = true;
        return "";
    }

    /**
     * Decrypts _jkkey_qr with _jkkey_24, which is passed first to taes._decrypt, then rebuilds
     * each "~"-separated "key=value" entry. Any exception, or a result shorter than 10 characters,
     * gives the string "error". Either way the result goes to _fn._msg before it is returned.
     */
    public static String _answerdecrypt(BA parameterBa, String _jkkey_qr, String _jkkey_24)
            throws Exception {
        try {
            taes _jkmy_taes = new taes();
            _jkmy_taes._initialize(parameterBa.processBA != null ? parameterBa.processBA : parameterBa);
            // The parameter is reused, first to hold the plaintext and later the rebuilt output.
            _jkkey_qr = _jkmy_taes._decrypt(_jkkey_24, _jkkey_qr);
            // line breaks become "~" separators
            _jkkey_qr = _jkkey_qr.trim().replace(BA.ObjectToString(Common.Chr((int) (10))), "~").trim().replace(BA.ObjectToString(Common.Chr((int) (13))), "~").trim().replace("~~", "~");
            String[] mArr = Common.Regex.Split("~", _jkkey_qr);
            _jkkey_qr = "";
            {
                final int step = 1;
                final int lastIndex = (int) (mArr.length - 1);
                for (int i = 0; i <= lastIndex; i += step) {
                    String[] mkv = Common.Regex.Split("=", mArr[i]);
                    // compact S/J answers get a comma after every character
                    if ((mkv[0].contains("S") || mkv[0].contains("J")) && mkv[1].contains(",") == false) {
                        String singlevalue = "";
                        String anssp = "";
                        anssp = "";
                        {
                            final int charStep = 1;
                            final int lastCharIndex = (int) (mkv[1].length() - 1);
                            // Example: value "ABCD" becomes "A,B,C,D,", with a comma after the
                            // last character as well.
                            for (int isp = 0; isp <= lastCharIndex; isp += charStep) {
                                singlevalue = BA.ObjectToString(mkv[1].charAt(isp));
                                anssp = anssp + singlevalue + ",";
                            }
                        }
                        ;
                        mkv[1] = anssp;
                    }
                    ;
                    // "X" is the short form of ",0,0,"
                    if (mkv[0].contains("X")) {
                        mkv[0] = mkv[0].replace("X", ",0,0,");
                    }
                    ;
                    // Every rebuilt entry ends in "~", so a non-error result always ends with "~".
                    _jkkey_qr = _jkkey_qr + mkv[0] + "=" + mkv[1] + "~";
                }
            }
            ;
            // Catches outputs too short to hold a real answer set, such as "1=A~" (4 characters).
            if (_jkkey_qr.length() < 10) {
                _jkkey_qr = "error";
            }
        } catch (Exception e) {
            (parameterBa.processBA != null ? parameterBa.processBA : parameterBa).setLastException(e);
            _jkkey_qr = "error";
        }
        mostCurrent._fn._msg(parameterBa, "answerDecrypt" + _jkkey_qr);
        return _jkkey_qr;
    }

    /**
     * Example: entry "1-4S=A,B,C,D" becomes "1-4S=ABCD~" and key "5,0,0,J" becomes "5XJ". The
     * joined string is trimmed and encrypted with _jkkey. There is no try block here, so failures
     * propagate to the caller instead of returning "error".
     */
    public static String _answerencrypt(BA parameterBa, String _jkasw, String _jkkey) throws Exception {
        String[] mArr = Common.Regex.Split(";", _jkasw);
        _jkasw = "";
        {
            final int step = 1;
            final int lastIndex = (int) (mArr.length - 1);
            for (int i = 0; i <= lastIndex; i += step) {
                String[] mkv = Common.Regex.Split("=", mArr[i]);
                // Values under S or J keys lose all their commas. _answerdecrypt puts a comma back
                // after each character only when the value then has no comma at all.
                if (mkv[0].contains("S") || mkv[0].contains("J")) {
                    mkv[1] = mkv[1].replace(",", "");
                }
                ;
                if (mkv[0].contains(",0,0,")) {
                    mkv[0] = mkv[0].replace(",0,0,", "X");
                }
                ;
                _jkasw = _jkasw + mkv[0] + "=" + mkv[1] + "~";
            }
        }
        ;
        // A fresh taes is built per call and initialized with processBA when present, else with
        // the given BA, the same as in _answerdecrypt.
        taes _jkmy_taes = new taes();
        _jkmy_taes._initialize(parameterBa.processBA != null ? parameterBa.processBA : parameterBa);
        return _jkmy_taes._encrypt(_jkkey, _jkasw.trim());
    }

    /**
     * Example: the text "[header]\n1-3=A;B;C\n4-5=C;D" counts 3 + 2 = 5. The header line is
     * skipped because it does not start with a digit.
     */
    public static int _caculateanswercount(BA parameterBa, String _mdata) throws Exception {
        int _icount = 0;
        _mdata = _mdata.trim();
        // A trailing CR left by Windows line endings is removed by the per-line trim below.
        String[] mArr = Common.Regex.Split("\\n", _mdata);
        _icount = (int) (0);
        {
            final int step = 1;
            final int lastIndex = (int) (mArr.length - 1);
            for (int i = 0; i <= lastIndex; i += step) {
                mArr[i] = mArr[i].trim();
                // answer rows start with a digit and contain "-"
                if (mArr[i].length() > 2 && Common.IsNumber(mArr[i].substring((int) (0), (int) (1))) && mArr[i].contains("-")) {
                    // Counts the ";" pieces of the whole line, so the prefix before the first
                    // answer is part of the first piece, not an extra count.
                    _icount = (int) (_icount + Common.Regex.Split(";", mArr[i]).length);
                }
                ;
            }
        }
        ;
        return _icount;
    }

    /**
     * Only stores the value; nothing else is reset.
     */
    public static String _setprojectname(BA parameterBa, String _jkmd5plus) throws Exception {
        _paperprojectname_jkmy = _jkmd5plus;
        return "";
    }

    /**
     * Partial reset: the project name and card question count survive, so a new answer pass can
     * reuse the same card.
     */
    public static String _initpartial(BA parameterBa) throws Exception {
        _inputedanswercount_jkmy = (int) (0);
        _answertype_rowstr_jkmy = "";
        return "";
    }

    /**
     * Full reset of the card fields except _qrcode_jkmy and _showanswerinputhint, which keep their
     * values.
     */
    public static String _initx(BA parameterBa) throws Exception {
        _paperprojectname_jkmy = "";
        _cardquestioncount_jkmy = (int) (0);
        _inputedanswercount_jkmy = (int) (0);
        _answertype_rowstr_jkmy = "";
        return "";
    }

    /**
     * Finds the card name first, then returns the trimmed text that _jstr._getafter_jkmy finds
     * after that name in the unmodified input.
     */
    public static String _oldgetfromansweredittext_answer(BA parameterBa, String _jkcursourceedittexttxt) throws Exception {
        String _cardnamestr = "";
        _cardnamestr = _oldgetfromansweredittext_cardnamenotxt(parameterBa, _jkcursourceedittexttxt);
        String _jkresultstr = mostCurrent._jstr._getafter_jkmy(parameterBa, _jkcursourceedittexttxt, _cardnamestr).trim();
        return _jkresultstr;
    }

    public static String _oldgetfromansweredittext_cardnamenotxt(BA parameterBa, String _jkcursourceedittexttxt) throws Exception {
        // Turning CR into LF lets the label line end the same way under any line-ending style. The
        // LF appended below gives a label on the final line an end marker too.
        _jkcursourceedittexttxt = _jkcursourceedittexttxt.replace(BA.ObjectToString(Common.Chr((int) (13))), BA.ObjectToString(Common.Chr((int) (10))));
        return mostCurrent._jstr._getbetween_jkmy(parameterBa, _jkcursourceedittexttxt + BA.ObjectToString(Common.Chr((int) (10))), "[答题卡类型]:", BA.ObjectToString(Common.Chr((int) (10)))).trim();
    }

    public static String _oldgetfromansweredittext_questioncount(BA parameterBa, String _jkcursourceedittexttxt) throws Exception {
        _jkcursourceedittexttxt = _jkcursourceedittexttxt.replace(BA.ObjectToString(Common.Chr((int) (13))), BA.ObjectToString(Common.Chr((int) (10))));
        // The appended "_" gives the search an end marker even when the text contains no "_" after
        // the ",".
        return mostCurrent._jstr._getbetween_jkmy(parameterBa, _jkcursourceedittexttxt + "_", ",", "_").trim();
    }

    public static String _oldgetfromansweredittext_projectnamenotxt(BA parameterBa, String _jkcursourceedittexttxt) throws Exception {
        _jkcursourceedittexttxt = _jkcursourceedittexttxt.replace(BA.ObjectToString(Common.Chr((int) (13))), BA.ObjectToString(Common.Chr((int) (10))));
        // Same label as the card name, but ended by "," instead of a line feed. The appended ","
        // guarantees that end marker exists.
        return mostCurrent._jstr._getbetween_jkmy(parameterBa, _jkcursourceedittexttxt + ",", "[答题卡类型]:", ",").trim();
    }
}
