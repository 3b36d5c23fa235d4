/*
 * Shrinks photos: getSmallBitmap decodes an image file downsampled by its width, and the callers
 * either re-encode it as JPEG into a Base64 string or write it back over the source file. Helpers
 * also delete a file, ask the media scanner to index one, and give a folder under the shared
 * Pictures directory.
 */
package pkg.b4a.com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@BA.ShortName("jkPicCompress")
public class jkCompressImg 
{

	private static BA ba;

	public static void Initialize(BA ba) {
		jkCompressImg.ba = ba;
	}

	public   static String bitmapToString(String filePath) {  

		// Null means the file could not be decoded, and the caller gets null too.
		Bitmap bm = getSmallBitmap(filePath);  
		if (bm == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);  
		byte[] b = baos.toByteArray();  
		// Quality 40 is lower than the 60 used by compressImg; Base64.DEFAULT breaks the output
		// into lines.
		return Base64.encodeToString(b, Base64.DEFAULT);  
	} 

	/**
	 * Only the width is compared with the target: a 2000 px wide image with reqWidth 500 gives
	 * 2000/500 = 4, and 1200 px gives 2.4, rounded to 2. Widths at or under the target keep 1,
	 * meaning no downsampling.
	 */
	public static int calculateInSampleSize(  
			BitmapFactory.Options options, int reqWidth, int reqHeight) {  
		// 源图片的高度和宽度  
		final int height = options.outHeight;  
		final int width = options.outWidth;  
		int inSampleSize = 1;  
		if (width > reqWidth) {  
			// 计算出实际宽度和目标宽度的比率  
			inSampleSize = Math.round((float) width / (float) reqWidth);  
		}  
		return inSampleSize;  
	}  

	public   static Bitmap getSmallBitmap(String filePath) {  

		final BitmapFactory.Options options = new BitmapFactory.Options();  
		// The first pass fills only outWidth and outHeight without allocating pixels; the flag
		// must be set back to false before the second decode, or no bitmap would be returned.
		options.inJustDecodeBounds = true;  
		BitmapFactory.decodeFile(filePath, options); 
		options.inSampleSize = calculateInSampleSize(options, 500, 400);
		options.inJustDecodeBounds = false;  

		return BitmapFactory.decodeFile(filePath, options);  
	} 

	public static void compressImg(String filePath)
	{

		try
		{
			File f = new File(filePath);
			Bitmap bm = getSmallBitmap(filePath);  
			if (bm == null) {
				return;
			}
			// Opening the stream truncates the file, so the bitmap has to be fully decoded before
			// this line; any exception is silently ignored by the empty catch.
			FileOutputStream out = new FileOutputStream(new File(filePath));
			try {
				bm.compress(Bitmap.CompressFormat.JPEG, 60, out);
			} finally {
				out.close();
			}

		}catch(Exception e)
		{

		}

	}
	public  static  void deleteTempFile(String fileString)
	{
		File  f = new File(fileString);
		if(f.exists())
		{
			f.delete();
		}
	}

	public  static  void galleryAddPic(Context context, String fileString) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(fileString);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	public   static File getAlbumDir() {
		File storageDir = new File(  Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES)  , getAlbumName());

		// The directory is created on first use, together with any missing parents.
		if (! storageDir.exists()) {
			storageDir.mkdirs();
		}

		return storageDir;
	}
	public static String getAlbumName() {
		return "sheguantong";
	}
	
	public static void main(String []a) throws IOException 
	{
		getSmallBitmap("c:/a.png");
        
	}
}
