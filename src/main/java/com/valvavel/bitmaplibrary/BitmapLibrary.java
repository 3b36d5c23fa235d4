package com.valvavel.bitmaplibrary;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

/**
 * Wraps android.graphics.Bitmap calls. The format and config names used below are public fields
 * that Initialize fills in.
 */
@BA.Author("SampleAuthor")
@BA.ShortName("BitmapExtended")
@BA.Version(1.00f)
public class BitmapLibrary {
		/**
		 * See constants
		 */
		public String JPEG;
		public String PNG;
		
		public String ALPHA_8;
		public String ARGB_4444;
		public String ARGB_8888;
		public String RGB_565;
		
		private BA ba;
		
		/**
		 * Call this before compress or createBitmap2/createBitmap5. Until then the name fields are
		 * null, no comparison matches, and those methods do nothing or return null.
		 */
		public void Initialize(BA ba, String Eventname) {
			this.ba = ba;
			
			this.JPEG = "JPEG";
			this.PNG = "PNG";
			
			this.ALPHA_8 = "ALPHA_8";
			this.ARGB_4444 = "ARGB_4444";
			this.ARGB_8888 = "ARGB_8888";
			this.RGB_565 = "RGB_565";
		}
		
		/**
		 * Write a compressed version of the bitmap to the specified outputstream.
		 */
		public void compress(Bitmap bitmap,String format,int quality,java.io.OutputStream stream) {
			// Any format string other than the JPEG or PNG fields writes nothing to the stream.
			// The stream is not closed here.
			if(format.equals(JPEG)) { 
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			}
			if(format.equals(PNG)) {
				// PNG is lossless, so Android ignores quality here. For JPEG it runs from 0 to
				// 100.
				bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
			}
		}
		
		/**
		 * Returns a new bitmap scaled from the source bitmap to the specified width and height
		 */
		public Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
			return android.graphics.Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter);
		}
		
		/**
		 * Fills the bitmap's pixels with the specified ARGB color.
		 */
		public void eraseColor(Bitmap bitmap,int c) throws IllegalStateException{
			// The bitmap must be mutable, or Android throws IllegalStateException.
			bitmap.eraseColor(c);
		}
		
		/**
		 * Returns a new bitmap that captures the alpha values of the original.
		 */
		public Bitmap extractAlpha(Bitmap bitmap){
			return bitmap.extractAlpha();
		}
		
		/**
		 * Return the bitmap's configuration.
		 */
		public android.graphics.Bitmap.Config getConfig(Bitmap bitmap) {
			return bitmap.getConfig();
		}
		
		/**
		 * Returns the density for this bitmap.
		 */
		public int getDensity(Bitmap bitmap) {
			return bitmap.getDensity();
		}
		
		public byte[] getNinePatchChunk(Bitmap bitmap) {
		return bitmap.getNinePatchChunk();
		}
		
	    /**
	     * Returns the bitmap's height
	     */
	    final public int getHeight(Bitmap bitmap) {
	        return bitmap.getHeight();
	    }

		/**
		 * Returns the color at the specified location.
		 */
		public int getPixel(Bitmap bitmap,int x, int y) throws IllegalArgumentException{
			return bitmap.getPixel(x, y);
		}
		
		/**
		 * The array must hold offset + (height - 1) * stride + width ints, and stride must be at
		 * least width. For example, offset 0, stride 100 and a 100x50 region need 4,900 + 100 =
		 * 5,000 ints.
		 */
		public void getPixels(Bitmap bitmap,int[] pixels, int offset, int stride, int x, int y, int width, int height) throws IllegalArgumentException, ArrayIndexOutOfBoundsException {
			bitmap.getPixels(pixels, offset, stride, x, y, width, height);
		}
		
		public int getRowBytes(Bitmap bitmap) {
				return bitmap.getRowBytes();
		}
		
	    /**
	     * Convenience method that returns the height of this bitmap divided
	     * by the density scale factor.
	     */
		public int getScaledHeight(Bitmap bitmap,int targetDensity) {
				// Scales height by targetDensity / bitmap density. For example, height 100 at
				// density 160 with target 320 gives 200.
				return bitmap.getScaledHeight(targetDensity);
		}
		
	    /**
	     * Convenience method that returns the width of this bitmap divided
	     * by the density scale factor.
	     */
		public int getScaledWidth(Bitmap bitmap,int targetDensity) {
			return bitmap.getScaledWidth(targetDensity);
		}
		
	    /**
	     * Returns the bitmap's width
	     */
		public int getWidth(Bitmap bitmap) {
			return bitmap.getWidth();
		}
		
	    /**
	     * Tell if the bitmap has any transparency. In other words, return true if
	     * any pixel has an alpha value other than 255 (OPAQUE).
	     */
		public boolean hasAlpha(Bitmap bitmap) {
			return bitmap.hasAlpha();
		}
		
		/**
		 * Tell if the Bitmap is considered mutable
		 */
		public boolean isMutable(Bitmap bitmap) {
			return bitmap.isMutable();
		}
		
	    /**
	     * Returns true if the bitmap has been recycled (If <code>recycle()</code> has
	     * been called).
	     */
	    final public boolean isRecycled(Bitmap bitmap) {
	        return bitmap.isRecycled();
	    }
		
	    /**
	     * Prepares the bitmap's data for drawing.
	     */
		public void prepareToDraw(Bitmap bitmap) {
			bitmap.prepareToDraw();
		}
		
	    /**
	     * Free the native object associated with this bitmap, and clear the
	     * reference to the pixel data. This will not free the pixel data synchronously;
	     * it simply allows it to be garbage collected if there are no other references.
	     * The bitmap is marked as "dead", meaning it will throw an exception if
	     * getPixels() or setPixels() is called, and will draw nothing. This operation
	     * cannot be reversed, so it should only be called if you are sure there are no
	     * further uses for the bitmap.
	     */
		public void recycle(Bitmap bitmap) {
			bitmap.recycle();
		}
		
		/**
		 * Specifies the density for this bitmap.
		 */
		public void setDensity(Bitmap bitmap,int density) {
			bitmap.setDensity(density);
		}
		
		/**
		 * Write the specified color into the bitmap (assuming it is mutable) at the x,y coordinate
		 */
		public void setPixel(Bitmap bitmap,int x, int y, int color) throws IllegalStateException, IllegalArgumentException{
			// Needs a mutable bitmap and x, y inside its bounds.
			bitmap.setPixel(x, y, color);
		}
		
		/**
		 * Write a row of pixels to the bitmap
		 */
		public void setPixels(Bitmap bitmap,int[] pixels, int offset, int stride, int x, int y, int width, int height) throws IllegalStateException, IllegalArgumentException, ArrayIndexOutOfBoundsException{
			bitmap.setPixels(pixels, offset, stride, x, y, width, height);
		}
		
		/**
		 * Copies the pixels from the buffer into the bitmap
		 */
		public void copyPixelsFromBuffer(Bitmap bitmap, java.nio.Buffer src) {
			bitmap.copyPixelsFromBuffer(src);
		}
		
		/**
         *Copies the pixels from the bitmap into the buffer
		 */
		public void copyPixelsToBuffer(Bitmap bitmap, java.nio.Buffer dst) {
			// The buffer must have at least getRowBytes * height bytes left.
			bitmap.copyPixelsToBuffer(dst);
		}
		
		/**
		 * Rotate a bitmap by an angle and return the result 
		 */
		public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
			android.graphics.Matrix matrix = new android.graphics.Matrix();//Create a new matrix
			matrix.postRotate(degrees);//Rotate the bitmap image
			// The output takes the rotated bounds, so a 90-degree turn of a 100x50 bitmap gives
			// 50x100. Passing true turns on filtering.
			return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); //Create a new bitmap based on the rotation
		}
		
		/**
		 * Scale a bitmap width a horizontal and vertical factor
		 */
		public Bitmap scaleBitmap(Bitmap bitmap,float sx, float sy) {
			android.graphics.Matrix matrix = new android.graphics.Matrix();//Create a new matrix
			matrix.postScale(sx, sy);//Scale the bitmap image
			// The output size is the source size times the factors. For example, 200x100 with sx
			// 0.5 and sy 2 gives 100x200.
			return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); //Create a new bitmap based on the scale
		}
		
		/**
		 * Skew a bitmap with a horizontal and vertical factor
		 */
		public Bitmap skewBitmap(Bitmap bitmap,float kx, float ky){
			android.graphics.Matrix matrix = new android.graphics.Matrix();//Create a new matrix
			matrix.postSkew(kx, ky);//Skew the bitmap image
			return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); //Create a new bitmap based on the skew
		}
		
		/**
		 * Translate a bitmap along the y-axis and x-axis
		 */
		public Bitmap translateBitmap(Bitmap bitmap,float dx, float dy) {
			android.graphics.Matrix matrix = new android.graphics.Matrix();//Create a new matrix
			matrix.postTranslate(dx, dy);//Translate the bitmap image
			// createBitmap would move the result back to the origin, so the image is drawn shifted onto a
			// transparent bitmap of the same size.
			Bitmap result = android.graphics.Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
			new android.graphics.Canvas(result).drawBitmap(bitmap, matrix, null); //Draw the bitmap at its translation
			return result;
		}
			
		/**
		 * Returns an immutable bitmap from subset of the source bitmap,
		 * transformed by the optional matrix.
		 */
	    public Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, android.graphics.Matrix m, boolean filter) throws IllegalArgumentException {     
	        return android.graphics.Bitmap.createBitmap(source, x, y, width, height, m, filter);
	    }
		
		/**
		 * Returns a mutable bitmap with the specified width ,height and configuration
		 */
		public Bitmap createBitmap2(int width, int height, String config) throws IllegalArgumentException {
	    	
	    	// Config must equal one of the name fields exactly. Any other string returns null, not
	    	// an exception.
	    	if(config.equals(ALPHA_8)) {
	        return android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ALPHA_8);
	    	}
	        else if(config.equals(ARGB_4444)) {
    	        return android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_4444);
	    	}
	        else if(config.equals(ARGB_8888)) {
    	        return android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
	    	}
	        else if(config.equals(RGB_565)) {
    	        return android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565);
	    	}else {
				return null;
				}
	    }
		
		/**
		 * Returns an immutable bitmap from the specified subset of the source bitmap
		 */
		public Bitmap createBitmap3(Bitmap source, int x, int y, int width, int height) {
						
			// The subset x + width and y + height must lie within the source, or Android throws
			// IllegalArgumentException.
			return android.graphics.Bitmap.createBitmap(source, x, y, width, height);
				}
		
		/**
		 * Returns an immutable bitmap from the source bitmap.
		 */
		public Bitmap createBitmap4(Bitmap src) {
			return android.graphics.Bitmap.createBitmap(src);
		}
			
		/**
		 *  Returns a immutable bitmap with the specified width and height, with each
        pixel value set to the corresponding value in the colors array.
		 */
		public Bitmap createBitmap5(int[] colors, int width, int height, String config) {
						
	    	// Colors must hold at least width * height ARGB ints, read row by row. Unknown config
	    	// strings return null.
	    	if(config.equals(ALPHA_8)) {
	        return android.graphics.Bitmap.createBitmap(colors, width,height, android.graphics.Bitmap.Config.ALPHA_8);
	    	}
	        else if(config.equals(ARGB_4444)) {
    	        return android.graphics.Bitmap.createBitmap(colors, width,height, android.graphics.Bitmap.Config.ARGB_4444);
	    	}
	        else if(config.equals(ARGB_8888)) {
    	        return android.graphics.Bitmap.createBitmap(colors, width,height, android.graphics.Bitmap.Config.ARGB_8888);
	    	}
	        else if(config.equals(RGB_565)) {
    	        return android.graphics.Bitmap.createBitmap(colors, width,height, android.graphics.Bitmap.Config.RGB_565);
	    	}else {
				return null;
				}
		}
}
