/*
 * Builds a request whose single top item collects PPID strings as children; counts and indexed
 * reads go through those children.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramDeleteSend extends SECSMessage {
protected SECSItem m_PPID=null;

public ProcessProgramDeleteSend() {
	super(7,17);
	m_PPID=Write("PPID",0,0);
}

@Override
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
/**
 * Appends a new child of type 64 instead of replacing a value, so repeated calls accumulate.
 */
public void PPID(String value) {
	Write(m_PPID,64,value);
}
public void PPID(String[] value) {
	for(int i=0;i<value.length;i++)
	{
		Write(m_PPID,64,value[i]);
	}
}
}
