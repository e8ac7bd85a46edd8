/*
 * Holds eight resource type names as string constants, each value spelled the same as its field
 * name; the class is final and has only these constants.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public final class VFEIResourceTypes
{
	public static final String RECIPE = "RECIPE";
	public static final String TOOL = "TOOL";
	public static final String COMPONENT = "COMPONENT";
	public static final String CONSUMABLE = "CONSUMABLE";
	public static final String MACHINE = "MACHINE";
	public static final String CASSETTE_MAP = "CASSETTE_MAP";
	public static final String WAFER_MAP = "WAFER_MAP";
	public static final String VFEI = "VFEI";
}
