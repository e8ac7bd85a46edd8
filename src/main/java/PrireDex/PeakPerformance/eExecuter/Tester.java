/*
 * Builds a Device named EQP1, registers itself as its subscriber, applies an inline XML
 * configuration and opens it; main only constructs it.
 */
package PrireDex.PeakPerformance.eExecuter;

import PrireDex.PeakPerformance.eExecuter.SECS.Device;

public class Tester implements Subscriber 
{
	private Device m_Device = null;
	/**
	 * One device, EQP1 with id 1, refers to the port entry myPort, which sets server localhost,
	 * port 6001, log directory c:\temp and log mode Hourly.
	 */
	private String m_Configure = "<configure>" +
	"    <devices>" + 
	"        <device name=\"EQP1\" id=\"1\" port=\"myPort\"/>" + 
	"    </devices>" + 
	"    <ports>" + 
	"        <port name=\"myPort\" active=\"Y\" server=\"localhost\" port=\"6001\" logdir=\"c:\\temp\" logmode=\"Hourly\"/>" + 
	"    </ports>" +
	"</configure>";
	
	/**
	 * Configure is called before Open, with this object passed as the subscriber.
	 */
	public Tester() {
		m_Device = new Device("EQP1", this);
		m_Device.Configure(m_Configure);
		System.out.println("teststart");
		m_Device.Open();
	}
	
	// Subscriber Implements 
	private String m_Name = "" ;
	public String Name() {return m_Name;}	
	public void Name(String value) {m_Name = value;}
	
	private short m_DeviceID = 0;
	public short ID(){return m_DeviceID;}	
	public void ID(short value){m_DeviceID=value;}
	
	/**
	 * Every callback is empty, so received events are ignored.
	 */
	public void OnInitialized(final Object sender){}
	public void OnError(final Object error){}
	public void OnMessageReceived(final Object message){}
	public void OnMessageSent(final Object message){}
	public void OnConversationTimeout(final Object message){}
	public void OnCommunicationEnabled(){}
	public void OnCommunicationDisabled(){}
	public void OnUnknownMessage(final Object message){}
	
	public static void main(String[] args) {
		new Tester();
	}

}
