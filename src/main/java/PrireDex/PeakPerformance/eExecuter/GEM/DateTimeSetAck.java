package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Builds or reads a SECS S2F32 reply holding one TIACK item of type 32, created by the
 * constructors and rebound by Decode. IsOK and TIACK() parse that item's text as a byte.
 */
public class DateTimeSetAck extends SECSMessage
{
  protected SECSItem m_TIACK = null;

  public DateTimeSetAck() {
    super(2, 32);

    m_TIACK = Write("TIACK", 32, 0);
  }

  public DateTimeSetAck(SECSMessage s2f31) {
    super(s2f31);

    m_TIACK = Write("TIACK", 32, 0);
  }

  public DateTimeSetAck(SECSMessage s2f31, byte TIACK) {
    super(s2f31);

    m_TIACK = Write("TIACK", 32, TIACK);
  }

  public void Decode()
  {
    super.Decode();

    m_TIACK = Item(0);

    if (m_TIACK != null)
      m_TIACK.Name("TIACK");
  }

  /**
   * True only when the parsed code equals TIACK.Accepted; non-numeric text throws
   * NumberFormatException.
   */
  public boolean IsOK()
  {
    return Byte.parseByte(m_TIACK.Value()) == TIACK.Accepted;
  }

  public byte TIACK() {
    return Byte.parseByte(m_TIACK.Value()); }

  public void TIACK(byte value) {
    m_TIACK.Value(value);
  }
}
