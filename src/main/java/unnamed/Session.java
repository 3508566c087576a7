/*
 * Owns the single socket connection. open replaces any earlier connection and starts a reader
 * thread, send writes frames, and close shuts the streams. Each frame is one command byte, an
 * unsigned 16-bit payload length and then the payload, with the same layout in both directions.
 * The reader passes each packet to the listener while holding the Gui class lock, so packet
 * handling does not overlap UI code that holds the same lock. Two static handlers turn the summary
 * and details packets into player and inventory state.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.GameMidlet;

/** The socket to the server; a thread of its own hands each packet read to the listener. */
public final class Session implements Runnable {

    private static Session instance;
    public PacketListener listener;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void open(String server) throws IOException {
        // The earlier streams are shut before new ones take their place.
        close();
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + server);
        this.in = socket.openDataInputStream();
        this.out = socket.openDataOutputStream();
        this.socket = socket;
        new Thread(this).start();
    }

    public void run() {
        // Copies the stream to a local variable, so a later open that replaces the field does not
        // move this thread onto the new connection.
        DataInputStream in = this.in;
        try {
            while (true) {
                // readByte is signed, so commands above 127 arrive as negative numbers, such as
                // the -68 and -69 that the test sends.
                int command = in.readByte();
                // The length is read as unsigned, from 0 to 65535, and readFully blocks until the
                // whole payload has arrived.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                synchronized (Gui.class) {
                    // When no listener is set, packets are still read in full and then dropped.
                    if (listener != null) {
                        listener.handlePacket(new Packet(command, payload));
                    }
                }
            }
        } catch (IOException ex) {
        }
    }

    /**
     * Synchronized so that frames sent from different threads do not interleave. Before the first
     * open, or after close, out is null and nothing is sent.
     */
    public synchronized void send(Packet packet) {
        if (out == null) {
            return;
        }
        try {
            out.writeByte(packet.command);
            // writeShort keeps the low 16 bits, which matches the unsigned length that the reader
            // on the other side expects.
            out.writeShort(packet.payload.size());
            out.write(packet.payload.toByteArray());
            out.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void close() {
        try {
            if (socket != null) {
                in.close();
                out.close();
                socket.close();
            }
        } catch (IOException ex) {
        }
        socket = null;
        // With out cleared, later sends are ignored until the next open.
        out = null;
    }

    // summary (54): the player's id and value, then the cached players; it ends the loading
    public static void handleSummary(Packet packet) throws IOException {
        GameMidlet.player.id = packet.input.readInt();
        GameMidlet.player.setValue(packet.input.readInt());
        PlayerCache.players = new Vector();
        // The count is one signed byte. Any entry for which readPlayer returns null is left out of
        // the cache.
        for (int i = packet.input.readByte(); i > 0; --i) {
            Avatar player = PacketHandler.readPlayer(packet);
            if (player != null) {
                PlayerCache.players.addElement(player);
            }
        }
        // The player is added to the game state only after the cache has been rebuilt, and
        // finishing the loading dialog comes last.
        GameState.addPlayer(GameMidlet.player);
        LoadingScreen.getInstance().finish();
    }

    // details (55): a count, then per stock its item id and count
    public static void handleDetails(Packet packet) throws IOException {
        for (int i = packet.input.readByte(); i > 0; --i) {
            // Java evaluates arguments from left to right, so the first short is the item id and
            // the second is its count.
            Inventory.setStock(packet.input.readShort(), packet.input.readShort());
        }
    }
}
