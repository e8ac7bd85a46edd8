/*
 * Defines the RESTART message in its "C" form, with no items of its own.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIRestart extends VFEIMessage 
{
	public VFEIRestart()
	{
		super("RESTART", "C");
	}
}
