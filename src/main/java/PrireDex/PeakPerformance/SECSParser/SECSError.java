package PrireDex.PeakPerformance.SECSParser;

/**
 * An error that a SECS handler reports to its subscribers through OnError.
 */
public class SECSError
{
	private int m_ErrorType = 0;
	private String m_ErrorMessage = "";
	private String m_ErrorSource = "";

	public SECSError(int errorType, String errorMessage, String errorSource)
	{
		m_ErrorType = errorType;
		m_ErrorMessage = errorMessage;
		m_ErrorSource = errorSource;
	}

	public String toString()
	{
		return m_ErrorSource + " (" + m_ErrorType + "): " + m_ErrorMessage;
	}
}
