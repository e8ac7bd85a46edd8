/*
 * Wraps one DOM document for two jobs: building XML through a stack of open elements and printing
 * it as indented text, and parsing XML text or a file, then finding nodes by slash-separated names
 * compared without case. A factory shared by all instances feeds each instance's own
 * DocumentBuilder, and Parse or Open replaces m_Document. Each lookup stores its result in
 * m_CurrentNode, even when that result is null, so relative paths, NodeText() and Attribute(name)
 * read from the last node found. Building runs Open, then nested StartNode, Value, Attribute,
 * Comment and EndNode calls, then Close. The serializing methods lock the instance while they
 * reuse the sb and indent fields.
 */
package PrireDex.PeakPerformance.eExecuter;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XML
{
	//=============================================================
	// Static Properties
	//=============================================================

	private static DocumentBuilderFactory m_DocumentBuilderFactory = null;
	/**
	 * These flags are applied to the shared factory in Initialize: no validation, comments and
	 * whitespace text are kept, CDATA sections stay separate from text nodes, and entity
	 * references are expanded.
	 */
	private static final boolean NoValidation = false;
	private static final boolean DoNotIgnoreWhitespace = false;
	private static final boolean DoNotIgnoreComments = false;
	private static final boolean DoNotPutCDATAIntoText = false;	
	private static final boolean DoCreateEntityRefs = true;
	private static final String OutputEncoding = "UTF-8";

	//=============================================================
	// Instance Properties
	//=============================================================
	private int indent = 0;
	/**
	 * Made from the shared factory in Initialize, and used by Parse and Open.
	 */
	private DocumentBuilder m_DocumentBuilder = null;
	/**
	 * Replaced by each Parse or Open, and read by every builder, lookup and printing method.
	 */
	private Document m_Document = null;
	/**
	 * Output buffer for the printing methods; toString, innerXml and Xml each start a new one, and
	 * ToString(Node) and OutputIndentation append to it.
	 */
	private StringBuffer sb;
	/**
	 * Holds the elements opened by StartNode and not yet closed; the bottom entry becomes the
	 * document's root element when EndNode empties the stack.
	 */
	private Stack m_ElementList = new Stack();
	/**
	 * Target of Value, Attribute and Comment: the newest element after StartNode, its parent after
	 * EndNode, and null once the root is closed.
	 */
	private Element m_CurrentElement;
	/**
	 * Set only by NodeList(name), and read by NodeText(int).
	 */
	private NodeList m_CurrentNodeList = null;
	/**
	 * Lookup cursor: Parse sets it to the root element, and each Node(...) call overwrites it with
	 * its result.
	 */
	private Node m_CurrentNode = null;
	/**
	 * Written once per depth level, so depth 2 gives four spaces.
	 */
	private final String basicIndent = "  ";

	//=============================================================
	// Constructors.
	//=============================================================
	public XML()
	{
		try
		{
			Initialize();
		}
		catch (Exception e)
		{
		}		
	}

	/**
	 * A builder that cannot be made, or a source that does not parse, throws.
	 */
	public XML(String inputSource) throws Exception
	{
		Initialize();
		// Parse reports parse and I/O errors by printing them and returning false; this turns that
		// false into an exception for the caller.
		if (!Parse(inputSource))
		{
			throw new SAXException("Could not parse " + inputSource);
		}
	}

	//=============================================================
	// Private Methods
	//=============================================================
	private void Initialize() throws Exception
	{
		// The factory is static, so the first instance configures it and later instances reuse
		// those settings.
		if (m_DocumentBuilderFactory == null)
		{
			m_DocumentBuilderFactory = DocumentBuilderFactory.newInstance();
			m_DocumentBuilderFactory.setNamespaceAware(true);
			m_DocumentBuilderFactory.setValidating(XML.NoValidation);
			m_DocumentBuilderFactory.setIgnoringComments(XML.DoNotIgnoreComments);
			m_DocumentBuilderFactory.setIgnoringElementContentWhitespace(XML.DoNotIgnoreWhitespace);
			m_DocumentBuilderFactory.setCoalescing(XML.DoNotPutCDATAIntoText);
			m_DocumentBuilderFactory.setExpandEntityReferences(XML.DoCreateEntityRefs);

			// Do not resolve external entities or DTDs
			try
			{
				// If a parser rejects one of these features, the ParserConfigurationException is
				// ignored and the calls after the rejected one are not made.
				m_DocumentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				m_DocumentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				m_DocumentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			}
			catch (ParserConfigurationException pce)
			{
			}
		}

		m_DocumentBuilder = null;
		try
		{
			m_DocumentBuilder = m_DocumentBuilderFactory.newDocumentBuilder();
		}
		catch (ParserConfigurationException pce)
		{
			// Printed and rethrown, so the constructor that takes a source fails with this
			// exception.
			System.err.println(pce);
			throw pce;
		}
	}

	//=============================================================
	// Methods
	//=============================================================
	public boolean Parse(String inputSource) 
	{
		try
		{
			// Any '<' marks the string as XML text, e.g. "<a/>"; anything else, e.g. "config.xml",
			// is opened as a file path. The text is read as characters, so no charset is involved.
			if (inputSource.indexOf('<') >= 0)
			{	
				m_Document = m_DocumentBuilder.parse(new InputSource(new StringReader(inputSource)));
			}
			else
			{
				m_Document = m_DocumentBuilder.parse(new File(inputSource));
			}
			// Resets the cursor to the root element, so a relative Node(path) that follows starts
			// there.
			m_CurrentNode = m_Document.getDocumentElement();
			return true;
		}
		catch (SAXException se)
		{
			// On failure, m_Document and m_CurrentNode keep what they held before the call.
			System.err.println(se.getMessage());
		}
		catch (IOException ioe)
		{
			System.err.println(ioe);
		}

		return false;
	}
	

	public Node Node()
	{
		return m_CurrentNode;
	}
	//=============================================================
	// Open
	//=============================================================
	public void Open()
	{
		// Starts an empty document for building; m_CurrentNode is not changed here.
		m_Document = m_DocumentBuilder.newDocument();
		m_ElementList.clear();
		m_CurrentElement = null;
	}

	//=============================================================
	// Close
	//=============================================================
	public String Close()
	{
		// This returns the document built since Open.
		return toString();
	}

	//=============================================================
	// ToString
	//=============================================================
	public String ToString()
	{
		return this.toString();
	}

	public String toString()
	{
		synchronized(this)
		{
			// Reset on each call so the output of earlier calls does not pile up.
			sb = new StringBuffer();
			indent = 0;
			// This walks a copy of the document, so the text that ToString removes as it prints
			// stays in m_Document.
			for (Node child = m_Document.cloneNode(true).getFirstChild(); child != null; child = child.getNextSibling())
			{
				ToString(child);
			}			
			return sb.toString();
		}
	}

	//=============================================================
	// StartNode
	//=============================================================
	public void StartNode(String name)
	{
		// The new element is not attached yet; EndNode attaches it to the element below it on the
		// stack, or to the document.
		m_CurrentElement = m_Document.createElement(name);
		m_ElementList.push(m_CurrentElement);
	}
	//=============================================================
	// StartNode
	//=============================================================
	public void StartNode(String name, String value)
	{
		m_CurrentElement = m_Document.createElement(name);
		Text textNode = m_Document.createTextNode( value);
		m_CurrentElement.appendChild(textNode);
		m_ElementList.push(m_CurrentElement);
	}
	//=============================================================
	// Value
	//=============================================================
	public void Value(String value)
	{
		// Each call adds another text node, and ToString writes adjacent text as one run:
		// Value("a") then Value("b") prints "ab". With no open element the value is dropped.
		if (m_CurrentElement != null)
		{
			Text textNode = m_Document.createTextNode( value);
			m_CurrentElement.appendChild(textNode);
		}
	}	
	//=============================================================
	// EndNode
	//=============================================================
	public void EndNode()
	{
		// With an empty stack, an extra EndNode does nothing.
		if (m_ElementList.size() > 0)
		{
			Element element = (Element)m_ElementList.pop();
			// The last element popped is the root. Until then the document holds no element, so
			// printing before the final EndNode shows only comments added at document level.
			if (m_ElementList.size() == 0)
			{
				m_Document.appendChild(element);
				m_CurrentElement = null;
			}
			else
			{
				// The parent becomes current again, so later Value and Attribute calls apply to
				// it. Example: StartNode("a"), StartNode("b","x"), EndNode(), EndNode() prints
				// "<a>\r\n  <b>x</b>\r\n</a>\r\n".
				Element parentNode = (Element)m_ElementList.peek();
				parentNode.appendChild(element);
				m_CurrentElement = parentNode;
			}
		}
	}
	//=============================================================
	// ToString
	//=============================================================
	private void ToString(Node node)
	{
		try
		{
			if (node != null)
			{
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
					{
						// The opening tag starts at the current depth; attributes follow in the
						// order of the node's NamedNodeMap.
						OutputIndentation();
						sb.append("<").append(node.getNodeName());

						//Component attributes
						if (node.hasAttributes())
						{
							NamedNodeMap atts = node.getAttributes();

							for (int i = 0; i < atts.getLength(); i++)
							{
								Node att = atts.item(i);
								// Attribute values and text are written escaped, so they read
								// back as stored.
								sb.append(" ").append(att.getNodeName()).append("=");
								sb.append("\"").append(Escape(att.getNodeValue())).append("\"");
							}
						}
						//Component Nodes
						if (node.hasChildNodes())
						{
							// First pass: all text children are written right after ">" and then
							// removed, wherever they stood among the elements. So a, holding "x",
							// then element b, then "y", prints "<a>xy" before b's line.
							sb.append(">");

							//Trim any nodes we are not interested in
							// The next sibling is taken before a child is removed, since a removed
							// node has none.
							for (Node child = node.getFirstChild(), next; child != null; child = next)
							{
								next = child.getNextSibling();
								switch (child.getNodeType())
								{
									case Node.ELEMENT_NODE:
									case Node.COMMENT_NODE:
									{
										break;
									}

									case Node.TEXT_NODE:
									{
										String value = child.getNodeValue();
										// Only empty strings are skipped, so whitespace text kept
										// from a parsed document is written as well.
										if ((value != null) && (value.length() > 0))
										{
											sb.append(Escape(value));
										}
										node.removeChild(child);
										break;
									}

									default:
									{
										// Other node types, such as CDATA sections and processing
										// instructions, are removed without being written.
										node.removeChild(child);
										break;
									}
									
								}
							}

							// Only elements and comments are left here. Each one goes on its own
							// line one level deeper, and the closing tag is indented to match the
							// opening one. With none left, the closing tag stays on the line of
							// the text, as in "<b>x</b>".
							if (node.hasChildNodes())
							{
								sb.append("\r\n");


								for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
								{
									indent++;
									ToString(child);
									indent--;
								}
								OutputIndentation();
							}

							sb.append("</").append(node.getNodeName()).append(">\r\n");
						}
						//Component has no child nodes so close the tag
						else
						{
							// Reached only when the element had no children at all. An element
							// whose only child was empty text prints as "<a></a>" instead.
							sb.append( "/>\r\n" );
						}
						
						break;
					}
					case Node.TEXT_NODE:
					{
						// Reached only when printing starts at a text node, as Xml or innerXml do,
						// because the element case removes text children before it recurses.
						sb.append(Escape(node.getNodeValue()));
						break;
					}

					case Node.COMMENT_NODE:
					{
						OutputIndentation();
						String comment = node.getNodeValue();
						// Comment text is written unescaped. A comment holding a line break, such
						// as "a\nb", gets "<!--" and "-->" on lines of their own at the current
						// depth, with the body between them as it stands.
						if ((comment.indexOf('\r') < 0) && (comment.indexOf('\n')<0))
						{
							//Single Line
							sb.append("<!--").append(node.getNodeValue()).append("-->\r\n");
						}
						else
						{
							//Multi Line
							sb.append("<!--\r\n");
							sb.append(node.getNodeValue());
							sb.append("\r\n");
							OutputIndentation();
							sb.append("-->\r\n");
						}
						
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	public synchronized String innerXml(Node node)
	{
		// Works on a copy, so the caller's node keeps its children.
		Node myNode = node.cloneNode(true);			
		
		sb = new StringBuffer();
		indent = 0;
		
		try
		{
			switch (myNode.getNodeType())
			{
				case Node.ELEMENT_NODE:
				{
					OutputIndentation();

					//Component Nodes
					if (myNode.hasChildNodes())
					{
						// Prints the children without the element's own tags. Text children are
						// printed in place and element children are indented one level: for
						// <a>x<b/></a> the result is "x  <b/>\r\n". Other node types give "".
						for (Node child = myNode.getFirstChild(); child != null; child = child.getNextSibling())
						{
							indent++;
							ToString(child);
							indent--;
						}
						OutputIndentation();
					}
					
					break;
				}					
				case Node.TEXT_NODE:
				{
					sb.append(Escape(myNode.getNodeValue()));								
					break;
				}					
				default:
				{
					break;
				}
			}			

		}
		catch (Exception e)
		{
		}
		
		return sb.toString();
	}
	
	public String Xml(Node node)
	{
		// The copy is made before the lock is taken. The node is printed with its own tags at
		// depth 0, and the copy's text children are removed as it prints.
		Node myNode = node.cloneNode(true);
		synchronized(this)
		{
			sb = new StringBuffer();
			indent = 0;
			ToString(myNode);
			return sb.toString();
		}
	}
	public synchronized String outerXml(Node node)
	{
		return Xml(node);
	}
	
	//=============================================================
	// Comment
	//=============================================================
	public void Comment(String value)
	{
		// With no open element, the comment goes to the document. It prints before the root if
		// added before the first StartNode, and after the root once the root is closed.
		if (m_ElementList.size() == 0)
		{
			m_Document.appendChild(m_Document.createComment(value));
		}
		else if (m_CurrentElement != null)
		{
			m_CurrentElement.appendChild(m_Document.createComment(value));
		}
	}

	//=============================================================
	// Attribute
	//=============================================================
	public void Attribute(String name, String value)
	{
		if (m_CurrentElement != null)
		{
			// An attribute of the same name is overwritten.
			m_CurrentElement.setAttribute(name,value);
		}
	}
	
	//=============================================================
	// NodeList
	//=============================================================
	public NodeList NodeList(String name)
	{
		// Searches the whole document with an exact, case-sensitive tag name, unlike the path
		// lookups.
		m_CurrentNodeList = m_Document.getElementsByTagName(name);
		// The cursor moves only when there is exactly one match; with zero or several it keeps its
		// previous node.
		if (m_CurrentNodeList.getLength() == 1)
		{
			m_CurrentNode = m_CurrentNodeList.item(0);
		}
		return m_CurrentNodeList;
	}

	//=============================================================
	// FindNode
	//=============================================================
	private Node FindNode(Node parentNode, String childName)
	{
		for (Node child = parentNode.getFirstChild(); child != null; child = child.getNextSibling())
		{
			// Checks direct children only and returns the first element whose name matches without
			// case. The name is compared as written, including any prefix.
			if( (child.getNodeType() == Node.ELEMENT_NODE) && (child.getNodeName().compareToIgnoreCase(childName) == 0))
			{
				return child;
			}
		}
		return null;
	}
	
	//=============================================================
	// FindNode
	//=============================================================
	private Node FindNode(Node node, String name,String attributeName, String attributeValue)
	{
		Node child;
		Node matchNode = null;
		boolean found = false;
		
		// Because the loop tests found, it ends at the first child with a matching name that has
		// an attribute matching in name (without case) and in value (exact). Children without
		// attributes are skipped.
		for (child = node.getFirstChild(); child != null && !found; child = child.getNextSibling())
		{
			if(	(child.getNodeType() == Node.ELEMENT_NODE) && 
				(child.getNodeName().compareToIgnoreCase(name) == 0) && 
				(child.hasAttributes()) )
			{
				NamedNodeMap atts = child.getAttributes();
				found = false;
				for (int i = 0; i < atts.getLength(); i++)
				{
					Node att = atts.item(i);
					if((att.getNodeName().compareToIgnoreCase(attributeName)==0) && (att.getNodeValue().compareTo(attributeValue) ==0))
					{
						found = true;
						break;
					}
				}
				
				if(found)
				{
					matchNode = child;
				}
			}
			
		}
		return matchNode;
	}
	
	//=============================================================
	// Node
	//=============================================================
	public Node Node(String namePath)
	{
		Node node = null;
		// A leading "/" forces a start at the root element. StringTokenizer then drops the slash,
		// so "/config/db" and "config/db" differ only in where they start.
		if( m_CurrentNode !=null && !namePath.startsWith("/"))
		{
			node = m_CurrentNode;
		}
		else
		{
			node = m_Document.getDocumentElement();
		}

		if( node !=null)
		{
			node = Node(node, namePath);
		}
		m_CurrentNode = node;
		return m_CurrentNode;
	}

	//=============================================================
	// Node
	//=============================================================
	public Node Node(String inputSource, String namePath)
	{
		Node node = null;
		// If parsing fails, the result and the cursor are both null.
		if( Parse(inputSource))
		{
			node = Node(namePath);
		}
		m_CurrentNode = node;
		return m_CurrentNode;
	}

	//=============================================================
	// Node
	//=============================================================
	public Node Node(Node node, String namePath)
	{
		Node child = null;
		StringTokenizer st;
		if( node !=null)
		{
			String lastTag = "";
			String attributeName = "";
			String attributeValue = "";
			int index = namePath.indexOf("[@");
			// Example: "/config/db/server[@name=\"main\"]" gives attributeName "name" and
			// attributeValue "main", then lastTag "server" and path "/config/db". That path is
			// resolved, and a server child of db with that attribute is picked.
			if( index > 0)
			{
				attributeName = namePath.substring(index+2);
				namePath = namePath.substring(0,index);
				index = attributeName.indexOf('=');
				attributeValue = attributeName.substring(index+1).trim();
				// Without '=' the name is empty, and the plain path resolves as below.
				attributeName = attributeName.substring(0,Math.max(index, 0)).trim();
				if( attributeName.length() > 0 )
				{
					index = attributeValue.indexOf('"');
					// The filter applies only when the value is in double quotes and a '/' comes
					// after the first character. Otherwise lastTag stays empty, and only the path
					// before "[@" is resolved.
					if( index >= 0)
					{
						index = attributeValue.indexOf('"',1);
						if( index > 0)
						{
							attributeValue = attributeValue.substring(1,index);
							index = namePath.lastIndexOf('/');
							if( index > 0)
							{
								lastTag = namePath.substring(index+1);
								namePath = namePath.substring(0,index);
							}
						}
					}
				}
			}
			st = new StringTokenizer(namePath,"/");
			if( st.hasMoreTokens())
			{
				String token = st.nextToken();
				// The first step may name the start node itself or one of its children. So with
				// the cursor on db, "db" returns db, and "host" returns db's child named host.
				if( node.getNodeName().compareToIgnoreCase(token) !=0 )
				{
					// When several children carry the first name, each is tried in turn until the
					// rest of the path resolves from one of them. Deeper steps take only the first
					// child that matches.
					for( node = node.getFirstChild(); node != null; node = node.getNextSibling())
					{
						if( node.getNodeName().compareToIgnoreCase(token)==0)
						{
							child = node;
							while( st.hasMoreTokens())
							{
								token = st.nextToken();
								child = FindNode(child,token);
								if( child == null)
								{
									break;
								}
							}
							if( child != null)
							{
								break;
							}
						}
					}
				}
				else if( node.getNodeName().compareToIgnoreCase(token)==0)
				{
					child = node;
					while( st.hasMoreTokens())
					{
						token = st.nextToken();
						child = FindNode(child,token);
						if( child == null)
						{
							break;
						}
					}
				}
			}
			// If no element passes the filter, the result is null even though the path itself
			// resolved.
			if( child != null && lastTag.length()>0)
			{
				child = FindNode(child,lastTag,attributeName,attributeValue);
			}
		}
		m_CurrentNode = child;
		return m_CurrentNode;
	}

	//=============================================================
	// Node
	//=============================================================
	public Node Node(Node node, int index)
	{
		Node child = null;
		int j = 0;

		if (node != null)
		{
			if(node.hasChildNodes())
			{		
				NodeList nodeList = node.getChildNodes();
				int count = nodeList.getLength();
				// The index counts element children only, starting at 0. If it lies past the last
				// element, the result is null.
				for (int i = 0; i < count; i++)
				{
					child = nodeList.item(i);
					if (child.getNodeType() == Node.ELEMENT_NODE)
					{
						if (j++ == index)
						{
							break;
						}
					}
					child = null;
				}
			}
		}

		m_CurrentNode = child;
		return m_CurrentNode;
	}

	//=============================================================
	// NodeText
	//=============================================================
	public String NodeText(String inputSource, String namePath)
	{
		return NodeText(Node(inputSource, namePath));
	}

	//=============================================================
	// NodeText
	//=============================================================
	public String NodeText(String namePath)
	{
		return NodeText(Node(namePath));
	}

	//=============================================================
	// NodeText
	//=============================================================
	public String NodeText(Node node, String namePath)
	{
		return NodeText(Node(node, namePath));
	}

	//=============================================================
	// NodeText
	//=============================================================
	public String NodeText(Node node, int index)
	{
		return NodeText(Node(node, index));
	}

	//=============================================================
	// NodeText
	//=============================================================
	public String NodeText()
	{
		return NodeText(m_CurrentNode);
	}

	//=============================================================
	// NodeText
	//=============================================================
	private static String NodeText(Node node)
	{
		String nodeText = "";
		Node child;

		if (node != null)
		{
			// Only the first text child is returned, with no joining: <a>x<b/>y</a> gives "x". An
			// element whose content is only a CDATA section gives "", because that node is not of
			// type TEXT_NODE. A null node also gives "".
			for (child = node.getFirstChild(); child != null; child = child.getNextSibling())
			{
				if (child.getNodeType() == Node.TEXT_NODE)
				{
					break;
				}
			}
			if (child != null)
			{
				nodeText = child.getNodeValue();
			}
		}
		return nodeText;
	}

	//=============================================================
	// Attribute
	//=============================================================
	public String Attribute(String name)
	{
		return Attribute(m_CurrentNode, name);
	}

	//=============================================================
	// Attribute
	//=============================================================
	public String Attribute(Node node, String name)
	{		
		String value = "";
		if (node != null)
		{
			if(node.hasAttributes())
			{
				NamedNodeMap atts = node.getAttributes();
				// The name is compared without case, and the first match wins. A missing attribute
				// or a null node gives "".
				for (int i = 0; i < atts.getLength(); i++)
				{
					Node att = atts.item(i);
					if (att.getNodeName().compareToIgnoreCase(name) == 0)
					{
						value = att.getNodeValue();
						break;
					}
				}
			}
		}
		return value;
	}

	//=============================================================
	// Attribute
	//=============================================================
	public String Attribute(int index)
	{
		return Attribute(m_CurrentNode, index );
	}

	//=============================================================
	// Attribute
	//=============================================================
	public String Attribute(Node node, int index)
	{
		String value = "";
		if (node != null)
		{
			if(node.hasAttributes())
			{
				NamedNodeMap atts = node.getAttributes();
				// Positions follow the NamedNodeMap's order, which the DOM does not tie to the
				// order in the source. An index out of range gives "".
				if ((index >=0) && (index< atts.getLength()))
				{
					value = atts.item(index).getNodeValue();
				}				
			}
		}
		return value;

	}
	
	//=============================================================
	// NodeText
	//=============================================================
	public String NodeText(int index)
	{		
		String nodeText = "";
		// Reads the list from the last NodeList(name) call and leaves the cursor as it is. With no
		// earlier call, or with an index out of range, the result is "".
		if (m_CurrentNodeList != null)
		{
			if ((index >=0) && (index< m_CurrentNodeList.getLength()))
			{
				nodeText = NodeText(m_CurrentNodeList.item(index));
			}			
		}
		return nodeText;
	}

	//=============================================================
	// Escape
	//=============================================================
	/**
	 * The text with &amp;, &lt;, &gt; and the double quote written as entity references, so a
	 * parser reads it back as given.
	 */
	public static String Escape(String value)
	{
		// Example: a<"b" becomes a&lt;&quot;b&quot;. The apostrophe is left as it is, which the
		// printer's double-quoted attributes allow.
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				default: escaped.append(c); break;
			}
		}
		return escaped.toString();
	}

	//=============================================================
	// Indentation
	//=============================================================
	private void OutputIndentation()
	{
		// Called before opening tags, closing tags on their own line, and comment markers.
		for(int i=0; i < indent; i++)
		{
			sb.append(basicIndent);
		}
	}


	//=============================================================
	// MyErrorHandler
	//=============================================================
	private static class MyErrorHandler implements ErrorHandler
	{
	   /** Error handler output goes here */
	   private PrintWriter out;
	  
	   MyErrorHandler(PrintWriter out)
	   {
		  this.out = out;
	   }
	  
	   /**
		* Returns a string describing parse exception details
		*/
	   private String getParseExceptionInfo(SAXParseException spe)
	   {
		  // A missing system id is shown as the word null, giving text such as "URI=null Line=3:
		  // message".
		  String systemId = spe.getSystemId();
		 
		  if (systemId == null)
		  {
			 systemId = "null";
		  }
		 
		  String info = new StringBuffer("URI=").append(systemId).append(" Line=").append(spe.getLineNumber()).append(": ").append(spe.getMessage()).toString();

		  return info;
	   }

		// The following methods are standard SAX ErrorHandler methods.

	   public void warning(SAXParseException spe) throws SAXException
	   {
		  // Warnings are only printed to the given writer, so the parse goes on.
		  out.println(new StringBuffer("Warning: ").append(getParseExceptionInfo(spe)).toString());
	   }

	  
	   public void error(SAXParseException spe) throws SAXException
	   {
		  String message = new StringBuffer("Error: ").append(getParseExceptionInfo(spe)).toString();
		  // Errors and fatal errors are thrown as SAXException, which ends the parse that reported
		  // them.
		  throw new SAXException(message);
	   }

	  
	   public void fatalError(SAXParseException spe) throws SAXException
	   {
		  String message = new StringBuffer("Fatal Error: ").append(getParseExceptionInfo(spe)).toString();
		  throw new SAXException(message);
	   }
	}


}
