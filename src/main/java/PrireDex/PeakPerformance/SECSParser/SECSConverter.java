/*
 * Converts SECS-II numbers to and from big-endian bytes at a given offset in a caller's array.
 * Each typed method hands off to ToBytes or FromBytes. Those two work by shifting, so they give
 * the same bytes whatever the machine's byte order. Floats travel as their IEEE bit patterns.
 */
package PrireDex.PeakPerformance.SECSParser;

import java.nio.ByteOrder;

/**
 * Big-endian (network order) conversion of SECS-II numbers to and from bytes.
 */
public final class SECSConverter
{
	/**
	 * True where this machine's own byte order is little-endian, so SECS data must be reversed.
	 */
	public static boolean ReverseBytes()
	{
		return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	}

	static void ToBytes(long source, int size, byte[] target, int start)
	{
		for (int i = 0; i < size; i++)
		{
			// Most significant byte first: ToBytes(0x1234, 2, ...) writes 0x12 then 0x34, and bits
			// above size bytes are dropped.
			target[start + i] = (byte)(source >>> (8 * (size - 1 - i)));
		}
	}

	static long FromBytes(byte[] source, int start, int size)
	{
		long value = 0;
		for (int i = 0; i < size; i++)
		{
			// Masking with 0xFF stops each byte from sign-extending, so bytes FF FE give 65534.
			value = (value << 8) | (source[start + i] & 0xFF);
		}
		return value;
	}

	public static void I2ToBytes(short source, byte[] target, int start)
	{
		ToBytes(source, 2, target, start);
	}

	public static short BytesToI2(byte[] source, int start)
	{
		// The cast gives back the sign: FF FE, read as 65534, becomes -2.
		return (short)FromBytes(source, start, 2);
	}

	public static void I4ToBytes(int source, byte[] target, int start)
	{
		ToBytes(source, 4, target, start);
	}

	public static int BytesToI4(byte[] source, int start)
	{
		return (int)FromBytes(source, start, 4);
	}

	public static void I8ToBytes(long source, byte[] target, int start)
	{
		ToBytes(source, 8, target, start);
	}

	public static long BytesToI8(byte[] source, int start)
	{
		return FromBytes(source, start, 8);
	}

	public static void U2ToBytes(int source, byte[] target, int start)
	{
		ToBytes(source, 2, target, start);
	}

	public static int BytesToU2(byte[] source, int start)
	{
		return (int)FromBytes(source, start, 2);
	}

	public static void U4ToBytes(long source, byte[] target, int start)
	{
		ToBytes(source, 4, target, start);
	}

	public static long BytesToU4(byte[] source, int start)
	{
		// There is no cast here, so FF FF FF FF stays 4294967295 rather than -1.
		return FromBytes(source, start, 4);
	}

	public static void U8ToBytes(long source, byte[] target, int start)
	{
		ToBytes(source, 8, target, start);
	}

	public static long BytesToU8(byte[] source, int start)
	{
		return FromBytes(source, start, 8);
	}

	public static float BytesToF4(byte[] source, int start)
	{
		// The four bytes are taken as a float bit pattern, not converted as a number.
		return Float.intBitsToFloat(BytesToI4(source, start));
	}

	public static void F4ToBytes(float source, byte[] target, int start)
	{
		I4ToBytes(Float.floatToIntBits(source), target, start);
	}

	public static double BytesToF8(byte[] source, int start)
	{
		return Double.longBitsToDouble(BytesToI8(source, start));
	}

	public static void F8ToBytes(double source, byte[] target, int start)
	{
		I8ToBytes(Double.doubleToLongBits(source), target, start);
	}
}
