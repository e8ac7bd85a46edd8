/*
 * Builds or reads a reply whose body is a single LRACK item of type 32. The item holds 0 unless a
 * byte code is given to the constructor, and Decode rebinds it from a received body.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class LinkEventReportAck extends SECSMessage
{
	protected SECSItem m_LRACK = null;

	public LinkEventReportAck()
	{
		super(2, 36);

		m_LRACK = Write("LRACK", 32, 0);
	}

	public LinkEventReportAck(SECSMessage s2f35)
	{
		super(s2f35);

		m_LRACK = Write("LRACK", 32, 0);
	}

	public LinkEventReportAck(SECSMessage s2f35, byte LRACK)
	{
		super(s2f35);

		m_LRACK = Write("LRACK", 32, LRACK);
	}

	public void Decode()
	{
		super.Decode();

		m_LRACK = Item(0);

		if (m_LRACK != null)
			m_LRACK.Name("LRACK");
	}

	/**
	 * True when LRACK is Accepted.
	 */
	public boolean IsOK()
	{
		return Byte.parseByte(m_LRACK.Value()) == LRACK.Accepted;
	}

	/**
	 * Throws NumberFormatException if the value is not a decimal byte string, and IsOK does the
	 * same.
	 */
	public byte LRACK()
	{
		return Byte.parseByte(m_LRACK.Value());
	}

	public void LRACK(byte value)
	{
		m_LRACK.Value(value);
	}
}
