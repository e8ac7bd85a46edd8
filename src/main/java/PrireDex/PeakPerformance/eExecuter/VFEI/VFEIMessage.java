/*
 * Holds one message as a tree of VFEIItem nodes under a root list and turns it to and from text.
 * The constructors add the CMD, MID, CLOCK, MTY and TID header items, plus ECD and ETX for a
 * reply. Parameter, Write and Item then add or set further items. ToString in VFEI mode, or
 * ToVFEI, stamps CLOCK and, unless the type is R, a new TID before writing the tree. Reading goes
 * through Data, which hands the text to Parse: XML text is read by a DOM walk, text starting with
 * CMD/A by a recursive reader over tempData, and anything else is kept as user-format text. After
 * a VFEI parse the header fields are looked up again by name, so each refers to the item of that
 * name in the new tree, or is null; items are reached by dotted paths whose parts are names or
 * list indexes.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

import PrireDex.PeakPerformance.SECSParser.ItemDataType;
import PrireDex.PeakPerformance.eExecuter.XML;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VFEIMessage
{
    /**
     * Path separator used by Item(VFEIItem, String); Item(String) splits on a literal '.' instead,
     * so the two must be changed together.
     */
    protected final String   m_ItemDel   = ".";
    
    /**
     * Root list, built with type 0; every header, PARAM_LIST and Write item is one of its
     * children, and ToString or ToVFEI writes these children in insertion order.
     */
    protected VFEIItem m_Item      = new VFEIItem("VFEI", 0);
    /**
     * Header fields point at children of m_Item so getters and setters reach the tree without a
     * search. Parse reassigns them after it rebuilds the tree, leaving null for any name it does
     * not find. ECD and ETX are created only by the two-argument constructor for type R.
     */
    protected VFEIItem       m_COMMAND_ID = null;
    protected VFEIItem       m_MACHINE_ID = null;
    protected VFEIItem       m_CLOCK      = null;
    protected VFEIItem       m_MSG_TYPE   = null;
    protected VFEIItem       m_ERROR_TEXT = null;
    protected VFEIItem       m_ERROR_CODE = null;
    protected VFEIItem       m_TID        = null;
    protected VFEIItem       m_Parameters = null;
    /**
     * False only after Parse meets text that is neither XML nor CMD/A text, or after
     * IsVFEI(false); it picks the branch ToString takes.
     */
    protected boolean        m_IsVFEI        = true;
    
    /**
     * Per-instance counter behind TransactionID; it starts at 1 and is raised before use, so the
     * first stamped TID is 2.
     */
    protected long           m_TransactionID = 1;
    /**
     * Last text given to Data (trimmed) or produced by ToString or ToVFEI.
     */
    protected String m_Data;
    /**
     * Unread rest of the text during a CMD/A parse; each Parse(VFEIItem) call cuts the item it
     * reads off the front, and any error sets it to empty, which ends the loop in Parse().
     */
    protected String tempData;
    
    protected int            m_QueueTime  = 0;
    protected Object         m_SyncEvent  = null;
    protected VFEIMessage            m_RepliedMessage = null;
    protected long           m_ArrivedTime  = 0;
    /**
     * Static, so one formatter is shared by all instances; every constructor replaces it with a
     * new one of the same pattern.
     */
    protected static SimpleDateFormat m_DateFormat = null;
    /**
     * True when the last parsed text was neither XML nor CMD/A text; ToString then returns m_Data
     * unchanged.
     */
    protected boolean 		 m_UserFormat = false;
    /**
     * Created anew by each Parse; the non-VFEI branch of ToString relies on it, so that branch
     * needs a prior Parse.
     */
    private XML m_Xml;
    
    /**
     * Builds an empty command: CMD, MID and CLOCK empty, MTY "C" and TID 0, added in this order,
     * which is the order ToString writes them.
     */
    public VFEIMessage()
    {
        m_DateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        m_Item.Parent(m_Item);
        
        m_COMMAND_ID = new VFEIItem("CMD", 64, "");
        m_Item.Add(m_COMMAND_ID);
        m_MACHINE_ID = new VFEIItem("MID", 64, "");
        m_Item.Add(m_MACHINE_ID);
        m_CLOCK = new VFEIItem("CLOCK", 64, "");
        m_Item.Add(m_CLOCK);
        m_MSG_TYPE = new VFEIItem("MTY", 64, "C");
        m_Item.Add(m_MSG_TYPE);
        
        m_TID = new VFEIItem("TID", 176, 0);
        m_Item.Add(m_TID);
    }
    
    /**
     * Same header order as the no-argument constructor but with the given CMD and MTY; a type
     * equal to R in any case also gets ECD 0 and ETX empty. messageType must not be null, as
     * compareToIgnoreCase is called on it.
     */
    public VFEIMessage(final String commandID, final String messageType)
    {
        m_DateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        m_Item.Parent(m_Item);
        
        m_COMMAND_ID = new VFEIItem("CMD", 64, commandID);
        m_Item.Add(m_COMMAND_ID);
        m_MACHINE_ID = new VFEIItem("MID", 64, "");
        m_Item.Add(m_MACHINE_ID);
        m_CLOCK = new VFEIItem("CLOCK", 64, "");
        m_Item.Add(m_CLOCK);
        m_MSG_TYPE = new VFEIItem("MTY", 64, messageType);
        m_Item.Add(m_MSG_TYPE);
        m_TID = new VFEIItem("TID", 176, 0);
        m_Item.Add(m_TID);
        
        if ( messageType.compareToIgnoreCase("R") == 0 )
        {
            m_ERROR_CODE = new VFEIItem("ECD", 176, 0);
            m_Item.Add(m_ERROR_CODE);
            
            m_ERROR_TEXT = new VFEIItem("ETX", 64, "");
            m_Item.Add(m_ERROR_TEXT);
        }
    }
    
    /**
     * Like the no-argument constructor with CMD set; the type is C, so no ECD or ETX items exist
     * and m_ERROR_CODE and m_ERROR_TEXT stay null.
     */
    public VFEIMessage(final String commandID)
    {
        m_DateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        m_Item.Parent(m_Item);
        
        m_COMMAND_ID = new VFEIItem("CMD", 64, commandID);
        m_Item.Add(m_COMMAND_ID);
        m_MACHINE_ID = new VFEIItem("MID", 64, "");
        m_Item.Add(m_MACHINE_ID);
        m_CLOCK = new VFEIItem("CLOCK", 64, "");
        m_Item.Add(m_CLOCK);
        m_MSG_TYPE = new VFEIItem("MTY", 64, "C");
        m_Item.Add(m_MSG_TYPE);
        
        m_TID = new VFEIItem("TID", 176, 0);
        m_Item.Add(m_TID);
    }
    
    /**
     * Tells which branch ToString takes; Parse overwrites it, so a value set through
     * IsVFEI(boolean) lasts only until the next Data call with non-empty text.
     */
    public boolean IsVFEI()
    {
        return m_IsVFEI;
    }
    
    public void IsVFEI(final boolean value)
    {
        m_IsVFEI = value;
    }
    
    /**
     * True after Data received text that is neither XML nor CMD/A text; ToString then returns that
     * text unchanged.
     */
    public boolean IsUserFormat()
    {
        return m_UserFormat;
    }
    
    /**
     * The two-argument overloads store the value as text with type code 64; an int argument picks
     * the int overload.
     */
    public void Parameter(final String parameterName, final byte value)
    {
        Parameter(parameterName, 64, value);
    }
    
    public void Parameter(final String parameterName, final boolean value)
    {
        Parameter(parameterName, 64, value);
    }
    
    public void Parameter(final String parameterName, final short value)
    {
        Parameter(parameterName, 64, value);
    }
    
    public void Parameter(final String parameterName, final int value)
    {
        Parameter(parameterName, 64, value);
    }
    
    public void Parameter(final String parameterName, final long value)
    {
        Parameter(parameterName, 64, value);
    }
    
    public void Parameter(final String parameterName, final float value)
    {
        Parameter(parameterName, 64, value);
    }
    
    public void Parameter(final String parameterName, final String value)
    {
        Parameter(parameterName, 64, value);
    }
    
    /**
     * These overloads only turn the value into its Java text form, e.g. true becomes "true" and
     * 2.5f becomes "2.5", before the String overload stores it.
     */
    public void Parameter(final String parameterName, final int dataType, final boolean value)
    {
        Parameter(parameterName, dataType, Boolean.toString(value));
    }
    
    public void Parameter(final String parameterName, final int dataType, final byte value)
    {
        Parameter(parameterName, dataType, Byte.toString(value));
    }
    
    public void Parameter(final String parameterName, final int dataType, final short value)
    {
        Parameter(parameterName, dataType, Short.toString(value));
    }
    
    public void Parameter(final String parameterName, final int dataType, final int value)
    {
        Parameter(parameterName, dataType, Integer.toString(value));
    }
    
    public void Parameter(final String parameterName, final int dataType, final long value)
    {
        Parameter(parameterName, dataType, Long.toString(value));
    }
    
    public void Parameter(final String parameterName, final int dataType, final float value)
    {
        Parameter(parameterName, dataType, Float.toString(value));
    }
    
    public void Parameter(final String parameterName, final int dataType, final double value)
    {
        Parameter(parameterName, dataType, Double.toString(value));
    }
    
    /**
     * Creates PARAM_LIST on first use and appends it after the items present at that moment. A
     * name already found by Find only has its value replaced, so dataType is ignored for it; a new
     * name is appended at the end of the list.
     */
    public void Parameter(final String parameterName, final int dataType, final String value)
    {
        if ( m_Parameters == null )
        {
            m_Parameters = new VFEIItem("PARAM_LIST",0);
            m_Item.Add(m_Parameters);
        }
        
        VFEIItem item = m_Parameters.Find(parameterName);
        if ( item == null )
        {
            item = new VFEIItem(parameterName, dataType, value);
            m_Parameters.Add(item);
        }
        else
            item.Value(value);
    }
    
    /**
     * Looks up a parameter by a path relative to PARAM_LIST, so "2" means the third parameter and
     * "A.0" the first child of list A; returns null before any parameter exists.
     */
    public VFEIItem Parameter(final String Name)
    {
        VFEIItem	vfeiItem = null;
        if ( m_Parameters != null )
            vfeiItem = Item(m_Parameters, Name);
        return vfeiItem;
    }
    
    /**
     * Zero-based index into PARAM_LIST; a negative or out-of-range index gives null.
     */
    public VFEIItem Parameter(final int Index)
    {
        VFEIItem	vfeiItem = null;
        if ( m_Parameters != null )
            vfeiItem = Item(m_Parameters, Index);
        return vfeiItem;
    }
    
    /**
     * Value text of the parameter, or null when it or PARAM_LIST is absent, so callers can tell a
     * missing parameter from an empty value.
     */
    public String ParameterValue(final String Name)
    {
        VFEIItem	vfeiItem = null;
        if ( m_Parameters != null )
            vfeiItem = Item(m_Parameters, Name);
        if ( vfeiItem != null )
            return vfeiItem.Value();
        return null;
    }
    
    public String ParameterValue(final int Index)
    {
        VFEIItem	vfeiItem = null;
        if ( m_Parameters != null )
            vfeiItem = Item(m_Parameters, Index);
        if ( vfeiItem != null )
            return vfeiItem.Value();
        return null;
    }
    
    /**
     * Counts only the direct children of PARAM_LIST; a list parameter counts as one.
     */
    public int ParameterCount()
    {
        if ( m_Parameters == null || m_Parameters.Items().size() <= 0 )
            return 0;
        else
            return m_Parameters.Items().size();
    }
    
    public Object Event()
    {
        return m_SyncEvent;
    }
    
    public void Event(Object value)
    {
        m_SyncEvent = value;
    }
    
    public VFEIMessage RepliedMessage()
    {
        return m_RepliedMessage;
    }
    
    public void RepliedMessage(VFEIMessage value)
    {
        m_RepliedMessage = value;
    }
    
    public int QueueTime()
    {
        return m_QueueTime;
    }
    
    public void QueueTime(int value)
    {
        m_QueueTime = value;
    }
    
    public long ArrivedTime()
    {
        return m_ArrivedTime;
    }
    
    public void ArrivedTime(long value)
    {
        m_ArrivedTime = value;
    }
    
    public String COMMAND_ID()
    {
        return m_COMMAND_ID.Value();
    }
    
    public void COMMAND_ID(String value)
    {
        m_COMMAND_ID.Value(value);
    }
    
    public String MACHINE_ID()
    {
        return m_MACHINE_ID.Value();
    }
    
    public void MACHINE_ID(final String value)
    {
        m_MACHINE_ID.Value(value);
    }
    
    public String CLOCK()
    {
        return m_CLOCK.Value();
    }
    
    public void CLOCK(String value)
    {
        m_CLOCK.Value(value);
    }
    
    /**
     * There is no setter; MTY comes from a constructor or a parse.
     */
    public String MSG_TYPE()
    {
        return m_MSG_TYPE.Value();
    }
    
    /**
     * Needs the ECD item, which exists only for a message built with type R or parsed from text
     * that holds ECD; otherwise m_ERROR_CODE is null and the call throws NullPointerException.
     */
    public int ERROR_CODE()
    {
        return m_ERROR_CODE.ValueInt();
    }
    
    public void ERROR_CODE(final int value)
    {
        m_ERROR_CODE.Value(value);
    }
    
    public void ERROR_CODE(final String value)
    {
        m_ERROR_CODE.Value(value);
    }
    
    public String ERROR_TEXT()
    {
        return m_ERROR_TEXT.Value();
    }
    
    public void ERROR_TEXT(final String value)
    {
        m_ERROR_TEXT.Value(value);
    }
    
    /**
     * Reads TID as a long through the item; the value is replaced by each ToString or ToVFEI call
     * unless MTY is exactly "R".
     */
    public long TID()
    {
        return m_TID.ValueLong();
    }
    
    public void TID(final long value)
    {
        m_TID.Value(value);
    }
    
    public void TID(final String value)
    {
        m_TID.Value(value);
    }
    
    public String Data()
    {
        return m_Data;
    }
    
    /**
     * Trims the text, treating null as empty, and parses only non-empty text; empty input sets
     * m_Data to empty but leaves the tree and both format flags as they were.
     */
    public void Data(final String value)
    {
        if (value != null) {
        	m_Data = value.trim();
        } else {
        	m_Data = "";
        }
        if ( m_Data.length() > 0 ) {
        	Parse();
        }
    }
    
    /**
     * Removes every top-level item, headers and PARAM_LIST included; the header fields and
     * m_Parameters still refer to the removed items, and COMMAND_ID still names the wrapper
     * element that ToString writes.
     */
    public void Clear()
    {
        if ( m_Item != null )
            m_Item.Items().clear();
    }
    
    /**
     * Empties PARAM_LIST but keeps it in the tree, so ParameterCount becomes 0 and new parameters
     * go into the same list.
     */
    public void ClearParameters()
    {
        if ( m_Parameters != null )
            m_Parameters.Items().clear();
    }
    
    /**
     * Advances the counter and returns it, wrapping to 1 when it reaches Integer.MAX_VALUE, so
     * values run 2, 3, … up to MAX_VALUE - 1, then 1, 2, …; the counter belongs to this message,
     * so each new instance starts again at 2.
     */
    protected long TransactionID()
    {
        m_TransactionID++;
        if ( m_TransactionID == Integer.MAX_VALUE )
            m_TransactionID = 1;
        
        return m_TransactionID;
    }
    
    /**
     * Same result as ToString, including the CLOCK and TID stamps and the change to m_Data.
     */
    public String Build()
    {
        return ToString();
    }
    
    /**
     * Builds the output text and stores it in m_Data. In VFEI form each top-level item is one
     * line, "<NAME dt="...">value</NAME>", or "<NAME dt="..."/>" when its value is empty, a list
     * with its children as VFEIItem.ToString writes them, all
     * wrapped in an element named after the CMD value. In the other form the tree is written
     * through m_Xml, starting from the first top-level item only, and text in the user's own
     * format is kept as given.
     */
    public String ToString()
    {
        final StringBuffer	sb = new StringBuffer();
        
        if ( m_IsVFEI )
        {
            // CLOCK and TID are refreshed on every call, so building the same message twice gives
            // two transaction ids; when MTY is exactly "R" (case-sensitive here) the TID already
            // held is kept.
            m_CLOCK.Value(m_DateFormat.format(new Date()));
            if ( !"R".equals(MSG_TYPE()) )
                TID(TransactionID());
            
            sb.append("<").append(COMMAND_ID()).append(">\n");
            
            if ( m_Item.Items().size() > 0 )
            {
                VFEIItem vfeiItem = null;
                String itemValue = "";
                for ( int i = 0; i < m_Item.Items().size(); i ++ )
                {
                    vfeiItem = (VFEIItem)m_Item.Items().get(i);
                    itemValue = vfeiItem.Value();
                    if ( vfeiItem.ItemType() == 0 ){
                    	// A list is written with its children.
                    	sb.append('\t').append(vfeiItem.ToString());
                    }else if ( itemValue.length() == 0 ){
                    	// An empty value is written as a self-closing element carrying only its dt
                    	// attribute, whose text comes from ItemDataType.ToString of the item's
                    	// type.
                    	sb.append("\t<").append(vfeiItem.Name()).append(" dt=\"").append(ItemDataType.ToString(vfeiItem.ItemType())).append("\"")
                        .append("/>");
                    }else{
                    	sb.append("\t<").append(vfeiItem.Name()).append(" dt=\"").append(ItemDataType.ToString(vfeiItem.ItemType())).append("\"")
                        .append(">");
                        // Only the value goes through XML.Escape; the name and dt text are written
                        // as they are.
                        sb.append(XML.Escape(itemValue)).append("</").append(vfeiItem.Name()).append('>');
                    }
                    sb.append('\n');
                }
            }
            
            // COMMAND_ID is read again for the closing tag; it matches the opening tag since
            // nothing between them changes CMD.
            sb.append("</").append(COMMAND_ID()).append(">");
            
            m_Data = sb.toString();
            
        } else if ( !m_UserFormat ) {
        	// m_Xml exists only after Parse, and m_Item must hold at least one item here. Text in
        	// the user's own format has no items and is written as it was given.
        	m_Xml.Open();
        	// Only the first top-level item is written here, with all its descendants.
        	Build((VFEIItem)m_Item.Items().get(0));
        	m_Data = m_Xml.ToString();
        }
        // Every call also prints the result to standard output.
        System.out.println("DataL:"+m_Data);
        
        
        return m_Data;
    }
    
    /**
     * Writes one item and its subtree through m_Xml: StartNode with the name and value, then every
     * stored attribute, then each child recursively in order, then EndNode, so nesting in the
     * output follows the item tree. Items read by Parse(Node, VFEIItem) carry their XML
     * attributes, dt included, so those are written back.
     */
    private void Build(VFEIItem vfeiItem){
        String itemValue = vfeiItem.Value();
        m_Xml.StartNode(vfeiItem.Name(), itemValue);
        VFEIItem attribute = null;
        for ( int i = 0; i < vfeiItem.Attributes().size(); i ++ )
        {
        	attribute = (VFEIItem)vfeiItem.Attributes().get(i);
        	m_Xml.Attribute(attribute.Name(), attribute.Value());
        }
        for ( int i = 0; i < vfeiItem.Items().size(); i ++ )
        {
        	Build((VFEIItem)vfeiItem.Items().get(i));
        }
        m_Xml.EndNode();
    }
    
    
    /**
     * Writes each top-level item with its own ToVFEI and ends each with CRLF, so the text ends
     * with a CRLF and an empty tree gives an empty string. CLOCK and TID are stamped as in
     * ToString and the result is kept in m_Data.
     */
    public String ToVFEI()
    {
        final StringBuffer	sb = new StringBuffer();
        
        m_CLOCK.Value(m_DateFormat.format(new Date()));
        if ( !"R".equals(MSG_TYPE()) )
            TID(TransactionID());
        
        if ( m_Item.Items().size() > 0 )
        {
            for ( int i = 0; i < m_Item.Items().size(); i ++ )
            {
                final VFEIItem vfeiItem = (VFEIItem)m_Item.Items().get(i);
                sb.append(vfeiItem.ToVFEI()).append("\r\n");
            }
        }
        
        m_Data = sb.toString();
        return m_Data;
    }
    
    /**
     * Rebuilds the tree from m_Data, which Data makes sure is non-empty, so charAt(0) is in range.
     * m_Item is cleared first so old items never mix with parsed ones; the first character and the
     * CMD/A prefix pick the reader.
     */
    protected void Parse()
    {
    	m_UserFormat = false;
    	m_Xml = new XML();
        m_Item.Items().clear();
        if (m_Data.charAt(0) == '<') {        	
	        try {
	        	// A failure in m_Xml.Parse or in the DOM walk is printed and swallowed; the tree
	        	// then holds whatever was read before the failure, possibly nothing, and the
	        	// header lookup below still runs.
	        	m_Xml.Parse(m_Data);
	        	Node vfeiNode = m_Xml.Node();
                try
                {
                	// Set before the walk, so XML input ends in VFEI mode even when the previous
                	// text was user format.
                	m_IsVFEI = true;
                	Parse(vfeiNode, m_Item);
                }
                catch ( Exception e )
                {
                	System.out.println(e);
                }
	        }
	    	catch ( Exception ex )
	    	{
	    		System.out.println(ex);
	    	}
        }else {
        	tempData = m_Data.trim();
        	// The text reader is chosen only when the trimmed text starts with exactly CMD/A; any
        	// other text, e.g. lowercase cmd/A, becomes user format and is not parsed.
        	if (tempData.indexOf("CMD/A") == 0) {
    	        m_IsVFEI = true;
    	        // Each Parse(m_Item) call reads one top-level item; the loop ends when tempData is
    	        // used up or an error empties it.
    	        while (tempData.length() > 0) {
    	        	Parse(m_Item);
    	        }
        	}else {
        		// User-format text sets both flags, so ToString skips both of its branches and
        		// returns m_Data as given.
        		m_IsVFEI = false;
        		m_UserFormat = true;
        	}        	
    	}
        
        try
        {
        	// Header fields are looked up again by name after every VFEI parse, and Item returns
        	// null for a missing name, so that field becomes null. In user format they are left
        	// alone and still point at the items removed by the clear above.
        	if (m_IsVFEI == true) {
        		m_COMMAND_ID = Item("CMD");
                m_MACHINE_ID = Item("MID");
                m_CLOCK      = Item("CLOCK");
                m_MSG_TYPE   = Item("MTY");
                m_TID      = Item("TID");
                m_ERROR_CODE = Item("ECD");
                m_ERROR_TEXT = Item("ETX");
                m_Parameters = Item("PARAM_LIST");
        	}           
        }
        catch ( Exception e )
        {
        }
        
    }
    
    /**
     * Copies the element children of xmlNode into rootItem in document order; text and comment
     * nodes are skipped. An element whose dt maps to a
     * non-zero type becomes a leaf holding its text. Otherwise it becomes a list and its children
     * are read recursively. Every XML attribute, dt included, is also kept in Attributes(), with
     * the element's type on a leaf and 0 on a list.
     */
    protected void Parse(Node xmlNode, VFEIItem rootItem)
    {
        Node xmlItem = xmlNode.getFirstChild();
        while (xmlItem != null) {
        	if (xmlItem.getNodeType() == Node.ELEMENT_NODE) {
        		VFEIItem vfeiSubItem = null;
        		VFEIItem vfeiItem = null;
            	String itemName = xmlItem.getNodeName();
            	String itemValue = "";
            	// The dt attribute alone decides leaf or list: a type of 0 makes the element a
            	// list even if it holds only text.
            	int itemType = ItemDataType.ToInteger(m_Xml.Attribute(xmlItem, "dt"));
            	// Each element, value and attribute read is printed to standard output.
            	System.out.println("Node Name:"+itemName+"dt="+itemType);
            	if(itemType != 0){
	            	itemValue = m_Xml.NodeText(xmlItem, itemName);
	            	System.out.println("\tNode Value:"+itemValue);	            	
	            	vfeiItem = new VFEIItem(itemName, itemType, itemValue);
	            	if(xmlItem.hasAttributes()){
	            		NamedNodeMap atts =xmlItem.getAttributes();
	            		for(int i=0;i<atts.getLength();i++){
	            			vfeiSubItem = new VFEIItem(atts.item(i).getNodeName(),itemType, atts.item(i).getNodeValue());
	            			vfeiItem.Attributes().add(vfeiSubItem);
	            			System.out.println("\t\t" + vfeiSubItem.Name()+"="+vfeiSubItem.Value());	            			
	            		}
	            	}	            	
            	}else {
            		vfeiItem = new VFEIItem(itemName, 0);
            		if(xmlItem.hasAttributes()){
	            		NamedNodeMap atts =xmlItem.getAttributes();
	            		for(int i=0;i<atts.getLength();i++){
	            			vfeiSubItem = new VFEIItem(atts.item(i).getNodeName(),itemType, atts.item(i).getNodeValue());
	            			vfeiItem.Attributes().add(vfeiSubItem);
	            			System.out.println("\t\t" + vfeiSubItem.Name()+"="+vfeiSubItem.Value());	            			
	            		}
	            	}
            		// The list is filled before it is added to rootItem, so children keep the
            		// document order of their elements.
            		Parse(xmlItem,vfeiItem);
            	}            	
                rootItem.Add(vfeiItem);
        	}        	
        	xmlItem = xmlItem.getNextSibling();
        }		
    }
    
    /**
     * Reads one item from the front of tempData into vfeiItem and removes its text from tempData.
     * Forms handled: NAME/TYPE=value, NAME/TYPE="text" for type 64, NAME/TYPE[n]=[values], and
     * NAME/TYPE[n]=[ n items ] for a type that maps to 0. Most format errors print the text and
     * empty tempData. An exception, such as a size that is not a number, empties tempData too.
     */
    protected void Parse(VFEIItem vfeiItem)
    {
        VFEIItem item;
        int startIndex =0, index = 0;
        String itemName="";
        int dataType = 0;
        int array_size = 0;
        String itemValue = "";
        
        try
        {
            // Leading blanks left by the previous item are dropped here, so the length check means
            // real text remains; with nothing left the call adds nothing.
            tempData = tempData.trim();
            
            if (tempData.length()>0)
            {
                //Read Name
                index = tempData.indexOf('/', startIndex);
                if (index>0)
                {
                    // startIndex is still 0, so the length argument index - startIndex equals
                    // index and the name is everything before the first '/'. A '/' at position 0
                    // counts as missing, because index must be above 0.
                    itemName = tempData.substring(startIndex, index-startIndex);
                    startIndex = index + 1;
                }
                else
                {
                    System.out.println(tempData + "\r\nParsing Error: missing /\r\n");
                    tempData = "";
                    return;
                }
                
                //Read Data Type
                index = tempData.indexOf('=', startIndex);
                // A '[' before the '=' holds the size of an array or a list: NAME/U4[3]=[1 2 3].
                int bracket = tempData.indexOf('[', startIndex);
                // The earlier of '=' and '[' wins. For NAME/X[2]=[...], '[' at 6 comes before '='
                // at 9, so the bracket form is read. If neither exists, index stays -1 and the
                // error below empties tempData.
                if (index < 0 || (bracket >= 0 && bracket < index))
                    index = bracket;
                
                if (index>0)
                {
                    if (tempData.charAt(index) == '[')
                    {
                        // The type text lies between '/' and '['; its code decides between an
                        // array of values and a nested list.
                        dataType = ItemDataType.ToInteger(tempData.substring(startIndex, index));
                        startIndex = index + 1;
                        if (dataType != 0)
                        {
                            //Read Array Size
                            index = tempData.indexOf(']', startIndex);
                            if (index>0)
                            {
                                // The declared size must be an integer, else NumberFormatException
                                // reaches the catch and empties tempData; the values are not split
                                // or counted against it.
                                array_size = Integer.parseInt(tempData.substring(startIndex, index));
                                startIndex = index + 1;

                                //Read Values
                                index = tempData.indexOf('=', startIndex);
                                // '=' must follow the size, and the value's '[' is searched from
                                // the same point.
                                if (index>0)
                                {
                                    index = tempData.indexOf('[', startIndex);
                                    if (index>0)
                                    {
                                        startIndex = index + 1;
                                        index = tempData.indexOf(']', startIndex);
                                        if (index>0)
                                        {
                                            // The value is the raw text between the brackets, e.g.
                                            // "1 2 3" for NAME/T[3]=[1 2 3], kept as one string
                                            // for the new item.
                                            itemValue = tempData.substring(startIndex, index);
                                            startIndex = index + 1;
                                            if (startIndex<tempData.length())
                                                tempData = tempData.substring(index + 1).trim();
                                            else
                                                tempData = "";
                                        }
                                        else
                                        {
                                            System.out.println(tempData + "\r\nParsing Error: missing ]\r\n");
                                            tempData = "";
                                        }
                                    }
                                    else
                                    {
                                        System.out.println(tempData + "\r\nParsing Error: missing [\r\n");
                                        tempData = "";
                                    }
                                }
                                else
                                {
                                    System.out.println(tempData + "\r\nParsing Error: missing =[\r\n");
                                    tempData = "";
                                }
                            }
                            else
                            {
                                System.out.println(tempData + "\r\nParsing Error: missing ]\r\n");
                                tempData = "";
                            }

                            // index is above 0 only when every step above succeeded, so an item is
                            // added only for a complete array.
                            if (index>0)
                            {
                                item = new VFEIItem(itemName.trim(), dataType, itemValue);
                                vfeiItem.Add(item);

                                // When the target is not a list the reader goes on to the next
                                // item in the same target. The root and list items are built with
                                // type 0, so for them each call reads one item and the caller
                                // loops.
                                if (vfeiItem.ItemType() != 0) Parse(vfeiItem);
                            }
                        }
                        else
                        {
                            //Read List Size
                            index = tempData.indexOf(']', startIndex);
                            if (index>0)
                            {
                                // The size is kept as text and parsed on each loop test; a
                                // non-number throws into the catch, which empties tempData before
                                // the list is attached.
                                String list_size = tempData.substring(startIndex, index);
                                startIndex = index + 1;

                                index = tempData.indexOf('=', startIndex);
                                if (index>0)
                                {
                                    index = tempData.indexOf('[', startIndex);
                                    if (index>0)
                                    {
                                        startIndex = index + 1;
                                        item = new VFEIItem(itemName.trim(), 0);
                                        // tempData now starts right after the list's '[', so the
                                        // child reads below consume it directly.
                                        tempData = tempData.substring(startIndex);
                                        // Each call reads one child into the new list. With
                                        // "P/X[2]=[A/T=1 B/T=2]", where X maps to 0 and T to
                                        // neither 0 nor 64, this leaves "A/T=1 B/T=2]". The first
                                        // call reads A=1, and the second reads B=2, stops at ']'
                                        // and leaves "]" for the check below.
                                        for (int i =0; i < Integer.parseInt(list_size); i ++)
                                            Parse(item);
                                        
                                        // The first ']' left is taken as the list's end; a child
                                        // value read by the plain reader stops at ']' without
                                        // consuming it, so that bracket is still here. The list is
                                        // attached only after its closing bracket is found.
                                        index = tempData.indexOf(']');
                                        if (index>=0) {
                                        	vfeiItem.Items().add(item);                                            
                                            startIndex = index + 1;
                                            if (startIndex<tempData.length())
                                                tempData = tempData.substring(startIndex).trim();
                                            else
                                                tempData = "";

                                            if (vfeiItem.ItemType() != 0) Parse(vfeiItem);
                                        }
                                        else
                                        {
                                        	System.out.println(tempData + "\r\nParsing Error: missing ]\r\n");
                                            tempData = "";
                                        }
                                    }
                                    else
                                    {
                                    	System.out.println(tempData + "\r\nParsing Error: missing [\r\n");
                                        tempData = "";
                                    }
                                }
                                else
                                {
                                	System.out.println(tempData + "\r\nParsing Error: missing =\r\n");
                                    tempData = "";
                                }
                            }
                            else
                            {
                            	System.out.println(tempData + "\r\nParsing Error: missing ]\r\n");
                                tempData = "";
                            }
                        }
                    }
                    else
                    {
                        // Scalar form NAME/TYPE=value: the type is the text between '/' and '='.
                        dataType = ItemDataType.ToInteger(tempData.substring(startIndex, index));
                        startIndex = index + 1;
                        // Type code 64 values are quoted: the value is the text between the first
                        // two '"' after '=', with no escape for an inner quote, and it is trimmed
                        // when stored below.
                        if (dataType == 64)
                        {
                            //Read Value
                            index = tempData.indexOf('"', startIndex);
                            if (index>0)
                            {
                                startIndex = index + 1;
                                index = tempData.indexOf('"', startIndex);
                                if (index>=0)
                                {
                               		itemValue = tempData.substring(startIndex, index);
                                    startIndex = index + 1;
                                    if (startIndex<tempData.length())
                                        tempData = tempData.substring(startIndex).trim();
                                    else
                                        tempData = "";
                                }
                            }
                            // A missing quote leaves index at -1, which both reports the error and
                            // stops the item being added below.
                            if (index<0)
                            {
                                System.out.println(tempData + "\r\nParsing Error: missing \"\r\n");
                                tempData = "";
                            }
                        }
                        else
                        {
                            //Read Value
                        	tempData = tempData.substring(startIndex).trim();
                            // The value ends at the first space, tab, line break or ']' (the
                            // end of the list it is the last item of).
                            index = -1;
                            // Example: "A/T=12 B/T=3" becomes "12 B/T=3", the space at 1 ends the
                            // value "12", and "B/T=3" is left for the next call. A ']' stays in
                            // tempData so the enclosing list can find its end.
                            for (int i = 0; i < tempData.length() && index < 0; i++)
                                if (" \t\r\n]".indexOf(tempData.charAt(i)) >= 0)
                                    index = i;

                            if (index>0)
                            {
                            	itemValue = tempData.substring(0, index).trim();
                            	if (tempData.charAt(index) != ']')
                                    startIndex = index + 1;
                                else
                                    startIndex = index;

                                if (startIndex<tempData.length())
                                    tempData = tempData.substring(startIndex).trim();
                                else
                                    tempData = "";
                            }
                            else
                            {
                                // With no separator the value runs to the end of the text, so the
                                // whole rest becomes the value and reading stops.
                                item = new VFEIItem(itemName.trim(), dataType, tempData);

                                tempData = "";

                                vfeiItem.Items().add(item);

                                if (vfeiItem.ItemType() != 0) Parse(vfeiItem);
                            }
                        }

                        // Reached with index above 0 only after a complete quoted or plain value;
                        // the no-separator case has already added its item, and error cases leave
                        // index below 1.
                        if (index>0)
                        {
                            item = new VFEIItem(itemName.trim(), dataType, itemValue.trim());

                            vfeiItem.Items().add(item);

                            if (vfeiItem.ItemType() != 0) Parse(vfeiItem);
                        }
                    }
                }
                else
                {
                	// Neither '=' nor '[' follows the name, so no item form fits.
                	System.out.println(tempData + "\r\nParsing Error: missing ] or =\r\n");
                    tempData = "";
                }
            }
        }
        catch (Exception ex)
        {
            tempData = "";
        }
    }

    
    /**
     * Depth-first search for the first item whose GetHashCode equals hashValue and whose name
     * equals itemName, ignoring case. itemRoot itself is tried first, then its children in order.
     * A child list is searched through a recursive call, which also tests the list itself, so
     * lists such as PARAM_LIST can be found; an empty name gives null.
     */
    private VFEIItem Read(final String itemName, final int hashValue, final VFEIItem itemRoot)
    {
        VFEIItem retItem = null;
        
        if ( itemName.length() > 0 )
        {
            if ( hashValue == itemRoot.GetHashCode() && itemName.compareToIgnoreCase(itemRoot.Name()) == 0 )
            {
                retItem = itemRoot;
            }
            else if ( itemRoot.Items().size() > 0 )
            {
                VFEIItem dataItem = null;

                for ( int i = 0; i < itemRoot.Items().size(); i ++ )
                {
                    dataItem = (VFEIItem)itemRoot.Items().get(i);
                    if ( dataItem.ItemType() == 0 )
                    {
                        retItem = Read(itemName, hashValue, dataItem);
                        if ( retItem != null )
                            break;
                    }
                    else
                    {
                        if ( hashValue == dataItem.GetHashCode() && itemName.compareToIgnoreCase(dataItem.Name()) == 0 )
                        {
                            retItem = dataItem;
                            break;
                        }
                    }
                }
            }
        }
        
        return retItem;
    }
    
    /**
     * Top-level item by position among the root's children, e.g. 0 is CMD on a newly constructed
     * message; an index at or past the count gives null.
     */
    public VFEIItem Item(final int Index)
    {
        VFEIItem	vfeiItem = null;
        if ( Index < m_Item.Items().size() )
            vfeiItem = (VFEIItem)m_Item.Items().get(Index);
        
        return vfeiItem;
    }
    
    /**
     * These overloads set the value, as text, of the top-level item at Index and return it, or
     * return null when there is none.
     */
    public VFEIItem Item(final int Index, final boolean value)
    {
        return Item(Index, Boolean.toString(value));
    }
    public VFEIItem Item(final int Index, final byte value)
    {
        return Item(Index, Byte.toString(value));
    }
    public VFEIItem Item(final int Index, final short value)
    {
        return Item(Index, Short.toString(value));
    }
    public VFEIItem Item(final int Index, final int value)
    {
        return Item(Index, Integer.toString(value));
    }
    public VFEIItem Item(final int Index, final long value)
    {
        return Item(Index, Long.toString(value));
    }
    public VFEIItem Item(final int Index, final float value)
    {
        return Item(Index, Float.toString(value));
    }
    public VFEIItem Item(final int Index, final double value)
    {
        return Item(Index, Double.toString(value));
    }
    public VFEIItem Item(final int Index, final String value)
    {
        VFEIItem	vfeiItem = Item(Index);
        
        if ( vfeiItem != null )
            vfeiItem.Value(value);
        
        return vfeiItem;
    }
    
    /**
     * Child of a list by position; null when itemList is null, is not type 0, or Index is out of
     * range, so chained lookups stop without an exception.
     */
    public VFEIItem Item(VFEIItem itemList, final int Index)
    {
        VFEIItem vfeiItem = null;
        if ( itemList != null && itemList.ItemType() == 0 && Index >= 0 && Index < itemList.Items().size() )
        {
            vfeiItem = (VFEIItem)itemList.Items().get(Index);
        }
        return vfeiItem;
    }
    
    /**
     * Same as the String overload after turning the value into text.
     */
    public VFEIItem Item(VFEIItem itemList, final int Index, final boolean value)
    {
        return Item(itemList, Index, Boolean.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final byte value)
    {
        return Item(itemList, Index, Byte.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final short value)
    {
        return Item(itemList, Index, Short.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final int value)
    {
        return Item(itemList, Index, Integer.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final long value)
    {
        return Item(itemList, Index, Long.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final float value)
    {
        return Item(itemList, Index, Float.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final double value)
    {
        return Item(itemList, Index, Double.toString(value));
    }
    public VFEIItem Item(VFEIItem itemList, final int Index, final String value)
    {
        VFEIItem vfeiItem = Item(itemList, Index);
        
        if ( vfeiItem != null )
            vfeiItem.Value(value);
        
        return vfeiItem;
    }
    
    /**
     * Resolves a dotted path from the root. Each part that parses as a short indexes into the
     * current list, any other part is searched for below the current item, and a miss at any part
     * gives null; e.g. "PARAM_LIST.1" finds PARAM_LIST, then its second child. Without a dot, or
     * with a leading dot, the whole name is searched, so "0" is a name here. A null or empty name
     * returns the root itself.
     */
    public VFEIItem Item(final String itemName)
    {
        VFEIItem itemRoot = m_Item;
        
        if ( itemName != null && itemName.length() > 0 )
        {
            if ( itemName.indexOf('.') > 0 )
            {
                final StringTokenizer st = new StringTokenizer(itemName, ".");
                String name = null;
                int index = 0;
                while ( st.hasMoreTokens() )
                {
                    name = st.nextToken();
                    try
                    {
                        // A number outside the short range fails to parse and is then searched as
                        // a name.
                        index = Short.parseShort(name);
                        itemRoot = Item(itemRoot, index);
                    }
                    catch ( Exception e )
                    {
                        itemRoot = Read(name, name.hashCode(), itemRoot);
                    }
                    if ( itemRoot == null )
                        break;
                }
            }
            else
                itemRoot = Read(itemName, itemName.hashCode(), itemRoot);
            
        }
        
        return itemRoot;
    }
    
    /**
     * Sets the value of the item at the path and returns it, or returns null and changes nothing.
     * An empty name sets the root's own value.
     */
    public VFEIItem Item(final String itemName, final String value)
    {
        VFEIItem	vfeiItem = Item(itemName);
        
        if ( vfeiItem != null )
            vfeiItem.Value(value);
        
        return vfeiItem;
    }
    public VFEIItem Item(final String itemName, final boolean value)
    {
        return Item(itemName, Boolean.toString(value));
    }
    public VFEIItem Item(final String itemName, final byte value)
    {
        return Item(itemName, Byte.toString(value));
    }
    public VFEIItem Item(final String itemName, final short value)
    {
        return Item(itemName, Short.toString(value));
    }
    /**
     * There is no int overload, so an int argument resolves to this long one by widening.
     */
    public VFEIItem Item(final String itemName, final long value)
    {
        return Item(itemName, Long.toString(value));
    }
    public VFEIItem Item(final String itemName, final float value)
    {
        return Item(itemName, Float.toString(value));
    }
    public VFEIItem Item(final String itemName, final double value)
    {
        return Item(itemName, Double.toString(value));
    }
    
    /**
     * Like Item(String), but relative to listItem, and a name without the separator is also tried
     * as an index first, so "2" means the third child here. itemName must not be null, as its
     * length is read at once; an empty one returns listItem.
     */
    public VFEIItem Item(VFEIItem listItem, final String itemName)
    {
        VFEIItem itemRoot = listItem;
        
        if ( itemName.length() > 0 )
        {
            if ( itemName.indexOf(m_ItemDel) > 0 )
            {
                final StringTokenizer st = new StringTokenizer(itemName, m_ItemDel);
                String name = null;
                int index = 0;
                while ( st.hasMoreTokens() )
                {
                    name = st.nextToken();
                    try
                    {
                        index = Short.parseShort(name);
                        itemRoot = Item(itemRoot, index);
                    }
                    catch ( Exception e )
                    {
                        itemRoot = Read(name, name.hashCode(), itemRoot);
                    }
                    
                    if ( itemRoot == null )
                        break;
                }
            }
            else
            {
                try
                {
                    final int index = Short.parseShort(itemName);
                    itemRoot = Item(itemRoot, index);
                }
                catch ( Exception e )
                {
                    itemRoot = Read(itemName, itemName.hashCode(), listItem);
                }
            }
        }
        
        return itemRoot;
    }
    
    /**
     * Sets and returns the item at the relative path, or returns null and changes nothing.
     */
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final String value)
    {
        VFEIItem	vfeiItem = Item(itemList, itemName);
        
        if ( vfeiItem != null )
            vfeiItem.Value(value);
        
        return vfeiItem;
    }
    
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final boolean value)
    {
        return Item(itemList, itemName, Boolean.toString(value));
    }
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final byte value)
    {
        return Item(itemList, itemName, Byte.toString(value));
    }
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final short value)
    {
        return Item(itemList, itemName, Short.toString(value));
    }
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final int value)
    {
        return Item(itemList, itemName, Integer.toString(value));
    }
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final long value)
    {
        return Item(itemList, itemName, Long.toString(value));
    }
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final float value)
    {
        return Item(itemList, itemName, Float.toString(value));
    }
    public VFEIItem		Item(VFEIItem itemList, final String itemName, final double value)
    {
        return Item(itemList, itemName, Double.toString(value));
    }
    
    /**
     * Appends an item at the end of the root's children, after the headers and any PARAM_LIST, and
     * returns what Add returns.
     */
    public VFEIItem		Write(final VFEIItem	vfeiItem)
    {
        return m_Item.Add(vfeiItem);
    }
    
    /**
     * Appends a new top-level item with an empty value, which ToString writes as a self-closing
     * element unless its type is 0.
     */
    public VFEIItem		Write(final String	itemName, final int dataType)
    {
        return m_Item.Add(itemName, dataType, "");
    }
    
    public VFEIItem		Write(final String	itemName, final int dataType, final String	value)
    {
        return m_Item.Add(itemName, dataType, value);
    }
    /**
     * These overloads convert with the wrapper's toString, e.g. 1.0 becomes "1.0", and forward to
     * the String overload.
     */
    public VFEIItem		Write(final String itemName, final int dataType, final boolean value)
    {
        return Write(itemName, dataType, Boolean.toString(value));
    }
    public VFEIItem		Write(final String itemName, final int dataType, final byte value)
    {
        return Write(itemName, dataType, Byte.toString(value));
    }
    public VFEIItem		Write(final String itemName, final int dataType, final short value)
    {
        return Write(itemName, dataType, Short.toString(value));
    }
    public VFEIItem		Write(final String itemName, final int dataType, final long value)
    {
        return Write(itemName, dataType, Long.toString(value));
    }
    public VFEIItem		Write(final String itemName, final int dataType, final float value)
    {
        return Write(itemName, dataType, Float.toString(value));
    }
    public VFEIItem		Write(final String itemName, final int dataType, final double value)
    {
        return Write(itemName, dataType, Double.toString(value));
    }
    
    
    
    /**
     * Adds only to a list (type 0); for a null or non-list target nothing is added and null is
     * returned.
     */
    public VFEIItem		Write(VFEIItem itemList, final VFEIItem vfeiItem)
    {
        VFEIItem retItem = null;
        if ( itemList != null && itemList.ItemType() == 0 )
        {
            retItem = itemList.Add(vfeiItem);
        }
        
        return retItem;
    }
    
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final String	value)
    {
        VFEIItem retItem = null;
        if ( itemList != null && itemList.ItemType() == 0 )
        {
            retItem = itemList.Add(itemName, dataType, value);
        }
        return retItem;
    }
    
    /**
     * Converts the value to text and forwards to the list overload above, which adds nothing
     * unless itemList is a type 0 list.
     */
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final boolean value)
    {
        return Write(itemList, itemName, dataType, Boolean.toString(value));
    }
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final byte value)
    {
        return Write(itemList, itemName, dataType, Byte.toString(value));
    }
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final short value)
    {
        return Write(itemList, itemName, dataType, Short.toString(value));
    }
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final int value)
    {
        return Write(itemList, itemName, dataType, Integer.toString(value));
    }
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final long value)
    {
        return Write(itemList, itemName, dataType, Long.toString(value));
    }
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final float value)
    {
        return Write(itemList, itemName, dataType, Float.toString(value));
    }
    public VFEIItem		Write(VFEIItem itemList, final String itemName, final int dataType, final double value)
    {
        return Write(itemList, itemName, dataType, Double.toString(value));
    }
    
    
    
}
