/*
 * Holds one PPID item, created with type 64 and value 0, that callers replace with a string and
 * read back after Decode.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramRequest extends SECSMessage {
protected SECSItem m_PPID=null;

public ProcessProgramRequest() {
	super(7,5);
	m_PPID=Write("PPID",64,0);
}

public void Decode() {
	super.Decode();
	m_PPID=Item(0);
}

public String PPID() {
	return m_PPID.Value();
}

public void PPID(String value) {
	m_PPID.Value(value);
}
}
