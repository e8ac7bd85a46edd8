package PrireDex.PeakPerformance.SECSParser;

import java.util.ArrayList;

/**
 * A named, typed node of an item tree; a list (type 0) holds its children in m_Items.
 */
public class BaseItem
{
	protected String m_Name = "";
	protected int m_ItemType = 0;
	protected ArrayList m_Items = new ArrayList();
	protected int m_Length = 0;
	protected int m_Index = 0;
	protected BaseItem m_Parent = null;

	public BaseItem()
	{
	}

	public BaseItem(String name)
	{
		m_Name = name;
	}

	public BaseItem(String name, int itemType)
	{
		m_Name = name;
		m_ItemType = itemType;
	}

	public String Name()
	{
		return m_Name;
	}

	public void Name(String value)
	{
		m_Name = value;
	}

	public int ItemType()
	{
		return m_ItemType;
	}

	public void ItemType(int value)
	{
		m_ItemType = value;
	}

	/**
	 * The live child list.
	 */
	public ArrayList Items()
	{
		return m_Items;
	}

	public void Index(int value)
	{
		m_Index = value;
	}

	public void Parent(BaseItem value)
	{
		m_Parent = value;
	}

	public int GetHashCode()
	{
		return Name().hashCode();
	}

	/**
	 * The item's value as text.
	 */
	public String Value()
	{
		return "";
	}

	public String toString()
	{
		return Value();
	}
}
