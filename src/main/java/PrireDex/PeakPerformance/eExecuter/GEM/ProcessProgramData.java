/*
 * Builds a reply whose first item holds two children, PPID as text and PPBODY as a body value, and
 * reads them back after Decode. Both constructors build the same empty layout, and PPBODYFormat
 * lets callers change the body's item type separately from its value.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramData extends SECSMessage {
protected SECSItem m_Root=null;
protected SECSItem m_PPID=null;
protected SECSItem m_PPBODY=null;

public ProcessProgramData() {
	super(7,6);
	m_Root=Write(0,2);
	m_PPID=Write(m_Root,"PPID",64,"");
	m_PPBODY=Write(m_Root,"PPBODY",32,0);
}

public ProcessProgramData(SECSMessage s7f5) {
	super(s7f5);
	m_Root=Write(0,2);
	m_PPID=Write(m_Root,"PPID",64,"");
	m_PPBODY=Write(m_Root,"PPBODY",32,0);
}

public void Decode() {
	super.Decode();
	m_Root=Item(0);
	if(m_Root!=null) {
		m_Root.Name("PROCESSPROGRAM");
		// Assumes the decoded root holds PPID at index 0 and PPBODY at index 1; only the root is
		// checked for null.
		m_PPID=Item(m_Root,0);
		m_PPID.Name("PPID");
		m_PPBODY=Item(m_Root,1);
		m_PPBODY.Name("PPBODY");
	}
}

public String PPID() {
	return m_PPID.Value();
}

public void PPID(String value) {
	m_PPID.Value(value);
}

public String PPBODY() {
	return m_PPBODY.Value();
}

public void PPBODY(String value) {
	m_PPBODY.Value(value);
}

public void PPBODY(byte[] value) {
	m_PPBODY.Value(value);
}

public void PPBODY(short[] value) {
	m_PPBODY.Value(value);
}

public void PPBODY(int[] value) {
	m_PPBODY.Value(value);
}

public int PPBODYFormat() {
	return m_PPBODY.ItemType();
}

public void PPBODYFormat(int value) {
	m_PPBODY.ItemType(value);
}
}
