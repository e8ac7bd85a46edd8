/*
 * Builds and reads a STATUS_QUERY message with one variable-ID item written with code 176. Every
 * VariableID setter, whatever its argument type, writes that same item, and Parse swaps in the
 * received item when one is present.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIStatusQuery extends VFEIMessage {
    private VFEIItem m_VariableID = null;
	public VFEIStatusQuery() {
		super(	"STATUS_QUERY",
				"C");
        m_VariableID = Write(VFEIVariables.VARIABLE_ID, 176);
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

	public void Parse() {
		super.Parse();
        VFEIItem item = Item(VFEIVariables.VARIABLE_ID);
        if (item != null) {
            m_VariableID = item;
        }
    }
}
