/*
 * Builds and reads the stream 7, function 4 acknowledgement, a single ACKC7 item that starts at 0
 * unless the byte-taking reply constructor sets it; IsOK and ACKC7() parse its text form back to a
 * byte.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class FormattedProcessProgramAck extends SECSMessage  
{
    protected SECSItem m_ACKC7 = null;
  
    public FormattedProcessProgramAck()
    {
    	super(7, 4);
    	
        m_ACKC7 = Write("ACKC7", 0x20, 0);
    }
  
    public FormattedProcessProgramAck(SECSMessage s7f3)
    {
    	super(s7f3);
    	
        m_ACKC7 = Write("ACKC7", 0x20, 0);
    }
  
    public FormattedProcessProgramAck(SECSMessage s7f3, byte ACKC7)
    {
        super(s7f3);    	
        m_ACKC7 = Write("ACKC7", 0x20, ACKC7);
    }
  
    public void Decode()
    {
        super.Decode();
        m_ACKC7 = Item(0);
        if(m_ACKC7 != null)
        {
        	m_ACKC7.Name("ACKC7");
        }
    } 
  
    public boolean IsOK()
    {
    	// Throws NumberFormatException if the stored text is not a decimal byte.
    	return Byte.parseByte(m_ACKC7.Value()) == ACKC7.Accepted;
    }
  
    public byte ACKC7()
    {
    	return Byte.parseByte(m_ACKC7.Value());
    }
  
    public void ACKC7(byte value)
    {
        m_ACKC7.Value(value);
    }  
   
    
}
