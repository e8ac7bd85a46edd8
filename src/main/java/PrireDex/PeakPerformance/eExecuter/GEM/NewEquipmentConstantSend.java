/*
 * Builds or reads a message whose body is an EC list of ECID and ECV pairs. The ECID item type
 * comes from a per-instance setting, which is 168 unless the constructor or setter gives another
 * value. The ECV type is chosen on each call, and the readers take pairs by index.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class NewEquipmentConstantSend extends SECSMessage
{
	/**
	 * Each EC call reads this value, so a change affects only pairs added afterwards, and Decode
	 * does not reset it.
	 */
	protected int ecidItemDataType = 168;

	protected SECSItem m_EC = null;

	public NewEquipmentConstantSend()
	{
		super(2, 15, true);
		
		m_EC = Write("EC", 0, 0);
		
	}
	
	public NewEquipmentConstantSend(int ecidItemType)
	{
		super(2, 15, true);
		
		ecidItemDataType = ecidItemType;

		m_EC = Write("EC", 0, 0);
	
	}

	public void Decode()
	{
		super.Decode();

		m_EC = Item(0);

		if (m_EC != null)
			m_EC.Name("EC");
	}

	public int ECIDDataType()
	{
		return ecidItemDataType;
	}

	public void ECIDDataType(int value)
	{
		ecidItemDataType = value;
	}

	public SECSItem EC(int Index)
	{
		return Item(m_EC, Index);
	}
	
	public String ECID(int Index)
	{
		return Item(Item(m_EC, Index), 0).Value();
	}

	public String ECV(int Index)
	{
		return Item(Item(m_EC, Index), 1).Value();
	}

	public int ECCount()
	{
		return m_EC.Items().size();
	}

	public void EC(long ECID, int ecvItemType, boolean ECV)
	{
		if (ECV) EC(ECID, ecvItemType, 1L);
		else EC(ECID, ecvItemType, 0L);
	}
	
	public void EC(long ECID, int ecvItemType, byte ECV)
	{
		EC(ECID, ecvItemType, (long)ECV);
	}
	
	public void EC(long ECID, int ecvItemType, short ECV)
	{
		EC(ECID, ecvItemType, (long)ECV);
	}

	public void EC(long ECID, int ecvItemType, int ECV)
	{
		EC(ECID, ecvItemType, (long)ECV);
	}

	/**
	 * With the default setting, EC(5, 32, true) turns true into 1L and appends the pair [ECID 5 of
	 * type 168, ECV 1 of type 32].
	 */
	public void EC(long ECID, int ecvItemType, long ECV)
	{
		SECSItem ecItem = Write(m_EC, 0, 2);

		Write(ecItem, "ECID", ecidItemDataType, ECID);
		Write(ecItem, "ECV", ecvItemType, ECV);
	
	}

	public void EC(long ECID, int ecvItemType, float ECV)
	{
		EC(ECID, ecvItemType, (double)ECV);
	}

	public void EC(long ECID, int ecvItemType, double ECV)
	{
		SECSItem ecItem = Write(m_EC, 0, 2);

		Write(ecItem, "ECID", ecidItemDataType, ECID);
		Write(ecItem, "ECV", ecvItemType, ECV);
	}

	public void EC(long ECID, int ecvItemType, String ECV)
	{
		SECSItem ecItem = Write(m_EC, 0, 2);

		Write(ecItem, "ECID", ecidItemDataType, ECID);
		Write(ecItem, "ECV", ecvItemType, ECV);
	}
}
