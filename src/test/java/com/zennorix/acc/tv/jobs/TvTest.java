// What the job tests share: the TV (stubs.device.Tv) with the app installed, the backend stand-in,
// the remote's keys, waiting for what the screen shows, and the phone side of the backend.
package com.zennorix.acc.tv.jobs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import androidx.lifecycle.MutableLiveData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.zennorix.acc.tv.Support;
import com.zennorix.acc.tv.bean.UserBean;
import com.zennorix.acc.tv.tools.AppUpdateUtil;
import com.zennorix.acc.tv.tools.SP;
import com.zennorix.acc.tv.tools.login.LoginUtils;
import com.zennorix.acc.tv.ui.MyApp;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jni.AccApi;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;
import stubs.device.Tv;

@RunWith(RobolectricTestRunner.class)
public abstract class TvTest {
    protected Tv tv;
    /** Everything the TV printed so far (screens and the device's events). */
    private final StringBuilder log = new StringBuilder();
    private String last = "";

    @Before
    public void switchOn() throws Exception {
        Device.startBackend();
        newProcess();
        tv = new Tv();
    }

    @After
    public void switchOff() throws Exception {
        AccApi.INSTANCE.Close();
        tv.settle(300);
        ActivityUtils.finishAllActivities();
        tv.settle(300);
        newProcess();
    }

    /** All tests share one JVM: what the app's process keeps in statics goes, as for a new install. */
    @SuppressWarnings("unchecked")
    private static void newProcess() {
        ((MutableLiveData<UserBean>) LoginUtils.INSTANCE.getLoginState()).setValue(null);
        AppUpdateUtil.INSTANCE.setDialogShowing(false);
        SP.INSTANCE.getAppSp().clear(true);
        SP.INSTANCE.getOpenADSP().clear(true);
        CacheMemoryStaticUtils.clear();
        CacheDiskStaticUtils.clear();
    }

    /** Runs remote commands: "down", "enter", "text 138...", "open ui.DebugActivity". */
    protected void press(String... commands) throws Exception {
        for (String c : commands) log.append(last = tv.command(c)).append('\n');
    }

    /** Lets the TV run until ok holds (15 s at most). */
    protected void until(String what, BooleanSupplier ok) throws Exception {
        for (long end = System.currentTimeMillis() + 15_000; !ok.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("not seen: " + what + "\n" + tail());
            tv.settle(100);
            String screen = tv.screen();
            if (!screen.equals(last)) log.append(last = screen).append('\n');
        }
    }

    protected boolean shows(String text) {
        for (String t : tv.texts()) if (t.contains(text)) return true;
        return false;
    }

    /** The device printed this (an event such as "engine: started" or a screen line). */
    protected boolean seen(String s) {
        return log.indexOf(s) >= 0;
    }

    /** The device printed something matching regex; returns its first group (or all of it). */
    protected String assertSeen(String regex) {
        Matcher m = Pattern.compile(regex).matcher(log);
        if (!m.find()) fail("not seen: " + regex + "\n" + tail());
        return m.group(m.groupCount() > 0 ? 1 : 0);
    }

    private String tail() {
        return log.substring(Math.max(0, log.length() - 3000)) + tv.screen();
    }

    protected String top() {
        return tv.top() == null ? "" : tv.top().getClass().getSimpleName();
    }

    protected String focus() {
        View f = tv.focus();
        return f == null || f.getId() == View.NO_ID ? "" : f.getResources().getResourceEntryName(f.getId());
    }

    /** Agrees to the privacy terms, waits for the home screen and closes the start-of-day ad. */
    protected void home() throws Exception {
        until("privacy dialog", () -> tv.popups().contains("NegotiateDialog"));
        press("down", "down", "right", "enter");
        until("start-of-day ad", () -> focus().equals("tv_ad_close"));
        press("enter");
        until("home screen", () -> top().equals("MainActivity") && !tv.popups().contains("AdDialog"));
    }

    /** Logs in from the home screen as a user does: the start button, then the TV code confirmed on the phone. */
    protected void login(String phone) throws Exception {
        press("left", "enter");
        until("login screen", () -> top().equals("LoginActivity") && tv.popups().isEmpty());
        String key = field(stub("/stub/qr/latest"), "login_key");
        assertTrue(stub("/stub/qr/confirm?key=" + key + "&phone=" + phone).contains("\"ok\":true"));
        // Logged in, and what the home screen loads for the user is there.
        until("logged in", () -> top().equals("MainActivity") && LoginUtils.INSTANCE.isLogin()
                && CacheMemoryStaticUtils.get("ACC_WHITE_LIST") != null
                && MyApp.applicationContent.getGoHomeViewModel().getGoHomeNodeList().getValue() != null);
    }

    /** Starts acceleration from the home screen, logged in, the VPN consent given. */
    protected void accelerate() throws Exception {
        press("left", "enter");
        until("VPN consent", () -> shows("想要设置一个 VPN 连接"));
        press("enter");
        until("accelerating", () -> shows("加速中"));
    }

    protected static String token() {
        return SP.INSTANCE.getAppSp().getString("USER_TOKEN", "");
    }

    /** The backend received a report of this kind holding all these parts. */
    protected static boolean reported(String kind, String... parts) {
        try {
            for (String r : stub("/stub/reports?kind=" + kind).split("\\},\\{")) {
                boolean all = true;
                for (String p : parts) all &= r.contains(p);
                if (all) return true;
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's phone side or test view, e.g. "/stub/outbox?phone=...". */
    protected static String stub(String pathAndQuery) {
        return Support.stub(pathAndQuery);
    }

    /** A string field of a JSON answer, e.g. field(json, "login_key"). */
    protected static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }
}
