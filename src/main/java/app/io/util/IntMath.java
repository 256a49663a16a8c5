package app.io.util;

final class IntMath {
	private IntMath() {
	}

	/**
	 * The product, or Integer.MAX_VALUE / MIN_VALUE where it would overflow.
	 */
	static int saturatedMultiply(int a, int b) {
		long product = (long) a * b;
		return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, product));
	}
}
