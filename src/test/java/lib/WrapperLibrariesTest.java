/*
 * Checks, on Robolectric's Android runtime, that four wrapper libraries give real results. A QR
 * code from b4aZXingLib is decoded back to its text by ZXing's own QRCodeReader. BitmapLibrary
 * rotates a bitmap and shifts its pixels as expected. RippleDrawableWrapper recolours the content
 * layer of its ripple, and GZipStringswrapper writes GZip bytes that the JDK's GZIPInputStream
 * inflates back to the string. Each test builds its own input, so the tests share no state and can
 * run in any order.
 */
package lib;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvavel.bitmaplibrary.BitmapLibrary;

import de.torviro.GZipStringswrapper;
import flm.b4a.rippledrawable.RippleDrawableWrapper;
import ice.zxing.b4aZXingLib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrapperLibrariesTest {
	@Test
	public void qrCodeOfCreate2DCodeDecodesToTheText() throws Exception {
		Bitmap qr = new b4aZXingLib().Create2DCode("paper-42");
		int w = qr.getWidth(), h = qr.getHeight();
		int[] px = new int[w * h];
		qr.getPixels(px, 0, w, 0, 0, w, h);
		// Any pixel with alpha 0 is made white, because the reader sees only luminance and ignores
		// alpha. Without this, a pixel such as 0x00000000 would read as black.
		for (int i = 0; i < px.length; i++)
			px[i] = Color.alpha(px[i]) == 0 ? Color.WHITE : px[i];
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
		assertEquals("paper-42", text);
	}

	@Test
	public void rotateBitmapSwapsSides() {
		Bitmap b = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		// Turning a 100x50 bitmap by 90 degrees must give 50x100, with width and height swapped.
		Bitmap r = new BitmapLibrary().rotateBitmap(b, 90);
		assertEquals(50, r.getWidth());
		assertEquals(100, r.getHeight());
	}

	@Test
	public void translateBitmapShiftsTheImage() {
		Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		b.setPixel(0, 0, Color.RED);
		Bitmap t = new BitmapLibrary().translateBitmap(b, 2, 1);
		// A red pixel at (0,0) shifted by (2,1) must land at (2,1).
		assertEquals(Color.RED, t.getPixel(2, 1));
		// The vacated origin must be fully transparent, so nothing wraps round from the far edge.
		assertEquals(0, t.getPixel(0, 0));
	}

	@Test
	public void rippleDrawableChangesItsContentColour() {
		RippleDrawableWrapper w = new RippleDrawableWrapper();
		w.Initialize(Color.WHITE, Color.RED);
		w.ChangeDefaultColor(Color.BLUE);
		// Layer 0 of the RippleDrawable is expected to be a ColorDrawable, and it must hold the
		// colour given to ChangeDefaultColor.
		assertEquals(Color.BLUE, ((ColorDrawable) ((RippleDrawable) w.getDrawable()).getDrawable(0)).getColor());
	}

	@Test
	public void gzipRoundTrip() throws Exception {
		byte[] z = new GZipStringswrapper().compress("答题卡 answer card");
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(z));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[256];
		// read returns -1 at the end of the stream, which ends the loop; with a 256-byte buffer it
		// does not return 0 before that.
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		assertEquals("答题卡 answer card", out.toString());
	}
}
