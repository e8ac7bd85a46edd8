/*
 * Carries a terminal request as a two-element list, TID then TEXT. The constructor builds it for
 * sending. Decode looks up TEXT only once TID is found, so a message without TID leaves TEXT at
 * its earlier item.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TerminalRequest extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_TID = null;
	protected SECSItem m_TEXT = null;
	
	public TerminalRequest()
	{
		super(10, 1, false);
		m_Root = Write(0, 2);
		m_TID = Write(m_Root, "TID", 32, 0);
		m_TEXT = Write(m_Root, "TEXT", 64, "");
	}
	
	@Override
	public void Decode()
	{
		super.Decode();
		m_Root = Item(0);
		if(m_Root != null)
		{
			m_TID = Item(m_Root, 0);
			if(m_TID != null)
			{
				m_TID.Name("TID");
				
				m_TEXT = Item(m_Root, 1);
				if(m_TEXT != null)
					m_TEXT.Name("TEXT");
			}
		}
	}
	
	public byte TID()
	{
		// Throws NumberFormatException unless the stored text is a decimal byte.
		return Byte.parseByte(m_TID.Value());
	}
	
	public void TID(byte value)
	{
		m_TID.Value(value);
	}
	
	public String TEXT()
	{
		return m_TEXT.Value();
	}
	
	public void TEXT(String value)
	{
		m_TEXT.Value(value);
	}
}
