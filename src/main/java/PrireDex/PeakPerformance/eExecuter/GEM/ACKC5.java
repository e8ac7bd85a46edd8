/*
 * Byte acknowledgement codes 0 to 2; AlarmReportAck.IsOK compares its reply against Accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ACKC5
{
  public static final byte Accepted = (byte)0;
  public static final byte Error = (byte)1;
  public static final byte Others = (byte)2;
}
