// Stand-in for B4A's runtime File (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * B4A's file keywords. A "dir" is a folder path, or the marker returned by getDirAssets(), which
 * reads from the application's assets. Methods are static so both File.X and Common.File.X work.
 */
public class File {
	private static final String ASSETS = "AssetsDir";

	/** The marker standing for the application's assets (read only). */
	public static String getDirAssets() {
		return ASSETS;
	}

	/** The application's private files folder. */
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (ASSETS.equals(dir)) {
			try {
				openAsset(fileName).close();
				return true;
			} catch (IOException e) {
				return assetFolderExists(fileName);
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		if (ASSETS.equals(dir))
			return assetFolderExists(fileName);
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	/** Creates the folder (and missing parents) inside parent. */
	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	/** Deletes a file or an empty folder; true when it was deleted. */
	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/** The names in the folder, or an uninitialized list when the folder cannot be read. */
	public static List ListFiles(String dir) throws IOException {
		List l = new List();
		String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
		if (names != null)
			l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
		return l;
	}

	/** A stream over the file (or the asset when dir is getDirAssets()). */
	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper i = new InputStreamWrapper();
		i.setObject(open(dir, fileName));
		return i;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		if (ASSETS.equals(dir))
			throw new IOException("Assets are read only: " + fileName);
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return o;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		byte[] data = ReadBytes(dirSource, fileSource);
		WriteBytes(dirTarget, fileTarget, data);
	}

	public static byte[] ReadBytes(String dir, String fileName) throws IOException {
		InputStream in = open(dir, fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static void WriteBytes(String dir, String fileName, byte[] data) throws IOException {
		OutputStream out = OpenOutput(dir, fileName, false).getObject();
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/** The whole file as UTF-8 text. */
	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(ReadBytes(dir, fileName), StandardCharsets.UTF_8);
	}

	/** Replaces the file with the text, UTF-8 encoded. */
	public static void WriteString(String dir, String fileName, String text) throws IOException {
		WriteBytes(dir, fileName, text.getBytes(StandardCharsets.UTF_8));
	}

	/** One item per line (CR LF, LF or CR ends a line). */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = r.readLine()) != null)
				l.Add(line);
		} finally {
			r.close();
		}
		return l;
	}

	/** Writes each item's text on its own line. */
	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getObject())
			sb.append(BA.ObjectToString(o)).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	/**
	 * Reads a map file: "key=value" lines in the java.util.Properties format (escapes with "\",
	 * "#" and "!" comment lines). Keys and values are strings; the file's order is kept.
	 */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		final Map m = new Map();
		m.Initialize();
		java.util.Properties p = new java.util.Properties() {
			@Override
			public synchronized Object put(Object key, Object value) {
				m.Put(key, value);
				return super.put(key, value);
			}
		};
		InputStreamReader r = new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8);
		try {
			p.load(r);
		} finally {
			r.close();
		}
		return m;
	}

	/** Writes the map as "key=value" lines, escaped as ReadMap (and java.util.Properties) reads them. */
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			sb.append(escape(BA.ObjectToString(e.getKey()), true)).append('=').append(escape(BA.ObjectToString(e.getValue()), false)).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	private static String escape(String s, boolean key) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\f': sb.append("\\f"); break;
			case '=': case ':': case '#': case '!': sb.append('\\').append(c); break;
			case ' ': sb.append(key || i == 0 ? "\\ " : " "); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return openAsset(fileName);
		if ("ContentDir".equals(dir)) // a content uri, as ContentChooser gives it
			return BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(fileName));
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	/** Opens an asset by its name, falling back to the lower-cased name. */
	private static InputStream openAsset(String fileName) throws IOException {
		try {
			return BA.applicationContext.getAssets().open(fileName);
		} catch (IOException e) {
			String lower = fileName.toLowerCase(java.util.Locale.ROOT);
			if (lower.equals(fileName))
				throw e;
			return BA.applicationContext.getAssets().open(lower);
		}
	}

	private static boolean assetFolderExists(String name) {
		try {
			String[] l = BA.applicationContext.getAssets().list(name);
			return l != null && l.length > 0;
		} catch (IOException e) {
			return false;
		}
	}

	public static class OutputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.OutputStream> {
		public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
			getObject().write(buffer, start, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class InputStreamWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.io.InputStream> {}
}
