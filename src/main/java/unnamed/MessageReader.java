/*
 * Runs on its own thread and reads framed packets from a connection while the connection reports
 * itself open. Each frame is one unsigned type byte, an unsigned 16-bit body length, then the
 * body. Every packet goes to the connection's listener, and exceptions from the listener are
 * printed without ending the loop.
 */
package unnamed;

import multime.MultiME;

final class MessageReader implements Runnable
{
	private Connection2 connection;

	static
	{
		MultiME.classLoaded("ip");
	}

	MessageReader(final Connection2 connection)
	{
		this.connection = connection;
	}

	public final void run()
	{
		try
		{
	while (this.connection.isConnected())
		{
					int type = this.connection.input.readUnsignedByte();
					// The body length ranges from 0 to 65535 bytes.
					byte[] msg = new byte[this.connection.input.readUnsignedShort()];
					int read = 0;
					int offset;
					// read until the whole body arrived or the stream ended
					for (offset = 0; read != -1 && offset < msg.length; offset += read)
					read = this.connection.input.read(msg, offset, msg.length - offset);
					// If the stream ends in the middle of a body, the partial packet is dropped.
					if (read == -1) break;
					Packet packet = new Packet(type, msg);

					try
					{
					this.connection.listener.handle(packet);
					}

				catch (Exception e) {
						e.printStackTrace();
					}

				}
		}
		catch (Exception e)
		{
		}

	
		// A failed read ends the loop without a message, and the cleanup below runs only when the
		// connection still counts as connected.
		if (this.connection.connected) {
			if (this.connection.listener != null) {
				this.connection.listener.close();
			}
			if (Connection2.getOutput(this.connection) != null)  {
				Connection2.closeConnection(this.connection);
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ip");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
