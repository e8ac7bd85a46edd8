package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The VFEIAbort class is a message definition for 
 * the Abort message data stream/function.
 */
public class VFEIAbort extends VFEIMessage
{
	/** The processing level to abort. */
	private VFEIItem					m_Level			= null;
	
	/**
	 * Creates an instance of the ABORT VFEI Message.
	 */
	public VFEIAbort()
	{
		// Both constructors register LEVEL under the same name and type code 168, so Parse can
		// swap in a received item without changing how LEVEL is read.
		super(VFEICommands.ABORT, "C"); //$NON-NLS-1$
		// The default level is 65535, which the table above gives as the machine-specific default.
		// It is passed as a long.
		m_Level = Write("LEVEL", 168, 65535L); //$NON-NLS-1$
	}
	
	/**
	 * Creates an instance of the ABORT VFEI Message.
	 * @param Level The level of processing to abort.
	 * Valid values:
	 * <table>
	 * <th><td>Value</td><td>Description</td></th>
	 * <tr><td>0</td><td>Immediate</td></tr>
	 * <tr><td>1</td><td>Normal (Orderly cleanup)</td></tr>
	 * <tr><td>65535</td><td>Use Machine Specific Internal defaults</td></tr>
	 * </table>
	 */
	public VFEIAbort(int Level)
	{
		super(VFEICommands.ABORT, "C"); //$NON-NLS-1$
		m_Level = Write("LEVEL", 168, Level); //$NON-NLS-1$
	}
	
	/**
	 * Gets the processing level to abort.
	 * @return The processing level to abort value.
	 * Valid values:
	 * <table>
	 * <th><td>Value</td><td>Description</td></th>
	 * <tr><td>0</td><td>Immediate</td></tr>
	 * <tr><td>1</td><td>Normal (Orderly cleanup)</td></tr>
	 * <tr><td>65535</td><td>Use Machine Specific Internal defaults</td></tr>
	 * </table>
	 */
	public int LEVEL()
	{
		return m_Level.ValueInt();
	}
	
	/**
	 * Sets the processing level to abort.
	 * @param value The processing level to abort value.
	 * Valid values:
	 * <table>
	 * <th><td>Value</td><td>Description</td></th>
	 * <tr><td>0</td><td>Immediate</td></tr>
	 * <tr><td>1</td><td>Normal (Orderly cleanup)</td></tr>
	 * <tr><td>65535</td><td>Use Machine Specific Internal defaults</td></tr>
	 * </table>
	 */
	public void LEVEL(int value)
	{
		m_Level.Value(value);
	}
	
	public void Parse()
	{
		super.Parse();
		VFEIItem item = this.Item("LEVEL"); //$NON-NLS-1$
		// A received LEVEL replaces the built item. When LEVEL is absent, the level is reset to
		// 65535 and any value set earlier is dropped.
		if(item != null)
			m_Level = item;
		else
			m_Level.Value(65535);
	}
}
