/*
 * Represents a one-item ERACK acknowledge reply. The constructors write the item, Decode rebinds
 * it after parsing, and IsOK compares it with ERACK.Accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EnableEventsAck extends SECSMessage
{
    protected SECSItem m_ERACK = null;

    public EnableEventsAck()
    {
        super(2,38);
        m_ERACK = Write("ERACK", 32, 0);
    }

    public EnableEventsAck(SECSMessage s2f37)
    {
        super(s2f37);
        m_ERACK = Write("ERACK", 32, 0);
    }

    public EnableEventsAck(SECSMessage s2f37, byte ERACK)
    {
        super(s2f37);
        m_ERACK = Write("ERACK", 32, ERACK);
    }
    
    public void Decode()
    {
        super.Decode();
        m_ERACK = Item(0);
        if (m_ERACK != null)
        {
            m_ERACK.Name("ERACK");
        }
    }
    
    /**
     * Parses the item's text as a decimal byte, so 0x00 gives true. Byte.parseByte throws
     * NumberFormatException when the text is not a number in -128..127.
     */
    public boolean IsOK()
    {
        return Byte.parseByte(m_ERACK.Value()) == ERACK.Accepted;
    }
    
    public byte ERACK()
    {
        return Byte.parseByte(m_ERACK.Value());
    }
    
    public void ERACK(byte value)
    {
        m_ERACK.Value(value);
    }
}
