/*
 * Seven byte constants, 0 through 6, each naming one grant outcome from Accepted to Others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class PPGNT {
public static final byte Accepted=0;
public static final byte AlreadyHave=1;
public static final byte NoSpace=2;
public static final byte InvalidPPID=3;
public static final byte BusyTryLater=4;
public static final byte WillNotAccept=5;
public static final byte Others=6;
}
