// Stand-in for the Archiver library for B4A (flm.b4a.archiver, not served by any registry): written from this project's callers.
// Real zip and unzip with java.util.zip on a background thread; when done, <event>_zipdone or
// <event>_unzipdone(completedWithoutError, numberOfFiles) is raised on the main thread (sender: this).
// A zipped folder keeps its own name as the top directory of the entries.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ArchiverForB4A {

	/** Unzips dir/zipFile into destDir (entry names as UTF-8, else as GBK). */
	public void AsyncUnZip(final BA ba, final String dir, final String zipFile, final String destDir, String eventName) {
		run(ba, eventName.toLowerCase(BA.cul) + "_unzipdone", new Job() {
			public int work() throws IOException {
				try {
					return unzip(new File(dir, zipFile), new File(destDir), Charset.forName("UTF-8"));
				} catch (IllegalArgumentException malformedName) {
					return unzip(new File(dir, zipFile), new File(destDir), Charset.forName("GBK"));
				}
			}
		});
	}

	/** Zips the folder (with its name as the top directory) into destDir/zipFile. */
	public void AsyncZipFolder(final BA ba, final String folder, final String destDir, final String zipFile, String eventName) {
		run(ba, eventName.toLowerCase(BA.cul) + "_zipdone", new Job() {
			public int work() throws IOException {
				File src = new File(folder);
				if (!src.isDirectory())
					throw new IOException("Not a folder: " + folder);
				ZipOutputStream out = open(destDir, zipFile);
				try {
					return add(out, src, src.getName() + "/");
				} finally {
					out.close();
				}
			}
		});
	}

	/** Zips the named files of dir into destDir/zipFile. */
	public void AsyncZipFiles(final BA ba, final String dir, final String[] files, final String destDir, final String zipFile, String eventName) {
		run(ba, eventName.toLowerCase(BA.cul) + "_zipdone", new Job() {
			public int work() throws IOException {
				ZipOutputStream out = open(destDir, zipFile);
				int n = 0;
				try {
					for (String f : files) {
						File src = new File(dir, f);
						n += src.isDirectory() ? add(out, src, src.getName() + "/") : addFile(out, src, src.getName());
					}
				} finally {
					out.close();
				}
				return n;
			}
		});
	}

	// ------------------------------------------------------------------ helpers

	private interface Job {
		int work() throws IOException;
	}

	private void run(final BA ba, final String event, final Job job) {
		new Thread(new Runnable() {
			public void run() {
				boolean ok = true;
				int n = 0;
				try {
					n = job.work();
				} catch (Exception e) {
					ok = false;
					BA.LogInfo("Archiver: " + e);
				}
				ba.raiseEventFromUI(ArchiverForB4A.this, event, ok, n);
			}
		}, "Archiver").start();
	}

	private static ZipOutputStream open(String destDir, String zipFile) throws IOException {
		new File(destDir).mkdirs();
		return new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(new File(destDir, zipFile))));
	}

	private static int add(ZipOutputStream out, File folder, String prefix) throws IOException {
		out.putNextEntry(new ZipEntry(prefix));
		out.closeEntry();
		int n = 0;
		File[] children = folder.listFiles();
		if (children == null)
			return 0;
		for (File f : children)
			n += f.isDirectory() ? add(out, f, prefix + f.getName() + "/") : addFile(out, f, prefix + f.getName());
		return n;
	}

	private static int addFile(ZipOutputStream out, File f, String name) throws IOException {
		ZipEntry e = new ZipEntry(name);
		e.setTime(f.lastModified());
		out.putNextEntry(e);
		InputStream in = new FileInputStream(f);
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		out.closeEntry();
		return 1;
	}

	private static int unzip(File zip, File dest, Charset charset) throws IOException {
		String root = dest.getCanonicalPath() + File.separator;
		ZipFile zf = new ZipFile(zip, charset);
		int n = 0;
		try {
			for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements();) {
				ZipEntry e = en.nextElement();
				File target = new File(dest, e.getName());
				if (!target.getCanonicalPath().startsWith(root) && !target.getCanonicalPath().equals(dest.getCanonicalPath()))
					throw new IOException("Entry outside the destination: " + e.getName());
				if (e.isDirectory()) {
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				InputStream in = zf.getInputStream(e);
				OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
				try {
					copy(in, out);
				} finally {
					in.close();
					out.close();
				}
				n++;
			}
		} finally {
			zf.close();
		}
		return n;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[16384];
		int r;
		while ((r = in.read(buf)) > 0)
			out.write(buf, 0, r);
	}
}
