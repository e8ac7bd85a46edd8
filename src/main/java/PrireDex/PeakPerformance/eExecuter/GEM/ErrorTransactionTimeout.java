/*
 * Wraps the stream 9, function 9 message, whose single item is named SHEAD rather than MHEAD; the
 * constructor builds it and Decode rebinds it to the first parsed item.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ErrorTransactionTimeout extends SECSMessage  
{  
    protected SECSItem m_SHEAD = null;
  
    public ErrorTransactionTimeout() 
    {
    	super(9, 9, false);
    	
        m_SHEAD = Write("SHEAD", 0x20, 10);
    }
  
    public void Decode()
    {
        super.Decode();
        // An empty body leaves this null, and SHEAD() would then throw.
        m_SHEAD = Item(0);
        if(m_SHEAD != null)
        {
        	m_SHEAD.Name("SHEAD");
        }
    }  
  
    public String SHEAD()
    {
    	return m_SHEAD.Value();
    }
  
}
