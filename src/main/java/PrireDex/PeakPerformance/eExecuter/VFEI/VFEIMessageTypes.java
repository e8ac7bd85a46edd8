/*
 * Holds the one-letter type codes that message constructors receive.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public final class VFEIMessageTypes
{
	public final static String Command = "C";
	public final static String Reply = "R";
	public final static String Unsolicite = "E";
}
