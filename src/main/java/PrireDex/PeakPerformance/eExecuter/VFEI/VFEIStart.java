/*
 * Defines the START message in its "C" form, with no items of its own.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIStart extends VFEIMessage 
{
	public VFEIStart()
	{
		super("START", "C");
	}
}
