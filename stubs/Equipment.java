/*
 * Equipment stand-in (not the real equipment): a plain HSMS peer for Tester to connect to.
 * It listens on a port (default 6001), answers Select.req with Select.rsp and Linktest.req with
 * Linktest.rsp, closes the connection on Separate.req, answers each data message that has the
 * W-bit with its secondary (function + 1, the same device ID and system bytes, the primary's body
 * echoed back), and prints one line for each message it receives and sends.
 *
 * Run: java stubs/Equipment.java [port]
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.net.ServerSocket;
import java.net.Socket;

public class Equipment
{
	public static void main(String[] args) throws Exception
	{
		int port = (args.length > 0) ? Integer.parseInt(args[0]) : 6001;
		try (ServerSocket server = new ServerSocket(port))
		{
			System.out.println("equipment listening on " + port);
			while (true)
			{
				try (Socket socket = server.accept())
				{
					System.out.println("connected " + socket.getRemoteSocketAddress());
					Serve(new DataInputStream(socket.getInputStream()), new DataOutputStream(socket.getOutputStream()));
				}
				catch (EOFException ex)
				{
				}
				System.out.println("disconnected");
			}
		}
	}

	private static void Serve(DataInputStream in, DataOutputStream out) throws Exception
	{
		while (true)
		{
			byte[] message = new byte[in.readInt()];
			in.readFully(message);
			Print("RECD", message);
			byte[] reply = null;
			switch (message[5])
			{
			case 0:
				if ((message[2] & 0x80) != 0)
				{
					reply = message.clone();
					reply[0] &= 0x7F;
					reply[2] &= 0x7F;
					reply[3]++;
				}
				break;
			case 1:
			case 5:
				reply = java.util.Arrays.copyOf(message, 10);
				reply[5]++;
				break;
			case 9:
				return;
			}
			if (reply != null)
			{
				out.writeInt(reply.length);
				out.write(reply);
				out.flush();
				Print("SENT", reply);
			}
		}
	}

	private static void Print(String direction, byte[] message)
	{
		long systemBytes = ((message[6] & 0xFFL) << 24) | ((message[7] & 0xFF) << 16) | ((message[8] & 0xFF) << 8) | (message[9] & 0xFF);
		System.out.println(direction + " S" + (message[2] & 0x7F) + " F" + (message[3] & 0xFF) + " SType " + message[5] + " system bytes " + String.format("%08X", systemBytes));
	}
}
