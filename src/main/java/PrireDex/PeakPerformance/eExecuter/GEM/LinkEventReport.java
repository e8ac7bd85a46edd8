/*
 * Builds or reads a message whose root holds DATAID and an EVENT list, where each entry links one
 * CEID to a list of RPTIDs. EventReport appends entries and Clear empties the list. The index
 * readers walk the list by position.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class LinkEventReport extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_DATAID = null;
	protected SECSItem m_EVENT = null;


	public LinkEventReport()
	{
		super(2, 35, true);

		m_Root = Write(0, 2);

		m_DATAID = Write(m_Root, 104, 0);
		m_EVENT = Write(m_Root, 0, 0);
	}

	public void Decode()
	{
		m_Root = Item(0);

		m_DATAID = Item(m_Root, 0);
		m_DATAID.Name("DATAID");

		m_EVENT = Item(m_Root, 1);
		m_EVENT.Name("EVENT");
	}

	public void Clear()
	{
		m_EVENT.Items().clear();
	}

	/**
	 * The type is changed before the value, so DATAID can move away from its starting type 104 and
	 * value 0.
	 */
	public void DATAID(int itemType, long value)
	{
		m_DATAID.ItemType(itemType);
		m_DATAID.Value(value);
	}

	public void DATAID(int itemType, String value)
	{
		m_DATAID.ItemType(itemType);
		m_DATAID.Value(value);
	}

	public String DATAID()
	{
		return m_DATAID.Value();
	}

	/**
	 * RPTIDs must not be null, because its length is read for the list count, and an empty array
	 * gives an empty RPTID list. For CEID 10 and RPTIDs {1, 2} the new entry is [CEID 10, RPTID
	 * [1, 2]].
	 */
	public void EventReport(int ceidDataType, long CEID, int rptidDataType, long[] RPTIDs)
	{
		SECSItem linkReport = Write(m_EVENT, 0, 2);

		Write(linkReport, "CEID", ceidDataType, CEID);
		SECSItem rptidList = Write(linkReport, "RPTID", 0, RPTIDs.length);

                 // Every RPTID is written with the same rptidDataType.
                 for(int i = 0; i < RPTIDs.length; i++)
                 {
                 	Write(rptidList, rptidDataType, RPTIDs[i]);
                 }

	}

	public void EventReport(int ceidDataType, String CEID, int rptidDataType, long[] RPTIDs)
	{
		SECSItem linkReport = Write(m_EVENT, 0, 2);

		Write(linkReport, "CEID", ceidDataType, CEID);
		SECSItem rptidList = Write(linkReport, "RPTID", 0, RPTIDs.length);

                 for(int i = 0; i < RPTIDs.length; i++)
                 {
                 	Write(rptidList, rptidDataType, RPTIDs[i]);
                 }

	}
	
	public SECSItem EventReport(int Index)
	{
		return Item(m_EVENT, Index);
	}

	public String CEID(int Index)
	{
		return Item((Item(m_EVENT, Index)), 0).Value();
	}

	/**
	 * Returns Value of the entry's second element, which is the whole RPTID list item and not a
	 * single RPTID.
	 */
	public String RPTID(int Index)
	{
		return Item((Item(m_EVENT, Index)), 1).Value();
	}

	public int EventCount()
	{
		return m_EVENT.Items().size();
	}
}
