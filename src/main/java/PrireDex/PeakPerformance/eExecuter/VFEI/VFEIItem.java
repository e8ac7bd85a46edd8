/*
 * Represents one node of a VFEI message tree. A type 0 item acts as a list that holds child items,
 * and any other type keeps its value as text in m_Data. Typed setters turn numbers and arrays into
 * that text, and typed getters parse it back, so whether a getter succeeds depends on how the text
 * reads, not on the item type. Children are attached through Add, which numbers them and sets
 * their parent. ToString writes the tree as XML-like tags and ToVFEI writes it as VFEI text, both
 * recursing through the children.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

import PrireDex.PeakPerformance.SECSParser.BaseItem;
import PrireDex.PeakPerformance.SECSParser.ItemDataType;
import PrireDex.PeakPerformance.eExecuter.XML;

import java.util.ArrayList;

public class VFEIItem extends BaseItem {
	/**
	 * Data
	 */
	private String m_Data = "";

	/**
	 * Attributes
	 */
	private ArrayList m_Attributes = new ArrayList();

	/**
	 * 생성자
	 */
	public VFEIItem() {

	}

	public VFEIItem(String name) {
		super(name);
	}

	/**
	 * Makes an unnamed item of the given type with its length reset to zero; the constructors that
	 * take a value do not touch the length.
	 */
	public VFEIItem(int itemType) {
		super("", itemType);
		m_Length = 0;
	}

	public VFEIItem(int itemType, boolean value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(int itemType, byte value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(int itemType, short value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(int itemType, int value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(int itemType, long value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(int itemType, float value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(int itemType, double value) {
		super("", itemType);
		this.Value(value);
	}

	/**
	 * Constructors that take a value store it through the matching Value setter, so an int 5
	 * becomes the text "5" whatever itemType says.
	 */
	public VFEIItem(int itemType, String value) {
		super("", itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, boolean value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, byte value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, short value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, int value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, long value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, float value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, double value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType, String value) {
		super(name, itemType);
		this.Value(value);
	}

	public VFEIItem(String name, int itemType) {
		super(name, itemType);
		m_Length = 0;
	}

	/**
	 * Add 메서드
	 */
	public VFEIItem Add(int itemType) {
		VFEIItem newItem = null;

		// Children are accepted only when this item is a list (type 0); for any other type nothing
		// is attached and null is returned, so callers that chain on the result must check it.
		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType);
			// The index is the list size before insertion, so children added in turn get 0, 1, 2,
			// matching their positions in the list.
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, boolean value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, byte value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, short value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, int value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, long value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, float value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, double value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(int itemType, String value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, boolean value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, byte value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, short value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, int value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, long value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, float value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, double value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(String name, int itemType, String value) {
		VFEIItem newItem = null;

		if (m_ItemType == 0) {
			newItem = new VFEIItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
		}

		return newItem;
	}

	public VFEIItem Add(VFEIItem vfeiItem) {
		// Unlike the typed overloads, a non-list parent still returns the passed item, but
		// unattached, with its index and parent left unchanged.
		if (m_ItemType == 0) {
			vfeiItem.Index(m_Items.size());
			m_Items.add(vfeiItem);
			vfeiItem.Parent(this);
		}

		return vfeiItem;
	}

	public VFEIItem Add(String name, VFEIItem vfeiItem) {
		if (m_ItemType == 0) {
			// The name is overwritten only when the item is actually attached.
			vfeiItem.Name(name);
			vfeiItem.Index(m_Items.size());
			m_Items.add(vfeiItem);
			vfeiItem.Parent(this);
		}

		return vfeiItem;
	}

	public VFEIItem Find(String itemName) {
		// Searches only direct children, ignoring case, and returns the first match, so with two
		// children named ID the earlier one is returned; null when nothing matches.
		if (m_Items.size() > 0) {
			for (int i = 0; i < m_Items.size(); i++) {
				VFEIItem item = (VFEIItem) m_Items.get(i);

				if (item.Name().compareToIgnoreCase(itemName) == 0) {
					return item;
				}
			}
		}

		return null;
	}

	public void Remove(int Index) {
		try {
			// Out-of-range indexes are ignored rather than thrown. Later children move down one
			// position in the list, but their stored Index values are not changed here.
			if (Index >= 0 && Index < m_Items.size()) {
				m_Items.remove(Index);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the list itself, not a copy. Entries must be VFEIItem objects, because ToString
	 * casts each one.
	 */
	public ArrayList Attributes() {
		return m_Attributes;
	}

	/**
	 * Builds an XML-like form in which the dt attribute always comes first, followed by the
	 * entries of Attributes in list order, except a kept dt entry, which is not written again.
	 */
	public String ToString() {
		// The dt value is the type name from GetItemType, for example "BL" for type 36.
		String attributes = new StringBuffer("dt=\"").append(this.GetItemType(m_ItemType)).append("\"").toString();
		if (m_Attributes.size() > 0) {
			for (int i = 0; i < m_Attributes.size(); i++) {
				VFEIItem attrItem = (VFEIItem) m_Attributes.get(i);
				if (attrItem.Name().equals("dt"))
					continue;
				// Attribute values pass through XML.Escape; attribute names are written as they
				// are.
				attributes = new StringBuffer(attributes).append(" ").append(attrItem.Name()).append("=\"").append(XML.Escape(attrItem.Value()))
						.append("\"").toString();
			}
		}
		// A list writes its children's tags nested between its own opening and closing tags, with
		// no separators or indentation.
		if (m_ItemType == 0) {
			StringBuffer sb = new StringBuffer();

			sb.append("<").append(m_Name).append(" ").append(attributes).append(">");
			if (m_Items.size() > 0) {
				for (int i = 0; i < m_Items.size(); i++) {
					VFEIItem item = (VFEIItem) m_Items.get(i);
					sb.append(item.ToString());
				}
			}
			sb.append("</").append(m_Name).append(">");
			return sb.toString();
		} else {
			// Content for a non-list item comes from toString, not directly from m_Data, and is
			// escaped before it goes between the tags; empty content gives a self-closing tag
			// instead.
			String s = this.toString();
			if (s.length() > 0) {
				return new StringBuffer("<").append(m_Name).append(" ").append(attributes).append(">").append(XML.Escape(s)).append("</").append(
						m_Name).append(">").toString();
			} else {
				return new StringBuffer("<").append(m_Name).append(" ").append(attributes).append("/>").toString();
			}
		}
	}

	/**
	 * List form is name/L[n]=[children], with the children separated by spaces. For example, a
	 * list DATA with two children gives DATA/L[2]=[child1 child2]. Type 64 values
	 * are quoted, an array (values separated by spaces) is written as IDS/U4[3]=[1 2 3], and all
	 * other values are written bare.
	 */
	public String ToVFEI() {
		StringBuffer sb = new StringBuffer();

		if (m_ItemType == 0) {
			// The bracketed count is the number of direct children only, not of all nested items.
			sb.append(m_Name).append("/L[").append(m_Items.size()).append("]=[");
			if (m_Items.size() > 0) {
				for (int i = 0; i < m_Items.size(); i++) {
					VFEIItem item = (VFEIItem) m_Items.get(i);
					sb.append((i > 0) ? " " : "").append(item.ToVFEI());
				}
			}
			sb.append("]");
		} else if (m_ItemType == 64) {
			// Type 64 is tested before the space check, so a value such as "A B" is written as one
			// quoted value rather than as a two-element array.
			sb.append(m_Name).append("/").append(this.GetItemType(m_ItemType)).append("=\"").append(this.Value())
					.append("\"");
		} else if (m_Data.indexOf(' ') >= 0) {
			// Only spaces mark an array here. Text such as "1,2" contains no space and falls
			// through to the bare form. The count is the number of tokens, so "1  2" with two
			// spaces still counts 2.
			sb.append(m_Name).append("/").append(this.GetItemType(m_ItemType)).append("[").append(new java.util.StringTokenizer(m_Data, " ").countTokens())
					.append("]=[").append(m_Data).append("]");
		} else {
			sb.append(m_Name).append("/").append(this.GetItemType(m_ItemType)).append("=").append(this.Value());
		}

		return sb.toString();
	}

	/**
	 * Type 36 is written as "BL" in place of what ItemDataType.ToString gives; every other type is
	 * handed to ItemDataType.
	 */
	protected String GetItemType(int dataType) {
		String itemType = "";

		switch (dataType) {
		case 36:
			itemType = "BL";
			break;
		default:
			itemType = ItemDataType.ToString(dataType);
			break;
		}

		return itemType;
	}

	public long[] ValueLongArray() {
		// Tokens are split on both spaces and commas, so "1,2 3" yields {1, 2, 3}. An empty value
		// yields a zero-length array, and any token that does not parse throws
		// NumberFormatException. The other array getters follow the same rules.
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		long[] value = new long[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			value[i++] = Long.parseLong(st.nextToken());
		}
		return value;
	}

	/**
	 * Stores the reference as given, including null or text that no typed getter can parse.
	 */
	public void Value(String value) {
		m_Data = value;
	}

	public boolean[] ValueBooleanArray() {
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		boolean[] value = new boolean[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			// Each token follows the ValueBoolean rule, so "1 0" becomes {false, false} rather
			// than failing.
			value[i++] = Boolean.valueOf(st.nextToken()).booleanValue();
		}
		return value;
	}

	/**
	 * The array setters join the elements with single spaces. For example, {true, false} is stored
	 * as "true false", and null or an empty array is stored as "".
	 */
	public void Value(boolean[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Boolean.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Boolean.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Boolean.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}

	public void Value(int value) {
		m_Data = Integer.toString(value);
	}

	public float ValueFloat() {
		return Float.parseFloat(m_Data);
	}

	/**
	 * Float.toString writes 1.0f as "1.0" and writes very large or small values in exponent form
	 * such as "1.0E10". ValueFloat and ValueDouble read these back, but the integer getters throw
	 * on them.
	 */
	public void Value(float value) {
		m_Data = Float.toString(value);
	}

	public void Value(double value) {
		m_Data = Double.toString(value);
	}

	public float[] ValueFloatArray() {
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		float[] value = new float[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			value[i++] = Float.parseFloat(st.nextToken());
		}
		return value;
	}

	public void Value(short[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Short.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Short.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Short.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}

	public void Value(byte value) {
		m_Data = Byte.toString(value);
	}

	public void Value(float[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Float.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Float.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Float.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}

	public void Value(byte[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Byte.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Byte.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Byte.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}

	/**
	 * Gives true only for "true" in any letter case; any other text, including "1" or the empty
	 * default, gives false without an exception.
	 */
	public boolean ValueBoolean() {
		return Boolean.valueOf(m_Data).booleanValue();
	}

	public void Value(int[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Integer.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Integer.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Integer.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}

	public void Value(boolean value) {
		m_Data = Boolean.toString(value);
	}

	public long ValueLong() {
		return Long.parseLong(m_Data);
	}

	/**
	 * Each token must fit a signed byte, -128 to 127. Value(byte[]) writes signed values, so a
	 * byte holding 255 unsigned is stored as "-1" and reads back as -1.
	 */
	public byte[] ValueByteArray() {
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		byte[] value = new byte[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			value[i++] = Byte.parseByte(st.nextToken());
		}
		return value;
	}

	/**
	 * Parses the whole text, so the empty default, text with spaces around it, or "1.0" from a
	 * float setter throws NumberFormatException.
	 */
	public int ValueInt() {
		return Integer.parseInt(m_Data);
	}

	public byte ValueByte() {
		return Byte.parseByte(m_Data);
	}

	public void Value(double[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Double.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Double.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Double.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}

	public String ValueString() {
		return m_Data;
	}

	public short ValueShort() {
		return Short.parseShort(m_Data);
	}

	public int[] ValueIntArray() {
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		int[] value = new int[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			value[i++] = Integer.parseInt(st.nextToken());
		}
		return value;
	}

	public String Value() {
		return m_Data;
	}

	public double[] ValueDoubleArray() {
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		double[] value = new double[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			value[i++] = Double.parseDouble(st.nextToken());
		}
		return value;
	}

	public void Value(long value) {
		m_Data = Long.toString(value);
	}

	public double ValueDouble() {
		return Double.parseDouble(m_Data);
	}

	public void Value(short value) {
		m_Data = Short.toString(value);
	}

	/**
	 * Tokens outside -32768 to 32767 throw NumberFormatException, because Short.parseShort checks
	 * the range.
	 */
	public short[] ValueShortArray() {
		java.util.StringTokenizer st = new java.util.StringTokenizer(m_Data, " ,");
		short[] value = new short[st.countTokens()];
		int i = 0;

		while (st.hasMoreTokens()) {
			value[i++] = Short.parseShort(st.nextToken());
		}
		return value;
	}

	public void Value(long[] value) {
		if (value != null && value.length > 0) {
			if (value.length > 1) {
				StringBuffer sb = new StringBuffer();

				sb.append(Long.toString(value[0]));
				for (int i = 1; i < value.length; i++) {
					sb.append(" ").append(Long.toString(value[i]));
				}
				m_Data = sb.toString();
			} else {
				m_Data = Long.toString(value[0]);
			}
		} else {
			m_Data = "";
		}
	}
}
