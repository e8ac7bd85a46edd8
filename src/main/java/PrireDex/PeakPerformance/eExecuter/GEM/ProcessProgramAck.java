/*
 * Carries one acknowledge item named ACKC7, which defaults to 0 and can be set at construction as
 * a long or a String; Decode rebinds it to the first received item.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramAck extends SECSMessage {
protected SECSItem m_ACKC7=null;

public ProcessProgramAck() {
	super(7,4);
	m_ACKC7=Write("ACKC7",32,0);
}

public ProcessProgramAck(SECSMessage s7f3) {
	super(s7f3);
	m_ACKC7=Write("ACKC7",32,0);
}

public ProcessProgramAck(SECSMessage s7f3,long ACKC7) {
	super(s7f3);
	m_ACKC7=Write("ACKC7",32,ACKC7);
}

public ProcessProgramAck(SECSMessage s7f3,String ACKC7) {
	super(s7f3);
	m_ACKC7=Write("ACKC7",32,ACKC7);
}

public void Decode() {
	super.Decode();
	m_ACKC7=Item(0);
	if(m_ACKC7!=null) m_ACKC7.Name("ACKC7");
}

public boolean IsOK() {
	// Parses the item's text as a decimal byte, so non-numeric text throws NumberFormatException,
	// then compares the result with ACKC7.Accepted.
	return Byte.parseByte(m_ACKC7.Value()) == ACKC7.Accepted;
}

public byte ACKC7() {
	return Byte.parseByte(m_ACKC7.Value());
}

public void ACKC7(byte value) {
	m_ACKC7.Value(value);
}
}
