/*
 * Byte codes for a communication acknowledgement: 0 accepted, 1 denied, 2 others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class COMMACK
{
  public static final byte Accepted = (byte)0;
  public static final byte Denied = (byte)1;
  public static final byte Others = (byte)2;
}
