// Stand-in for B4A's OkHttpUtils2 HttpJob class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * One http request and its answer. Download/PostString/PostBytes/PostMultipart prepare the request
 * and hand the job to httputils2service after the current sub returns (so headers and timeouts set
 * through GetRequest right after still apply). When the request ends, JobDone(job) is raised on the
 * target with the job as sender, which also resumes `Wait For (job) JobDone(...)`.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _jobname = "";
	public boolean _success = false;
	public String _username = "";
	public String _password = "";
	public String _errormessage = "";
	public Object _target = null;
	public int _taskid = 0;
	public OkHttpRequest _req = null;
	public Object _tag = null;
	public int _responsecode = 0;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/** The request: method, url, body, headers and timeout (milliseconds). */
	public static class OkHttpRequest {
		public String method = "GET";
		public String url = "";
		public byte[] body = null;
		public String contentType = null;
		public int timeout = 30000;
		public final LinkedHashMap<String, ArrayList<String>> headers = new LinkedHashMap<String, ArrayList<String>>();

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}

		public void SetHeader(String name, String value) {
			ArrayList<String> l = headers.get(name);
			if (l == null)
				headers.put(name, l = new ArrayList<String>());
			l.add(value);
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}
	}

	/** A file part of PostMultipart. */
	public static class _multipartfiledata {
		public boolean IsInitialized;
		public String Dir;
		public String FileName;
		public String KeyName;
		public String ContentType;

		public void Initialize() {
			IsInitialized = true;
			Dir = "";
			FileName = "";
			KeyName = "";
			ContentType = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.httpjob");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_jobname = "";
		_success = false;
		_username = "";
		_password = "";
		_errormessage = "";
		_target = null;
		_taskid = 0;
		_req = new OkHttpRequest();
		_tag = null;
		return "";
	}

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		innerInitialize(_ba);
		_jobname = _name;
		this._target = _target;
		return "";
	}

	public String _download(String _link) throws Exception {
		_req = new OkHttpRequest();
		_req.url = _link;
		submit();
		return "";
	}

	/** A GET of the link with the (name, value, name, value...) parameters url-encoded as its query. */
	public String _download2(String _link, String[] _parameters) throws Exception {
		StringBuilder sb = new StringBuilder(_link);
		sb.append(_link.contains("?") ? "&" : "?");
		for (int i = 0; i + 1 < _parameters.length; i += 2) {
			if (i > 0)
				sb.append("&");
			sb.append(java.net.URLEncoder.encode(_parameters[i], "UTF8")).append("=").append(java.net.URLEncoder.encode(_parameters[i + 1], "UTF8"));
		}
		return _download(sb.toString());
	}

	public String _poststring(String _link, String _text) throws Exception {
		return _postbytes(_link, _text.getBytes(StandardCharsets.UTF_8));
	}

	public String _postbytes(String _link, byte[] _data) throws Exception {
		_req = new OkHttpRequest();
		_req.method = "POST";
		_req.url = _link;
		_req.body = _data;
		_req.contentType = "application/x-www-form-urlencoded";
		submit();
		return "";
	}

	/** Posts the name/value pairs and files (lists of _multipartfiledata; either may be uninitialized) as multipart/form-data. */
	public String _postmultipart(String _link, Map _namevalues, List _files) throws Exception {
		String boundary = "---------------------------1461124740692";
		String eol = "\r\n";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (_namevalues != null && _namevalues.IsInitialized()) {
			for (java.util.Map.Entry<Object, Object> e : _namevalues.getObject().entrySet()) {
				String part = "--" + boundary + eol + "Content-Disposition: form-data; name=\"" + BA.ObjectToString(e.getKey()) + "\"" + eol + eol
						+ BA.ObjectToString(e.getValue()) + eol;
				out.write(part.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (_files != null && _files.IsInitialized()) {
			for (Object o : _files.getObject()) {
				_multipartfiledata fd = (_multipartfiledata) o;
				String head = "--" + boundary + eol + "Content-Disposition: form-data; name=\"" + fd.KeyName + "\"; filename=\"" + fd.FileName + "\"" + eol
						+ "Content-Type: " + fd.ContentType + eol + eol;
				out.write(head.getBytes(StandardCharsets.UTF_8));
				InputStream in = Common.File.OpenInput(fd.Dir, fd.FileName).getObject();
				try {
					copy(in, out);
				} finally {
					in.close();
				}
				out.write(eol.getBytes(StandardCharsets.UTF_8));
			}
		}
		out.write(("--" + boundary + "--" + eol).getBytes(StandardCharsets.UTF_8));
		_postbytes(_link, out.toByteArray());
		_req.contentType = "multipart/form-data; boundary=" + boundary;
		return "";
	}

	public OkHttpRequest _getrequest() throws Exception {
		return _req;
	}

	private void submit() {
		final httpjob job = this;
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					httputils2service._submitjob(ba, job);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** Called by httputils2service on the main thread when the request has ended: raises JobDone on the target. */
	public String _complete(int _id) throws Exception {
		_taskid = _id;
		// JobDone is raised at once, within this call, on the target's BA. The OkHttpUtils2
		// HttpJob instead hands it to CallSubDelayed2, so there it runs only after the current sub
		// has returned.
		BA target = targetBA(_target);
		if (target != null)
			target.raiseEvent(this, "jobdone", this);
		return "";
	}

	private static BA targetBA(Object target) {
		if (target instanceof B4AClass)
			return ((B4AClass) target).getBA();
		if (target == null)
			return null;
		try {
			Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
			return (BA) c.getField("processBA").get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** The file that holds the answer of this job. */
	public File responseFile() {
		return new File(httputils2service._gettempfolder(ba), String.valueOf(_taskid));
	}

	public String _getstring() throws Exception {
		return _getstring2("UTF8");
	}

	public String _getstring2(String _encoding) throws Exception {
		return new String(readAll(), _encoding);
	}

	public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
		Bitmap b = BitmapFactory.decodeFile(responseFile().getAbsolutePath());
		if (b == null)
			throw new IOException("Error loading bitmap.");
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
	}

	private byte[] readAll() throws IOException {
		InputStream in = new FileInputStream(responseFile());
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	static void copy(InputStream in, java.io.OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
	}

	/** Deletes the answer's file. */
	public String _release() throws Exception {
		File f = responseFile();
		if (f.exists())
			f.delete();
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
