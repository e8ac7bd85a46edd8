/*
 * Builds and reads an RES_TRANSFER message carrying TYPE, RES_ID, RES_LENGTH and RES_BODY items.
 * Both constructors register all four items, so every accessor has an item to forward to; the
 * boolean constructor passes "R" when reply is true and "C" otherwise, while the no-argument one
 * leaves that choice to the base class. Parse rebinds each field to a parsed item of the same name
 * and keeps the current item when the name is missing.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIResourceBodyTransfer extends VFEIMessage 
{
	private VFEIItem m_ResourceType;
	private VFEIItem m_ResourceID;
	private VFEIItem m_ResourceLength = null;
	private VFEIItem m_ResourceBody = null;
	
	public VFEIResourceBodyTransfer()
	{
		super("RES_TRANSFER");

		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
		this.m_ResourceLength = this.Write("RES_LENGTH",0x70);
		this.m_ResourceBody = this.Write("RES_BODY",0x40);
	}

	public VFEIResourceBodyTransfer(boolean reply)
	{
		super("RES_TRANSFER", reply ? "R" : "C");

		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
		this.m_ResourceLength = this.Write("RES_LENGTH",0x70);
		this.m_ResourceBody = this.Write("RES_BODY",0x40);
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
	
	public long Length()
	{
		return this.m_ResourceLength.ValueLong();
	}
	public void Length(long value)
	{
		if (m_ResourceLength==null)
			this.m_ResourceLength=this.Write("RES_LENGTH",0xB0);
		
		this.m_ResourceLength.Value(value);
	}
	
	public String Body()
	{
		return this.m_ResourceBody.Value();
	}
	
	/**
	 * Each Body overload registers RES_BODY with its own type code (0x20 for bytes, 0x68 for a
	 * short, 0x40 for text) only when no body item is held; otherwise it writes into the existing
	 * item, whatever code that item was created with.
	 */
	public void Body(byte[] value)
	{
		if (m_ResourceBody==null)
			this.m_ResourceBody=this.Write("RES_BODY",0x20);
		
		this.m_ResourceBody.Value(value);
	}
	
	public void Body(short value)
	{
		if (m_ResourceBody==null)
			this.m_ResourceBody=this.Write("RES_BODY",0x68);
		
		this.m_ResourceBody.Value(value);
	}
	
	public void Body(String value)
	{
		if (m_ResourceBody==null)
			this.m_ResourceBody=this.Write("RES_BODY",0x40);
		
		this.m_ResourceBody.Value(value);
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
		vfeiItem = this.Item("RES_LENGTH");
		if (vfeiItem != null)
			this.m_ResourceLength = vfeiItem;
		vfeiItem = this.Item("RES_BODY");
		if (vfeiItem != null)
			this.m_ResourceBody = vfeiItem;
	}
}
