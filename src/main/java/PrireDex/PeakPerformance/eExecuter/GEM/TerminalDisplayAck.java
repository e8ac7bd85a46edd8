/*
 * Builds or reads the acknowledgement that answers a terminal display request: each constructor
 * writes one ACKC10 item as the body, Decode rebinds the field to the first received item, and the
 * accessors read or change that item.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TerminalDisplayAck extends SECSMessage
{
	protected SECSItem m_ACKC10 = null;
	
	public TerminalDisplayAck()
	{
		super(10, 4);
		m_ACKC10 = Write("ACKC10", 32, 0);
	}
	
	public TerminalDisplayAck(SECSMessage s10f3)
	{
		super(s10f3);
		m_ACKC10 = Write("ACKC10", 32, 0);
	}
	
	public TerminalDisplayAck(SECSMessage s10f3, byte ACKC10)
	{
		super(s10f3);
		m_ACKC10 = Write("ACKC10", 32, ACKC10);
	}
	
	@Override
	public void Decode()
	{
		super.Decode();
		m_ACKC10 = Item(0);
		if(m_ACKC10 != null)
			m_ACKC10.Name("ACKC10"); 
	}
	
	public byte ACKC10()
	{
		// Byte.parseByte throws NumberFormatException if the stored text is not a decimal in
		// -128..127.
		return Byte.parseByte(m_ACKC10.Value());
	}
	
	public void ACKC10(byte value)
	{
		m_ACKC10.Value(value);
	}	
}
