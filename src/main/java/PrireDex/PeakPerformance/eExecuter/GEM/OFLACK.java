/*
 * Byte codes for OFLACK; OffLineAck.IsOK treats only Accepted, value 0, as success.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class OFLACK
{
	public static final byte Accepted = 0;
	public static final byte Others = 1;
}
