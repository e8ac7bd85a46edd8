/*
 * Builds and reads the stream 7, function 26 formatted process program: a four-element list of
 * PPID, MDLN, SOFTREV and a PROCESSCOMMAND list. Each command appended by a CCODE overload is a
 * two-element pair of a command code and the caller's parameter list; the boolean, byte, short and
 * int overloads widen to the long overload. Decode rebinds all four fields to the parsed tree,
 * after which CommandCount and CCODE(index) walk the commands.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class FormattedProcessProgramData extends SECSMessage 
{
    protected SECSItem m_Root = null;
    protected SECSItem m_PPID = null;
    protected SECSItem m_MDLN = null;
    protected SECSItem m_SOFTREV = null;
    protected SECSItem m_PROCESSCOMMAND = null;
  
    public FormattedProcessProgramData()
    {
        super(7, 26);
    	
        m_Root = Write(0, 4);
        m_PPID = Write(m_Root, "PPID", 0x40, "");
        // MDLN and SOFTREV are seeded with the int 0 while PPID gets an empty string, though all
        // three use type 0x40.
        m_MDLN = Write(m_Root, "MDLN", 0x40, 0);
        m_SOFTREV = Write(m_Root, "SOFTREV", 0x40, 0);
        m_PROCESSCOMMAND = Write(m_Root, "PROCESSCOMMAND", 0, 0);
    }
  
    public FormattedProcessProgramData(SECSMessage s7f25)
    {
        super(s7f25);
    	
        m_Root = Write(0, 4);
        m_PPID = Write(m_Root, "PPID", 0x40, "");
        m_MDLN = Write(m_Root, "MDLN", 0x40, 0);
        m_SOFTREV = Write(m_Root, "SOFTREV", 0x40, 0);
        m_PROCESSCOMMAND = Write(m_Root, "PROCESSCOMMAND", 0, 0);
    }  
  
    public void Decode()
    {
        super.Decode();
        
        m_Root = Item(0);
        if(m_Root != null)
        {
            // The root is renamed FPS and needs four children, since each Name call below is
            // unguarded.
            m_Root.Name("FPS");
            m_PPID = Item(m_Root, 0);
            m_PPID.Name("PPID");
            m_MDLN = Item(m_Root, 1);
            m_MDLN.Name("MDLN");
            m_SOFTREV = Item(m_Root, 2);
            m_SOFTREV.Name("SOFTREV");
            m_PROCESSCOMMAND = Item(m_Root, 3);
            m_PROCESSCOMMAND.Name("PROCESSCOMMAND");
        }
    }
  
    public String PPID()
    {
    	return m_PPID.Value();
    }  
  
    public void PPID(String value)
    {
        m_PPID.Value(value);
    }
  
    public void MDLN(String value)
    {
        m_MDLN.Value(value);
    }
  
    public String MDLN()
    {
    	return m_MDLN.Value();
    } 
  
    public void SOFTREV(String value)
    {
        m_SOFTREV.Value(value);
    }  
  
    public String SOFTREV()
    {
    	return m_SOFTREV.Value();
    }  
  
    public SECSItem PROCESSCOMMAND()
    {
    	return m_PROCESSCOMMAND;
    } 
  
    public int CommandCount()
    {
    	return m_PROCESSCOMMAND.Items().size();
    }
  
    public void CCODE(int itemType, boolean value, SECSItem parmList)
    {
        // Booleans become 1L for true and 0L for false before the long overload builds the pair.
        if(value)
        {
            CCODE(itemType, 1L, parmList);
        }
        else
        {
            CCODE(itemType, 0L, parmList);
        }
    }  
  
    public void CCODE(int itemType, byte value, SECSItem parmList)
    {
        // Widening keeps the sign: a byte of -1 becomes -1L, not 255.
        CCODE(itemType, (long)value, parmList);
    } 

    public void CCODE(int itemType, short value, SECSItem parmList)
    {
        CCODE(itemType, (long)value, parmList);
    }

    public void CCODE(int itemType, int value, SECSItem parmList) 
    {
        CCODE(itemType, (long)value, parmList);
    }


    public void CCODE(int itemType, long value, SECSItem parmList)
    {
        SECSItem cmdItem = new SECSItem(0, 2);
        Write(cmdItem, itemType, value);
        Write(cmdItem, parmList);
        
        m_PROCESSCOMMAND.Add(cmdItem);
    }
  
    public void CCODE(int itemType, String value, SECSItem parmList)
    {
        SECSItem cmdItem = new SECSItem(0, 2);
        Write(cmdItem, itemType, value);
        Write(cmdItem, parmList);
        
        m_PROCESSCOMMAND.Add(cmdItem);        
    }
    
    public SECSItem CCODE(int Index)
    {
    	// Returns the whole code and parameter pair, not just the code; for an Index at or past
    	// CommandCount() it returns null.
    	if(Index < m_PROCESSCOMMAND.Items().size())
    	{
    		return (SECSItem)m_PROCESSCOMMAND.Items().get(Index);
    	}
    	else
    	{
    		return null;
    	}
    }
    
  
    
}
