// Stand-in for B4A's runtime StringBuilder (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper extends anywheresoftware.b4a.AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(String text) {
		getObject().append(text);
		return this;
	}

	/** Removes the characters from start (inclusive) to end (exclusive). */
	public StringBuilderWrapper Remove(int start, int end) {
		getObject().delete(start, end);
		return this;
	}

	public int getLength() {
		return getObject().length();
	}

	public String ToString() {
		return getObject().toString();
	}
}
