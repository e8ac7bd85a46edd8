/*
 * Byte codes for an event-report acknowledge, where zero means accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class ERACK
{
    public static final byte Accepted = 0x00;
    public static final byte DeniedCEIDNotExist = 0x01;
    public static final byte Others = 0x02;
}
