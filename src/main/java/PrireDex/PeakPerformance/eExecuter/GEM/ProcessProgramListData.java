/*
 * Builds a reply whose top item lists PPID strings as children, written one per call or one per
 * array element and read back by index.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramListData extends SECSMessage {
protected SECSItem m_PPID=null;

public ProcessProgramListData() {
	super(7,20);
	m_PPID=Write("PPID",0,0);
}

public ProcessProgramListData(SECSMessage s7f19) {
	super(s7f19);
	m_PPID=Write("PPID",0,0);
}

public void Decode() {
	super.Decode();
	m_PPID=Item(0);
}

public int PPIDCount() {
	return m_PPID.Items().size();
}

public String PPID(int Index) {
	return Item(m_PPID,Index).Value();
}

public String PPID() {
	return m_PPID.Value();
}

public void PPID(String value) {
	Write(m_PPID,64,value);
}
/**
 * Each element is appended after any children already written, and an empty array adds nothing.
 */
public void PPID(String[] value) {
	for(int i=0;i<value.length;i++)
	{
		Write(m_PPID,64,value[i]);
	}
}
}
