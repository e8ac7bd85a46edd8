package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Builds or reads a SECS S5F2 reply holding one ACKC5 item of type 32. The constructors that take
 * an S5F1 message pass it to the base class, optionally with an initial code. Decode rebinds the
 * item from received data.
 */
public class AlarmReportAck extends SECSMessage
{
  protected SECSItem m_ACKC5 = null;

  public AlarmReportAck() {
    super(5, 2);

    m_ACKC5 = Write("ACKC5", 32, 0);
  }

  public AlarmReportAck(SECSMessage s5f1) {
    super(s5f1);

    m_ACKC5 = Write("ACKC5", 32, 0);
  }

  public AlarmReportAck(SECSMessage s5f1, long ACKC5) {
    super(s5f1);

    m_ACKC5 = Write("ACKC5", 32, ACKC5);
  }

  public AlarmReportAck(SECSMessage s5f1, String ACKC5) {
    super(s5f1);

    m_ACKC5 = Write("ACKC5", 32, ACKC5);
  }

  public void Decode()
  {
    super.Decode();

    m_ACKC5 = Item(0);

    if (m_ACKC5 != null)
      m_ACKC5.Name("ACKC5");
  }

  /**
   * True only when the code parses to ACKC5.Accepted (0); non-numeric text throws
   * NumberFormatException.
   */
  public boolean IsOK()
  {
    return Byte.parseByte(m_ACKC5.Value()) == ACKC5.Accepted;
  }

  public byte ACKC5() {
    return Byte.parseByte(m_ACKC5.Value()); }

  public void ACKC5(byte value) {
    m_ACKC5.Value(value);
  }
}
