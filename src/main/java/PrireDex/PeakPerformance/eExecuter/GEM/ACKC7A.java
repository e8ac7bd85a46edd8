/*
 * Byte acknowledgement codes 0 to 5: accepted, then rejections for inconsistent MDLN or SOFTREV,
 * an invalid CCODE or PPARM value, and others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ACKC7A
{
  public static final byte Accepted = (byte)0;
  public static final byte MDLNInconsistent = (byte)1;
  public static final byte SOFTREVInconsistent = (byte)2;
  public static final byte InvalidCCODE = (byte)3;
  public static final byte InvalidPPARMValue = (byte)4;
  public static final byte Others = (byte)5;
}
