// Stand-in for the MimeType library for B4A (com.maximus.mimetype, not served by any registry): written from this project's callers.
// The MIME type of a file name, from its extension (android.webkit.MimeTypeMap).
package com.maximus.mimetype;

import android.webkit.MimeTypeMap;

public class MimeType {
	/** The MIME type for the file name's extension, "" when unknown. */
	public String GetMimeType(String fileName) {
		int dot = fileName.lastIndexOf('.');
		if (dot < 0)
			return "";
		String t = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
		return t == null ? "" : t;
	}
}
