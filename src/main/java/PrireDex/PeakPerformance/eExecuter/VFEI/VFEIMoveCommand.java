/*
 * Builds and reads a MOVE message in its "C" form, the same code the reply-capable constructors
 * elsewhere use when reply is false, carrying six named items: TG_ID, TG_TYPE, SRC_LOCATION,
 * DEST_LOCATION, SRC_PORT and DEST_PORT. The constructor registers each item through the inherited
 * Write call and keeps the returned VFEIItem, so every getter and setter pair simply forwards to
 * that item's Value. Parse lets the base class parse first and then rebinds each field to the item
 * found under the same name, keeping the constructed item when that name is absent.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIMoveCommand extends VFEIMessage 
{
	private VFEIItem m_TransportGroupID;
	private VFEIItem m_TransportGroupType;
	private VFEIItem m_SourceLocation;
	private VFEIItem m_DestinationLocation;
	private VFEIItem m_SourcePort;
	private VFEIItem m_DestinationPort;


	public VFEIMoveCommand()
	{
		super("MOVE", "C");

		// Each field is non-null from here on, so the accessors can be used on a freshly built
		// command before any Parse.
		this.m_TransportGroupID = this.Write("TG_ID", 0x40);
		this.m_TransportGroupType = this.Write("TG_TYPE", 0x40);
		this.m_SourceLocation = this.Write("SRC_LOCATION", 0x40);
		this.m_DestinationLocation = this.Write("DEST_LOCATION", 0x40);
		this.m_SourcePort = this.Write("SRC_PORT", 0x40);
		this.m_DestinationPort = this.Write("DEST_PORT", 0x40);
	}

	public String TransportGroupID()
	{
		return this.m_TransportGroupID.Value();
	}

	public void TransportGroupID(String value)
	{
		this.m_TransportGroupID.Value(value);
	}
	public String TransportGroupType()
	{
		return this.m_TransportGroupType.Value();
	}

	public void TransportGroupType(String value)
	{
		this.m_TransportGroupType.Value(value);
	}
	public String SourceLocation()
	{
		return this.m_SourceLocation.Value();
	}

	public void SourceLocation(String value)
	{
		this.m_SourceLocation.Value(value);
	}
	public String SourcePort()
	{
		return this.m_SourcePort.Value();
	}

	public void SourcePort(String value)
	{
		this.m_SourcePort.Value(value);
	}
	public String DestinationLocation()
	{
		return this.m_DestinationLocation.Value();
	}

	public void DestinationLocation(String value)
	{
		this.m_DestinationLocation.Value(value);
	}
	public String DestinationPort()
	{
		return this.m_DestinationPort.Value();
	}

	public void DestinationPort(String value)
	{
		this.m_DestinationPort.Value(value);
	}

	public void Parse()
	{
		super.Parse();

		// The lookups run in a different order from the registrations above, but each one touches
		// only its own field, so the order does not change the result.
		VFEIItem dataItem = this.Item("TG_TYPE");
		if (dataItem != null)
			this.m_TransportGroupType = dataItem;

		dataItem = this.Item("TG_ID");
		if (dataItem != null)
			this.m_TransportGroupID = dataItem;

		dataItem = this.Item("SRC_LOCATION");
		if (dataItem != null)
			this.m_SourceLocation = dataItem;

		dataItem = this.Item("DEST_LOCATION");
		if (dataItem != null)
			this.m_DestinationLocation = dataItem;

		dataItem = this.Item("SRC_PORT");
		if (dataItem != null)
			this.m_SourcePort = dataItem;

		dataItem = this.Item("DEST_PORT");
		if (dataItem != null)
			this.m_DestinationPort = dataItem;
	}
}
