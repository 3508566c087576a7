/*
 * Owns the single socket to the server: open replaces any earlier socket and starts a reader
 * thread, run loops reading frames and hands each one to the listener, and send writes frames in
 * the same layout. Reading and writing share the frame layout [type byte][unsigned short
 * length][payload]. Packet handling runs under the Ui.class lock, the same lock the canvas holds
 * while painting and taking input, so handlers can change UI state. The static handlers decode the
 * status and update packets; status is the one that ends the login wait.
 */
package app.strings;

import app.strings.main.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket to the server; its thread hands each packet read to the listener.
 */
public final class Connection implements Runnable {

    private static Connection instance;
    public PacketListener listener;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    public static Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    /**
     * The old socket is closed first so only one reader thread holds a live stream; the new socket
     * is stored only after both streams open.
     */
    public void open(String server) throws IOException {
        close();
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + server);
        in = socket.openDataInputStream();
        out = socket.openDataOutputStream();
        this.socket = socket;
        new Thread(this).start();
    }

    /**
     * Reads frames until any IOException, including the one raised when close shuts the stream,
     * ends the thread.
     */
    public void run() {
        DataInputStream in = this.in;
        try {
            while (true) {
                int type = in.readByte();
                // The length is unsigned, so a payload of up to 65535 bytes is read in full before
                // dispatch.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                synchronized (Ui.class) {
                    listener.handlePacket(new Packet(type, payload));
                }
            }
        } catch (IOException ex) {
        }
    }

    /**
     * Synchronized so frames from the UI and login threads never interleave; after close, out is
     * null and packets are dropped silently.
     */
    public final synchronized void send(Packet p) {
        if (out != null) {
            try {
                out.writeByte(p.type);
                // The length is the payload's byte count, matching what run reads back.
                out.writeShort(p.payload.size());
                p.payload.writeTo(out);
                out.flush();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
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
        // Clearing out makes later send calls no-ops.
        socket = null;
        out = null;
    }

    // status (54): the player's id and coins, then the cached units; it ends the loading
    public static void handleStatus(Packet p) throws IOException {
        // Field order is fixed: id, coins, a one-byte unit count, then that many units.
        GameMidlet.player.id = p.data.readInt();
        GameMidlet.player.setCoins(p.data.readInt());
        Vector units = new Vector();
        // The count is a signed byte and the loop runs while it is above 0, so a count of 0 reads
        // no units.
        for (int i = p.data.readByte(); i > 0; --i) {
            Unit unit = ServerMessageHandler.readUnit(p);
            if (unit != null) {
                units.addElement(unit);
            }
        }
        // The cache is replaced whole, not merged.
        UnitCache.units = units;
        World.addUnit(GameMidlet.player);
        // Finishing Progress runs the waiting action, which for login opens the world screen, so
        // this must come after the units and player are in place.
        Progress.getInstance().finish();
    }

    // update (55): a count, then each item id and count
    public static void handleUpdate(Packet p) throws IOException {
        // Each pair overwrites that item's count, or adds the item if it is new.
        for (int i = p.data.readByte(); i > 0; --i) {
            Inventory.setStack(p.data.readShort(), p.data.readShort());
        }
    }
}
