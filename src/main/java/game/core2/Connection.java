/*
 * Keeps a single socket to the server. open() closes any earlier socket, connects, and starts a
 * reader thread. That thread reads each frame (a command byte, an unsigned 16-bit length, then
 * that many payload bytes) and hands it to the handler while holding the lock on the Screen class.
 * send() writes frames in the same layout, and both it and close() are synchronized, so a frame is
 * never cut off by a close. The static handlers decode packets 54 and 55.
 */
package game.core2;

import game.core2.main.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket to the server; a thread of its own hands each packet read to the handler.
 */
public final class Connection implements Runnable {

    private static Connection instance;
    public PacketListener handler;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    public static Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    public void open(String server) throws IOException {
        close();
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + server);
        this.in = socket.openDataInputStream();
        this.out = socket.openDataOutputStream();
        this.socket = socket;
        // Each open starts its own reader; the earlier reader's streams were closed by close()
        // above, so its read fails and it ends.
        new Thread(this).start();
    }

    public void run() {
        // The reader keeps its own copy of the stream, so a later open() replacing the field does
        // not switch streams under it.
        DataInputStream in = this.in;
        try {
            while (true) {
                // readByte is signed, so command numbers above 127 arrive as negative values.
                int command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                // Handling a packet while holding the Screen class lock keeps it from interleaving
                // with other code locked on that class.
                synchronized (Screen.class) {
                    handler.handlePacket(new Packet(command, payload));
                }
            }
        } catch (IOException ex) {
            // the connection closed
        }
    }

    // a request made while no connection is open is dropped
    public final synchronized void send(Packet packet) {
        if (out == null) {
            return;
        }
        try {
            out.writeByte(packet.command);
            // The length goes out as two bytes, matching the readUnsignedShort that reads it back.
            out.writeShort(packet.payload.size());
            out.write(packet.payload.toByteArray());
            out.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public final synchronized void close() {
        try {
            if (socket != null) {
                in.close();
                out.close();
                socket.close();
            }
        } catch (IOException ex) {
        }
        socket = null;
        out = null;
    }

    // 54: the player's id and money, then the nearby avatars; it ends the login's loading
    public static void onPacket54(Packet packet) throws IOException {
        // The fields are read in the order the packet carries them: the id, then the money, then
        // the avatar count.
        GameMidlet.player.id = packet.data.readInt();
        GameMidlet.player.setMoney(packet.data.readInt());
        Vector members = new Vector();
        // The count is a signed byte, so a count above 127 reads as negative and no avatars are
        // read.
        for (int i = packet.data.readByte(); i > 0; --i) {
            Avatar member = PacketHandler.readEntity(packet);
            if (member != null) {
                members.addElement(member);
            }
        }
        // The nearby list is replaced as a whole rather than merged, so avatars not in this packet
        // drop out.
        NearbyList.members = members;
        World.addAvatar(GameMidlet.player);
        // The player is added to the world before loading is finished, so whatever runs on finish
        // already finds the player there.
        Scheduler.getInstance().finish();
    }

    // 55: a count, then per stock its item id and count
    public static void onPacket55(Packet packet) throws IOException {
        // Each stock's item id and count are read as two shorts, in that order, before the next
        // stock starts.
        for (int i = packet.data.readByte(); i > 0; --i) {
            Inventory.setStock(packet.data.readShort(), packet.data.readShort());
        }
    }
}
