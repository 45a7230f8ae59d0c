// Stand-in for a network receipt printer (ESC/POS over TCP, as printers take it on port 9100): a listener on
// 127.0.0.1 that keeps every byte it receives. A test or a try picks the port (0: any free port) and points the
// app at it (receipt settings: network printer, ip 127.0.0.1; Printer.port). Run alone, it prints each job's
// text (GBK) to standard output: java standin.NetPrinter [port]
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

public class NetPrinter implements Closeable {
    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int jobs;

    public NetPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
                        ByteArrayOutputStream job = new ByteArrayOutputStream();
                        in.transferTo(job);
                        onJob(job.toByteArray());
                    }
                }
            } catch (IOException closed) {
                // the listener was closed
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    protected synchronized void onJob(byte[] job) {
        received.writeBytes(job);
        jobs++;
        notifyAll();
    }

    /** Everything received so far, once at least `count` connections have ended or `millis` have passed. */
    public synchronized byte[] received(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (jobs < count && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
        return received.toByteArray();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        NetPrinter printer = new NetPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100) {
            @Override
            protected synchronized void onJob(byte[] job) {
                super.onJob(job);
                System.out.println(new String(job, Charset.forName("GBK")));
            }
        };
        System.out.println("printer listening on 127.0.0.1:" + printer.port());
        Thread.currentThread().join();
    }
}
