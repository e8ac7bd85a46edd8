/*
 * Builds a reply with a top item named V, which callers fill with whole items through V(SECSItem)
 * and read back by index.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ReportData extends SECSMessage {
protected SECSItem m_V=null;

public ReportData() {
	super(6,20);
	m_V=Write("V",0,0);
}

public ReportData(SECSMessage s6f19) {
	super(s6f19);
	m_V=Write("V",0,0);
}

public void Decode() {
	super.Decode();
	m_V=Item(0);
	if(m_V!=null) m_V.Name("V");
}

public SECSItem V(int Index) {
	return Item(m_V,Index);
}

public void V(SECSItem v) {
	Write(m_V,v);
}

}
