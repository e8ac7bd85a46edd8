package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The VFEIAlarmSetup class is a message definition for 
 * the AlarmSetup message data stream/function.
 */
public class VFEIAlarmSetup extends VFEIMessage
{
	/** Contains the status of the alarm. */
	private VFEIItem	m_AlarmEnabled		= null;
	/** One or more Alarm IDs to enable/disable Alarm reporting. */
	private VFEIItem	m_AlarmID			= null;
	
	/**
	 * Creates an instance of the ALARM_SETUP VFEI Message.
	 */
	public VFEIAlarmSetup()
	{
		super(VFEICommands.ALARM_SETUP, "C"); //$NON-NLS-1$
		m_AlarmID		= Write("ALARM_ID", 112); //$NON-NLS-1$
		m_AlarmEnabled	= Write("ENABLE", 36); //$NON-NLS-1$
	}
	
	/**
	 * Gets the status of the alarm (enabled or disabled).
	 * @return True means alarms with the specified alarm identifiers are enabled.
	 */
	public boolean AlarmEnabled()
	{
		// Boolean.valueOf yields true only for "true" in any letter case. Any other text, or null,
		// reads as disabled.
		return Boolean.valueOf(m_AlarmEnabled.Value());
	}
	
	/**
	 * Sets the status of the alarms.
	 * @param value True enables the alarms specified.
	 */
	public void AlarmEnabled(boolean value)
	{
		m_AlarmEnabled.Value(value);
	}
	
	/**
	 * Gets the alarm identifiers.
	 * @return One or more alarm IDs to enable/disable alarm reporting.
	 */
	public String AlarmIDs()
	{
		return m_AlarmID.Value();
	}

	/**
	 * Every AlarmIDs overload, single or array, writes into the same ALARM_ID item, so the last
	 * call wins.
	 */
	public void AlarmIDs(byte value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(short value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(int value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(long value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(String value)
	{
		m_AlarmID.Value(value);
	}

	/**
	 * Arrays are passed to VFEIItem as they are, unlike VFEIEventReport, which widens them to
	 * long[] first.
	 */
	public void AlarmIDs(byte[] value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(short[] value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(int[] value)
	{
		m_AlarmID.Value(value);
	}

	public void AlarmIDs(long[] value)
	{
		m_AlarmID.Value(value);
	}

	/**
	 * An item the parsed message lacks leaves the constructor-built item in place.
	 */
	public void Parse()
	{
		super.Parse();
		VFEIItem dataItem = Item("ALARM_ID"); //$NON-NLS-1$
		if(dataItem != null) m_AlarmID = dataItem;
		dataItem = Item("ENABLE"); //$NON-NLS-1$
		if(dataItem != null) m_AlarmEnabled = dataItem;
	}

}
