/*
 * Runs one HSMS connection over TCP. It either connects out and retries (Connect) or accepts peers
 * (Listen), and it turns each length-prefixed frame into control handling or SECS data messages.
 * Read parses a frame and dispatches on its SType byte: control messages are answered or rejected,
 * replies are matched to the qExpecting entries that Sender records, and other data messages go to
 * qReceive for Receiver. Timer_Elapsed ages the shared queues to drive the T3, T4, T6, T7 and
 * interleave timeouts. When a mediator port is set, a Mediator accepts a second peer and relays
 * frames between it and this link, forwarding most control messages instead of answering them.
 */
package PrireDex.PeakPerformance.eExecuter.SECS;

import PrireDex.PeakPerformance.SECSParser.SECSMessage;
import PrireDex.PeakPerformance.eExecuter.Logger;
import PrireDex.PeakPerformance.eExecuter.Subscriber;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;

public class HSMS extends SECS
{	
	/**
	 * Thread body that runs the owning Mediator's accept-and-relay loop; the Mediator constructor
	 * starts it on its own named thread.
	 */
	public class Listener implements Runnable
	{
		private Mediator m_Mediator = null;

		public Listener(Mediator mediator)
		{
			this.m_Mediator = mediator;
		}
		public void run()
		{
			m_Mediator.Listen();
		}
	}
	
	/**
	 * Accepts one peer at a time on portNumber and relays its frames to the enclosing link through
	 * hsms.Write, while HSMS.Read sends the link's frames back through Write here; constructing it
	 * starts the listening thread at once.
	 */
	public class Mediator
	{
		private boolean bLoop = true; 
		protected DataInputStream streamReader = null;
		protected DataOutputStream streamWriter = null;
		protected int portNumber; 
		protected String portName;

		private Socket socket = null;
		private Listener listener = null;
		private byte byteLength[] = new byte[4];
		private byte byteData[];
		private ServerSocket serverSocket = null;

		private HSMS hsms = null;
		
		protected Thread mediatorPortThread = null;

		protected Logger logger = null;

		public Mediator(HSMS hsms, int portNumber, String portName, Logger logger) {
			this.hsms = hsms;
			this.portNumber = portNumber;
			// The suffix gives the mediator a log name of its own, distinct from the link's port
			// name.
			this.portName = portName + "Mediator";
			this.logger = logger;
			this.logger.Open(this.portName);
			
			listener = new Listener(this);
			mediatorPortThread = new Thread(listener);
						
			// Example: port 5001 gives the thread name "5001: SECS Intermediary".
			mediatorPortThread.setName(Integer.toString(this.portNumber) + ": SECS Intermediary");

			mediatorPortThread.start();	
		}
		
		/**
		 * Closes the current peer, its streams and the server socket, then interrupts the
		 * listening thread; each step swallows its own failure so the later ones still run.
		 */
		public void Stop() 
		{
			bLoop = false;
			
			try 
			{
				if(socket != null && socket.isConnected()) 
				{
					socket.close();
				}		
				try 
				{
					if(streamReader != null)
					{
						streamReader.close();
					}
				} catch(Exception e) {}
				try 
				{
					if(streamWriter != null)
					{
						streamWriter.close();
					}
				} catch(Exception e) {}
				// Closing the server socket ends the accept in Listen, and the port is free again.
				if(serverSocket != null)
				{
					serverSocket.close();
				}
			}
			catch(Exception e) 
			{
				
			}
			
			if(mediatorPortThread != null) 
			{
				try 
				{
					mediatorPortThread.interrupt();
				}
				catch(Exception e) 
				{
					
				}
			}
		}
		
		private String exMessage = "";

		/**
		 * Binds once, then serves peers one after another: a Read result below zero closes that
		 * peer and goes back to accept. An IOException from accept, including the one raised when
		 * Stop closes the server socket, ends the loop; if binding failed, serverSocket stays null
		 * and the NullPointerException from accept ends it.
		 */
		protected void Listen()
		//  Continually monitors the port for incoming HSMS Messages
		{
			boolean loop = true;

			try 
			{
				serverSocket = new ServerSocket(portNumber);
			} 
			catch (IOException ex) 
			{
				System.err.println("can not create server socket" + ex.getMessage());
			}
			while(loop) 
			{			
				try 
				{
					socket = serverSocket.accept();

					streamReader = new DataInputStream(socket.getInputStream());
					streamWriter = new DataOutputStream(socket.getOutputStream());

					while(true)
					{
						if(Read() < 0)   //The connection has died
						{
							Close();
							break;
						}
					}	    
				} 
				catch (IOException ex) 
				{
					System.err.println("Error accepting socket:" + ex.getMessage());
					loop = false;
				}
				catch(NullPointerException ex) 
				{
					System.err.println("NullPointerException" + ex.getMessage());
					loop = false;
				}
			 }
		}


		/**
		 * Reads one frame, logs it and writes the body unchanged to the HSMS link with the
		 * announced length; returns the body length, or -1 when an exception is thrown, for
		 * example by the array allocation for a negative announced length.
		 */
		protected int Read()
		//  It reads the first four bytes to get the length of the HSMS message
		//  it then reads the full message and passes it to be processed.
		{
			int intReceivedBytes = 0;
			int length = 4;
			try 
			{                
				while(intReceivedBytes < length) 
				{
					intReceivedBytes = intReceivedBytes + streamReader.read(byteLength, intReceivedBytes, length - intReceivedBytes);
				}
				if(intReceivedBytes == 4) 
				{
					length = SECS.BytesToI4(byteLength, 0);
					// As in HSMS.Read, the buffer grows with the bytes that arrive.
					byteData = new byte[Math.min(length, maxMsgLength)];   
					intReceivedBytes = 0;
					while(intReceivedBytes < length) 
					{
						if(intReceivedBytes == byteData.length)
						{
							// Grows to twice the filled size plus one, capped at length; the cast
							// is exact because the cap is an int.
							byteData = Arrays.copyOf(byteData, (int)Math.min(length, 2L * intReceivedBytes + 1));
						}
						intReceivedBytes = intReceivedBytes + streamReader.read(byteData, intReceivedBytes, byteData.length - intReceivedBytes);
					}
					logger.Write(portName, "RECD", byteData);

					// The original length is passed so HSMS.Write sends exactly the bytes
					// received.
					hsms.Write(byteData, length);
					
					return intReceivedBytes;
				}
			}
			catch(Exception ex) 
			{
				exMessage = "Exception-" + ex.getMessage();
				bLoop = false;
				return -1;
			}
			return intReceivedBytes;
		}
		
		/**
		 * Frames the body with four length bytes from I4ToBytes. It is synchronized so frames from
		 * different threads do not mix on the stream, and it does nothing while streamWriter is
		 * null, which holds before the first accept and after Close.
		 */
		public synchronized void Write(byte [] byteData, int length)
		{
			if(streamWriter != null)
			{
				byte [] byteLength = new byte[4];
				SECS.I4ToBytes(length, byteLength, 0);

				try
				{
					streamWriter.write(byteLength, 0, 4);	
					streamWriter.write(byteData, 0, length);
					streamWriter.flush();
					logger.Write(portName, "SEND", byteData);
				}
				catch(IOException ex)
				{
					logger.Write(portName, "ERROR", ex.getMessage());
					try
					{
						streamWriter.flush();
					}
					catch(IOException ex0)
					{
					}
				}
			}
		}
		
		/**
		 * Clears the socket and stream fields after closing so that Write skips sending until the
		 * next accept; always returns 0.
		 */
		public int Close()
		{
			try 
			{
				if(socket != null && socket.isConnected()) 
				{
					socket.close();
				}		
				try 
				{
					if(streamReader != null)
					{
						streamReader.close();
					}
				} 
				catch(Exception e) 
				{
				
				}
				try 
				{
					if(streamWriter != null)
					{
						streamWriter.close();
					}
				} 
				catch(Exception e) 
				{
					
				}
			}
			catch(Exception e) 
			{
				
			}

			streamReader = null;
			streamWriter = null;
			socket = null; 
			return 0;
		}
	}
	
	/**
	 * Link states held in m_HSMSState; Timer_Elapsed and Read branch on NOTCONNECTED, CONNECTING,
	 * NOTSELECTED and SELECTED, and Close sets NOTCONNECTED.
	 */
	public final class HSMSState
	{
		public static final int NOTCONNECTED = 0;
		public static final int CONNECTING = 1;
		public static final int CONNECTED = 2;
		public static final int NOTSELECTED = 3;
		public static final int SELECTED = 4;
		public static final int DESELECTED = 5;
		public static final int CLOSE = 6;	
	}
	
	/**
	 * Read takes this value from byte 3 of a Select response and treats 0 and 1 as selected.
	 */
	public final class HSMSSelectStatus	
	{
		public static final int CommunicationIdle = -1;
		public static final int CommunicationEstablished = 0;
		public static final int CommunicationAlreadyActive = 1;
		public static final int ConnectionNotReady = 2;
		public static final int ConnectionExhaust = 3;	
	}

	public final class HSMSDeselectStatus	
	{
		public static final int CommunicationEnded = 0;
		public static final int CommunicationNotEstablished = 1;
		public static final int CommunicationBusy = 2;
	}

	/**
	 * Reason codes written into byte 3 of a Reject request by HSMSMessage.Reject.
	 */
	public final class HSMSRejectReasonCode	
	{
		public static final int STypeNotSupported = 1;
		public static final int PTypeNotSupported = 2;
		public static final int TransactionNotOpen = 3;
		public static final int EntityNotSelected = 4;
		public static final int DeviceNotDefined = 128;
	}

	/**
	 * SType values carried in byte 5 of the ten-byte header; Read dispatches on them.
	 */
	public final class HSMSMessageType	
	{
		public static final int DataMessage = 0;
		public static final int SelReq = 1;
		public static final int SelRes = 2;
		public static final int DeSelReq = 3;
		public static final int DeSelRes = 4;
		public static final int LinkTestReq = 5;
		public static final int LinkTestRes = 6;
		public static final int RejectReq = 7;
		public static final int RejectRes = 8;
		public static final int SeparateReq = 9;
	}
	
	/**
	 * Header view over m_ByteMessage: bytes 2 and 3 carry a Reject's rejected SType and reason
	 * code, byte 4 the PType and byte 5 the SType. The setters write both the field and the byte,
	 * but the getters read only the byte.
	 */
	public class HSMSMessage extends SECSMessage
	{
		protected byte pType = 0;
		protected byte sType = 0;
		
		public HSMSMessage() 
		{
		}

		public byte PType()
		{
			return m_ByteMessage[4];
		}
		
		public void PType(byte value)
		{
			pType = value;
			m_ByteMessage[4] = value;
		}

		public byte SType()
		{
			return m_ByteMessage[5];
		}
		
		public void SType(byte value)
		{
			sType = value;
			m_ByteMessage[5] = value;
		}
		
		/**
		 * Same byte as SType under another name.
		 */
		public byte MessageType()
		{
			return m_ByteMessage[5];
		}
		
		public void MessageType(byte value)
		{
			sType = value;
			m_ByteMessage[5] = value;
		}
		
		public byte RejectedMessageType()
		{
			return m_ByteMessage[2];
		}
		
		public byte ReasonCode()
		{
			return m_ByteMessage[3];
		}
		
		/**
		 * Byte 2 takes the SType of the message being rejected and is read before byte 5 is
		 * overwritten with RejectReq. Example: an incoming SType 8 rejected as unsupported gives
		 * bytes 2, 3 and 5 the values 8, 1 and 7.
		 */
		public byte[] Reject(byte reasonCode)
		{
			byte[] rejectHeader = Header();
			//rejectHeader[5] is the current SecsMessage s byte
			rejectHeader[2] = m_ByteMessage[5];
			rejectHeader[3] = reasonCode;
			rejectHeader[5] = HSMSMessageType.RejectReq;
			return rejectHeader;
		}
		
		/**
		 * Changes only byte 5 of the loaded header and sends no body.
		 */
		public byte[] LinkTestResponse()
		{
			//No data
			byte[] replyHeader = Header();
			replyHeader[5] = HSMSMessageType.LinkTestRes;
			return replyHeader;
		}

		public byte[] SelectResponse()
		{
			//No data
			byte[] replyHeader = Header();
			replyHeader[5] = HSMSMessageType.SelRes;
			return replyHeader;
		}
	}
	
	/**
	 * Header-only Link Test request with 0xFFFF in bytes 0 and 1, the HSMS control session ID.
	 * Build writes m_SystemBytes into bytes 6 to 9 and returns the same array, so every send
	 * reuses one buffer.
	 */
	protected class HSMSLinkTest extends HSMSMessage
	{
		public HSMSLinkTest()
		{
			m_ByteMessage = new byte[10];
			m_ByteMessage[0] = (byte)0xff;
			m_ByteMessage[1] = (byte)0xff;
			m_ByteMessage[5] = HSMSMessageType.LinkTestReq;
		}
		
		public byte[] Build()
		{
			SECS.U4ToBytes(m_SystemBytes, m_ByteMessage, 6);
			return m_ByteMessage;
		}
	}

	/**
	 * Same layout as HSMSLinkTest, with SType SelReq.
	 */
	protected class HSMSSelect extends HSMSMessage
	{
		public HSMSSelect()
		{
			m_ByteMessage = new byte[10];
			m_ByteMessage[0] = (byte)0xff;
			m_ByteMessage[1] = (byte)0xff;
			m_ByteMessage[5] = HSMSMessageType.SelReq;
		}
		
		public byte[] Build()
		{
			SECS.U4ToBytes(m_SystemBytes, m_ByteMessage, 6);
			return m_ByteMessage;
		}
	}

	/**
	 * Same layout, with SType SeparateReq; Stop sends it before closing.
	 */
	public class HSMSSeparate extends HSMSMessage
	{
		public HSMSSeparate()
		{
			m_ByteMessage = new byte[10];
			m_ByteMessage[0] = (byte)0xff;
			m_ByteMessage[1] = (byte)0xff;
			m_ByteMessage[5] = HSMSMessageType.SeparateReq;		
		}
		
		public byte[] Build()
		{
			SECS.U4ToBytes(m_SystemBytes, m_ByteMessage, 6);
			return m_ByteMessage;
		}
	}

	/**
	 * Server socket for Listen; Stop closes it, which makes accept throw and ends Listen's loop.
	 */
	private ServerSocket m_Passive = null;
	private Socket m_Active = null;
	/**
	 * Current connection, whether accepted by Listen or opened by Connect.
	 */
	private Socket m_Socket = null;
	/**
	 * Cleared by Stop, or by an interrupt during the reconnect sleep, so that Connect stops
	 * retrying.
	 */
	private boolean connectLoop = true;
	/**
	 * Length-prefix buffer reused by every Read, so only the reading thread may touch it.
	 */
	private byte m_ByteLength[] = new byte[4];
	private byte m_ByteData[];

    /**
     * Protocol timers in milliseconds, compared with counters that grow by 1000 per Timer_Elapsed
     * call. Configure replaces them, and its T7 fallback is 10000, not this 5000.
     */
    private int T7TIMEOUT = 5000;
    private int T6TIMEOUT = 5000;
    private int T4TIMEOUT = 128000;
    private int T3TIMEOUT = DEFAULT_T3TIMEOUT;
    private int RETRYCOUNT = 3;

	/**
	 * T7 counts while waiting for a Select response and T4 counts idle time while selected. Both
	 * reset on expiry; t4Timeout also resets on every received frame and every message Sender
	 * writes.
	 */
	private int t7Timeout = 0;
    private int t4Timeout = 0;

	//Mediator
	private Mediator hsmsMediator = null;
	/**
	 * Null means direct mode, where this object answers control messages itself; otherwise Connect
	 * parses it as the mediator's port number.
	 */
	private String mediatorPort = null;
	
	private int		m_HSMSState = HSMSState.NOTCONNECTED;	
	private SECSMessage m_SECSMessage = null;
	/**
	 * Reused control-message objects whose system bytes each send overwrites; HSMSSelect is also
	 * the monitor that HSMSSelected notifies.
	 */
	private HSMSSelect m_HSMSSelect = new HSMSSelect();
	private HSMSLinkTest m_HSMSLinkTest = new HSMSLinkTest();
	private HSMSSeparate m_HSMSSeparate = new HSMSSeparate();
	private HSMSMessage m_HSMSReject = new HSMSMessage();

	/**
	 * Largest body buffer allocated before data arrives; both Read methods grow past it only as
	 * bytes actually come in.
	 */
	private int maxMsgLength = 1000;

	/**
	 * Used by the constructors that take no T3, and by Configure when T3 is missing or not a
	 * number.
	 */
	protected static int DEFAULT_T3TIMEOUT = 45000;
	
	public HSMS()
	{
	}
	
	public HSMS(int portNumber, int p_T3Timeout)
	{
		super(portNumber);
		
		//Slave T3 TIMEOUT
		T3TIMEOUT = p_T3Timeout;
	}
	
	public HSMS(int portNumber)
	{
		this(portNumber, DEFAULT_T3TIMEOUT);
	}
	
	public HSMS(String serverName, int portNumber, int p_T3Timeout)
	{
		super(serverName, portNumber);

		//Master T3 TIMEOUT
		T3TIMEOUT = p_T3Timeout;
	}

	public HSMS(String serverName, int portNumber)
	{
		this(serverName, portNumber, DEFAULT_T3TIMEOUT);
	}

	public HSMS(String serverName, int portNumber, String mediatorPort, int p_T3Timeout)
	{
		super(serverName, portNumber);

		//Master T3 TIMEOUT
		T3TIMEOUT = p_T3Timeout;
		
		if(m_HSMSState == HSMSState.SELECTED) 
		{
			CommunicationEnabled();
		}
		
		// A null or empty mediator port selects direct mode.
		if(mediatorPort != null && mediatorPort.length() > 0) 
		{
			this.mediatorPort = mediatorPort;
		}
		else
		{
			this.mediatorPort = null;
		}
	}
	
	public HSMS(String serverName, int portNumber, String mediatorPort)
	{
		this(serverName, portNumber, mediatorPort, DEFAULT_T3TIMEOUT);
	}

	public void setMaxMessageLength(int p_maxMessage)
	{
		// Takes effect at the next allocation in either Read; a longer frame is still read in
		// full.
		maxMsgLength = p_maxMessage;
	}

	public int getMaxMessageLength()
	{
		return maxMsgLength;
	}


	/**
	 * Moves to NOTSELECTED so that Timer_Elapsed counts T7, then sends a Select request under a
	 * fresh transaction number. A positive Select response in Read moves the link to SELECTED;
	 * until then the timer resends this request every T7.
	 */
	private void SendSelect()
	{
		m_HSMSState = HSMSState.NOTSELECTED;
		m_HSMSSelect.SystemBytes(TransactionNumber());
		m_HSMSSelect.SType((byte)HSMSMessageType.SelReq);
		m_HSMSSelect.Build();
		Write(m_HSMSSelect.Header(), 10);
	}
	
	/**
	 * Queues a clone in qExpecting with QueueTime 0, so the timer ages it against T6 and a Link
	 * Test response with the same system bytes removes it in Read; m_HSMSLinkTest itself is
	 * rewritten by the next test.
	 */
	private void SendLinkTest()
	{
		m_HSMSLinkTest.SystemBytes(TransactionNumber());
		m_HSMSLinkTest.SType((byte)HSMSMessageType.LinkTestReq);
		m_HSMSLinkTest.Build();
		
		m_HSMSLinkTest.QueueTime(0);
		synchronized(qExpecting) {
			qExpecting.add(m_HSMSLinkTest.Clone());		
		}
		Write(m_HSMSLinkTest.Header(), 10);
	}
	
	private void SendSeparate()
	{
		m_HSMSSeparate.SystemBytes(TransactionNumber());
		m_HSMSSeparate.SType((byte)HSMSMessageType.SeparateReq);
		// Build already returns the ten-byte header; nothing waits for an answer to a Separate.
		Write(m_HSMSSeparate.Build(), 10);
	}
	
	/**
	 * Each call counts as 1000 ms on every counter. NOTSELECTED counts T7; SELECTED counts idle T4
	 * time, ages expected replies against T3 or T6, counts down waiting entries, then falls into
	 * the T8 interleave countdown. That countdown also runs for states without a case, while
	 * NOTCONNECTED and CONNECTING do nothing.
	 */
	public void Timer_Elapsed()
	{
		int i = 0;
		SECSMessage secsMessage = null;
		Object event = null;

		switch(m_HSMSState)
		{
		case HSMSState.NOTCONNECTED:
		case HSMSState.CONNECTING: break;
		case HSMSState.NOTSELECTED:
			// Example: with T7 at 5000, the fifth call after SendSelect sends it again, and the
			// counter restarts.
			t7Timeout += 1000;
			if( t7Timeout >= T7TIMEOUT)
			{
				m_Logger.Write(m_PortName, "T7TIMEOUT", m_HSMSSelect.ToString(10));
				SendSelect();
				t7Timeout = 0;
			}
			break;
		case HSMSState.SELECTED:
			// Every successful Write and every received data message set bActive, and a tick that
			// finds it set only clears it, so T4 counts whole idle ticks. With T4 at 128000, 128
			// quiet calls in a row send a Link Test.
			if(!bActive) 
			{
				t4Timeout += 1000;
				if( t4Timeout >= T4TIMEOUT)
				{
					SendLinkTest();
					t4Timeout = 0;
				}
			}
			else
			{
				bActive = false;
			}
			
			i = 0;
			synchronized(qExpecting) {
				//waiting queue
				while(i < qExpecting.size()) 
				{
					secsMessage = (SECSMessage)qExpecting.get(i);
					secsMessage.QueueTime(secsMessage.QueueTime() + 1000);   //elapsed milliseconds
					event = secsMessage.Event();
					byte[] secsHeader = secsMessage.Header();
					// Byte 5 of the stored header is the SType, so data replies and control
					// requests get different timeouts; entries of any other type stay queued.
					switch(secsHeader[5])
					{
					case HSMSMessageType.DataMessage:
						// Example: with T3 at 45000, a reply still missing at the 45th call times
						// out.
						if( secsMessage.QueueTime() >= T3TIMEOUT )
						{
							if(event != null) 
							{
								if(secsMessage.RepliedMessage() != null) 
								{
									// QueueTime -1 on the original request tells the woken sender
									// that its reply timed out.
									secsMessage.RepliedMessage().QueueTime(-1); 
								}
								synchronized(event) 
								{
									try
									{
										event.notify();
									}
									catch(IllegalMonitorStateException ex) 
									{
										System.out.println("HSMS.Time_Elapsed.secsMessage: " + ex);
									}
								}	
							}
	
							qExpecting.remove(i);
							
							ConversationTimeout(secsMessage);				
						}
						else 
						{
							i++;
						}
						break;
					case HSMSMessageType.SelReq:
					case HSMSMessageType.LinkTestReq:
						// Select and Link Test requests expire after T6 and are only logged and
						// dropped.
						if(secsMessage.QueueTime() >= T6TIMEOUT)
						{
							Log("T6TIMEOUT", secsMessage.Header());
							qExpecting.remove(i);
						}
						else
						{
							i++;
						}
						break;
					default: i++; break;
					}
					secsMessage = null;
				}
			}
			
			i = 0;
			synchronized(qWaiting) {
				//waiting queue
				while(i < qWaiting.size()) 
				{
					secsMessage = (SECSMessage)qWaiting.get(i);

					// A positive QueueTime loses 1000 per call; on reaching zero or below it
					// becomes -1 and its event is notified, and the entry stays queued. Example:
					// 3000 expires on the third call. Entries at 0 or below are skipped.
					if(secsMessage.QueueTime() > 0)
					{
						event = secsMessage.Event();
	
						secsMessage.QueueTime(secsMessage.QueueTime() - 1000);
			
						if(secsMessage.QueueTime() <= 0)    // elapsed millisecond
						{
							secsMessage.QueueTime(-1); 
							if(event != null) 
							{
								synchronized(event) 
								{
									try
									{
										event.notify();
									}
									catch(IllegalMonitorStateException ex) 
									{
										System.out.println("HSMS.Time_Elapsed.secsMessage: " + ex);
									}
								}	
							}
						}
						else
						{
							i++;
						}
					}
					else
					{
						i++;
					}
					secsMessage = null;
				}
			}
			// falls through: T8 counts while selected, where the tool's primary is received
		default:
			//T8 기능 처리
			if(!bInterleaving && bToolExpectingMessage) 
			{
				// Read resets this counter when the tool's waited-for primary arrives, and Sender
				// resets it when the matching reply goes out; 45 calls here (45000 ms) lift the
				// Sender's hold instead.
				interleavingTimeout += 1000;
				if(interleavingTimeout >= 45000)
				{
					bToolExpectingMessage = false;
					interleavingTimeout = 0;
				}
			}
			break;
		}
	}
		
	/**
	 * Passive mode: binds m_PortNumber once and serves one peer at a time with the timer running;
	 * after each peer's Read loop ends, it closes the link and reports it disabled before
	 * accepting again. No Select is sent here; the link becomes selected when the peer's Select
	 * request reaches Read.
	 */
	public void Listen()
	//  Continually monitors the port for incoming HSMS Messages
	{
		boolean loop = true;

		try 
		{
			m_Passive = new ServerSocket(m_PortNumber);
		} 
		catch (IOException ex) 
		{
			System.err.println("can not create server socket" + ex.getMessage());
			// A failed bind leaves m_Passive null, so the accept below throws NullPointerException
			// and ends the loop.
			ErrorEvent(ex.getMessage(), "Listen");
		}
		
		while(loop) 
		{			
			try 
			{
				m_Socket = m_Passive.accept();
								
				m_StreamReader = new DataInputStream(m_Socket.getInputStream());
				m_StreamWriter = new DataOutputStream(m_Socket.getOutputStream());

				StartTimer();
				while(true)
				{
					if(Read() < 0)   //The connection has died
					{
						break;
					}
				}
				StopTimer();
								
				Close();
				CommunicationDisabled();
			} 
			catch (IOException ex) 
			{
				System.err.println("Error accepting socket:" + ex.getMessage());
				loop = false;
			}
			catch(NullPointerException ex) 
			{
				System.err.println("NullPointerException" + ex.getMessage());
				loop = false;
			}
		}
	}

	/**
	 * Active mode: reads until Read returns below zero, then stops the timer, reports the link
	 * disabled, closes and reconnects at once while connectLoop holds. Only an IOException waits
	 * T5 (1000 ms) before the next try, and an interrupt during that wait ends the loop.
	 */
	public void Connect()
	//Attempts to connect to the Server defined during the initialize call, it then 
	//passes control to the Read method that listens for incoming messages.
	{
		//T5timeout
		int T5TIMEOUT = 1000;
		
		connectLoop = true;
		while(connectLoop)
		{
			try 
			{
				m_HSMSState = HSMSState.CONNECTING;
				m_Socket = new Socket(m_ServerName, m_PortNumber);

				m_StreamReader = new DataInputStream(m_Socket.getInputStream());
				m_StreamWriter = new DataOutputStream(m_Socket.getOutputStream());

				StartTimer();

				// No Select is sent in mediator mode: the mediator's peer sends its own through
				// Mediator.Read and hsms.Write, and the response returns to it through Read.
				if(mediatorPort != null) 
				{
					// The Mediator and its listening port outlive reconnects; only Stop discards
					// it.
					if(hsmsMediator == null) 
					{
						hsmsMediator = new Mediator(this, Integer.parseInt(mediatorPort), m_PortName, m_Logger);
					}
					
					while(true)
					{
						if(Read() < 0)   //The connection has died
						{
							break;
						}
					}
				}
				else 
				{
					SendSelect();
					while(true) 
					{
						if(Read() < 0)   //The connection has died
						{
							break;
						}
					}
				}

				StopTimer();

				CommunicationDisabled();
				Close();
			} 
			catch (IOException ex) 
			{
				m_Logger.Write(m_PortName, "ERROR", ex.getMessage());
				ErrorEvent(ex.getMessage(), Thread.currentThread().getName());

				if(connectLoop)
				{	
					try 
					{
						Thread.sleep(T5TIMEOUT);
					}
					catch (InterruptedException e) 
					{
						connectLoop = false;
					}
				}
			}
		}
	}

	/**
	 * Marks the link NOTCONNECTED and not ready, and shuts down both directions before closing the
	 * socket and then the streams. It shares the object monitor with Write, so a frame being
	 * written finishes before the socket closes.
	 */
	protected synchronized int Close() {
		m_HSMSState = HSMSState.NOTCONNECTED;
		
		bStatus = false;
		
		try {
			if(m_Socket != null) 
			{
				if (m_Socket.isInputShutdown() == false)
				{
					m_Socket.shutdownInput();
				}
				if (m_Socket.isOutputShutdown() == false)
				{
					m_Socket.shutdownOutput();
				}				
				m_Socket.close();
				m_Socket = null;
			}
		}
		catch (IOException ex) 
		{
			m_Socket = null;
		}
		
		try 
		{
			if(m_StreamReader != null) 
			{
				m_StreamReader.close();
			}
		} 
		catch(IOException ex) 
		{
			m_StreamReader = null;
		}
		
		try 
		{
			if(m_StreamWriter != null) 
			{
				m_StreamWriter.close();
			}
		} 
		catch(IOException ex) 
		{
			m_StreamWriter = null;
		}

		return 0;
	}	
	
	/**
	 * Reads one frame and acts on its SType. Returns the body length, or -1 when the stream ends,
	 * the length is negative, the body is cut short, a Separate arrives in direct mode or any
	 * exception is thrown; callers treat -1 as the end of the connection.
	 */
	protected int Read()
	//  It reads the first four bytes to get the length of the HSMS message
	//  it then reads the full message and passes it to be processed.
	{
		int intReceivedBytes = 0;
		int length = 4;
		
		try 
		{                
			m_ByteData = new byte[length]; 
			while(intReceivedBytes < length) 
			{
				intReceivedBytes = intReceivedBytes + m_StreamReader.read(m_ByteLength, intReceivedBytes, length - intReceivedBytes);
				
				// An end of stream on the first read leaves a count other than 4, so the method
				// falls through to return a value below zero.
				if (intReceivedBytes <= 0) 
				{   
					// nothing to read on stream
					break;				
				}
			}
			if(intReceivedBytes == 4) 
			{
				// Bytes are signed, so a first length byte of 0x80 or more sign-extends and passes
				// this mask, marking a length that would be negative as an int.
				if((m_ByteLength[0] & 0x8000) == 0x8000) {
					Log("RECD", "Received Message's length is over than integer range");
					return -1;
				}
				
				length = SECS.BytesToI4(m_ByteLength, 0);
				// No more than maxMsgLength bytes are taken before they arrive: the buffer grows with
				// the bytes the peer really sends, so an announced length alone allocates no more.
				m_ByteData = new byte[Math.min(length, maxMsgLength)];

				intReceivedBytes = 0;
				while(intReceivedBytes < length) 
				{
					// Example with maxMsgLength 1000 and length 5000: the buffer goes 1000, 2001,
					// 4003, then 5000, each step only after the previous size is full.
					if(intReceivedBytes == m_ByteData.length)
					{
						m_ByteData = Arrays.copyOf(m_ByteData, (int)Math.min(length, 2L * intReceivedBytes + 1));
					}
					int count = m_StreamReader.read(m_ByteData, intReceivedBytes, m_ByteData.length - intReceivedBytes);
					intReceivedBytes = intReceivedBytes + count;
					
					if (count < 0) 
					{   
						// the connection closed in the middle of the message
						return -1;				
					}
				}

				// Any complete frame counts as link activity for T4.
				t4Timeout = 0;
				
				long arrivedTime = (new Date()).getTime();
				Log("RECD", m_ByteData);

				// Byte 5 of the body is the SType; a body shorter than six bytes throws here and
				// Read returns -1.
				switch(m_ByteData[5]) {
				case HSMSMessageType.SelReq:
					// Direct mode answers and becomes selected; mediator mode forwards the
					// request, which Mediator.Write drops while no peer is connected.
					if(mediatorPort == null) 
					{
						m_HSMSSelect.Data(m_ByteData);
						Write(m_HSMSSelect.SelectResponse());
						HSMSSelected();
					}
					else 
					{
						hsmsMediator.Write(m_ByteData, length);
					}
					break;
				case HSMSMessageType.SelRes:
					// Byte 3 is the select status: a refusal leaves the link not selected.
					if(m_ByteData[3] != HSMSSelectStatus.CommunicationEstablished && m_ByteData[3] != HSMSSelectStatus.CommunicationAlreadyActive)
					{
						if(mediatorPort != null) 
						{
							hsmsMediator.Write(m_ByteData, length);
						}
					}
					else if(mediatorPort == null) 
					{
						HSMSSelected();
					}
					else 
					{
						// CommunicationEnabled fires only on the transition into SELECTED, as in
						// HSMSSelected.
						if(m_HSMSState != HSMSState.SELECTED) 
						{
							CommunicationEnabled();
						}
						m_HSMSState = HSMSState.SELECTED;
						hsmsMediator.Write(m_ByteData, length);
					}
					break;
				case HSMSMessageType.DataMessage:
					{
						if(m_HSMSState == HSMSState.SELECTED)
						{
							StartReceiver();   //start a receiver thread)
							// Keeps the current tick from counting toward T4.
							bActive = true;

							SECSMessage secsMessage = new SECSMessage();
							Object event = null;

							secsMessage.ArrivedTime(arrivedTime);
							secsMessage.Data(m_ByteData);
							
							boolean bSyncMsg = false;
							boolean bExpected = false;
							boolean bUnknown = false;
							
							// A reply matches an outstanding entry when device ID, stream and
							// system bytes agree, and the function number agrees or is 0. Example:
							// the entry for a sent S1F1 expects S1F2 with the same system bytes,
							// and an S1F0 with those bytes also matches.
							if(!secsMessage.IsPrimary())
							{
								synchronized(qExpecting) {
									if(qExpecting.size() > 0) 
									{
										for(int i=0; i<qExpecting.size(); i++) 
										{
											SECSMessage msg = (SECSMessage)qExpecting.get(i);
									
											if(secsMessage.DeviceID() == msg.DeviceID() && 
											   secsMessage.StreamNumber() == msg.StreamNumber() &&
											   (secsMessage.FunctionNumber() == msg.FunctionNumber() || secsMessage.FunctionNumber() == 0) &&
											   secsMessage.SystemBytes() == msg.SystemBytes())
											{
												bExpected = true;
												hostExpectingMessage = null;
												qExpecting.remove(msg);
												
												event = msg.Event();
												// An entry with an event belongs to a waiting
												// sender: the reply is attached to the original
												// request, QueueTime 0 tells the waiter it arrived,
												// and it does not go to qReceive. Without an event,
												// the reply takes the request's UserData and Tag and
												// is queued normally.
												if(event != null)
												{
													bSyncMsg = true;
													if(msg.RepliedMessage() != null) {
														msg.RepliedMessage().RepliedMessage(secsMessage);
														msg.RepliedMessage().QueueTime(0);
													}

													synchronized(event) 
													{
														try
														{
															event.notify();
														}
														catch(IllegalMonitorStateException ex) 
														{
															System.out.println("HSMS.Read:event:" + msg.Event());
														}
													}
													
													break;
												}
		
												secsMessage.UserData(msg.UserData());
												secsMessage.Tag(msg.Tag());
												break;
											}
										}

										// No outstanding transaction matched this reply
										if(!bExpected)
										{
											// Unknown replies go only to UnknownMessage; a reply
											// arriving while qExpecting is empty is not marked
											// unknown and continues as an ordinary message.
											bUnknown = true;
											
											Log("UNKN", m_ByteData);
											UnknownMessage(FindSubscriber(secsMessage.DeviceID()), secsMessage);
										}
									} //if(qExpecting.size() > 0) 	
								}//synchronized(qExpecting) {
								
								if(!bExpected)
								{
									if(mediatorPort != null) 
									{
										//HostReject
										//6.8.5.1  A Reject.req shall be issued if the two bytes of outstanding transaction id
										//in the system bytes section of the header do not match in both message
										//M2 Section 8.2 Item 3
										m_HSMSReject.Data(secsMessage.Data());
										Write(m_HSMSReject.Reject((byte)HSMS.HSMSRejectReasonCode.TransactionNotOpen), 10);
										// Nulling keeps it out of qReceive, yet the raw frame
										// still goes to the mediator peer below.
										secsMessage = null;
									}
								}
							}
							
							if(!bSyncMsg && !bUnknown) 
							{
								if(secsMessage != null) 
								{
									synchronized(qReceive) 
									{
										//Interleaving 처리
										//Hsms mediator 처리시 Interleaving 무시함.
										if(mediatorPort != null) 
										{
											secsMessage.WaitBit(false);     //Mediator 기능하에서 Waitbit 초기화..
										} 
										else 
										{
											if(!bInterleaving) 
											{
												//4.3.3	Interleaving
												//When a tool makes a request (primary) and waits for a reply (secondary) 
												//and the host attempts to make a request (a primary message with W=1), 
												//this scenario is called Interleaving. 
												//The InterleaveHostRequest determines whether an Interleaving Host Request 
												//is given priority, or blocked if the tool expects a reply. 
												//The value of this parameter is set at startup and must be the same for the tool and host.
												if(secsMessage.IsPrimary() && secsMessage.WaitBit())
												{
													// Records which reply will release the Sender's
													// hold; any other message clears the hold.
													bToolExpectingMessage = true;
													toolExpectingSystemBytes = secsMessage.SystemBytes();
													//8.3.10 Timer T8
													//T8 is defined as Network Intercharacter Timeout
													//The T8 timer resets every time a character is received on the secs-i network transport. 
													interleavingTimeout = 0;
												}
												else 
												{
													bToolExpectingMessage = false;
													interleavingTimeout = 0;
												}
											}
										}
										
										qReceive.add(secsMessage);
				
										try 
										{
											// Wakes the Receiver, which waits on the same qReceive
											// monitor.
											qReceive.notify();
										}
										catch(IllegalMonitorStateException ex) 
										{
											System.out.println("HSMS.Read: " + ex);
										}
									}
								}
							}
							
								
							//Mediator 기능하에서 Peer로 Message 전송...
							if(mediatorPort != null && !bExpected)
							{
								// Primaries and unmatched replies reach the mediator peer; matched
								// replies stay here.
								hsmsMediator.Write(m_ByteData, length);
							}
						}
						else
						{
							m_HSMSReject.Data(m_ByteData);
							Write(m_HSMSReject.Reject((byte)HSMS.HSMSRejectReasonCode.EntityNotSelected), 10);
						}
					}
					break;
				case HSMSMessageType.RejectReq:
					// A Reject from the peer is accepted with no further action.
					break;
				case HSMSMessageType.SeparateReq:
					// Direct mode closes and returns -1 to end the caller's loop. Mediator mode
					// forwards the Separate and closes but returns the byte count, so the loop
					// ends when the next Read fails on the closed connection.
					if(mediatorPort == null) 
					{
						Close();
						intReceivedBytes = -1;
					} 
					else 
					{
						hsmsMediator.Write(m_ByteData, length);
						Close();
					}
					break;
				case HSMSMessageType.LinkTestReq:
					if(mediatorPort == null) 
					{
						if(m_HSMSState == HSMSState.SELECTED)
						{
							m_HSMSLinkTest.Data(m_ByteData);

							Write(m_HSMSLinkTest.LinkTestResponse());
						}
						else
						{
							m_HSMSReject.Data(m_ByteData);
							Write(m_HSMSReject.Reject((byte)HSMS.HSMSRejectReasonCode.EntityNotSelected), 10);
						}
					} 
					else 
					{
						hsmsMediator.Write(m_ByteData, length);
					}
					break;
				// Removes the queued Link Test with the same system bytes so that T6 no longer
				// applies to it; a response with no match is ignored.
				case HSMSMessageType.LinkTestRes:
					if(mediatorPort == null) 
					{
						m_HSMSLinkTest.Data(m_ByteData);
						
						synchronized(qExpecting)
						{
							if(qExpecting.size() > 0) 
							{
								for(int i=0; i<qExpecting.size(); i++) 
								{
									SECSMessage msg = (SECSMessage)qExpecting.get(i);
									if(m_HSMSLinkTest.SystemBytes() == msg.SystemBytes()) 
									{
										qExpecting.remove(msg);
										break;
									}
								}
							}
						}
					} 
					else 
					{
						hsmsMediator.Write(m_ByteData, length);
					}
					break;
				// Deselect messages, Reject responses and any unknown SType are rejected as
				// unsupported in direct mode and dropped in mediator mode.
				default:
					if(mediatorPort == null) 
					{
						m_HSMSReject.Data(m_ByteData);
						Write(m_HSMSReject.Reject((byte)HSMS.HSMSRejectReasonCode.STypeNotSupported), 10);
					}	
					break;
				}
	   			return intReceivedBytes;
			}
		} 
		catch (IOException ex) 
		{
			ex.printStackTrace();
			return -1;            
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return -1;
		}
		return intReceivedBytes;
	}

	/**
	 * Marks the link ready, fires CommunicationEnabled only on entering SELECTED, and wakes any
	 * thread waiting on the m_HSMSSelect monitor.
	 */
	protected void HSMSSelected()
	{
		bStatus = true;
		if(m_HSMSState != HSMSState.SELECTED) 
		{
			CommunicationEnabled();
		}
		m_HSMSState = HSMSState.SELECTED;
		
		try 
		{
			synchronized(m_HSMSSelect) 
			{
				m_HSMSSelect.notify();
			}
		}
		catch(IllegalMonitorStateException ex) 
		{
			System.out.println("HSMS.Select:" + ex);
		}
	}

	/**
	 * Consumer of qReceive in arrival order. Each message is first offered to qWaiting, where a
	 * waiting caller takes it; otherwise it goes to MessageReceived with the subscriber for its
	 * device ID, which may be null. An interrupt while waiting ends the loop.
	 */
	protected void Receiver()
	{
		Object syncEvent = null;
		
		boolean loop = true;

		while(loop)
		{
	        SECSMessage secsMessage = null;
			synchronized(qReceive)
			{
				if(qReceive.isEmpty())
				{
					try 
					{
						qReceive.wait();
					}
					catch(InterruptedException ex) 
					{
						loop = false;
					}
				}
				else 
				{
					secsMessage = (SECSMessage)qReceive.remove(0);
				}
				if(secsMessage != null) 
				{
					Subscriber subscriber = FindSubscriber(secsMessage.DeviceID());
					syncEvent = null;
					//Waiting Message Queue
					synchronized(qWaiting) {
						if(qWaiting.size() > 0)
						{
							for(int i=0; i<qWaiting.size(); i++)
							{
								SECSMessage msg = (SECSMessage)qWaiting.get(i);

								// Waiting entries match on device, stream and function only, not
								// on system bytes. The first match receives the data and is set to
								// QueueTime 0, which the timer's countdown skips, and its thread
								// is notified.
								if(secsMessage.DeviceID() == msg.DeviceID() &&
								   secsMessage.StreamNumber() == msg.StreamNumber() &&
								   secsMessage.FunctionNumber() == msg.FunctionNumber())
								{
									msg.QueueTime(0);       //Signal the thread
									syncEvent = msg.Event();
									msg.Data(secsMessage.Data());
									//Data Log
									if(subscriber != null)
									{
										m_Logger.Write(subscriber.Name(), "RECD", msg.ToSml());
									}
									else
									{
										m_Logger.Write(m_PortName, "RECD", msg.ToSml());
									}

									synchronized(syncEvent) 
									{
										try
										{
											syncEvent.notify();
										}
										catch(IllegalMonitorStateException ex) 
										{
											System.out.println("HSMS.Receiver.syncEvent: " + ex);
										}
										
										secsMessage = null;
										break;
									}
								}
							}
						}
					}

					if(syncEvent == null) 
					{
						//SynchronousEvent와 연결된 Message가 없음.
						MessageReceived(subscriber, secsMessage);
					}
				}
			}
		}
	}
	
	/**
	 * Consumer of qSend. The head is only peeked and leaves the queue once it may be sent; the
	 * message is written through its subscriber, flagged on failure and reported to SendComplete.
	 * An interrupt while waiting or sleeping ends the loop.
	 */
	protected void Sender()
	{
		boolean loop = true;
		
		while(loop)
		{
	        SECSMessage secsMessage = null;

			synchronized(qSend) {
	            if(qSend.isEmpty())
				{
					try
					{
						qSend.wait();
					}
					catch(InterruptedException ex) {
						loop = false;
					}
				}
				else
				{
					secsMessage = (SECSMessage)qSend.get(0);
					secsMessage.SendError(false);
					
					// Without interleaving, hold queued messages until the reply the tool is waiting for is sent.
					if(!bInterleaving) {
						if(bToolExpectingMessage) {
							// While the tool waits, only a reply with the recorded system bytes
							// may pass, and it clears the hold. Anything else stays at the head
							// and is retried after 250 ms, so later messages wait behind it.
							if(secsMessage.IsPrimary() || secsMessage.SystemBytes() != toolExpectingSystemBytes) {
								secsMessage = null;
								try
								{
									Thread.sleep(250);
								}
								catch(InterruptedException ex) {
									loop = false;
								}
							}
							else {
								qSend.remove(0);
								bToolExpectingMessage = false;
								interleavingTimeout = 0;
							}
						}
						else {
							qSend.remove(0);
						}
					}
					else {
						qSend.remove(0);
					}
					
					if(secsMessage != null) {
						if(secsMessage.IsPrimary())
						{
							if(secsMessage.WaitBit())
							{
								// The expected reply is registered before the primary is written,
								// so the reply cannot arrive ahead of its entry. It keeps the same
								// system bytes, uses function plus one (S6F11 expects S6F12),
								// starts QueueTime at 0 for T3 and keeps the original as
								// RepliedMessage.
								SECSMessage secsExpecting = new SECSMessage();    //Expected queue
								secsExpecting.Name(secsMessage.Name());
								secsExpecting.DeviceID(secsMessage.DeviceID());
								secsExpecting.StreamNumber(secsMessage.StreamNumber());
								secsExpecting.SystemBytes(secsMessage.SystemBytes());
								secsExpecting.FunctionNumber((short)(secsMessage.FunctionNumber() + 1));
								secsExpecting.Header(secsMessage.Header());
								secsExpecting.UserData(secsMessage.UserData());
								secsExpecting.Tag(secsMessage.Tag());
								secsExpecting.Sender(secsMessage.Sender());
								secsExpecting.Event(secsMessage.Event());
								secsExpecting.QueueTime(0);    //Let the timer thread for waiting message time out
								secsExpecting.RepliedMessage(secsMessage);
	
								synchronized(qExpecting) {
									qExpecting.add(secsExpecting);
								}
							}
						}
						else
						{
							toolExpectingMessage = null;
						}
							
						Subscriber subscriber = FindSubscriber(secsMessage.DeviceID());
						// A device ID with no subscriber is reported as an error, and SendComplete
						// is not called for it.
						if(subscriber != null)
						{
							//When written to socket successfully return true
							//Else return false
							if(Write(subscriber, secsMessage))
							{
								secsMessage.SendError(false);
							}
							else
							{
								secsMessage.SendError(true);
							}								
							SendComplete(secsMessage);
						}
						else
						{
							ErrorEvent("Could not find the given subscriber id, " + secsMessage.DeviceID(), "Write");
						}
						secsMessage = null;

						//마지막으로 전송한 시간을 기록한다.
						t4Timeout = 0;
					}
				}
			}
		}
	}

	/**
	 * Writes four length bytes and then the first length bytes of byteData. Returns true only when
	 * the write and flush succeeded, and it records the same result in bActive, which the timer
	 * reads as T4 activity.
	 */
	public synchronized boolean Write(byte [] byteData, int length)
	{
		if(m_StreamWriter != null)
		{
			byte [] byteLength = new byte[4];
			SECS.I4ToBytes(length, byteLength, 0);

			try
			{
				m_StreamWriter.write(byteLength, 0, 4);	
				m_StreamWriter.write(byteData, 0, length);
				m_StreamWriter.flush();
				Log("SENT", byteData);
				
				bActive = true;
			}
			catch(IOException ex)
			{
				ErrorEvent(ex.getMessage(), "Write");
				m_Logger.Write(m_PortName, "ERROR", ex.getMessage());
				try
				{
					m_StreamWriter.flush();
				}
				catch(IOException ex0)
				{
				}
				bActive = false;
			}
		}
		else {
			bActive = false;
		}
		
		return bActive;
	}

	public boolean Configure(String configure)
	{
		// Reads the attributes of the port element; a missing port name fails the whole
		// configuration.
		xml.Node(configure, "/port");
		m_PortName = xml.Attribute("name");

		if(m_PortName == null || m_PortName.length() == 0)
		{
			return false;
		}
		
		logDirectory = xml.Attribute("logdir");
		
		//HOURLY or DAILY
		String logMode = xml.Attribute("logmode");
		
		// Example: "hourly" gives mode 1, "Daily" mode 2, and any other value mode 0.
		if(logMode.trim().equalsIgnoreCase("Hourly"))
		{
			loggingMode = 1;
		}
		else if(logMode.trim().equalsIgnoreCase("Daily"))
		{
			loggingMode = 2;
		} 
		else 
		{
			loggingMode = 0;
		}
		
		if(logDirectory != null && logDirectory.length() > 0) 
		{
			m_Logger.LogDirectory(logDirectory); 
			m_Logger.Open(m_PortName, logDirectory + "/" + m_PortName + ".log", loggingMode);
		}

		String master = xml.Attribute("master");
		// Only a value starting with Y or y makes this the master.
		if(master.length() > 0 && master.substring(0, 1).compareToIgnoreCase("Y") == 0) 
		{
			m_Master	= true;
		}
		
		try {
			// Each timer falls back to its default when its attribute is missing or not a number;
			// RETRYCOUNT keeps its previous value instead.
			T3TIMEOUT = Integer.parseInt(xml.Attribute("T3"));
		} catch(Exception ex) {
			T3TIMEOUT = DEFAULT_T3TIMEOUT;
		}
				
        try {
        	T4TIMEOUT = Integer.parseInt(xml.Attribute("T4"));
		} catch(Exception ex) {
			T4TIMEOUT = 128000;
		}

        try {
			T6TIMEOUT = Integer.parseInt(xml.Attribute("T6"));
		} catch(Exception ex) {
			T6TIMEOUT = 5000;
		}
        
        try {
			T7TIMEOUT = Integer.parseInt(xml.Attribute("T7"));
		} catch(Exception ex) {
			T7TIMEOUT = 10000;
		}
		
        try {
			RETRYCOUNT = Integer.parseInt(xml.Attribute("RETRY"));
		} catch(Exception ex) {
		}

		// Only a value starting with an uppercase N turns interleaving off.
		bInterleaving = !xml.Attribute("interleave").startsWith("N");
		
		return true;
	}
	
	/**
	 * Clears connectLoop first so Connect does not retry, and sends the Separate while the stream
	 * is still open. It then stops the mediator, closes the link and closes the server socket,
	 * which ends Listen's accept loop.
	 */
	public void Stop()
	{
		connectLoop = false;

		SendSeparate();

		if(hsmsMediator != null)
		{
			hsmsMediator.Stop();
			hsmsMediator = null;
		}

		Close();
		try 
		{
			if(m_Passive != null) 
			{
				m_Passive.close();
				m_Passive = null;
			}
		} 
		catch(IOException ex) 
		{
			m_Passive = null;
		}

		super.Stop();
	}	
}
