/*
 * Holds one RPTID item created with type 104 and value 0; each setter changes the item type first
 * and then the value, so the two change together.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ReportRequest extends SECSMessage {
protected SECSItem m_RPTID=null;

public ReportRequest() {
	super(6,19);
	m_RPTID=Write("RPTID",104,0);
}

public void Decode() {
	super.Decode();
	m_RPTID=Item(0);
}

public void RPTID(int itemType,long value) {
	m_RPTID.ItemType(itemType);
	m_RPTID.Value(value);
}

public void RPTID(int itemType,String value) {
	m_RPTID.ItemType(itemType);
	m_RPTID.Value(value);
}

public String RPTID() {
	return m_RPTID.Value();
}
}
