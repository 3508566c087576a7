/*
 * Owns the one socket to the server. open replaces any earlier connection and starts a reader
 * thread, send frames outgoing messages, and the reader hands each incoming frame to listener
 * under the Gui.class lock. A frame is a command byte, an unsigned 16-bit length and that many
 * payload bytes, in both directions. The static handlers decode two message kinds into player,
 * lobby and inventory state.
 */
package app.text;

import app.text.main.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket to the server; a thread of its own hands each message read to the listener.
 */
public final class Network implements Runnable {

    private static Network instance;
    public MessageListener listener;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    public void open(String server) throws IOException {
        // Any previous connection is closed first; its reader thread holds its own copy of the
        // stream and stops once a read throws.
        close();
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + server);
        this.in = socket.openDataInputStream();
        this.out = socket.openDataOutputStream();
        this.socket = socket;
        new Thread(this).start();
    }

    public void run() {
        // Copied to a local so that a later open, which replaces the field, cannot move this
        // thread onto the new stream.
        DataInputStream in = this.in;
        // Any read error, a closed stream included, ends the loop and the thread without notice.
        try {
            while (true) {
                int command = in.readByte();
                // The length is read unsigned, so a payload runs from 0 to 65535 bytes.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                synchronized (Gui.class) {
                    if (listener != null) {
                        listener.onMessage(new Message(command, payload));
                    }
                }
            }
        } catch (IOException ex) {
        }
    }

    // a request made while no connection is open is dropped
    public final synchronized void send(Message message) {
        if (out == null) {
            return;
        }
        try {
            // The method lock stops concurrent senders from interleaving the bytes of their
            // frames.
            out.writeByte(message.command);
            out.writeShort(message.payload.size());
            out.write(message.payload.toByteArray());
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
        // Clearing out makes every later send return at once until the next open.
        socket = null;
        out = null;
    }

    // status (54): the player's id and health, then the lobby's actors; it ends the loading
    public static void handleStatus(Message message) throws IOException {
        GameMidlet.player.id = message.data.readInt();
        GameMidlet.player.setHealth(message.data.readInt());
        Vector actors = new Vector();
        // The count is a signed byte, so zero or a negative count reads no actors.
        for (int i = message.data.readByte(); i > 0; --i) {
            Actor actor = PacketHandler.readActor(message);
            // Null results from readActor are left out of the list.
            if (actor != null) {
                actors.addElement(actor);
            }
        }
        // The lobby list is replaced whole rather than merged.
        ActorCache.actors = actors;
        World.addActor(GameMidlet.player);
        Audio.getInstance().finish();
    }

    // info (55): a count, then each entry's item id and count
    public static void handleInfo(Message message) throws IOException {
        // The count is a signed byte, so at most 127 entries are read.
        for (int i = message.data.readByte(); i > 0; --i) {
            Inventory.setEntry(message.data.readShort(), message.data.readShort());
        }
    }
}
