/*
 * Moves data between streams, strings, byte arrays and files, and opens streams from app assets or
 * plain files. The opening helpers catch failures, print the stack trace and return null, so
 * callers must check for null. The string readers copy the whole stream into memory one byte at a
 * time, decode it as UTF-8 or with the default charset, and leave the stream open.
 * inputstream2byteArray and inputstream2file do close their input and report failure through their
 * result.
 */
package acom.ajk.jkcore;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

@BA.ShortName("jkStreamUtils")
public class jkStreamUtils {

    /**
     * The path is relative to the assets root; the result is null when AssetManager.open throws.
     */
    public static InputStream getStrmFromAssert(Context context, String path_afterFromAssetDirectory)
    {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(path_afterFromAssetDirectory);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return istr;
    }
    /**
     * The file path is targetPath + "/" + targetFileName; a missing file gives null.
     */
    public static InputStream getStrmFromFromFile(String targetPath, String targetFileName) {
        try {
            return new FileInputStream(targetPath + "/" + targetFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With inJustDecodeBounds only the header is read: no bitmap is kept, and outWidth and
     * outHeight carry the size, or -1 when it cannot be decoded. The stream is consumed but not
     * closed.
     */
    public static BitmapFactory.Options strm_toBitmapWidthHeight_fromInputStream(InputStream istream)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(istream, null, options);
        return options;
    }
    /**
     * Works on any input stream; when utf8 is false the bytes are decoded with the platform
     * default charset.
     */
    public static String getStrmFromBitmap(InputStream is, boolean utf8) throws IOException
    {
        final ByteArrayOutputStream bao = new ByteArrayOutputStream();

        for (int result = is.read(); result != -1; result = is.read())
            bao.write(result);
        if(utf8) return bao.toString("UTF-8");
        else return bao.toString();

    }


    /**
     * Same body as getStrmFromBitmap.
     */
    public static String getStream2FromBitmap(InputStream is, boolean utf8) throws IOException
    {
        final ByteArrayOutputStream bao = new ByteArrayOutputStream();

        for (int result = is.read(); result != -1; result = is.read())
            bao.write(result);
        if(utf8) return bao.toString("UTF-8");
        else return bao.toString();

    }


    /**
     * Same body as getStrmFromBitmap.
     */
    public static String getStream2FromFile(InputStream is, boolean utf8) throws IOException
    {
        final ByteArrayOutputStream bao = new ByteArrayOutputStream();

        for (int result = is.read(); result != -1; result = is.read())
            bao.write(result);
        if(utf8) return bao.toString("UTF-8");
            else return bao.toString();

    }


    /**
     * Same body as getStrmFromBitmap; an empty stream gives "".
     */
    public static String inputStream2String(InputStream is, boolean utf8) throws IOException
    {
        final ByteArrayOutputStream bao = new ByteArrayOutputStream();

        for (int result = is.read(); result != -1; result = is.read())
            bao.write(result);
        if(utf8) return bao.toString("UTF-8");
        else return bao.toString();

    }


    /**
     * The bytes are encoded up front, so the stream returns exactly what the matching decoder in
     * inputStream2String expects for the same utf8 flag.
     */
    public static InputStream string2inputstream(String str, boolean utf8) throws UnsupportedEncodingException {
        if(utf8) return new ByteArrayInputStream(str.getBytes("UTF-8"));
        else return new ByteArrayInputStream(str.getBytes());
    }

    /**
     * Convert an input stream to byte array.
     *
     * @param input the input stream
     *
     * @return the byte array
     */
    public static byte[] inputstream2byteArray(final InputStream input)
    {
        final byte[] buffer = new byte[1024];
        final ByteArrayOutputStream output = new ByteArrayOutputStream();

        try
        {
            // A null input skips the loop and yields a zero-length array.
            if (null != input)
            {
                int read;
                while ((read = input.read(buffer)) != -1)
                    output.write(buffer, 0, read);
            }
            output.close();
            if (null != input) input.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A read failure gives null rather than partial data.
            return null;
        }
        finally
        {
            if (null != input) try { input.close(); } catch (IOException ignored) {}
        }

        return output.toByteArray();
    }
    /**
     * Copies the stream into the file at targetFilePath and closes both; nothing is thrown. After
     * an IOException the partly written file is deleted, and if the file cannot be opened only the
     * input is closed.
     */
    public static void inputstream2file(final InputStream input, final String targetFilePath)
    {
        try {
            final FileOutputStream output = new FileOutputStream(targetFilePath);

            final byte[] buffer = new byte[1024];

            try
            {
                if (null != input)
                {
                    int read;
                    while ((read = input.read(buffer)) != -1)
                        output.write(buffer, 0, read);
                }
                output.flush();
                output.close();
                if (null != input) input.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                new File(targetFilePath).delete();
            }
            finally
            {
                try { output.close(); } catch (IOException ignored) {}
                if (null != input) try { input.close(); } catch (IOException ignored) {}
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (null != input) try { input.close(); } catch (IOException ignored) {}
        }

    }

    /**
     * Returns null when the file cannot be opened for reading.
     */
    public static InputStream file2inputstream(final String inputFilePath)
    {
        InputStream is = null;
        try {
            is = new FileInputStream(inputFilePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return is;
    }

}
