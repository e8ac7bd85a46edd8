/*
 * Builds or reads a reply whose two-element root holds an HCACK code and a PARAMETER list of name
 * and CPACK pairs. Both constructors share Initialize for the body, and Decode rebinds the fields
 * by position to a received body. Parameter appends pairs, and CPNAME and CPACK read them back by
 * index.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class HostCommandAck extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_HCACK = null;
	protected SECSItem m_PARAMETER = null;

	public HostCommandAck()
	{
		super(2, 42);

		Initialize();
	}

	public HostCommandAck(SECSMessage s2f41)
	{
		super(s2f41);

		Initialize();
	}

	/**
	 * Both constructors call this, so a reply built from another message gets the same body as a
	 * fresh one.
	 */
	private void Initialize()
	{
		m_Root = Write(0, 2);

		m_HCACK = Write(m_Root, "HCACK", 32, 0);
		m_PARAMETER = Write(m_Root, "PARAMETER", 0, 0);
	}

	/**
	 * Only the PARAMETER pairs are removed; the HCACK item and its value stay.
	 */
	public void Clear()
	{
		m_PARAMETER.Items().clear();
	}
	
	public void Decode()
	{
		super.Decode();

		m_Root = Item(0);

		if (m_Root != null)
		{
			m_HCACK = Item(m_Root, 0);
			m_HCACK.Name("HCACK");

			m_PARAMETER = Item(m_Root, 1);
			m_PARAMETER.Name("PARAMETER");
		}
	}

	/**
	 * True when HCACK is Accepted.
	 */
	public boolean IsOK()
	{
        return Byte.parseByte(m_HCACK.Value()) == HCACK.Accepted;
	}
	
	/**
	 * Byte.parseByte throws NumberFormatException if the stored value is not a decimal from -128
	 * to 127, and IsOK fails the same way.
	 */
	public byte HCACK()
	{
		return Byte.parseByte(m_HCACK.Value());
	}

	public void HCACK(byte value)
	{
		m_HCACK.Value(value);
	}

	/**
	 * True is sent as 1 and false as 0. The integer forms widen to long, and float widens to
	 * double.
	 */
	public void Parameter(String parmName, boolean value)
	{
		if (value) Parameter(parmName, 1L);
		else Parameter(parmName, 0L);
	}

	public void Parameter(String parmName, byte value)
	{
		Parameter(parmName, (long)value);
	}

	public void Parameter(String parmName, short value)
	{
		Parameter(parmName, (long)value);
	}

	public void Parameter(String parmName, int value)
	{
		Parameter(parmName, (long)value);
	}

	/**
	 * Each call appends a new pair with CPNAME as type 64 and CPACK as type 32, whatever the Java
	 * type of the value.
	 */
	public void Parameter(String parmName, long value)
	{
		SECSItem parameter = Write(m_PARAMETER, 0, 2);

		Write(parameter, "CPNAME", 64, parmName);
		Write(parameter, "CPACK", 32, value);
	}

	public void Parameter(String parmName, float value)
	{
		Parameter(parmName, (double)value);
	}

	public void Parameter(String parmName, double value)
	{
		SECSItem parameter = Write(m_PARAMETER, 0, 2);

		Write(parameter, "CPNAME", 64, parmName);
		Write(parameter, "CPACK", 32, value);
	}

	public void Parameter(String parmName, String value)
	{
		SECSItem parameter = Write(m_PARAMETER, 0, 2);

		Write(parameter, "CPNAME", 64, parmName);
		Write(parameter, "CPACK", 32, value);
	}

	public String CPNAME(int Index)
	{
		SECSItem parameter = Item(m_PARAMETER, Index);

		return Item(parameter, 0).Value();
	}

	/**
	 * Index selects the pair, and element 1 of that pair is parsed as a byte, so a stored "2"
	 * returns 2.
	 */
	public byte CPACK(int Index)
	{
		SECSItem parameter = Item(m_PARAMETER, Index);

		return Byte.parseByte(Item(parameter, 1).Value());
	}
}
