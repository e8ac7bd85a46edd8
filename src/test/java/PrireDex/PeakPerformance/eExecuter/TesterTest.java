/*
 * Starts a passive equipment-side Device on port 6001, lets a Tester connect to it as host, and
 * checks in the port's log that a select request was sent and its response received before the
 * link was logged as enabled. Both devices are stopped in the finally block so the port is
 * released even when an assertion fails.
 */
package PrireDex.PeakPerformance.eExecuter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import PrireDex.PeakPerformance.eExecuter.SECS.Device;

public class TesterTest
{
	/**
	 * Searches from the end, so it gives the index of the most recent line containing text, or -1
	 * when none does.
	 */
	private static int LastLine(List<String> lines, String text)
	{
		for (int i = lines.size() - 1; i >= 0; i--)
		{
			if (lines.get(i).contains(text))
			{
				return i;
			}
		}
		return -1;
	}

	@Test
	public void TesterConnectsToTheEquipmentAndLogsTheSelect() throws Exception
	{
		Recorder peer = new Recorder();
		Device equipment = new Device("EQPPEER", peer);
		assertTrue(equipment.Configure("<configure><ports><port name=\"peerPort\" active=\"N\" port=\"6001\"/></ports>"
				+ "<devices><device name=\"EQPPEER\" id=\"1\" port=\"peerPort\"/></devices></configure>"));
		equipment.Open();
		Thread.sleep(300);
		// Lines that earlier runs left in this hour's log are not this run's.
		int before = LoggerTest.LogLines(new File("c:\\temp"), "myPort").size();
		Tester tester = new Tester();
		// The Tester's host Device is private, so it is read by reflection to be stopped in the
		// finally block.
		Field field = Tester.class.getDeclaredField("m_Device");
		field.setAccessible(true);
		Device host = (Device)field.get(tester);
		try
		{
			assertTrue(Recorder.Next(peer.Enabled));
			List<String> lines = LoggerTest.LogLines(new File("c:\\temp"), "myPort");
			// Polls for up to 50 × 100 ms, about five seconds, because the ENABLED line may reach
			// the log after the peer reports itself enabled.
			for (int i = 0; i < 50 && LastLine(lines.subList(before, lines.size()), "\tENABLED") < 0; i++)
			{
				Thread.sleep(100);
				lines = LoggerTest.LogLines(new File("c:\\temp"), "myPort");
			}
			lines = lines.subList(before, lines.size());
			// The HSMS control headers are told apart by the SType byte, 01 for the select request
			// sent and 02 for the response received.
			int select = LastLine(lines, "\tSENT\tFF FF 00 00 00 01 ");
			int response = LastLine(lines, "\tRECD\tFF FF 00 00 00 02 ");
			// A missing select gives -1 and fails the first check; the order select, then
			// response, then ENABLED must hold among the last occurrences.
			assertTrue(select >= 0 && select < response && response < LastLine(lines, "\tENABLED"), lines.toString());
		}
		finally
		{
			host.Stop();
			equipment.Stop();
		}
	}
}
