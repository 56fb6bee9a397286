// Stand-in for the native acceleration engine (libaccEngineJni) behind jni.AccApi: a Robolectric
// shadow answering its external functions (robolectric.properties instruments package jni). It
// takes the white list and the configuration as JSON, runs on the tunnel descriptor from Start on a
// thread of its own, reporting OnStart, and on Close reports OnClose(0) from that thread.
package stubs.device;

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
    /** Error codes of OnError/OnClose, as BLVpnService reads them. */
    static final int ERR_CONFIG = 2, ERR_TUN = 3;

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
            api.OnStart();
            try {
                stop.await();
            } catch (InterruptedException ignored) {
            }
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
