/*
 * Drives the Logger with two sources at once, with a source opened first without a mode, and with
 * writes after Stop. It checks the records written to per-source files in a temporary folder.
 * Records reach the files after Write returns, so each check polls the files until the awaited
 * record shows up.
 */
package PrireDex.PeakPerformance.eExecuter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LoggerTest
{
	/**
	 * JUnit gives each test a new empty folder, so one test's records never reach another's files.
	 */
	@TempDir
	File m_Dir;

	/**
	 * The lines of a source's log files (one a period: hourly or daily) in the folder, in order.
	 */
	public static List<String> LogLines(File dir, String prefix) throws Exception
	{
		List<String> lines = new ArrayList<String>();
		// A source's files share its name followed by an underscore, and sorting by name keeps
		// their order. A null listing is treated as no files.
		File[] files = dir.listFiles((folder, file) -> file.startsWith(prefix + "_"));
		Arrays.sort((files == null) ? new File[0] : files);
		for (File file : (files == null) ? new File[0] : files)
		{
			lines.addAll(Files.readAllLines(file.toPath()));
		}
		// Blank lines are dropped so that counts are of records only.
		lines.removeIf(String::isEmpty);
		return lines;
	}

	/**
	 * The source's records once one of them ends with the given text, or what it has after 10 s.
	 */
	private List<String> Records(String name, String last) throws Exception
	{
		List<String> records = LogLines(m_Dir, name);
		// Up to 100 tries 100 ms apart, about 10 s, for the awaited record to appear.
		for (int i = 0; i < 100 && !records.stream().anyMatch(r -> r.endsWith(last)); i++)
		{
			Thread.sleep(100);
			records = LogLines(m_Dir, name);
		}
		return records;
	}

	@Test
	public void TwoSourcesInABurstGetOnlyTheirOwnRecordsInOrder() throws Exception
	{
		Logger logger = new Logger();
		logger.Open("BurstA", m_Dir + "/BurstA.log", Logger.LoggingMode.Hourly);
		logger.Open("BurstB", m_Dir + "/BurstB.log", Logger.LoggingMode.Hourly);
		for (int i = 0; i < 300; i++)
		{
			logger.Write("BurstA", "F", "a" + i);
			logger.Write("BurstB", "F", new byte[] { (byte)i });
		}
		List<String> a = Records("BurstA", "a299");
		// B's last byte is (byte)299, which is 43 or 0x2B, logged as two hex digits and a space.
		List<String> b = Records("BurstB", "2B ");
		assertEquals(300, a.size());
		assertEquals(300, b.size());
		for (int i = 0; i < 300; i++)
		{
			assertTrue(a.get(i).endsWith("\tF\ta" + i), a.get(i));
			// i & 0xFF mirrors the byte cast, so 256 to 299 wrap to 00 to 2B.
			assertTrue(b.get(i).endsWith("\tF\t" + String.format("%02X ", i & 0xFF)), b.get(i));
		}
	}

	@Test
	public void ASourceOpenedFirstWithoutAModeLogsOnceOpenedWithOne() throws Exception
	{
		Logger logger = new Logger();
		logger.Open("Later");
		logger.Open("Later", m_Dir + "/Later.log", Logger.LoggingMode.Daily);
		logger.Write("Later", "F", "kept");
		assertEquals(1, Records("Later", "kept").size());
	}

	@Test
	public void AStoppedLoggerWritesWhenUsedAgain() throws Exception
	{
		Logger logger = new Logger();
		logger.Open("Again", m_Dir + "/Again.log", Logger.LoggingMode.Hourly);
		logger.Write("Again", "F", "first");
		assertEquals(1, Records("Again", "first").size());
		// each write to an empty queue starts a log thread, up to all four
		for (int i = 0; i < 5; i++)
		{
			logger.Write("Again", "F", "more");
			Thread.sleep(50);
		}
		logger.Stop();
		// The pause lets the stop take effect before the next write.
		Thread.sleep(200);
		logger.Write("Again", "F", "after stop");
		List<String> records = Records("Again", "after stop");
		assertTrue(records.get(records.size() - 1).endsWith("\tafter stop"), records.toString());
	}
}
