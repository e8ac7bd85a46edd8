/*
 * Builds a request with a root that holds a PPID item and an ERROR list, where each entry has
 * three children: ACKC7A, SEQNUM and ERRW7. ERROR(...) appends one entry, the indexed readers
 * return child 0, 1 or 2 of entry Index, and Clear empties the list but keeps PPID.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramVerificationSend extends SECSMessage {
protected SECSItem m_Root=null;
protected SECSItem m_PPID=null;
protected SECSItem m_ERROR=null;

public ProcessProgramVerificationSend() {
	super(7,27);
	m_Root=Write(0,0);
	m_PPID=Write(m_Root,"PPID",64,0);
	m_ERROR=Write(m_Root,"ERROR",0,0);
}

public void Decode() {
	super.Decode();
	m_Root=Item(0);
	if(m_Root!=null) {
		m_Root.Name("PVS");
		m_PPID=Item(m_Root,0);
		m_PPID.Name("PPID");
		m_ERROR=Item(m_Root,1);
		m_ERROR.Name("ERROR");
	}
}

public String PPID() {
	return m_PPID.Value();
}

public void PPID(String value) {
	m_PPID.Value(value);
}

public byte ACKC7A(int Index) {
	SECSItem error=Item(m_ERROR,Index);
	return Byte.parseByte(Item(error,0).Value());
}

public int SEQNUM(int Index) {
	SECSItem error=Item(m_ERROR,Index);
	return Integer.parseInt(Item(error,1).Value());
}

public String ERRW7(int Index) {
	SECSItem error=Item(m_ERROR,Index);
	return Item(error,2).Value();
}

public void ERROR(byte ACKC7A,int seqnumItemType,long SEQNUM,String ERRW7) {
	// The caller supplies SEQNUM's item type, while ACKC7A and ERRW7 use the fixed types 32 and
	// 64.
	SECSItem error=Write(m_ERROR,0,3);
	Write(error,"ACKC7A",32,ACKC7A);
	Write(error,"SEQNUM",seqnumItemType,SEQNUM);
	Write(error,"ERRW7",64,ERRW7);
}

public SECSItem ERROR(int Index) {
	return Item(m_ERROR,Index);
}

public void Clear() {
	m_ERROR.Items().clear();
}
}
