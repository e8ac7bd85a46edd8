package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The EventSetup class is a message definition for 
 * the EventSetup message data stream/function.
 */
public class VFEIEventSetup extends VFEIMessage
{
	/** Contains the status of the Event. */
	private VFEIItem	m_EventEnabled		= null;
	/** The event identifier associated with a given event. */
	private VFEIItem	m_EventID			= null;
	/**
	 * Identifies a report that represents the data or state of 
	 * an object or portion of an object that has been requested 
	 * to be reported on or that has been associated with a change in state.
	 */
	private VFEIItem	m_VariableID		= null;

	/**
	 * Creates an instance of the EVENT_SETUP VFEI Message.
	 */
	public VFEIEventSetup()
	{
		super(VFEICommands.EVENT_SETUP, "C"); //$NON-NLS-1$
		// EVENT_ID uses code 176, the code VFEIEventReport passes for long values. VAR_ID uses 64,
		// its code for String values.
		m_EventID = Write("EVENT_ID", 176); //$NON-NLS-1$
		m_EventEnabled = Write("ENABLE", 36); //$NON-NLS-1$
		m_VariableID = Write("VAR_ID", 64); //$NON-NLS-1$
	}
	
	/**
	 * Gets the status of the Event (enabled or disabled).
	 * @return True means the Event is enabled.
	 */
	public boolean EventEnabled()
	{
		// Boolean.valueOf yields true only for "true" in any letter case. Any other text, or null,
		// reads as disabled.
		return Boolean.valueOf(m_EventEnabled.Value());
	}
	
	/**
	 * Sets the status of the Event (enabled or disabled).
	 * @param value True enables the Event.
	 */
	public void EventEnabled(boolean value)
	{
		m_EventEnabled.Value(value);
	}
	
	/**
	 * Gets the event identifier associated with a given event.
	 * @return The event identifier associated with the event.
	 */
	public String EventID()
	{
		// This returns the item's text whichever setter overload wrote it, so callers needing a
		// number must parse it.
		return m_EventID.Value();
	}
	
	/**
	 * Sets the event identifier associated with a given event.
	 * @param value The event identifier associated with the event.
	 */
	public void EventID(byte value)
	{
		// Every EventID overload writes into the same EVENT_ID item, so the last call wins.
		m_EventID.Value(value);
	}
	
	/**
	 * Sets the event identifier associated with a given event.
	 * @param value The event identifier associated with the event.
	 */
	public void EventID(short value)
	{
		m_EventID.Value(value);
	}
	
	/**
	 * Sets the event identifier associated with a given event.
	 * @param value The event identifier associated with the event.
	 */
	public void EventID(int value)
	{
		m_EventID.Value(value);
	}
	
	/**
	 * Sets the event identifier associated with a given event.
	 * @param value The event identifier associated with the event.
	 */
	public void EventID(long value)
	{
		m_EventID.Value(value);
	}
	
	/**
	 * Sets the event identifier associated with a given event.
	 * @param value The event identifier associated with the event.
	 */
	public void EventID(String value)
	{
		m_EventID.Value(value);
	}
	
	/**
	 * Gets the variable identifier associated with the event.
	 * @return The VariableID value.
	 */
	public String VariableID()
	{
		return m_VariableID.Value();
	}
	
	/**
	 * Sets the variable identifier associated with the event.
	 * @param value The VariableID value.
	 */
	public void VariableID(byte value)
	{
		// Every VariableID overload writes into the same VAR_ID item, so the last call wins.
		m_VariableID.Value(value);
	}
	
	/**
	 * Sets the variable identifier associated with the event.
	 * @param value The VariableID value.
	 */
	public void VariableID(short value)
	{
		m_VariableID.Value(value);
	}
	
	/**
	 * Sets the variable identifier associated with the event.
	 * @param value The VariableID value.
	 */
	public void VariableID(int value)
	{
		m_VariableID.Value(value);
	}
	
	/**
	 * Sets the variable identifier associated with the event.
	 * @param value The VariableID value.
	 */
	public void VariableID(long value)
	{
		m_VariableID.Value(value);
	}
	
	/**
	 * Sets the variable identifier associated with the event.
	 * @param value The VariableID value.
	 */
	public void VariableID(String value)
	{
		m_VariableID.Value(value);
	}
	
	/**
	 * Each of EVENT_ID, ENABLE and VAR_ID is swapped in only when present. A missing one keeps its
	 * constructor-built item and any value set earlier. A present one discards values set before
	 * Parse, because the field now points to the parsed item.
	 */
	public void Parse()
	{
		super.Parse();
		VFEIItem item = Item("EVENT_ID"); //$NON-NLS-1$
		if(item != null) m_EventID = item;
		item = Item("ENABLE"); //$NON-NLS-1$
		if(item != null) m_EventEnabled = item;
		item = Item("VAR_ID"); //$NON-NLS-1$
		if(item != null) m_VariableID = item;
	}
}
