// Stand-in for the native acceleration engine (libaccEngineJni) behind jni.AccApi: a Robolectric
// shadow answering its external functions (robolectric.properties instruments package jni). It
// takes the white list and the configuration as JSON, runs on the tunnel descriptor from Start on a
// thread of its own: asks the network type, gets a UDP socket of the app and has it protected,
// reports an event, CPU and memory use and OnStart; on Close it gives the socket back and reports
// OnClose(0) from that thread.
package stubs.device;

import android.os.Process;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;
import jni.AccApi;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AccApi.class)
public class AccEngineShadow {
    /** Error codes of OnError/OnClose, as BLVpnService reads them (6: one it reports as other). */
    static final int ERR_CONFIG = 2, ERR_TUN = 3, ERR_SOCKET = 6;

    @RealObject
    private AccApi api;
    private JSONObject config;
    private JSONArray whitelist = new JSONArray();
    private CountDownLatch running;

    @Implementation
    protected int SetWhitelist(String json) {
        try {
            whitelist = new JSONArray(json);
            return 0;
        } catch (JSONException e) {
            return ERR_CONFIG;
        }
    }

    @Implementation
    protected int Configure(String json) {
        try {
            config = new JSONObject(json);
            return 0;
        } catch (JSONException e) {
            config = null;
            return ERR_CONFIG;
        }
    }

    @Implementation
    protected String GetVersion() {
        return "1.0.0-stub";
    }

    @Implementation
    protected synchronized int Start(int fd) {
        if (running != null) return 0;
        int err = config == null ? ERR_CONFIG : fd < 0 ? ERR_TUN : 0;
        CountDownLatch stop = new CountDownLatch(err == 0 ? 1 : 0);
        if (err == 0) running = stop;
        JSONObject c = config;
        new Thread(() -> {
            if (err != 0) {
                api.OnError(err);
                api.OnClose(err);
                return;
            }
            Tv.event("engine: started on fd " + fd + ", config " + c.names() + ", white list " + whitelist.length());
            int wifi = api.GetNetWork(1), mobile = api.GetNetWork(2), net = wifi == 1 ? 1 : mobile == 1 ? 2 : 0, socket;
            try {
                socket = api.GetSocket(net);
            } catch (SocketException e) {
                Tv.event("engine: no socket on network " + net + ": " + e.getMessage());
                api.OnError(ERR_SOCKET);
                api.OnClose(ERR_SOCKET);
                return;
            }
            boolean safe = api.protectFd(socket);
            api.OnEvent("network", "{\"wifi\":" + wifi + ",\"mobile\":" + mobile + ",\"fd\":" + socket + ",\"protected\":" + safe + "}");
            int pid = Process.myPid();
            Tv.event("engine: socket fd " + socket + " on network " + net + ", protected " + safe
                    + ", cpu " + api.GetCpuUsage(pid) + "%, memory " + api.GetMemUsage(pid) + " MB");
            api.OnStart();
            try {
                stop.await();
            } catch (InterruptedException ignored) {
            }
            api.CloseSocket(socket);
            Tv.event("engine: closed");
            api.OnClose(0);
        }, "AccEngine").start();
        return err;
    }

    @Implementation
    protected synchronized void Close() {
        if (running != null) running.countDown();
        running = null;
    }
}
