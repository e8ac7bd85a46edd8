package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Builds or reads a SECS S2F33 report definition: a root list holding DATAID (item type 104 at
 * start) and a REPORT list. Each Report call appends a two-element entry with the RPTID and a list
 * of VIDs. Decode rebinds the fields to the parsed items, and the indexed getters read entries
 * from the REPORT list.
 */
public class DefineReport extends SECSMessage
{
  protected SECSItem m_Root = null;
  protected SECSItem m_DATAID = null;
  protected SECSItem m_REPORT = null;

  public DefineReport() {
    super(2, 33, true);

    m_Root = Write(0, 2);
    m_DATAID = Write(m_Root, 104, 0);
    m_REPORT = Write(m_Root, 0, 0);
  }

  public void Decode()
  {
    m_Root = Item(0);

    m_DATAID = Item(m_Root, 0);
    m_DATAID.Name("DATAID");

    m_REPORT = Item(m_Root, 1);
    m_REPORT.Name("REPORT");
  }

  /**
   * Removes only the report entries; DATAID and the REPORT list item itself are kept.
   */
  public void Clear()
  {
    m_REPORT.Items().clear();
  }

  public void DATAID(int itemType, long value) {
    m_DATAID.ItemType(itemType);
    m_DATAID.Value(value);
  }

  public void DATAID(int itemType, String value) {
    m_DATAID.ItemType(itemType);
    m_DATAID.Value(value);
  }

  public String DATAID() {
    return m_DATAID.Value(); }

  /**
   * For example, RPTID 10 with VIDs {1, 2, 3} appends [10, [1, 2, 3]]; the VID list is sized from
   * VIDs.length, so a null array throws NullPointerException.
   */
  public void Report(int rptidDataType, long RPTID, int vidDataType, long[] VIDs) {
    SECSItem report = Write(m_REPORT, 0, 2);

    Write(report, "RPTID", rptidDataType, RPTID);

    SECSItem vidList = Write(report, "VID", 0, VIDs.length);

    for (int i = 0; i < VIDs.length; i++)
      Write(vidList, vidDataType, VIDs[i]);
  }

  public void Report(int rptidDataType, long RPTID, int vidDataType, String[] VIDs)
  {
    SECSItem report = Write(m_REPORT, 0, 2);

    Write(report, "RPTID", rptidDataType, RPTID);

    SECSItem vidList = Write(report, "VID", 0, VIDs.length);

    for (int i = 0; i < VIDs.length; i++)
      Write(vidList, vidDataType, VIDs[i]);
  }

  public SECSItem Report(int Index) {
    return Item(m_REPORT, Index); }

  public String RPTID(int Index) {
    return Item(Item(m_REPORT, Index), 0).Value(); }

  /**
   * Returns the Value of the whole VID list item of entry Index, not of a single VID.
   */
  public String VID(int Index) {
    return Item(Item(m_REPORT, Index), 1).Value(); }

  public int ReportCount() {
    return m_REPORT.Items().size();
  }
}
