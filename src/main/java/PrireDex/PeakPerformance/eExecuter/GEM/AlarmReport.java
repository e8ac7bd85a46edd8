/*
 * Builds or reads a SECS S5F1 alarm report: a three-element ALARM list of ALCD, ALID and ALTX. The
 * constructor creates all three items, the setters overwrite their values, and Decode rebinds the
 * fields to the parsed items. Decode also splits ALCD into a set flag, taken from bit 7, and a
 * category, taken from the low 7 bits.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class AlarmReport extends SECSMessage
{
  protected SECSItem m_ALARM = null;
  protected SECSItem m_ALCD = null;
  protected SECSItem m_ALID = null;
  protected SECSItem m_ALTX = null;
  protected int m_alidItemDataType = 104;
  /**
   * Filled only by Decode; stays false for a locally built report.
   */
  protected boolean alarmSet = false;
  protected byte alarmCategory = 0;

  public AlarmReport()
  {
    super(5, 1, true);

    m_ALARM = Write("ALARM", 0, 3);
    m_ALCD = Write(m_ALARM, "ALCD", 32, 0);
    m_ALID = Write(m_ALARM, "ALID", m_alidItemDataType, 0);
    m_ALTX = Write(m_ALARM, "ALTX", 64, "");
  }

  public void Decode()
  {
    super.Decode();

    m_ALARM = Item(0);

    if (m_ALARM != null) {
      m_ALARM.Name("ALARM");

      m_ALCD = Item(m_ALARM, 0);
      m_ALCD.Name("ALCD");

      m_ALID = Item(m_ALARM, 1);
      m_ALID.Name("ALID");

      m_ALTX = Item(m_ALARM, 2);
      m_ALTX.Name("ALTX");

      // Byte.parseByte accepts -128 to 127, so a set alarm must arrive as negative text; "-123" is
      // 0x85, giving alarmSet true and category 5. Text of 128 or more throws
      // NumberFormatException.
      alarmCategory = Byte.parseByte(m_ALCD.Value());

      alarmSet = (alarmCategory & 0x80) == 128;

      alarmCategory = (byte)(alarmCategory & 0x7F);
    }
  }

  public boolean AlarmSet() {
    return alarmSet; }

  public int Category() {
    return alarmCategory; }

  public void ALIDItemType(int value) {
    m_alidItemDataType = value; }

  /**
   * Unlike the three-argument overload, this one also changes the ALID item type before setting
   * its value.
   */
  public void Alarm(String ALCD, int alidItemType, String ALID, String ALTX) {
    m_ALCD.Value(ALCD);
    m_ALID.ItemType(alidItemType);
    m_ALID.Value(ALID);
    m_ALTX.Value(ALTX);
  }

  public void Alarm(String ALCD, String ALID, String ALTX) {
    m_ALCD.Value(ALCD);
    m_ALID.Value(ALID);
    m_ALTX.Value(ALTX);
  }

  public byte ALCD() {
    return Byte.parseByte(m_ALCD.Value()); }

  public void ALCD(byte value) {
    m_ALCD.Value(value); }

  public String ALID() {
    return m_ALID.Value(); }

  public void ALID(String value) {
    m_ALID.Value(value); }

  public String ALTX() {
    return m_ALTX.Value(); }

  public void ALTX(String value) {
    m_ALTX.Value(value);
  }
}
