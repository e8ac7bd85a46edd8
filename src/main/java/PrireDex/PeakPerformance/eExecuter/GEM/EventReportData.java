/*
 * Builds and reads the stream 6, function 16 event report data, with the same EVENTREPORT layout
 * as the S6F11 report: DATAID, CEID and a REPORT list of report-ID and value-list pairs. Both
 * constructors share initialize, and Decode replaces its placeholders with the parsed items.
 * Report entries are appended with AddReport and read back by index without any selection state.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EventReportData extends SECSMessage  
{
    protected SECSItem m_Root = null;
    protected SECSItem m_DATAID = null;
    protected SECSItem m_CEID = null;
    protected SECSItem m_REPORT = null;
  
    public EventReportData() 
    {
        super(6, 16);
        initialize();
    }
  
    public EventReportData(SECSMessage s6f15)
    {
        super(s6f15);
        initialize();
    }
    
    /**
     * Placeholder tree: DATAID and CEID start as 0 of type 104 until their setters change type and
     * value, and REPORT starts empty.
     */
    private void initialize() 
    {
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
            // Needs at least three children in the root; a missing one makes the following Name
            // call throw.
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
    	// Callers should keep Index below ReportCount(); unlike EventReport.Report, no range check
    	// is done here.
    	return Item(m_REPORT, Index);
    } 
  
    /**
     * Builds the RPTID and value-list pair, appends it to REPORT and returns it.
     */
    public SECSItem AddReport(int rptidDataType, long RPTID, SECSItem vList)
    {
        SECSItem reportItem = new SECSItem(0, 2);
        reportItem.Add(rptidDataType, RPTID);
        reportItem.Add(vList);
        return Write(m_REPORT, reportItem);
    }
  
    public SECSItem AddReport(int rptidDataType, String RPTID, SECSItem vList)
    {
        SECSItem reportItem = new SECSItem(0, 2);
        reportItem.Add(rptidDataType, RPTID);
        reportItem.Add(vList);
        return Write(m_REPORT, reportItem);
    }
  
   
}
