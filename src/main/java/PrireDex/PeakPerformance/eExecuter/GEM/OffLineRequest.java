/*
 * Sets m_ByteMessage to a new ten-byte array and writes no body items.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class OffLineRequest extends SECSMessage
{
	public OffLineRequest()
	{
		super(1, 15, true);

		m_ByteMessage = new byte[10];
	}
}
