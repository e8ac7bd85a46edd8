/*
 * Builds and reads a TRACE_REPORT message holding a trace ID, a report size, a lot ID, a recipe ID
 * and a REPORT_DATA container of named values. The constructor writes all five items through the
 * inherited Write, and the paired getters and setters work on those references. The Variable
 * setters map each Java type to a code and end in one name-keyed upsert inside the container,
 * while the readers only look things up. Parse re-points each field at the received item of the
 * same name when it exists.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEITraceReport extends VFEIMessage {
    private VFEIItem m_TraceID;
    private VFEIItem m_ReportSize;

	private VFEIItem m_ReportData = null;
    private VFEIItem m_LotID = null;
    private VFEIItem m_RecipeID = null;
	
	/**
	 * Codes used: trace ID 64, report size 104, data container 0, lot ID and recipe ID 64 each.
	 */
	public VFEITraceReport() {
		super(	"TRACE_REPORT",
				"E");

        m_TraceID = Write(VFEIVariables.TRACE_ID, 64);
        m_ReportSize = Write(VFEIVariables.TRACE_REPORT_SIZE, 104);
        
        m_ReportData = Write(VFEIVariables.REPORT_DATA, 0);
        m_LotID = Write(VFEIVariables.LOT_ID, 64 );
        m_RecipeID = Write(VFEIVariables.RECIPE_ID, 64 );
	}

    public String TraceID() {
        return m_TraceID.Value();
    }
    /**
     * The numeric TraceID setters store into an item written with 64, the code String values use;
     * how the number becomes text is left to VFEIItem.Value.
     */
    public void TraceID(byte value) {
        m_TraceID.Value(value);
    }
    public void TraceID(short value) {
        m_TraceID.Value(value);
    }
    public void TraceID(int value) {
        m_TraceID.Value(value);
    }
    public void TraceID(long value) {
        m_TraceID.Value(value);
    }
    public void TraceID(String value) {
        m_TraceID.Value(value);
    }

    /**
     * Reads through ValueInt on an item written with 104, the code short values use; both
     * ReportSize setters write this same item.
     */
    public int ReportSize() {
        return m_ReportSize.ValueInt();
    }
    public void ReportSize(int value) {
        m_ReportSize.Value(value);
    }
    public void ReportSize(String value) {
        m_ReportSize.Value(value);
    }
    
    public String LotID() {
        return m_LotID.Value();
    }
    public void LotID(String value) {
        m_LotID.Value(value);
    }

    public String RecipeID() {
        return m_RecipeID.Value();
    }
    public void RecipeID(String value) {
        m_RecipeID.Value(value);
    }

    /**
     * Clears the children in place; the container stays attached, so later Variable calls refill
     * it.
     */
    public void ClearReport() {
        m_ReportData.Items().clear();
    }
    
    /**
     * Fixed codes per type: boolean 36, byte 32, short 104, int 112, long 176, float 144, double
     * 128, String 64. Byte, short and int are widened to long, and float to double, in the
     * dataType overloads below.
     */
    public void Variable(String Name, boolean value) {
        Variable(Name, 36, value);
    }
    public void Variable(String Name, byte value) {
        Variable(Name, 32, value);
    }
    public void Variable(String Name, short value) {
        Variable(Name, 104, value);
    }
    public void Variable(String Name, int value) {
        Variable(Name, 112, value);
    }
    public void Variable(String Name, long value) {
        Variable(Name, 176, value);
    }
    public void Variable(String Name, float value) {
        Variable(Name, 144, value);
    }
    public void Variable(String Name, double value) {
        Variable(Name, 128, value);
    }
    public void Variable(String Name, String value) {
        Variable(Name, 64, value);
    }

    /**
     * Sign-extends each byte, so a byte of -128 becomes -128L, not 128L; a null array throws
     * NullPointerException at value.length.
     */
    public void Variable(String Name, byte[] value) {
        long[] v = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 32, v);
    }
    
    public void Variable(String Name, short[] value) {
        long[] v = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 104, v);
    }
    
    public void Variable(String Name, int[] value) {
        long[] v = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 112, v);
    }
    
    public void Variable(String Name, long[] value) {
        Variable(Name, 176, value);
    }

    /**
     * 0.1f widens to 0.10000000149011612, not 0.1, yet the item keeps the float code 144.
     */
    public void Variable(String Name, float[] value) {
        double[] v = new double[value.length];
        for (int i = 0; i < value.length; i++) {
            v[i] = value[i];
        }
        Variable(Name, 144, v);
    }
    
    public void Variable(String Name, double[] value) {
        Variable(Name, 128, value);
    }

    public void Variable(String Name, int dataType, byte value) {
        Variable(Name, dataType, (long)value);
    }
    public void Variable(String Name, int dataType, short value) {
        Variable(Name, dataType, (long)value);
    }
    public void Variable(String Name, int dataType, int value) {
        Variable(Name, dataType, (long)value);
    }
    public void Variable(String Name, int dataType, float value) {
        Variable(Name, dataType, (double)value);
    }

    /**
     * Upsert used by the overloads: if Find returns nothing, a new child with this dataType is
     * created, filled and appended to m_ReportData. Otherwise only the value of the existing child
     * is replaced and dataType is not applied.
     */
    public void Variable(String Name, int dataType, long[] value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType);
            item.Value(value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
    }
    
    /**
     * No dataType parameter: new items get 36, the boolean code.
     */
    public void Variable(String Name, boolean[] value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, 36);
            item.Value(value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
    }
    
    public void Variable(String Name, int dataType, double[] value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType);
            item.Value(value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
    }
	public void Variable(String Name, int dataType, boolean value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
	}
	public void Variable(String Name, int dataType, long value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
	}
    public void Variable(String Name, int dataType, String value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
    }
    public void Variable(String Name, int dataType, double value) {
        VFEIItem item = FindVariable(Name);
        if (item == null) {
            item = new VFEIItem(Name, dataType, value);
            m_ReportData.Add(item);
        } else {
            item.Value(value);
        }
    }

    /**
     * Lazily creates and attaches a container under REPORT_DATA, the same name Parse looks up,
     * whenever the field is null.
     */
    private VFEIItem FindVariable(String Name) {
        if (m_ReportData == null) {
            m_ReportData = new VFEIItem(VFEIVariables.REPORT_DATA, 0);
            m_Item.Add(m_ReportData);
        }
        return m_ReportData.Find(Name);
    }
    
    public VFEIItem Variable(String Name) {
        VFEIItem vfeiItem = null;
        if (m_ReportData != null) {
            vfeiItem = Item(m_ReportData, Name);
        }
        return vfeiItem;
    }
    
    public VFEIItem Variable(int Index) {
        VFEIItem vfeiItem = null;
        if (m_ReportData != null) {
            vfeiItem = Item(m_ReportData, Index);
        }
        return vfeiItem;
    }
    
    /**
     * Returns null when there is no container and also when no child matches.
     */
    public String VariableValue(String Name) {
        VFEIItem vfeiItem = null;
        if (m_ReportData != null) {
            vfeiItem = Item(m_ReportData, Name);
        }
        if (vfeiItem != null) {
            return vfeiItem.Value();
        }
        return null;
    }
    
    public String VariableValue(int Index) {
        VFEIItem vfeiItem = null;
        if (m_ReportData != null) {
            vfeiItem = Item(m_ReportData, Index);
        }
        if (vfeiItem != null) {
            return vfeiItem.Value();
        }
        return null;
    }
    
    public int VariableCount() {
        if (m_ReportData != null && m_ReportData.Items().size() > 0) {
            return m_ReportData.Items().size();
        }
        return 0;
    }
    
	/**
	 * Each field is replaced only when the parsed message has that name; otherwise it keeps the
	 * item written at construction.
	 */
	public void Parse() {
		super.Parse();

		VFEIItem dataItem = Item(VFEIVariables.TRACE_ID);
        if (dataItem != null) {
            m_TraceID = dataItem;
        }
		dataItem = Item(VFEIVariables.LOT_ID);
        if (dataItem != null) {
            m_LotID = dataItem;
        }
		dataItem = Item(VFEIVariables.RECIPE_ID);
        if (dataItem != null) {
            m_RecipeID = dataItem;
        }
		dataItem = Item(VFEIVariables.TRACE_REPORT_SIZE);
        if (dataItem != null) {
            m_ReportSize = dataItem;
        }
        
		dataItem = Item(VFEIVariables.REPORT_DATA);
		if (dataItem != null) {
			m_ReportData = dataItem;
		}

	}
}
