/*
 * Holds a command number, a reader over the received payload bytes, and a writer that fills a
 * separate outgoing buffer.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message, [command: byte][payload length: unsigned short][payload], to read or to write.
 */
public final class Message {

    public final int command;
    public final DataInputStream reader;
    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public final DataOutputStream writer = new DataOutputStream(payload);

    public Message(int command, byte[] payload) {
        this.command = command;
        this.reader = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Message(int command) {
        // An outgoing message starts with an empty payload, so its reader is already at its end.
        this(command, new byte[0]);
    }
}
