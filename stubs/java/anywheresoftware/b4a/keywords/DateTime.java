// Stand-in for B4A's runtime DateTime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** B4A's DateTime keywords; ticks are milliseconds since 1970 (UTC). Static so both forms of call work. */
public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	/** Sets the pattern (SimpleDateFormat) used by Date and DateParse; the default is "MM/dd/yyyy". */
	public static void setDateFormat(String pattern) {
		new SimpleDateFormat(pattern);
		dateFormat = pattern;
	}

	/** The ticks as text in the device's time zone, with the current date format. */
	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
	}

	/** Parses text written in the current date format into ticks. */
	public static long DateParse(String text) throws ParseException {
		return new SimpleDateFormat(dateFormat).parse(text).getTime();
	}
}
