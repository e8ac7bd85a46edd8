/*
 * Declares callbacks for received, sent and unknown messages, communication being enabled or
 * disabled, conversation timeouts, errors and initialization, plus get and set pairs for a name
 * and a short ID.
 */
package PrireDex.PeakPerformance.eExecuter;

public interface Subscriber
{
	void OnMessageReceived(final Object message);
	void OnMessageSent(final Object message);
	void OnCommunicationEnabled();
	void OnCommunicationDisabled();
	void OnConversationTimeout(final Object message);
	void OnError(final Object error);
	void OnInitialized(final Object sender);
	void OnUnknownMessage(final Object message);
	String Name();
	void Name(String value);
	short ID();
	void ID(short value);
}
