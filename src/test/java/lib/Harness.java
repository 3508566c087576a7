package lib;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots a copy's real MIDlet headless, against a loopback server socket that stands in for the
 * game's server.
 */
public final class Harness {

    public static Object lock = Harness.class;
    public final ServerSocket server;
    private DataInputStream in;
    private DataOutputStream out;

    public Harness() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(30000);
        System.setProperty("server", "localhost:" + server.getLocalPort());
        System.setProperty("user", "alice");
        System.setProperty("password", "secret");
    }

    public MIDlet boot(String midletClass) throws IOException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", midletClass});
        accept();
        return MIDletBridge.getCurrentMIDlet();
    }

    public static Object canvas(MIDlet midlet) throws InterruptedException {
        waitFor(() -> Display.getDisplay(midlet).getCurrent() != null);
        return Display.getDisplay(midlet).getCurrent();
    }

    public void accept() throws IOException {
        Socket socket = server.accept();
        socket.setSoTimeout(30000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    /**
     * The payload of the next message with this command; messages with other commands are passed
     * over.
     */
    public DataInputStream expect(int command) throws IOException {
        while (true) {
            int got = in.readByte();
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            if (got == command) {
                return new DataInputStream(new java.io.ByteArrayInputStream(payload));
            }
        }
    }

    /**
     * Sends a packet whose fields are written by their type: Integer an int, Short a short, Byte
     * a byte, Boolean a boolean, String a UTF string.
     */
    public void send(int command, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream payload = new DataOutputStream(bytes);
        for (Object field : fields) {
            if (field instanceof Integer) {
                payload.writeInt((Integer) field);
            } else if (field instanceof Short) {
                payload.writeShort((Short) field);
            } else if (field instanceof Byte) {
                payload.writeByte((Byte) field);
            } else if (field instanceof Boolean) {
                payload.writeBoolean((Boolean) field);
            } else {
                payload.writeUTF((String) field);
            }
        }
        synchronized (out) {
            out.writeByte(command);
            out.writeShort(bytes.size());
            out.write(bytes.toByteArray());
            out.flush();
        }
    }

    /**
     * Reads the login (request 1: user, password, mode -1) and answers with the status (54) that
     * ends it: player 7, with 100 coins, and one lobby member, Bob (8); then waits for entered.
     */
    public void login(String user, BooleanSupplier entered) throws Exception {
        DataInputStream login = expect(1);
        assertEquals(user, login.readUTF());
        login.readUTF();
        assertEquals(-1, login.readByte());
        send(54, 7, 100, (byte) 1, 8, "Bob", (byte) 0, (short) 10, (short) 20, (byte) 1, (byte) 30, (short) 5, (short) 9);
        waitFor(entered);
    }

    /**
     * A field's value, private ones too.
     */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Waits for the condition, read under the lock that the copy's packet handling holds, so a
     * packet is seen whole.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; ++i) {
            synchronized (lock) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
