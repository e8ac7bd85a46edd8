/*
 * Builds a message from the base arguments 7 and 28, or from a given message, and adds no items.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramVerificationAck extends SECSMessage {

public ProcessProgramVerificationAck() {
	super(7,28);
}

public ProcessProgramVerificationAck(SECSMessage s7f27) {
	super(s7f27);
}
}
