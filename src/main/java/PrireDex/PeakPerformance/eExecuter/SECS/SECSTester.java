/*
 * Builds one SECSMessage from a fixed SML text in the constructor and prints it twice, first
 * through ToSml and then through ToString; main only runs the constructor.
 */
package PrireDex.PeakPerformance.eExecuter.SECS;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class SECSTester
{

	public SECSTester()
	{
		SECSMessage secsMsg = new SECSMessage();
		
		String smlString = "S107F189: S107 F189 D0 00000000\t>.";
		
		secsMsg.Data(smlString);
		
		
		System.out.println(secsMsg.ToSml());
		
		System.out.println(secsMsg.ToString());

		
	}


	public static void main(String[] args)
	{
		new SECSTester();
	}

}
