/*
 * Byte acknowledgement codes: 0 accepted, 1 error, 2 any other outcome.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ACKC6
{
  public static final byte Accepted = (byte)0;
  public static final byte Error = (byte)1;
  public static final byte Others = (byte)2;
}
