package acom.ajk.jkcore;

import anywheresoftware.b4a.BA;

@BA.ShortName("decimalConvert")
public class decimalConvert {

    private static final String DIGITS62 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Writes the number in base 62 with the digits 0-9, a-z, A-Z (a negative number gets a "-").
     * Example: 61 gives "Z", 62 gives "10", 0 gives "0".
     */
    public String convert_10_to_62(long number)
    {
        if (number == 0) return "0";
        boolean negative = number < 0;
        StringBuilder sb = new StringBuilder();
        while (number != 0) {
            sb.append(DIGITS62.charAt((int) Math.abs(number % 62)));
            number /= 62;
        }
        if (negative) sb.append('-');
        return sb.reverse().toString();
    }
}
