/*
 * Builds and reads a SET_PARAM message in its "C" form with one TYPE item, registered in the
 * constructor and rebound by Parse to the parsed TYPE item when one is found.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEISetParameter extends VFEIMessage 
{

	private VFEIItem m_ResourceType;

	public VFEISetParameter()
	{
		super("SET_PARAM", "C");

		this.m_ResourceType = this.Write("TYPE", 0x40);
	}

	public String ResourceType()
	{
		return this.m_ResourceType.Value();
	}

	public void ResourceType(String value)
	{
		this.m_ResourceType.Value(value);
	}

	public void Parse()
	{
		super.Parse();

		VFEIItem dataItem = this.Item("TYPE");
		if (dataItem != null)
			this.m_ResourceType = dataItem;
	}
}
