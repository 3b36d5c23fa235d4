package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * AES text encryption with a password. The key is the SHA-256 of the password's UTF-8 bytes
 * (AES-256, CBC, PKCS5 padding) and every encryption draws a fresh 16-byte IV. The result is one
 * line of Base64 text holding the IV followed by the cipher text, so it can be stored in files and
 * QR codes; the same text encrypts differently each time but always decrypts with its password.
 */
public class taes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.taes");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.calnefen.paperReader.taes.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
private static javax.crypto.spec.SecretKeySpec _keyof(String _password) throws Exception{
byte[] _k = java.security.MessageDigest.getInstance("SHA-256").digest(_password.getBytes("UTF8"));
return new javax.crypto.spec.SecretKeySpec(_k,"AES");
}
/**
 * Base64 (no line breaks) of IV + cipher text of the UTF-8 text.
 */
public String  _encrypt(String _password,String _text) throws Exception{
byte[] _iv = new byte[16];
new java.security.SecureRandom().nextBytes(_iv);
javax.crypto.Cipher _c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
_c.init(javax.crypto.Cipher.ENCRYPT_MODE,_keyof(_password),new javax.crypto.spec.IvParameterSpec(_iv));
byte[] _enc = _c.doFinal(_text.getBytes("UTF8"));
byte[] _all = new byte[_iv.length+_enc.length];
System.arraycopy(_iv,0,_all,0,_iv.length);
System.arraycopy(_enc,0,_all,_iv.length,_enc.length);
return android.util.Base64.encodeToString(_all,android.util.Base64.NO_WRAP);
}
/**
 * The inverse of _encrypt. Text that is not such Base64, or a wrong password (the padding does not
 * check), gives "" and records the exception as the last exception.
 */
public String  _decrypt(String _password,String _data) throws Exception{
try {
byte[] _all = android.util.Base64.decode(_data.trim(),android.util.Base64.DEFAULT);
if (_all.length<32 || _all.length%16!=0) {
return "";
}
javax.crypto.Cipher _c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
_c.init(javax.crypto.Cipher.DECRYPT_MODE,_keyof(_password),new javax.crypto.spec.IvParameterSpec(_all,0,16));
return new String(_c.doFinal(_all,16,_all.length-16),"UTF8");
} 
catch (Exception e) {
ba.setLastException(e);
return "";
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
