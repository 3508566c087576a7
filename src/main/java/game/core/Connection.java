package game.core;

import game.core.main.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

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

    public void open(String server) throws IOException {
        close();
        StreamConnection socket = (StreamConnection) Connector.open("socket://" + server);
        this.in = socket.openDataInputStream();
        this.out = socket.openDataOutputStream();
        // socket is set only once both streams are open.
        this.socket = socket;
        new Thread(this).start();
    }

    public void run() {
        // The thread keeps the stream it started with, so a later open that sets a new this.in
        // does not change the stream a running loop reads.
        DataInputStream in = this.in;
        try {
            while (true) {
                int command = in.readByte();
                // The length is 0 to 65535; readFully blocks until the whole payload has arrived.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                // Handling a packet under the Ui class lock keeps it from running alongside other
                // code that holds that lock.
                synchronized (Ui.class) {
                    if (listener != null) {
                        listener.handlePacket(new Packet(command, payload));
                    }
                }
            }
        } catch (IOException e) {
        }
    }

    // a request made while no connection is open is dropped
    public final synchronized void send(Packet packet) {
        if (out == null) {
            return;
        }
        try {
            out.writeByte(packet.command);
            // writeShort keeps only the low 16 bits, so a payload must be under 65536 bytes to
            // match the unsigned length the reader expects.
            out.writeShort(packet.payload.size());
            out.write(packet.payload.toByteArray());
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final synchronized void close() {
        try {
            if (socket != null) {
                in.close();
                out.close();
                socket.close();
            }
        } catch (IOException e) {
        }
        // With out set to null, later calls to send return at once.
        socket = null;
        out = null;
    }

    // status (54): the player's id and money, then the allied units; it ends the login's loading
    public static void handleStatus(Packet packet) throws IOException {
        // Field order is an int id, an int money value, a byte count, then that many units read by
        // PacketHandler.readUnit.
        GameMidlet.player.id = packet.input.readInt();
        GameMidlet.player.setMoney(packet.input.readInt());
        Vector heroes = new Vector();
        // readByte is signed, so a count byte above 127 reads as negative and, like 0, leaves the
        // list empty; units returned as null are skipped.
        for (int i = packet.input.readByte(); i > 0; --i) {
            Hero hero = PacketHandler.readUnit(packet);
            if (hero != null) {
                heroes.addElement(hero);
            }
        }
        Allies.heroes = heroes;
        // The player is also added to the world as a unit.
        GameWorld.getInstance().addUnit(GameMidlet.player);
        Feedback.getInstance().finish();
    }

    // update (55): a count, then per stock its item id and amount
    public static void handleUpdate(Packet packet) throws IOException {
        for (int i = packet.input.readByte(); i > 0; --i) {
            // Each entry is two signed shorts, the item id and then the amount, passed to
            // Inventory.setStock.
            Inventory.setStock(packet.input.readShort(), packet.input.readShort());
        }
    }
}
