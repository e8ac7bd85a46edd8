/*
 * Carries one ACKC10 acknowledge item, written as 0 or as a caller byte, and reads it back as a
 * byte or as an accepted check after Decode.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TerminalAck extends SECSMessage {
protected SECSItem m_ACKC10=null;

public TerminalAck() {
	super(10,2);
	m_ACKC10=Write("ACKC10",32,0);
}

public TerminalAck(SECSMessage s10f1) {
	super(s10f1);
	m_ACKC10=Write("ACKC10",32,0);
}

public TerminalAck(SECSMessage s10f1,byte ACKC10) {
	super(s10f1);
	m_ACKC10=Write("ACKC10",32,ACKC10);
}

public void Decode() {
	super.Decode();
	m_ACKC10=Item(0);
	if(m_ACKC10!=null) m_ACKC10.Name("ACKC10");
}

/**
 * True when ACKC10 is Accepted.
 */
public boolean IsOK() {
	// Byte.parseByte needs decimal byte text, and the field must first be set by a constructor or
	// by a Decode that found an item.
	return Byte.parseByte(m_ACKC10.Value()) == ACKC10.Accepted;
}

public byte ACKC10() {
	return Byte.parseByte(m_ACKC10.Value());
}

public void ACKC10(byte value) {
	m_ACKC10.Value(value);
}
}
