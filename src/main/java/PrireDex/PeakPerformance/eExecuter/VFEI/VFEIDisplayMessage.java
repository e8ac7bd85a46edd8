package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The VFEIDisplayMessage class is a message definition for 
 * the Display Message data stream/function.
 */
public class VFEIDisplayMessage extends VFEIMessage
{
	/** Identifies the terminal where the message is to be displayed. */
	private VFEIItem	m_Terminal;
	/** The message text to be displayed. */
	private VFEIItem	m_Message;
	
	/**
	 * Creates an instance of the VFEIDisplayMessage class.
	 */
	public VFEIDisplayMessage()
	{
		// Every constructor creates both items, so the getters and setters work before any Parse.
		super(VFEICommands.DISPLAY_MESSAGE, "E"); //$NON-NLS-1$
		m_Terminal = Write("TERMINAL", 32); //$NON-NLS-1$
		m_Message = Write("MESSAGE", 64); //$NON-NLS-1$
	}
	
	/**
	 * Creates an instance of the VFEIDisplayMessage class.
	 * @param Terminal The terminal identifier number to display the message.
	 * 0 means to display the message on all terminals.
	 * @param Message The text to display on the terminal.
	 */
	public VFEIDisplayMessage(long Terminal, String Message)
	{
		// A numeric terminal of 0 means all terminals, per the parameter docs. The String
		// constructor uses a blank for the same meaning.
		super(VFEICommands.DISPLAY_MESSAGE, "E"); //$NON-NLS-1$
		m_Terminal = Write("TERMINAL", 32, Terminal); //$NON-NLS-1$
		m_Message = Write("MESSAGE", 64, Message); //$NON-NLS-1$
	}
	
	/**
	 * Creates an instance of the VFEIDisplayMessage class.
	 * @param Terminal The terminal number to display the message.
	 * Blank means to display the message on all terminals.
	 * @param Message The text to display on the terminal.
	 */
	public VFEIDisplayMessage(String Terminal, String Message)
	{
		super(VFEICommands.DISPLAY_MESSAGE, "E"); //$NON-NLS-1$
		m_Terminal = Write("TERMINAL", 32, Terminal); //$NON-NLS-1$
		m_Message = Write("MESSAGE", 64, Message); //$NON-NLS-1$
	}
	
	/**
	 * Gets the terminal number to display the message.
	 * @return The Terminal value.
	 */
	public String Terminal()
	{
		// The terminal is returned as text even when it was set through a numeric overload.
		return m_Terminal.Value();
	}
	
	/**
	 * Every Terminal overload writes into the same item, so the last call wins.
	 */
	public void Terminal(byte value)
	{
		m_Terminal.Value(value);
	}

	public void Terminal(short value)
	{
		m_Terminal.Value(value);
	}

	public void Terminal(int value)
	{
		m_Terminal.Value(value);
	}

	public void Terminal(long value)
	{
		m_Terminal.Value(value);
	}

	public void Terminal(String value)
	{
		m_Terminal.Value(value);
	}

	/**
	 * Gets the text to display as a message on the terminals.
	 * @return The Message value.
	 */
	public String Message()
	{
		return m_Message.Value();
	}

	public void Message(String value)
	{
		m_Message.Value(value);
	}
	
	/**
	 * Parse keeps the constructor-built item for whichever of TERMINAL or MESSAGE the parsed
	 * message lacks.
	 */
	public void Parse()
	{
		super.Parse();
		VFEIItem dataItem = Item("TERMINAL"); //$NON-NLS-1$
		if(dataItem != null) m_Terminal = dataItem;
		dataItem = Item("MESSAGE"); //$NON-NLS-1$
		if(dataItem != null) m_Message = dataItem;
	}
}
