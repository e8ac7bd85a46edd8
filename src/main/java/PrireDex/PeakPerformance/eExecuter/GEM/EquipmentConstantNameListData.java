/*
 * Holds equipment constant descriptions, each a six-element entry under the EC item. EC(...) with
 * fields builds one entry, EC(SECSItem) appends a prepared one, and the indexed getters read
 * fields back by fixed position.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EquipmentConstantNameListData extends SECSMessage
{
    protected SECSItem m_EC = null;

    public EquipmentConstantNameListData()
    {
        super(2,30);
        m_EC = Write("EC", 0,0);
    }

    public EquipmentConstantNameListData(SECSMessage s2f29)
    {
        super(s2f29);
        m_EC = Write("EC", 0,0);
    }
    
    public void Decode()
    {
        m_EC = Item(0);
        m_EC.Name("EC");
    }
    
    public void Clear()
    {
        m_EC.Items().clear();
    }
    
    /**
     * Returns the whole entry at Index so callers can reach fields the named getters do not cover.
     */
    public SECSItem EC(int Index)
    {
        return Item(m_EC,Index);
    }
    
    /**
     * Field positions inside each entry are fixed at 0 ECID, 1 ECNAME, 2 ECMAX, 3 ECMIN, 4 ECDEF
     * and 5 units, the order in which EC(...) writes them.
     */
    public String ECID(int Index)
    {
        return Item(Item(m_EC,Index), 0).Value();
    }
    
    public String ECNAME(int Index)
    {
        return Item(Item(m_EC,Index), 1).Value();
    }
    
    public String ECMAX(int Index)
    {
        return Item(Item(m_EC,Index), 2).Value();
    }
    
    public String ECMIN(int Index)
    {
        return Item(Item(m_EC,Index), 3).Value();
    }
    
    public String ECDEF(int Index)
    {
        return Item(Item(m_EC,Index), 4).Value();
    }
    
    public String UNITS(int Index)
    {
        return Item(Item(m_EC,Index), 5).Value();
    }
    
    public int ECCount()
    {
        return m_EC.Items().size();
    }

    public void EC(SECSItem ec)
    {
        Write(m_EC, ec);
    }

    /**
     * ECNAME, ECDEF and ECUNITS are always written with item type 64, while ECID, ECMAX and ECMIN
     * use the caller's types.
     */
    public void EC(int ecidItemType, long ECID, String ECNAME, int ecmaxItemType, String ECMAX, int ecminItemType, String ECMIN, String ECDEF, String ECUNITS)
    {
        SECSItem ecItem = Write(m_EC, 0, 6);
        Write(ecItem, "ECID", ecidItemType, ECID);
        Write(ecItem, "ECNAME", 64, ECNAME);
        Write(ecItem, "ECMAX", ecmaxItemType, ECMAX);
        Write(ecItem, "ECMIN", ecminItemType, ECMIN);
        Write(ecItem, "ECDEF", 64, ECDEF);
        Write(ecItem, "ECUNITS", 64, ECUNITS);
    }
}
