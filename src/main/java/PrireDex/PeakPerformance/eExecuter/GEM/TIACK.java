/*
 * Three byte constants, 0 through 2: Accepted, Error and Others.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

public final class TIACK {
	public static final byte Accepted=0;
	public static final byte Error=1;
	public static final byte Others=2;
}
