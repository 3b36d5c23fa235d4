// Stand-in for B4A's OkHttpUtils2 HttpUtils2Service module (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Runs the jobs' requests on background threads with java.net.HttpURLConnection (which honours the
 * JVM's http.proxyHost/http.proxyPort), writes each answer to the file named after the task id in
 * the internal cache folder, then completes the job on the main thread.
 */
public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
	public static String _tempfolder = "";
	public static int _taskidcounter = 0;
	public Common __c = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "httputils2");
			t.setDaemon(true);
			return t;
		}
	});

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		_tempfolder = "";
		_taskidcounter = 0;
		return "";
	}

	/** The folder of the answers: File.DirInternalCache (the context's cache dir). */
	public static String _gettempfolder(BA _ba) {
		if (_tempfolder == null || _tempfolder.length() == 0) {
			android.content.Context c = _ba != null && _ba.context != null ? _ba.context : BA.applicationContext;
			// With no context at all, this stub falls back to the JVM's java.io.tmpdir folder,
			// whereas the library's File.DirInternalCache is the application context's cache dir.
			File dir = c != null ? c.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
			dir.mkdirs();
			_tempfolder = dir.getAbsolutePath();
		}
		return _tempfolder;
	}

	public static String _submitjob(final BA _ba, final httpjob _job) throws Exception {
		final int taskId;
		synchronized (httputils2service.class) {
			taskId = ++_taskidcounter;
		}
		_job._taskid = taskId;
		final httpjob.OkHttpRequest req = _job._req;
		final File out = new File(_gettempfolder(_ba), String.valueOf(taskId));
		pool.execute(new Runnable() {
			public void run() {
				boolean success = false;
				String error = "";
				int code = 0;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(req.url).openConnection();
					c.setConnectTimeout(req.timeout);
					c.setReadTimeout(req.timeout);
					c.setRequestMethod(req.method);
					for (Map.Entry<String, ArrayList<String>> h : req.headers.entrySet())
						for (String v : h.getValue())
							c.addRequestProperty(h.getKey(), v);
					if (req.body != null) {
						c.setDoOutput(true);
						if (req.contentType != null)
							c.setRequestProperty("Content-Type", req.contentType);
						c.setFixedLengthStreamingMode(req.body.length);
						OutputStream os = c.getOutputStream();
						os.write(req.body);
						os.close();
					}
					code = c.getResponseCode();
					if (code >= 200 && code < 300) {
						InputStream in = c.getInputStream();
						OutputStream fo = new FileOutputStream(out);
						try {
							httpjob.copy(in, fo);
						} finally {
							fo.close();
							in.close();
						}
						success = true;
					} else {
						InputStream es = c.getErrorStream();
						String body = "";
						if (es != null) {
							ByteArrayOutputStream b = new ByteArrayOutputStream();
							httpjob.copy(es, b);
							es.close();
							body = new String(b.toByteArray(), StandardCharsets.UTF_8);
						}
						error = body.length() > 0 ? body : "HTTP " + code + " " + c.getResponseMessage();
					}
					c.disconnect();
				} catch (Exception e) {
					error = e.toString();
				}
				final boolean s = success;
				final String err = error;
				final int responseCode = code;
				BA.handler.post(new Runnable() {
					public void run() {
						try {
							_completejob(_ba, taskId, s, err, responseCode, _job);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				});
			}
		});
		return "";
	}

	public static String _completejob(BA _ba, int _taskid, boolean _success, String _errormessage, int _responsecode, httpjob _job) throws Exception {
		_job._success = _success;
		_job._errormessage = _errormessage;
		_job._responsecode = _responsecode;
		_job._complete(_taskid);
		return "";
	}
}
