package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Builds a SECS S2F17 request that writes no items and only allocates a 10-byte buffer.
 */
public class DateTimeRequest extends SECSMessage
{
  public DateTimeRequest()
  {
    super(2, 17, true);

    m_ByteMessage = new byte[10];
  }
}
