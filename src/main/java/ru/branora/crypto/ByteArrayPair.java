/*
 * Holds two byte arrays fixed at construction and returns them unchanged through the getters.
 */
package ru.branora.crypto;

public class ByteArrayPair {

	public byte[] getFirst() {
		return first;
	}

	public byte[] getSecond() {
		return second;
	}

	private final byte[] first;

	private final byte[] second;

	/**
	 * Stores the given arrays without copying, so caller changes to them show through the getters.
	 */
	public ByteArrayPair(byte[] first, byte[] second) {

		this.first = first;
		this.second = second;
	}
}
