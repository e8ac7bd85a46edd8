/*
 * Builds and reads a message whose four-element root holds PPID, MDLN, SOFTREV and a
 * PROCESSCOMMAND list. The constructor creates these items with placeholder values. Decode rebinds
 * the same fields, by position, to the items of a received body, so the accessors work on
 * whichever tree was built or read last. Each CCODE call appends one two-element command, a code
 * plus a parameter item, to PROCESSCOMMAND.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class FormattedProcessProgramSend extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_PPID = null;
	protected SECSItem m_MDLN = null;
	protected SECSItem m_SOFTREV = null;
	protected SECSItem m_PROCESSCOMMAND = null;

	public FormattedProcessProgramSend()
	{
		super(7, 23);

		// The root is written first because every later Write in the constructor takes it as the
		// parent.
		m_Root = Write(0, 4);
		m_PPID = Write(m_Root, "PPID", 64, "");
		m_MDLN = Write(m_Root, "MDLN", 64, 0);
		m_SOFTREV = Write(m_Root, "SOFTREV", 64, 0);
		m_PROCESSCOMMAND = Write(m_Root, "PROCESSCOMMAND", 0, 0);
	}

	public void Decode()
	{
		super.Decode();

		// If the body has no root item, the fields keep the items made by the constructor.
		m_Root = Item(0);

		if (m_Root != null)
		{
			m_Root.Name("FPS");

			m_PPID = Item(m_Root, 0);
			m_PPID.Name("PPID");

			m_MDLN = Item(m_Root, 1);
			m_MDLN.Name("MDLN");

			m_SOFTREV = Item(m_Root, 2);
			m_SOFTREV.Name("SOFTREV");

			m_PROCESSCOMMAND = Item(m_Root, 3);
			m_PROCESSCOMMAND.Name("PROCESSCOMMAND");
		}
	}

	public String PPID()
	{
		return m_PPID.Value();
	}

	public void PPID(String value)
	{
		m_PPID.Value(value);
	}

	public void MDLN(String value)
	{
		m_MDLN.Value(value);
	}

	public String MDLN()
	{
		return m_MDLN.Value();
	}

	public void SOFTREV(String value)
	{
		m_SOFTREV.Value(value);
	}

	public String SOFTREV()
	{
		return m_SOFTREV.Value();
	}

	public SECSItem PROCESSCOMMAND(){
		return m_PROCESSCOMMAND;
	}
	
	public int CommandCount()
	{
		return m_PROCESSCOMMAND.Items().size();
	}
	
	/**
	 * True becomes 1 and false becomes 0. Like the byte, short and int forms, the value then goes
	 * through the long overload.
	 */
	public void CCODE(int itemType, boolean value, SECSItem parmList)
	{
		if (value) CCODE(itemType, 1L, parmList);
		else CCODE(itemType, 0L, parmList);
	}

	public void CCODE(int itemType, byte value, SECSItem parmList)
	{
		CCODE(itemType, (long)value, parmList);
	}

	public void CCODE(int itemType, short value, SECSItem parmList)
	{
		CCODE(itemType, (long)value, parmList);
	}

	public void CCODE(int itemType, int value, SECSItem parmList)
	{
		CCODE(itemType, (long)value, parmList);
	}

	/**
	 * Each call appends a new pair, so CommandCount rises by one per call, and calling twice with
	 * the same code adds two commands.
	 */
	public void CCODE(int itemType, long value, SECSItem parmList)
	{
		SECSItem code = new SECSItem(0, 2);

		Write(code, itemType, value);
		

        Write(code, parmList);
		
		m_PROCESSCOMMAND.Add(code);
	}
	
	public void CCODE(int itemType, String value, SECSItem parmList)
	{
		SECSItem code = new SECSItem(0, 2);
		
		Write(code, itemType, value);
		
		
        Write(code, parmList);
		
		m_PROCESSCOMMAND.Add(code);
	}
	
	/**
	 * For an index at or past CommandCount, this returns null and does not read the list.
	 */
	public SECSItem CCODE(int Index)
	{
		if (Index < m_PROCESSCOMMAND.Items().size())
			return (SECSItem)m_PROCESSCOMMAND.Items().get(Index);

		return null;
	}
}
