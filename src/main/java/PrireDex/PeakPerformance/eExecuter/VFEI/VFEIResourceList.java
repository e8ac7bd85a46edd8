/*
 * Builds and reads an RES_LIST message in its "R" form carrying a TYPE and an RES_ID item. Both
 * constructors set TID and register the two items, the accessors forward to their Value, and Parse
 * rebinds each field to a parsed item of the same name.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIResourceList extends VFEIMessage 
{

	private VFEIItem m_ResourceType;
	private VFEIItem m_ResourceID;

	public VFEIResourceList(long TID)
	{
		super("RES_LIST", "R");
		// TID is set right after the base constructor and before the items are registered; the
		// long and String constructors differ only in which TID overload they call.
		this.TID(TID);
		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
	}

	public VFEIResourceList(String TID)
	{
		super("RES_LIST", "R");
		this.TID(TID);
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
