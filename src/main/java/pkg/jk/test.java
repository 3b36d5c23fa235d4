/*
 * Loads images and UTF-8 text from the app's assets, moves pixels between bitmaps and ARGB int
 * arrays, writes bitmaps out as PNG files, and derives a luma byte buffer from pixels. The loaders
 * chain together: an asset is decoded to a Bitmap, getPixels copies it row by row into an int
 * array, and rgb2Yuv420 turns that array into bytes. I/O failures are printed and swallowed, so
 * callers get null, an empty string or unfilled sizes rather than an exception.
 */
package pkg.jk;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@BA.ShortName("jkandroidbmp")
public class test {
    /**
     * Returns null when the asset cannot be opened or read; BitmapFactory also returns null for
     * data it cannot decode.
     */
    public static Bitmap loadBitmapOriginFromAssert(Context cxt,String assfn) {
        AssetManager am = cxt.getAssets();
        try {
            InputStream is = am.open(assfn);
            Bitmap o_bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return o_bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static int[] getOutWidthHeight_FromAssert(Context cxt,String assfn) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only reads the header and fills outWidth and
        // outHeight without allocating pixels; if the asset fails to open, the pair holds the
        // options' unfilled values.
        opt.inJustDecodeBounds = true;
        AssetManager am = cxt.getAssets();
        try {
            InputStream is = am.open(assfn);
            BitmapFactory.decodeStream(is, null, opt);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new int[] {opt.outWidth,opt.outHeight};
    }
    public static void writeBitmapToFile(String path, Bitmap bm, int qp) {
        try {
            File fi = new File(path);
            FileOutputStream fos = new FileOutputStream(fi);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // PNG is lossless, so compress ignores qp here; an existing file at path is
            // overwritten.
            bm.compress(Bitmap.CompressFormat.PNG, qp, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static byte[] rgb2Yuv420(int[] pixels, int width, int height) {
        // The buffer is sized for a 4:2:0 frame, luma plus half as much again, e.g. 4x2 gives 8 +
        // 4 = 12 bytes; only the first width*height bytes are written, so the rest stay zero.
        byte[] yuv = new byte[width * height * 3/2];

        //只写入Y分量，下标与像素下标一致
        int i = 0;
        for(int y=0; y<height; y++) {
            for (int x = 0; x < width; x++) {
                int rgbValue = pixels[y * width + x];
                // Masking with 0xFFFFFF drops the alpha byte, keeping red, green and blue.
                int s = rgbValue & 16777215;
                int b = s & 255;
                int g = s >> 8 & 255;
                int r = s >> 16 & 255;

                // Fixed-point luma scaled by 256: white gives (16830+32895+6375+128)>>8 = 219,
                // plus 16 = 235; black gives 0 + 16 = 16.
                int y1 = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u1 = ((-38 * b - 74 * g + 112 * r + 128) >> 8) + 128;
                int v1 = ((112 * b - 94 * g - 18 * r + 128) >> 8) + 128;

                y1 = y1 < 16 ? 16 : (y1 > 255 ? 255 : y1);

                // The cast keeps the low 8 bits, so values above 127 read back as negative Java
                // bytes.
                yuv[i] = (byte) y1;
                i++;
            }
        }

        return yuv;
    }
    public static String str(int s1){return String.valueOf(s1);};
    public static byte[] loadfromImageFile_converToYuv128(Context cxt,String assfn){
        // The asset must exist and decode, because the bitmap is used directly.
        Bitmap origin = loadBitmapOriginFromAssert(cxt,assfn);
        int h = origin.getHeight();
        int w = origin.getWidth();
        int[] pixels = new int[h * w];
        // Offset 0 with stride w packs rows back to back, so pixel (x, y) lands at y*w + x, the
        // layout rgb2Yuv420 reads.
        origin.getPixels(pixels, 0, w, 0, 0, w, h);
        return rgb2Yuv420(pixels,w,h);
    }
    public static int[] loadfromImageFile_converToPixels(Context cxt,String assfn){
        Bitmap origin = loadBitmapOriginFromAssert(cxt,assfn);
        int h = origin.getHeight();
        int w = origin.getWidth();
        int[] pixels = new int[h * w];
        origin.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
    public static byte[] loadYuv128_fromBitmap(Context cxt,Bitmap bmp_in){
        Bitmap origin = bmp_in;
        int h = origin.getHeight();
        int w = origin.getWidth();
        int[] pixels = new int[h * w];
        origin.getPixels(pixels, 0, w, 0, 0, w, h);
        return rgb2Yuv420(pixels,w,h);
    }

    /**
     * pixels must hold at least w*h row-major ARGB values.
     */
    public static Bitmap pixels2bmp(Context cxt,int[] pixels,int w,int h,String jkfn_d){
        Bitmap bmpout = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        bmpout.setPixels(pixels, 0, w, 0, 0, w, h);
        return bmpout;
    }
    public static void pixels2bmpfile(Context cxt,int[] pixels,int w,int h,String jkfn_d){
        Bitmap bmpout = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        bmpout.setPixels(pixels, 0, w, 0, 0, w, h);
        // The PNG lands at the root of the app-specific external files directory.
        writeBitmapToFile(cxt.getExternalFilesDir("").getAbsolutePath() + "/"+jkfn_d,bmpout,100);
    }

    /**
     * Returns the whole asset as text, or an empty string when it cannot be opened or read.
     */
    public static String loadTextFromAssertFile(Context cxt,String fn){
        String rt="";
        AssetManager am = cxt.getAssets();
        try {
            InputStream is = am.open(fn);
            try {
                rt = getStringFromInputStream(is);
            } finally {
                // Closing in finally releases the stream even when reading throws.
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rt;
    }
    private static String getStringFromInputStream(InputStream a_is)
            throws IOException   {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = a_is.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        // All bytes are gathered before one decode, so a multi-byte character split across two
        // 4096-byte reads stays intact.
        return new String(bos.toByteArray(),"UTF-8") ;
    }

}
