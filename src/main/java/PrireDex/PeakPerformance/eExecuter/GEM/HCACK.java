package PrireDex.PeakPerformance.eExecuter.GEM;

/**
 * Host command acknowledge codes: 0 accepts, and nonzero values give the reason.
 */
public final class HCACK
{
	public static final byte Accepted = 0;
	public static final byte CommandNotExist = 1;
	public static final byte CanNotPerformNow = 2;
	public static final byte ParamerNotValid = 3;
	public static final byte CommandPerformedLater = 4;
	public static final byte RejectedAlreadyDesiredCondition = 5;
	public static final byte Others = 6;
}
