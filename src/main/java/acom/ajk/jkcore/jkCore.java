package acom.ajk.jkcore;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@BA.ShortName("jkCore")
public class jkCore {

    private static BA ba;

    /**
     * Keeps the BA for later use; the other methods take their context as an argument.
     */
    public static void Initialize(BA bas) {
        ba = bas;
    }

    public static Context baContext(BA ba) {
        return ba.context;
    }

    /**
     * Copies what the uri points at (content://, file:// or android.resource://, as a shared file
     * arrives in an intent) into dir/fileName, replacing that file. Throws IOException when the
     * uri cannot be opened.
     */
    public boolean getSharedFile(Context context, String uri, String dir, String fileName) throws IOException
    {
        InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
        if (in == null) throw new IOException("Cannot open " + uri);
        new File(dir).mkdirs();
        OutputStream out;
        try {
            out = new FileOutputStream(new File(dir, fileName));
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        } finally {
            out.close();
            in.close();
        }
        return true;
    }

    /**
     * The name the provider shows for a content uri (its display name); for other uris, or when
     * the provider has none, the uri's path. Example: file:///sdcard/a/b.answer gives
     * "/sdcard/a/b.answer".
     */
    public String getSharedFileName(Context context, String uri)
    {
        Uri u = Uri.parse(uri);
        if ("content".equals(u.getScheme())) {
            Cursor c = null;
            try {
                c = context.getContentResolver().query(u, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (c != null && c.moveToFirst() && !c.isNull(0))
                    return c.getString(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                if (c != null) c.close();
            }
        }
        String path = u.getPath();
        return path == null ? uri : path;
    }
}
