/*
 * Byte codes 0 to 3 for an ONLACK value, with Accepted as 0.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ONLACK
{
	public static final byte Accepted = 0;
	public static final byte Denied = 1;
	public static final byte AlreadyOnLine = 2;
	public static final byte Others = 3;
}
