/*
 * Holds the fixed event-code strings as public constants, so every caller uses one shared spelling
 * instead of literal text. The class has no state or methods. Each constant is a compile-time
 * constant string, so Java copies its value into the classes that use it, and changing a value
 * means recompiling those classes too.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

public final class VFEIEvents
{
	public final static String ProcessingAborted = "ABORT";
	public final static String CommunicationDisabled = "COM_DISABLE";
	public final static String CommunicationEnabled = "COM_ENABLE";
	/**
	 * Batch codes share endings with ProcessingComplete ("COMPLETE") and ProcessingStarted
	 * ("START"), so codes must be matched on the whole string; a suffix or substring test would
	 * confuse them.
	 */
	public final static String MachineBatchCompleted = "MB_COMPLETE";
	public final static String MachineBatchStarted = "MB_START";
	public final static String MachineBatchCollectionCompleted = "MBC_COMPLETE";
	public final static String MachineBatchCollectionStarted = "MBC_START";
	public final static String MessageReceived = "MESSAGE_RECEIVE";
	public final static String ProcessingPaused = "PAUSE";
	public final static String ProcessingResumed = "RESUME";
	public final static String ResourceActivated = "RESOURCE_ACTIVATE";
	public final static String AlarmDetected = "ALARM_DETECT";
	public final static String AlarmCleared = "ALARM_CLEAR";
	public final static String CommandIssuedByOperator = "COMMAND_ISSUE";
	public final static String ProcessingComplete = "COMPLETE";
	public final static String ChangeControlStateToLocal = "CTRL_STATE_LOCAL";
	public final static String ChangeControlStateToRemote = "CTRL_STATE_REMOTE";
	public final static String EquipmentConstantChanged = "EC_CHANGE";
	public final static String ChangeStateToOffline = "EQUIPMENT_OFFLINE";
	public final static String TransportGroupIDObtained = "ID_RECEIVE";
	public final static String MaterialReceived = "MATERIAL_RECEIVE";
	public final static String MaterialRemoved = "MATERIAL_REMOVE";
	public final static String ProcessProgramChanged = "PP_CHANGE";
	public final static String ProcessingStateChanged = "PROC_STATE_CHANGE";
	public final static String ResourceVerified = "RESOURCE_VERIFY";
	public final static String ProcessingStarted = "START";
	public final static String ProcessingStopped = "STOP";
	public final static String EquipmentStateChanged = "STATE_CHANGE";
	public final static String TransportGroupArrived = "TG_ARRIVE";
	public final static String TransportGroupSensed = "TG_SENSE";
}
