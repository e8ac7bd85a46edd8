package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The AlarmReport class is a message definition for 
 * the alarm report message data stream/function.
 */
public class VFEIAlarmReport extends VFEIMessage
{
	/** The Alarm Identification */
	private VFEIItem	m_AlarmID			= null;
	/** The Alarm Text. */
	private VFEIItem	m_AlarmText			= null;
	/** The state of the Alarm. */
	private VFEIItem	m_AlarmState		= null;
	/** The category of the Alarm. */
	private VFEIItem	m_AlarmCategory		= null;
	/** Contains the lot ID associated with the Alarm_ID. */
	private VFEIItem	m_LotID				= null;
	/** Contains the recipe ID associated with the Alarm_ID. */
	private VFEIItem	m_RecipeID			= null;
	
	/**
	 * Creates an instance of the ALARM_REPORT VFEI Message.
	 */
	public VFEIAlarmReport()
	{
		super(VFEICommands.ALARM_REPORT, "E"); //$NON-NLS-1$
		m_AlarmID		= Write("ALARM_ID", 112); //$NON-NLS-1$
		m_AlarmText		= Write("ALARM_TEXT", 64); //$NON-NLS-1$
		m_AlarmState	= Write("ALARM_STATE", 168); //$NON-NLS-1$
		m_AlarmCategory	= Write("ALARM_CATEGORY", 168); //$NON-NLS-1$
		m_LotID			= Write("LOTID", 64); //$NON-NLS-1$
		m_RecipeID		= Write("RECIPEID", 64); //$NON-NLS-1$
	}
	
	/**
	 * Creates an instance of the ALARM_REPORT VFEI Message.
	 * @param alarmID The alarm identifier.
	 * @param alarmText The alarm text.
	 * @param alarmSet Whether the alarm has been set (true) or cleared (false).
	 * @param category The category of the alarm.
	 */
	public VFEIAlarmReport(String alarmID, String alarmText, boolean alarmSet, int category)
	{
		super(VFEICommands.ALARM_REPORT, "E"); //$NON-NLS-1$
		m_AlarmID		= Write("ALARM_ID", 112, alarmID); //$NON-NLS-1$
		m_AlarmText		= Write("ALARM_TEXT", 64, alarmText); //$NON-NLS-1$
		// The state is written with type code 36, the same code VFEIEventReport uses for boolean
		// variables.
		m_AlarmState	= Write("ALARM_STATE", 36, alarmSet); //$NON-NLS-1$
		m_AlarmCategory	= Write("ALARM_CATEGORY", 164, category); //$NON-NLS-1$
		m_LotID			= Write("LOTID", 64); //$NON-NLS-1$
		m_RecipeID		= Write("RECIPEID", 64); //$NON-NLS-1$
	}
	
	/**
	 * Gets the alarm identifier.
	 * @return The alarm identifier.
	 */
	public String AlarmID()
	{
		// This returns the item's text whichever setter overload wrote it.
		return m_AlarmID.Value();
	}

	/**
	 * Sets the alarm identifier.
	 * @param value The alarm identifier.
	 */
	public void AlarmID(byte value)
	{
		// Every AlarmID overload writes into the same item, so the last call wins.
		m_AlarmID.Value(value);
	}

	/**
	 * Sets the alarm identifier.
	 * @param value The alarm identifier.
	 */
	public void AlarmID(short value)
	{
		m_AlarmID.Value(value);
	}

	/**
	 * Sets the alarm identifier.
	 * @param value The alarm identifier.
	 */
	public void AlarmID(int value)
	{
		m_AlarmID.Value(value);
	}

	/**
	 * Sets the alarm identifier.
	 * @param value The alarm identifier.
	 */
	public void AlarmID(long value)
	{
		m_AlarmID.Value(value);
	}

	/**
	 * Sets the alarm identifier.
	 * @param value The alarm identifier.
	 */
	public void AlarmID(String value)
	{
		m_AlarmID.Value(value);
	}
	
	/**
	 * Indicates the alarm is set (true) or clear (false).
	 * @return True for set or false for clear.
	 */
	public boolean AlarmState()
	{
		// Boolean.valueOf yields true only for "true" in any letter case. Any other text, or null,
		// reads as cleared.
		return Boolean.valueOf(m_AlarmState.Value());
	}
	
	/**
	 * Sets the state of the alarm.
	 * @param value True for set or false for clear.
	 */
	public void AlarmState(boolean value)
	{
		m_AlarmState.Value(value);
	}
	
	/**
	 * Gets the text description of the alarm.
	 * @return The alarm description.
	 */
	public String AlarmText()
	{
		return m_AlarmText.Value();
	}
	
	/**
	 * Sets the text description of the alarm.
	 * @param value The alarm description.
	 */
	public void AlarmText(String value)
	{
		m_AlarmText.Value(value);
	}
	
	/**
	 * Gets the category of the alarm.
	 * @return The category of the alarm.
	 */
	public int AlarmCategory()
	{
		// Integer.parseInt throws NumberFormatException when the stored category is not a decimal
		// integer. For example, "3" gives 3 but "3A" fails.
		return Integer.parseInt(m_AlarmCategory.Value());
	}
	
	/**
	 * Sets the category of the alarm.
	 * @param value The category of the alarm.
	 */
	public void AlarmCategory(int value)
	{
		m_AlarmCategory.Value(value);
	}
	
	/**
	 * Gets the lot identifier associated with the report.
	 * @return The LotID value.
	 */
	public String LotID()
	{
		return m_LotID.Value();
	}
	
	/**
	 * Sets the lot identifier associated with the report.
	 * @param value The LotID value.
	 */
	public void LotID(String value)
	{
		m_LotID.Value(value);
	}
	
	/**
	 * Gets the recipe identifier associated with the report.
	 * @return The RecipeID value.
	 */
	public String RecipeID()
	{
		return m_RecipeID.Value();
	}
	
	/**
	 * Sets the recipe identifier associated with the report.
	 * @param value The RecipeID value.
	 */
	public void RecipeID(String value)
	{
		m_RecipeID.Value(value);
	}
	
	/**
	 * A field is replaced only when the parsed message holds an item of that name. Otherwise the
	 * constructor-built item, with any value set earlier, stays.
	 */
	public void Parse()
	{
		super.Parse();
		VFEIItem dataItem = Item("ALARM_ID"); //$NON-NLS-1$
		if(dataItem != null) m_AlarmID = dataItem;
		dataItem = Item("ALARM_TEXT"); //$NON-NLS-1$
		if(dataItem != null) m_AlarmText = dataItem;
		dataItem = Item("ALARM_STATE"); //$NON-NLS-1$
		if(dataItem != null) m_AlarmState = dataItem;
		dataItem = Item("ALARM_CATEGORY"); //$NON-NLS-1$
		if(dataItem != null) m_AlarmCategory = dataItem;
		dataItem = Item("LOTID"); //$NON-NLS-1$
		if(dataItem != null) m_LotID = dataItem;
		dataItem = Item("RECIPEID"); //$NON-NLS-1$
		if(dataItem != null) m_RecipeID = dataItem;
	} 
}
