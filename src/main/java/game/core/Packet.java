/*
 * A message with a command code and two streams: input reads the bytes given at construction, and
 * output collects written bytes in payload.
 */
package game.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message, [command: byte][payload length: unsigned short][payload], to read or to write.
 */
public final class Packet {

    public final int command;
    public final DataInputStream input;
    /**
     * A separate buffer from input, so a packet built for sending reads nothing back.
     */
    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public final DataOutputStream output = new DataOutputStream(payload);

    public Packet(int command, byte[] payload) {
        this.command = command;
        this.input = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Packet(int command) {
        // Used for outgoing packets, which start with an empty input.
        this(command, new byte[0]);
    }
}
