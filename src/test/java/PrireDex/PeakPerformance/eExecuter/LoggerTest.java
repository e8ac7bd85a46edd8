package PrireDex.PeakPerformance.eExecuter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LoggerTest
{
	@TempDir
	File m_Dir;

	/**
	 * The file's records once one of them ends with the given text, or what it has after 10 s.
	 */
	private List<String> Records(String name, String last) throws Exception
	{
		File file = new File(m_Dir, name + "_" + new SimpleDateFormat("yyyyMMddHH").format(new Date()) + ".log");
		List<String> records = null;
		for (int i = 0; i < 100; i++)
		{
			if (file.exists())
			{
				records = Files.readAllLines(file.toPath());
				records.removeIf(String::isEmpty);
				if (records.stream().anyMatch(r -> r.endsWith(last)))
				{
					break;
				}
			}
			Thread.sleep(100);
		}
		assertNotNull(records, file + " was not written");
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
		List<String> b = Records("BurstB", "2B ");
		assertEquals(300, a.size());
		assertEquals(300, b.size());
		for (int i = 0; i < 300; i++)
		{
			assertTrue(a.get(i).endsWith("\tF\ta" + i), a.get(i));
			assertTrue(b.get(i).endsWith("\tF\t" + String.format("%02X ", i & 0xFF)), b.get(i));
		}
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
		assertEquals(4, logger.ActiveLoggers());
		logger.Stop();
		Thread.sleep(200);
		logger.Write("Again", "F", "after stop");
		List<String> records = Records("Again", "after stop");
		assertTrue(records.get(records.size() - 1).endsWith("\tafter stop"), records.toString());
	}
}
