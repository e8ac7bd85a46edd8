/*
 * Builds a request from the base arguments 1, 17 and true, with a fresh ten-byte buffer.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class OnLineRequest extends SECSMessage {

public OnLineRequest() {
	super(1,17,true);
	m_ByteMessage=new byte[10];
}
}
