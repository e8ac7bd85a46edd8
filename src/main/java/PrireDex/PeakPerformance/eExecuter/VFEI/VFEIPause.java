/*
 * Defines the PAUSE message in its "C" form, with no items of its own.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIPause extends VFEIMessage 
{
	public VFEIPause()
	{
		super("PAUSE", "C");
	}
}
