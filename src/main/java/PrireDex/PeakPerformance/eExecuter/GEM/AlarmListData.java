/*
 * Wraps a SECS S5F6 message whose first item is a list of alarm entries, each read by position
 * with child 0 as ALCD, 1 as ALID and 2 as ALTX. Both constructors start with an empty ALARM list,
 * and Decode rebinds that list to the first parsed item, so on received data the accessors work
 * only after Decode.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class AlarmListData extends SECSMessage
{
  protected SECSItem m_ALARM = null;
  protected int alidItemDataType = 104;

  public AlarmListData()
  {
    super(5, 6);

    m_ALARM = Write("ALARM", 0, 0);
  }

  public AlarmListData(SECSMessage s5f5) {
    super(s5f5);

    m_ALARM = Write("ALARM", 0, 0);
  }

  public void Decode()
  {
    super.Decode();

    m_ALARM = Item(0);
  }

  /**
   * Empties the ALARM list but keeps the list item itself, so ALARM(SECSItem) can append again
   * afterwards.
   */
  public void Clear()
  {
    m_ALARM.Items().clear();
  }

  public void ALIDItemType(int value)
  {
    alidItemDataType = value; }

  public SECSItem ALARM(int Index) {
    return Item(m_ALARM, Index); }

  public void ALARM(SECSItem value) {
    Write(m_ALARM, value); }

  public int AlarmCount() {
    return m_ALARM.Items().size(); }

  /**
   * Byte.parseByte throws NumberFormatException for non-numeric text or values outside -128 to
   * 127.
   */
  public byte ALCD(int Index) {
    return Byte.parseByte(Item(Item(m_ALARM, Index), 0).Value()); }

  public String ALID(int Index) {
    return Item(Item(m_ALARM, Index), 1).Value(); }

  public String ALTX(int Index) {
    return Item(Item(m_ALARM, Index), 2).Value();
  }
}
