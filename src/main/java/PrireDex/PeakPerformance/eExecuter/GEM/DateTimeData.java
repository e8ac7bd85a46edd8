package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

import java.util.Date;

public class DateTimeData extends SECSMessage
{
  protected SECSItem m_DATETIME = null;

  public DateTimeData()
  {
    super(2, 18);

    m_DATETIME = Write("DATETIME", 64, "");
  }

  public DateTimeData(SECSMessage s2f17) {
    super(s2f17);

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
   * GEM.DateFormat year) and a trailing "50". Any other length is returned unchanged.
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
   * Null or empty stores the current time plus "50"; a 12-character value is widened as in the
   * getter.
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

  /**
   * Only a 16-character value is cut, to characters 2 to 13 (YYMMDDhhmmss); anything else is returned as stored.
   */
  public String DATETIME12()
  {
    String dateTime = m_DATETIME.Value();

    if (dateTime.length() == 16) {
      return dateTime.substring(2, 14);
    }

    return dateTime;
  }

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
