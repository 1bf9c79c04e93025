package ru.branora.crypto;

public final class IntConstants {

	public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int THREE = 3;

	private static final int VALUES[] = new int[] { ONE, TWO, THREE };

}
