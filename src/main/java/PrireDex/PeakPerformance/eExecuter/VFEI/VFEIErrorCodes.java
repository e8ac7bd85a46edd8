/*
 * Holds the numeric error codes as package-private long constants, grouped by range: the 10000 and
 * 30000 ranges carry the VFEI prefix, 40000 carries COMM, and 50000 carries EQUIP.
 */
package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * Class VFEIErrorCodes contains the VFEI error codes.
 */
public final class VFEIErrorCodes
{
	/**
	 * The last two digits recur across ranges for the same condition, as with 10026 and 40026 for
	 * message syntax errors and 10028 and 40028 for timeouts.
	 */
	static final long VFEI_MSG_SYNTAX_ERROR 		= 10026;
	static final long VFEI_PROTOCOL_ERROR 			= 10027;
	static final long VFEI_TIMEOUT 					= 10028;
	
	/**
	 * Codes 30000 and 50000 are the unknown errors, and the other codes match the 50000 range by
	 * their last digits, as 30009 and 50009, both named VID_NOT_EXISTS.
	 */
	static final long VFEI_UNKNOWN_ERROR 			= 30000;
	static final long VFEI_INVALID_FORMAT 			= 30007;
	static final long VFEI_VID_NOT_EXISTS 			= 30009;
	static final long VFEI_EVENT_NOT_EXISTS 		= 30011;
	static final long VFEI_UNEXPECTED_EVENT 		= 30013;
	static final long VFEI_MISSING_PARAM 			= 30014;
	static final long VFEI_REQUEST_DENIED 			= 30018;
	static final long VFEI_CMD_NOT_SUPPORTED 		= 30019;
	static final long VFEI_UNEXPECTED_VALUE 		= 30025;
	static final long VFEI_FILE_IO_ERROR 			= 30030;
	
	static final long COMM_MSG_SYNTAX_ERROR 		= 40026;
	static final long COMM_PROTOCOL_ERROR 			= 40027;
	static final long COMM_TIMEOUT 					= 40028;
	
	/**
	 * These are compile-time constants, so any class using them must be recompiled when a value
	 * changes.
	 */
	static final long EQUIP_UNKNOWN_ERROR 			= 50000;
	static final long EQUIP_INVALID_COMMAND 		= 50001;
	static final long EQUIP_CANNOT_DO_NOW 			= 50002;
	static final long EQUIP_INVALID_PARAM 			= 50003;
	static final long EQUIP_INVALID_CONTROL_STATE 	= 50004;
	static final long EQUIP_INVALID_PROCESS_STATE 	= 50005;
	static final long EQUIP_NOT_ENOUGH_SPACE 		= 50006;
	static final long EQUIP_INVALID_FORMAT 			= 50007;
	static final long EQUIP_REPOPRT_EXISTS 			= 50008;
	static final long EQUIP_VID_NOT_EXISTS 			= 50009;
	static final long EQUIP_LINK_EXISTS 			= 50010;
	static final long EQUIP_EVENT_NOT_EXISTS 		= 50011;
	static final long EQUIP_REPORT_NOT_EXISTS 		= 50012;
	static final long EQUIP_UNEXPECTED_EVENT 		= 50013;
	static final long EQUIP_MISSING_PARAM 			= 50014;
	static final long EQUIP_ALREADY_HAVE 			= 50015;
	static final long EQUIP_WILL_NOT_ACCEPT 		= 50016;
	static final long EQUIP_INVALID_TYPE 			= 50017;
	static final long EQUIP_REQUEST_DENIED 			= 50018;
	static final long EQUIP_INCOMPLETE_RESPONSE 	= 50020;
	static final long EQUIP_RESOURCE_NOT_FOUND 		= 50023;
	static final long EQUIP_UNEXPECTED_VALUE 		= 50025;
}
