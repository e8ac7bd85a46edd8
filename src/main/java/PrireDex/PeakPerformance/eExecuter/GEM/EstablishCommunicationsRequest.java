/*
 * Builds and reads the stream 1, function 13 request, whose body is a list that is either empty or
 * holds MDLN then SOFTREV text items; the base constructor gets true here, where the stream 9
 * messages pass false. The getters and setters work through the fields that Decode binds.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EstablishCommunicationsRequest extends SECSMessage
{
    protected SECSItem m_MDLN = null;
    protected SECSItem m_SOFTREV = null;
    protected SECSItem m_Root = null;
  
    public EstablishCommunicationsRequest()
    {
    	super(1, 13, true);
        // Empty list; m_MDLN and m_SOFTREV stay null, so their accessors need Decode or the
        // two-argument constructor first.
        m_Root = Write(0, 0);
    }
  
    public EstablishCommunicationsRequest(String MDLN, String SOFTREV)
    {
    	super(1, 13, true);
    	
        m_Root = Write(0, 2);
        m_MDLN = Write(m_Root, "MDLN", 0x40, MDLN);
        m_SOFTREV = Write(m_Root, "SOFTREV", 0x40, SOFTREV);
    }
  
    public void Decode()
    {
        super.Decode();
        m_Root = Item(0);
        if((m_Root != null) && (m_Root.Items().size() == 2))
        {
            m_MDLN = Item(m_Root, 0);
            m_MDLN.Name("MDLN");
            
            m_SOFTREV = Item(m_Root, 1);
            m_SOFTREV.Name("SOFTREV");
        }
    }
  
    public String MDLN()
    {
    	return m_MDLN.Value();
    }
  
    public void MDLN(String value)
    {
        m_MDLN.Value(value);
    }
    
    public String SOFTREV() 
    {
    	return m_SOFTREV.Value();
    }  
  
    public void SOFTREV(String value) 
    {
        m_SOFTREV.Value(value);
    }  
  
   
}
