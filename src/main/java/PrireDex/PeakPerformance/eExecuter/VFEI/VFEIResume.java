/*
 * Defines the RESUME message in its "C" form, with no items of its own.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIResume extends VFEIMessage 
{
	public VFEIResume()
	{
		super("RESUME", "C");
	}
}
