/*
 * Byte codes for an equipment acknowledge: zero means accepted, and the nonzero values give the
 * reason it was not.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class EAC
{
    public static final byte Accepted = 0;
    public static final byte DeniedDoesNotExist = 1;
    public static final byte DeniedBusy = 2;
    public static final byte DeniedOutOfRange = 3;
    public static final byte Others = 4;
}
