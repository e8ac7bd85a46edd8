/*
 * Builds and reads the stream 6, function 12 acknowledgement, a single ACKC6 item; the reply
 * constructors pass the received S6F11 to the base class, and the byte overload sets the code
 * directly.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EventReportAck extends SECSMessage  
{
    protected SECSItem m_ACKC6 = null;
  
    public EventReportAck()
    {
        super(6, 12);
    	
        m_ACKC6 = Write("ACKC6", 0x20, 0);
    }
  
    public EventReportAck(SECSMessage s6f11)
    {
        super(s6f11);
    	
        m_ACKC6 = Write("ACKC6", 0x20, 0);
    }
  
    public EventReportAck(SECSMessage s6f11, byte ACKC6)
    {
        super(s6f11);
    	
        m_ACKC6 = Write("ACKC6", 0x20, ACKC6);
    }
  
    public void Decode()
    {
        super.Decode();
        m_ACKC6 = Item(0);
        if(m_ACKC6 != null)
        {
        	m_ACKC6.Name("ACKC6");
        }
    }  
  
    public boolean IsOK()
    {
    	// Parses the stored text as a decimal byte and compares it with ACKC6.Accepted; a
    	// non-numeric value throws.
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
