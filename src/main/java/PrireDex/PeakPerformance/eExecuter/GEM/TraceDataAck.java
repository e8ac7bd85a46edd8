/*
 * Builds or reads the acknowledgement of a trace data report, whose body is the single ACKC6 item.
 * The constructors accept the code as a byte, short, int or String and write it with the same type
 * code. Decode rebinds the field and IsOK compares it with ACKC6.Accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TraceDataAck extends SECSMessage
{
	protected SECSItem m_ACKC6 = null;
	
	public TraceDataAck()
	{
		super(6, 2);
		m_ACKC6 = Write("ACKC6", 32, 0);
	}
	
	public TraceDataAck(SECSMessage s6f1)
	{
		super(s6f1);
		m_ACKC6 = Write("ACKC6", 32, 0);
	}
	
	public TraceDataAck(SECSMessage s6f1, byte ACKC6)
	{
		super(s6f1);
		m_ACKC6 = Write("ACKC6", 32, ACKC6);
	}
	
	public TraceDataAck(SECSMessage s6f1, short ACKC6)
	{
		super(s6f1);
		m_ACKC6 = Write("ACKC6", 32, ACKC6);
	}
	
	public TraceDataAck(SECSMessage s6f1, int ACKC6)
	{
		super(s6f1);
		m_ACKC6 = Write("ACKC6", 32, ACKC6);
	}
	
	public TraceDataAck(SECSMessage s6f1, String ACKC6)
	{
		super(s6f1);
		m_ACKC6 = Write("ACKC6", 32, ACKC6);
	}

	@Override
	public void Decode()
	{
		super.Decode();
		m_ACKC6 = Item(0);
		if(m_ACKC6 != null)
			m_ACKC6.Name("ACKC6");
	}
	
	public boolean IsOK()
	{
		// Text that is not a decimal in -128..127 throws NumberFormatException.
		return Byte.parseByte(m_ACKC6.Value()) == ACKC6.Accepted;
	}
	
	public byte ACKC6()
	{
		return Byte.parseByte(m_ACKC6.Value());
	}
	
	public void ACKC6(byte value)
	{
		m_ACKC6.Value(value);
	}

}
