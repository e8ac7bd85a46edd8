package PrireDex.PeakPerformance.eExecuter.VFEI;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VFEIInitialize extends VFEIMessage
{
	private VFEIItem m_Clock = null;

	public VFEIInitialize()
	{
		super("INITIALIZE", VFEIMessageTypes.Command);
		// Type 64 is the type that ToVFEI writes with the value in double quotes.
		m_Clock = this.Write("CLOCK", 64);
	}

	public String Clock()
	{
		return m_Clock.Value();
	}

	/**
	 * A null or empty value is replaced by the current local time in pattern yyyyMMddHHmmss
	 * followed by the literal "50", 16 characters in all.
	 */
	public void Clock(String value)
	{
		String dateTime = value;
		if (dateTime == null || dateTime.length() == 0)
		{
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			dateTime = new StringBuffer(dateFormat.format(new Date())).append("50").toString();
		}
		m_Clock.Value(dateTime);
	}

	/**
	 * Parse runs first so that the received CLOCK item replaces the one made in the constructor.
	 * The header's CLOCK comes first, so the last top-level CLOCK is taken. If the message has no
	 * CLOCK, the constructor's item is kept.
	 */
	public void Parse()
	{
		super.Parse();

		VFEIItem item = null;
		for (int i = 0; this.Item(i) != null; i++)
		{
			if (this.Item(i).Name().compareToIgnoreCase("CLOCK") == 0)
				item = this.Item(i);
		}
		if (item != null)
		{
			m_Clock = item;
		}
	}
}
