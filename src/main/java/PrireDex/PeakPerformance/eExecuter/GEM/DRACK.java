/*
 * Byte codes 0 to 5 answering a report definition: accepted, or denied for lack of space, an
 * invalid format, an RPTID already defined, a missing VID, or others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class DRACK
{
  public static final byte Accepted = (byte)0;
  public static final byte DeniedInsufficientSpace = (byte)1;
  public static final byte DeniedInvalidFormat = (byte)2;
  public static final byte DeniedRPTIDAlreadyDefined = (byte)3;
  public static final byte DeniedVIDNotExist = (byte)4;
  public static final byte Others = (byte)5;
}
