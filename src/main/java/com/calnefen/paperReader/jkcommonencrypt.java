/*
 * Static helpers for MD5 hex digests, Base64 with a swapped character set, and a repeating-key
 * XOR, combined into a pair of routines that encrypt and decrypt text for exchange. Encryption
 * picks a random two-letter head, hashes the shared key plus that head with MD5, XORs the UTF-8
 * text with the lowercase hex digest, and Base64-encodes the result behind the head. Decryption
 * reads the head back, rebuilds the same digest and reverses the steps. No state is kept between
 * calls, and the XOR rewrites the array it is given.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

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

public class jkcommonencrypt {
private static jkcommonencrypt mostCurrent = new jkcommonencrypt();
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
public answersaverlist _answersaverlist = null;
public fn _fn = null;
public funcs_answerlist _funcs_answerlist = null;
public gview _gview = null;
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
 * The communicate routines lowercase this hex result, so their XOR key bytes do not depend on
 * which letter case ByteConverter emits.
 */
public static String _md5_jkmy(BA _ba,String _onestr) throws Exception{
StringUtils _stringutils = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _digester = null;
_stringutils = new StringUtils();
_digester = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
return new ByteConverter().HexFromBytes(_digester.GetMessageDigest(_onestr.getBytes("UTF8"),"MD5"));
}
/**
 * Standard Base64 bytes, without the character swap that _base64encode_bytes applies to its string
 * output.
 */
public static byte[] _base64_encodebytes(BA _ba,byte[] _binarybytes) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64coder = null;
_base64coder = new anywheresoftware.b4a.agraham.encryption.Base64();
return _base64coder.EncodeBtoB(_binarybytes,(int) (0),_binarybytes.length);
}
public static String _base64encode_bytes(BA _ba,byte[] _strbytes) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64coder = null;
_base64coder = new anywheresoftware.b4a.agraham.encryption.Base64();
// '+', '=' and '/' are swapped for '_', '^' and '~'
return _base64coder.EncodeBtoS(_strbytes,(int) (0),_strbytes.length).replace("+","_").replace("=","^").replace("/","~");
}
/**
 * Unlike _base64decode_bytes, no swap is undone and a decoding error is thrown to the caller.
 */
public static byte[] _base64_decodebytes(BA _ba,byte[] _binarybytes) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64coder = null;
_base64coder = new anywheresoftware.b4a.agraham.encryption.Base64();
return _base64coder.DecodeBtoB(_binarybytes,(int) (0),_binarybytes.length);
}
/**
 * Callers must check for null, which stands for input that does not decode. Because of the swap,
 * any literal '_', '^' or '~' in the input is read as '+', '=' or '/'.
 */
public static byte[] _base64decode_bytes(BA _ba,String _b64_string) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64coder = null;
byte[] _bs = null;
_base64coder = new anywheresoftware.b4a.agraham.encryption.Base64();
_b64_string = _b64_string.replace("_","+").replace("^","=").replace("~","/");
try {
_bs = _base64coder.DecodeStoB(_b64_string);
}
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return null;
}
return _bs;
}
/**
 * Each byte is XORed with the key byte at i modulo the key length, so a 32-byte MD5 hex key
 * repeats every 32 bytes, and byte 40 uses key[8]. The array is changed in place and the same
 * array is returned. A byte equal to its key byte stays as it is, and on the next pass it XORs to
 * zero and is kept again, so running the method twice with one key gives back the input. Empty
 * input skips the loop, and an empty key with non-empty input throws on the modulo.
 */
public static byte[] _doxorforbytes_jkmy(BA _ba,byte[] _str_bytes,byte[] _key_bytes) throws Exception{
int _lens = 0;
int _lenf = 0;
int _i = 0;
byte _x1 = 0;
byte _x2 = 0;
// The loop bound is the last index and the loop includes it.
_lens = (int) (_str_bytes.length-1);
_lenf = (int) (_key_bytes.length);
{
final int step = 1;
final int limit = _lens;
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_x1 = _str_bytes[_i];
_x2 = _key_bytes[(int) (_i%_lenf)];
_x1 = (byte) (anywheresoftware.b4a.keywords.Common.Bit.Xor(_x1,_x2));
// zero bytes, and bytes that would turn into zero, are left unchanged
if (_x1==0 || _str_bytes[_i]==0) {
_x1 = _str_bytes[_i];}
_str_bytes[_i] = _x1;
}
}
return _str_bytes;
}
public static byte[] _utf8_to_bytes(BA _ba,String _zfc) throws Exception{
return _zfc.getBytes("UTF8");
}
public static String _bytes_to_utf8(BA _ba,byte[] _bs) throws Exception{
return anywheresoftware.b4a.keywords.Common.BytesToString(_bs,(int) (0),_bs.length,"UTF8");
}
/**
 * Rnd excludes its upper bound, so the head is one of A–Y followed by one of a–y. For example, key
 * "abc" with head "Kq" XORs the text with the 32 lowercase hex characters of MD5("abcKq"), and the
 * result is "Kq" followed by the swapped Base64.
 */
public static String _comunicateencrypt_jkmy(BA _ba,String _str,String _key2) throws Exception{
String _head = "";
String _md5key = "";
byte[] _bs = null;
// two random letters, sent in front of the payload and mixed into the key
_head = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd((int) (65),(int) (90))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd((int) (97),(int) (122))));
anywheresoftware.b4a.keywords.Common.LogImpl("730670851",_head,0);
_md5key = _md5_jkmy(_ba,_key2+_head).toLowerCase();
_bs = _utf8_to_bytes(_ba,_str);
_bs = _doxorforbytes_jkmy(_ba,_bs,_utf8_to_bytes(_ba,_md5key));
return _head+_base64encode_bytes(_ba,_bs);
}
public static String _comunicatedecrypt_jkmy(BA _ba,String _encodedstr,String _key2) throws Exception{
String _head = "";
String _md5key = "";
byte[] _bs = null;
String _result = "";
// The input must hold at least two characters, or substring throws before any check runs.
_head = _encodedstr.substring((int) (0),(int) (2));
anywheresoftware.b4a.keywords.Common.LogImpl("730736386",_head,0);
_md5key = _md5_jkmy(_ba,_key2+_head).toLowerCase();
_encodedstr = _encodedstr.substring((int) (2));
anywheresoftware.b4a.keywords.Common.LogImpl("730736389",_encodedstr,0);
try {
_bs = _base64decode_bytes(_ba,_encodedstr);
}
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("730736393","不合法的base64字符串",0);
return "";
}
// _base64decode_bytes returns null for invalid input
if (_bs == null) {
return "";
}
// The same XOR with the same rebuilt key restores the plaintext bytes, and a wrong key yields
// garbled text rather than an error.
_bs = _doxorforbytes_jkmy(_ba,_bs,_utf8_to_bytes(_ba,_md5key));
_result = _bytes_to_utf8(_ba,_bs);
return _result;
}
/**
 * Gives the same swapped alphabet as _base64encode_bytes, so either decoder in this class can read
 * the result.
 */
public static String _mybase64encode_jkmy(BA _ba,String _str) throws Exception{
byte[] _bs = null;
anywheresoftware.b4a.agraham.encryption.Base64 _base64coder = null;
_bs = _str.getBytes("UTF8");
_base64coder = new anywheresoftware.b4a.agraham.encryption.Base64();
return _base64coder.EncodeBtoS(_bs,(int) (0),_bs.length).replace("+","_").replace("=","^").replace("/","~");
}
/**
 * On bad input it returns "" after recording the exception, where _base64decode_bytes returns
 * null.
 */
public static String _mybase64decode_jkmy(BA _ba,String _b64_string) throws Exception{
byte[] _bs = null;
anywheresoftware.b4a.agraham.encryption.Base64 _base64coder = null;
_b64_string = _b64_string.replace("_","+").replace("^","=").replace("~","/");
_base64coder = new anywheresoftware.b4a.agraham.encryption.Base64();
try {
_bs = _base64coder.DecodeStoB(_b64_string);
}
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
}
return anywheresoftware.b4a.keywords.Common.BytesToString(_bs,(int) (0),_bs.length,"UTF8");
}
public static String  _process_globals() throws Exception{
return "";
}
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
