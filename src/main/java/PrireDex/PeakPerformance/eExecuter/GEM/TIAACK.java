/*
 * Five byte constants, 0 through 4, each naming one outcome from Accepted to Others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class TIAACK {
public static final byte Accepted=0;
public static final byte TooManySVIDS=1;
public static final byte NoMoreTracesAllowed=2;
public static final byte InvalidPeriod=3;
public static final byte Others=4;
}
