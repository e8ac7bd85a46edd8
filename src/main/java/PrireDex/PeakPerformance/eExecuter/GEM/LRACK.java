/*
 * Byte codes 0 to 6 for an LRACK value; LinkEventReportAck.IsOK counts only Accepted, value 0, as
 * success.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class LRACK
{
	public static final byte Accepted = 0;
	public static final byte DeniedInsufficientSpace = 1;
	public static final byte DeniedInvalidFormat = 2;
	public static final byte DeniedCEIDAlreadyDefined = 3;
	public static final byte DeniedCEIDNotExist = 4;
	public static final byte DeniedRPTIDNotExist = 5;
	public static final byte Others = 6;
}
