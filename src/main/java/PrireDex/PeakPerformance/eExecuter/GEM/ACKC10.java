/*
 * Byte acknowledgement codes 0 to 3: accepted, message not displayed, terminal not available, or
 * others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ACKC10
{
  public static final byte Accepted = (byte)0;
  public static final byte MessageNotDisplayed = (byte)1;
  public static final byte TerminalNotAvailable = (byte)2;
  public static final byte Others = (byte)3;
}
