package pkg.jkCamera;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.io.IOException;
import java.util.List;

/**
 * The device camera (android.hardware.Camera) shown in a panel. Events, with the prefix given to
 * Initialize: Ready (Success As Boolean) after Initialize, Preview (Data() As Byte, Width As Int,
 * Height As Int, Format As Int) for every preview frame (Preview (Data() As Byte) to a handler
 * declared so), FocusDone (Success As Boolean) after AutoFocus. Size lists are chosen by kind: 0
 * the picture sizes, 1 the preview sizes.
 */
@BA.ShortName("jkCamera")
public class jkCamera implements SurfaceHolder.Callback {

    /** The open camera, or null before Initialize and after Release. */
    public Camera camera;
    private BA ba;
    private String eventName;
    private SurfaceHolder holder;
    private SurfaceView surface;
    private boolean previewing;
    private int generation;
    private int previewWidth, previewHeight, previewFormat;

    /**
     * Opens the back camera (the first camera when there is none) and puts a preview surface that
     * fills the panel into it. Ready is raised afterwards through the message queue: True when the
     * camera opened, False when it could not (no camera, no permission, in use). A camera this
     * object already holds is released first.
     */
    public void Initialize(final BA ba, View panel, String eventName) {
        Release();
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (surface != null) {
            holder.removeCallback(this);
            if (surface.getParent() instanceof ViewGroup)
                ((ViewGroup) surface.getParent()).removeView(surface);
        }
        SurfaceView sv = new SurfaceView(ba.context);
        surface = sv;
        holder = sv.getHolder();
        holder.addCallback(this);
        ViewGroup vg = (ViewGroup) panel;
        if (vg instanceof BALayout)
            vg.addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        else
            vg.addView(sv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boolean ok;
        try {
            camera = Camera.open();
            if (camera == null && Camera.getNumberOfCameras() > 0)
                camera = Camera.open(0);
            ok = camera != null;
            if (ok && holder.getSurface() != null && holder.getSurface().isValid())
                camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            BA.LogInfo("jkCamera: " + e);
            if (camera != null) camera.release();
            camera = null;
            ok = false;
        }
        final boolean success = ok;
        final int gen = generation;
        BA.handler.post(new Runnable() {
            public void run() {
                // a Release or another Initialize in between cancels this Ready
                if (gen == generation)
                    ba.raiseEvent(jkCamera.this, jkCamera.this.eventName + "_ready", success);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        if (camera == null || h != holder) return;
        try {
            camera.setPreviewDisplay(h);
        } catch (IOException e) {
            BA.LogInfo("jkCamera: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
    }

    /** Starts the preview; each frame raises Preview with the preview size and format. */
    public void StartPreview() {
        Camera.Parameters p = camera.getParameters();
        previewWidth = p.getPreviewSize().width;
        previewHeight = p.getPreviewSize().height;
        previewFormat = p.getPreviewFormat();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            public void onPreviewFrame(byte[] data, Camera c) {
                if (c != camera) return;
                // a handler declared with Data alone gets the frame alone
                java.lang.reflect.Method m = ba.htSubs == null ? null : ba.htSubs.get(eventName + "_preview");
                if (m != null && m.getParameterTypes().length == 1)
                    ba.raiseEvent(jkCamera.this, eventName + "_preview", (Object) data);
                else
                    ba.raiseEvent(jkCamera.this, eventName + "_preview", data, previewWidth, previewHeight, previewFormat);
            }
        });
        camera.startPreview();
        previewing = true;
    }

    /** Stops the preview and its Preview events; does nothing without a camera. */
    public void StopPreview() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        previewing = false;
    }

    /** Frees the camera for other apps; a pending Ready is dropped. Does nothing without a camera. */
    public void Release() {
        generation++;
        previewing = false;
        if (camera == null) return;
        Camera c = camera;
        camera = null;
        c.setPreviewCallback(null);
        c.stopPreview();
        c.release();
    }

    /** Rotates the preview on screen by 0, 90, 180 or 270 degrees (the frames keep the sensor's orientation). */
    public void setDisplayOrientation(int degrees) {
        camera.setDisplayOrientation(degrees);
    }

    private static List<Camera.Size> sizes(Camera.Parameters p, int kind) {
        return kind == 0 ? p.getSupportedPictureSizes() : p.getSupportedPreviewSizes();
    }

    /**
     * The supported sizes of the kind, one "wh<width>x<height>" per line, lines separated by
     * Chr(10) in the camera's order (the line number is the index SetSize takes).
     */
    public String GetSurportSizeList(int kind) {
        List<Camera.Size> l = sizes(camera.getParameters(), kind);
        StringBuilder sb = new StringBuilder();
        if (l != null) {
            for (Camera.Size s : l) {
                if (sb.length() > 0) sb.append('\n');
                sb.append("wh").append(s.width).append('x').append(s.height);
            }
        }
        return sb.toString();
    }

    /**
     * Chooses the size at index of the kind's supported list. A running preview is stopped and
     * started again with the new size.
     */
    public void SetSize(int kind, int index) {
        Camera.Parameters p = camera.getParameters();
        Camera.Size s = sizes(p, kind).get(index);
        if (kind == 0) {
            p.setPictureSize(s.width, s.height);
            camera.setParameters(p);
            return;
        }
        boolean wasPreviewing = previewing;
        if (wasPreviewing) StopPreview();
        p.setPreviewSize(s.width, s.height);
        camera.setParameters(p);
        if (wasPreviewing) StartPreview();
    }

    /** The current width of the kind (0 picture, 1 preview). */
    public int GetWidth(int kind) {
        Camera.Parameters p = camera.getParameters();
        return kind == 0 ? p.getPictureSize().width : p.getPreviewSize().width;
    }

    /** The current height of the kind (0 picture, 1 preview). */
    public int GetHeight(int kind) {
        Camera.Parameters p = camera.getParameters();
        return kind == 0 ? p.getPictureSize().height : p.getPreviewSize().height;
    }

    /**
     * Starts one focus run; FocusDone tells whether it succeeded. When the camera refuses (no
     * preview running, no camera), FocusDone(False) is raised through the message queue.
     */
    public void AutoFocus() {
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera c) {
                    if (c == camera)
                        ba.raiseEvent(jkCamera.this, eventName + "_focusdone", success);
                }
            });
        } catch (RuntimeException e) {
            BA.LogInfo("jkCamera: " + e);
            BA.handler.post(new Runnable() {
                public void run() {
                    ba.raiseEvent(jkCamera.this, eventName + "_focusdone", false);
                }
            });
        }
    }

    /** Stops a running focus run (its FocusDone is not raised); does nothing without a camera. */
    public void CancelAutoFocus() {
        if (camera == null) return;
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            BA.LogInfo("jkCamera: " + e);
        }
    }
}
