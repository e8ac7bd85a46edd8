/*
 * Builds or reads a SECS S5F3 alarm enable or disable request: a two-element ALARM list holding
 * ALED (item type 36) and ALID. Each Enable or Disable call sets ALED to true or false and writes
 * the ALID. The All variants write an empty ALID, and the overloads that take an item type retype
 * ALID first. Decode rebinds both fields to the parsed items.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class AlarmSetup extends SECSMessage
{
  protected SECSItem m_ALARM = null;
  protected SECSItem m_ALED = null;
  protected SECSItem m_ALID = null;
  protected int m_alidItemDataType = 104;

  public AlarmSetup()
  {
    super(5, 3, true);

    m_ALARM = Write("ALARM", 0, 2);
    m_ALED = Write(m_ALARM, "ALED", 36, 0);
    m_ALID = Write(m_ALARM, "ALID", m_alidItemDataType, 0);
  }

  public void Decode()
  {
    super.Decode();

    m_ALARM = Item(0);

    if (m_ALARM != null) {
      m_ALARM.Name("ALARM");

      m_ALED = Item(m_ALARM, 0);
      m_ALED.Name("ALED");

      m_ALID = Item(m_ALARM, 1);
      m_ALID.Name("ALID");
    }
  }

  public void ALIDItemType(int value) {
    m_alidItemDataType = value; }

  public void EnableAlarm(int alidItemType, long ALID) {
    m_ALED.Value(true);
    m_ALID.ItemType(alidItemType);
    m_ALID.Value(ALID);
  }

  /**
   * Sets ALED to false, retypes ALID, then stores the ID text.
   */
  public void DisableAlarm(int alidItemType, String ALID) {
    m_ALED.Value(false);
    m_ALID.ItemType(alidItemType);
    m_ALID.Value(ALID);
  }

  /**
   * An empty ALID stands for every alarm, with ALED choosing enable or disable.
   */
  public void EnableAllAlarms(int alidItemType) {
    m_ALED.Value(true);
    m_ALID.ItemType(alidItemType);
    m_ALID.Value("");
  }

  public void DisableAllAlarms(int alidItemType) {
    m_ALED.Value(false);
    m_ALID.ItemType(alidItemType);
    m_ALID.Value("");
  }

  public void EnableAlarm(long ALID) {
    m_ALED.Value(true);
    m_ALID.Value(ALID);
  }

  public void DisableAlarm(long ALID) {
    m_ALED.Value(false);
    m_ALID.Value(ALID);
  }

  public void EnableAlarm(String ALID) {
    m_ALED.Value(true);
    m_ALID.Value(ALID);
  }

  public void DisableAlarm(String ALID) {
    m_ALED.Value(false);
    m_ALID.Value(ALID);
  }

  public void EnableAllAlarms() {
    m_ALED.Value(true);
    m_ALID.Value("");
  }

  public void DisableAllAlarms() {
    m_ALED.Value(false);
    m_ALID.Value("");
  }

  /**
   * Boolean.valueOf is true only for the text "true", ignoring case; any other stored text reads
   * as false.
   */
  public boolean ALED() {
    return Boolean.valueOf(m_ALED.Value()).booleanValue(); }

  public void ALED(boolean value) {
    m_ALED.Value(value); }

  public String ALID() {
    return m_ALID.Value(); }

  public void ALID(String value) {
    m_ALID.Value(value);
  }
}
