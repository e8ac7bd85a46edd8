/*
 * Builds and reads an RES_DELETE message in its "C" form carrying a TYPE and an RES_ID item. The
 * constructor registers both items and keeps them, the accessors forward to their Value, and
 * Parse, after the base parse, rebinds each field to the item of the same name when one is found.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIResourceDelete extends VFEIMessage 
{
	private VFEIItem m_ResourceType;
	private VFEIItem m_ResourceID;


	public VFEIResourceDelete()
	{
		super("RES_DELETE", "C");

		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
	}

	public String ResourceType()
	{
		return this.m_ResourceType.Value();
	}

	public void ResourceType(String value)
	{
		this.m_ResourceType.Value(value);
	}

	public String ResourceID()
	{
		return this.m_ResourceID.Value();
	}

	public void ResourceID(String value)
	{
		this.m_ResourceID.Value(value);
	}

	public void Parse()
	{
		super.Parse();
		VFEIItem vfeiItem = this.Item("TYPE");
		if (vfeiItem != null)
			this.m_ResourceType = vfeiItem;
		vfeiItem = this.Item("RES_ID");
		if (vfeiItem != null)
			this.m_ResourceID = vfeiItem;
	}

}
