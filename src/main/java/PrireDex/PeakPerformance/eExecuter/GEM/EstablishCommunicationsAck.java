/*
 * Builds and reads the stream 1, function 14 reply, a two-element list of a COMMACK item followed
 * by a nested list that holds either nothing or MDLN and SOFTREV text items. The constructors
 * taking the request message pass it to the base class, and only the three-argument form fills the
 * nested list. Decode rebinds every field to the parsed tree, and each accessor then reads or
 * writes through its field, so every getter needs its item to be present.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EstablishCommunicationsAck extends SECSMessage  
{
    protected SECSItem m_Root = null;
    protected SECSItem m_MDLN = null;
    protected SECSItem m_SOFTREV = null;
    protected SECSItem m_COMMACK = null;
    protected SECSItem m_List = null;
  
    public EstablishCommunicationsAck()
    {
        super(1, 14);
    	
        // COMMACK starts at 0 and the nested list is empty, so m_MDLN and m_SOFTREV stay null
        // until Decode finds them.
        m_Root = Write(0, 2);
        m_COMMACK = Write(m_Root, "COMMACK", 0x20, 0);
        m_List = Write(m_Root, 0, 0);
    }
  
    public EstablishCommunicationsAck(SECSMessage s1f13)
    {
        super(s1f13);
    	
        m_Root = Write(0, 2);
        m_COMMACK = Write(m_Root, "COMMACK", 0x20, 0);
        m_List = Write(m_Root, 0, 0);
    }
  
    public EstablishCommunicationsAck(SECSMessage s1f13, String MDLN, String SOFTREV)
    {
        super(s1f13);
    	
        m_Root = Write(0, 2);
        m_COMMACK = Write(m_Root, "COMMACK", 0x20, 0);
        m_List = Write(m_Root, 0, 2);
        m_MDLN = Write(m_List, "MDLN", 0x40, MDLN);
        m_SOFTREV = Write(m_List, "SOFTREV", 0x40, SOFTREV);
    }
  
    public void Decode()
    {
        super.Decode();
        m_Root = Item(0);
        if(m_Root != null)
        {
            m_COMMACK = Item(m_Root, 0);
            if(m_COMMACK != null)
            {
            	m_COMMACK.Name("COMMACK");
            	
                m_List = Item(m_Root, 1);
                // The identity items are bound only when the nested list has exactly two entries;
                // otherwise m_MDLN and m_SOFTREV keep their earlier values.
                if((m_List != null) && (m_List.Items().size() == 2))
                {
                    m_MDLN = Item(m_List, 0);
                    m_MDLN.Name("MDLN");
                    
                    m_SOFTREV = Item(m_List, 1);
                    m_SOFTREV.Name("SOFTREV");
                }
            }
        }
    }
  
    public boolean IsOK() 
    {
    	// Parses the item's text as a decimal byte, so a non-numeric value throws
    	// NumberFormatException.
    	return Byte.parseByte(m_COMMACK.Value()) == COMMACK.Accepted;
    } 
  
    public byte COMMACK()
    {
    	return Byte.parseByte(m_COMMACK.Value());
    }
  
    public void COMMACK(byte value)
    {
        m_COMMACK.Value(value);
    }
  
    public String MDLN()
    {
    	return m_MDLN.Value();
    }  
  
    public void MDLN(String value) 
    {
        m_MDLN.Value(value);
    }
  
    public String SOFTREV()
    {
    	return m_SOFTREV.Value();
    }  
  
    public void SOFTREV(String value)
    {
        m_SOFTREV.Value(value);
    }
  
    
}
