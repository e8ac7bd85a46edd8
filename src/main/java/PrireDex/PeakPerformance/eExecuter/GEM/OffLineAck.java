/*
 * Builds or reads a reply whose body is one OFLACK item of type 32, holding 0 by default or a
 * given byte. Decode rebinds the item from a received body.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class OffLineAck extends SECSMessage
{
	protected SECSItem m_OFLACK = null;

	public OffLineAck()
	{
		super(1, 16);

		m_OFLACK = Write("OFLACK", 32, 0);
		
	}

	public OffLineAck(SECSMessage s1f15)
	{
		super(s1f15);

		m_OFLACK =Write("OFLACK", 32,0);
	}
	
	public OffLineAck(SECSMessage s1f15, byte OFLACK)
	{
		super(s1f15);
		
		m_OFLACK = Write("OFLACK", 32, OFLACK);

	}
	public void Decode()
	{
		super.Decode();

		m_OFLACK = Item(0);

		if (m_OFLACK != null)
			m_OFLACK.Name("OFLACK");
	}

	/**
	 * True when OFLACK is Accepted.
	 */
	public boolean IsOK()
	{
		return Byte.parseByte(m_OFLACK.Value()) == OFLACK.Accepted;
	}

	/**
	 * If the stored value is not a decimal byte, Byte.parseByte throws NumberFormatException here
	 * and in IsOK.
	 */
	public byte OFLACK()
	{
		return Byte.parseByte(m_OFLACK.Value());
	}

	public void OFLACK(byte value)
	{
		m_OFLACK.Value(value);
	}

}
