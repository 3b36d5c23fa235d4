// Stand-in for B4A's runtime interface: receives the result of BA.startActivityForResult.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, Intent intent);
}
