/*
 * Records the callbacks a device makes so a test can wait for them. Messages go into blocking
 * queues, one for each kind of callback, and the enable and disable events release semaphores that
 * start with no permits. Next waits up to 10 s for one entry or one permit.
 */
package PrireDex.PeakPerformance.eExecuter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * A test subscriber that keeps what each callback hands it.
 */
public class Recorder implements Subscriber
{
	/**
	 * Each queue holds what its callback was handed, in arrival order.
	 */
	public final LinkedBlockingQueue<Object> Received = new LinkedBlockingQueue<Object>();
	public final LinkedBlockingQueue<Object> Sent = new LinkedBlockingQueue<Object>();
	public final LinkedBlockingQueue<Object> Timeouts = new LinkedBlockingQueue<Object>();
	public final LinkedBlockingQueue<Object> Unknown = new LinkedBlockingQueue<Object>();
	/**
	 * Each event adds one permit, so one Next call consumes exactly one event and two events need
	 * two calls.
	 */
	public final Semaphore Enabled = new Semaphore(0);
	public final Semaphore Disabled = new Semaphore(0);
	private String m_Name = "";
	private short m_ID = 0;

	public static <T> T Next(LinkedBlockingQueue<T> queue) throws InterruptedException
	{
		// Returns null if nothing arrives in time, so a caller's cast or assertNotNull sees the
		// miss.
		return queue.poll(10, TimeUnit.SECONDS);
	}

	public static boolean Next(Semaphore semaphore) throws InterruptedException
	{
		// Returns false when no permit is released in time.
		return semaphore.tryAcquire(10, TimeUnit.SECONDS);
	}

	public String Name() {return m_Name;}
	public void Name(String value) {m_Name = value;}
	public short ID() {return m_ID;}
	public void ID(short value) {m_ID = value;}
	public void OnInitialized(final Object sender) {}
	public void OnError(final Object error) {}
	public void OnMessageReceived(final Object message) {Received.add(message);}
	public void OnMessageSent(final Object message) {Sent.add(message);}
	public void OnConversationTimeout(final Object message) {Timeouts.add(message);}
	public void OnCommunicationEnabled() {Enabled.release();}
	public void OnCommunicationDisabled() {Disabled.release();}
	public void OnUnknownMessage(final Object message) {Unknown.add(message);}
}
