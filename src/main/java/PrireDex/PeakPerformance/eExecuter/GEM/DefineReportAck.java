/*
 * Builds and reads a one-item acknowledge message whose DRACK byte reports whether a report
 * definition was accepted. The constructors write the item, Decode rebinds it after parsing, and
 * IsOK compares it with DRACK.Accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class DefineReportAck extends SECSMessage
{
    protected SECSItem m_DRACK = null;

    public DefineReportAck()
    {
        super(2,34);
        m_DRACK = Write("DRACK", 32, 0);
    }

    public DefineReportAck(SECSMessage s2f33)
    {
        super(s2f33);
        m_DRACK = Write("DRACK", 32, 0);
    }

    public DefineReportAck(SECSMessage s2f33, byte DRACK)
    {
        super(s2f33);
        m_DRACK = Write("DRACK", 32, DRACK);
    }
    
    /**
     * Rebinds m_DRACK to the first parsed item. If there is none, the field stays null and the
     * getters below cannot read it.
     */
    public void Decode()
    {
        super.Decode();
        m_DRACK = Item(0);
        if (m_DRACK != null)
        {
            m_DRACK.Name("DRACK");
        }
    }
    
    public boolean IsOK()
    {
        return Byte.parseByte(m_DRACK.Value()) == DRACK.Accepted;
    }
    
    public byte DRACK()
    {
        return Byte.parseByte(m_DRACK.Value());
    }
    
    public void DRACK(byte value)
    {
        m_DRACK.Value(value);
    }
}
