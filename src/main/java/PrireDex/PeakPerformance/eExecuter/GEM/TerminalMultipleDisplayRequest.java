/*
 * Carries a multiple-line terminal display request as a list of TID and TEXT, where TEXT is a
 * container that gets one child per line. The constructor prepares the list, Decode rebinds fields
 * after receipt, and TEXT(String[]) appends lines.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TerminalMultipleDisplayRequest extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_TID = null;
	protected SECSItem m_TEXT = null;
	
	public TerminalMultipleDisplayRequest()
	{
		super(10, 5, false);
		m_Root = Write(0, 2);
		m_TID = Write(m_Root, "TID", 32, 0);
		m_TEXT = Write(m_Root, "TEXT", 0, 0);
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
	
	public void TEXT(String[] value)
	{
		// Appends one child per string after any lines already present; an empty array adds
		// nothing, and nothing here removes earlier lines.
		for(int i = 0; i < value.length; ++i)
			Write(m_TEXT, 64, value[i]);
	}
}
