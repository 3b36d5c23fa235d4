// Stand-in for agraham's Encryption B4A library Base64 (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.agraham.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Standard Base64 ("+", "/", "=" padding, no line breaks); decoding ignores line breaks. */
public class Base64 {
	public String EncodeBtoS(byte[] data, int offset, int length) {
		return new String(EncodeBtoB(data, offset, length), StandardCharsets.US_ASCII);
	}

	public byte[] EncodeBtoB(byte[] data, int offset, int length) {
		return java.util.Base64.getEncoder().encode(Arrays.copyOfRange(data, offset, offset + length));
	}

	public byte[] DecodeStoB(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	public byte[] DecodeBtoB(byte[] data, int offset, int length) {
		return java.util.Base64.getMimeDecoder().decode(Arrays.copyOfRange(data, offset, offset + length));
	}
}
