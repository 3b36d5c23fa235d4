/*
 * Computes two fingerprints of an archive file, the stored CRC of its classes.dex entry and a
 * SHA-1 hex digest of the whole file, then passes the working directory to a native routine. The
 * native library loads during class initialization, before main runs the checks and the native
 * call.
 */
package pkg.jk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Scanner;
import java.util.zip.ZipFile;

public class debug {
	 public static native String test(int mOffset,String mWord);

	 
	 static {
	        // If the library cannot be loaded, class initialization fails and no method here runs.
	        System.loadLibrary("c_source");
	    }
	 public static void lgs(String in) {
	        System.out.println(in);
	    }
	 // CRC of classes.dex inside the given APK, 0 if it cannot be read
	 public static long dexCheck(String path) {
		 long dexcrc = 0;
	        try {
	            java.util.zip.ZipFile zf = new java.util.zip.ZipFile(path);
	            java.util.zip.ZipEntry ze = zf.getEntry("classes.dex");
	            if (ze != null) {
	                // This CRC is the value recorded in the archive's entry metadata, not
	                // recomputed from the entry's bytes.
	                dexcrc = ze.getCrc();
	            }
	            zf.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	  return (dexcrc);
	 }
	 // SHA-1 of the given file as hex, "null" on failure
	 public static String apkCheck(String path) {
		    String result = null;
		    try {	
		        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
		        byte[] buffer = new byte[1024];
		        FileInputStream in = new FileInputStream(new File(path));
		        int len = 0;
		        while ((len = in.read(buffer)) > 0) {
		            messageDigest.update(buffer, 0, len);
		        }
		        // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so a
		        // digest starting with byte 0x0a yields text starting with "a", giving fewer than
		        // 40 characters.
		        BigInteger bigInt = new BigInteger(1, messageDigest.digest());
		        result = bigInt.toString(16);
		        in.close();
		        return result;
		    } catch (Exception e) {
		        e.printStackTrace();
		        // Failure yields the four-letter string, not a null reference.
		        result = "null";
		    }
		    return result;
		}
	 
    public static void main(String[] args) throws IOException {
    	 System.out.println(dexCheck("c://paperReader.apk"));
    	 System.out.println(apkCheck("c://paperReader.apk"));
    	 final String pathname = System.getProperty("user.dir");
    	 Scanner input = new Scanner(System.in);
         lgs(pathname);
         // Passes 1 and the directory path to the native method and prints whatever it returns.
         String out= test(1,pathname);
         lgs(out);
         lgs("end program");
    }
}
