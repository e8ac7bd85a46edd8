/*
 * Carries one ACKC7 acknowledge item, which defaults to 0 or takes a caller long, and reads it
 * back as a byte or as an accepted check.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramDeleteAck extends SECSMessage {
protected SECSItem m_ACKC7=null;

public ProcessProgramDeleteAck() {
	super(7,18);
	m_ACKC7=Write("ACKC7",32,0);
}
public ProcessProgramDeleteAck(SECSMessage s7f17){
	super(s7f17);
	m_ACKC7=Write("ACKC7",32,0);
}
public ProcessProgramDeleteAck(SECSMessage s7f17,long ACKC7) {
	super(s7f17);
	m_ACKC7=Write("ACKC7",32,ACKC7);
}
	
@Override
public void Decode() {
	super.Decode();
	// Rebinds the field to the first decoded item and names it only when it is present; IsOK and
	// ACKC7() still need that item.
	m_ACKC7=Item(0);
	if(m_ACKC7!=null) m_ACKC7.Name("ACKC7");
}

/**
 * True when ACKC7 is Accepted.
 */
public boolean IsOK() {
	return Byte.parseByte(m_ACKC7.Value()) == ACKC7.Accepted;
}
public byte ACKC7() {
	return Byte.parseByte(m_ACKC7.Value());
}
public void ACKC7(byte value) {
	m_ACKC7.Value(value);
}
}
