package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * A class that contains the VFEI command names.
 */
public final class VFEICommands 
{
	/** The command to display a message on a variety of operator display terminals. */
	public static final String DISPLAY_MESSAGE 	= "DISPLAY_MSG";
	/** The command to transmit collected data to the host. */
	public static final String EVENT_REPORT 	= "EVENT_REPORT";
	/** The command to set one or more event constraints for a data collection group. */
	public static final String EVENT_SETUP 		= "EVENT_SETUP";
	/** The command to transmit an alarm from the equipment to the host. */
	public static final String ALARM_REPORT 	= "ALARM_REPORT";
	/** The command to enable one or more alarm reports. */
	public static final String ALARM_SETUP 		= "ALARM_SETUP";
	/**
	 * Some wire names are shorter than their constant names. MACHINE_COMMAND is "MACH_CMD", and
	 * every RESOURCE_ constant starts with "RES_". Message classes pass the value, not the
	 * constant name, to VFEIMessage.
	 */
	public static final String MACHINE_COMMAND	= "MACH_CMD";
	public static final String SET_PARAMETER 	= "SET_PARAM";
	/** This command causes the equipment to reset and perform initialization tasks specific to the equipment. */
	public static final String INITIALIZE 		= "INITIALIZE";
	/** This command causes the equipment to restart immediately and reset. */
	public static final String RESTART 			= "RESTART";
	public static final String PAUSE 			= "PAUSE";
	public static final String RESUME 			= "RESUME";
	public static final String START 			= "START";
	public static final String STATUS_LIST 		= "STATUS_LIST";
	public static final String TRACE_SETUP 		= "TRACE_SETUP";
	public static final String TRACE_REPORT 	= "TRACE_REPORT";
	public static final String RESOURCE_LIST 	= "RES_LIST";
	public static final String RESOURCE_REQUEST	= "RES_REQUEST";
	public static final String RESOURCE_QUERY 	= "RES_QUERY";
	public static final String RESOURCE_TRANSFER= "RES_TRANSFER";
	public static final String RESOURCE_DELETE 	= "RES_DELETE";
	public static final String RESOURCE_DEACTIVATE 	= "RES_DEACTIVATE";
	public static final String RESOURCE_ACTIVATE= "RES_ACTIVATE";
	public static final String STATUS_QUERY 	= "STATUS_QUERY";
	public static final String MOVE 			= "MOVE";
	/**
	 * VFEIAbort passes ABORT as its command name, and VFEICommandAcknowledge passes COMMAND_ACK as
	 * its command name. Editing either value changes the command those messages carry.
	 */
	public static final String ABORT 			= "ABORT";
	public static final String COMMAND_ACK 		= "CMD_ACK";
	public static final String DEFINE_REPORTS   = "DEFINE_REPORTS";
	public static final String LINK_EVENT_REPORT= "LINK_EVENT_REPORT";
}
