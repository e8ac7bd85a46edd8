/*
 * JUnit tests that build SECS messages through Write or Data(String), encode them with Build and
 * read them back with Data(byte[]). Each test then compares header fields, item values and tree
 * shape. The first test captures what SECSTester's entry point prints.
 */
package PrireDex.PeakPerformance.SECSParser;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import PrireDex.PeakPerformance.eExecuter.SECS.SECSTester;

public class SECSMessageTest
{
	@Test
	public void SECSTesterPrintsItsMessageInSmlAndText()
	{
		// Output is restored in finally, so a failing main cannot leave later tests printing into
		// the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try
		{
			SECSTester.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		// The \R pattern also matches \r\n. The first line is the SML form, the second the text
		// form with device ID and system bytes.
		String[] lines = buffer.toString().trim().split("\\R");
		assertEquals("S107F189: S107F189.", lines[0]);
		assertEquals("S107F189: S107 F189 D0 00000000.", lines[1]);
	}

	@Test
	public void EveryItemTypeEncodesAndDecodesBack()
	{
		SECSMessage message = new SECSMessage(6, 11);
		// The 3 is only a declared count. Build encodes the five children actually added, so
		// UnitCount below is 5.
		SECSItem list = message.Write(0, 3);
		message.Write(list, "TEXT", 64, "A b");
		// -123 is stored as the single byte 0x85, and Value sign-extends it back to -123.
		message.Write(list, "BIN", 32, -123);
		message.Write(list, "FLAG", 36, true);
		SECSItem inner = message.Write(list, 0, 0);
		int[] types = { 68, 96, 100, 104, 112, 128, 144, 160, 164, 168, 176 };
		// These values sit at the edges of each type, so signed and unsigned decoding are both
		// exercised.
		String[] values = { "jis", "-9000000000", "-5", "-300", "-70000", "2.5", "25.5", "18446744073709551615", "255", "65535", "4294967295" };
		for (int i = 0; i < types.length; i++)
		{
			message.Write(inner, types[i], values[i]);
		}
		message.Write(list, 176, new long[] { 1, 2, 3 });

		SECSMessage read = new SECSMessage();
		read.Data(message.Build());
		SECSItem root = read.Item(0);
		assertEquals(5, root.UnitCount());
		assertEquals("A b", root.Item(0).Value());
		assertEquals("-123", root.Item(1).Value());
		assertEquals("true", root.Item(2).Value());
		for (int i = 0; i < types.length; i++)
		{
			assertEquals(types[i], root.Item(3).Item(i).ItemType());
			assertEquals(values[i], root.Item(3).Item(i).Value());
		}
		assertEquals("1 2 3", root.Item(4).Value());
		assertEquals(3, root.Item(4).UnitCount());
		// DoesEqualTo checks only types and child counts. The inner list has 11 children against
		// the root list's 5, so the next check fails.
		assertTrue(root.DoesEqualTo(message.Item(0)));
		assertFalse(root.Item(3).DoesEqualTo(message.Item(0)));
	}

	@Test
	public void HeaderFieldsSurviveTheWire()
	{
		SECSMessage primary = new SECSMessage(107, 189);
		assertTrue(primary.WaitBit());
		assertTrue(primary.IsPrimary());
		primary.DeviceID((short)5);
		primary.ReverseBit(true);
		// The int cast in SystemBytes keeps 0xFFFF0007, which is -65529. BytesToI4 reads that back
		// unchanged, so the later comparison holds.
		primary.SystemBytes(7 | 0xFFFFFFFFFFFF0000L);
		byte[] bytes = primary.Build();
		assertEquals((byte)0x80, (byte)(bytes[0] & 0x80));
		// The W-bit and the stream share byte 2. 189 as a signed byte is -67, hence the casts.
		assertEquals((byte)(0x80 | 107), bytes[2]);
		assertEquals((byte)189, bytes[3]);

		SECSMessage read = new SECSMessage();
		read.Data(bytes);
		assertEquals(5, read.DeviceID());
		assertEquals(107, read.StreamNumber());
		assertEquals(189, read.FunctionNumber());
		assertTrue(read.WaitBit());

		SECSMessage reply = new SECSMessage(read);
		assertFalse(reply.WaitBit());
		assertFalse(reply.IsPrimary());
		assertEquals(190, reply.FunctionNumber());
		SECSMessage replyRead = new SECSMessage();
		replyRead.Data(reply.Build());
		assertEquals(primary.SystemBytes(), replyRead.SystemBytes());
		assertEquals(5, replyRead.DeviceID());

		SECSMessage noWait = new SECSMessage(9, 1, false);
		assertFalse(noWait.WaitBit());
		// Header changes only the bytes, so FunctionNumber stays 190. The first two bytes now read
		// 80 05, and dropping the first entry leaves "05 ".
		reply.Header(bytes);
		assertEquals(190, reply.FunctionNumber());
		assertEquals("05 ", reply.ToString(2).substring(3));
	}

	@Test
	public void SmlWithTouchingTokensReadsToTheTree()
	{
		SECSMessage message = new SECSMessage();
		// the way ReadSMLFile joins a file's lines
		message.Data("EST: S1 F14<L [2]  <B 0x00 1>  <L [2]    <A \"MDL-1\">    <A \"1.0\">  >>.");
		assertEquals("EST", message.Name());
		assertEquals(1, message.StreamNumber());
		assertEquals(14, message.FunctionNumber());
		// Data(String) puts the items under a root list, so Item(0) is the outer L.
		SECSItem root = message.Item(0);
		assertEquals(2, root.Items().size());
		assertEquals("0 1", root.Item(0).Value());
		assertEquals("MDL-1", root.Item(1).Item(0).Value());
		assertEquals("1.0", root.Item(1).Item(1).Value());

		message.DeviceID((short)3);
		message.WaitBit(true);
		message.SystemBytes(0xFFFF0002L);
		// Both text forms must read back to the same SML and tree shape. Only ToString carries D3
		// and the system bytes, which are checked after the loop.
		for (String text : new String[] { message.ToSml(), message.ToString() })
		{
			SECSMessage read = new SECSMessage();
			read.Data(text);
			assertEquals(message.ToSml(), read.ToSml());
			assertTrue(read.RootItem().DoesEqualTo(message.RootItem()));
		}
		SECSMessage read = new SECSMessage();
		read.Data(message.ToString());
		assertEquals(3, read.DeviceID());
		assertEquals(message.SystemBytes(), read.SystemBytes());
	}

	@Test
	public void ValueTextConventions()
	{
		SECSItem item = new SECSItem(32, 0x85);
		assertEquals("-123", item.Value());
		item.Value("1, 2 3");
		assertEquals(3, item.UnitCount());
		// Changing the type re-parses the text "1 2 3", keeping three values in four-byte
		// elements.
		item.ItemType(176);
		assertEquals("1 2 3", item.Value());
		item.Value("");
		assertEquals(0, item.UnitCount());
		SECSItem flag = new SECSItem(36, 0);
		flag.Value(false);
		assertFalse(Boolean.valueOf(flag.Value()));
		SECSItem list = new SECSItem(0, 2);
		list.Add(64, "A");
		list.Add(176, 7);
		assertEquals("A 7", list.Value());
		assertEquals(36, ItemDataType.ToInteger("BL"));
		assertEquals(0, ItemDataType.ToInteger(""));
		assertEquals("U4", ItemDataType.ToString(176));
	}
}
