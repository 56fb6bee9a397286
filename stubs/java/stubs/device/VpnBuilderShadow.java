// Stand-in for the TV's VPN tunnel: a Robolectric shadow of VpnService.Builder (the platform's
// builder asks the system's VPN manager, which Robolectric lacks, and parses addresses with an
// Android-only call). It keeps the configuration the app's BLVpnService gives, and establish()
// makes the tunnel: one end of a pipe goes to the app, the device keeps the other (network side).
package stubs.device;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VpnService.Builder.class)
public class VpnBuilderShadow {
    /** The network side of the tunnel last made. */
    public static ParcelFileDescriptor network;

    @RealObject
    private VpnService.Builder builder;
    private String session = "";
    private int mtu;
    private boolean blocking = true;
    private PendingIntent configureIntent;
    private final List<String> addresses = new ArrayList<>(), routes = new ArrayList<>(), dns = new ArrayList<>();
    private List<String> allowed, disallowed;

    @Implementation
    protected VpnService.Builder setSession(String session) {
        this.session = session;
        return builder;
    }

    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        if (mtu <= 0) throw new IllegalArgumentException("Bad mtu");
        this.mtu = mtu;
        return builder;
    }

    @Implementation
    protected VpnService.Builder setConfigureIntent(PendingIntent intent) {
        configureIntent = intent;
        return builder;
    }

    @Implementation
    protected VpnService.Builder setBlocking(boolean blocking) {
        // Only kept for the log line: establish does not switch the returned descriptor to
        // non-blocking mode when this is false, as the platform does.
        this.blocking = blocking;
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        // Unlike the platform's Builder, which throws IllegalArgumentException for an address it
        // cannot parse or a bad prefix length, this stub stores any pair unchecked.
        addresses.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        // Routes are likewise stored without the address and prefix-length checks the platform
        // makes.
        routes.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(InetAddress address) {
        if (address.isLoopbackAddress() || address.isAnyLocalAddress()) throw new IllegalArgumentException("Bad address");
        dns.add(address.getHostAddress());
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        if (disallowed != null) throw new UnsupportedOperationException("addDisallowedApplication already called");
        verifyApp(packageName);
        (allowed = allowed == null ? new ArrayList<>() : allowed).add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        if (allowed != null) throw new UnsupportedOperationException("addAllowedApplication already called");
        verifyApp(packageName);
        (disallowed = disallowed == null ? new ArrayList<>() : disallowed).add(packageName);
        return builder;
    }

    /** null when the app holds no VPN consent, as the platform's does. */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) return null;
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        if (network != null) network.close();
        network = pipe[1];
        Tv.event("vpn tunnel: session=" + session + " mtu=" + mtu + " addresses=" + addresses + " routes=" + routes
                + " dns=" + dns + (allowed != null ? " allowed=" + allowed : " disallowed=" + disallowed)
                + " blocking=" + blocking + " configure=" + (configureIntent != null));
        return pipe[0];
    }

    private static void verifyApp(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
    }
}
