// Stand-in for the TV device as a whole: starts the backend stand-in on this machine, then runs the
// app's process (a JVM of its own running the app in a Robolectric sandbox through Tv, its data kept
// from one process to the next) and feeds it the remote's commands from standard input, one a line,
// printing the screen after each. When the app ends its process (exit, relaunch) the TV shows its
// home screen or starts the app again, as Android does.
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    /** Read unbuffered, so a process that ends leaves the lines after it to the next one. */
    private static final InputStream REMOTE = new FileInputStream(FileDescriptor.in);

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("app")) {
            Result r = new JUnitCore().run(Device.class);
            for (Failure f : r.getFailures()) System.err.println(f.getTrace());
            System.exit(r.wasSuccessful() ? 0 : 1);
        }
        startBackend();
        File data = Files.createTempDirectory("tv-data").toFile(), exit = new File(data, "exit");
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "--add-opens", "java.base/java.io=ALL-UNNAMED", "-Dtv.data=" + data,
                // Robolectric's Android as the build has it (the instrumented one would be fetched).
                "-Drobolectric.usePreinstrumentedJars=false"));
        for (String k : System.getProperties().stringPropertyNames()) {
            if (k.startsWith("jdk.net.") || k.startsWith("javax.net.ssl.") || k.startsWith("robolectric")) cmd.add("-D" + k + "=" + System.getProperty(k));
        }
        cmd.addAll(List.of("-cp", classPath(), Device.class.getName(), "app"));
        for (;;) {
            int code = new ProcessBuilder(cmd).inheritIO().start().waitFor();
            String how = exit.exists() ? Files.readString(exit.toPath()) : code == 0 ? "quit" : "ended";
            exit.delete();
            if (how.equals("quit")) break;
            if (how.equals("relaunch")) continue;
            // The app's process is gone: the TV's home screen, until the app is opened (open, enter).
            System.out.println("activity: (home screen)\nfocus: \ntexts: \npopups: \ntoast: ");
            for (String line; ; System.out.println("activity: (home screen)")) {
                if ((line = readLine()) == null || line.equals("quit")) System.exit(0);
                System.out.println("$ " + line);
                if (line.startsWith("open") || line.equals("enter")) break;
            }
        }
        System.exit(0);
    }

    /**
     * The backend stand-in on port 443 of this machine, the app's host names pointed at it (the hosts
     * file named by jdk.net.hosts.file, which must be set before the JVM first resolves a name) and
     * its certificate trusted. Once per JVM.
     */
    public static synchronized void startBackend() throws Exception {
        if (System.getProperty("javax.net.ssl.trustStore") != null) return;
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts == null) {
            hosts = File.createTempFile("tv-hosts", ".txt").getPath();
            System.setProperty("jdk.net.hosts.file", hosts);
        }
        Backend.writeHostsFile(new File(hosts));
        Backend b = Backend.start(443);
        System.setProperty("javax.net.ssl.trustStore", b.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", Backend.TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The app's process: the TV's system over the app, driven by the remote. */
    @Test
    public void run() throws Exception {
        // The remote is read on its own thread so the TV keeps running between key presses, a line
        // at a time when the last one is done (lines after an ending process are the next one's).
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Semaphore wanted = new Semaphore(1);
        Thread reader = new Thread(() -> {
            for (String l = ""; l != null; lines.add(l == null ? "quit" : l)) {
                wanted.acquireUninterruptibly();
                l = readLine();
            }
        }, "remote");
        reader.setDaemon(true);
        reader.start();
        Tv tv = new Tv();
        System.out.println(tv.screen());
        for (String line; !"quit".equals(line = lines.poll()); ) {
            try {
                if (line == null) {
                    tv.settle(50);
                    continue;
                }
                if (!line.isEmpty()) {
                    System.out.println("$ " + line);
                    System.out.println(tv.command(line));
                }
            } catch (RuntimeException e) {
                // The app crashed on this command: reported, and the TV goes on.
                e.printStackTrace();
                System.out.println("> crash: " + e);
            }
            wanted.release();
        }
        tv.quit();
    }

    static String readLine() {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int c; (c = REMOTE.read()) != '\n'; ) {
                if (c < 0) return b.size() > 0 ? b.toString(StandardCharsets.UTF_8) : null;
                b.write(c);
            }
            return b.toString(StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static String classPath() throws Exception {
        ClassLoader l = Device.class.getClassLoader();
        if (!(l instanceof URLClassLoader)) return System.getProperty("java.class.path");
        List<String> paths = new ArrayList<>();
        for (URL u : ((URLClassLoader) l).getURLs()) paths.add(new File(u.toURI()).getPath());
        return String.join(File.pathSeparator, paths);
    }
}
