package PrireDex.PeakPerformance.eExecuter.GEM;

import java.text.SimpleDateFormat;

/**
 * DateFormat stays null until a GEM is constructed, and every construction replaces it.
 */
public final class GEM
{
	public static SimpleDateFormat DateFormat;

	public GEM()
	{
		DateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
	}
}
