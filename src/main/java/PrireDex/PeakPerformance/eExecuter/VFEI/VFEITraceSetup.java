/*
 * Builds and reads a TRACE_SETUP message with six items: trace ID, report size, an enable flag,
 * frequency, sample count and variable ID. The items are written by field initializers. Java runs
 * these in declaration order right after the super(...) call in the constructor returns, so the
 * base message is built before any Write. Each accessor pair reads or writes its item, with
 * integers going through ValueInt and the flag through ValueBoolean. Parse re-points every field
 * at the received item of the same name when it is present.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEITraceSetup extends VFEIMessage {
    private VFEIItem m_TraceID = Write(VFEIVariables.TRACE_ID, 64);
    private VFEIItem m_ReportSize = Write(VFEIVariables.TRACE_REPORT_SIZE, 104);

    private VFEIItem m_TraceEnabled = Write(VFEIVariables.TRACE_ENABLE, 36);
    private VFEIItem m_Frequency = Write(VFEIVariables.TRACE_FREQUENCY, 104);
    private VFEIItem m_Samples = Write(VFEIVariables.TRACE_SAMPLES, 104);
    
    private VFEIItem m_VariableID = Write(VFEIVariables.VARIABLE_ID, 64);
	public VFEITraceSetup() {
		super(	"TRACE_SETUP",
				"C");
	
	}

    public String TraceID() {
        return m_TraceID.Value();
    }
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

    public int ReportSize() {
        return m_ReportSize.ValueInt();
    }
    public void ReportSize(int value) {
        m_ReportSize.Value(value);
    }
    public void ReportSize(String value) {
        m_ReportSize.Value(value);
    }
    
    public int Samples() {
        return m_Samples.ValueInt();
    }
    public void Samples(int value) {
        m_Samples.Value(value);
    }
    public void Samples(String value) {
        m_Samples.Value(value);
    }
    public int Frequency() {
        return m_Frequency.ValueInt();
    }
    public void Frequency(int value) {
        m_Frequency.Value(value);
    }
    public void Frequency(String value) {
        m_Frequency.Value(value);
    }


    /**
     * The flag item is named by TRACE_ENABLE, whose value "ENABLE" is shared with the alarm and
     * event enable constants, and it is written with 36, the code boolean values use.
     */
    public boolean TraceEnabled() {
        return m_TraceEnabled.ValueBoolean();
    }
    public void TraceEnabled(boolean value) {
        m_TraceEnabled.Value(value);
    }
    
    public String VariableID() {
        return m_VariableID.Value();
    }
    public void VariableID(byte value) {
        m_VariableID.Value(value);
    }
    public void VariableID(short value) {
        m_VariableID.Value(value);
    }
    public void VariableID(int value) {
        m_VariableID.Value(value);
    }
    public void VariableID(long value) {
        m_VariableID.Value(value);
    }
    public void VariableID(String value) {
        m_VariableID.Value(value);
    }

	/**
	 * Each field is re-pointed independently, so the lookup order here need not follow declaration
	 * order; an absent name keeps the item from construction.
	 */
	public void Parse() {
		super.Parse();

		VFEIItem dataItem = Item(VFEIVariables.TRACE_ID);
        if (dataItem != null) {
            m_TraceID = dataItem;
        }
		dataItem = Item(VFEIVariables.TRACE_REPORT_SIZE);
        if (dataItem != null) {
            m_ReportSize = dataItem;
        }
		dataItem = Item(VFEIVariables.TRACE_SAMPLES);
        if (dataItem != null) {
            m_Samples = dataItem;
        }
		dataItem = Item(VFEIVariables.TRACE_ENABLE);
        if (dataItem != null) {
            m_TraceEnabled = dataItem;
        }
		dataItem = Item(VFEIVariables.TRACE_FREQUENCY);
        if (dataItem != null) {
            m_Frequency = dataItem;
        }

        dataItem = Item(VFEIVariables.VARIABLE_ID);
        if (dataItem != null) {
            m_VariableID = dataItem;
        }
	}
}
