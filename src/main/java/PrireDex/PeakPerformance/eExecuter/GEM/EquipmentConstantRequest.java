/*
 * Builds or reads a request for equipment constants by ID, using one of two layouts chosen by
 * isOldImplementation. By default the IDs go into an ECID item written with type 0; the old layout
 * writes all IDs as one item of ecidDataType. The narrower overloads widen their values to long
 * and delegate, and the ECID() and ECCount() readers infer the layout from the first item's type.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class EquipmentConstantRequest  extends SECSMessage
{
  protected int ecidDataType = 168;
  protected boolean isOldImplementation = false;
  protected SECSItem m_EC = null;

  public EquipmentConstantRequest() {
    super(2, 13, true);
  }

  public EquipmentConstantRequest(int ecidDataType)
  {
    super(2, 13, true);
    this.ecidDataType = ecidDataType;
  }

  public int ECIDDataType()
  {
    return this.ecidDataType;
  }

  public void ECIDDataType(int value) {
    this.ecidDataType = value;
  }

  public boolean IsOldImplementation() {
    return this.isOldImplementation;
  }

  public void IsOldImplementation(boolean value) {
    this.isOldImplementation = value;
  }

  /**
   * Stores itemType before delegating, so it also becomes the type used by later ECID(long) calls.
   */
  public void ECID(int itemType, byte[] ecids)
  {
    this.ecidDataType = itemType;
    ECID(ecids);
  }

  public void ECID(int itemType, short[] ecids) {
    this.ecidDataType = itemType;
    ECID(ecids);
  }

  public void ECID(int itemType, int[] ecids) {
    this.ecidDataType = itemType;
    ECID(ecids);
  }

  public void ECID(int itemType, long[] ecids) {
    this.ecidDataType = itemType;
    ECID(ecids);
  }

  public void ECID(int itemType, String[] ecids) {
    this.ecidDataType = itemType;
    ECID(ecids);
  }

  /**
   * Widens each byte by sign extension, so -1 becomes -1L and 5 becomes 5L, and then builds the
   * message through ECID(long[]).
   */
  public void ECID(byte[] ecids)
  {
    long[] ecid = new long[ecids.length];
    for (int i = 0; i < ecid.length; i++) {
      ecid[i] = ecids[i];
    }
    ECID(ecid);
  }

  public void ECID(short[] ecids) {
    long[] ecid = new long[ecids.length];
    for (int i = 0; i < ecid.length; i++) {
      ecid[i] = ecids[i];
    }
    ECID(ecid);
  }

  public void ECID(int[] ecids) {
    long[] ecid = new long[ecids.length];
    for (int i = 0; i < ecid.length; i++) {
      ecid[i] = ecids[i];
    }
    ECID(ecid);
  }

  /**
   * The new item replaces m_EC. In the old layout, a null or empty array writes an empty string of
   * ecidDataType instead of numbers.
   */
  public void ECID(long[] ecids) {
    Clear();
    if (!this.isOldImplementation) {
      this.m_EC = Write("ECID", 0, ecids);
    }
    else if ((ecids != null) && (ecids.length > 0))
      this.m_EC = Write("ECID", this.ecidDataType, ecids);
    else
      this.m_EC = Write("ECID", this.ecidDataType, "");
  }

  public void ECID(String[] ecids)
  {
    Clear();
    if (!this.isOldImplementation) {
      this.m_EC = Write("ECID", 0, ecids);
    }
    else if ((ecids != null) && (ecids.length > 0))
      this.m_EC = Write("ECID", this.ecidDataType, ecids);
    else
      this.m_EC = Write("ECID", this.ecidDataType, "");
  }

  public void ECID(int ecidDataType, byte ecid)
  {
    ECID(ecidDataType, (long) ecid);
  }

  public void ECID(int ecidDataType, short ecid) {
    ECID(ecidDataType, (long) ecid);
  }

  public void ECID(int ecidDataType, int ecid) {
    ECID(ecidDataType, (long) ecid);
  }

  /**
   * Appends only in the default layout and only once m_EC exists. With the no-argument constructor
   * that means after an array ECID call or a read; otherwise the call does nothing.
   */
  public void ECID(int ecidDataType, long ecid) {
    if ((this.isOldImplementation) || (this.m_EC == null)) return;
    this.m_EC.Add(ecidDataType, ecid);
  }

  public void ECID(int ecidDataType, String ecid)
  {
    if ((this.isOldImplementation) || (this.m_EC == null)) return;
    this.m_EC.Add(ecidDataType, ecid);
  }

  public void ECID(byte ecid)
  {
    ECID((long) ecid);
  }

  public void ECID(short ecid) {
    ECID((long) ecid);
  }

  public void ECID(int ecid) {
    ECID((long) ecid);
  }

  public void ECID(long ecid) {
    if ((this.isOldImplementation) || (this.m_EC == null)) return;
    this.m_EC.Add(this.ecidDataType, ecid);
  }

  /**
   * Reading also sets isOldImplementation: a first item of type 0 means the default layout and any
   * other type the old one, so a decoded request reports which layout the sender used.
   */
  public String ECID()
  {
    if (this.m_SecsItem.Items().size() > 0) {
      this.m_EC = ((SECSItem)this.m_SecsItem.Items().get(0));
      if (this.m_EC.ItemType() == 0) {
        this.isOldImplementation = false;
        return this.m_EC.Value();
      }
      this.isOldImplementation = true;
      return this.m_EC.Value();
    }
    return null;
  }

  public int ECCount()
  {
    if (this.m_SecsItem.Items().size() > 0) {
      this.m_EC = ((SECSItem)this.m_SecsItem.Items().get(0));
      return this.m_EC.UnitCount();
    }
    return 0;
  }
}
