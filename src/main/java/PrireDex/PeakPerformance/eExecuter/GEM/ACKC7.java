/*
 * Byte acknowledgement codes 0 to 6: accepted, then refusals for permission, length, matrix
 * overflow, a PPID not found or an unsupported mode, with 6 for others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ACKC7
{
  public static final byte Accepted = (byte)0;
  public static final byte PermissionNotGranted = (byte)1;
  public static final byte LengthError = (byte)2;
  public static final byte MatrixOverflow = (byte)3;
  public static final byte PPIDNotFound = (byte)4;
  public static final byte ModeUnsupported = (byte)5;
  public static final byte Others = (byte)6;
}
