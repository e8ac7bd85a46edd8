/*
 * Builds or reads a command message whose two-element root holds an RCMD item and a PARAMETER list
 * of name and value pairs. Unlike in the acknowledgement, the caller chooses the item type of each
 * CPVAL. Decode rebinds the fields by position to a received body, and the setters and readers
 * then work on that tree.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class HostCommandSend extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_RCMD = null;
	protected SECSItem m_PARAMETER = null;

	public HostCommandSend()
	{
		super(2, 41, true);
	
		// RCMD starts as type 64 with an empty string until an RCMD setter replaces both.
		m_Root = Write(0, 2);
		
		m_RCMD = Write(m_Root, "RCMD", 64, "");
		m_PARAMETER = Write(m_Root,"PARAMETER",0,0);
	}

	public void Decode()
	{
		super.Decode();

		m_Root = Item(0);
		m_RCMD = Item(m_Root, 0);
		m_RCMD.Name("RCMD");
		
		m_PARAMETER = Item(m_Root, 1);
		m_PARAMETER.Name("PARAMETER");
	}

	/**
	 * Removes every pair but keeps RCMD, so the same message can be filled again.
	 */
	public void Clear()
	{
		m_PARAMETER.Items().clear();
	}
	
	public void Parameter(String parmName, int parmDataType, boolean value)
	{
		if (value) Parameter(parmName, parmDataType, 1L);
		else Parameter(parmName, parmDataType, 0L);
	}

	public void Parameter(String parmName, int parmDataType, byte value)
	{
		Parameter(parmName, parmDataType, (long)value);
	}

	public void Parameter(String parmName, int parmDataType, short value)
	{
		Parameter(parmName, parmDataType, (long)value);
	}

	public void Parameter(String parmName, int parmDataType, int value)
	{
		Parameter(parmName, parmDataType, (long)value);
	}

	/**
	 * Appends one pair in which CPNAME is type 64 in every overload and CPVAL uses parmDataType,
	 * so ("SPEED", 32, 5) gives [CPNAME "SPEED", CPVAL 5 of type 32].
	 */
	public void Parameter(String parmName, int parmDataType, long value)
	{
		SECSItem parameter = Write(m_PARAMETER, 0, 2);

		Write(parameter, "CPNAME", 64, parmName);
		Write(parameter, "CPVAL", parmDataType, value);
	}

	public void Parameter(String parmName, int parmDataType, float value)
	{
		Parameter(parmName, parmDataType, (double)value);
	}

	public void Parameter(String parmName, int parmDataType, double value)
	{
		SECSItem parameter = Write(m_PARAMETER, 0, 2);

		Write(parameter, "CPNAME", 64, parmName);
		Write(parameter, "CPVAL", parmDataType, value);
	}

	public void Parameter(String parmName, int parmDataType, String value)
	{
		SECSItem parameter = Write(m_PARAMETER, 0, 2);

		Write(parameter, "CPNAME", 64, parmName);
		Write(parameter, "CPVAL", parmDataType, value);
	}

	public SECSItem Parameter(int Index)
	{
		return Item(m_PARAMETER,Index);
	}

	/**
	 * The existing RCMD item is changed in place, with its type set first and then its value; no
	 * new item is written.
	 */
	public void RCMD(int itemType, long value)
	{
		m_RCMD.ItemType(itemType);
		m_RCMD.Value(value);
	}

	public void RCMD(int itemType, String value)
	{
		m_RCMD.ItemType(itemType);
		m_RCMD.Value(value);
	}

	public String RCMD()
	{
		return m_RCMD.Value();
	}

	public String CPNAME(int Index)
	{
		SECSItem parameter = Item(m_PARAMETER,Index);

		return Item(parameter, 0).Value();
	}

	/**
	 * Returns the String that Value gives, whatever type the item was written with.
	 */
	public String CPVAL(int Index)
	{
		SECSItem parameter = Item(m_PARAMETER,Index);

		return Item(parameter, 1).Value();
	}
}
