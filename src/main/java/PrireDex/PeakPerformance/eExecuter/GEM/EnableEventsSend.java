/*
 * Builds or reads an event enable request made of a root item holding a CEED flag followed by a
 * CEID list. The constructor creates that shape, Decode rebinds the two fields to root children 0
 * and 1, and the Enable/Disable methods set the flag and append IDs under the CEID item.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EnableEventsSend extends SECSMessage
{
    protected SECSItem m_Root = null;
    protected SECSItem m_CEED = null;
    protected SECSItem m_CEID = null;

    public EnableEventsSend()
    {
        super(2,37,true);
        m_Root = Write(0,2);
        
        m_CEED = Write(m_Root,"CEED",36,true);
        m_CEID = Write(m_Root,"CEID",0,0);
    }

    public void Decode()
    {
        super.Decode();
        m_Root = Item(0);
        if (m_Root != null)
        {
            m_CEED = Item(m_Root, 0);
            m_CEED.Name("CEED");
            m_CEID = Item(m_Root, 1);
            m_CEID.Name("CEID");
        }
    }
    
    /**
     * Appends to whatever CEIDs are already present, so calls accumulate: {1,2} followed by {3}
     * leaves three entries.
     */
    public void EnableEvents(int ceidDataType, long[] CEIDs)
    {
        m_CEED.Value(true);
        for (int i = 0; i < CEIDs.length; i++)
        {
            Write(m_CEID, ceidDataType, CEIDs[i]);
        }
    }
    
    public void EnableEvents(int ceidDataType, String[] CEIDs)
    {
        m_CEED.Value(true);
        for (int i = 0; i < CEIDs.length; i++)
        {
            Write(m_CEID, ceidDataType, CEIDs[i]);
        }
    }
    
    public void DisableEvents(int ceidDataType, long[] CEIDs)
    {
        m_CEED.Value(false);
        for (int i = 0; i < CEIDs.length; i++)
        {
            Write(m_CEID, ceidDataType, CEIDs[i]);
        }
    }
    
    public void DisableEvents(int ceidDataType, String[] CEIDs)
    {
        m_CEED.Value(false);
        for (int i = 0; i < CEIDs.length; i++)
        {
            Write(m_CEID, ceidDataType, CEIDs[i]);
        }
    }
    
    /**
     * Clears the CEID children so the message carries the flag with an empty ID list.
     */
    public void EnableAllEvents()
    {
        m_CEED.Value(true);
        m_CEID.Items().clear();
    }
    
    public void DisableAllEvents()
    {
        m_CEED.Value(false);
        m_CEID.Items().clear();
    }
    
    /**
     * Boolean.valueOf returns true only for the text "true" in any letter case, so any other value
     * reads as false.
     */
    public boolean CEED()
    {
        return Boolean.valueOf(m_CEED.Value());
    }
    
    public String CEID(int Index)
    {
        return Item(m_CEID,Index).Value();
    }
    
    public String CEID()
    {
        return m_CEID.Value();
    }
}
