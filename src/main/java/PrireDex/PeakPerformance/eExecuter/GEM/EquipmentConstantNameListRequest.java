/*
 * Builds or reads a request that lists equipment constant IDs as children of one EC item. The
 * single-value ECID setters append one ID, while the array setters first clear the list and then
 * write each ID.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EquipmentConstantNameListRequest  extends SECSMessage
{
    protected int ecidDataType = 104;
    protected SECSItem m_EC = null;

    public EquipmentConstantNameListRequest()
    {
        super(2,29,true);
        m_EC = Write("ECV", 0,0);
    }

    public EquipmentConstantNameListRequest(int ecidDataType)
    {
        super(2,29,true);
        this.ecidDataType = ecidDataType;
        m_EC = Write("EC", 0,0);
    }
    
    public void Clear()
    {
        m_EC.Items().clear();
    }
    
    public void Decode()
    {
        super.Decode();
        m_EC = Item(0);
        if (m_EC != null)
        {
            m_EC.Name("EC");
        }
    }
    
    public int ECCount()
    {
        return m_EC.Items().size();
    }
    
    public String ECID(int Index)
    {
        return Item(m_EC,Index).Value();
    }

    /**
     * Returns the EC item's own value rather than one child; ECID(int) reads a single entry by
     * position instead.
     */
    public String ECID()
    {
        return m_EC.Value();
    }
    
    public void ECID(int itemType, long value)
    {
        Write(m_EC, itemType, value);
    }
    
    public void ECID(int itemType, String value)
    {
        Write(m_EC, itemType, value);
    }

    /**
     * Replaces rather than extends the list: {5,6} after an earlier {1} leaves only 5 and 6.
     */
    public void ECID(int itemType, long[] ecids)
    {
        Clear();
        for (int i = 0; i < ecids.length; i++)
        {
            Write(m_EC, "ECID",itemType, ecids[i]);
        }
    }
    
    public void ECID(int itemType, String[] ecids)
    {
        Clear();
        for (int i = 0; i < ecids.length; i++)
        {
            Write(m_EC, "ECID",itemType, ecids[i]);
        }
    }
}
