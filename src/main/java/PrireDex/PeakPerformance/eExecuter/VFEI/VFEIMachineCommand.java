/*
 * Builds or reads a MACH_CMD command message with a CMD_TYPE item created at construction. After
 * Parse finds CMD_TYPE, CommandType reads and writes the parsed item instead.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public class VFEIMachineCommand extends VFEIMessage {
	private VFEIItem m_CommandType = null;

	public VFEIMachineCommand() {
		super("MACH_CMD", VFEIMessageTypes.Command);
		m_CommandType = this.Write("CMD_TYPE", 64);
	}

	public String CommandType() {
		return m_CommandType.Value();
	}

	public void CommandType(String value) {
		m_CommandType.Value(value);
	}

	public void Parse() {
		super.Parse();

		VFEIItem dataItem = this.Item("CMD_TYPE");
		if (dataItem != null) {
			m_CommandType = dataItem;
		}
	}
}
