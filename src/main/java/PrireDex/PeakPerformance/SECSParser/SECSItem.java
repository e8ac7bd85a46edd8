package PrireDex.PeakPerformance.SECSParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

/**
 * One SECS-II item. A list (type 0) holds child items; any other type holds its data as the
 * big-endian bytes it has on the wire, and Value() gives them as text: binary and integers as
 * decimal numbers, booleans as "true"/"false", several values joined by single spaces, ASCII as
 * its text, a list as its children's values.
 */
public class SECSItem extends BaseItem
{
	private byte[] m_Data = new byte[0];

	/**
	 * For a list the count is only declared; the children added later are what is encoded.
	 */
	public SECSItem(int itemType, int count)
	{
		super("", itemType);
		if (itemType != 0)
		{
			Value(count);
		}
	}

	/**
	 * Bytes of one element of the type; 1 for binary, boolean, ASCII and JIS-8.
	 */
	static int ElementSize(int itemType)
	{
		switch (itemType)
		{
		case 104: case 168: return 2;
		case 112: case 176: case 144: return 4;
		case 96: case 160: case 128: return 8;
		default: return 1;
		}
	}

	/**
	 * Changes the type and keeps the value where the new type can hold its text.
	 */
	public void ItemType(int value)
	{
		String text = Value();
		m_ItemType = value;
		try
		{
			Value(text);
		}
		catch (NumberFormatException ex)
		{
			m_Data = new byte[0];
		}
	}

	public SECSItem Item(int index)
	{
		if (index >= 0 && index < m_Items.size())
		{
			return (SECSItem)m_Items.get(index);
		}
		return null;
	}

	public SECSItem Add(SECSItem item)
	{
		item.Index(m_Items.size());
		item.Parent(this);
		m_Items.add(item);
		return item;
	}

	public SECSItem Add(int itemType, String value)
	{
		SECSItem item = new SECSItem(itemType, 0);
		item.Value(value);
		return Add(item);
	}

	public SECSItem Add(int itemType, long value)
	{
		return Add(itemType, Long.toString(value));
	}

	public SECSItem Add(int itemType, long[] value)
	{
		SECSItem item = new SECSItem(itemType, 0);
		item.Value(value);
		return Add(item);
	}

	public SECSItem Add(int itemType, String[] value)
	{
		SECSItem item = new SECSItem(itemType, 0);
		item.Value(value);
		return Add(item);
	}

	/**
	 * Children of a list, elements of an array, characters of a text.
	 */
	public int UnitCount()
	{
		if (m_ItemType == 0)
		{
			return m_Items.size();
		}
		return m_Data.length / ElementSize(m_ItemType);
	}

	/**
	 * True when both trees have the same type and child count at every level.
	 */
	public boolean DoesEqualTo(SECSItem item)
	{
		if (item == null || item.ItemType() != m_ItemType || item.Items().size() != m_Items.size())
		{
			return false;
		}
		for (int i = 0; i < m_Items.size(); i++)
		{
			if (!Item(i).DoesEqualTo(item.Item(i)))
			{
				return false;
			}
		}
		return true;
	}

	public String Value()
	{
		StringBuffer sb = new StringBuffer();
		if (m_ItemType == 0)
		{
			for (int i = 0; i < m_Items.size(); i++)
			{
				sb.append(i > 0 ? " " : "").append(Item(i).Value());
			}
			return sb.toString();
		}
		if (m_ItemType == 64 || m_ItemType == 68)
		{
			return new String(m_Data, StandardCharsets.ISO_8859_1);
		}
		int size = ElementSize(m_ItemType);
		for (int i = 0; i + size <= m_Data.length; i += size)
		{
			long value = SECSConverter.FromBytes(m_Data, i, size);
			value = (value << (64 - 8 * size)) >> (64 - 8 * size);
			if (i > 0)
			{
				sb.append(" ");
			}
			switch (m_ItemType)
			{
			case 36: sb.append(value != 0); break;
			case 144: sb.append(Float.intBitsToFloat((int)value)); break;
			case 128: sb.append(Double.longBitsToDouble(value)); break;
			case 160: sb.append(Long.toUnsignedString(value)); break;
			case 164: case 168: case 176: sb.append(value & (-1L >>> (64 - 8 * size))); break;
			default: sb.append(value); break;
			}
		}
		return sb.toString();
	}

	/**
	 * ASCII keeps the text; any other type parses it as values split on spaces and commas (decimal,
	 * 0x hex, true/false). "" gives a zero-length item.
	 */
	public void Value(String value)
	{
		if (m_ItemType == 0)
		{
			return;
		}
		if (m_ItemType == 64 || m_ItemType == 68)
		{
			m_Data = value.getBytes(StandardCharsets.ISO_8859_1);
			return;
		}
		int size = ElementSize(m_ItemType);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] element = new byte[8];
		StringTokenizer st = new StringTokenizer(value, " ,");
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			long bits;
			if (m_ItemType == 144)
			{
				bits = Float.floatToIntBits(Float.parseFloat(token));
			}
			else if (m_ItemType == 128)
			{
				bits = Double.doubleToLongBits(Double.parseDouble(token));
			}
			else
			{
				bits = ToLong(token);
			}
			SECSConverter.ToBytes(bits, size, element, 0);
			data.write(element, 0, size);
		}
		m_Data = data.toByteArray();
	}

	private static long ToLong(String token)
	{
		String text = token.toLowerCase();
		if (text.equals("true") || text.equals("false"))
		{
			return text.equals("true") ? 1 : 0;
		}
		if (text.startsWith("0x"))
		{
			return Long.parseUnsignedLong(text.substring(2), 16);
		}
		if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0)
		{
			return (long)Double.parseDouble(text);
		}
		return text.startsWith("-") ? Long.parseLong(text) : Long.parseUnsignedLong(text);
	}

	public void Value(long value)
	{
		Value(Long.toString(value));
	}

	public void Value(boolean value)
	{
		Value(Boolean.toString(value));
	}

	/**
	 * An array of any element type, its elements joined as values.
	 */
	public void Value(Object array)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++)
		{
			sb.append(java.lang.reflect.Array.get(array, i)).append(" ");
		}
		Value(sb.toString());
	}

	/**
	 * The encoded item: format byte (type | number of length bytes), length, data.
	 */
	void Encode(ByteArrayOutputStream out)
	{
		int length = (m_ItemType == 0) ? m_Items.size() : m_Data.length;
		int lengthBytes = (length > 0xFFFF) ? 3 : (length > 0xFF) ? 2 : 1;
		out.write((m_ItemType & 0xFC) | lengthBytes);
		for (int i = lengthBytes - 1; i >= 0; i--)
		{
			out.write(length >>> (8 * i));
		}
		if (m_ItemType == 0)
		{
			for (int i = 0; i < m_Items.size(); i++)
			{
				Item(i).Encode(out);
			}
		}
		else
		{
			out.write(m_Data, 0, m_Data.length);
		}
	}

	/**
	 * Reads one encoded item at offset[0] and moves offset[0] past it.
	 */
	static SECSItem Decode(byte[] data, int[] offset)
	{
		int format = data[offset[0]++] & 0xFF;
		int length = (int)SECSConverter.FromBytes(data, offset[0], format & 3);
		offset[0] += format & 3;
		SECSItem item = new SECSItem(format & 0xFC, 0);
		if (item.m_ItemType == 0)
		{
			for (int i = 0; i < length; i++)
			{
				item.Add(Decode(data, offset));
			}
		}
		else
		{
			item.m_Data = java.util.Arrays.copyOfRange(data, offset[0], offset[0] + length);
			offset[0] += length;
		}
		return item;
	}

	SECSItem Copy()
	{
		SECSItem item = new SECSItem(m_ItemType, 0);
		item.Name(m_Name);
		item.m_Data = m_Data;
		for (int i = 0; i < m_Items.size(); i++)
		{
			item.Add(Item(i).Copy());
		}
		return item;
	}

	/**
	 * The item in SML, a list with its children on indented lines.
	 */
	void ToSml(StringBuffer sb, String indent)
	{
		sb.append(indent).append("<").append(ItemDataType.ToString(m_ItemType));
		if (m_ItemType == 0)
		{
			sb.append(" [").append(m_Items.size()).append("]");
			for (int i = 0; i < m_Items.size(); i++)
			{
				sb.append("\r\n");
				Item(i).ToSml(sb, indent + "  ");
			}
			if (m_Items.size() > 0)
			{
				sb.append("\r\n").append(indent);
			}
		}
		else if (m_ItemType == 64 || m_ItemType == 68)
		{
			sb.append(" \"").append(Value()).append("\"");
		}
		else if (m_Data.length > 0)
		{
			sb.append(" ").append(m_ItemType == 36 ? Value().toUpperCase() : Value());
		}
		sb.append(">");
	}
}
