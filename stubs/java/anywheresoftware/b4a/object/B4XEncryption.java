// Stand-in for B4A's B4XEncryption library (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.object;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC with a key derived from the password by PBKDF2 (HMAC-SHA1, random 16-byte salt).
 * Output layout: salt (16) + IV (16) + cipher text.
 */
public class B4XEncryption {
	private static final int SALT = 16, IV = 16, ITERATIONS = 1024;

	public byte[] EncryptBytes(byte[] data, String password) throws GeneralSecurityException {
		SecureRandom rnd = new SecureRandom();
		byte[] salt = new byte[SALT], iv = new byte[IV];
		rnd.nextBytes(salt);
		rnd.nextBytes(iv);
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, key(password, salt), new IvParameterSpec(iv));
		byte[] enc = c.doFinal(data);
		byte[] out = new byte[SALT + IV + enc.length];
		System.arraycopy(salt, 0, out, 0, SALT);
		System.arraycopy(iv, 0, out, SALT, IV);
		System.arraycopy(enc, 0, out, SALT + IV, enc.length);
		return out;
	}

	public byte[] DecryptBytes(byte[] data, String password) throws GeneralSecurityException {
		if (data.length < SALT + IV)
			throw new GeneralSecurityException("Data too short");
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOfRange(data, 0, SALT)), new IvParameterSpec(data, SALT, IV));
		return c.doFinal(data, SALT + IV, data.length - SALT - IV);
	}

	private static SecretKeySpec key(String password, byte[] salt) throws GeneralSecurityException {
		SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		byte[] k = f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 128)).getEncoded();
		return new SecretKeySpec(k, "AES");
	}
}
