/*
 * Carries status variable values as children of one SV item. The setters append each value in call
 * order with the caller's item type, Decode rebinds the item after parsing, and SV(int) returns an
 * entry by position.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EquipmentStatusData extends SECSMessage
{
    protected SECSItem m_SV = null;

    public EquipmentStatusData()
    {
        super(1,4);
        m_SV = Write("SV", 0,0);
    }

    public EquipmentStatusData(SECSMessage s1f3)
    {
        super(s1f3);
        m_SV = Write("SV", 0,0);
    }
        
    /**
     * Removes all SV values but keeps the SV item itself, so the setters can refill it.
     */
    public void Clear()
    {
        m_SV.Items().clear();
    }

    public void Decode()
    {
        super.Decode();
        m_SV = Item(0);
        if (m_SV != null)
        {
            m_SV.Name("SV");
        }
    }

    public SECSItem SV(int Index)
    {
        return Item(m_SV,Index);
    }

    /**
     * Looks at the message's first top-level item instead of m_SV, and returns 0 when the message
     * is empty.
     */
    public int SVCount()
    {
        if(m_SecsItem.Items().size() > 0){
            return ((SECSItem) m_SecsItem.Items().get(0)).Items().size();
        }
        return 0;
    }

    /**
     * Appends an item built elsewhere as the next SV entry.
     */
    public void SV(SECSItem value)
    {
        Write(m_SV, value);
    }

    public void SV(int itemType, byte value)
    {
        Write(m_SV, itemType, value);
    }
    
    public void SV(int itemType, short value)
    {
        Write(m_SV, itemType, value);
    }    
    
    public void SV(int itemType, int value)
    {
        Write(m_SV, itemType, value);
    }    
    
    public void SV(int itemType, long value)
    {
        Write(m_SV, itemType, value);
    }
    
    public void SV(int itemType, float value)
    {
        Write(m_SV, itemType, value);
    }
    
    public void SV(int itemType, double value)
    {
        Write(m_SV, itemType, value);
    }
    
    public void SV(int itemType, String value)
    {
        Write(m_SV, itemType, value);
    }    
}
