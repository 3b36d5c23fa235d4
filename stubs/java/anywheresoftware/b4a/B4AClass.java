// Stand-in for B4A's runtime interface of the classes of a B4A project.
package anywheresoftware.b4a;

public interface B4AClass {
	boolean IsInitialized();
	BA getBA();

	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		public BA getBA() {
			return ba;
		}

		/** The BA of the activity that the class was created from (the process BA's current one). */
		public BA getActivityBA() {
			BA p = ba.processBA != null ? ba.processBA : ba;
			if (p.sharedProcessBA.activityBA != null && p.sharedProcessBA.activityBA.get() != null)
				return p.sharedProcessBA.activityBA.get();
			return ba;
		}
	}
}
