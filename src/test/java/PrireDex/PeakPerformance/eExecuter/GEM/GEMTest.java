/*
 * Round-trips GEM message classes stream by stream. Most tests fill a message through its setters,
 * turn it into bytes with Build, decode those bytes into a fresh instance through Read, and check
 * the getters on that copy. Replies are built from the decoded primary they answer, so each step
 * of a conversation feeds the next. Acknowledge classes are checked with a refusing code, where
 * IsOK is false, and with an accepting code or the constructor without a code, where IsOK is true.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Each group's messages are built with their setters, built to bytes and read back into a new
 * instance, as a caller does with a received message.
 */
public class GEMTest
{
	/**
	 * Builds sent to bytes and decodes them into received through Data, then returns received
	 * typed as passed so a call chains into its getters. The receiving type decides which getters
	 * can read the bytes: a plain SECSMessage gives only generic ones such as WaitBit and
	 * FunctionNumber.
	 */
	private static <T extends SECSMessage> T Read(SECSMessage sent, T received)
	{
		received.Data(sent.Build());
		return received;
	}

	/**
	 * Builds an item of type 0 sized for the values, with one child per value in order, all of the
	 * given type. For example, List(64, "A", "B") later reads back inside a report as "A B".
	 */
	private static SECSItem List(int type, String... values)
	{
		SECSItem list = new SECSItem(0, values.length);
		for (String value : values)
		{
			list.Add(type, value);
		}
		return list;
	}

	@Test
	public void S1CommunicationAndControl()
	{
		// Reading into a plain SECSMessage checks only the header: the request is a primary that
		// asks for a reply.
		SECSMessage s1f1 = Read(new AreYouThere(), new SECSMessage());
		assertTrue(s1f1.WaitBit());
		// The reply is built from the decoded request, and both identity strings survive the round
		// trip.
		IAmHere iAmHere = Read(new IAmHere(s1f1, "MDL-1", "1.0"), new IAmHere());
		assertEquals("MDL-1", iAmHere.MDLN());
		assertEquals("1.0", iAmHere.SOFTREV());

		EstablishCommunicationsRequest s1f13 = Read(new EstablishCommunicationsRequest("MDL-2", "2.0"), new EstablishCommunicationsRequest());
		assertEquals("MDL-2", s1f13.MDLN());
		// The ack starts from the request, and COMMACK is overridden afterwards. Denied makes IsOK
		// false, while the model and revision still come back.
		EstablishCommunicationsAck ack = new EstablishCommunicationsAck(s1f13, "MDL-2", "2.0");
		ack.COMMACK(COMMACK.Denied);
		EstablishCommunicationsAck s1f14 = Read(ack, new EstablishCommunicationsAck());
		assertEquals(COMMACK.Denied, s1f14.COMMACK());
		assertFalse(s1f14.IsOK());
		assertEquals("2.0", s1f14.SOFTREV());
		// Built without a code, the ack reads back as OK.
		assertTrue(Read(new EstablishCommunicationsAck(s1f13), new EstablishCommunicationsAck()).IsOK());

		// Only the function number is checked for the off-line request.
		assertEquals(15, Read(new OffLineRequest(), new SECSMessage()).FunctionNumber());
		assertTrue(Read(new OffLineAck(new OffLineRequest(), OFLACK.Accepted), new OffLineAck()).IsOK());
		// AlreadyOnLine counts as a refusal, so IsOK is false for it.
		OnLineAck s1f18 = Read(new OnLineAck(new OnLineRequest(), ONLACK.AlreadyOnLine), new OnLineAck());
		assertEquals(ONLACK.AlreadyOnLine, s1f18.ONLACK());
		assertFalse(s1f18.IsOK());
	}

	@Test
	public void S1StatusVariables()
	{
		EquipmentStatusRequest request = new EquipmentStatusRequest();
		// SVID joins the IDs with single spaces, so {10, 20} reads back as "10 20" and SVCount is
		// 2.
		request.SVID(new long[] { 10, 20 });
		EquipmentStatusRequest s1f3 = Read(request, new EquipmentStatusRequest());
		assertEquals("10 20", s1f3.SVID());
		assertEquals(2, s1f3.SVCount());
		assertFalse(s1f3.IsOldImplementation());
		// The old-implementation flag is set before the IDs are added and survives decoding. Here
		// three int IDs read back as "7 8 9".
		EquipmentStatusRequest old = new EquipmentStatusRequest(176);
		old.IsOldImplementation(true);
		old.SVID(new int[] { 7, 8, 9 });
		EquipmentStatusRequest oldRead = Read(old, new EquipmentStatusRequest());
		assertEquals("7 8 9", oldRead.SVID());
		assertTrue(oldRead.IsOldImplementation());
		assertEquals(3, oldRead.SVCount());

		// The data is built from the decoded request. Each SV call adds one value with its own
		// format code, and the float 25.5f comes back as the text "25.5".
		EquipmentStatusData data = new EquipmentStatusData(s1f3);
		data.SV(64, "IDLE");
		data.SV(144, 25.5f);
		EquipmentStatusData s1f4 = Read(data, new EquipmentStatusData());
		assertEquals(2, s1f4.SVCount());
		assertEquals("IDLE", s1f4.SV(0).Value());
		assertEquals("25.5", s1f4.SV(1).Value());

		StatusVariableNameListRequest names = new StatusVariableNameListRequest(176);
		// The IDs are parsed from comma-separated text. "1, 2,,3" gives three IDs, the empty entry
		// between the commas adding none, so index 2 holds "3".
		names.SVID("1, 2,,3");
		StatusVariableNameListRequest s1f11 = Read(names, new StatusVariableNameListRequest());
		assertEquals(3, s1f11.SVCount());
		assertEquals("3", s1f11.SVID(2));
		StatusVariableNameListData list = new StatusVariableNameListData(s1f11);
		// Each entry takes a format code and an ID before its name and units, so the ID can be
		// numeric, like 1, or text, like "P". The getters index entries in the order they were
		// added.
		list.SV(176, 1, "Temperature", "C");
		list.SV(64, "P", "Pressure", "Pa");
		StatusVariableNameListData s1f12 = Read(list, new StatusVariableNameListData());
		assertEquals(2, s1f12.SVCount());
		assertEquals("Pressure", s1f12.SVNAME(1));
		assertEquals("C", s1f12.UNITS(0));
		assertEquals("P", s1f12.SVID(1));
	}

	@Test
	public void S2EquipmentConstants()
	{
		EquipmentConstantRequest request = new EquipmentConstantRequest();
		// String IDs are joined like numeric ones: {"A", "B"} reads back as "A B".
		request.ECID(new String[] { "A", "B" });
		EquipmentConstantRequest s2f13 = Read(request, new EquipmentConstantRequest());
		assertEquals("A B", s2f13.ECID());
		assertEquals(2, s2f13.ECCount());
		EquipmentConstantData data = new EquipmentConstantData(s2f13);
		// Boolean, double and negative int values each read back as text in the order added:
		// "true", "1.25", "-3".
		data.ECV(36, true);
		data.ECV(128, 1.25);
		data.ECV(104, -3);
		EquipmentConstantData s2f14 = Read(data, new EquipmentConstantData());
		assertEquals(3, s2f14.ECVCount());
		assertEquals("true", s2f14.ECV(0));
		assertEquals("1.25", s2f14.ECV(1));
		assertEquals("-3", s2f14.ECV(2));

		NewEquipmentConstantSend send = new NewEquipmentConstantSend(176);
		// Each EC call adds an ID, a format code and a value. ECID and ECV index the entries in
		// the order added, so ECID(1) is "6".
		send.EC(5, 64, "fast");
		send.EC(6, 168, 300);
		NewEquipmentConstantSend s2f15 = Read(send, new NewEquipmentConstantSend());
		assertEquals(2, s2f15.ECCount());
		assertEquals("6", s2f15.ECID(1));
		assertEquals("fast", s2f15.ECV(0));
		// DeniedBusy is a refusal, so IsOK is false; only the accepting code gives true.
		NewEquipmentConstantAck s2f16 = Read(new NewEquipmentConstantAck(s2f15, EAC.DeniedBusy), new NewEquipmentConstantAck());
		assertEquals(EAC.DeniedBusy, s2f16.EAC());
		assertFalse(s2f16.IsOK());
		assertTrue(Read(new NewEquipmentConstantAck(s2f15, EAC.Accepted), new NewEquipmentConstantAck()).IsOK());

		EquipmentConstantNameListRequest names = new EquipmentConstantNameListRequest(168);
		// The format code for the IDs is given again with the array, and index 1 of {5, 6} reads
		// "6".
		names.ECID(168, new long[] { 5, 6 });
		EquipmentConstantNameListRequest s2f29 = Read(names, new EquipmentConstantNameListRequest());
		assertEquals(2, s2f29.ECCount());
		assertEquals("6", s2f29.ECID(1));
		EquipmentConstantNameListData list = new EquipmentConstantNameListData(s2f29);
		// One entry is added: format and ID, then the name, two limits each preceded by a format
		// code, then the default and units. They read back as maximum "100", minimum "1", default
		// "10" and units "rpm".
		list.EC(168, 5, "Speed", 176, "100", 176, "1", "10", "rpm");
		EquipmentConstantNameListData s2f30 = Read(list, new EquipmentConstantNameListData());
		assertEquals(1, s2f30.ECCount());
		assertEquals("Speed", s2f30.ECNAME(0));
		assertEquals("100", s2f30.ECMAX(0));
		assertEquals("1", s2f30.ECMIN(0));
		assertEquals("10", s2f30.ECDEF(0));
		assertEquals("rpm", s2f30.UNITS(0));
	}

	@Test
	public void S2Clock()
	{
		// The clock request is a primary that asks for a reply.
		assertTrue(Read(new DateTimeRequest(), new SECSMessage()).WaitBit());
		DateTimeData data = new DateTimeData(new DateTimeRequest());
		// A 12-digit stamp is widened on read. "191231235959" gets "20" in front and "50" at the
		// end, giving the 16-digit "2019123123595950", while DATETIME12 returns the 12 digits
		// unchanged.
		data.DATETIME("191231235959");
		DateTimeData s2f18 = Read(data, new DateTimeData());
		assertEquals("2019123123595950", s2f18.DATETIME());
		assertEquals("191231235959", s2f18.DATETIME12());
		// The 12-digit setter also accepts a 16-digit stamp, which reads back unchanged through
		// DATETIME.
		data.DATETIME12("2019123123595950");
		assertEquals("2019123123595950", Read(data, new DateTimeData()).DATETIME());

		DateTimeSetRequest set = new DateTimeSetRequest();
		// A 16-digit stamp keeps only its middle twelve digits here. "2031122359595099" becomes
		// "311223595950", and widening it again gives "2031122359595050", so the final "99" is
		// lost.
		set.DATETIME12("2031122359595099");
		DateTimeSetRequest s2f31 = Read(set, new DateTimeSetRequest());
		assertEquals("311223595950", s2f31.DATETIME12());
		assertEquals("2031122359595050", s2f31.DATETIME());
		// The 16-digit setter accepts the 12-digit form, which comes back as it was.
		set.DATETIME("311223595950");
		assertEquals("311223595950", Read(set, new DateTimeSetRequest()).DATETIME12());
		// Error is a refusal; the ack built without a code reads back as OK.
		DateTimeSetAck s2f32 = Read(new DateTimeSetAck(s2f31, TIACK.Error), new DateTimeSetAck());
		assertEquals(TIACK.Error, s2f32.TIACK());
		assertFalse(s2f32.IsOK());
		assertTrue(Read(new DateTimeSetAck(s2f31), new DateTimeSetAck()).IsOK());

		// the current time is stamped on the 24-hour clock
		String before = new SimpleDateFormat("HH").format(new Date());
		// Passing null stamps the current time, and characters 11 to 13 of the result are taken as
		// the hour. The hour is read before and after, so a run that crosses an hour still passes.
		data.DATETIME(null);
		String hour = data.DATETIME().substring(11, 13);
		assertTrue(hour.equals(before) || hour.equals(new SimpleDateFormat("HH").format(new Date())), data.DATETIME());
	}

	@Test
	public void Trace()
	{
		TraceInitializeSend send = new TraceInitializeSend();
		// Each setter takes a format code before its value, and each getter returns text, so TRID
		// 9 reads back as "9".
		send.TRID(176, 9);
		send.DSPER(64, "000010");
		send.TOTSMP(168, 5);
		send.REPGSZ(168, 1);
		// One V call with a long array adds one variable holding both IDs, and the text call adds
		// a second. So VCount is 2 and V(0) reads "1001 1002".
		send.V(176, new long[] { 1001, 1002 });
		send.V(64, "TEMP");
		TraceInitializeSend s2f23 = Read(send, new TraceInitializeSend());
		assertEquals("9", s2f23.TRID());
		assertEquals("000010", s2f23.DSPER());
		assertEquals("5", s2f23.TOTSMP());
		assertEquals("1", s2f23.REPGSZ());
		assertEquals(2, s2f23.VCount());
		assertEquals("1001 1002", s2f23.V(0).Value());
		// InvalidPeriod is a refusal, so IsOK is false.
		TraceInitializeAck s2f24 = Read(new TraceInitializeAck(s2f23, TIAACK.InvalidPeriod), new TraceInitializeAck());
		assertEquals(TIAACK.InvalidPeriod, s2f24.TIAACK());
		assertFalse(s2f24.IsOK());
		assertTrue(Read(new TraceInitializeAck(s2f23, TIAACK.Accepted), new TraceInitializeAck()).IsOK());

		TraceDataReport report = new TraceDataReport();
		report.TRID(176, 9);
		// SMPLN reads back as an int, unlike TRID, and the STIME stamp is kept exactly as given.
		report.SMPLN(176, 3);
		report.STIME("2024050110300050");
		// Under this format code the text "26" comes back as "26.0", so the list reads "25.5
		// 26.0".
		report.AddSV(List(144, "25.5", "26"));
		TraceDataReport s6f1 = Read(report, new TraceDataReport());
		assertTrue(s6f1.WaitBit());
		assertEquals("9", s6f1.TRID());
		assertEquals(3, s6f1.SMPLN());
		assertEquals("2024050110300050", s6f1.STIME());
		assertEquals("25.5 26.0", s6f1.SV(0).Value());
		assertTrue(Read(new TraceDataAck(s6f1, ACKC6.Accepted), new TraceDataAck()).IsOK());
	}

	@Test
	public void EventReportSetup()
	{
		DefineReport define = new DefineReport();
		define.DATAID(176, 1);
		// Each Report call takes the report ID's format and value, then a format and the variable
		// IDs. RPTID and VID index reports in the order added, and VID joins one report's IDs with
		// spaces.
		define.Report(176, 100, 176, new long[] { 1001, 1002 });
		define.Report(176, 200, 64, new String[] { "V" });
		DefineReport s2f33 = Read(define, new DefineReport());
		assertEquals("1", s2f33.DATAID());
		assertEquals(2, s2f33.ReportCount());
		assertEquals("200", s2f33.RPTID(1));
		assertEquals("1001 1002", s2f33.VID(0));
		// The refusal code survives decoding; only Accepted is checked for IsOK.
		assertEquals(DRACK.DeniedInvalidFormat, Read(new DefineReportAck(s2f33, DRACK.DeniedInvalidFormat), new DefineReportAck()).DRACK());
		assertTrue(Read(new DefineReportAck(s2f33, DRACK.Accepted), new DefineReportAck()).IsOK());

		LinkEventReport link = new LinkEventReport();
		link.DATAID(176, 2);
		// One event links to two reports, so EventCount is 1 and RPTID(0) joins both IDs.
		link.EventReport(176, 5000, 176, new long[] { 100, 200 });
		LinkEventReport s2f35 = Read(link, new LinkEventReport());
		assertEquals(1, s2f35.EventCount());
		assertEquals("5000", s2f35.CEID(0));
		assertEquals("100 200", s2f35.RPTID(0));
		// This is checked on the sent object, not the decoded one: the second child of an event
		// entry is named RPTID.
		assertEquals("RPTID", link.EventReport(0).Item(1).Name());
		assertTrue(Read(new LinkEventReportAck(s2f35, LRACK.Accepted), new LinkEventReportAck()).IsOK());

		EnableEventsSend enable = new EnableEventsSend();
		// Disabling sends the IDs with CEED false. CEID(i) gives one ID and CEID() all of them
		// joined.
		enable.DisableEvents(176, new long[] { 5000, 5001 });
		EnableEventsSend s2f37 = Read(enable, new EnableEventsSend());
		assertFalse(s2f37.CEED());
		assertEquals("5001", s2f37.CEID(1));
		assertEquals("5000 5001", s2f37.CEID());
		EnableEventsAck s2f38 = Read(new EnableEventsAck(s2f37, ERACK.DeniedCEIDNotExist), new EnableEventsAck());
		assertEquals(ERACK.DeniedCEIDNotExist, s2f38.ERACK());
		assertFalse(s2f38.IsOK());
		assertTrue(Read(new EnableEventsAck(s2f37, ERACK.Accepted), new EnableEventsAck()).IsOK());
	}

	@Test
	public void HostCommand()
	{
		HostCommandSend send = new HostCommandSend();
		// Each Parameter call adds a name with a formatted value in order. LOT's "L1" is CPVAL(0)
		// and COUNT's 25 is CPVAL(1).
		send.RCMD(64, "START");
		send.Parameter("LOT", 64, "L1");
		send.Parameter("COUNT", 176, 25);
		HostCommandSend s2f41 = Read(send, new HostCommandSend());
		assertEquals("START", s2f41.RCMD());
		assertEquals("COUNT", s2f41.CPNAME(1));
		assertEquals("25", s2f41.CPVAL(1));
		assertEquals("L1", s2f41.CPVAL(0));

		// The ack takes a code plus one error code per named parameter, and both survive decoding.
		// An ack built with neither reads back as OK.
		HostCommandAck ack = new HostCommandAck(s2f41);
		ack.HCACK(HCACK.ParamerNotValid);
		ack.Parameter("COUNT", CPACK.IllegalValueForCPVAL);
		HostCommandAck s2f42 = Read(ack, new HostCommandAck());
		assertEquals(HCACK.ParamerNotValid, s2f42.HCACK());
		assertFalse(s2f42.IsOK());
		assertEquals("COUNT", s2f42.CPNAME(0));
		assertEquals(CPACK.IllegalValueForCPVAL, s2f42.CPACK(0));
		assertTrue(Read(new HostCommandAck(s2f41), new HostCommandAck()).IsOK());
	}

	@Test
	public void Alarms()
	{
		AlarmReport report = new AlarmReport();
		// Alarm takes the alarm code as text. -123 as a byte is 0x85: its top bit gives AlarmSet
		// true and its low seven bits give category 5.
		report.Alarm("-123", 176, "7", "Door open");
		AlarmReport s5f1 = Read(report, new AlarmReport());
		assertTrue(s5f1.AlarmSet());
		assertEquals(5, s5f1.Category());
		assertEquals("7", s5f1.ALID());
		assertEquals("Door open", s5f1.ALTX());
		assertTrue(Read(new AlarmReportAck(s5f1), new AlarmReportAck()).IsOK());

		AlarmSetup setup = new AlarmSetup();
		setup.DisableAlarm(176, "7");
		AlarmSetup s5f3 = Read(setup, new AlarmSetup());
		assertFalse(s5f3.ALED());
		assertEquals("7", s5f3.ALID());
		// The same setup object is changed and built again, which turns ALED true.
		setup.EnableAlarm(8);
		assertTrue(Read(setup, new AlarmSetup()).ALED());
		EnableAlarmsAck s5f4 = Read(new EnableAlarmsAck(s5f3, ACKC5.Error), new EnableAlarmsAck());
		assertEquals(ACKC5.Error, s5f4.ACKC5());
		assertFalse(s5f4.IsOK());
		assertTrue(Read(new EnableAlarmsAck(s5f3, ACKC5.Accepted), new EnableAlarmsAck()).IsOK());

		AlarmListRequest request = new AlarmListRequest();
		// {7, 8} reads back as "7 8" with a count of 2.
		request.ALID(new long[] { 7, 8 });
		AlarmListRequest s5f5 = Read(request, new AlarmListRequest());
		assertEquals("7 8", s5f5.ALID());
		assertEquals(2, s5f5.ALARMCount());
		AlarmListData data = new AlarmListData(s5f5);
		// The alarm entry is built by hand as a three-child item of type 0: code, ID and text in
		// the order ALCD, ALID and ALTX read them. "-128" returns as the int -128.
		SECSItem alarm = new SECSItem(0, 3);
		alarm.Add(32, "-128");
		alarm.Add(176, 7);
		alarm.Add(64, "Door open");
		data.ALARM(alarm);
		AlarmListData s5f6 = Read(data, new AlarmListData());
		assertEquals(1, s5f6.AlarmCount());
		assertEquals(-128, s5f6.ALCD(0));
		assertEquals("7", s5f6.ALID(0));
		assertEquals("Door open", s5f6.ALTX(0));
	}

	@Test
	public void EventData()
	{
		EventReport report = new EventReport();
		// One report with ID 100 is added with its values as a list. Report(0).Item(0) is the
		// report ID, and SVCount counts the two values, with SV(1) the second.
		report.DATAID(176, 1);
		report.CEID(176, 5000);
		report.Report(176, 100, List(176, "1", "2"));
		EventReport s6f11 = Read(report, new EventReport());
		assertTrue(s6f11.WaitBit());
		assertEquals("5000", s6f11.CEID());
		assertEquals(1, s6f11.ReportCount());
		assertEquals("100", s6f11.Report(0).Item(0).Value());
		assertEquals(2, s6f11.SVCount());
		assertEquals("2", s6f11.SV(1).Value());
		EventReportAck s6f12 = Read(new EventReportAck(s6f11, ACKC6.Error), new EventReportAck());
		assertEquals(ACKC6.Error, s6f12.ACKC6());
		assertFalse(s6f12.IsOK());
		assertTrue(Read(new EventReportAck(s6f11, ACKC6.Accepted), new EventReportAck()).IsOK());

		EventReportRequest request = new EventReportRequest();
		request.CEID(176, 5000);
		EventReportRequest s6f15 = Read(request, new EventReportRequest());
		assertEquals("5000", s6f15.CEID());
		EventReportData data = new EventReportData(s6f15);
		data.DATAID(176, 2);
		data.CEID(176, 5000);
		// AddReport takes the ID format, the ID and a list. The report's Value joins the ID and
		// the list entries with spaces, giving "100 A B".
		data.AddReport(176, 100, List(64, "A", "B"));
		EventReportData s6f16 = Read(data, new EventReportData());
		assertEquals("2", s6f16.DATAID());
		assertEquals(1, s6f16.ReportCount());
		assertEquals("100 A B", s6f16.Report(0).Value());

		ReportRequest rptRequest = new ReportRequest();
		rptRequest.RPTID(176, 100);
		ReportRequest s6f19 = Read(rptRequest, new ReportRequest());
		assertEquals("100", s6f19.RPTID());
		ReportData rptData = new ReportData(s6f19);
		// V adds one list, and V(0) reads back its single value "3".
		rptData.V(List(176, "3"));
		assertEquals("3", Read(rptData, new ReportData()).V(0).Value());
	}

	@Test
	public void ProcessPrograms()
	{
		ProcessProgramSend send = new ProcessProgramSend();
		send.PPID("RECIPE1");
		// The body bytes come back as signed decimals joined by spaces. The first item of the
		// message is named PROCESSPROGRAM.
		send.PPBODY(new byte[] { 1, 2, -1 });
		ProcessProgramSend s7f3 = Read(send, new ProcessProgramSend());
		assertEquals("RECIPE1", s7f3.PPID());
		assertEquals("1 2 -1", s7f3.PPBODY());
		assertEquals("PROCESSPROGRAM", s7f3.Item(0).Name());
		assertEquals(ACKC7.LengthError, Read(new ProcessProgramAck(s7f3, ACKC7.LengthError), new ProcessProgramAck()).ACKC7());
		assertTrue(Read(new ProcessProgramAck(s7f3, ACKC7.Accepted), new ProcessProgramAck()).IsOK());

		ProcessProgramRequest request = new ProcessProgramRequest();
		request.PPID("RECIPE1");
		ProcessProgramRequest s7f5 = Read(request, new ProcessProgramRequest());
		assertEquals("RECIPE1", s7f5.PPID());
		ProcessProgramData data = new ProcessProgramData(s7f5);
		data.PPID("RECIPE1");
		// The body's format is set before the body, and decoding gives back both.
		data.PPBODYFormat(64);
		data.PPBODY("STEP 1");
		ProcessProgramData s7f6 = Read(data, new ProcessProgramData());
		assertEquals(64, s7f6.PPBODYFormat());
		assertEquals("STEP 1", s7f6.PPBODY());

		ProcessProgramDeleteSend delete = new ProcessProgramDeleteSend();
		delete.PPID(new String[] { "R1", "R2" });
		ProcessProgramDeleteSend s7f17 = Read(delete, new ProcessProgramDeleteSend());
		assertEquals(2, s7f17.PPIDCount());
		assertEquals("R2", s7f17.PPID(1));
		assertTrue(Read(new ProcessProgramDeleteAck(s7f17, ACKC7.Accepted), new ProcessProgramDeleteAck()).IsOK());

		// The list request is read only to check that it asks for a reply.
		assertTrue(Read(new ProcessProgramListRequest(), new SECSMessage()).WaitBit());
		ProcessProgramListData list = new ProcessProgramListData(new ProcessProgramListRequest());
		// Each PPID call appends one name; the getter without an index joins them, giving "R1 R2".
		list.PPID("R1");
		list.PPID("R2");
		assertEquals("R1 R2", Read(list, new ProcessProgramListData()).PPID());

		FormattedProcessProgramSend formatted = new FormattedProcessProgramSend();
		formatted.PPID("F1");
		formatted.MDLN("MDL");
		formatted.SOFTREV("1.0");
		// CCODE takes a format, the command code and a parameter list. Its Value joins code and
		// parameters, so 3 with P1 and P2 reads "3 P1 P2".
		formatted.CCODE(168, 3, List(64, "P1", "P2"));
		FormattedProcessProgramSend s7f23 = Read(formatted, new FormattedProcessProgramSend());
		assertEquals("MDL", s7f23.MDLN());
		assertEquals("1.0", s7f23.SOFTREV());
		assertEquals(1, s7f23.CommandCount());
		assertEquals("3 P1 P2", s7f23.CCODE(0).Value());
		FormattedProcessProgramAck ack = Read(new FormattedProcessProgramAck(s7f23, ACKC7.PPIDNotFound), new FormattedProcessProgramAck());
		assertEquals(ACKC7.PPIDNotFound, ack.ACKC7());
		assertFalse(ack.IsOK());
		assertTrue(Read(new FormattedProcessProgramAck(s7f23, ACKC7.Accepted), new FormattedProcessProgramAck()).IsOK());

		FormattedProcessProgramRequest fRequest = new FormattedProcessProgramRequest();
		fRequest.PPID("F1");
		FormattedProcessProgramRequest s7f25 = Read(fRequest, new FormattedProcessProgramRequest());
		assertEquals("F1", s7f25.PPID());
		FormattedProcessProgramData fData = new FormattedProcessProgramData(s7f25);
		fData.PPID("F1");
		// Here the command code is text under its own format, and the entry reads "MOVE 10".
		fData.CCODE(64, "MOVE", List(176, "10"));
		FormattedProcessProgramData s7f26 = Read(fData, new FormattedProcessProgramData());
		assertEquals("F1", s7f26.PPID());
		assertEquals("MOVE 10", s7f26.CCODE(0).Value());

		ProcessProgramVerificationSend verification = new ProcessProgramVerificationSend();
		verification.PPID("F1");
		// ERROR adds one entry: the code, a format with the sequence number, and the text. SEQNUM
		// returns the number as an int.
		verification.ERROR(ACKC7A.InvalidCCODE, 168, 4, "bad code");
		ProcessProgramVerificationSend s7f27 = Read(verification, new ProcessProgramVerificationSend());
		assertEquals("F1", s7f27.PPID());
		assertEquals(ACKC7A.InvalidCCODE, s7f27.ACKC7A(0));
		assertEquals(4, s7f27.SEQNUM(0));
		assertEquals("bad code", s7f27.ERRW7(0));
		assertEquals(28, Read(new ProcessProgramVerificationAck(s7f27), new SECSMessage()).FunctionNumber());
	}

	@Test
	public void S9ErrorsDecode()
	{
		// The six error decoders start empty and are fed hand-made bytes rather than a built
		// instance of their own class.
		SECSMessage[] errors = { new ErrorDeviceID(), new ErrorStreamNumber(), new ErrorFunctionNumber(), new ErrorIllegalData(),
				new ErrorTransactionTimeout(), new ErrorDataTooLong() };
		for (int i = 0; i < errors.length; i++)
		{
			// For i from 0 to 3 the function is 2i+1, giving 1, 3, 5, 7; for i of 4 and 5 it is
			// 2i+3, giving 11 and 13.
			int function = (i < 4) ? 2 * i + 1 : 2 * i + 3;
			SECSMessage sent = new SECSMessage(9, function, false);
			// Each message holds one item named HEAD with ten values under one format code, and no
			// wait bit.
			sent.Write("HEAD", 32, "0 1 -127 1 0 0 0 0 0 7");
			errors[i].Data(sent.Build());
		}
		// The decoders return those ten values as one spaced string, under MHEAD for some and
		// SHEAD for the transaction timeout.
		assertEquals("0 1 -127 1 0 0 0 0 0 7", ((ErrorDeviceID)errors[0]).MHEAD());
		assertEquals("0 1 -127 1 0 0 0 0 0 7", ((ErrorIllegalData)errors[3]).MHEAD());
		assertEquals("0 1 -127 1 0 0 0 0 0 7", ((ErrorTransactionTimeout)errors[4]).SHEAD());

		ErrorConversationTimeout timeout = new ErrorConversationTimeout();
		// MEXP takes the expected message's name as text, and EDID takes a format and a value.
		timeout.MEXP("S1F13");
		timeout.EDID(176, 12);
		ErrorConversationTimeout s9f13 = Read(timeout, new ErrorConversationTimeout());
		assertEquals("S1F13", s9f13.MEXP());
		assertEquals("12", s9f13.EDID());
	}

	@Test
	public void S10Terminal()
	{
		TerminalRequest request = new TerminalRequest();
		// TID takes a byte and reads back as a number; this request asks for no reply.
		request.TID((byte)1);
		request.TEXT("hello");
		TerminalRequest s10f1 = Read(request, new TerminalRequest());
		assertFalse(s10f1.WaitBit());
		assertEquals(1, s10f1.TID());
		assertEquals("hello", s10f1.TEXT());
		TerminalAck s10f2 = Read(new TerminalAck(s10f1, ACKC10.TerminalNotAvailable), new TerminalAck());
		assertEquals(ACKC10.TerminalNotAvailable, s10f2.ACKC10());
		assertFalse(s10f2.IsOK());

		TerminalDisplayRequest display = new TerminalDisplayRequest();
		display.TID((byte)2);
		display.TEXT("line");
		TerminalDisplayRequest s10f3 = Read(display, new TerminalDisplayRequest());
		assertEquals(2, s10f3.TID());
		assertEquals("line", s10f3.TEXT());
		assertEquals(ACKC10.MessageNotDisplayed, Read(new TerminalDisplayAck(s10f3, ACKC10.MessageNotDisplayed), new TerminalDisplayAck()).ACKC10());

		TerminalMultipleDisplayRequest multiple = new TerminalMultipleDisplayRequest();
		multiple.TID((byte)3);
		// TEXT with an array sends one line per element, and the getter joins them, giving "one
		// two".
		multiple.TEXT(new String[] { "one", "two" });
		TerminalMultipleDisplayRequest s10f5 = Read(multiple, new TerminalMultipleDisplayRequest());
		assertEquals(3, s10f5.TID());
		assertEquals("one two", s10f5.TEXT());
		// Built without a code, the ack reads back as Accepted.
		assertEquals(ACKC10.Accepted, Read(new TerminalMultipleDisplayAck(s10f5), new TerminalMultipleDisplayAck()).ACKC10());
	}
}
