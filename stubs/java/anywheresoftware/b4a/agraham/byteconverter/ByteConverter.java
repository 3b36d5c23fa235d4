// Stand-in for agraham's ByteConverter B4A library (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/** Conversions between byte arrays, hex text, strings and big-endian ints. */
public class ByteConverter {
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/** Upper-case hex, two digits per byte. */
	public String HexFromBytes(byte[] bytes) {
		char[] c = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			c[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
			c[2 * i + 1] = HEX[bytes[i] & 0xF];
		}
		return new String(c);
	}

	/** Bytes of hex text (two digits per byte, either case). */
	public byte[] HexToBytes(String hex) {
		if (hex.length() % 2 != 0)
			throw new IllegalArgumentException("Hex text must have an even length: " + hex);
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				throw new NumberFormatException("Not hex: " + hex);
			b[i] = (byte) ((hi << 4) | lo);
		}
		return b;
	}

	/** Big-endian ints, four bytes each; trailing bytes that do not fill an int are ignored. */
	public int[] IntsFromBytes(byte[] bytes) {
		ByteBuffer bb = ByteBuffer.wrap(bytes);
		int[] r = new int[bytes.length / 4];
		for (int i = 0; i < r.length; i++)
			r[i] = bb.getInt();
		return r;
	}

	public String StringFromBytes(byte[] bytes, String encoding) throws UnsupportedEncodingException {
		return new String(bytes, encoding);
	}
}
