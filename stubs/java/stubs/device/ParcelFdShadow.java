// Stand-in for the system's part of ParcelFileDescriptor.fromDatagramSocket: on Android the socket
// hands over its descriptor (a libcore method the JVM's DatagramSocket lacks). This Robolectric
// shadow (Robolectric's own for everything else) finds the socket's real descriptor in this process
// (the UDP socket on its local port, by its inode in /proc) and wraps it; the socket owns it, so
// closing the wrapper lets go of it and leaves it open.
package stubs.device;

import android.os.ParcelFileDescriptor;
import java.io.FileDescriptor;
import java.io.IOException;
import java.net.DatagramSocket;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

@Implements(ParcelFileDescriptor.class)
public class ParcelFdShadow extends ShadowParcelFileDescriptor {
    /** The socket's descriptor, when made from a socket. */
    private FileDescriptor socketFd;

    @Implementation
    protected static ParcelFileDescriptor fromDatagramSocket(DatagramSocket socket) throws IOException {
        if (socket.isClosed()) return null;
        FileDescriptor fd = new FileDescriptor();
        ReflectionHelpers.setField(fd, "fd", fdOfUdpPort(socket.getLocalPort()));
        ParcelFileDescriptor pfd = new ParcelFileDescriptor(fd);
        ((ParcelFdShadow) Shadow.extract(pfd)).socketFd = fd;
        return pfd;
    }

    @Implementation
    @Override
    protected int getFd() {
        return socketFd != null ? ReflectionHelpers.<Integer>getField(socketFd, "fd") : super.getFd();
    }

    @Implementation
    @Override
    protected FileDescriptor getFileDescriptor() {
        return socketFd != null ? socketFd : super.getFileDescriptor();
    }

    @Implementation
    @Override
    protected void close() throws IOException {
        if (socketFd != null) ReflectionHelpers.setField(socketFd, "fd", -1);
        socketFd = null;
        super.close();
    }

    /** This process's descriptor of the UDP socket bound to port (/proc/net/udp{,6} give its inode). */
    private static int fdOfUdpPort(int port) throws IOException {
        Set<String> inodes = new HashSet<>();
        for (String table : new String[]{"/proc/self/net/udp", "/proc/self/net/udp6"}) {
            for (String line : Files.readAllLines(Paths.get(table))) {
                String[] f = line.trim().split("\\s+");
                if (f[1].endsWith(String.format(":%04X", port))) inodes.add("socket:[" + f[9] + "]");
            }
        }
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path p : fds) {
                if (Files.isSymbolicLink(p) && inodes.contains(Files.readSymbolicLink(p).toString())) {
                    return Integer.parseInt(p.getFileName().toString());
                }
            }
        }
        throw new IOException("no descriptor of the UDP socket on port " + port);
    }
}
