// What the rule tests share: the backend stand-in, the app's API, waiting on the main looper, the
// remote's keys on a view, the popups and the latest toast.
package com.zennorix.acc.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.lxj.xpopup.core.BasePopupView;
import com.zennorix.acc.tv.bean.UserBean;
import com.zennorix.acc.tv.net.Api;
import com.zennorix.acc.tv.net.ApiService;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.robolectric.shadows.ShadowToast;
import stubs.device.Device;

public final class Support {
    private Support() {}

    /** The backend on port 443 (once per JVM), before the app's client is first built. */
    static ApiService api() {
        try {
            Device.startBackend();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return Api.INSTANCE.getApiService();
    }

    /** GET of the backend's phone side or test view, e.g. "/stub/qr/scan?key=..." */
    public static String stub(String pathAndQuery) {
        api();
        try {
            // trusting the backend's store as set now, whenever the JVM's default context was made
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://api1.vendor.example" + pathAndQuery).openConnection();
            c.setSSLSocketFactory(ssl.getSocketFactory());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A token of the phone's user, through a TV key confirmed on the phone side. */
    static String login(String phone) {
        String key = api().tvQRKey(map("device_id", "test")).getData().getLoginKey();
        stub("/stub/qr/confirm?key=" + key + "&phone=" + phone);
        return ((UserBean) api().tvQRStateQuery(map("login_key", key)).getData()).getAccountToken();
    }

    /** Runs the main looper along with real time until c holds (10 s at most). */
    static void waitFor(BooleanSupplier c) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!c.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out");
            idle(20);
        }
    }

    /** Runs the main looper along with real time for ms milliseconds. */
    static void idle(long ms) {
        for (long left = ms; left > 0; left -= 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, left)));
            try {
                Thread.sleep(Math.min(20, left));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void key(View v, int code) {
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popups shown over the activity. */
    static List<BasePopupView> popups(Activity a) {
        List<BasePopupView> out = new ArrayList<>();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View v = decor.getChildAt(i);
            if (v instanceof BasePopupView && ((BasePopupView) v).isShow()) out.add((BasePopupView) v);
        }
        return out;
    }

    /** The latest toast's text, "" when none (its own text or, with a custom view, the view's). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String s = ShadowToast.getTextOfLatestToast();
        if ((s == null || s.isEmpty()) && t.getView() != null) s = texts(t.getView());
        return s == null ? "" : s;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
