/*
 * Pairs a command number with two streams: one reads the given payload bytes, and one writes into
 * a growing in-memory buffer. Each packet gets both, whichever way it is used.
 */
package game.core2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One packet, [command: byte][payload length: unsigned short][payload], to read or to write.
 */
public final class Packet {

    public final int command;
    public final DataInputStream data;
    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public final DataOutputStream writer = new DataOutputStream(payload);

    public Packet(int command, byte[] payload) {
        this.command = command;
        this.data = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Packet(int command) {
        // A packet built for sending reads from an empty array.
        this(command, new byte[0]);
    }
}
