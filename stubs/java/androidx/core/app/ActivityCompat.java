// Stand-in for androidx's ActivityCompat: hands on to the framework's permission calls.
package androidx.core.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {
}
