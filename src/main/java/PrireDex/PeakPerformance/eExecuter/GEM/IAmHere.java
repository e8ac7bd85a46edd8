/*
 * Builds or reads a message whose root is either empty or holds MDLN and SOFTREV. The getters
 * return an empty string when an item is absent, and the setters create a missing item under the
 * current root.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class IAmHere extends SECSMessage
{
	protected SECSItem m_MDLN = null;
	protected SECSItem m_SOFTREV = null;
	protected SECSItem m_Root = null;

	public IAmHere()
	{
		super(1, 2);

		m_Root = Write(0, 0);
	}

	public IAmHere(SECSMessage s1f1)
	{
		super(s1f1);

		m_Root = Write(0, 0);
	}

	public IAmHere(SECSMessage s1f1, String MDLN, String SOFTREV)
	{
		super(s1f1);

		m_Root = Write(0, 2);

		m_MDLN = Write(m_Root, "MDLN", 64, MDLN);
		m_SOFTREV = Write(m_Root, "SOFTREV", 64, SOFTREV);
	}

	public void Decode()
	{
		super.Decode();

		m_Root = Item(0);

		// A root of any other size leaves the MDLN and SOFTREV fields as they were.
		if ((m_Root != null) && (m_Root.Items().size() == 2))
		{
			m_MDLN = Item(m_Root, 0);
			m_MDLN.Name("MDLN");

			m_SOFTREV = Item(m_Root, 1);
			m_SOFTREV.Name("SOFTREV");
		}
	}

	public String MDLN()
	{
		if (m_MDLN != null)
			return m_MDLN.Value();

		return "";
	}

	/**
	 * After the no-argument or one-argument constructor m_MDLN is null, so the first call here
	 * writes a new item.
	 */
	public void MDLN(String value)
	{
		if (m_MDLN != null)
			m_MDLN.Value(value);

		else
			m_MDLN = Write(m_Root, "MDLN", 64, value);
	}

	public String SOFTREV()
	{
		if (m_SOFTREV != null)
			return m_SOFTREV.Value();

		return "";
	}

	public void SOFTREV(String value)
	{
		if (m_SOFTREV != null)
			m_SOFTREV.Value(value);

		else
			m_SOFTREV = Write(m_Root, "SOFTREV", 64, value);
	}
}
