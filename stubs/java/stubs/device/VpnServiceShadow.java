// Stand-in for the system's part of VpnService.protect(int): the platform has its network service
// keep that socket's traffic out of the tunnel and answers whether it could. This Robolectric shadow
// (Robolectric's own for everything else) answers true for an open socket descriptor of this
// process, whose traffic on this machine never enters the tunnel.
package stubs.device;

import android.net.VpnService;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

@Implements(VpnService.class)
public class VpnServiceShadow extends ShadowVpnService {
    @Implementation
    protected boolean protect(int fd) {
        boolean socket;
        try {
            socket = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + fd)).toString().startsWith("socket:");
        } catch (IOException e) {
            socket = false;
        }
        Tv.event("vpn: protect fd " + fd + " -> " + socket);
        return socket;
    }
}
