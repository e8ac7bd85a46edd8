/*
 * Builds and reads the stream 6, function 15 request, whose body is one CEID item; the setters
 * choose the item type along with the value.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EventReportRequest extends SECSMessage 
{
    protected SECSItem m_CEID = null;
  
    public EventReportRequest() 
    {
        super(6, 15);
    	
        m_CEID = Write("CEID", 104, 0);
    }
  
    public void Decode()
    {
        super.Decode();
        // The parsed item is not renamed here.
        m_CEID = Item(0);
    }  
  
    public void CEID(int itemType, long value)
    {
        m_CEID.ItemType(itemType);
        m_CEID.Value(value);
    }  
  
    public void CEID(int itemType, String value)
    {
        m_CEID.ItemType(itemType);
        m_CEID.Value(value);
    }  
  
    public String CEID()
    {
    	return m_CEID.Value();
    }  
  
    
}
