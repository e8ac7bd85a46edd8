package PrireDex.PeakPerformance.SECSParser;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * One SECS-II message: the header values, the items under a root list, and the bytes of the HSMS
 * data message ([0..1] device ID with the R-bit on top, [2] W-bit | stream, [3] function, [4]
 * PType, [5] SType, [6..9] system bytes, then the encoded items), which Build() writes from them.
 * Data(String) reads SML such as "NAME: S1F13 W <L [2] <A "MDL-1"> <A "1.0">>.".
 */
public class SECSMessage
{
	protected byte[] m_ByteMessage = new byte[10];
	protected long m_SystemBytes = 0;
	protected SECSItem m_SecsItem = new SECSItem(0, 0);

	private String m_Name = "";
	private short m_DeviceID = 0;
	private short m_StreamNumber = 0;
	private short m_FunctionNumber = 0;
	private boolean m_WaitBit = false;
	private boolean m_ReverseBit = false;
	private Object m_Event = null;
	private int m_QueueTime = 0;
	private SECSMessage m_RepliedMessage = null;
	private long m_ArrivedTime = 0;
	private String m_UserData = "";
	private Object m_Tag = null;
	private Object m_Sender = null;
	private boolean m_SendError = false;

	public SECSMessage()
	{
	}

	/**
	 * A primary (odd function) made this way waits for its reply.
	 */
	public SECSMessage(int streamNumber, int functionNumber)
	{
		this(streamNumber, functionNumber, (functionNumber % 2) == 1);
	}

	public SECSMessage(int streamNumber, int functionNumber, boolean waitBit)
	{
		m_StreamNumber = (short)streamNumber;
		m_FunctionNumber = (short)functionNumber;
		m_WaitBit = waitBit;
	}

	/**
	 * The header of the reply to the given primary: function + 1, its device ID and system bytes.
	 */
	public SECSMessage(SECSMessage primaryMessage)
	{
		this(primaryMessage.StreamNumber(), primaryMessage.FunctionNumber() + 1, false);
		m_DeviceID = primaryMessage.DeviceID();
		SystemBytes(primaryMessage.SystemBytes());
	}

	public String Name()
	{
		return m_Name;
	}

	public void Name(String value)
	{
		m_Name = value;
	}

	/**
	 * The low 15 bits of the first two header bytes; the R-bit is not part of it.
	 */
	public short DeviceID()
	{
		return (short)(m_DeviceID & 0x7FFF);
	}

	public void DeviceID(short value)
	{
		m_DeviceID = value;
	}

	public short StreamNumber()
	{
		return m_StreamNumber;
	}

	public void StreamNumber(short value)
	{
		m_StreamNumber = value;
	}

	public short FunctionNumber()
	{
		return m_FunctionNumber;
	}

	public void FunctionNumber(short value)
	{
		m_FunctionNumber = value;
	}

	public boolean WaitBit()
	{
		return m_WaitBit;
	}

	public void WaitBit(boolean value)
	{
		m_WaitBit = value;
	}

	public boolean IsPrimary()
	{
		return (m_FunctionNumber % 2) == 1;
	}

	/**
	 * The R-bit is set on the messages a master sends.
	 */
	public void ReverseBit(boolean master)
	{
		m_ReverseBit = master;
	}

	public long SystemBytes()
	{
		return m_SystemBytes;
	}

	/**
	 * Kept as the four bytes of the header read as a signed number, so a value sent and the same
	 * value read back from the wire compare equal.
	 */
	public void SystemBytes(long value)
	{
		m_SystemBytes = (int)value;
	}

	public Object Event()
	{
		return m_Event;
	}

	public void Event(Object value)
	{
		m_Event = value;
	}

	public int QueueTime()
	{
		return m_QueueTime;
	}

	public void QueueTime(int value)
	{
		m_QueueTime = value;
	}

	public SECSMessage RepliedMessage()
	{
		return m_RepliedMessage;
	}

	public void RepliedMessage(SECSMessage value)
	{
		m_RepliedMessage = value;
	}

	public void ArrivedTime(long value)
	{
		m_ArrivedTime = value;
	}

	public String UserData()
	{
		return m_UserData;
	}

	public void UserData(String value)
	{
		m_UserData = value;
	}

	public Object Tag()
	{
		return m_Tag;
	}

	public void Tag(Object value)
	{
		m_Tag = value;
	}

	public Object Sender()
	{
		return m_Sender;
	}

	public void Sender(Object value)
	{
		m_Sender = value;
	}

	public void SendError(boolean value)
	{
		m_SendError = value;
	}

	/**
	 * The root list; its children are the message's top-level items.
	 */
	public SECSItem RootItem()
	{
		return m_SecsItem;
	}

	public SECSItem Item(int index)
	{
		return m_SecsItem.Item(index);
	}

	public SECSItem Item(SECSItem parent, int index)
	{
		return (parent == null) ? null : parent.Item(index);
	}

	/**
	 * Empties the body.
	 */
	public void Clear()
	{
		m_SecsItem.Items().clear();
	}

	/**
	 * Binds a subclass's fields to the items after Data; the items are already read.
	 */
	public void Decode()
	{
	}

	/**
	 * Writes the header values and the items into the message bytes.
	 */
	public byte[] Build()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] header = new byte[10];
		SECSConverter.I2ToBytes((short)((m_DeviceID & 0x7FFF) | (m_ReverseBit ? 0x8000 : 0)), header, 0);
		header[2] = (byte)((m_WaitBit ? 0x80 : 0) | (m_StreamNumber & 0x7F));
		header[3] = (byte)m_FunctionNumber;
		SECSConverter.I4ToBytes((int)m_SystemBytes, header, 6);
		out.write(header, 0, 10);
		for (int i = 0; i < m_SecsItem.Items().size(); i++)
		{
			Item(i).Encode(out);
		}
		m_ByteMessage = out.toByteArray();
		return m_ByteMessage;
	}

	public byte[] Data()
	{
		return m_ByteMessage;
	}

	/**
	 * Reads a message (header and items, or a 10-byte control header) from its bytes.
	 */
	public void Data(byte[] data)
	{
		m_ByteMessage = data.clone();
		m_ReverseBit = (data[0] & 0x80) != 0;
		m_DeviceID = (short)(SECSConverter.BytesToU2(data, 0) & 0x7FFF);
		m_WaitBit = (data[2] & 0x80) != 0;
		m_StreamNumber = (short)(data[2] & 0x7F);
		m_FunctionNumber = (short)(data[3] & 0xFF);
		SystemBytes(SECSConverter.BytesToI4(data, 6));
		m_SecsItem = new SECSItem(0, 0);
		int[] offset = { 10 };
		while (offset[0] < data.length)
		{
			m_SecsItem.Add(SECSItem.Decode(data, offset));
		}
		Decode();
	}

	/**
	 * Reads a message from SML: an optional "NAME:", S and F (as "S1F13" or "S1 F13"), optional W,
	 * D&lt;device id&gt; and 8 hex digits of system bytes, then the items; "." ends it.
	 */
	public void Data(String sml)
	{
		int body = sml.indexOf('<');
		String header = (body < 0) ? sml : sml.substring(0, body);
		int colon = header.indexOf(':');
		m_Name = (colon < 0) ? "" : header.substring(0, colon).trim();
		m_WaitBit = false;
		StringTokenizer st = new StringTokenizer(header.substring(colon + 1).toUpperCase(), " \t\r\n.>");
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			if (token.matches("[0-9A-F]{8}"))
			{
				SystemBytes(Long.parseLong(token, 16));
			}
			else if (token.equals("W"))
			{
				m_WaitBit = true;
			}
			else if (token.matches("S\\d+(F\\d+)?"))
			{
				int f = token.indexOf('F');
				m_StreamNumber = Short.parseShort(token.substring(1, (f < 0) ? token.length() : f));
				if (f > 0)
				{
					m_FunctionNumber = Short.parseShort(token.substring(f + 1));
				}
			}
			else if (token.matches("[FD]\\d+"))
			{
				short value = Short.parseShort(token.substring(1));
				if (token.charAt(0) == 'F')
				{
					m_FunctionNumber = value;
				}
				else
				{
					m_DeviceID = value;
				}
			}
		}
		m_SecsItem = new SECSItem(0, 0);
		if (body >= 0)
		{
			int[] position = { body };
			ReadSml(sml, position, m_SecsItem, false);
		}
		Build();
		Decode();
	}

	/**
	 * Reads SML items into the list until the '>' that closes it (nested) or the '.' that ends the
	 * message; a '>' with no open list is passed over.
	 */
	private static void ReadSml(String sml, int[] position, SECSItem list, boolean nested)
	{
		while (position[0] < sml.length())
		{
			char c = sml.charAt(position[0]++);
			if (c == '.' || (c == '>' && nested))
			{
				return;
			}
			if (c != '<')
			{
				continue;
			}
			int start = position[0];
			while (position[0] < sml.length() && " \t\r\n<>[\"".indexOf(sml.charAt(position[0])) < 0)
			{
				position[0]++;
			}
			SECSItem item = list.Add(new SECSItem(ItemDataType.ToInteger(sml.substring(start, position[0])), 0));
			int count = sml.indexOf(']', position[0]);
			if (sml.substring(position[0]).trim().startsWith("[") && count >= 0)
			{
				position[0] = count + 1;
			}
			if (item.ItemType() == 0)
			{
				ReadSml(sml, position, item, true);
				continue;
			}
			boolean text = (item.ItemType() == 64 || item.ItemType() == 68);
			StringBuffer value = new StringBuffer();
			while (position[0] < sml.length() && sml.charAt(position[0]) != '>')
			{
				c = sml.charAt(position[0]++);
				if (c == '"')
				{
					int end = sml.indexOf('"', position[0]);
					end = (end < 0) ? sml.length() : end;
					value.append(sml, position[0], end);
					position[0] = end + 1;
				}
				else if (!text)
				{
					value.append(c);
				}
			}
			position[0]++;
			item.Value(value.toString().trim());
		}
	}

	/**
	 * The message in SML: "NAME: S1F13 W", then the items, then ".".
	 */
	public String ToSml()
	{
		StringBuffer sb = new StringBuffer((m_Name.length() > 0) ? m_Name + ": " : "");
		sb.append("S").append(m_StreamNumber).append("F").append(m_FunctionNumber).append(m_WaitBit ? " W" : "");
		return ItemsToSml(sb);
	}

	/**
	 * The message as text: "NAME: S1 F13 W D1 FFFF0001", then the items in SML, then ".".
	 */
	public String ToString()
	{
		StringBuffer sb = new StringBuffer((m_Name.length() > 0) ? m_Name + ": " : "");
		sb.append("S").append(m_StreamNumber).append(" F").append(m_FunctionNumber).append(m_WaitBit ? " W" : "");
		sb.append(" D").append(DeviceID()).append(" ").append(String.format("%08X", (int)m_SystemBytes));
		return ItemsToSml(sb);
	}

	/**
	 * The first count bytes of the message in hex.
	 */
	public String ToString(int count)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < count && i < m_ByteMessage.length; i++)
		{
			sb.append(HEX.Table[m_ByteMessage[i] & 0xFF]);
		}
		return sb.toString();
	}

	private String ItemsToSml(StringBuffer sb)
	{
		for (int i = 0; i < m_SecsItem.Items().size(); i++)
		{
			sb.append("\r\n");
			Item(i).ToSml(sb, "");
		}
		return sb.append(".").toString();
	}

	public byte[] Header()
	{
		return Arrays.copyOf(m_ByteMessage, 10);
	}

	/**
	 * Sets the header bytes only; the header values read by the getters stay as they are.
	 */
	public void Header(byte[] header)
	{
		if (m_ByteMessage.length < 10)
		{
			m_ByteMessage = Arrays.copyOf(m_ByteMessage, 10);
		}
		System.arraycopy(header, 0, m_ByteMessage, 0, 10);
	}

	/**
	 * An independent copy of the header values, the items and the name.
	 */
	public SECSMessage Clone()
	{
		SECSMessage message = new SECSMessage(m_StreamNumber, m_FunctionNumber, m_WaitBit);
		message.m_Name = m_Name;
		message.m_DeviceID = m_DeviceID;
		message.m_ReverseBit = m_ReverseBit;
		message.m_SystemBytes = m_SystemBytes;
		message.m_ByteMessage = m_ByteMessage.clone();
		message.m_SecsItem = m_SecsItem.Copy();
		return message;
	}

	private SECSItem Attach(SECSItem parent, String name, SECSItem item)
	{
		item.Name(name);
		return ((parent == null) ? m_SecsItem : parent).Add(item);
	}

	/**
	 * A list of the given type whose children hold the values, or one item holding them all.
	 */
	private SECSItem Attach(SECSItem parent, String name, int itemType, String[] values, int childType)
	{
		SECSItem item = new SECSItem(itemType, 0);
		for (int i = 0; i < values.length && itemType == 0 && values[i].length() > 0; i++)
		{
			item.Add(childType, values[i]);
		}
		item.Value(values);
		return Attach(parent, name, item);
	}

	/**
	 * For a list the int is its declared count, for any other type the item's value.
	 */
	public SECSItem Write(int itemType, int value)
	{
		return Write(null, "", itemType, value);
	}

	public SECSItem Write(String name, int itemType, int value)
	{
		return Write(null, name, itemType, value);
	}

	public SECSItem Write(String name, int itemType, long value)
	{
		return Write(null, name, itemType, value);
	}

	public SECSItem Write(String name, int itemType, String value)
	{
		return Write(null, name, itemType, value);
	}

	public SECSItem Write(String name, int itemType, long[] value)
	{
		String[] values = new String[value.length];
		for (int i = 0; i < value.length; i++)
		{
			values[i] = Long.toString(value[i]);
		}
		return Attach(null, name, itemType, values, 176);
	}

	public SECSItem Write(String name, int itemType, String[] value)
	{
		return Attach(null, name, itemType, value, 64);
	}

	public SECSItem Write(SECSItem parent, SECSItem item)
	{
		return Attach(parent, item.Name(), item);
	}

	public SECSItem Write(SECSItem parent, int itemType, int value)
	{
		return Write(parent, "", itemType, value);
	}

	public SECSItem Write(SECSItem parent, int itemType, long value)
	{
		return Write(parent, "", itemType, value);
	}

	public SECSItem Write(SECSItem parent, int itemType, String value)
	{
		return Write(parent, "", itemType, value);
	}

	public SECSItem Write(SECSItem parent, int itemType, double value)
	{
		return Write(parent, "", itemType, value);
	}

	public SECSItem Write(SECSItem parent, int itemType, boolean value)
	{
		return Write(parent, "", itemType, value);
	}

	/**
	 * An array of any element type as one item.
	 */
	public SECSItem Write(SECSItem parent, int itemType, Object array)
	{
		SECSItem item = new SECSItem(itemType, 0);
		item.Value(array);
		return Attach(parent, "", item);
	}

	public SECSItem Write(SECSItem parent, String name, int itemType, int value)
	{
		return Attach(parent, name, new SECSItem(itemType, value));
	}

	public SECSItem Write(SECSItem parent, String name, int itemType, long value)
	{
		return Write(parent, name, itemType, Long.toString(value));
	}

	public SECSItem Write(SECSItem parent, String name, int itemType, double value)
	{
		return Write(parent, name, itemType, Double.toString(value));
	}

	public SECSItem Write(SECSItem parent, String name, int itemType, boolean value)
	{
		return Write(parent, name, itemType, Boolean.toString(value));
	}

	/**
	 * For a list the text is split on spaces and commas, one ASCII child a value.
	 */
	public SECSItem Write(SECSItem parent, String name, int itemType, String value)
	{
		if (itemType == 0)
		{
			return Attach(parent, name, itemType, value.trim().split("[ ,]+"), 64);
		}
		SECSItem item = new SECSItem(itemType, 0);
		item.Value(value);
		return Attach(parent, name, item);
	}
}
