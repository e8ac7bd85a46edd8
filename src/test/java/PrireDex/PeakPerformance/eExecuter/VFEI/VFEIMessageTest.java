/*
 * Checks the VFEI message classes by round-tripping every typed message through RoundTrip.
 * Separate tests cover the single-line text reader with lists and arrays, text cut off mid-item
 * that must still return, free text kept verbatim, an empty list in the XML form, and the 24-hour
 * clock. Each value is checked as the text that the read side returns.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * Each typed message, with its fields, two parameters and (where it has them) two variables set,
 * is written in the text form (ToVFEI) and in the XML form (Build) and read back into a new
 * instance of its class; the one read from the XML form is written again and read back too.
 */
public class VFEIMessageTest
{
	/**
	 * Runs three passes: the text from ToVFEI, the XML from Build on the sent message, and then
	 * the XML that the pass-1 result builds. Header fields are compared against from, not the sent
	 * message, so the third pass checks that a message read from XML writes the same XML again.
	 */
	private static <T extends VFEIMessage> void RoundTrip(VFEIMessage sent, Supplier<T> fresh, Consumer<T> check)
	{
		sent.MACHINE_ID("EQ1");
		sent.Parameter("RECIPE", "R-1");
		// Whatever typed form the value is given in, the read side must return it as the text
		// "25".
		sent.Parameter("COUNT", 176, 25L);
		VFEIMessage from = sent;
		for (int form = 0; form < 3; form++)
		{
			String text = (form == 0) ? sent.ToVFEI() : from.Build();
			T read = fresh.get();
			read.Data(text);
			assertEquals(from.COMMAND_ID(), read.COMMAND_ID(), text);
			assertEquals("EQ1", read.MACHINE_ID(), text);
			assertEquals(from.MSG_TYPE(), read.MSG_TYPE(), text);
			assertEquals(from.TID(), read.TID(), text);
			assertEquals(from.CLOCK(), read.CLOCK(), text);
			// Exactly two parameters means no pass loses a parameter or adds a duplicate.
			assertEquals(2, read.ParameterCount(), text);
			assertEquals("R-1", read.ParameterValue("RECIPE"), text);
			assertEquals("25", read.ParameterValue("COUNT"), text);
			check.accept(read);
			// From pass 2 on, the instance read from the XML form becomes the reference and the
			// source of the text.
			if (form == 1)
				from = read;
		}
	}

	@Test
	public void CommandsReadBackInBothForms()
	{
		RoundTrip(new VFEIAbort(3), VFEIAbort::new, read -> assertEquals(3, read.LEVEL()));
		for (VFEIMessage message : new VFEIMessage[] { new VFEIPause(), new VFEIRestart(), new VFEIResume(), new VFEIStart() })
		{
			// These commands are read into a plain VFEIMessage, so only the shared header and
			// parameters are checked for them.
			RoundTrip(message, VFEIMessage::new, read -> {});
		}
		VFEIInitialize initialize = new VFEIInitialize();
		initialize.Clock("20240102030405");
		RoundTrip(initialize, VFEIInitialize::new, read -> assertEquals("20240102030405", read.Clock()));
		VFEIMachineCommand machine = new VFEIMachineCommand();
		machine.CommandType("HOME");
		RoundTrip(machine, VFEIMachineCommand::new, read -> assertEquals("HOME", read.CommandType()));
		VFEIMoveCommand move = new VFEIMoveCommand();
		move.TransportGroupID("TG1");
		move.TransportGroupType("FOUP");
		move.SourceLocation("LP1");
		move.SourcePort("P1");
		move.DestinationLocation("STK");
		move.DestinationPort("P2");
		RoundTrip(move, VFEIMoveCommand::new, read -> {
			assertEquals("TG1", read.TransportGroupID());
			assertEquals("FOUP", read.TransportGroupType());
			assertEquals("LP1", read.SourceLocation());
			assertEquals("P1", read.SourcePort());
			assertEquals("STK", read.DestinationLocation());
			assertEquals("P2", read.DestinationPort());
		});
		VFEISetParameter set = new VFEISetParameter();
		set.ResourceType("RECIPE");
		RoundTrip(set, VFEISetParameter::new, read -> assertEquals("RECIPE", read.ResourceType()));
		// The number given to the acknowledge is read back as its TID.
		RoundTrip(new VFEICommandAcknowledge(7), VFEICommandAcknowledge::new, read -> assertEquals(7, read.TID()));
		RoundTrip(new VFEIDisplayMessage(1, "Hello there"), VFEIDisplayMessage::new, read -> {
			// The terminal given as the int 1 comes back as the text "1".
			assertEquals("1", read.Terminal());
			assertEquals("Hello there", read.Message());
		});
	}

	@Test
	public void AlarmsEventsAndStatusReadBackInBothForms()
	{
		VFEIAlarmReport alarm = new VFEIAlarmReport("1001", "Door open", true, 2);
		alarm.LotID("LOT1");
		alarm.RecipeID("RCP1");
		RoundTrip(alarm, VFEIAlarmReport::new, read -> {
			assertEquals("1001", read.AlarmID());
			assertEquals("Door open", read.AlarmText());
			assertTrue(read.AlarmState());
			assertEquals(2, read.AlarmCategory());
			assertEquals("LOT1", read.LotID());
			assertEquals("RCP1", read.RecipeID());
		});
		VFEIAlarmSetup alarmSetup = new VFEIAlarmSetup();
		alarmSetup.AlarmEnabled(true);
		alarmSetup.AlarmIDs(new int[] { 11, 12 });
		RoundTrip(alarmSetup, VFEIAlarmSetup::new, read -> {
			assertTrue(read.AlarmEnabled());
			// An int array is read back as its elements separated by single spaces.
			assertEquals("11 12", read.AlarmIDs());
		});

		VFEIEventReport event = new VFEIEventReport("E100");
		event.LotID("LOT1");
		event.RecipeID("RCP1");
		event.Variable("IDS", new int[] { 1, 2, 3 });
		event.Variable("STATE", "IDLE");
		RoundTrip(event, VFEIEventReport::new, read -> {
			assertEquals("E100", read.EventID());
			assertEquals("LOT1", read.LotID());
			assertEquals("RCP1", read.RecipeID());
			assertEquals(2, read.VariableCount());
			assertEquals("1 2 3", read.VariableValue("IDS"));
			// Variables can also be looked up by position; index 1 is the second one added, STATE.
			assertEquals("IDLE", read.VariableValue(1));
		});
		VFEIEventReport none = new VFEIEventReport("E101");
		none.Variable("IDS", new int[0]);
		// An empty array gives an empty string, checked on the built message without a round trip.
		assertEquals("", none.VariableValue("IDS"));
		VFEIEventSetup eventSetup = new VFEIEventSetup();
		eventSetup.EventID(5L);
		eventSetup.EventEnabled(true);
		eventSetup.VariableID("V1");
		RoundTrip(eventSetup, VFEIEventSetup::new, read -> {
			// An event ID set as a long is read back as text.
			assertEquals("5", read.EventID());
			assertTrue(read.EventEnabled());
			assertEquals("V1", read.VariableID());
		});

		VFEIStatusList status = new VFEIStatusList(5);
		status.LotID("LOT1");
		status.RecipeID("RCP1");
		status.Variable("TEMP", 25.5f);
		status.Variable("PRESS", 3L);
		RoundTrip(status, () -> new VFEIStatusList(0), read -> {
			assertEquals("LOT1", read.LotID());
			assertEquals("RCP1", read.RecipeID());
			assertEquals(2, read.VariableCount());
			assertEquals("25.5", read.VariableValue("TEMP"));
			assertEquals("3", read.VariableValue("PRESS"));
		});
		VFEIStatusQuery query = new VFEIStatusQuery();
		query.VariableID(7L);
		RoundTrip(query, VFEIStatusQuery::new, read -> assertEquals("7", read.VariableID()));
	}

	@Test
	public void ResourcesAndTracesReadBackInBothForms()
	{
		// Generic items added through Item must survive on every resource message, including the
		// list, when read into a plain VFEIMessage.
		VFEIMessage[] resources = { new VFEIResourceActivate(), new VFEIResourceDeactivate(), new VFEIResourceDelete(), new VFEIResourceQuery(),
				new VFEIResourceRequest(), new VFEIResourceList(4) };
		for (VFEIMessage resource : resources)
		{
			resource.Item("TYPE", "RECIPE");
			resource.Item("RES_ID", "R-1");
			RoundTrip(resource, VFEIMessage::new, read -> {
				assertEquals("RECIPE", read.Item("TYPE").Value());
				assertEquals("R-1", read.Item("RES_ID").Value());
			});
		}
		// The same resource is then checked through its typed ResourceID accessor.
		VFEIResourceActivate activate = new VFEIResourceActivate();
		activate.ResourceType("RECIPE");
		activate.ResourceID("R-1");
		RoundTrip(activate, VFEIResourceActivate::new, read -> assertEquals("R-1", read.ResourceID()));

		VFEIResourceTransfer transfer = new VFEIResourceTransfer(9);
		transfer.ResourceType("RECIPE");
		transfer.ResourceID("R-1");
		transfer.Length(12);
		transfer.Body("STEP1 STEP2");
		transfer.Source("HOST");
		transfer.Destination("EQ");
		RoundTrip(transfer, VFEIResourceTransfer::new, read -> {
			assertEquals("RECIPE", read.ResourceType());
			assertEquals(12, read.Length());
			assertEquals("STEP1 STEP2", read.Body());
			assertEquals("HOST", read.Source());
			assertEquals("EQ", read.Destination());
		});
		VFEIResourceBodyTransfer body = new VFEIResourceBodyTransfer(true);
		body.ResourceType("RECIPE");
		body.ResourceID("R-2");
		body.Length(5);
		body.Body("STEP1");
		RoundTrip(body, VFEIResourceBodyTransfer::new, read -> {
			assertEquals("R-2", read.ResourceID());
			assertEquals(5, read.Length());
			assertEquals("STEP1", read.Body());
		});

		VFEITraceReport trace = new VFEITraceReport();
		trace.TraceID("T1");
		trace.ReportSize(2);
		trace.LotID("LOT1");
		trace.RecipeID("RCP1");
		trace.Variable("TEMP", 25.5);
		trace.Variable("ON", true);
		RoundTrip(trace, VFEITraceReport::new, read -> {
			assertEquals("T1", read.TraceID());
			assertEquals(2, read.ReportSize());
			assertEquals("LOT1", read.LotID());
			assertEquals("RCP1", read.RecipeID());
			assertEquals(2, read.VariableCount());
			assertEquals("25.5", read.VariableValue("TEMP"));
			// A double and a boolean variable are read back as "25.5" and "true".
			assertEquals("true", read.VariableValue("ON"));
		});
		VFEITraceSetup setup = new VFEITraceSetup();
		setup.TraceID("T1");
		setup.ReportSize(2);
		setup.TraceEnabled(true);
		setup.Frequency(10);
		setup.Samples(100);
		setup.VariableID("V1");
		RoundTrip(setup, VFEITraceSetup::new, read -> {
			assertEquals("T1", read.TraceID());
			assertEquals(2, read.ReportSize());
			assertTrue(read.TraceEnabled());
			assertEquals(10, read.Frequency());
			assertEquals(100, read.Samples());
			assertEquals("V1", read.VariableID());
		});
	}

	@Test
	public void ASingleLineTextMessageWithAListReads()
	{
		VFEIStatusList status = new VFEIStatusList(0);
		// In the single-line form each item is NAME/TYPE=value. The list STATUS_VAR/L[2]=[…] holds
		// nested items that become the two variables, and ECD is read as ERROR_CODE.
		status.Data("CMD/A=\"STATUS_LIST\" MID/A=\"EQ1\" CLOCK/A=\"c\" MTY/A=\"R\" TID/U4=5 ECD/U4=0 ETX/A=\"\" STATUS_VAR/L[2]=[TEMP/F4=25.5 PRESS/U4=3]");
		assertEquals("EQ1", status.MACHINE_ID());
		assertEquals(5, status.TID());
		assertEquals(0, status.ERROR_CODE());
		assertEquals(2, status.VariableCount());
		assertEquals("25.5", status.VariableValue("TEMP"));
		assertEquals("3", status.VariableValue(1));

		VFEIMessage array = new VFEIMessage();
		// The TID placed after the bracketed array is still read, so the reader resumes after the
		// closing bracket.
		array.Data("CMD/A=\"X\" IDS/U4[3]=[1 2 3] TID/U4=4");
		assertEquals("1 2 3", array.Item("IDS").Value());
		assertEquals(4, array.TID());
	}

	@Test
	public void AnEmptyListIsClosedInTheXmlForm()
	{
		VFEIEventReport event = new VFEIEventReport(1);
		// With no variables, the report data list must still be written as an explicit open and
		// close tag pair and read back as zero variables.
		assertTrue(event.Build().contains("<REPORT_DATA dt=\"L\"></REPORT_DATA>"));
		VFEIEventReport read = new VFEIEventReport();
		read.Data(event.Build());
		assertEquals(0, read.VariableCount());
		assertEquals("1", read.EventID());
	}

	@Test
	public void TextThatEndsBeforeItsItemIsCompleteIsReadUpToIt()
	{
		// Each item is malformed or ends early: a count that is not a number, a missing closing
		// bracket, an unquoted value, or a missing closing quote.
		String[] broken = { "IDS/U4[x]=[1 2]", "LST/L[y]=[A/U4=1]", "IDS/U4[3=[1 2 3", "LST/L[2=[A/U4=1 B/U4=2", "MID/A=EQ1", "MID/A=\"EQ1" };
		for (String item : broken)
		{
			VFEIMessage message = new VFEIMessage();
			// assertTimeoutPreemptively fails after five seconds instead of hanging when a reader
			// loop never ends, and CMD, which comes before the broken item, must still be read.
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> message.Data("CMD/A=\"X\" " + item), item);
			assertEquals("X", message.COMMAND_ID(), item);
		}
	}

	@Test
	public void TextInTheUsersOwnFormatIsWrittenAsGiven()
	{
		VFEIMessage message = new VFEIMessage();
		// Text that is not in item form is kept and built back unchanged.
		message.Data("free text");
		assertEquals("free text", message.Build());
	}

	@Test
	public void TheClockIsOnTheTwentyFourHourClock()
	{
		// The hour is taken before and after the build, so a run that crosses an hour boundary
		// still passes.
		String before = new SimpleDateFormat("HH").format(new Date());
		VFEIInitialize initialize = new VFEIInitialize();
		// With null, the checks below expect Build to fill in both clocks from the current time.
		initialize.Clock(null);
		initialize.Build();
		String after = new SimpleDateFormat("HH").format(new Date());
		// In Clock's form the hour is at positions 8–10, as "03" in "20240102030405", and in
		// CLOCK's form it is at positions 11–13.
		String[] hours = { initialize.Clock().substring(8, 10), initialize.CLOCK().substring(11, 13) };
		for (String hour : hours)
		{
			assertTrue(hour.equals(before) || hour.equals(after), initialize.Clock() + " " + initialize.CLOCK());
		}
	}
}
