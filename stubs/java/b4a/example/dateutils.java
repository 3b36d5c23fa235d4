// Stand-in for B4A's DateUtils code module (compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Calendar arithmetic on ticks (milliseconds since 1970) in the device's time zone. */
public class dateutils {
	private static dateutils mostCurrent = new dateutils();
	public Common __c = null;

	/** A span of calendar time. */
	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;
		public int Hours;
		public int Minutes;
		public int Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = 0;
			Months = 0;
			Days = 0;
			Hours = 0;
			Minutes = 0;
			Seconds = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/** The ticks plus the period (years, months and days by the calendar; hours, minutes and seconds as time). */
	public static long _addperiod(BA _ba, long _ticks, _period _p) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_ticks);
		c.add(Calendar.YEAR, _p.Years);
		c.add(Calendar.MONTH, _p.Months);
		c.add(Calendar.DAY_OF_MONTH, _p.Days);
		return c.getTimeInMillis() + _p.Hours * 3600000L + _p.Minutes * 60000L + _p.Seconds * 1000L;
	}

	/**
	 * The period from start to end: whole years, then months, then days that fit, then the rest as
	 * hours, minutes and seconds. When end is before start, every field is negative.
	 */
	public static _period _periodbetween(BA _ba, long _start, long _endtime) throws Exception {
		_period p = new _period();
		p.Initialize();
		int sign = 1;
		if (_endtime < _start) {
			long t = _start;
			_start = _endtime;
			_endtime = t;
			sign = -1;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_start);
		p.Years = countUnits(c, Calendar.YEAR, _endtime);
		p.Months = countUnits(c, Calendar.MONTH, _endtime);
		p.Days = countUnits(c, Calendar.DAY_OF_MONTH, _endtime);
		long rest = (_endtime - c.getTimeInMillis()) / 1000;
		p.Hours = (int) (rest / 3600);
		p.Minutes = (int) (rest % 3600 / 60);
		p.Seconds = (int) (rest % 60);
		if (sign < 0) {
			p.Years = -p.Years;
			p.Months = -p.Months;
			p.Days = -p.Days;
			p.Hours = -p.Hours;
			p.Minutes = -p.Minutes;
			p.Seconds = -p.Seconds;
		}
		return p;
	}

	/** How many whole units fit from the calendar's time up to end; the calendar moves on by them. */
	private static int countUnits(Calendar c, int field, long end) {
		int n = 0;
		while (true) {
			Calendar next = (Calendar) c.clone();
			next.add(field, n + 1);
			if (next.getTimeInMillis() > end)
				break;
			n++;
		}
		c.add(field, n);
		return n;
	}
}
