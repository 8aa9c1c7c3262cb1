/*
 * One message to or from the game server: a type code and a body. An outgoing packet is written
 * through output() and read back by the connection with getData(); a received packet is read
 * through input.
 * NetworkClient and Connection2 frame it as type byte, 16-bit body length, body.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet {
    public final int type;
    public DataInputStream input;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private byte[] data;

    public Packet(int type) {
        this.type = type;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    public Packet(int type, byte[] data) {
        this.type = type;
        this.data = data;
        this.input = new DataInputStream(new ByteArrayInputStream(data));
    }

    public final DataOutputStream output() {
        return this.output;
    }

    public final DataInputStream getInput() {
        return this.input;
    }

    /** The body: what was written so far, or what was received. */
    public final byte[] getData() {
        return this.buffer != null ? this.buffer.toByteArray() : this.data;
    }

    /** Closes the streams; the body stays readable for a send still queued. */
    public final void close() {
        try {
            if (this.output != null) this.output.close();
            if (this.input != null) this.input.close();
        } catch (IOException e) {
        }
    }
}
