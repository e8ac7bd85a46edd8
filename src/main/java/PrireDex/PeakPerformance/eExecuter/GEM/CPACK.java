/*
 * Byte codes 0 to 3 for a rejected command parameter: missing CPNAME, illegal CPVAL value, illegal
 * CPVAL format, or others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class CPACK
{
  public static final byte CPNAMENotExist = (byte)0;
  public static final byte IllegalValueForCPVAL = (byte)1;
  public static final byte IllegalFormatForCPVAL = (byte)2;
  public static final byte Others = (byte)3;
}
