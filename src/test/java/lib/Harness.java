package lib;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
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

    public MIDlet boot(final String midletClass) throws IOException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", midletClass});
        accept();
        return MIDletBridge.getCurrentMIDlet();
    }

    public static Object canvas(final MIDlet midlet) throws InterruptedException {
        waitFor(() -> Display.getDisplay(midlet).getCurrent() != null);
        return Display.getDisplay(midlet).getCurrent();
    }

    public void accept() throws IOException {
        final Socket socket = server.accept();
        socket.setSoTimeout(30000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    /**
     * The payload of the next message with this command; messages with other commands are passed
     * over.
     */
    public DataInputStream expect(final int command) throws IOException {
        while (true) {
            final int got = in.readByte();
            final byte[] payload = new byte[in.readUnsignedShort()];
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
    public void send(final int command, final Object... fields) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream payload = new DataOutputStream(bytes);
        for (final Object field : fields) {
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

    public static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(25);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
