// Jobs 1, 2, 11 and 12 of NOTES.md: launch, home screen, debug screen, app update.
package com.zennorix.acc.tv.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.zennorix.acc.tv.R;
import com.zennorix.acc.tv.base.AppConfig;
import com.zennorix.acc.tv.tools.SP;
import com.zennorix.acc.tv.tools.login.LoginUtils;
import java.io.File;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

public class LaunchJobsTest extends TvTest {

    /** 1. The server's privacy text in a dialog; agreeing is remembered, the preload runs, then the home screen. */
    @Test
    public void launch() throws Exception {
        until("privacy dialog", () -> tv.popups().contains("NegotiateDialog") && shows("我们会收集设备型号"));
        assertEquals("WelcomeActivity", top());
        press("down", "down", "right");
        assertEquals("tv_agree", focus());
        press("enter");
        until("home screen", () -> top().equals("MainActivity"));
        assertFalse(SP.INSTANCE.getAppSp().getBoolean("APP_USER_PRIVACY", true));
        assertTrue(CacheMemoryStaticUtils.get("GO_HOME_BEAN") != null);
        assertTrue(new File(AppConfig.INSTANCE.getIP_DATA_CLOUD_COUNTRY_BAT()).length() > 0);
    }

    /** 2. Clock, the wired network's icon (also put back on the screen), menus with their subtitles, focus scaling, the ad counted for the day, the exit dialog, nothing kept once the screen ends. */
    @Test
    public void homeScreen() throws Exception {
        home();
        assertTrue(tv.texts().stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));
        assertTrue(shows("回国线路") && shows("智能选择线路") && shows("个人中心") && shows("未登录"));
        ImageView network = (ImageView) ((ViewGroup) tv.top().findViewById(R.id.netTimeLayout)).getChildAt(0);
        assertEquals(tv.app.getDrawable(R.drawable.ic_ethernet).getConstantState(), network.getDrawable().getConstantState());
        // the icon taken off the screen, put back and taken off again
        ViewGroup bar = (ViewGroup) network.getParent();
        bar.removeView(network);
        bar.addView(network, 0);
        bar.removeView(network);
        bar.addView(network, 0);
        assertEquals(1, SP.INSTANCE.getOpenADSP().getInt(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 0));
        press("left", "right");
        assertEquals("lineMenu", focus());
        assertTrue(tv.focus().getAnimation() instanceof ScaleAnimation);
        press("back");
        assertTrue(tv.popups().contains("ExitDialog") && shows("切换至后台"));
        assertEquals("home", focus());
        press("back");
        until("exit dialog closed", () -> tv.popups().isEmpty() && focus().equals("lineMenu"));
        Activity main = tv.top();
        press("back", "enter");
        until("app in the background", () -> tv.top() == null);
        // the system ends the home screen: it no longer follows the login
        main.finish();
        tv.settle(300);
        assertFalse(LoginUtils.INSTANCE.getLoginState().hasObservers());
    }

    /** 11. Device info, clearing the ad counts, and the network environment stored before the app restarts. */
    @Test
    public void debugScreen() throws Exception {
        home();
        press("open ui.DebugActivity");
        until("debug screen", () -> top().equals("DebugActivity") && shows("APPVersion：1.0.0(1)"));
        assertTrue(tv.texts().stream().anyMatch(t -> t.matches("签名SHA1：[0-9A-F:]{59}")));
        assertTrue(((CompoundButton) tv.top().findViewById(R.id.netTest)).isChecked());
        press("down", "down", "down", "enter");
        assertEquals("清除成功", tv.toast());
        assertTrue(SP.INSTANCE.getOpenADSP().getAll().isEmpty());
        press("up");
        assertEquals("netRelease2", focus());
        // The app stores the choice, asks to be started again and ends its process.
        assertTrue(endsProcess(() -> tv.key(KeyEvent.KEYCODE_DPAD_CENTER)));
        assertEquals("release_2", SP.INSTANCE.getAppSp().getString("NET_ENV"));
        Intent again = shadowOf(tv.app).peekNextStartedActivity();
        assertEquals("com.zennorix.acc.tv.ui.WelcomeActivity", again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** 12. A new version: the dialog (closed with Back, shown again back home), then download and install. */
    @Test
    public void appUpdate() throws Exception {
        stub("/stub/release?version=1.1.0&force=0&remark=fixes");
        try {
            home();
            until("update dialog", () -> tv.popups().contains("UpdateDialog") && focus().equals("tv_click_update"));
            assertTrue(shows("版本号：1.1.0") && shows("fixes") && shows("暂不更新"));
            press("back");
            until("dialog closed", () -> tv.popups().isEmpty());
            press("left", "right", "down", "enter");
            until("personal centre", () -> top().equals("MineActivity"));
            press("back");
            until("asked again", () -> tv.popups().contains("UpdateDialog") && focus().equals("tv_click_update"));
            press("enter");
            until("installer", () -> seen("package installer: content://"));
            assertTrue(new File(tv.app.getExternalFilesDir(null), "updates/app-1.1.0.apk").length() > 256 * 1024);
            until("dialog closed", () -> tv.popups().isEmpty());
        } finally {
            stub("/stub/release?version=1.0.0&force=0");
        }
    }

    /** Runs r; true if the app ended its process there (which the TV restarts or not, as Device does). */
    private static boolean endsProcess(Runnable r) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            r.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }
}
