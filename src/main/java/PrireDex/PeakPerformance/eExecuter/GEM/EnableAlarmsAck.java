/*
 * Wraps a single-item acknowledge reply holding the ACKC5 code. The constructors write the item,
 * Decode rebinds it from parsed data, and IsOK tests it against ACKC5.Accepted.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EnableAlarmsAck extends SECSMessage
{
    protected SECSItem m_ACKC5 = null;

    public EnableAlarmsAck()
    {
        super(5,4);
        m_ACKC5 = Write("ACKC5", 32, 0);
    }

    public EnableAlarmsAck(SECSMessage s5f3)
    {
        super(s5f3);
        m_ACKC5 = Write("ACKC5", 32, 0);
    }

    public EnableAlarmsAck(SECSMessage s5f3, long ACKC5)
    {
        super(s5f3);
        m_ACKC5 = Write("ACKC5", 32, ACKC5);
    }

    /**
     * Same as the long form but takes the code as text, which IsOK and ACKC5() later parse with
     * Byte.parseByte.
     */
    public EnableAlarmsAck(SECSMessage s5f3, String ACKC5)
    {
        super(s5f3);
        m_ACKC5 = Write("ACKC5", 32, ACKC5);
    }

    public void Decode()
    {
        super.Decode();
        m_ACKC5 = Item(0);
        if (m_ACKC5 != null)
        {
            m_ACKC5.Name("ACKC5");
        }
    }

    public boolean IsOK()
    {
        return Byte.parseByte(m_ACKC5.Value()) == ACKC5.Accepted;
    }

    public byte ACKC5()
    {
        return Byte.parseByte(m_ACKC5.Value());
    }

    public void ACKC5(byte value)
    {
        m_ACKC5.Value(value);
    }
}
