package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message: [command: byte][payload length: unsigned short][payload]. A received one is read
 * through reader, one to send is written through writer.
 */
public final class Message {

    public final int command;
    public final DataInputStream reader;
    final ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public final DataOutputStream writer = new DataOutputStream(payload);

    public Message(final int command, final byte[] payload) {
        this.command = command;
        this.reader = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Message(final int command) {
        this(command, new byte[0]);
    }
}
