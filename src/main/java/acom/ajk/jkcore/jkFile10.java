/*
 * Reads, writes, lists, deletes and copies files in shared storage through MediaStore and the
 * ContentResolver, addressing each file by its relative folder path plus display name instead of a
 * filesystem path. initializeAsDocuments or initializeAsDCIM must run first: they fill the static
 * collection Uri and column names that every other method reads, so the choice applies
 * process-wide and the last call wins. searchFile is the shared lookup, and the stream getters
 * turn its _id into a row Uri. The string, byte and copy helpers wrap those two streams, and
 * writing reuses the first matching row or inserts a new one.
 */
package acom.ajk.jkcore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@BA.ShortName("jkFile10")
public class jkFile10 {

    /**
     * Column names used by every query, insert and delete; they stay null until initialize has
     * matched a table name.
     */
    private static String Directory_asTableName, field_Id, field_relativePath, field_Data, field_displayName, field_mimeType;
    /**
     * Collection that is queried, inserted into and deleted from; single rows are reached by
     * appending an _id to it.
     */
    private static Uri Directory_asTableUri;

    /**
     * Matching ignores case, so "dcim" selects the images collection, and a name matching neither
     * branch leaves the previous settings unchanged.
     */
    private static void initialize(String tableName) {

        if(tableName.toLowerCase().equals("DCIM".toLowerCase()))
        {
            Directory_asTableName = "DCIM";
            Directory_asTableUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            field_Id = "_id";
            field_relativePath = "relative_path";
            field_Data = "_data";
            field_displayName = "_display_name";
            field_mimeType = "mime_type";
        }

        if(tableName.toLowerCase().equals("Documents".toLowerCase()))
        {
            Directory_asTableName = "Documents";
            // The Files collection on the external volume also holds rows that are not images,
            // audio or video.
            Directory_asTableUri = MediaStore.Files.getContentUri("external");
            field_Id = "_id";
            field_relativePath = "relative_path";
            field_Data = "_data";
            field_displayName = "_display_name";
            // Here the mime-type field names the media_type column, which holds an integer kind
            // rather than a MIME string.
            field_mimeType = "media_type";
        }

    }

    /**
     * Gives B4A code the Context held by its BA object, which the other methods require.
     */
    public static Context getContext(BA ba) {
        return ba.context;
    }

    public static void initializeAsDocuments() {
        initialize("Documents");
    }

    public static void initializeAsDCIM() {
        initialize("DCIM");
    }

    /**
     * Opens the first row whose relative_path and display name match; if none matches, or opening
     * it throws IOException, a new row is inserted and opened instead. Returns null when the
     * insert yields no Uri or opening the new row fails.
     */
    public static OutputStream getOutputStream_forWriteToFile(Context context, String relativePath, String fileName)
    {
        OutputStream fos = null;
        Cursor cursor = searchFile(context, relativePath, fileName);
        if(cursor != null && cursor.moveToFirst())
        {
            try {
                int Id = cursor.getInt(cursor.getColumnIndex(field_Id));
                // For a row with _id 42 this is the collection Uri followed by "/42".
                Uri uri = Uri.withAppendedPath(Directory_asTableUri, "" + Id);


                if (uri != null) {
                    return context.getContentResolver().openOutputStream(uri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on the return path too, so the cursor is closed before the caller gets the
                // stream.
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
            // No existing entry could be opened: create a new one
            try
            {
                ContentValues values = new ContentValues();
                values.put(field_displayName, fileName);

                // From API 29 the folder goes into relative_path. Earlier releases take the file's
                // full path in _data.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// API >= 29
                    values.put(field_relativePath, relativePath);
                } else {
                    // For example relativePath "Documents/x" and fileName "a.txt" become the
                    // absolute path of a.txt inside Documents/x under the external storage root.
                    values.put(field_Data, new java.io.File(new java.io.File(android.os.Environment.getExternalStorageDirectory(), relativePath), fileName).getAbsolutePath());
                }

                // Puts 0 into media_type for Documents. For DCIM, mime_type is left for the
                // provider to derive from the display name.
                if (!"DCIM".equals(Directory_asTableName)) {
                    values.put(field_mimeType, 0);
                }

                // The insert can return null; fos then stays null and the caller receives null.
                Uri uri = context.getContentResolver().insert(Directory_asTableUri, values);
                if (uri != null) {
                    fos = context.getContentResolver().openOutputStream(uri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        return fos;
    }

    /**
     * Returns a stream over the first matching row, or null when the query gives no cursor, no row
     * matches, or opening throws IOException.
     */
    public static InputStream getInputStream_forReadFile(Context context, String relativePath, String fileName) {
        Cursor cursor = searchFile(context, relativePath, fileName);
        try {
            if (null != cursor && cursor.moveToFirst()) {
                do
                {
                    int Id = cursor.getInt(cursor.getColumnIndex(field_Id));

                    Uri uri = Uri.withAppendedPath(Directory_asTableUri, "" + Id);


                    if (uri != null) {
                        return context.getContentResolver().openInputStream(uri);
                    }
                } while (cursor.moveToNext());
            }
            if(cursor != null) cursor.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Text is encoded with the platform default charset; a null stream from the lookup makes write
     * throw NullPointerException.
     */
    public static void writeString(Context context, String path, String fileName, String data) throws IOException {
        OutputStream fos = getOutputStream_forWriteToFile(context, path, fileName);
        fos.write(data.getBytes());
        fos.flush();
        fos.close();
    }

    /**
     * Bytes are decoded with the platform default charset, so the reader and writer must share it
     * for non-ASCII text.
     */
    public static String readString(Context context, String path, String fileName) throws IOException {
        InputStream fis = getInputStream_forReadFile(context, path, fileName);
        // The buffer is filled by reading until the end of the stream.
        byte[] buffer = readAll(fis);
        fis.close();
        return new String(buffer);
    }

    public static void writeBytes(Context context, String path, String fileName, byte[] data) throws IOException {
        OutputStream fos = getOutputStream_forWriteToFile(context, path, fileName);
        fos.write(data);
        fos.flush();
        fos.close();
    }

    public static byte[] readBytes(Context context, String path, String fileName) throws IOException {
        InputStream fis = getInputStream_forReadFile(context, path, fileName);
        byte[] buffer = readAll(fis);
        fis.close();
        return buffer;
    }

    /**
     * Copies in 1024-byte chunks into a growing buffer; an empty stream gives a zero-length array.
     * The stream is left open for the caller to close.
     */
    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        for (int x = is.read(chunk); x != -1; x = is.read(chunk)) {
            bos.write(chunk, 0, x);
        }
        return bos.toByteArray();
    }

    /**
     * Takes ownership of both streams: after the copy it closes the input, flushes the output and
     * closes it.
     */
    public static void copyStrm2Strm(InputStream is, OutputStream os) throws IOException {
        final int mSize = 1024;
        byte[] buffer = new byte[mSize];
        for (int x = is.read(buffer); x != -1; x = is.read(buffer)) {
            os.write(buffer, 0, x);
        }
        is.close();
        os.flush();
        os.close();
    }

    /**
     * The source stream is closed in finally even if a write throws, while the target is flushed
     * and closed only after a full copy.
     */
    public static void copyFile_fromAppDirToPublicDir(Context context, InputStream sourceStrm, String relativePath, String fileName) throws IOException {
        OutputStream fos = getOutputStream_forWriteToFile(context, relativePath, fileName);
        final int mSize = 1024;
        byte[] buffer = new byte[mSize];
        try {
            for (int x = sourceStrm.read(buffer); x != -1; x = sourceStrm.read(buffer))
            {
                fos.write(buffer, 0, x);
            }
        } finally {
            sourceStrm.close();
        }
        fos.flush();
        fos.close();
    }

    /**
     * The source file is sourcePath + "/" + sourceFileName; the finally block closes it also when
     * opening the target or copying throws.
     */
    public static void copyFile_fromAppDirToPublicDir(Context context, String sourcePath, String sourceFileName, String targetRelativePath, String targetFileName) throws IOException {

        InputStream sourceStrm = new FileInputStream(sourcePath + "/" + sourceFileName);
        try {
            OutputStream targetStrm = getOutputStream_forWriteToFile(context, targetRelativePath, targetFileName);
            copyStrm2Strm(sourceStrm, targetStrm);
        } finally {
            sourceStrm.close();
        }
    }

    /**
     * Reads the matched shared-storage row and writes a plain file at targetPath + "/" +
     * targetFileName.
     */
    public static void copyFile_fromPublicDirToAppDir(Context context, String sourceRelativePath, String sourceFileName, String targetPath, String targetFileName) throws IOException {
        InputStream sourceStrm = getInputStream_forReadFile(context, sourceRelativePath, sourceFileName);
        try {
            OutputStream targetStrm = new FileOutputStream(targetPath + "/" + targetFileName);
            copyStrm2Strm(sourceStrm, targetStrm);
        } finally {
            sourceStrm.close();
        }
    }

    /**
     * Issues one delete per matching row, so duplicate rows with the same path and name are all
     * removed.
     */
    public static void deleteFile(Context context, String relativePath, String fileName)
    {
        Cursor cursor = searchFile(context, relativePath, fileName);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int Id = cursor.getInt(cursor.getColumnIndex(field_Id));
                // The selection compares _id with that row's id, passed as a bound argument rather
                // than joined into the SQL.
                context.getContentResolver().delete(Directory_asTableUri, field_Id + " LIKE ?", new String[] {String.valueOf(Id)});

            } while (cursor.moveToNext());
        }
        if(cursor != null) cursor.close();
    }

    private static Cursor searchFile(Context context, String relativePath, String fileName) {
        // Both columns use "=", so relativePath and fileName must match the stored values exactly,
        // including case and any trailing separator.
        final String selection = field_relativePath + "=? and " + field_displayName + "=?";
        final String[] projection = {field_Id, field_relativePath, field_displayName};

        return context.getContentResolver().query(Directory_asTableUri, projection
                , selection, new String[] {relativePath, fileName}, null);
    }

    /**
     * True when at least one row matches; the cursor is closed before returning.
     */
    public static boolean isFileExists(Context context, String relativePath, String fileName) {
        Cursor cursor = searchFile(context, relativePath, fileName);
        boolean f = cursor != null && cursor.moveToFirst();
        if(cursor != null) cursor.close();
        return f;
    }

    /**
     * Returns the display names of every row whose relative_path equals relativePath, in the
     * provider's order. A null cursor or zero rows gives an empty array.
     */
    public static String[] listFiles(Context context, String relativePath)
    {
        final String selection = field_relativePath + "=?";

        Cursor cursor = context.getContentResolver().query(Directory_asTableUri, new String[]{field_Id, field_relativePath, field_displayName}
                , selection, new String[] { relativePath }, null);

        if (cursor == null) {

            return new String[] {};
        }

        int index_displayName = cursor.getColumnIndex(field_displayName);
        String[] rs = new String[cursor.getCount()];
        // Each row is reached by moveToPosition in the loop, so the result of this move is not
        // used.
        cursor.moveToFirst();

        for (int x = 0; x < cursor.getCount(); x++)
        {
            cursor.moveToPosition(x);
            rs[x] = cursor.getString(index_displayName);
        }
        cursor.close();
        return rs;
    }
}
