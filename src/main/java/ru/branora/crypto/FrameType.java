/*
 * Holds the integer codes 1, 2 and 3 for the data, result and tag frames.
 */
package ru.branora.crypto;

public final class FrameType {

	public static final int DATA = 1;
	public static final int RESULT = 2;
	public static final int TAG = 3;

	private static final int VALUES[] = new int[] { DATA, RESULT, TAG };

}
