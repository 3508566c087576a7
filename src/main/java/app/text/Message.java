/*
 * Pairs a command number with two byte streams: data reads a received payload, and writer appends
 * to payload, which Network.send then frames for sending.
 */
package app.text;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class Message {

    public final int command;
    public final DataInputStream data;
    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public final DataOutputStream writer = new DataOutputStream(payload);

    public Message(int command, byte[] payload) {
        this.command = command;
        this.data = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Message(int command) {
        // An outgoing message has nothing to read.
        this(command, new byte[0]);
    }
}
