/*
 * Holds one acknowledge item named ONLACK, written as 0 or as a caller byte, and reads it back as
 * a byte or as an accepted check.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class OnLineAck extends SECSMessage {
protected SECSItem m_ONLACK=null;

public OnLineAck() {
	super(1,18);
	m_ONLACK=Write("ONLACK",32,0);
}

public OnLineAck(SECSMessage s1f17) {
	super(s1f17);
	m_ONLACK=Write("ONLACK",32,0);
}

public OnLineAck(SECSMessage s1f17,byte ONLACK) {
	super(s1f17);
	m_ONLACK=Write("ONLACK",32,ONLACK);
}

public void Decode() {
	super.Decode();
	// Rebinds the field to the first decoded item so that reads see received data; the item is
	// named only when it is present.
	m_ONLACK=Item(0);
	if(m_ONLACK!=null) m_ONLACK.Name("ONLACK");
}

/**
 * True when ONLACK is Accepted.
 */
public boolean IsOK() {
	return Byte.parseByte(m_ONLACK.Value()) == ONLACK.Accepted;
}

public byte ONLACK() {
	return Byte.parseByte(m_ONLACK.Value());
}

public void ONLACK(byte value) {
	m_ONLACK.Value(value);
}
}
