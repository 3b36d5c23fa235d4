package pkg.b4a.com;

import anywheresoftware.b4a.BA;

public class cStr {


	private static BA ba;

	public static void Initialize(BA ba) {
		cStr.ba =ba;  
	}
	
	/**
	* 给 substring() 传递两个整数参数来截取字符串。
	*
	* 例如:
	*   String s = "abcdefgh";
	*   String result = substrBTW(s, 1, 5);
	*
	* 结果:
	*   "bcde"
	*/
	public static String substrBTW(String s, int firstPos, int secondPos)
	{
	  return s.substring(firstPos, secondPos);
	
	}
	
	/**
	* 给 substring() 传递两个字符串参数来截取字符串。
	*
	* 例如:
	*   String s = "abcdefgh";
	*   substrBTW2(s, "b", "f");
	*   substrBTW2(s, "bc", "fg");
	*
	* 结果:
	*   "cde"
	*   "de"
	*/
	public static String substrBTW2(String s, String firstStr, String secondStr)
	{
	   // Start is just past the first firstStr and end is the last secondStr. For "abcdefgh",
	   // "bc", "fg" that gives start 1+2=3 and end 5, so the result is "de".
	   return s.substring(
	              s.indexOf(firstStr) + firstStr.length(),
	              s.lastIndexOf(secondStr));
	}

}
