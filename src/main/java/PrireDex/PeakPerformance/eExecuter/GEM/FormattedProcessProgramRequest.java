/*
 * Builds and reads the stream 7, function 25 request, whose body is one PPID item; Decode rebinds
 * the field to the first parsed item without renaming it, and PPID() then needs that item to
 * exist.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class FormattedProcessProgramRequest extends SECSMessage  
{
    protected SECSItem m_PPID = null;
  
    public FormattedProcessProgramRequest()
    {
    	super(7, 25);
    	
        m_PPID = Write("PPID", 0x40, 0);
    }
  
    public void Decode()
    {
        super.Decode();
        m_PPID = Item(0);
    }  
  
    public String PPID()
    {
    	return m_PPID.Value();
    }  
  
    public void PPID(String value)
    {
        m_PPID.Value(value);
    }  
  
    
}
