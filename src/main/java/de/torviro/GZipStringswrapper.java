/*
 * Gzip-compresses a string's bytes in memory and returns the result.
 */
package de.torviro;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

@BA.Version(0.01f)
@BA.ShortName("GZipStrings")
@BA.Author("SampleDeveloper")
public class GZipStringswrapper {

	private String eventName;
	private BA ba;

    public byte[] compress(String input) throws IOException {
        // Input length only sets the starting buffer capacity.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length());
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(input.getBytes());
        // Closing first flushes the final deflated data and gzip trailer into bos; reading earlier
        // would truncate the output.
        gzip.close();
        byte[] compressed = bos.toByteArray();
        bos.close();
        return compressed;
    }

	public static void LIBRARY_DOC() {
	}


   
}
