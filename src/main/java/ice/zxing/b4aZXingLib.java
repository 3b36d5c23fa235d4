/*
 * Scans barcodes by starting a capture activity and raising the decoded result as an event, and
 * draws text into a 300x300 QR code bitmap. BeginScan stores the BA and the event name in static
 * fields that its result listener reads later, so a new scan replaces the values of the one
 * before. Public static fields hold camera and logging settings, and only EnableJavaLog is read
 * here.
 */
package ice.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.UnsupportedEncodingException;

@BA.Author("Jane Example - jane@mail.example")
@BA.Version(1.8f)
@BA.ShortName("ZXingGlass")

public class b4aZXingLib {

	public static boolean EnableJavaLog = false;
	public static boolean useFrontCam = false;
	public static int PreviewWidth;
	public static int PreviewHeight;
	public static int FPSMin;
	public static int FPSMax;
	public static int CameraAngle = 0;
	
	public static BA myba;
	public static String en;
	private IOnActivityResult resultListener;

	public String Version(){
		if(EnableJavaLog) Log.d("B4A", "JAVA [Version]");
		return "1.8";
	}
	
	public String About(){
		if(EnableJavaLog) Log.d("B4A", "JAVA [About]");
		return "ZXing Glass Library - By Jane Example - (Based on ZXing Library)";
	}
	
	public void BeginScan(BA ba, String ev_name){

		myba = ba;
		// The name is lowercased and "_result" is added to it, so "Scanner" raises
		// "scanner_result" with the format and content.
		en = ev_name.toLowerCase();
		Intent intent = new Intent(BA.applicationContext, CaptureActivity.class);

		resultListener = new IOnActivityResult(){
			@Override
			public void ResultArrived(int ResultCode, Intent data) {
				// Any code other than RESULT_OK, such as a cancel, is only logged and raises no
				// event.
				if (ResultCode == Activity.RESULT_OK) {
					String format = data.getStringExtra("atype");
					String ZXingContent = data.getStringExtra("value");
					myba.raiseEvent2(null, false, en + "_result", true, format, ZXingContent);
				}
				else {
					Log.i("B4A","Got other result code:" + ResultCode);
				}
			}

		};

		ba.startActivityForResult(resultListener ,intent);
		return;

	}
	
    public Bitmap Create2DCode(String str) throws WriterException, UnsupportedEncodingException { 
        //生成二维矩阵,编码时指定大小
        BitMatrix matrix = new MultiFormatWriter().encode(new String(str.getBytes("GBK"), "ISO-8859-1"), 
                BarcodeFormat.QR_CODE, 300, 300); 
        int width = matrix.getWidth(); 
        int height = matrix.getHeight(); 
        //二维矩阵转为一维像素数组,也就是一直横着排了 
        int[] pixels = new int[width * height]; 
        for (int y = 0; y < height; y++) { 
            for (int x = 0; x < width; x++) { 
                if(matrix.get(x, y)){ 
                    // Pixels are stored row by row: with width 300, module (2,1) goes to index
                    // 302.
                    pixels[y * width + x] = Color.BLACK; 
                } 
            } 
        } 
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 
        // A stride equal to the width matches the row-by-row layout of the pixel array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height); 
        return bitmap; 
    }

}
