/*
 * Carries a trace data report as a four-element list: TRID, SMPLN, STIME and a nested SV list of
 * sampled values. The constructor builds the list for sending. Decode rebinds every field by
 * position. AddSV, SV and SVCount append, fetch and count SV entries.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TraceDataReport extends SECSMessage
{
	protected SECSItem m_Root = null;
	protected SECSItem m_TRID = null;
	protected SECSItem m_SMPLN = null;
	protected SECSItem m_STIME = null;
	protected SECSItem m_SV = null;
	
	public TraceDataReport()
	{
		super(6, 1);
		m_Root = Write("TRACEREPORT", 0, 4);
		m_TRID = Write(m_Root, "TRID", 104, 0);
		m_SMPLN = Write(m_Root, "SMPLN", 104, 0);
		m_STIME = Write(m_Root, "STIME", 64, "");
		m_SV = Write(m_Root, "SV", 0, 0);
	}
	
	@Override
	public void Decode()
	{
		super.Decode();
		m_Root = Item(0);
		if(m_Root != null)
		{
			m_Root.Name("TRACEREPORT");
			
			m_TRID = Item(m_Root, 0);
			// The children are renamed without null checks, so Decode expects all four elements to
			// be present.
			m_TRID.Name("TRID");
			
			m_SMPLN = Item(m_Root, 1);
			m_SMPLN.Name("SMPLN");
			
			m_STIME = Item(m_Root, 2);
			m_STIME.Name("STIME");
			
			m_SV = Item(m_Root, 3);
			m_SV.Name("SV");
		}
	}
	
	/**
	 * Changes the item's type code, then its value, so TRID and SMPLN can carry whatever type the
	 * caller picks.
	 */
	public void TRID(int itemType, long value)
	{
		m_TRID.ItemType(itemType);
		m_TRID.Value(value);
	}
	
	public void TRID(int itemType, String value)
	{
		m_TRID.ItemType(itemType);
		m_TRID.Value(value);
	}
	
	public String TRID()
	{
		return m_TRID.Value();
	}

	public void SMPLN(int itemType, long value)
	{
		m_SMPLN.ItemType(itemType);
		m_SMPLN.Value(value);
	}
	
	public void SMPLN(int itemType, String value)
	{
		m_SMPLN.ItemType(itemType);
		m_SMPLN.Value(value);
	}
	
	public int SMPLN()
	{
		// Integer.parseInt throws NumberFormatException if SMPLN holds text that is not a decimal
		// int.
		return Integer.parseInt(m_SMPLN.Value());
	}

	public void STIME(String value)
	{
		m_STIME.Value(value);
	}
	
	public String STIME()
	{
		return m_STIME.Value();
	}
	
	public int SVCount()
	{
		return m_SV.Items().size();
	}

	public SECSItem SV(int Index)
	{
		return Item(m_SV, Index);
	}	
	
	public SECSItem AddSV(SECSItem svItem)
	{
		return Write(m_SV, svItem);
	}
}
