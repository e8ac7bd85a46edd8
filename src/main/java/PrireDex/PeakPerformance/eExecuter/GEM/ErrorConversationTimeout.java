/*
 * Builds or reads a conversation timeout error message whose root item holds MEXP at position 0
 * and EDID at position 1. The constructor creates both with initial values, and Decode rebinds
 * them after parsing.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ErrorConversationTimeout extends SECSMessage
{
    protected SECSItem m_Root = null;
    protected SECSItem m_MEXP = null;
    protected SECSItem m_EDID = null;
    
    public ErrorConversationTimeout()
    {
        super(9,13,false);
        m_Root = Write(0, 2);
        
        m_MEXP = Write(m_Root,"MEXP",64,10);
        m_EDID = Write(m_Root,"EDID",64,10);
    }

    public void Decode()
    {
        super.Decode();
        m_Root = Item(0);
        if (m_Root != null)
        {
            m_MEXP = Item(m_Root, 0);
            m_MEXP.Name("MEXP");
            
            m_EDID = Item(m_Root,1);
            m_EDID.Name("EDID");
        }
    }
    
    public String MEXP()
    {
        return m_MEXP.Value();
    }
    
    public void MEXP(String value)
    {
        m_MEXP.Value(value);
    }
    
    public String EDID()
    {
        return m_EDID.Value();
    }
    
    /**
     * Each EDID setter switches the item type to edidItemType and then stores the value, so EDID
     * can carry a number, text or an array.
     */
    public void EDID(int edidItemType, long value)
    {
        m_EDID.ItemType(edidItemType);
        m_EDID.Value(value);
    }
    
    public void EDID(int edidItemType, String value)
    {
        m_EDID.ItemType(edidItemType);
        m_EDID.Value(value);
    }
    
    public void EDID(int edidItemType, long[] value)
    {
        m_EDID.ItemType(edidItemType);
        m_EDID.Value(value);
    }
}
