package PrireDex.PeakPerformance.eExecuter.GEM;

import java.text.SimpleDateFormat;

/**
 * DateFormat has its value from the start, and every construction replaces it.
 */
public final class GEM
{
	public static SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	public GEM()
	{
		DateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	}
}
