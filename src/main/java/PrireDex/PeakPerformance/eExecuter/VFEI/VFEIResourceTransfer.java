/*
 * Builds and reads RES_TRANSFER messages with TYPE and RES_ID always present and RES_LENGTH,
 * RES_BODY, RES_SOURCE and RES_DEST added as needed. The no-argument constructor registers only
 * TYPE and RES_ID and leaves the form to the base class; the TID constructors build the "R" form,
 * set TID, and also register RES_LENGTH and RES_BODY. Each setter for an optional item registers
 * it on first use and then stores the value, and Parse rebinds every field to a parsed item of the
 * same name.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

/*
 * <resource_transfer> document object model
 */
public class VFEIResourceTransfer extends VFEIMessage 
{
	private VFEIItem m_ResourceType;
	private VFEIItem m_ResourceID;
	/**
	 * These four stay null until a setter or Parse supplies the item; their getters read the item
	 * directly, so call a getter only once its item exists.
	 */
	private VFEIItem m_ResourceBody = null;
	private VFEIItem m_ResourceLength = null;
	private VFEIItem m_ResourceSource = null;
	private VFEIItem m_ResourceDestination = null;

	public VFEIResourceTransfer()
	{
		super("RES_TRANSFER");
		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
	}

	/*
	 * <resource_transfer:reply> constructor
	 */
	public VFEIResourceTransfer(long TID)
	{
		super("RES_TRANSFER", "R");
		this.TID(TID);
		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
		// In the reply form RES_LENGTH is registered with 0x40, whereas Length(...) on an instance
		// without the item registers it with 0xB0, so the item's code depends on which path
		// created it.
		this.m_ResourceLength = this.Write("RES_LENGTH", 0x40);
		this.m_ResourceBody = this.Write("RES_BODY", 0x40);
	}

	/*
	 * <resource_transfer:reply> constructor
	 */
	public VFEIResourceTransfer(String TID)
	{
		super("RES_TRANSFER", "R");
		this.TID(TID);
		this.m_ResourceType = this.Write("TYPE", 0x40);
		this.m_ResourceID = this.Write("RES_ID", 0x40);
		this.m_ResourceLength = this.Write("RES_LENGTH", 0x40);
		this.m_ResourceBody = this.Write("RES_BODY", 0x40);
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
		if (this.m_ResourceLength == null)
			this.m_ResourceLength = this.Write("RES_LENGTH", 0xB0);
		this.m_ResourceLength.Value(value);
	}

	public void Length(String value)
	{
		if (this.m_ResourceLength == null)
			this.m_ResourceLength = this.Write("RES_LENGTH", 0xB0);
		this.m_ResourceLength.Value(value);
	}

	public String Body()
	{
		return this.m_ResourceBody.Value();
	}

	/**
	 * Reads the same RES_BODY item as Body() but through the item's ValueByteArray accessor
	 * instead of Value.
	 */
	public byte[] BodyByte()
	{
		return this.m_ResourceBody.ValueByteArray();
	}

	public void Body(byte[] value)
	{
		if (this.m_ResourceBody == null)
			this.m_ResourceBody = this.Write("RES_BODY", 0x20);
		this.m_ResourceBody.Value(value);
	}

	public void Body(short[] value)
	{
		if (this.m_ResourceBody == null)
			this.m_ResourceBody = this.Write("RES_BODY", 0x68);
		this.m_ResourceBody.Value(value);
	}

	public void Body(String value)
	{
		if (this.m_ResourceBody == null)
			this.m_ResourceBody = this.Write("RES_BODY", 0x40);
		this.m_ResourceBody.Value(value);
	}

	/**
	 * On first use this registers RES_BODY with value as its type code; otherwise it changes the
	 * existing item's code through ItemType and leaves its stored value alone.
	 */
	public void BodyItemType(int value)
	{
		if (this.m_ResourceBody == null)
			this.m_ResourceBody = this.Write("RES_BODY", value);
		else
			this.m_ResourceBody.ItemType(value);
	}

	public String Source()
	{
		return this.m_ResourceSource.Value();
	}

	public void Source(String value)
	{
		if (this.m_ResourceSource == null)
			this.m_ResourceSource = this.Write("RES_SOURCE", 0x40);
		this.m_ResourceSource.Value(value);
	}

	public String Destination()
	{
		return this.m_ResourceDestination.Value();
	}

	public void Destination(String value)
	{
		if (this.m_ResourceDestination == null)
			this.m_ResourceDestination = this.Write("RES_DEST", 0x40);
		this.m_ResourceDestination.Value(value);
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
		vfeiItem = this.Item("RES_BODY");
		if (vfeiItem != null)
			this.m_ResourceBody = vfeiItem;
		vfeiItem = this.Item("RES_LENGTH");
		if (vfeiItem != null)
			this.m_ResourceLength = vfeiItem;
		vfeiItem = this.Item("RES_SOURCE");
		if (vfeiItem != null)
			this.m_ResourceSource = vfeiItem;
		vfeiItem = this.Item("RES_DEST");
		if (vfeiItem != null)
			this.m_ResourceDestination = vfeiItem;
	}
}
