/*
 * Builds a reply whose top list holds one entry per variable, each with three children: SVID,
 * SVNAME and SVUNITS. The SV writers append an entry, the indexed readers return child 0, 1 or 2
 * of entry Index, and Clear drops every entry.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class StatusVariableNameListData extends SECSMessage {
protected SECSItem m_SV=null;
protected SECSItem m_SVList=null;


public StatusVariableNameListData() {
	super(1,12);
	m_SV=Write("SV",0,0);
	m_SV.Name("SV");

}
public StatusVariableNameListData(SECSMessage s1f11) {
	super(s1f11);
	m_SV=Write("SV",0,0);
	m_SV.Name("SV");
}

public void Decode() {
	super.Decode();
	m_SV=Item(0);
	if(m_SV!=null) {
		// The decoded list is named SVID, unlike the SV name the constructors set, and every entry
		// is assumed to have three children.
		m_SV.Name("SVID");
		SECSItem svItem;
		for(int i=0;i<m_SV.Items().size();i++) {
			svItem=Item(m_SV,i);
			Item(svItem,0).Name("SVID");
			Item(svItem,1).Name("SVNAME");
			Item(svItem,2).Name("SVUNITS");
		}
	}
}

public void Clear() {
	m_SV.Items().clear();
}
public SECSItem SV(int Index) {
	return Item(m_SV,Index);
}
public String SVID(int Index) {
	SECSItem item = Item(m_SV,Index);
	return Item(item,0).Value();
}
public String SVNAME(int Index) {
	SECSItem item = Item(m_SV,Index);
	return Item(item,1).Value();
}
public String UNITS(int Index) {
	SECSItem item = Item(m_SV,Index);
	return Item(item,2).Value();
}
public int SVCount() {
	return m_SV.Items().size();
}
public void SV(int svidDataType,long SVID,String SVNAME,String SVUNITS) {
	// The caller supplies SVID's item type, while SVNAME and SVUNITS are fixed at type 64.
	SECSItem svItem=Write(m_SV,0,3);
	Write(svItem,"SVID",svidDataType,SVID);
	Write(svItem,"SVNAME",64,SVNAME);
	Write(svItem,"SVUNITS",64,SVUNITS);
}
public void SV(int svidDataType,String SVID,String SVNAME,String SVUNITS) {
	SECSItem svItem=Write(m_SV,0,3);
	Write(svItem,"SVID",svidDataType,SVID);
	Write(svItem,"SVNAME",64,SVNAME);
	Write(svItem,"SVUNITS",64,SVUNITS);
}
}
