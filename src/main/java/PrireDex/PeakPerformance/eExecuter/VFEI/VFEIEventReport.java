package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The EventReport class is a message definition for the 
 * Event Report data stream/function.
 */
public class VFEIEventReport extends VFEIMessage
{
	/** The identifier associated with a given event. */
	private VFEIItem	m_EventID		= null;
	/** Contains a list of VIDs that will be reported. */
	private VFEIItem	m_ReportData	= null;
	/** Contains the lot ID associated with the EventID. */
	private VFEIItem	m_LotID			= null;
	/** Contains the recipe ID associated with the EventID. */
	private VFEIItem	m_RecipeID		= null;

	/**
	 * Creates an instance of the EVENT_REPORT VFEI Message.
	 */
	public VFEIEventReport()
	{
		super(VFEICommands.EVENT_REPORT, "E"); //$NON-NLS-1$
		m_EventID = Write("EVENT_ID", 64); //$NON-NLS-1$
		Initialize();
	}
	
	/**
	 * Creates an instance of the EVENT_REPORT VFEI Message.
	 * @param eventID The event identifier.
	 */
	public VFEIEventReport(long eventID)
	{
		super(VFEICommands.EVENT_REPORT, "E"); //$NON-NLS-1$
		m_EventID = Write("EVENT_ID", 64, eventID); //$NON-NLS-1$
		Initialize();
	}
	
	/**
	 * Creates an instance of the EVENT_REPORT VFEI Message.
	 * @param eventID The event identifier.
	 */
	public VFEIEventReport(String eventID)
	{
		super(VFEICommands.EVENT_REPORT, "E"); //$NON-NLS-1$
		m_EventID = Write("EVENT_ID", 64, eventID); //$NON-NLS-1$
		Initialize();
	}
	
	/**
	 * This creates LOTID, RECIPEID and an empty REPORT_DATA container with type code 0. Variable
	 * adds one child item per name to that container.
	 */
	private void Initialize()
	{
		m_LotID			= Write("LOTID", 64); //$NON-NLS-1$
		m_RecipeID		= Write("RECIPEID", 64); //$NON-NLS-1$
		m_ReportData	= Write("REPORT_DATA", 0); //$NON-NLS-1$
	}
	
	/**
	 * Gets the identifier associated with a given event.
	 * @return The identifier associated with the event.
	 */
	public String EventID()
	{
		return m_EventID.Value();
	}

	/**
	 * Sets the identifier associated with a given event.
	 * @param value The identifier associated with the event.
	 */
	public void EventID(byte value)
	{
		m_EventID.Value(value);
	}

	/**
	 * Sets the identifier associated with a given event.
	 * @param value The identifier associated with the event.
	 */
	public void EventID(short value)
	{
		m_EventID.Value(value);
	}

	/**
	 * Sets the identifier associated with a given event.
	 * @param value The identifier associated with the event.
	 */
	public void EventID(int value)
	{
		m_EventID.Value(value);
	}

	/**
	 * Sets the identifier associated with a given event.
	 * @param value The identifier associated with the event.
	 */
	public void EventID(long value)
	{
		m_EventID.Value(value);
	}

	/**
	 * Sets the identifier associated with a given event.
	 * @param value The identifier associated with the event.
	 */
	public void EventID(String value)
	{
		m_EventID.Value(value);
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
	
	public void ClearReport()
	{
		// This removes every variable but keeps the REPORT_DATA item itself, so later Variable
		// calls add to the same container.
		m_ReportData.Items().clear();
	}
	
	/**
	 * Each overload fixes the type code for its Java type: boolean 36, byte 32, short 104, int
	 * 112, long 176, float 144, double 128, String 64.
	 */
	public void Variable(String Name, boolean value)
	{
		Variable(Name, 36, value);
	}
	
	public void Variable(String Name, byte value)
	{
		Variable(Name, 32, value);
	}
	
	public void Variable(String Name, short value)
	{
		Variable(Name, 104, value);
	}
	
	public void Variable(String Name, int value)
	{
		Variable(Name, 112, value);
	}
	
	public void Variable(String Name, long value)
	{
		Variable(Name, 176, value);
	}
	
	public void Variable(String Name, float value)
	{
		Variable(Name, 144, value);
	}
	
	public void Variable(String Name, double value)
	{
		Variable(Name, 128, value);
	}
	
	public void Variable(String Name, String value)
	{
		Variable(Name, 64, value);
	}
	
	public void Variable(String Name, byte[] value)
	{
		// Bytes are widened to long with their sign kept, so (byte)0xFF is stored as -1, not 255,
		// under code 32.
		long[] v = new long[value.length];
		for(int i = 0; i < value.length; i++)
		{
			v[i] = value[i];
		}
		Variable(Name, 32, v);
	}
	
	public void Variable(String Name, short[] value)
	{
		long[] v = new long[value.length];
		for(int i = 0; i < value.length; i++)
		{
			v[i] = value[i];
		}
		Variable(Name, 104, v);
	}
	
	public void Variable(String Name, int[] value)
	{
		long[] v = new long[value.length];
		for(int i = 0; i < value.length; i++)
		{
			v[i] = value[i];
		}
		Variable(Name, 112, v);
	}
	
	public void Variable(String Name, long[] value)
	{
		Variable(Name, 176, value);
	}
	
	public void Variable(String Name, float[] value)
	{
		// Widening a float to double keeps its binary value. For example, 0.1f becomes
		// 0.10000000149011612, not 0.1.
		double[] v = new double[value.length];
		for(int i = 0; i < value.length; i++)
		{
			v[i] = value[i];
		}
		Variable(Name, 144, v);
	}
	
	public void Variable(String Name, double[] value)
	{
		Variable(Name, 128, value);
	}
	
	public void Variable(String Name, int dataType, byte value)
	{
		Variable(Name, dataType, (long) value);
	}
	
	public void Variable(String Name, int dataType, short value)
	{
		Variable(Name, dataType, (long) value);
	}
	
	public void Variable(String Name, int dataType, int value)
	{
		Variable(Name, dataType, (long) value);
	}
	
	public void Variable(String Name, int dataType, float value)
	{
		Variable(Name, dataType, (double)value);
	}
	
	/**
	 * When Name already exists, the value overwrites it in place and dataType is ignored. A
	 * variable therefore keeps the type it was first added with, and each name appears once.
	 */
	public void Variable(String Name, int dataType, long[] value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			item = new VFEIItem(Name, dataType);
			item.Value(value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	public void Variable(String Name, boolean[] value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			// Boolean arrays always take code 36; no dataType parameter exists here.
			item = new VFEIItem(Name, 36);
			item.Value(value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	public void Variable(String Name, int dataType, double[] value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			item = new VFEIItem(Name, dataType);
			item.Value(value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	public void Variable(String Name, int dataType, boolean value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			item = new VFEIItem(Name, dataType, value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	public void Variable(String Name, int dataType, long value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			item = new VFEIItem(Name, dataType, value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	public void Variable(String Name, int dataType, String value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			item = new VFEIItem(Name, dataType, value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	public void Variable(String Name, int dataType, double value)
	{
		VFEIItem item = FindVariable(Name);
		if(item == null)
		{
			item = new VFEIItem(Name, dataType, value);
			m_ReportData.Add(item);
		}
		else
			item.Value(value);
	}
	
	/**
	 * Finds a report variable by name, creating the report data list if it does not exist yet.
	 */
	private VFEIItem FindVariable(String Name)
	{
		// Every constructor makes REPORT_DATA; this creates and attaches it only if it is missing.
		if(m_ReportData == null)
		{
			m_ReportData = new VFEIItem("REPORT_DATA", 0);
			m_Item.Add(m_ReportData);
		}
		return m_ReportData.Find(Name);
	}
	
	public VFEIItem Variable(String Name)
	{
		VFEIItem vfeiItem = null;
		// The read accessors return null when REPORT_DATA is absent and never create it.
		if (m_ReportData != null)
		{
			vfeiItem = Item(m_ReportData, Name);
		}
		return vfeiItem;
	}
	
	public VFEIItem Variable(int Index)
	{
		VFEIItem vfeiItem = null;
		if (m_ReportData != null)
		{
			vfeiItem = Item(m_ReportData, Index);
		}
		return vfeiItem;
	}
	
	public String VariableValue(String Name)
	{
		VFEIItem vfeiItem = null;
		if (m_ReportData != null)
		{
			vfeiItem = Item(m_ReportData, Name);
		}
		if (vfeiItem != null)
			return vfeiItem.Value();
		return null;
	}
	
	public String VariableValue(int Index)
	{
		VFEIItem vfeiItem = null;
		if (m_ReportData != null)
		{
			vfeiItem = Item(m_ReportData, Index);
		}
		if (vfeiItem != null)
		{
			return vfeiItem.Value();
		}
		return null;
	}
	
	public int VariableCount()
	{
		// This returns 0 both when REPORT_DATA is absent and when it holds no variables.
		if ((m_ReportData != null) && (m_ReportData.Items().size() > 0))
		{
			return m_ReportData.Items().size();
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * A received REPORT_DATA replaces the local container. Variables added before Parse are then
	 * no longer reached through Variable or VariableCount.
	 */
	public void Parse()
	{
		super.Parse();
		VFEIItem item = Item("EVENT_ID"); //$NON-NLS-1$
		if(item != null) m_EventID = item;
		item = Item("LOTID"); //$NON-NLS-1$
		if(item != null) m_LotID = item;
		item = Item("RECIPEID"); //$NON-NLS-1$
		if(item != null) m_RecipeID = item;
		item = Item("REPORT_DATA"); //$NON-NLS-1$
		if(item != null) m_ReportData = item;
	}
}
