package PrireDex.PeakPerformance.SECSParser;

/**
 * Hex text of every byte value, "00 " to "FF ", each with its trailing space so that a caller can
 * append entries one after another.
 */
public final class HEX
{
	public static final String[] Table = new String[256];

	static
	{
		for (int i = 0; i < 256; i++)
		{
			Table[i] = String.format("%02X ", i);
		}
	}
}
