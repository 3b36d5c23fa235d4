/*
 * String helpers for B4A code: splitting delimited rows into columns and cells, cutting text at
 * markers, and Base64 conversion via android.util.Base64.
 */
package acom.ajk.jkcore;

import android.os.Build;
import android.util.Base64;

import anywheresoftware.b4a.BA;

import java.io.UnsupportedEncodingException;

@BA.ShortName("jkStr")
public class jkStr {



    /**
     * separator is a regular expression, because split takes one, and split drops trailing empty
     * parts. Example: getCol("a,b,c", ",", 1) gives "b", but getCol("a,,", ",", 1) gives "".
     */
    public static String getCol(String row, String separator, int x)
    {
        String[] ss = row.split(separator);
        if(x < ss.length) return ss[x];
        return "";

    }

        /**
         * Example: getCell("a,b;c,d", 1, 0, ";", ",") first takes row "c,d", then returns "c".
         */
        public static String getCell(String row, int x, int y, String separator_row, String separator_col)
        {
            row = getCol(row,separator_row, x);

            return getCol(row, separator_col, y);
        }

    public static String between(String data, String before, String after)
    {
        int b = data.indexOf(before);
        if(b<0) return "";
        // The search for after starts just past before. If after does not
        // follow, everything after before is returned. Example: between("x[1]y", "[", "]") gives
        // "1".
        int a = data.indexOf(after, b+before.length());
        if(a>=0) return data.substring(b+before.length(),a);
        else return data.substring(b+before.length());
    }

    /**
     * before must occur in data; otherwise indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String before(String data, String before)
    {
        return data.substring(0,data.indexOf(before));

    }
    public static String after(String data, String after)
    {
        int i = data.indexOf(after);
        if(i<0) return "";
        return data.substring(i+after.length());
    }

    /**
     * Base64.DEFAULT wraps output lines and ends with a newline; the result is turned back into a
     * String with the same charset.
     */
    public static String base64encode(String data, String encode)
    {
        try {
            byte[] b = Base64.encode(data.getBytes(encode), Base64.DEFAULT);
            return new String(b, encode);
        } catch (UnsupportedEncodingException e_) {
            e_.printStackTrace();
            return "error verion";
        }
    }
    /**
     * Both the input bytes and the decoded result use the platform default charset.
     */
    public static String base64decode(String data_base64)
    {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) { // SDK_INT >= 8
            byte[] b = Base64.decode(data_base64.getBytes(), Base64.DEFAULT);
            return new String(b);
        }
        else
        {
            return ("error verion");
        }
    }
}
