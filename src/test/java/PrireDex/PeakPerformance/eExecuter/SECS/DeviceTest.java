/*
 * Runs Device objects over loopback, the equipment passive and the host active, sometimes with a
 * raw socket in place of one side. The tests cover linking, sending, replies, timeouts and the
 * link protocol. Each Device is configured from an XML string naming one port and one device,
 * opened with an optional template file, and registered so StopDevices stops it after the test.
 * Events come from Recorder queues and semaphores, while wire-level checks read log files through
 * LoggerTest.LogLines or read frames directly.
 */
package PrireDex.PeakPerformance.eExecuter.SECS;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;
import PrireDex.PeakPerformance.eExecuter.LoggerTest;
import PrireDex.PeakPerformance.eExecuter.Recorder;

/**
 * A host (active port) and an equipment (passive port) talking over loopback.
 */
public class DeviceTest
{
	/**
	 * Logs outlive a test (a stopped link still logs), so they go where the build's output goes.
	 */
	private final File m_Dir = new File("target/device-logs");

	/**
	 * Holds every device opened through Open, including ones opened mid-test, so each is stopped
	 * after the test.
	 */
	private final List<Device> m_Devices = new ArrayList<Device>();
	private int m_Port;
	private Device m_Host;
	private Device m_Equipment;
	private Recorder m_HostEvents = new Recorder();
	private Recorder m_EquipmentEvents = new Recorder();

	@AfterEach
	public void StopDevices()
	{
		for (Device device : m_Devices)
		{
			device.Stop();
		}
	}

	static int FreePort() throws Exception
	{
		// Binding to port 0 lets the system pick a free port. The socket releases it on close so a
		// device can bind it.
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	/**
	 * A device named after its port, configured from the XML of Device.Configure's example.
	 */
	private Device Open(String name, int port, String attributes, Recorder events, String smlFile)
	{
		// The port is named by joining name and number, so EQ on 5000 gives EQ5000. The device
		// entry refers to that name, and Log reads the files that start with the same joined name.
		Device device = new Device(name, events);
		assertTrue(device.Configure("<configure><ports><port name=\"" + name + port + "\" port=\"" + port + "\" " + attributes
				+ "/></ports><devices><device name=\"" + name + "\" id=\"1\" port=\"" + name + port + "\"/></devices></configure>"));
		m_Devices.add(device);
		device.Open(smlFile);
		return device;
	}

	private String LogAttributes()
	{
		return "logdir=\"" + m_Dir + "\" logmode=\"Daily\"";
	}

	/**
	 * Opens the equipment, then the host, and waits until both are selected.
	 */
	private void Connect(String hostAttributes, String equipmentAttributes, String smlFile) throws Exception
	{
		m_Port = FreePort();
		// The passive equipment opens first so that the active host finds a listener.
		m_Equipment = Open("EQ", m_Port, "active=\"N\" " + equipmentAttributes, m_EquipmentEvents, smlFile);
		m_Host = Open("HOST", m_Port, "active=\"Y\" server=\"localhost\" " + hostAttributes, m_HostEvents, smlFile);
		// Both sides must report enabled before the test sends anything.
		assertTrue(Recorder.Next(m_EquipmentEvents.Enabled));
		assertTrue(Recorder.Next(m_HostEvents.Enabled));
	}

	/**
	 * The port's log once it has a line with the text, or what it has after 10 s.
	 */
	private String Log(String name, String text) throws Exception
	{
		String log = "";
		// Polls up to 100 times, 100 ms apart, joining all of the port's records into one string.
		for (int i = 0; i < 100 && !log.contains(text); i++)
		{
			Thread.sleep(100);
			log = String.join("\n", LoggerTest.LogLines(m_Dir, name + m_Port));
		}
		return log;
	}

	private static SECSMessage Message(String sml)
	{
		SECSMessage message = new SECSMessage();
		message.Data(sml);
		return message;
	}

	@Test
	public void ConfigureLinksThePortByNameAndTheHostReconnectsAfterADrop() throws Exception
	{
		Device unlinked = new Device("X");
		// The device entry points at port "1" while the only port is named "P", so no port matches
		// and Configure returns false.
		assertFalse(unlinked.Configure("<configure><ports><port name=\"P\" port=\"1\"/></ports><devices><device name=\"X\" id=\"1\" port=\"1\"/></devices></configure>"));

		Connect("T7=\"1000\" " + LogAttributes(), "", null);
		assertTrue(Log("HOST", "\tENABLED").contains("\tENABLED"));
		// With nothing pending, both queues report zero.
		assertEquals("Receiving Q: 0 Sending Q: 0", m_Host.QueueSize());

		// Stopping the equipment drops the link. A new passive device on the same port lets the
		// host connect again, and both sides report enabled a second time.
		m_Equipment.Stop();
		assertTrue(Recorder.Next(m_HostEvents.Disabled));
		Open("EQ", m_Port, "active=\"N\"", m_EquipmentEvents, null);
		assertTrue(Recorder.Next(m_EquipmentEvents.Enabled));
		assertTrue(Recorder.Next(m_HostEvents.Enabled));
	}

	private static byte[] Read(DataInputStream in) throws Exception
	{
		// Each frame is a four-byte length followed by that many bytes: the ten-byte header, then
		// any body.
		byte[] message = new byte[in.readInt()];
		in.readFully(message);
		return message;
	}

	private static void Write(DataOutputStream out, byte[] message) throws Exception
	{
		out.writeInt(message.length);
		out.write(message);
		out.flush();
	}

	@Test
	public void CloseOnlyUnsubscribesAndStopDropsTheLink() throws Exception
	{
		Connect("", "", null);
		// Close only removes the subscriber. The link stays and Send still succeeds, but nothing
		// is handed to the recorder within a second.
		m_Equipment.Close();
		assertTrue(m_Host.Send(new SECSMessage(1, 3, false)));
		assertNull(m_EquipmentEvents.Received.poll(1, TimeUnit.SECONDS));
		// Open without a file subscribes again, and the next message arrives.
		m_Equipment.Open();
		assertTrue(m_Host.Send(new SECSMessage(1, 5, false)));
		assertEquals(5, ((SECSMessage)Recorder.Next(m_EquipmentEvents.Received)).FunctionNumber());

		m_Host.Stop();
		assertTrue(Recorder.Next(m_EquipmentEvents.Disabled));
		// After Stop, Send returns false. An HSMS object that never linked can also be stopped
		// without an exception.
		assertFalse(m_Host.Send(new SECSMessage(1, 1)));
		assertDoesNotThrow(() -> new HSMS(FreePort()).Stop());
	}

	@Test
	public void StopSendsSeparateToThePeer() throws Exception
	{
		// A raw server socket plays the equipment so the host's frames can be read as bytes.
		try (ServerSocket equipment = new ServerSocket(0))
		{
			m_Port = equipment.getLocalPort();
			Device host = Open("HOST", m_Port, "active=\"Y\" server=\"localhost\"", m_HostEvents, null);
			try (Socket peer = equipment.accept())
			{
				DataInputStream in = new DataInputStream(peer.getInputStream());
				// Byte 5 of the header is the HSMS SType. The host's select request (1) is echoed
				// back as a select response (2), keeping its system bytes.
				byte[] select = Read(in);
				assertEquals(1, select[5]);
				select[5] = 2;
				Write(new DataOutputStream(peer.getOutputStream()), select);
				assertTrue(Recorder.Next(m_HostEvents.Enabled));
				host.Stop();
				// On Stop, the host's next frame is a separate request, SType 9.
				assertEquals(9, Read(in)[5]);
			}
		}
	}

	@Test
	public void SendWaitReturnsTheReplyOrFalseAfterTheTimeout() throws Exception
	{
		Connect("", "", null);
		SECSMessage primary = Message("S1F3 W <L [1] <U4 7>>.");
		// SendWait blocks until the reply or the timeout, so it runs on another thread while the
		// equipment answers.
		CompletableFuture<Boolean> answered = CompletableFuture.supplyAsync(() -> m_Host.SendWait(primary, 5000));
		SECSMessage received = (SECSMessage)Recorder.Next(m_EquipmentEvents.Received);
		assertEquals("7", received.Item(0).Value());
		// The secondary is built from the received primary and given one text item. Reply matches
		// it to that primary, and the host stores it on its own primary as RepliedMessage.
		SECSMessage secondary = new SECSMessage(received);
		secondary.Write("SV", 64, "ready");
		assertTrue(m_Equipment.Reply(secondary, received));
		assertTrue(answered.get(10, TimeUnit.SECONDS));
		assertEquals("ready", primary.RepliedMessage().Item(0).Value());

		// No one answers this primary, so SendWait returns false after 500 ms.
		assertFalse(m_Host.SendWait(Message("S1F3 W <L [0]>."), 500));
	}

	@Test
	public void SendDeliversEveryFormAndTheReplyArrivesAsAMessage() throws Exception
	{
		// The master setting on the host makes it set the R-bit, the top bit of the first byte, on
		// what it sends.
		Connect("master=\"Y\"", "", null);
		SECSMessage primary = Message("S2F13 W <L [1] <U4 1>>.");
		assertTrue(m_Host.Send(primary));
		// The Sent callback hands back the very object that was sent.
		assertSame(primary, Recorder.Next(m_HostEvents.Sent));
		SECSMessage received = (SECSMessage)Recorder.Next(m_EquipmentEvents.Received);
		assertEquals(13, received.FunctionNumber());
		assertEquals(0x80, received.Data()[0] & 0x80, "a master sets the R-bit");
		// The equipment's reply lacks the R-bit, and its system bytes match the primary's, which
		// is how the two are paired.
		assertTrue(m_Equipment.Reply(new SECSMessage(received), received));
		SECSMessage reply = (SECSMessage)Recorder.Next(m_HostEvents.Received);
		assertEquals(14, reply.FunctionNumber());
		assertEquals(primary.SystemBytes(), reply.SystemBytes());
		assertEquals(0, reply.Data()[0] & 0x80);

		// Send also takes SML text and already built bytes. The bytes carry device ID 1, the ID
		// both devices are configured with.
		assertTrue(m_Host.Send("S10F3 <L [2] <B 0> <A \"hello\">>."));
		assertEquals("0 hello", ((SECSMessage)Recorder.Next(m_EquipmentEvents.Received)).Item(0).Value());
		SECSMessage bytes = Message("S10F1 <A \"bytes\">.");
		bytes.DeviceID((short)1);
		assertTrue(m_Host.Send(bytes.Build()));
		assertEquals("bytes", ((SECSMessage)Recorder.Next(m_EquipmentEvents.Received)).Item(0).Value());

		// no S1F2 is loaded, so the acknowledge answers
		assertTrue(m_Host.Send(Message("S1F1 W.")));
		assertTrue(m_Equipment.Reply((SECSMessage)Recorder.Next(m_EquipmentEvents.Received)));
		assertEquals(2, ((SECSMessage)Recorder.Next(m_HostEvents.Received)).FunctionNumber());
	}

	@Test
	public void ReplyAnswersFromTheLoadedTemplates() throws Exception
	{
		m_Dir.mkdirs();
		File sml = new File(m_Dir, "messages.sml");
		// Each template is a name, a colon and SML ending in a period. The line starting with * is
		// not counted as a template, since NewEcAck, the fourth template, is found at index 3.
		Files.writeString(sml.toPath(), "* templates\n"
				+ "AreYouThere: S1F1 W.\n"
				+ "OnLine: S1F2\n<L [2]\n  <A \"MDL-1\">\n  <A \"1.0\">\n>.\n"
				+ "EstablishAck: S1F14\n<L [2]\n  <B 0x00>\n  <L [0]>\n>.\n"
				+ "NewEcAck: S2F16 <B 0x02>.\n");
		Connect("", "", sml.getPath());

		// Templates are found by stream and function, by name, or by position counted from 0.
		assertEquals("OnLine", m_Equipment.GetSECSMessage(1, 2).Name());
		assertEquals(14, m_Equipment.GetSECSMessage("EstablishAck").FunctionNumber());
		assertEquals("NewEcAck", m_Equipment.GetSECSMessage(3).Name());
		// A clone is its own copy, so changing it leaves the loaded template as it was.
		SECSMessage clone = m_Equipment.CloneSECSMessage("OnLine");
		clone.Item(0).Item(0).Value("changed");
		assertEquals("MDL-1", m_Equipment.CloneSECSMessage(1, 2).Item(0).Item(0).Value());

		String[] primaries = { "S1F1 W.", "S1F13 W <L [0]>.", "S2F15 W <L [0]>.", "S2F13 W <L [0]>." };
		// Reply without a secondary lets the equipment choose. S1F1, S1F13 and S2F15 are answered
		// from OnLine, EstablishAck and NewEcAck, with the byte and empty list of EstablishAck
		// reading "0 ". S2F13 has no template loaded and its reply reads "0".
		String[] replies = { "MDL-1 1.0", "0 ", "2", "0" };
		for (int i = 0; i < primaries.length; i++)
		{
			SECSMessage primary = Message(primaries[i]);
			CompletableFuture<Boolean> answered = CompletableFuture.supplyAsync(() -> m_Host.SendWait(primary, 5000));
			SECSMessage received = (SECSMessage)Recorder.Next(m_EquipmentEvents.Received);
			// Only S1F1 matches a loaded template, AreYouThere, and takes its name on receipt; the
			// others arrive unnamed.
			assertEquals((i == 0) ? "AreYouThere" : "", received.Name());
			assertTrue(m_Equipment.Reply(received));
			assertTrue(answered.get(10, TimeUnit.SECONDS));
			assertEquals(replies[i], primary.RepliedMessage().Item(0).Value());
		}

		// Through plain Send as well, the reply arrives named after its template.
		assertTrue(m_Host.Send(Message("S1F1 W.")));
		m_Equipment.Reply((SECSMessage)Recorder.Next(m_EquipmentEvents.Received));
		assertEquals("OnLine", ((SECSMessage)Recorder.Next(m_HostEvents.Received)).Name());
	}

	@Test
	public void ANoReplyWithinT3IsAConversationTimeout() throws Exception
	{
		// The equipment receives the primary but never replies. After T3 of 1000 ms the host
		// reports a conversation timeout and logs TIMEOUT.
		Connect("T3=\"1000\" " + LogAttributes(), "", null);
		assertTrue(m_Host.Send(Message("S5F5 W <U4>.")));
		assertNotNull(Recorder.Next(m_EquipmentEvents.Received));
		SECSMessage timedOut = (SECSMessage)Recorder.Next(m_HostEvents.Timeouts);
		assertEquals(5, timedOut.FunctionNumber());
		assertTrue(Log("HOST", "\tTIMEOUT\t").contains("\tTIMEOUT\t"));
	}

	@Test
	public void WaitReturnsTheAwaitedMessageOrFalseAfterTheTimeout() throws Exception
	{
		Connect("", "", null);
		SECSMessage awaited = new SECSMessage(6, 11);
		// The awaited message is registered before the equipment sends. Wait fills it in place
		// with the arriving message's items.
		m_Host.WaitingList(awaited);
		assertTrue(m_Equipment.Send(Message("S6F11 <L [1] <U4 4000>>.")));
		assertTrue(m_Host.Wait(awaited, 5000));
		assertEquals("4000", awaited.Item(0).Value());

		SECSMessage never = new SECSMessage(6, 13);
		m_Host.WaitingList(never);
		// Nothing sends S6F13, so Wait returns false after 1000 ms.
		assertFalse(m_Host.Wait(never, 1000));

		m_Equipment.Stop();
		assertTrue(Recorder.Next(m_HostEvents.Disabled));
		SECSMessage unlinked = new SECSMessage(6, 15);
		m_Host.WaitingList(unlinked);
		// With the link down, Wait must still end by its own timeout; the preemptive 10 s limit
		// fails the test instead of letting it hang.
		assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> m_Host.Wait(unlinked, 1000)));
	}

	@Test
	public void EachSideSendsALinkTestWhenIdleAndTheOtherAnswers() throws Exception
	{
		// Both sides get T4 of 1000 ms. Each log must show a link test request (SType 5) sent and
		// its response (6) received, and also the peer's request answered.
		Connect("T4=\"1000\" " + LogAttributes(), "T4=\"1000\" " + LogAttributes(), null);
		for (String name : new String[] { "HOST", "EQ" })
		{
			String log = Log(name, "\tRECD\tFF FF 00 00 00 06 ");
			assertTrue(log.contains("\tSENT\tFF FF 00 00 00 05 "), log);
			assertTrue(log.contains("\tRECD\tFF FF 00 00 00 06 "), log);
			assertTrue(Log(name, "\tSENT\tFF FF 00 00 00 06 ").contains("\tRECD\tFF FF 00 00 00 05 "));
		}
	}

	/**
	 * A plain socket to a passive equipment opened on a new port.
	 */
	private Socket ConnectToEquipment() throws Exception
	{
		m_Port = FreePort();
		Open("EQ", m_Port, "active=\"N\"", m_EquipmentEvents, null);
		Socket socket = null;
		// Up to 50 tries 100 ms apart while the passive port starts listening. The result is null
		// if no try succeeds.
		for (int i = 0; i < 50 && socket == null; i++)
		{
			try
			{
				socket = new Socket("localhost", m_Port);
			}
			catch (Exception ex)
			{
				Thread.sleep(100);
			}
		}
		return socket;
	}

	@Test
	public void AMessageBeforeSelectAndAnUnknownSTypeAreRejected() throws Exception
	{
		try (Socket peer = ConnectToEquipment())
		{
			DataOutputStream out = new DataOutputStream(peer.getOutputStream());
			DataInputStream in = new DataInputStream(peer.getInputStream());
			// First a data message sent before any select, then a header with SType 11. Each gets
			// a reject (SType 7), with reason byte 3 being 4 and then 1.
			byte[][] sent = { Message("S1F1 W.").Build(), { -1, -1, 0, 0, 0, 11, 0, 0, 0, 3 } };
			byte[] reasons = { 4, 1 };
			for (int i = 0; i < sent.length; i++)
			{
				Write(out, sent[i]);
				byte[] reject = Read(in);
				assertEquals(7, reject[5]);
				assertEquals(reasons[i], reject[3]);
			}
		}
	}

	@Test
	public void AMessageCutShortByTheCloseIsNotDelivered() throws Exception
	{
		try (Socket peer = ConnectToEquipment())
		{
			DataOutputStream out = new DataOutputStream(peer.getOutputStream());
			// A select request is answered with SType 2 before the cut message goes out.
			Write(out, new byte[] { -1, -1, 0, 0, 0, 1, 0, 0, 0, 1 });
			assertEquals(2, Read(new DataInputStream(peer.getInputStream()))[5]);
			SECSMessage message = Message("S1F1 W <A \"hello\">.");
			message.DeviceID((short)1);
			byte[] bytes = message.Build();
			// The length prefix promises the whole message but three bytes are held back, and
			// closing the socket then ends the link mid-message.
			out.writeInt(bytes.length);
			out.write(bytes, 0, bytes.length - 3);
			out.flush();
		}
		assertTrue(Recorder.Next(m_EquipmentEvents.Disabled));
		assertNull(m_EquipmentEvents.Received.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void WithoutInterleavingTheToolsPrimaryHoldsItsSendsUntilT8() throws Exception
	{
		// The host does not interleave, so while the equipment's primary is still open, the host's
		// own primary is held.
		Connect("interleave=\"N\"", "", null);
		assertTrue(m_Equipment.Send(Message("S1F3 W <L [0]>.")));
		assertNotNull(Recorder.Next(m_HostEvents.Received));
		assertTrue(m_Host.Send(Message("S2F13 W <L [0]>.")));
		// Nothing arrives for 2 s. The held message comes later, within 60 s, the wait the test
		// name ties to T8.
		assertNull(m_EquipmentEvents.Received.poll(2, TimeUnit.SECONDS));
		SECSMessage held = (SECSMessage)m_EquipmentEvents.Received.poll(60, TimeUnit.SECONDS);
		assertEquals(13, held.FunctionNumber());
	}

	@Test
	public void RepliesFromOneTemplateKeepTheirOwnTransactions() throws Exception
	{
		m_Dir.mkdirs();
		File sml = new File(m_Dir, "ack.sml");
		Files.writeString(sml.toPath(), "NewEcAck: S2F16 <B 0x00>.\n");
		// The equipment does not interleave, and both primaries are received before either is
		// answered. Each reply from the one template must go back under its own primary's
		// transaction, or a SendWait would time out.
		Connect("", "interleave=\"N\"", sml.getPath());
		List<CompletableFuture<Boolean>> answered = new ArrayList<CompletableFuture<Boolean>>();
		List<SECSMessage> received = new ArrayList<SECSMessage>();
		for (int i = 0; i < 2; i++)
		{
			SECSMessage primary = Message("S2F15 W <L [0]>.");
			answered.add(CompletableFuture.supplyAsync(() -> m_Host.SendWait(primary, 5000)));
			received.add((SECSMessage)Recorder.Next(m_EquipmentEvents.Received));
		}
		for (SECSMessage primary : received)
		{
			assertTrue(m_Equipment.Reply(primary));
		}
		for (CompletableFuture<Boolean> answer : answered)
		{
			assertTrue(answer.get(10, TimeUnit.SECONDS));
		}
	}

	@Test
	public void AMediatorRelaysBetweenTheEquipmentAndASecondHost() throws Exception
	{
		int mediatorPort = FreePort();
		m_Port = FreePort();
		m_Equipment = Open("EQ", m_Port, "active=\"N\"", m_EquipmentEvents, null);
		// The pauses let the equipment start listening and the host open the mediator port before
		// the second host connects to it.
		Thread.sleep(300);
		Open("HOST", m_Port, "active=\"Y\" server=\"localhost\" mediator=\"" + mediatorPort + "\"", m_HostEvents, null);
		Thread.sleep(500);
		Recorder second = new Recorder();
		Device secondHost = Open("SECOND", mediatorPort, "active=\"Y\" server=\"localhost\"", second, null);
		assertTrue(Recorder.Next(m_EquipmentEvents.Enabled));
		assertTrue(Recorder.Next(second.Enabled));

		SECSMessage primary = Message("S1F3 W <L [0]>.");
		// A primary from the second host goes through the mediator to the equipment, and the
		// equipment's reply comes back to it.
		CompletableFuture<Boolean> answered = CompletableFuture.supplyAsync(() -> secondHost.SendWait(primary, 5000));
		SECSMessage received = (SECSMessage)Recorder.Next(m_EquipmentEvents.Received);
		SECSMessage secondary = new SECSMessage(received);
		secondary.Write("SV", 64, "relayed");
		m_Equipment.Reply(secondary, received);
		assertTrue(answered.get(10, TimeUnit.SECONDS));
		assertEquals("relayed", primary.RepliedMessage().Item(0).Value());
	}
}
