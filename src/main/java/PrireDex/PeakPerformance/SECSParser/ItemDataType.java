package PrireDex.PeakPerformance.SECSParser;

/**
 * SECS-II item types. Each code is the format code of the item shifted left by 2, which is the
 * format byte without its length-byte count.
 */
public final class ItemDataType
{
	private static final int[] Codes = { 0, 32, 36, 64, 68, 96, 100, 104, 112, 128, 144, 160, 164, 168, 176 };
	private static final String[] Names = { "L", "B", "BOOLEAN", "A", "J", "I8", "I1", "I2", "I4", "F8", "F4", "U8", "U1", "U2", "U4" };

	/**
	 * Returns the type's name, "" for an unknown code.
	 */
	public static String ToString(int itemType)
	{
		for (int i = 0; i < Codes.length; i++)
		{
			if (Codes[i] == itemType)
			{
				return Names[i];
			}
		}
		return "";
	}

	/**
	 * Returns the type's code; "BL" is BOOLEAN, and an empty or unknown name is a list (0).
	 */
	public static int ToInteger(String itemType)
	{
		if (itemType == null)
		{
			return 0;
		}
		String name = itemType.trim().toUpperCase();
		if (name.equals("BL"))
		{
			return 36;
		}
		for (int i = 0; i < Names.length; i++)
		{
			if (Names[i].equals(name))
			{
				return Codes[i];
			}
		}
		return 0;
	}
}
