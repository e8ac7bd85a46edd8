package PrireDex.PeakPerformance.eExecuter.SECS;

import PrireDex.PeakPerformance.SECSParser.SECSError;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;
import PrireDex.PeakPerformance.eExecuter.Logger;
import PrireDex.PeakPerformance.eExecuter.Subscriber;
import PrireDex.PeakPerformance.eExecuter.XML;

import java.net.InetAddress;

import org.w3c.dom.Node;

/**
 * Wraps one SECS handler for a named device. It forwards handler callbacks to an optional
 * subscriber and stamps its device ID on outgoing messages.
 */
public class Device implements Subscriber
{
	protected final String noSECSHandlerLinked = "SECS the device is not linked to a SECS handler.";
	protected boolean m_CommunicationEstablished = false;
	protected String m_Name = "";
	protected short m_DeviceID = 0;
	protected SECS m_SECS = null;
	protected Logger m_Logger = null;
	protected boolean m_Active = false;
	protected String m_MediatorPort = null;
	protected String m_Configure = "";
	protected String m_ProtocolType = "HSMS";
	protected String m_ServerName = "";
	protected boolean m_Master = false;
	protected String m_PortName = "";
	protected int m_PortNumber = -1;
	protected String m_LogDirectory = "";
	// 0 = off, 1 = hourly, 2 = daily
	protected int m_LoggingMode = 0;
	/**
	 * Passed to the HSMS handler only when Open creates it. Later changes do not reach an existing
	 * handler.
	 */
	protected int m_T3Timeout = 45000;
	protected XML m_Xml = new XML();
	protected char[] m_FieldDelimiter = { '\t' };
	protected Subscriber m_Subscriber = null;
	private SECSMessage s1f2 = null;
	private SECSMessage s1f14 = null;
	
	/****************************************
	 * default constructor
	 ****************************************/
	public Device()
	{
	}
	
	/****************************************
	 * overloaded constructor
	 ****************************************/
	public Device(String name)
	{
		m_Name = name;
	}
	
	/****************************************
	 * overloaded constructor
	 ****************************************/
	public Device(String name, Subscriber subscriber)
	{
		m_Name = name;
		m_Subscriber = subscriber;
	}
	
	/****************************************
	 * Get device name
	 ****************************************/
	public String Name()
	{
		return m_Name;
	}
	
	/****************************************
	 * Set device name
	 ****************************************/
	public void Name(String value)
	{
		m_Name = value;
	}
	
	/****************************************
	 * Get device server name
	 ****************************************/
	public String ServerName()
	{
		return m_ServerName;
	}
	
	/****************************************
	 * Set device server name
	 ****************************************/
	public void ServerName(String value)
	{
		m_ServerName = value;
	}
	
	/****************************************
	 * Get device port number
	 ****************************************/
	public int PortNumber()
	{
		return m_PortNumber;
	}
	
	/****************************************
	 * Set port number
	 ****************************************/
	public void PortNumber(int value)
	{
		m_PortNumber = value;
	}
	
	/****************************************
	 * Get log directory name
	 ****************************************/
	public String LogDirectory()
	{
		return m_LogDirectory;
	}
	
	/****************************************
	 * Set log directory name
	 ****************************************/
	public void LogDirectory(String value)
	{
		m_LogDirectory = value;
	}
	
	/****************************************
	 * Get logging mode 
	 ****************************************/
	public int LogMode()
	{
		return m_LoggingMode;
	}
	
	/****************************************
	 * Set logging mode
	 ****************************************/
	public void LogMode(int value)
	{
		m_LoggingMode = value;
	}
	
	/****************************************
	 * Get T3 Timeout value
	 ****************************************/
	public int T3Timeout()
	{
		return m_T3Timeout;
	}
	
	/****************************************
	 * Set T3 Timeout value
	 ****************************************/
	public void T3Timeout(int value)
	{
		m_T3Timeout = value;
	}
	
	/****************************************
	 * Get logger 
	 ****************************************/
	public Logger Logger()
	{
		return m_Logger;
	}
	
	/****************************************
	 * Set mediator port
	 ****************************************/
	public void MediatorPort(int value)
	{
		// Kept as text because Configure stores the mediator attribute as read.
		m_MediatorPort = Integer.toString(value);
	}
	
	/****************************************
	 * Get master mode
	 ****************************************/
	public boolean Master()
	{
		return m_Master;
	}
	
	/****************************************
	 * Set master mode
	 ****************************************/
	public void Master(boolean value)
	{
		m_Master = value;
	}
	
	/****************************************
	 * Get device ID
	 ****************************************/
	public short ID()
	{
		return (m_DeviceID);
	}
	
	/****************************************
	 * Set device ID
	 ****************************************/
	public void ID(short value)
	{
		m_DeviceID = value;
	}
	
	/****************************************
	 * Get SECS handler
	 ****************************************/
	protected SECS SECS()
	{
		return m_SECS;
	}
	
	/****************************************
	 * Set SECS handler
	 ****************************************/
	protected void SECS(SECS value)
	{
		// Goes through Open, so the handler is also logged, subscribed and started.
		Open(value);
	}
	
	/****************************************
	 * Set subscriber
	 ****************************************/
	public void Subscriber(Subscriber value)
	{
		m_Subscriber = value;
	}

	/****************************************
	 * default message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnInitialized(java.lang.Object)
	 ****************************************/
	public void OnInitialized(Object sender)
	{

	}

	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnError(java.lang.Object)
	 ****************************************/
	public void OnError(Object error)
	{
		if (m_Subscriber != null) m_Subscriber.OnError(error);
	}
	
	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnMessageReceived(java.lang.Object)
	 ****************************************/
	public void OnMessageReceived(Object message)
	{
		if (m_Subscriber != null)
		{
			// Reached only when a subscriber is set. Needs a linked handler and a SECSMessage
			// argument.
			m_SECS.FindMessage((SECSMessage)message);
			m_Subscriber.OnMessageReceived(message);
		}
	}
	
	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnMessageSent(java.lang.Object)
	 ****************************************/
	public void OnMessageSent(Object message)
	{
		if (m_Subscriber != null) m_Subscriber.OnMessageSent(message);
	}
	
	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnConversationTimeout(java.lang.Object)
	 ****************************************/
	public void OnConversationTimeout(Object message)
	{
		if (m_Subscriber != null) m_Subscriber.OnConversationTimeout(message);
	}

	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnCommunicationEnabled()
	 ****************************************/
	public void OnCommunicationEnabled()
	{
		// This flag gates every send and reply. Before it is set they return false without error.
		m_CommunicationEstablished = true;
		if (m_Subscriber != null) m_Subscriber.OnCommunicationEnabled();
	}

	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnCommunicationDisabled()
	 ****************************************/
	public void OnCommunicationDisabled()
	{
		m_CommunicationEstablished = false;
		if (m_Subscriber != null)m_Subscriber.OnCommunicationDisabled();
	}
	
	/****************************************
	 * message sub()
	 * @see PrireDex.PeakPerformance.eExecuter.Subscriber#OnUnknownMessage(java.lang.Object)
	 ****************************************/
	public void OnUnknownMessage(Object message)
	{
		if (m_Subscriber != null)m_Subscriber.OnUnknownMessage(message);
	}
	
	/****************************************
	 * Open
	 ****************************************/
	public void Open()
	{		
		// Nothing happens until the port number is positive. The default of -1 means Configure or
		// PortNumber must run first.
		if (m_PortNumber > 0)
		{
			if (m_SECS == null)
			{
				HSMS hsms = null;
				// Only the HSMS protocol creates a handler. With any other protocol type m_SECS
				// stays null and every send returns false.
				if (m_ProtocolType.equals("HSMS"))
				{
					// An active device with no server name or "localhost" uses this host's name.
					// If that lookup fails, the name is left unchanged.
					if (m_Active && (m_ServerName.length() == 0 || m_ServerName.compareToIgnoreCase("localhost") == 0))
					{
						try
						{
							m_ServerName = InetAddress.getLocalHost().getHostName();
						}
						catch (Exception e)
						{
							
						}
					}
					
					// A non-empty server name means active mode even if the device was passive. An
					// empty name means passive, listening on the port only.
					if (m_ServerName.length() > 0)
					{
						m_Active = true;
						hsms = new HSMS(m_ServerName, m_PortNumber, m_MediatorPort, m_T3Timeout);
					}
					else
					{
						m_Active = false;
						hsms = new HSMS(m_PortNumber, m_T3Timeout);
					}
					
					Open(hsms);
				}
			}
			else
			{
				// Reruns the attach steps on the existing handler, so a device that was closed
				// subscribes again.
				Open(m_SECS);
			}
		}
	}
	
	/****************************************
	 * Open
	 ****************************************/
	public void Open(String smlFile)
	{
		if (m_PortNumber > 0)
		{
			// The handler must exist before the SML file can be loaded into it. OpenSml loads
			// nothing when no handler was made for the protocol.
			Open();
			
			if (smlFile != null && smlFile.length() > 0)
			{
				OpenSml(smlFile);
			}
		}
	}
	
	/****************************************
	 * Open
	 ****************************************/
	private void Open(SECS secs)
	{
		// An exception here is reported to the subscriber through OnError. Whatever was set before
		// the throw stays set.
		try
		{
			// An already linked handler is never replaced by this call, so SECS(value) on a linked
			// device keeps the old one. Later steps still use the argument for the logger and the
			// subscriber.
			if (m_SECS == null)
			{
				m_SECS = secs;
			}

			m_Logger = secs.Logger();
			// A log is opened only with a directory and a nonzero mode. Directory "Common" and
			// name "SECS 1" give "Common/SECS 1.log".
			if (m_LogDirectory.length() > 0 && m_LoggingMode != 0)
			{
				m_Logger.Open(m_Name, new StringBuffer(m_LogDirectory).append("/").append(m_Name).append(".log").toString(), m_LoggingMode);
			}
			
			// Registers only when no subscriber is known for this device ID, so repeated Open
			// calls do not add the device twice.
			if (secs.FindSubscriber(m_DeviceID) == null)
			{
				secs.AddSubscriber(this);
			}
			
			m_SECS.Master(m_Master);
			// A started handler is neither reconfigured nor restarted. Devices sharing a running
			// handler cannot change its port settings.
			if (!m_SECS.Started())
			{
				m_SECS.Configure(m_Configure);
				m_SECS.Start();
			}
		}
		catch(Exception e)
		{
			OnError(new SECSError(0, e.getMessage(), "Open"));
		}
	}
	
	/****************************************
	 * Configure device 
	 * Structure of port & device in the configuration, example as below
	 *	<configure>
	 *		<ports>
	 *			<port name="PORT1" port="2000" active="Y" mediator="" server="" protocol="HSMS" logdir="Common" logmode="Daily" />
	 *		</ports>
	 *		<devices>
	 *			<device name="SECS 1" id="1" port="PORT1" />
	 *		</devices>
	 *	</configure>
	 ****************************************/
	public boolean Configure(String configure)
	{
		Node xmlNode = m_Xml.Node(configure, "/configure");
		if (xmlNode != null)
		{
			// The device is matched by its current name, which is placed between double quotes in
			// the path. Set the name before calling.
			Node xmlDevice = m_Xml.Node(xmlNode, "devices/device[@name=\"" + Name() + "\"]");
			if (xmlDevice != null)
			{	// 	Get the device ID
				// The id must parse as a short, -32768 to 32767. Otherwise NumberFormatException
				// is thrown.
				m_DeviceID = Short.parseShort(m_Xml.Attribute(xmlDevice, "id"));
				// 	Get the port thru the device link
				m_PortName = m_Xml.Attribute(xmlDevice, "port");
				// 	Find Port settings in configure
				Node xmlPort = m_Xml.Node(xmlNode, "ports/port[@name=\"" + m_PortName + "\"]");
				if (xmlPort != null)
				{
					// Connection settings are read only while no handler is linked. Log settings
					// below are applied on every call.
					if (m_SECS == null)
					{
						// 	determine if it is in active or passive mode
						m_Active = (m_Xml.Attribute(xmlPort, "active").compareToIgnoreCase("Y") == 0);	
						if (m_Active) 
						{	// 	in active mode, remote server name must be given
							m_ServerName = m_Xml.Attribute(xmlPort, "server");
						}
						else
						{
							m_ServerName = "";
						}
					
						// The port attribute must be an integer or NumberFormatException is
						// thrown.
						m_PortNumber = Integer.parseInt(m_Xml.Attribute(xmlPort, "port"));
						m_ProtocolType = m_Xml.Attribute(xmlPort, "protocol");
						if (m_ProtocolType.length() == 0) m_ProtocolType = "HSMS";
						m_MediatorPort = m_Xml.Attribute(xmlPort, "mediator");
						
						// The raw port element is kept and given to the handler's Configure when
						// it first starts.
						m_Configure = m_Xml.Xml(xmlPort);
					}
						
					m_LogDirectory = m_Xml.Attribute(xmlPort, "logdir");
					String logMode = m_Xml.Attribute(xmlPort, "logmode");
					// Trimmed and case-insensitive. Hourly gives 1, Daily gives 2, and anything
					// else turns logging off.
					if (logMode.trim().equalsIgnoreCase("Hourly"))
						m_LoggingMode = 1;
					else if (logMode.trim().equalsIgnoreCase("Daily"))
						m_LoggingMode = 2;
					else
						m_LoggingMode = 0;
					
					return (true);
				}
			}
		}
			
		// Returned when the configure root, the named device or its port element is missing.
		return (false);
	}

	/****************************************
	 * Get the queue size
	 ****************************************/
	public String QueueSize()
	{
		if (m_SECS != null)
		{
			return m_SECS.QueueSize();
		}
		return "";
	}

	/****************************************
	 * Open the .sml file
	 ****************************************/
	public void OpenSml(String fileName)
	{
		if (m_SECS != null)
		{
			m_SECS.OpenSml(fileName);
		}
	}
	
	/****************************************
	 * get the message object for the given stream & function number
	 ****************************************/
	public SECSMessage GetSECSMessage(int streamNumber, int functionNumber)
	{
		if (m_SECS != null)
		{
			return(m_SECS.GetSECSMessage(streamNumber, functionNumber));
		}
		return null;
	}
	
	/****************************************
	 * get the message object for the given message name
	 ****************************************/
	public SECSMessage GetSECSMessage(String msgName)
	{
		if (m_SECS != null)
		{
			return(m_SECS.GetSECSMessage(msgName));
		}
		return null;
	}
	
	/****************************************
	 * get the message by message index
	 ****************************************/
	public SECSMessage GetSECSMessage(int msgIndex)
	{
		if (m_SECS != null)
		{
			return(m_SECS.GetSECSMessage(msgIndex));
		}
		return null;
	}
	
	/****************************************
	 * save the primary message
	 ****************************************/
	protected void SavePrimaryMessage(SECSMessage secsMessage)
	{
		if (m_SECS != null)
		{
			m_SECS.SavePrimaryMessage(secsMessage);
		}
	}
	
	/****************************************
	 * get the primary message
	 ****************************************/
	protected SECSMessage GetPrimaryMessage(int streamNumber, int functionNumber)
	{
		if (m_SECS != null)
		{
			return(m_SECS.GetPrimaryMessage(streamNumber, functionNumber));
		}
		return null;
	}
	
	/****************************************
	 * get a clone by name
	 ****************************************/
	public SECSMessage CloneSECSMessage(String msgName)
	{
		if (m_SECS != null)
		{
			return(m_SECS.CloneSECSMessage(msgName));
		}
		return null;
	}

	/****************************************
	 * get a clone by stream number and function number
	 ****************************************/
	public SECSMessage CloneSECSMessage(int streamNumber, int functionNumber)
	{
		if (m_SECS != null)
		{
			return(m_SECS.CloneSECSMessage(streamNumber, functionNumber));
		}
		return null;
	}
	
	/****************************************
	 * send 
	 ****************************************/
	public boolean Send(byte[] secsMessage)
	{		
		return(Send(secsMessage, ""));
	}
	
	/****************************************
	 * send 
	 ****************************************/
	protected boolean Send(byte[] secsMessage, String userData)
	{
		// The byte form passes no device ID. The string form below passes m_DeviceID.
		if (m_CommunicationEstablished && m_SECS != null)
		{
			return(m_SECS.Send(secsMessage, userData));
		}
		return(false);
	}
	
	/****************************************
	 * send 
	 ****************************************/
	public boolean Send(String smlString)
	{			
		return(Send(smlString, ""));
	}
	
	/****************************************
	 * send 
	 ****************************************/
	protected boolean Send(String smlString, String userData)
	{
		if (m_CommunicationEstablished && m_SECS != null)
		{
			return(m_SECS.Send(smlString, m_DeviceID, userData));
		}
		return(false);
	}
	
	/****************************************
	 * send 
	 ****************************************/
	public boolean Send(SECSMessage secsMessage)
	{		
		return(Send(secsMessage, ""));
	}
	
	/****************************************
	 * send 
	 ****************************************/
	public boolean SendByPass(SECSMessage secsMessage)
	{		
		return(SendByPass(secsMessage, ""));
	}
			
	/****************************************
	 * send 
	 ****************************************/
	protected boolean Send(SECSMessage secsMessage, String userData)
	{
		if (m_CommunicationEstablished)
		{
			// Stamps the device ID on the caller's message object, even when no handler is linked.
			secsMessage.DeviceID(m_DeviceID);
			if (m_SECS != null)
			{
				return(m_SECS.Send(secsMessage, userData));
			}
		}
		return(false);
	}
	
	protected boolean SendByPass(SECSMessage secsMessage, String userData)
	{
		if (m_CommunicationEstablished)
		{
			secsMessage.DeviceID(m_DeviceID);
			if (m_SECS != null)
			{				
				return(m_SECS.SendByPass(secsMessage, userData));
			}
		}
		return(false);
	}
	
	/****************************************
	 * send 
	 ****************************************/
	public boolean SendWait(SECSMessage secsMessage, int timeout)
	{
		if (m_CommunicationEstablished)
		{
			secsMessage.DeviceID(m_DeviceID);
			if (m_SECS != null)
			{
				return(m_SECS.SendWait(secsMessage, timeout));
			}
		}
		return(false);
	}

	protected boolean SendAcknowledge(SECSMessage secsMessage)
	{
		if (m_CommunicationEstablished && m_SECS != null)
		{
			return(m_SECS.SendAcknowledge(secsMessage));
		}
		return(false);
	}
	
	public boolean Reply(SECSMessage secondaryMessage, SECSMessage primaryMessage)
	{
		if (m_CommunicationEstablished && m_SECS != null)
		{
			return(m_SECS.Reply(secondaryMessage, primaryMessage));
		}
		return(false);
	}
	
	/****************************************
	 * send 
	 ****************************************/
	public boolean Reply(SECSMessage primaryMessage)
	{		
		if (m_CommunicationEstablished && m_SECS != null)
		{
			// S1F1 and S1F13 are answered here from stored replies, and only when this side is not
			// master; a master returns false and sends nothing. Without a stored reply, and for
			// every other primary message, SendAcknowledge answers. The reply function is the
			// primary's plus one, for example F13 + 1 = F14.
			if (primaryMessage.StreamNumber() == 1)
			{
				if (primaryMessage.FunctionNumber() == 1)
				{
					if (!m_Master)
					{
						// The reply is looked up once and then reused for every later S1F1. System
						// bytes and device ID are overwritten from each primary, and a copy is sent,
						// so each reply matches its own transaction.
						if (s1f2 == null) s1f2 =  GetSECSMessage(primaryMessage.StreamNumber(), primaryMessage.FunctionNumber()  + 1);
						if (s1f2 == null) return(m_SECS.SendAcknowledge(primaryMessage));
						s1f2.SystemBytes(primaryMessage.SystemBytes());
						s1f2.DeviceID(primaryMessage.DeviceID());
						return(m_SECS.Send(s1f2.Clone()));
					}
					else
					{
						return(false);
					}
				}
				else if (primaryMessage.FunctionNumber() == 13)
				{
					if (!m_Master)
					{
						if (s1f14 == null) s1f14 =  GetSECSMessage(primaryMessage.StreamNumber(), primaryMessage.FunctionNumber() + 1);
						if (s1f14 == null) return(m_SECS.SendAcknowledge(primaryMessage));
						s1f14.SystemBytes(primaryMessage.SystemBytes());
						s1f14.DeviceID(primaryMessage.DeviceID());
						return(m_SECS.Send(s1f14.Clone()));
					}
					else
					{
						return(false);
					}
				}
			}
			return(m_SECS.SendAcknowledge(primaryMessage));
		}
		return(false);
	}

	/****************************************
	 * put the waiting message into the waiting list
	 ****************************************/
	public void WaitingList(SECSMessage secsMessage)
	{
		// The caller's message gets this device's ID even when no handler is linked.
		secsMessage.DeviceID(m_DeviceID);
		if (m_SECS != null)
		{
			m_SECS.WaitingList(secsMessage);
		}
	}

	/****************************************
	 * wait for the message 
	 ****************************************/
	public boolean Wait(SECSMessage secsMessage, int timeOut)
	{
		if (m_SECS != null)
		{
			return(m_SECS.Wait(secsMessage, timeOut));
		}
		return(false);
	}
	
	/****************************************
	 * Stop session
	 ****************************************/
	public void Stop()
	{
		if (m_SECS != null)
		{
			// Unsubscribes before stopping, then drops the handler so the next Open builds a new
			// one.
			m_SECS.RemoveSubscriber(this);
			m_SECS.Stop();
			m_SECS = null;
		}
	}
	
	/****************************************
	 * Close
	 ****************************************/
	public void Close()
	{
		// Only unsubscribes. The handler keeps running and stays linked, and Open subscribes
		// again.
		if (m_SECS != null)
		{
			m_SECS.RemoveSubscriber(this);
		}
	}
}
