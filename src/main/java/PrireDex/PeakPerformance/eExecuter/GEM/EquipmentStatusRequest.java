/*
 * Builds or reads a status variable request, using one of two layouts chosen by
 * isOldImplementation. In the default layout the SVIDs go inside an SVID item of type 0 kept in
 * m_SV. In the old layout they are added straight to the message body as one item of svidDataType.
 * The narrower arrays are widened to long and passed to SVID(long[]), and the SVID() and SVCount()
 * readers infer the layout from the first item's type.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EquipmentStatusRequest  extends SECSMessage
{
    protected int svidDataType = 104;
    protected boolean isOldImplementation = false;
    protected SECSItem m_SV = null;

    public EquipmentStatusRequest(){
        super(1,3,true);
    }

    public EquipmentStatusRequest(int svidDataType){
        super(1,3,true);
        this.svidDataType = svidDataType;
    }
    
    public void Decode()
    {
        super.Decode();
        m_SV = Item(0);
        if (m_SV != null){
            m_SV.Name("SVID");
        }
    }
    
    public int SVIDDataType(){
        return svidDataType;
    }
    
    public void SVIDDataType(int value){
        svidDataType = value;
    }
    
    public boolean IsOldImplementation()
    {
        return isOldImplementation;
    }
    
    public void IsOldImplementation(boolean value)
    {
        isOldImplementation = value;
    }    
    
    /**
     * Records itemType as svidDataType first, so both the old layout and later SVID(String) calls
     * use it.
     */
    public void SVID(int itemType, byte[] svids)
    {
        this.svidDataType = itemType;
        SVID(svids);
    }

    public void SVID(int itemType, short[] svids)
    {
        this.svidDataType = itemType;
        SVID(svids);
    }

    public void SVID(int itemType, int[] svids)
    {
        this.svidDataType = itemType;
        SVID(svids);
    }

    public void SVID(int itemType, long[] svids)
    {
        this.svidDataType = itemType;
        SVID(svids);
    }

    public void SVID(int itemType, String[] svids)
    {
        this.svidDataType = itemType;
        SVID(svids);
    }

    /**
     * Widens each value with sign extension: {3, -2} becomes {3L, -2L}.
     */
    public void SVID(byte[] svids)
    {
        long[] svid = new long[svids.length];
        for (int i = 0; i < svids.length; i++)
        {
            svid[i] = svids[i];
        }
        SVID(svid);
    }
    
    public void SVID(short[] svids)
    {
        long[] svid = new long[svids.length];
        for (int i = 0; i < svids.length; i++)
        {
            svid[i] = svids[i];
        }
        SVID(svid);
    }
    
    public void SVID(int[] svids)
    {
        long[] svid = new long[svids.length];
        for (int i = 0; i < svids.length; i++)
        {
            svid[i] = svids[i];
        }
        SVID(svid);
    }
        
    /**
     * In the old layout m_SV is not updated, and a null or empty array still adds one empty-string
     * item of svidDataType.
     */
    public void SVID(long[] svids)
    {
        Clear();
        if(!isOldImplementation){
            m_SV = Write("SVID", 0, svids);
        }else{
            if (svids != null && svids.length > 0){
                m_SecsItem.Add(svidDataType, svids);
            }else{
                m_SecsItem.Add(svidDataType, "");
            }
        }
    }
    
    public void SVID(String[] svids)
    {
        Clear();
        if (!isOldImplementation){
            m_SV = Write("SVID", 0, svids);
        }else{
            if (svids != null && svids.length > 0){
                m_SecsItem.Add(svidDataType, svids);
            }else{
                m_SecsItem.Add(svidDataType, "");
            }
        }
    }

    /**
     * Appends only in the default layout and only after m_SV exists. A fresh request therefore
     * needs an array SVID call or a read first; otherwise nothing happens.
     */
    public void SVID(String svid)
    {
        if(isOldImplementation) return;
        if(m_SV == null) return;
        m_SV.Add(svidDataType, svid);
    }
    
    /**
     * Sets isOldImplementation from what was received: item type 0 selects the default layout and
     * anything else the old one. Returns null when the body has no items.
     */
    public String SVID()
    {
        if (m_SecsItem.Items().size() > 0)
        {
            m_SV = (SECSItem) m_SecsItem.Items().get(0);
            if(m_SV.ItemType() == 0)
            {
                isOldImplementation = false;
                return m_SV.Value();
            }else{
                isOldImplementation = true;
                return m_SV.Value();
            }
        }
        return null;
    }
    
    public int SVCount()
    {
        if (m_SecsItem.Items().size() > 0)
        {
            m_SV = (SECSItem) m_SecsItem.Items().get(0);
            return m_SV.UnitCount();
        }
        return 0;
    }
    
    /**
     * Replaces the contents with a single SV item of type 0 holding value.
     */
    public void SVCount(int value)
    {
        Clear();
        m_SV = Write("SV", 0, value);
    }

}
