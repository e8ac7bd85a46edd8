/*
 * Base driver for one SECS connection that queues outgoing messages, tracks messages still
 * awaiting a reply, holds SML message templates and relays events to registered subscribers. Start
 * registers the instance in a static table keyed by port name, creates the queues and starts a
 * listening or connecting thread through InstanceCallbackInterface. The thread and timer wrappers
 * call back into the abstract Listen, Connect, Receiver, Sender and Timer_Elapsed that subclasses
 * implement. Send builds each message and puts it on qSend under its lock, while SendWait and Wait
 * block on a per-message event object until QueueTime becomes 0 or the timeout passes. Send,
 * SendByPass, SendWait and SendAcknowledge refuse to queue anything while bStatus is false.
 */
package PrireDex.PeakPerformance.eExecuter.SECS;

import PrireDex.PeakPerformance.SECSParser.SECSConverter;
import PrireDex.PeakPerformance.SECSParser.SECSError;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;
import PrireDex.PeakPerformance.eExecuter.Logger;
import PrireDex.PeakPerformance.eExecuter.Subscriber;
import PrireDex.PeakPerformance.eExecuter.XML;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public abstract class SECS {

	/**
	 * Static registry shared by every instance; Start adds this instance unless FindSECS already
	 * finds one with the same port name.
	 */
	protected static ArrayList tabSECS = new ArrayList();
	protected int m_PortNumber;
	protected String m_ServerName = "";
	protected String m_PortName = "";
	protected boolean m_Started = false;
	protected boolean bLoop = true;
	protected boolean m_Master = false;
	protected SECSMessage toolExpectingMessage = null;
	protected SECSMessage hostExpectingMessage = null;
	protected boolean bNonInterleaving = false;
	protected long toolExpectingSystemBytes = 0;
	protected boolean bToolExpectingMessage = false;
	/**
	 * With bInterleaving true, Send appends every message in arrival order; when false, a reply
	 * whose system bytes equal toolExpectingSystemBytes while bToolExpectingMessage is set goes to
	 * the head of qSend.
	 */
	protected boolean bInterleaving = true;
	protected int interleavingTimeout = 0;
	protected String logDirectory = "";
	protected int loggingMode = 1;
	/**
	 * Counter behind TransactionNumber, which keeps it within 0 to Short.MAX_VALUE.
	 */
	protected long transactionNumber = 0;
	protected InstanceCallbackInterface m_CallbackInterface;
	protected boolean bStatus = false;
	protected boolean bActive = false;
	/**
	 * These four queues stay null until the first Start, so QueueSize and WaitingList need Start
	 * to have run.
	 */
	protected ArrayList qExpecting = null;
	protected ArrayList qWaiting = null;
	protected ArrayList qSend = null;
	protected ArrayList qReceive = null;
	/**
	 * Unlike the four queues above, qReply exists from construction; SavePrimaryMessage and
	 * GetPrimaryMessage share it under its own lock.
	 */
	protected ArrayList qReply = new ArrayList();
	/**
	 * AddSubscriber and RemoveSubscriber change this list under the instance lock; the callback
	 * methods walk it with a ListIterator.
	 */
	protected List m_SubscriberList = new Vector();
	/**
	 * Parsed SML templates filled by OpenSml; GetSECSMessage returns the stored objects
	 * themselves, while the CloneSECSMessage methods return copies.
	 */
	protected ArrayList qSECSMessage = new ArrayList();
	/**
	 * Raw text of each message that ReadSMLFile collects before OpenSml parses it.
	 */
	protected ArrayList smlMessages = new ArrayList();
	protected int offset = 0;
	protected XML xml = null;
	protected final int qSendSize = 16;
	protected final int qReceiveSize = 128;
	protected ArrayList threadTable = new ArrayList();
	protected Logger m_Logger = new Logger();

	protected DataInputStream m_StreamReader = null;
	protected DataOutputStream m_StreamWriter = null;

	/**
	 * Leaves the server name empty, so Start takes the listening path.
	 */
	public SECS() {
		xml = new XML();
	}

	/**
	 * An empty name becomes "localhost", so Start connects rather than listens unless
	 * ServerName("") is set later; a null name throws NullPointerException.
	 */
	public SECS(String serverName, int portNumber) {
		if (serverName.length() == 0) {
			m_ServerName = "localhost";
		} else {
			m_ServerName = serverName;
		}
		m_PortNumber = portNumber;
		xml = new XML();
	}

	/**
	 * Server name stays empty, so Start listens on this port.
	 */
	public SECS(int portNumber) {
		m_PortNumber = portNumber;
		xml = new XML();
	}

	/**
	 * Static pass-throughs to SECSConverter; each conversion below writes into or reads from the
	 * array beginning at start.
	 */
	public static boolean ReverseBytes() {
		return SECSConverter.ReverseBytes();
	}

	public static void I2ToBytes(short Source, byte[] Target, int start) {
		SECSConverter.I2ToBytes(Source, Target, start);
	}

	public static short BytesToI2(byte[] Source, int start) {
		return SECSConverter.BytesToI2(Source, start);
	}

	public static void I4ToBytes(int Source, byte[] Target, int start) {
		SECSConverter.I4ToBytes(Source, Target, start);
	}

	public static int BytesToI4(byte[] Source, int start) {
		return SECSConverter.BytesToI4(Source, start);
	}

	public static void I8ToBytes(long Source, byte[] Target, int start) {
		SECSConverter.I8ToBytes(Source, Target, start);
	}

	public static long BytesToI8(byte[] Source, int start) {
		return SECSConverter.BytesToI8(Source, start);
	}

	public static void U2ToBytes(int Source, byte[] Target, int start) {
		SECSConverter.U2ToBytes(Source, Target, start);
	}

	public static int BytesToU2(byte[] Source, int start) {
		return SECSConverter.BytesToU2(Source, start);
	}

	public static void U4ToBytes(long Source, byte[] Target, int start) {
		SECSConverter.U4ToBytes(Source, Target, start);
	}

	public static long BytesToU4(byte[] Source, int start) {
		return SECSConverter.BytesToU4(Source, start);
	}

	public static void U8ToBytes(long Source, byte[] Target, int start) {
		SECSConverter.U8ToBytes(Source, Target, start);
	}

	public static long BytesToU8(byte[] Source, int start) {
		return SECSConverter.BytesToU8(Source, start);
	}

	public static float BytesToF4(byte[] Source, int start) {
		return SECSConverter.BytesToF4(Source, start);
	}

	public static void F4ToBytes(float Source, byte[] Target, int start) {
		SECSConverter.F4ToBytes(Source, Target, start);
	}

	public static double BytesToF8(byte[] Source, int start) {
		return SECSConverter.BytesToF8(Source, start);
	}

	public static void F8ToBytes(double Source, byte[] Target, int start) {
		SECSConverter.F8ToBytes(Source, Target, start);
	}

	public boolean Started() {
		return m_Started;
	}

	/**
	 * Only changes the flag; Start creates queues and threads just when it is false, so clearing
	 * it lets a later Start run that setup again.
	 */
	public void Started(boolean value) {
		m_Started = value;
	}

	public String ServerName() {
		return m_ServerName;
	}

	public void ServerName(String value) {
		m_ServerName = value;
	}

	public String PortName() {
		return m_PortName;
	}

	public void PortName(String value) {
		m_PortName = value;
	}

	public int PortNumber() {
		return m_PortNumber;
	}

	public void PortNumber(int value) {
		m_PortNumber = value;
	}

	public boolean Master() {
		return m_Master;
	}

	/**
	 * Every message queued by Send and SendByPass gets ReverseBit set from this value.
	 */
	public void Master(boolean value) {
		m_Master = value;
	}

	public Logger Logger() {
		return m_Logger;
	}

	public List SubscriberList() {
		return m_SubscriberList;
	}

	public ArrayList ThreadTable() {
		return threadTable;
	}

	/**
	 * Owns the driver's threads and timer; each Start method creates its thread or timer only
	 * while its handle is null, so repeated calls do nothing until the matching Stop clears the
	 * handle.
	 */
	public class InstanceCallbackInterface {
		private SECS m_SECS = null;
		private Thread m_SECSThread = null;
		private Thread m_Sender = null;
		private Thread m_Receiver = null;
		private Timer m_Timer = null;

		public InstanceCallbackInterface(SECS secs) {
			m_SECS = secs;
		}

		public void StartListen() {
			if (m_SECSThread == null) {
				InstanceListener listener = new InstanceListener(this);
				m_SECSThread = new Thread(listener);
				m_SECSThread.setName(m_SECS.PortNumber() + ":Passive SECS Driver");
				m_SECSThread.start();
			}
		}

		public void StartConnect() {
			if (m_Sender == null) {
				InstanceConnect connect = new InstanceConnect(this);
				// The connecting thread is stored in m_SECSThread, the same handle as the
				// listener, so Stop interrupts whichever of the two was started.
				m_SECSThread = new Thread(connect);
				m_SECSThread.setName(m_SECS.PortNumber() + ":Active SECS Driver");
				m_SECSThread.start();
			}
		}

		public void StartSender() {
			if (m_Sender == null) {
				InstanceSender sender = new InstanceSender(this);
				m_Sender = new Thread(sender);
				m_Sender.setName(m_SECS.PortNumber() + ":Sender");
				m_Sender.start();
			}
		}

		public void StartReceiver() {
			if (m_Receiver == null) {
				InstanceReceiver receiver = new InstanceReceiver(this);
				m_Receiver = new Thread(receiver);
				m_Receiver.setPriority(Thread.NORM_PRIORITY + 2);
				m_Receiver.setName(m_SECS.PortNumber() + ":Receiver");
				m_Receiver.start();
			}
		}

		public void StartTimer() {
			if (m_Timer == null) {
				m_Timer = new Timer();
				TimerTask timerTask = new InstanceTimer(this);
				// Runs Timer_Elapsed once a second, the first run one second after this call;
				// scheduleAtFixedRate runs late tasks in quick succession to catch up.
				m_Timer.scheduleAtFixedRate(timerTask, 1000, 1000);
			}
		}

		public void StopTimer() {
			if (m_Timer != null) {
				// Timer.cancel drops future runs; a run already executing still finishes.
				m_Timer.cancel();
			}
			m_Timer = null;
		}

		public void StopSender() {
			if (m_Sender != null) {
				// interrupt only signals the thread; the handle is cleared at once, whether or not
				// the thread has ended yet.
				m_Sender.interrupt();
			}
			m_Sender = null;
		}

		public void StopReceiver() {
			if (m_Receiver != null) {
				m_Receiver.interrupt();
			}
			m_Receiver = null;
		}

		/**
		 * Shuts down the timer, then the receiver, then the sender, and last the listening or
		 * connecting thread.
		 */
		public void Stop() {
			this.StopTimer();
			this.StopReceiver();
			this.StopSender();
			if (m_SECSThread != null) {
				m_SECSThread.interrupt();
			}
			m_SECSThread = null;
		}

		public void Listen() {
			m_SECS.Listen();
		}

		public void Connect() {
			m_SECS.Connect();
		}

		public void Receiver() {
			m_SECS.Receiver();
		}

		public void Sender() {
			m_SECS.Sender();
		}

		public void Timer() {
			m_SECS.Timer_Elapsed();
		}
	}

	/**
	 * This class and the four that follow each adapt one callback method to Runnable or TimerTask,
	 * so the thread or timer reaches the matching abstract method on the owning SECS.
	 */
	public class InstanceListener implements Runnable {
		private InstanceCallbackInterface m_Callback;

		public InstanceListener(InstanceCallbackInterface callback) {
			m_Callback = callback;
		}

		public void run() {
			m_Callback.Listen();
		}
	}

	public class InstanceConnect implements Runnable {
		private InstanceCallbackInterface m_Callback;

		public InstanceConnect(InstanceCallbackInterface callback) {
			m_Callback = callback;
		}

		public void run() {
			m_Callback.Connect();
		}
	}

	public class InstanceSender implements Runnable {
		private InstanceCallbackInterface m_Callback;

		public InstanceSender(InstanceCallbackInterface callback) {
			m_Callback = callback;
		}

		public void run() {
			m_Callback.Sender();
		}
	}

	public class InstanceReceiver implements Runnable {
		private InstanceCallbackInterface m_Callback;

		public InstanceReceiver(InstanceCallbackInterface callback) {
			m_Callback = callback;
		}

		public void run() {
			m_Callback.Receiver();
		}
	}

	public class InstanceTimer extends TimerTask {
		private InstanceCallbackInterface m_Callback;

		public InstanceTimer(InstanceCallbackInterface callback) {
			m_Callback = callback;
		}

		public void run() {
			m_Callback.Timer();
		}
	}

	// Abstract methods
	public abstract boolean Configure(String configuration);

	/**
	 * Runs on the passive driver thread that Start launches when the server name is empty.
	 */
	public abstract void Listen();

	/**
	 * Runs on the active driver thread that Start launches when a server name is set.
	 */
	public abstract void Connect();

	protected abstract int Read();

	/**
	 * Runs on the thread created by StartReceiver.
	 */
	protected abstract void Receiver();

	/**
	 * Runs on the thread created by StartSender; Send calls qSend.notify() only when it adds to an
	 * empty queue.
	 */
	protected abstract void Sender();

	/**
	 * Called about once a second from the timer thread between StartTimer and StopTimer.
	 */
	protected abstract void Timer_Elapsed();

	/**
	 * Write(byte[]) delegates here, passing the whole array length.
	 */
	public abstract boolean Write(byte data[], int length);

	/**
	 * Linear search of the static table by exact port name; returns the first match, or null when
	 * none matches or the table is empty.
	 */
	protected SECS FindSECS(String portName) {
		if (tabSECS.size() > 0) {
			for (int i = 0; i < tabSECS.size(); i++) {
				SECS secs = (SECS) tabSECS.get(i);
				if (secs.PortName().compareTo(portName) == 0) {
					return secs;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * The log opens only when a port name is set. Stop never clears m_Started, so after Stop a new
	 * Start only reopens the log and re-registers, unless Started(false) is called first.
	 */
	public synchronized void Start() {
		m_Logger.LogDirectory("/LogDir/SECS");
		if (m_PortName.length() > 0) {
			m_Logger.Open(m_PortName, loggingMode);
		}
		if (FindSECS(m_PortName) == null) {
			tabSECS.add(this);
		}
		if (m_Started == false) {
			m_Started = true;
			qExpecting = new ArrayList();
			qWaiting = new ArrayList();
			qSend = new ArrayList();
			qReceive = new ArrayList();
			m_CallbackInterface = new InstanceCallbackInterface(this);
			// An empty server name means this side listens; any other name means it connects out.
			if (m_ServerName.length() == 0) {
			 	m_CallbackInterface.StartListen(); // Listen Thread
			} else {
				m_CallbackInterface.StartConnect(); // Connect Thread
			}
		}
	}

	/**
	 * Does nothing at all while any subscriber is still registered, so subscribers must be removed
	 * before the driver stops.
	 */
	public void Stop() {
		if (m_SubscriberList.size() == 0) {
			if (m_CallbackInterface != null) {
				m_CallbackInterface.Stop();
			}
			// With bStatus false, every later Send or SendWait reports an error and queues
			// nothing.
			bStatus = false;
			bLoop = false;
			// Every thread blocked on a queued message's event is woken. Their QueueTime is left
			// non-zero, so Wait reports failure for them. The queues exist once Start has run.
			if (qExpecting != null) synchronized (qExpecting) {
				for (int i = 0; i < qExpecting.size(); i++) {
					SECSMessage msg = (SECSMessage) qExpecting.get(i);
					Object event = msg.Event();
					if (event != null) {
						synchronized (event) {
							try {
								event.notify();
							} catch (Exception ex) {
							}
						}
					}
				}
				qExpecting.clear();
			}

			if (qWaiting != null) synchronized (qWaiting) {
				for (int i = 0; i < qWaiting.size(); i++) {
					SECSMessage msg = (SECSMessage) qWaiting.get(i);
					Object event = msg.Event();
					if (event != null) {
						synchronized (event) {
							try {
								event.notify();
							} catch (Exception ex) {
							}
						}
					}
				}
				qWaiting.clear();
			}
			// The remaining queues are emptied without any notify, so messages still in them are
			// dropped.
			if (qReceive != null) {
				synchronized (qReceive) {
					qReceive.clear();
				}
			}
			if (qReply != null) {
				synchronized (qReply) {
					qReply.clear();
				}
			}
			if (qSend != null) {
				synchronized (qSend) {
					qSend.clear();
				}
			}
			if (m_Logger != null) {
				m_Logger.Stop();
			}
		}
	}

	protected void StartTimer() {
		m_CallbackInterface.StartTimer();
	}

	protected void StopTimer() {
		m_CallbackInterface.StopTimer();
	}

	protected void StartReceiver() {
		m_CallbackInterface.StartReceiver();
	}

	protected void StopReceiver() {
		m_CallbackInterface.StopReceiver();
	}

	protected void StartSender() {
		m_CallbackInterface.StartSender();
	}

	protected void StopSender() {
		m_CallbackInterface.StopSender();
	}

	/**
	 * Reports with error type 1.
	 */
	protected void ErrorEvent(String errorMessage, String errorSource) {
		ErrorEvent(1, errorMessage, errorSource);
	}

	/**
	 * Each subscriber receives its own new SECSError built from the same three values.
	 */
	protected void ErrorEvent(int errorType, String errorMessage, String errorSource) {
		ListIterator iterator = m_SubscriberList.listIterator();
		while (iterator.hasNext()) {
			Subscriber subscriber = (Subscriber) iterator.next();
			subscriber.OnError(new SECSError(errorType, errorMessage, errorSource));
		}
	}

	/**
	 * Returns 0 up to Short.MAX_VALUE and then wraps: after 32767 is returned the counter holds
	 * 32768, so the next call resets it and returns 0.
	 */
	protected long TransactionNumber() {
		if (transactionNumber > Short.MAX_VALUE) {
			transactionNumber = 0;
		}
		return transactionNumber++;
	}

	/**
	 * Time in milliseconds of the last successful write of a message with stream 6 or function 1.
	 */
	private long prevTicks = 0;

	/**
	 * Sends the message's bytes through the abstract Write; a failure is logged under the
	 * subscriber's name together with the message's SML text.
	 */
	protected boolean Write(Subscriber subscriber, SECSMessage secsMessage) {

		boolean written = Write(secsMessage.Data());
		if (written) {
			// Either condition is enough, so any stream 6 message and any function 1 message
			// refresh prevTicks.
			if (secsMessage.StreamNumber() == 6 || secsMessage.FunctionNumber() == 1) {
				long currentTicks = new Date().getTime();
				if (((currentTicks - prevTicks) / 10000) > 2000) {
				}
				prevTicks = currentTicks;
			}
		} else {
			m_Logger.Write(subscriber.Name(), "ERROR", secsMessage.ToSml());
		}
		return written;
	}

	/**
	 * A null array throws NullPointerException before the abstract Write is reached.
	 */
	public boolean Write(byte byteData[]) {
		return Write(byteData, byteData.length);
	}

	protected void Log(String function, byte[] byteData) {
		m_Logger.Write(m_PortName, function, byteData);
	}

	protected void Log(String function, String msg) {
		m_Logger.Write(m_PortName, function, msg);
	}

	/**
	 * Synchronized so that threads reading and writing the flag see each other's updates.
	 */
	protected synchronized boolean IsActive() {
		return bActive;
	}

	protected synchronized void IsActive(boolean value) {
		bActive = value;
	}

	/**
	 * Needs Start to have run, because qReceive and qSend are null before it.
	 */
	public String QueueSize() {
		return "Receiving Q: " + qReceive.size() + " " + "Sending Q: " + qSend.size();
	}

	/**
	 * Registers a message whose arrival Wait will block on; call this before Wait. QueueTime -1
	 * marks it as not yet arrived, and an earlier entry with the same device ID, stream and
	 * function is removed, so the list holds one entry per key.
	 */
	public void WaitingList(SECSMessage secsMessage) {
		secsMessage.QueueTime(-1);
		synchronized (qWaiting) {
			for (int i = 0; i < qWaiting.size(); i++) {
				SECSMessage msg = (SECSMessage) qWaiting.get(i);
				if (secsMessage.DeviceID() == msg.DeviceID() && secsMessage.StreamNumber() == msg.StreamNumber() && secsMessage.FunctionNumber() == msg.FunctionNumber()) {
					qWaiting.remove(msg);
					break;
				}
			}
			secsMessage.Event(new Object());
			qWaiting.add(secsMessage);
		}
	}

	/**
	 * Example: after WaitingList, Wait(msg, 5000) sets QueueTime to 5000 and waits up to 5000 ms;
	 * if QueueTime was set to 0 and the event notified, it resets QueueTime to -1 and returns
	 * true. A timeOut of 0 stores 0, skips the wait and returns true at once.
	 */
	public boolean Wait(SECSMessage secsMessage, int timeOut) {
		if (secsMessage.Event() != null) {
			// A QueueTime of 0 means the awaited message was already marked as arrived, so there
			// is nothing to wait for. The receiver marks it under qWaiting's lock, so an arrival
			// is never overwritten here.
			synchronized (qWaiting) {
				if (secsMessage.QueueTime() != 0) {
					secsMessage.QueueTime(timeOut);
				}
			}
			synchronized (secsMessage.Event()) {
				try {
					// Checked under the event's lock, so a notify cannot come before the wait
					// begins. The wait ends at a notify, such as the one Stop sends to every queued
					// event, or after timeOut.
					if (secsMessage.QueueTime() > 0) {
						secsMessage.Event().wait(timeOut);
					}
				} catch (InterruptedException ex) {
				}
			}
			if (secsMessage.QueueTime() == 0) {
				secsMessage.QueueTime(-1);
				return true;
			} else {
				ErrorEvent("Timed out during waiting for " + secsMessage.Name(), "Wait");
			}
		} else {
			ErrorEvent("An event was not defined to wait for " + secsMessage.Name(), "Wait");
		}
		return false;
	}

	/**
	 * Only a primary message with the wait bit set blocks; every other message is just passed to
	 * Send. RepliedMessage is cleared first, so any value present afterward was set during this
	 * call.
	 */
	public boolean SendWait(SECSMessage secsMessage, int timeout) {
		if (bStatus) {
			secsMessage.RepliedMessage(null);
			if (secsMessage.IsPrimary() && secsMessage.WaitBit()) {
				secsMessage.QueueTime(-1);
				Object syncEvent = new Object();
				secsMessage.Event(syncEvent);
				secsMessage.RepliedMessage(null);
				// Send runs while this thread holds syncEvent's lock, so a notify for the reply
				// cannot land before wait starts; a timeout of 0 waits until notified, as
				// Object.wait(0) does.
				synchronized (syncEvent) {
					try {
						Send(secsMessage);
						syncEvent.wait(timeout);
						// Returns true only when QueueTime was set to 0 during the wait; otherwise
						// it is reset to -1 and the method returns false.
						if (secsMessage.QueueTime() != 0) {
							secsMessage.QueueTime(-1);
						}
					} catch (InterruptedException ex) {
					}
				}
				syncEvent = null;
				if (secsMessage.QueueTime() == 0) {
					return true;
				}
				return false;
			} else {
				return Send(secsMessage);
			}
		} else {
			ErrorEvent("Communication was not enabled to send \"" + secsMessage.Name() + "\"", "SendWait");
		}
		return bStatus;
	}

	public boolean Send(SECSMessage secsMessage) {
		return Send(secsMessage, "");
	}

	public boolean SendByPass(SECSMessage secsMessage) {
		return SendByPass(secsMessage, "");
	}

	/**
	 * Primaries get fresh system bytes while secondaries keep theirs so they still match their
	 * primary; Build runs before queueing, and the sender is notified only when qSend was empty,
	 * so the sender must drain the queue before it waits again.
	 */
	public boolean Send(SECSMessage secsMessage, String userData) {
		if (bStatus) {
			StartSender();
			secsMessage.ReverseBit(m_Master);
			if (secsMessage.IsPrimary()) {
				// The counter fills the low 16 bits and every higher bit is set; a counter of 5
				// gives 0xFFFFFFFFFFFF0005.
				secsMessage.SystemBytes(this.TransactionNumber() | 0XFFFFFFFFFFFF0000L);
			}
			secsMessage.Build();
			synchronized (qSend) {
				int qCount = qSend.size();
				if (bInterleaving == true) {
					qSend.add(secsMessage);
				} else if (secsMessage.IsPrimary()) {
					qSend.add(secsMessage);
				} else if (bToolExpectingMessage && toolExpectingSystemBytes == secsMessage.SystemBytes()) {
					qSend.add(0, secsMessage);
				} else {
					qSend.add(secsMessage);
				}
				if (qCount == 0) {
					qSend.notify();
				}
			}
		} else {
			ErrorEvent("Communication was not enabled to send \"" + secsMessage.Name() + "\"", "Send");
		}
		return bStatus;
	}

	/**
	 * Same queueing rules as Send, but system bytes are left as set by the caller even for primary
	 * messages.
	 */
	public boolean SendByPass(SECSMessage secsMessage, String userData) {
		if (bStatus) {
			StartSender();
			secsMessage.ReverseBit(m_Master);
			secsMessage.Build();
			synchronized (qSend) {
				int qCount = qSend.size();
				if (bInterleaving == true) {
					qSend.add(secsMessage);
				} else if (secsMessage.IsPrimary()) {
					qSend.add(secsMessage);
				} else if (bToolExpectingMessage && toolExpectingSystemBytes == secsMessage.SystemBytes()) {
					qSend.add(0, secsMessage);
				} else {
					qSend.add(secsMessage);
				}
				if (qCount == 0) {
					qSend.notify();
				}
			}
		} else {
			ErrorEvent("Communication was not enabled to send \"" + secsMessage.Name() + "\"", "Send");
		}
		return bStatus;
	}

	public boolean Send(byte secsMessage[]) {
		return Send(secsMessage, "");
	}

	public boolean SendByPass(byte secsMessage[]) {
		return SendByPass(secsMessage, "");
	}

	/**
	 * Wraps the raw bytes in a new SECSMessage and queues it through Send; the result is bStatus.
	 */
	public boolean Send(byte secsMessage[], String userData) {
		if (bStatus) {
			SECSMessage msg = new SECSMessage();
			msg.Data(secsMessage);
			Send(msg, userData);
		} else {
			ErrorEvent("Communication was not enabled to send", "Send");
		}
		return bStatus;
	}

	public boolean SendByPass(byte secsMessage[], String userData) {
		if (bStatus) {
			SECSMessage msg = new SECSMessage();
			msg.Data(secsMessage);
			SendByPass(msg, userData);
		} else {
			ErrorEvent("Communication was not enabled to send", "Send");
		}
		return bStatus;
	}

	/**
	 * Does nothing but still returns bStatus when the wait bit is clear. Example: for S1F13 it
	 * looks for an S1F14 template. Any exception is reported as error type 0 and returns false.
	 */
	public boolean SendAcknowledge(SECSMessage secsMessage) {
		try {
			if (bStatus) {
				if (secsMessage.WaitBit()) {
					// The reply is the primary's function number plus one. If a loaded SML
					// template exists, a copy of it is sent, so a reply still queued keeps its own
					// device ID and system bytes.
					SECSMessage replyMessage = this.GetSECSMessage((short) secsMessage.StreamNumber(), (short) (secsMessage.FunctionNumber() + 1));
					if (replyMessage != null) {
						replyMessage = replyMessage.Clone();
						replyMessage.DeviceID(secsMessage.DeviceID());
						replyMessage.SystemBytes(secsMessage.SystemBytes());
					} else {
						replyMessage = new SECSMessage(secsMessage);
						replyMessage.Write(32, 0);
					}
					this.Send(replyMessage);
				}
			} else {
				ErrorEvent("Communication was not enabled to reply send \"" + secsMessage.Name() + "\"", "SendAcknowledge");
			}

			return bStatus;
		} catch (Exception ex) {
			ErrorEvent(0, ex.getMessage(), "SendAcknowledge");
			return false;
		}
	}

	/**
	 * Copies the device ID and system bytes from the primary; Send keeps them as long as
	 * secondaryMessage is not itself primary. When the primary has no wait bit or is not primary,
	 * nothing is sent and true is returned.
	 */
	public boolean Reply(SECSMessage secondaryMessage, SECSMessage primaryMessage) {
		try {

			if (primaryMessage.IsPrimary() && primaryMessage.WaitBit()) {
				secondaryMessage.DeviceID(primaryMessage.DeviceID());
				secondaryMessage.SystemBytes(primaryMessage.SystemBytes());
				return Send(secondaryMessage);
			}
			return true;
		} catch (Exception ex) {
			ErrorEvent(0, ex.getMessage(), "Reply");
			return false;
		}
	}

	/**
	 * First template with this stream and function, or null without an error; the returned object
	 * is the stored template, so changing it changes later lookups.
	 */
	public SECSMessage GetSECSMessage(int streamNumber, int functionNumber) {
		if (qSECSMessage.size() > 0) {
			for (int i = 0; i < qSECSMessage.size(); i++) {
				SECSMessage secsMessage = (SECSMessage) qSECSMessage.get(i);
				if (secsMessage.StreamNumber() == streamNumber && secsMessage.FunctionNumber() == functionNumber) {
					return secsMessage;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * First template with exactly this name; a miss reports an error and returns null.
	 */
	public SECSMessage GetSECSMessage(String msgName) {
		if (qSECSMessage.size() > 0) {
			for (int i = 0; i < qSECSMessage.size(); i++) {
				SECSMessage secsMessage = (SECSMessage) qSECSMessage.get(i);
				if (secsMessage.Name().compareTo(msgName) == 0) {
					return secsMessage;
				}
			}
		}
		ErrorEvent("Could not find a SECS message for given \"" + msgName + "\"", "GetSECSMessage");
		return null;
	}

	/**
	 * Valid indexes run from 0 to the template count minus one; any other index reports an error
	 * and returns null.
	 */
	public SECSMessage GetSECSMessage(int msgIndex) {
		if (msgIndex >= 0 && msgIndex < qSECSMessage.size()) {
			return (SECSMessage) qSECSMessage.get(msgIndex);
		} else {
			ErrorEvent("The index, " + msgIndex + " is out of range", "GetSECSMessage");
			return null;
		}
	}

	/**
	 * Copies only the template's data into a new message; on a miss it reports an error and
	 * returns that empty new message, never null.
	 */
	public SECSMessage CloneSECSMessage(String msgName) {
		SECSMessage clone = new SECSMessage();
		if (qSECSMessage.size() > 0) {
			for (int i = 0; i < qSECSMessage.size(); i++) {
				SECSMessage secsMessage = (SECSMessage) qSECSMessage.get(i);
				if (secsMessage.Name().compareTo(msgName) == 0) {
					clone.Data(secsMessage.Data());
					return clone;
				}
			}
		}
		ErrorEvent("Could not make a clone for given \"" + msgName + "\"", "CloneSECSMessage");
		return clone;
	}

	/**
	 * Uses Clone on the first template with this stream and function; a miss reports an error and
	 * returns null.
	 */
	public SECSMessage CloneSECSMessage(int streamNumber, int functionNumber) {
		SECSMessage clone = null;
		if (qSECSMessage.size() > 0) {
			for (int i = 0; i < qSECSMessage.size(); i++) {
				SECSMessage secsMessage = (SECSMessage) qSECSMessage.get(i);
				if (secsMessage.StreamNumber() == streamNumber && secsMessage.FunctionNumber() == functionNumber) {
					clone = secsMessage.Clone();
					break;
				}
			}
		}
		if (clone == null) {
			ErrorEvent("Could not make a clone for given S" + streamNumber + ", F" + functionNumber, "CloneSECSMessage");
		}
		return clone;
	}

	/**
	 * Keeps only messages with the wait bit set, with QueueTime 0; duplicates are allowed, and
	 * GetPrimaryMessage later takes the oldest matching one.
	 */
	public void SavePrimaryMessage(SECSMessage secsMessage) {
		if (secsMessage.WaitBit()) {
			synchronized (qReply) {
				secsMessage.QueueTime(0);
				qReply.add(secsMessage);
			}
		}
	}

	/**
	 * Takes out and returns the first saved primary with this stream and function, so repeated
	 * calls return matching primaries oldest first; a miss reports an error and returns null.
	 */
	public SECSMessage GetPrimaryMessage(int streamNumber, int functionNumber) {
		SECSMessage msg;
		SECSMessage primaryMessage = null;
		synchronized (qReply) {
			if (qReply.size() > 0) {
				for (int i = 0; i < qReply.size(); i++) {
					msg = (SECSMessage) qReply.get(i);
					if (msg.StreamNumber() == streamNumber && msg.FunctionNumber() == functionNumber) {
						primaryMessage = msg;
						qReply.remove(msg);
						break;
					}
				}
			}
		}
		if (primaryMessage == null) {
			ErrorEvent("Could not find a primary message of the given S" + streamNumber + ", F" + functionNumber + ", which is waiting for a reply", "GetPrimaryMessage");
		}
		return primaryMessage;
	}

	public boolean Send(String smlString, short deviceID) {
		return Send(smlString, deviceID, "");
	}

	/**
	 * For a secondary message, userData must parse with Long.parseLong as its system bytes;
	 * otherwise the exception is reported as error type 0 and nothing is sent, yet the method
	 * still returns bStatus.
	 */
	public boolean Send(String smlString, short deviceID, String userData) {
		try {
			if (bStatus) {
				SECSMessage secsMessage = new SECSMessage();
				secsMessage.Data(smlString);
				secsMessage.DeviceID(deviceID);
				if (secsMessage.IsPrimary()) {
					secsMessage.UserData(userData);
				} else {
					long systemBytes = Long.parseLong(userData);
					secsMessage.SystemBytes(systemBytes);
				}
				this.Send(secsMessage);
			} else {
				ErrorEvent("Communication was not enabled to send", "Send");
			}
		} catch (Exception ex) {
			ErrorEvent(0, ex.getMessage(), "Send");
		}
		return bStatus;
	}

	/**
	 * A null subscriber reports an error naming the message's device ID.
	 */
	public void MessageReceived(Subscriber subscriber, SECSMessage secsMessage) {
		if (subscriber != null) {
			subscriber.OnMessageReceived(secsMessage);
		} else {
			ErrorEvent("The subscriber ID, " + secsMessage.DeviceID() + " was not defined", "MessageReceived");
		}
	}

	public void UnknownMessage(Subscriber subscriber, SECSMessage secsMessage) {
		if (subscriber != null) {
			subscriber.OnUnknownMessage(secsMessage);
		} else {
			ErrorEvent("The subscriber ID, " + secsMessage.DeviceID() + " was not defined", "MessageReceived");
		}
	}

	/**
	 * The subscriber is found by the message's device ID; when none matches, nothing is reported.
	 */
	public void SendComplete(SECSMessage secsMessage) {
		Subscriber subscriber = FindSubscriber(secsMessage.DeviceID());
		if (subscriber != null) {
			subscriber.OnMessageSent(secsMessage);
		}
	}

	/**
	 * Decrements the message's function number in place before logging and reporting, so a message
	 * at function 4 reaches the subscriber as function 3; without a matching subscriber the
	 * message is left unchanged.
	 */
	protected void ConversationTimeout(SECSMessage secsMessage) {
		Subscriber subscriber = FindSubscriber(secsMessage.DeviceID());
		if (subscriber != null) {
			secsMessage.FunctionNumber((short) (secsMessage.FunctionNumber() - 1));
			Log("TIMEOUT", secsMessage.Header());
			subscriber.OnConversationTimeout(secsMessage);
		}
	}

	/**
	 * Logs the change once, then calls every subscriber in list order.
	 */
	protected void CommunicationEnabled() {
		m_Logger.Write(m_PortName, "ENABLED", "");
		ListIterator iterator = m_SubscriberList.listIterator();
		while (iterator.hasNext()) {
			Subscriber subscriber = (Subscriber) iterator.next();
			subscriber.OnCommunicationEnabled();
		}
	}

	protected void CommunicationDisabled() {
		m_Logger.Write(m_PortName, "DISABLED", "");
		ListIterator iterator = m_SubscriberList.listIterator();
		while (iterator.hasNext()) {
			Subscriber subscriber = (Subscriber) iterator.next();
			subscriber.OnCommunicationDisabled();
		}
	}

	/**
	 * Appends one text per message to smlMessages, skipping empty lines and lines starting with
	 * '*'. A line starting with space, tab, '<' or '>' is joined to the current text with no
	 * separator, and any other line starts a new text. Example: "S1F13 W", "<L", ">" and "S1F14"
	 * give "S1F13 W<L>" and "S1F14". A missing file adds nothing.
	 */
	protected void ReadSMLFile(String fileName) {
		String text;
		try {
			File file = new File(fileName);
			if (file.exists()) {
				FileReader reader = new FileReader(file);
				LineNumberReader lineReader = new LineNumberReader(reader);
				String msg = "";
				do {
					text = lineReader.readLine();
					if (text != null && text.length() > 0 && !text.startsWith("*")) {
						char firstChar = text.charAt(0);
						if (firstChar == ' ' || firstChar == '\t' || firstChar == '<' || firstChar == '>') {
							msg += text;
						} else if (msg.length() == 0) {
							msg = text;
						} else {
							smlMessages.add(msg);
							msg = "";
							// A line starting with "IF " in any case ends reading, but only when a
							// text is already pending; that text is stored and the IF line itself
							// is dropped.
							if (text.length() > 2 && text.substring(0, 3).toUpperCase().equals("IF ")) {
								text = null;
								break;
							} else {
								msg = text;
							}
						}
					}
				} while (text != null);
				if (msg.length() > 0)
					smlMessages.add(msg);
				lineReader.close();
				reader.close();
			}
		} catch (IOException ex) {
			ErrorEvent(0, fileName + ": " + ex.getMessage(), "ReadSMLFile");
		} catch (Exception ex) {
			ErrorEvent(0, fileName + ": " + ex.getMessage(), "ReadSMLFile");
		}
	}

	/**
	 * Among templates with the same stream and function, the first whose root item DoesEqualTo the
	 * message's root wins; its name is copied onto the message. Templates whose root differs are
	 * skipped, and the search goes on.
	 */
	public boolean FindMessage(SECSMessage secsMessage) {
		boolean bFound = false;
		SECSMessage secsMsg;
		if (qSECSMessage.size() > 0) {
			for (int i = 0; i < qSECSMessage.size(); i++) {
				secsMsg = (SECSMessage) qSECSMessage.get(i);
				if (secsMessage.StreamNumber() == secsMsg.StreamNumber() && secsMessage.FunctionNumber() == secsMsg.FunctionNumber()) {
					bFound = secsMessage.RootItem().DoesEqualTo(secsMsg.RootItem());
					if (bFound) {
						secsMessage.Name(secsMsg.Name());
						break;
					}
				}
			}
		}
		return bFound;
	}

	/**
	 * Templates are cleared first, so an empty file name leaves the table empty. If parsing
	 * throws, the loop stops with earlier templates kept and smlMessages not cleared.
	 */
	public void OpenSml(String fileName) {
		SECSMessage secsMessage;
		try {
			qSECSMessage.clear();
			if (fileName.length() > 0) {
				ReadSMLFile(fileName);
				for (int i = 0; i < smlMessages.size(); i++) {
					secsMessage = new SECSMessage();
					secsMessage.Data((String) smlMessages.get(i));
					qSECSMessage.add(secsMessage);
				}
			}
			smlMessages.clear();
		} catch (Exception ex) {
			ErrorEvent(0, fileName + ": " + ex.getMessage(), "OpenSml");
			ex.printStackTrace(System.out);
		}
	}

	/**
	 * Exact name match; returns the first subscriber found, or null.
	 */
	public Subscriber FindSubscriber(String name) {
		ListIterator iterator = m_SubscriberList.listIterator();
		Subscriber subscriber;
		while (iterator.hasNext()) {
			subscriber = (Subscriber) iterator.next();
			if (subscriber.Name().compareTo(name) == 0) {
				return subscriber;
			}
		}
		return null;
	}

	/**
	 * Returns the first subscriber whose ID equals id, or null.
	 */
	public Subscriber FindSubscriber(int id) {
		ListIterator iterator = m_SubscriberList.listIterator();
		Subscriber subscriber;
		while (iterator.hasNext()) {
			subscriber = (Subscriber) iterator.next();
			if (subscriber.ID() == id) {
				return subscriber;
			}
		}
		return null;
	}

	/**
	 * Synchronized on the instance, the same monitor Start uses.
	 */
	public synchronized void AddSubscriber(Subscriber subscriber) {
		m_SubscriberList.add(subscriber);
	}

	public synchronized void RemoveSubscriber(Subscriber subscriber) {
		m_SubscriberList.remove(subscriber);
	}
}
