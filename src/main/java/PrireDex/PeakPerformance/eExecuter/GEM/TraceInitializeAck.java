/*
 * Builds or reads the reply to a trace initialize request, which is a single TIAACK item. The
 * constructors write the item, Decode rebinds it after receipt, and IsOK reports whether the
 * parsed byte equals TIAACK.Accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TraceInitializeAck extends SECSMessage
{
	protected SECSItem m_TIAACK = null;
	
	public TraceInitializeAck()
	{
		super(2, 24);
		m_TIAACK = Write("TIAACK", 32, 0);
	}
	
	public TraceInitializeAck(SECSMessage s2f23)
	{
		super(s2f23);
		m_TIAACK = Write("TIAACK", 32, 0);
	}
	
	public TraceInitializeAck(SECSMessage s2f23, byte TIAACK)
	{
		super(s2f23);
		m_TIAACK = Write("TIAACK", 32, TIAACK);
	}
	
	@Override
	public void Decode()
	{
		super.Decode();
		m_TIAACK = Item(0);
		if(m_TIAACK != null)
			m_TIAACK.Name("TIAACK");
	}
	
	public boolean IsOK()
	{
		return Byte.parseByte(m_TIAACK.Value()) == TIAACK.Accepted;
	}

	public byte TIAACK()
	{
		// Non-numeric or out-of-range text makes Byte.parseByte throw NumberFormatException.
		return Byte.parseByte(m_TIAACK.Value());
	}
	
	public void TIAACK(byte value)
	{
		m_TIAACK.Value(value);
	}	
}
