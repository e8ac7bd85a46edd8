/*
 * Builds or reads a SECS S5F5 alarm list request in one of two layouts chosen by
 * isOldImplementation. When it is false, the IDs go into a named "ALID" list item kept in m_ALARM,
 * and the single-ID ALID overloads append to that list. When it is true, the IDs are added
 * straight to the message body with alidItemDataType, and the single-ID overloads do nothing. The
 * String getter ALID() reads the first body item and sets isOldImplementation from its item type,
 * so calling it after Decode makes later writes follow the received layout.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class AlarmListRequest extends SECSMessage
{
  protected int alidItemDataType = 104;
  /**
   * False selects the list layout, true the flat layout; the ALID() getter overwrites this from
   * received data.
   */
  protected boolean isOldImplementation = false;
  protected SECSItem m_ALARM = null;

  public AlarmListRequest() { super(5, 5, true);
  }

  public AlarmListRequest(int alidDataType) {
    super(5, 5, true);

    alidItemDataType = alidDataType;
  }

  public void Decode()
  {
    super.Decode();

    m_ALARM = Item(0);

    if (m_ALARM != null)
      m_ALARM.Name("ALARM");
  }

  public int ALIDItemType()
  {
    return alidItemDataType; }

  public void ALIDItemType(int value) {
    alidItemDataType = value; }

  public boolean IsOldImplementation() {
    return isOldImplementation; }

  public void IsOldImplementation(boolean value) {
    isOldImplementation = value; }

  /**
   * Stores the item type before delegating, so the flat layout adds the IDs with this type.
   */
  public void ALID(int itemType, long[] alids)
  {
    alidItemDataType = itemType;

    ALID(alids); }

  public void ALID(int itemType, String alids)
  {
    alidItemDataType = itemType;

    ALID(alids); }

  public void ALID(long[] alids)
  {
    Clear();

    if (!isOldImplementation) {
      m_ALARM = Write("ALID", 0, alids);
    }
    else if ((alids != null) && (alids.length > 0))
      m_SecsItem.Add(alidItemDataType, alids);
    else
      m_SecsItem.Add(alidItemDataType, "");
  }

  public void ALID(String alids)
  {
    Clear();

    if (!isOldImplementation) {
      m_ALARM = Write("ALID", 0, alids);
    }
    else if ((alids != null) && (alids.length() > 0))
      m_SecsItem.Add(alidItemDataType, alids);
    else
      m_SecsItem.Add(alidItemDataType, "");
  }

  public void ALID(int alidDataType, long alid)
  {
    // Appends only in the list layout and only once m_ALARM exists, from a list-layout write or
    // Decode; otherwise the call is silently dropped.
    if ((isOldImplementation) || (m_ALARM == null)) return;

    m_ALARM.Add(alidDataType, alid);
  }

  public void ALID(long alid)
  {
    if ((isOldImplementation) || (m_ALARM == null)) return;

    m_ALARM.Add(alidItemDataType, alid);
  }

  /**
   * An item type of 0 marks the list layout, and any other type marks the flat layout; both
   * branches return the same Value, and an empty body returns null.
   */
  public String ALID()
  {
    if (m_SecsItem.Items().size() > 0) {
      m_ALARM = ((SECSItem)m_SecsItem.Items().get(0));

      if (m_ALARM.ItemType() == 0) {
        isOldImplementation = false;

        return m_ALARM.Value();
      }

      isOldImplementation = true;

      return m_ALARM.Value(); }

    return null;
  }

  /**
   * Also rebinds m_ALARM to the first body item and returns its UnitCount, or 0 when the body has
   * no items.
   */
  public int ALARMCount()
  {
    if (m_SecsItem.Items().size() > 0) {
      m_ALARM = ((SECSItem)m_SecsItem.Items().get(0));

      return m_ALARM.UnitCount();
    }

    return 0;
  }
}
