// Stand-in for B4A's runtime Regex (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** B4A's Regex keywords over java.util.regex; static so both Regex.X and Common.Regex.X work. */
public class Regex {
	/** Java's String.split: trailing empty strings are dropped. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	/** True when the whole text matches. */
	public static boolean IsMatch(String pattern, String text) {
		return Pattern.matches(pattern, text);
	}

	/** Replaces every match; "$n" in the replacement inserts group n. */
	public static String Replace(String pattern, String text, String replacement) {
		return Pattern.compile(pattern).matcher(text).replaceAll(replacement);
	}

	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends anywheresoftware.b4a.AbsObjectWrapper<java.util.regex.Matcher> {}
}
