package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * Equipment Interface communication variable names.
 */
public final class VFEIVariables {

    /** Communication protocol Command identifier. */
    public static final String COMMAND_ID = "CMD";
    /** Machine Name  */
    public static final String MACHINE_ID = "MID";
    /** Message Identifier. */
    public static final String MSG_TYPE = "MTY";
    /** Transaction Identifier. */
    public static final String TID = "TID";
    /** Date and time. */
    public static final String CLOCK = "CLOCK";
    /** Abort Level. */
    public static final String ABORT_LEVEL = "LEVEL";
    /** Alarm Identifier. */
    public static final String ALARM_ID = "ALARM_ID";
    /** Alarm State. */
    public static final String ALARM_STATE = "ALARM_STATE";
    /** Alarm Category. */
    public static final String ALARM_CATEGORY = "ALARM_CATEGORY";
    /** Alarm Text. */
    public static final String ALARM_TEXT = "ALARM_TEXT";
    /** Alarms enable. */
    public static final String ALARMS_ENABLE = "ENABLE";
    /** Automatic Alarms Disabled. */
    public static final String ALARMS_DISABLED = "0";
    /** Automatic Alarms Enabled. */
    public static final String ALARMS_ENABLED = "1";
    /** Clear Alarm Identifier. */
    public static final String ALARMS_CLEAR = "0";
    /** Set Alarm Identifier. */
    public static final String ALARMS_SET = "1";
    /** Terminal display information. */
    public static final String TERMINAL = "TERMINAL";
    /** Text message for the operator. */
    public static final String MESSAGE = "MESSAGE";
    /** Events enable. */
    public static final String EVENTS_ENABLE = "ENABLE";
    /** Events Enabled. */
    public static final String EVENTS_ENABLED = "1";
    /** Events Disabled. */
    public static final String EVENTS_DISABLED = "0";
    /** Event Identifier. */
    public static final String EVENT_ID = "EVENT_ID";
    /** Status Variable Identifier. */
    public static final String VARIABLE_ID = "VAR_ID";
    /** Event List.  */
    public static final String EVENT_LIST = "EVENT_LIST";
    /** Event. */
    public static final String EVENT = "EVENT";
    /** Data Identifier. */
    public static final String DATA_ID = "DATA_ID";
    /** Report. */
    public static final String REPORT = "REPORT";
    /** Report Identifier. */
    public static final String REPORT_ID = "REPORT_ID";
    /** Report List. */
    public static final String REPORT_LIST = "REPORT_LIST";   
    /** Report Data. */
    public static final String REPORT_DATA = "REPORT_DATA";
    /** Command type. */
    public static final String COMMAND_TYPE = "CMD_TYPE";
    /** Command parameter. */
    public static final String COMMAND_PARAMETER = "PARAM";
    /** Transport group type. */
    public static final String TRANSPORTGROUP_TYPE = "TG_TYPE";
    /** Transport group identifier. */
    public static final String TRANSPORTGROUP_ID = "TG_ID";
    /** Transport group identifier. */
    public static final String TG_ID = "TG_ID";
    /** Transport group type. */
    public static final String TG_TYPE = "TG_TYPE";
    /** Source location. */
    public static final String SOURCE_LOCATION = "SRC_LOCATION";
    /** Destination location. */
    public static final String DEST_LOCATION = "DEST_LOCATION";
    /**  Source port. */
    public static final String SOURCE_PORT = "SRC_PORT";
    /** Destination port. */
    public static final String DEST_PORT = "DEST_PORT";
    /** Resource identifier. */
    public static final String RESOURCE_ID = "RES_ID";
    /** Resource type. */
    public static final String RESOURCE_TYPE = "TYPE";
    /** Length of resource data. */
    public static final String RESOURCE_LENGTH = "RES_LENGTH";
    /** Resource data. */
    public static final String RESOURCE_BODY = "RES_BODY";    
    /** \brief Source identifier. */
    public static final String RESOURCE_SOURCE = "RES_SOURCE";    
    /** \brief Destination identifier. */
    public static final String RESOURCE_DESTINATION = "RES_DEST";
    /** \brief Status variable. */
    public static final String STATUS_VARIABLE = "STATUS_VAR";
    /** \brief Trace identifier. */
    public static final String TRACE_ID = "TRACE_ID";
    /** \brief Trace report size. */
    public static final String TRACE_REPORT_SIZE = "REPORT_SIZE";
    /** \brief Trace frequency. */
    public static final String TRACE_FREQUENCY = "FREQUENCY";
    /** \brief Trace samples. */
    public static final String TRACE_SAMPLES = "SAMPLES";
    /** \brief Trace enable. */
    public static final String TRACE_ENABLE = "ENABLE";
    /** \brief Trace enabled. */
    public static final String TRACE_ENABLED = "1";
    /** \brief Trace disabled. */
    public static final String TRACE_DISABLED = "0";
    /** \brief Trace data. */
    public static final String TRACE_DATA = "TRACE_DATA";
    /** Parameter list.  */
    public static final String PARAM_LIST = "PARAM_LIST";
    /** Communication timeout.  */
    public static final String COM_TIMER = "COM_TIMER";
    /** Upload directory.  */
    public static final String DIR_UPLOAD = "DIR_UPLOAD";
    /** Heartbeat interval.  */
    public static final String HEART_BEAT = "HEART_BEAT";
    /** Initial communication state. */
    public static final String INIT_COMM_STATE = "INIT_COMM_STATE";
    /** Initial control state. */
    public static final String INIT_CTRL_STATE = "INIT_CTRL_STATE";
    /** Last event. */
    public static final String LAST_EVENT = "LAST_EVENT";
    /** Location. */
    public static final String LOCATION = "LOCATION";
    /** Port. */
    public static final String PORT = "PORT";
    /** Process Program change name. */
    public static final String PP_CHANGE_NAME = "PP_CHANGE_NAME";
    /** Status of Process Program change. */
    public static final String PP_CHANGE_STATUS = "PP_CHANGE_STATUS";
    /**  Previous Process State Value. */
    public static final String PREV_PROC_STATE = "PREV_PROC_STATE";
    /** Station name. */
    public static final String STATION = "STATION";
    /** Upload type. */
    public static final String UPLOAD_TYPE = "UPLOAD_TYPE";
    /** State verbosity. */
    public static final String VERBOSITY = "VERBOSITY";
    /** Error text. */
    public static final String ERROR_TEXT = "ETX";
    /** Error code. */
    public static final String ERROR_CODE = "ECD";
    /** Lot Identifier. */
    public static final String LOT_ID = "LOTID";
    /** Recipe Identifier. */
    public static final String RECIPE_ID = "RECIPEID";
    
    
}
