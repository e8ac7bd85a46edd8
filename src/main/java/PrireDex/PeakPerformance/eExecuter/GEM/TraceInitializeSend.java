/*
 * Builds or reads a trace initialize request: a five-element list holding TRID, DSPER, TOTSMP,
 * REPGSZ and a nested list V. Both constructors build that list through Initialize and differ only
 * in the flag they pass to the base class. Decode rebinds each field by position. The scalar
 * setters retype an item in place, but each V overload appends a new child, so refilling V needs
 * Clear first or the old entries remain.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class TraceInitializeSend extends SECSMessage
{
	protected int ecidDataType = 168;
	protected SECSItem m_Report = null;
	protected SECSItem m_V = null;
	protected SECSItem m_TRID = null;	 
	protected SECSItem m_DSPER = null;
	protected SECSItem m_TOTSMP = null;
	protected SECSItem m_REPGSZ = null;

	public TraceInitializeSend()
	{
		// Passes true in the position that the other constructor fills from waitForReply.
		super(2, 23, true);
		Initialize();
	}
	
	public TraceInitializeSend(boolean waitForReply)
	{
		super(2, 23, waitForReply);
		Initialize();
	}
	
	/**
	 * The layout must match the order Decode reads: TRID at 0, DSPER 1, TOTSMP 2, REPGSZ 3, V 4.
	 * DSPER, TOTSMP and REPGSZ start at 1 and TRID at 0 until the setters replace them.
	 */
	private void Initialize()
	{
		m_Report = Write("TRACEREPORT", 0, 5);
		m_TRID = Write(m_Report, "TRID", 104, 0);
		m_DSPER = Write(m_Report, "DSPER", 104, 1);
		m_TOTSMP = Write(m_Report, "TOTSMP", 104, 1);
		m_REPGSZ = Write(m_Report, "REPGSZ", 104, 1);
		m_V = Write(m_Report, "V", 0, 0);	
	}
	
	@Override
	public void Decode()
	{
		super.Decode();
		m_Report = Item(0);
		if(m_Report != null)
		{
			m_Report.Name("TRACEREPORT");
			
			// The children are named without null checks, so a received list must hold all five
			// elements.
			m_TRID = Item(m_Report, 0);
			m_TRID.Name("TRID");
			
			m_DSPER = Item(m_Report, 1);
			m_DSPER.Name("DSPER");
			
			m_TOTSMP = Item(m_Report, 2);
			m_TOTSMP.Name("TOTSMP");
			
			m_REPGSZ = Item(m_Report, 3);
			m_REPGSZ.Name("REPGSZ");
			
			m_V = Item(m_Report, 4);
			m_V.Name("V");
		}
	}
	
	public void Clear()
	{
		// Empties V in place, and the other four fields keep their values.
		m_V.Items().clear();
	}
	
	public String TRID()
	{
		return m_TRID.Value();
	}
	
	/**
	 * The type code is set before the value, as in each scalar setter below.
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
	
	public String DSPER()
	{
		return m_DSPER.Value();
	}
	
	public void DSPER(int itemType, long value)
	{
		m_DSPER.ItemType(itemType);
		m_DSPER.Value(value);
	}
	
	public void DSPER(int itemType, String value)
	{
		m_DSPER.ItemType(itemType);
		m_DSPER.Value(value);
	}
	
	public String TOTSMP()
	{
		return m_TOTSMP.Value();
	}

	public void TOTSMP(int itemType, String value)
	{
		m_TOTSMP.ItemType(itemType);
		m_TOTSMP.Value(value);
	}
	
	public void TOTSMP(int itemType, long value)
	{
		m_TOTSMP.ItemType(itemType);
		m_TOTSMP.Value(value);
	}
	
	public String REPGSZ()
	{
		return m_REPGSZ.Value();
	}
	
	public void REPGSZ(int itemType, long value)
	{
		m_REPGSZ.ItemType(itemType);
		m_REPGSZ.Value(value);
	}	
	
	public void REPGSZ(int itemType, String value)
	{
		m_REPGSZ.ItemType(itemType);
		m_REPGSZ.Value(value);
	}
	
	/**
	 * Index counts positions in V in the order that entries were appended.
	 */
	public SECSItem V(int Index)
	{
		return Item(m_V, Index);
	}

	public void V(SECSItem V)
	{
		Write(m_V, V);
	}

	/**
	 * Each overload appends one child of the given type to V. An array goes to a single Write call
	 * and is not split per element.
	 */
	public void V(int itemType, boolean value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, byte value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, short value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, int value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, long value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, float value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, double value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, String value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, boolean[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, byte[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, short[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, int[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, long[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, String[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, float[] value)
	{
		Write(m_V, itemType, value);
	}

	public void V(int itemType, double[] value)
	{
		Write(m_V, itemType, value);
	}

	public int VCount()
	{
		return m_V.Items().size();
	}

}
