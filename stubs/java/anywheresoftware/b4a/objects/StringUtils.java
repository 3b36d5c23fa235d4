// Stand-in for B4A's runtime StringUtils (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/** Text helpers: Base64, URL encoding, CSV files and text measuring. */
public class StringUtils {

	/** Base64 text (no line breaks) of the bytes. */
	public String EncodeBase64(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/** Decodes Base64 text; line breaks and other non-Base64 characters are ignored. */
	public byte[] DecodeBase64(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	/** Form URL encoding ("a b&c" gives "a+b%26c") of the text's bytes in the charset. */
	public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, charset);
	}

	public String DecodeUrl(String text, String charset) throws UnsupportedEncodingException {
		return URLDecoder.decode(text, charset);
	}

	/** The height in pixels the label needs to show the text over its current width (padding included). */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0 ? label.getLayoutParams().width : label.getWidth();
		width = Math.max(0, width - label.getCompoundPaddingLeft() - label.getCompoundPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL)
				.setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
				.setIncludePad(label.getIncludeFontPadding())
				.build();
		return layout.getHeight() + label.getCompoundPaddingTop() + label.getCompoundPaddingBottom();
	}

	/** Reads a CSV file (UTF-8); each row is a String[]. Quoted fields may hold separators, quotes ("") and line breaks. */
	public List LoadCSV(String dir, String fileName, char separator) throws IOException {
		List rows = new List();
		rows.setObject(new ArrayList<Object>(parseCSV(File.ReadString(dir, fileName), separator)));
		return rows;
	}

	/** As LoadCSV, but the first row goes into headers (cleared first) and is not returned. */
	public List LoadCSV2(String dir, String fileName, char separator, List headers) throws IOException {
		List rows = LoadCSV(dir, fileName, separator);
		headers.Clear();
		if (rows.getSize() > 0) {
			for (String h : (String[]) rows.Get(0))
				headers.Add(h);
			rows.RemoveAt(0);
		}
		return rows;
	}

	/** Writes the rows (each a String[]) as CSV, quoting fields that need it. */
	public void SaveCSV(String dir, String fileName, char separator, List data) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object row : data.getObject())
			appendRow(sb, (Object[]) row, separator);
		File.WriteString(dir, fileName, sb.toString());
	}

	/** As SaveCSV, with the headers written as the first row. */
	public void SaveCSV2(String dir, String fileName, char separator, List data, List headers) throws IOException {
		StringBuilder sb = new StringBuilder();
		appendRow(sb, headers.getObject().toArray(), separator);
		for (Object row : data.getObject())
			appendRow(sb, (Object[]) row, separator);
		File.WriteString(dir, fileName, sb.toString());
	}

	private static void appendRow(StringBuilder sb, Object[] row, char separator) {
		for (int i = 0; i < row.length; i++) {
			if (i > 0)
				sb.append(separator);
			String f = BA.ObjectToString(row[i]);
			if (f.indexOf(separator) >= 0 || f.indexOf('"') >= 0 || f.indexOf('\n') >= 0 || f.indexOf('\r') >= 0)
				f = "\"" + f.replace("\"", "\"\"") + "\"";
			sb.append(f);
		}
		sb.append("\r\n");
	}

	private static java.util.List<String[]> parseCSV(String text, char separator) {
		java.util.List<String[]> rows = new ArrayList<String[]>();
		java.util.List<String> fields = new ArrayList<String>();
		StringBuilder f = new StringBuilder();
		boolean quoted = false, rowHasData = false;
		int n = text.length();
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			if (quoted) {
				if (c == '"') {
					if (i + 1 < n && text.charAt(i + 1) == '"') {
						f.append('"');
						i++;
					} else {
						quoted = false;
					}
				} else {
					f.append(c);
				}
			} else if (c == '"') {
				quoted = true;
				rowHasData = true;
			} else if (c == separator) {
				fields.add(f.toString());
				f.setLength(0);
				rowHasData = true;
			} else if (c == '\r' || c == '\n') {
				if (c == '\r' && i + 1 < n && text.charAt(i + 1) == '\n')
					i++;
				if (rowHasData || f.length() > 0) {
					fields.add(f.toString());
					rows.add(fields.toArray(new String[0]));
				}
				fields.clear();
				f.setLength(0);
				rowHasData = false;
			} else {
				f.append(c);
				rowHasData = true;
			}
		}
		if (rowHasData || f.length() > 0) {
			fields.add(f.toString());
			rows.add(fields.toArray(new String[0]));
		}
		return rows;
	}
}
