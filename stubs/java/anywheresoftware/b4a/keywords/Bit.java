// Stand-in for B4A's runtime Bit (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

/** Bitwise operations on ints; static so both Bit.X and Common.Bit.X work. */
public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Or(int a, int b) {
		return a | b;
	}

	public static int Xor(int a, int b) {
		return a ^ b;
	}

	/** Shifts right filling with zeros (Java's >>>). */
	public static int UnsignedShiftRight(int n, int shift) {
		return n >>> shift;
	}
}
