package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Builds a SECS S1F1 message that writes no items and only allocates a 10-byte buffer.
 */
public class AreYouThere extends SECSMessage
{
  public AreYouThere()
  {
    super(1, 1, true);

    m_ByteMessage = new byte[10];
  }
}
