/*
 * Builds or reads a reply whose body is one EAC item of type 32, holding 0 or a byte code or
 * string given to the constructor.
 */
package PrireDex.PeakPerformance.eExecuter.GEM;

import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

public class NewEquipmentConstantAck extends SECSMessage
{
	protected SECSItem m_EAC = null;

	public NewEquipmentConstantAck()
	{
		super(2, 16);

		m_EAC = Write("EAC", 32, 0);
		
	}
    
	public NewEquipmentConstantAck(SECSMessage s2f15)
	{
		super(s2f15);

		m_EAC =Write("EAC",32, 0);
	}
	
	public NewEquipmentConstantAck(SECSMessage s2f15,byte EAC){
		super(s2f15);
		
		m_EAC=Write("EAC",32,EAC);
	}
	/**
	 * The string given here must be a decimal byte such as "0"; otherwise EAC() and IsOK throw
	 * NumberFormatException when they parse it back.
	 */
	public NewEquipmentConstantAck(SECSMessage s2f15,String EAC){
		super(s2f15);
		
		m_EAC=Write("EAC",32,EAC);
	}
	
	public void Decode()
	{
		super.Decode();
        
		m_EAC = Item(0);

		if (m_EAC != null)
			m_EAC.Name("EAC");
	}

	/**
	 * True when EAC is Accepted.
	 */
	public boolean IsOK(){
		
		return Byte.parseByte(m_EAC.Value()) == EAC.Accepted;
	}
	
	public byte EAC()
	{
		return Byte.parseByte(m_EAC.Value());
	}

	public void EAC(byte value)
	{
		m_EAC.Value(value);
	}

}
