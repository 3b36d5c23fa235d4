// Stand-in for B4A's runtime MediaPlayer (not served by any registry): written from this project's callers.
// An android.media.MediaPlayer: Load(dir, file) prepares a file, an asset (dir "AssetsDir", the marker
// of File.DirAssets) or a content uri (dir "ContentDir"); with Initialize2 the end of playback raises
// <event>_complete (sender: this wrapper).
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaPlayerWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.media.MediaPlayer> {
	private boolean stopped;

	public void Initialize() {
		Initialize2(null, null);
	}

	public void Initialize2(final BA ba, String eventName) {
		MediaPlayer mp = new MediaPlayer();
		if (ba != null && eventName != null && eventName.length() > 0) {
			final String event = eventName.toLowerCase(BA.cul) + "_complete";
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer p) {
					ba.raiseEvent(MediaPlayerWrapper.this, event);
				}
			});
		}
		setObject(mp);
	}

	/** Replaces the current sound and prepares the new one. */
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		if ("AssetsDir".equals(dir)) {
			AssetFileDescriptor fd = null;
			try {
				fd = BA.applicationContext.getAssets().openFd(fileName);
			} catch (IOException compressed) {
				// a compressed asset has no descriptor: play a copy of it
				mp.setDataSource(copyAsset(fileName));
			}
			if (fd != null) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
			}
		} else if ("ContentDir".equals(dir)) {
			mp.setDataSource(BA.applicationContext, Uri.parse(fileName));
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
		stopped = false;
	}

	private static String copyAsset(String fileName) throws IOException {
		java.io.File f = new java.io.File(BA.applicationContext.getCacheDir(), "mp_" + new java.io.File(fileName).getName());
		InputStream in = BA.applicationContext.getAssets().open(fileName);
		OutputStream out = new FileOutputStream(f);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		} finally {
			in.close();
			out.close();
		}
		return f.getPath();
	}

	/** Plays from the current position (from the start again after Stop). */
	public void Play() throws IOException {
		if (stopped) {
			getObject().prepare();
			stopped = false;
		}
		getObject().start();
	}

	public void Stop() {
		getObject().stop();
		stopped = true;
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}
}
