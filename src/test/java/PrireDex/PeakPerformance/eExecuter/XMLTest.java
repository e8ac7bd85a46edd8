/*
 * Checks the XML helper: a document built node by node with quotes, ampersands and angle brackets
 * reads back unchanged, text around a child node is written before the child, and source that does
 * not parse throws.
 */
package PrireDex.PeakPerformance.eExecuter;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

public class XMLTest
{
	@Test
	public void ABuiltDocumentReadsBackAsBuilt() throws Exception
	{
		XML xml = new XML();
		xml.Open();
		xml.StartNode("a");
		xml.Attribute("q", "say \"1 & 2\"");
		xml.StartNode("b", "1 < 2 & 3");
		xml.EndNode();
		xml.EndNode();
		String text = xml.Close();
		// serializing leaves the document as it was
		assertEquals("1 < 2 & 3", xml.NodeText("/a/b"));
		assertEquals(text, xml.toString());

		XML read = new XML(text);
		Node a = read.Node("/a");
		assertEquals("say \"1 & 2\"", read.Attribute(a, "q"));
		assertEquals("1 < 2 & 3", read.NodeText(a, 0));
		// Node a has only the one child b, so index 1 gives null.
		assertNull(read.Node(a, 1));
		// After NodeList selects the b nodes, NodeText with an index reads from that selection.
		read.NodeList("b");
		assertEquals("1 < 2 & 3", read.NodeText(0));
	}

	@Test
	public void TextAroundAChildIsWrittenBeforeIt() throws Exception
	{
		// Both text pieces are joined before the child, and output uses CRLF line ends with a
		// two-space indent.
		assertEquals("<a>xy\r\n  <b/>\r\n</a>\r\n", new XML("<a>x<b/>y</a>").toString());
	}

	@Test
	public void ASourceThatDoesNotParseThrows()
	{
		assertThrows(Exception.class, () -> new XML("<a>"));
	}
}
