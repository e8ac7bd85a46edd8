/*
 * Carries equipment constant values as children of one ECV item. The constructors create the empty
 * item, the typed ECV overloads append values in call order, Decode rebinds the item after
 * parsing, and ECV(int) reads a value back by position.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EquipmentConstantData extends SECSMessage
{
    protected SECSItem m_ECV = null;

    public EquipmentConstantData()
    {
        super(2,14);
        m_ECV = Write("ECV", 0,0);
    }

    public EquipmentConstantData(SECSMessage s2f13)
    {
        super(s2f13);
        m_ECV = Write("ECV", 0,0);
    }
        
    public void Clear()
    {
        m_ECV.Items().clear();
    }

    public void Decode()
    {
        super.Decode();
        m_ECV = Item(0);
        if (m_ECV != null)
        {
            m_ECV.Name("ECV");
        }
    }

    /**
     * Index is the zero-based position among the ECV children, matching the order in which the
     * setters appended them.
     */
    public String ECV(int Index)
    {
        return Item(m_ECV,Index).Value();
    }

    /**
     * Counts the children of the message's first top-level item rather than of m_ECV, and returns
     * 0 when the message has no items at all.
     */
    public int ECVCount()
    {
        if(m_SecsItem.Items().size() > 0){
            return ((SECSItem) m_SecsItem.Items().get(0)).Items().size();
        }
        return 0;
    }

    public void ECV(int itemType, boolean value)
    {
        Write(m_ECV, itemType, value);
    }

    public void ECV(int itemType, byte value)
    {
        Write(m_ECV, itemType, value);
    }
    
    public void ECV(int itemType, short value)
    {
        Write(m_ECV, itemType, value);
    }    
    
    public void ECV(int itemType, int value)
    {
        Write(m_ECV, itemType, value);
    }    
    
    public void ECV(int itemType, long value)
    {
        Write(m_ECV, itemType, value);
    }
    
    public void ECV(int itemType, float value)
    {
        Write(m_ECV, itemType, value);
    }
    
    public void ECV(int itemType, double value)
    {
        Write(m_ECV, itemType, value);
    }
    
    public void ECV(int itemType, String value)
    {
        Write(m_ECV, itemType, value);
    }    
}
