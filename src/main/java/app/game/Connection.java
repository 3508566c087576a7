/*
 * Frames every message as a command byte, a two-byte unsigned length and the payload, in both
 * directions. open first closes any earlier socket, then starts a thread that reads frames until a
 * read fails. That thread passes each frame to the handler while holding the Ui class lock, so
 * handling never overlaps painting or input. send and close share the instance lock. handleStatus
 * and handleUpdate parse two message kinds into the player, the lobby and the stocks.
 */
package app.game;

import game.main.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket to the server; a thread of its own hands each message read to the handler.
 */
public final class Connection implements Runnable {

    private static Connection instance;
    public MessageHandler handler;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    public static Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    // opens socket:// plus server (host:port)
    public void open(String server) throws IOException {
        close();
        // If Connector.open throws, close has already run, so send keeps dropping messages until a
        // later open succeeds.
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + server);
        this.in = socket.openDataInputStream();
        this.out = socket.openDataOutputStream();
        this.socket = socket;
        new Thread(this).start();
    }

    public void run() {
        // Kept in a local so that each thread reads only its own stream; an older thread ends when
        // close shuts that stream.
        DataInputStream in = this.in;
        try {
            while (true) {
                int command = in.readByte();
                // The bytes 0x00 0x05 make a 5-byte payload; the length can reach 65535.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                synchronized (Ui.class) {
                    if (handler != null) {
                        handler.handlePacket(new Message(command, payload));
                    }
                }
            }
        } catch (IOException ex) {
            // the connection closed
        }
    }

    // a request made while no connection is open is dropped
    public final synchronized void send(Message message) {
        if (out == null) {
            return;
        }
        try {
            out.writeByte(message.command);
            // The length goes out as a short, matching the reader's readUnsignedShort.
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
        socket = null;
        out = null;
    }

    // status (54): the player's id and coins, then the lobby's units; it ends the login's loading
    public static void handleStatus(Message message) throws IOException {
        GameMidlet.player.id = message.reader.readInt();
        GameMidlet.player.setCoins(message.reader.readInt());
        Vector members = new Vector();
        // readByte is signed, so a count of 0 or less reads no units.
        for (int i = message.reader.readByte(); i > 0; --i) {
            Actor member = ServerMessageHandler.readUnit(message);
            if (member != null) {
                members.addElement(member);
            }
        }
        // The lobby list is replaced whole; the player then joins the world, and the loading view
        // finishes.
        Lobby.members = members;
        GameWorld.addActor(GameMidlet.player);
        LoadingView.getInstance().finish();
    }

    // update (55): a count, then per stock its item id and count
    public static void handleUpdate(Message message) throws IOException {
        for (int i = message.reader.readByte(); i > 0; --i) {
            Inventory.setStock(message.reader.readShort(), message.reader.readShort());
        }
    }
}
