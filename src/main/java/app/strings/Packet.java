/*
 * Carries one message either way: a received payload through data, or an outgoing payload built
 * through writer.
 */
package app.strings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message, [type: byte][payload length: unsigned short][payload], to read or to write.
 */
public final class Packet {

    public final int type;
    public final DataInputStream data;
    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    /**
     * Bytes written here fill payload, whose size Connection.send writes as the length before the
     * bytes.
     */
    public final DataOutputStream writer = new DataOutputStream(payload);

    public Packet(int type, byte[] payload) {
        this.type = type;
        this.data = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Packet(int type) {
        // An outgoing packet starts with an empty input stream and an empty payload.
        this(type, new byte[0]);
    }
}
