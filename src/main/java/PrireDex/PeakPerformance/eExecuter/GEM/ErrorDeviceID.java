/*
 * Wraps the stream 9, function 1 message carrying one MHEAD item; Decode swaps the constructed
 * item for the first parsed one, which MHEAD() returns as text.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ErrorDeviceID extends SECSMessage
{
    protected SECSItem m_MHEAD = null;
  
    public ErrorDeviceID()
    {
    	super(9, 1, false);
    	
        m_MHEAD = Write("MHEAD", 0x20, 10);
    }
  
    public void Decode()
    {
        super.Decode();
        // Null when the parsed body has no items; MHEAD() needs a non-null item.
        m_MHEAD = Item(0);
        if(m_MHEAD != null)
        {
        	m_MHEAD.Name("MHEAD");
        }
    }  
  
    public String MHEAD()
    {
    	return m_MHEAD.Value();
    }
  
}
