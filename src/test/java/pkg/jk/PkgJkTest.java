/*
 * Checks two helpers of this package under Robolectric. utf8.isUtf8 is tried on UTF-8 and GBK
 * text, a bare byte-order mark, empty input and one ASCII byte. test.loadYuv128_fromBitmap is
 * checked for the luma bytes it gives red, blue and white pixels.
 */
package pkg.jk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PkgJkTest {
	@Test
	public void isUtf8TellsUtf8FromGbk() throws Exception {
		assertTrue(utf8.isUtf8("abc中文".getBytes("UTF-8")));
		assertFalse(utf8.isUtf8("abc中文".getBytes(Charset.forName("GBK"))));
		assertTrue(utf8.isUtf8(new byte[] {(byte) 0xef, (byte) 0xbb, (byte) 0xbf}));
	}

	@Test
	public void isUtf8OnShortInput() {
		// Empty input is expected to count as not UTF-8.
		assertFalse(utf8.isUtf8(new byte[0]));
		assertTrue(utf8.isUtf8("a".getBytes()));
	}

	@Test
	public void yuvLumaOfKnownColours() {
		Bitmap b = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
		b.setPixel(0, 0, Color.RED);
		b.setPixel(1, 0, Color.BLUE);
		b.setPixel(2, 0, Color.WHITE);
		byte[] yuv = test.loadYuv128_fromBitmap(RuntimeEnvironment.getApplication(), b);
		// The expected values fit the integer BT.601 formula Y = ((66R + 129G + 25B + 128) >> 8) +
		// 16. Red: 66*255+128 = 16958, >>8 = 66, +16 = 82. Blue gives 25+16 = 41, and white gives
		// 219+16 = 235.
		assertEquals(82, yuv[0] & 0xff);
		assertEquals(41, yuv[1] & 0xff);
		assertEquals(235, yuv[2] & 0xff);
	}
}
