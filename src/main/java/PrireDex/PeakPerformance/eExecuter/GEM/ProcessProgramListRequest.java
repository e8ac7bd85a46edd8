/*
 * Builds a message from the base arguments 7 and 19 and writes no items of its own.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class ProcessProgramListRequest extends SECSMessage {

public ProcessProgramListRequest() {
	super(7,19);
}
}
