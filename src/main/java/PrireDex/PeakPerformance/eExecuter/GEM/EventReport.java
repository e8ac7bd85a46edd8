/*
 * Builds and reads the stream 6, function 11 event report: a three-element EVENTREPORT list of
 * DATAID, CEID and a REPORT list whose entries each pair a report ID with a list of values.
 * Writers append entries with Report(type, RPTID, values); readers call Decode, then Report(index)
 * to select one entry, then SVCount and SV to walk that entry's values. The selection lives in
 * m_reportItem, so the order of those read calls matters.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EventReport extends SECSMessage  
{
    protected SECSItem m_Root = null;
    protected SECSItem m_DATAID = null;
    protected SECSItem m_CEID = null;
    protected SECSItem m_REPORT = null;
    
    /**
     * Cursor set by Report(int); SVCount and SV read its second element, and a null cursor makes
     * them report nothing.
     */
    protected SECSItem m_reportItem = null;
  
    public EventReport()
    {
        super(6, 11);
    	
        m_Root = Write("EVENTREPORT", 0, 3);
        m_DATAID = Write(m_Root, "DATAID", 104, 0);
        m_CEID = Write(m_Root, "CEID", 104, 0);
        m_REPORT = Write(m_Root, "REPORT", 0, 0);
    }
  
    public void Decode()
    {
        super.Decode();
        
        m_Root = Item(0);
        if(m_Root != null)
        {
        	m_Root.Name("EVENTREPORT");
        	
            // Assumes the root has at least three children, since Name is called on each without a
            // null check.
            m_DATAID = Item(m_Root, 0);
            m_DATAID.Name("DATAID");
            
            m_CEID = Item(m_Root, 1);
            m_CEID.Name("CEID");
            
            m_REPORT = Item(m_Root, 2);
            m_REPORT.Name("REPORT");
        }
    }
  
    public void DATAID(int itemType, long value)
    {
        m_DATAID.ItemType(itemType);
        m_DATAID.Value(value);
    }
  
    public void DATAID(int itemType, String value)
    {
        m_DATAID.ItemType(itemType);
        m_DATAID.Value(value);
    }
  
    public String DATAID()
    {
    	return m_DATAID.Value();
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
    
    public int ReportCount()
    {
    	return m_REPORT.Items().size();
    }
    
    public SECSItem Report(int Index)
    {
    	// An index at or past the end clears the cursor instead of throwing, e.g. with two reports
    	// Report(2) sets m_reportItem to null.
    	if(Index < m_REPORT.Items().size())
    	{
    		m_reportItem = Item(m_REPORT, Index);
    	}
    	else
    	{
    		m_reportItem = null;
    	}
    	
    	return m_reportItem;
    }
  
    public void Report(int rptidDataType, long RPTID, SECSItem v)
    {
        // Each entry is a two-element list: element 0 is the report ID, element 1 is the caller's
        // value list.
        SECSItem reportItem = new SECSItem(0, 2);
        reportItem.Add(rptidDataType, RPTID);
        reportItem.Add(v);
        Write(m_REPORT, reportItem);
    }
  
    public void Report(int rptidDataType, String RPTID, SECSItem v)
    {
        SECSItem reportItem = new SECSItem(0, 2);
        reportItem.Add(rptidDataType, RPTID);
        reportItem.Add(v);
        Write(m_REPORT, reportItem);
    }
    
    public int SVCount()
    {
    	int count=0;
    	
    	if(m_reportItem!=null)
    	{
    		count = m_reportItem.Item(1).Items().size();
    	}
    	
    	return count;
    }
    
    public SECSItem SV(int Index)
    {
    	if(m_reportItem!=null)
    	{
    		if(Index < m_reportItem.Item(1).Items().size())
    		{
    			return m_reportItem.Item(1).Item(Index);
    		}
    		else
    		{
    			return null;
    		}
    	}
    	else
    	{
    		return null;
    	}
    }
  
    
}
