package PrireDex.PeakPerformance.eExecuter.VFEI;

/**
 * The VFEICommandAcknowledge class is a message definition for 
 * the various command messages acknowledgment.
 */
public class VFEICommandAcknowledge extends VFEIMessage
{
	/**
	 * Creates an instance of the CMD_ACK VFEI Message.
	 */
	public VFEICommandAcknowledge(long TransactionID)
	{
		// The acknowledgement has type "R" and carries the transaction ID it answers. The
		// no-argument form does not call TID.
		super(VFEICommands.COMMAND_ACK, "R"); //$NON-NLS-1$
		TID(TransactionID);
	}
	
	
	/**
	 * Creates an instance of the CMD_ACK VFEI Message.
	 */
	public VFEICommandAcknowledge(String TransactionID)
	{
		super(VFEICommands.COMMAND_ACK, "R"); //$NON-NLS-1$
		TID(TransactionID);
	}

	/**
	 * Creates an instance of the CMD_ACK VFEI Message.
	 */
	public VFEICommandAcknowledge()
	{
		super(VFEICommands.COMMAND_ACK, "R"); //$NON-NLS-1$
	}
}
