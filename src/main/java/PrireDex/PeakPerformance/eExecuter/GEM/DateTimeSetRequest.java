package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

import java.util.Date;

public class DateTimeSetRequest extends SECSMessage
{
  protected SECSItem m_DATETIME = null;

  public DateTimeSetRequest() {
    super(2, 31, true);

    m_DATETIME = Write("DATETIME", 64, "");
  }

  public void Decode()
  {
    super.Decode();

    m_DATETIME = Item(0);

    if (m_DATETIME != null)
      m_DATETIME.Name("DATETIME");
  }

  /**
   * A 12-character value is widened with the century (the first two characters of the current
   * GEM.DateFormat year) and a trailing "50". Other lengths pass through.
   */
  public String DATETIME()
  {
    String dateTimeStamp = GEM.DateFormat.format(new Date());
    String dateTime = m_DATETIME.Value();

    if (dateTime.length() == 12) {
      return new StringBuffer(dateTimeStamp.substring(0, 2)).append(dateTime).append("50").toString();
    }

    return dateTime;
  }

  /**
   * Null or empty stores the current time plus "50".
   */
  public void DATETIME(String value)
  {
    if ((value != null) && (value.length() != 0)) {
      if (value.length() == 12) {
        String dateTimeStamp = GEM.DateFormat.format(new Date());

        m_DATETIME.Value(new StringBuffer(dateTimeStamp.substring(0, 2)).append(value).append("50").toString());
      }
      else {
        m_DATETIME.Value(value);
      }

    }
    else
      m_DATETIME.Value(new StringBuffer(GEM.DateFormat.format(new Date())).append("50").toString());
  }

  public String DATETIME12()
  {
    String dateTime = m_DATETIME.Value();

    if (dateTime.length() == 16) {
      return dateTime.substring(2, 14);
    }

    return dateTime;
  }

  /**
   * Null or empty stores the current time without the "50" suffix. A 16-character value keeps only
   * characters 2 to 13 (YYMMDDhhmmss).
   */
  public void DATETIME12(String value) {
    if ((value != null) && (value.length() != 0)) {
      if (value.length() == 16)
        m_DATETIME.Value(value.substring(2, 14));
      else
        m_DATETIME.Value(value);
    }
    else
      m_DATETIME.Value(GEM.DateFormat.format(new Date()));
  }
}
