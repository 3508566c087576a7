/*
 * A plain stand-in for the game's server, for trying the clients by hand. It is not the game's
 * server: it answers nothing by itself. It listens on loopback (port 19129 unless one is given),
 * accepts any number of clients, prints every message a client sends, and sends every packet typed
 * or piped on its standard input to every client, one line a packet:
 *
 *   <command> <type>:<value> ...   types b byte, s short, i int, z boolean, u UTF string, x hex bytes
 *   e.g.  51 i:7 u:Bob b:0 s:10 s:20 b:1 b:30 s:5 s:9   (in a u: value, _ stands for a space)
 *
 * Every message, both ways, is [command: byte][payload length: unsigned short][payload].
 * Run with: java stubs/GameServer.java [port]
 */

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    private static final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19129;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + server.getLocalSocketAddress());
        Thread acceptor = new Thread(() -> {
            int number = 0;
            while (true) {
                try {
                    Socket socket = server.accept();
                    int client = ++number;
                    System.out.println("client " + client + " connected");
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    clients.add(out);
                    new Thread(() -> read(client, socket, out)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                byte[] packet = packet(line);
                for (DataOutputStream out : clients) {
                    synchronized (out) {
                        out.write(packet);
                        out.flush();
                    }
                }
                System.out.println("sent " + line + " to " + clients.size() + " client(s)");
            } catch (Exception e) {
                System.out.println("not sent: " + e);
            }
        }
        // Input ended (a pipe ran out): keep serving the clients until stopped.
        Thread.currentThread().join();
    }

    private static void read(int client, Socket socket, DataOutputStream out) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                int command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                StringBuilder hex = new StringBuilder();
                for (byte b : payload) {
                    hex.append(String.format("%02x", b));
                }
                System.out.println("client " + client + ": " + command + " [" + hex + "]");
            }
        } catch (IOException e) {
            clients.remove(out);
            System.out.println("client " + client + " gone");
        }
    }

    static byte[] packet(String line) throws IOException {
        String[] fields = line.split("\\s+");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream payload = new DataOutputStream(bytes);
        for (int i = 1; i < fields.length; i++) {
            int colon = fields[i].indexOf(':');
            String value = fields[i].substring(colon + 1);
            switch (fields[i].substring(0, colon)) {
                case "b": payload.writeByte(Integer.parseInt(value)); break;
                case "s": payload.writeShort(Integer.parseInt(value)); break;
                case "i": payload.writeInt(Integer.parseInt(value)); break;
                case "z": payload.writeBoolean(Boolean.parseBoolean(value)); break;
                case "u": payload.writeUTF(value.replace('_', ' ')); break;
                case "x":
                    for (int k = 0; k + 1 < value.length(); k += 2) {
                        payload.writeByte(Integer.parseInt(value.substring(k, k + 2), 16));
                    }
                    break;
                default: throw new IOException("unknown type in " + fields[i]);
            }
        }
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(packet);
        out.writeByte(Integer.parseInt(fields[0]));
        out.writeShort(bytes.size());
        out.write(bytes.toByteArray());
        return packet.toByteArray();
    }
}
