// Jobs 3, 4, 14, 15 and 16 of NOTES.md: start and stop acceleration, the speed test, the engine's
// callbacks, the buses.
package com.zennorix.acc.tv.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.google.common.eventbus.Subscribe;
import com.zennorix.acc.tv.acc.BLVpnService;
import com.zennorix.acc.tv.bean.AccEffect;
import com.zennorix.acc.tv.bean.GameInfo;
import com.zennorix.acc.tv.bus.GuavaBus;
import com.zennorix.acc.tv.bus.LiveDataBus;
import com.zennorix.acc.tv.ui.MyApp;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jni.AccApi;
import org.junit.Test;

public class AccJobsTest extends TvTest {

    private GameInfo goHome() {
        return MyApp.applicationContent.getGoHomeViewModel().getGoHomeBean().getValue();
    }

    private NotificationManager notifications() {
        return (NotificationManager) tv.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** 3. Login first; VPN consent refused, asked again from the app's dialog, given; tunnel, engine, state 6, report. */
    @Test
    public void startAcceleration() throws Exception {
        home();
        login("13800000003");
        press("left", "enter");
        until("VPN consent", () -> shows("想要设置一个 VPN 连接"));
        press("back");
        until("the app's dialog", () -> shows("需要VPN授权") && focus().equals("positive"));
        press("enter");
        until("VPN consent again", () -> shows("想要设置一个 VPN 连接"));
        press("enter");
        until("accelerating", () -> shows("加速中"));
        assertSeen("(?s)service started: BLVpnService.*vpn tunnel: session=星桥TV.*engine: started");
        assertEquals(6, goHome().getGameState());
        String token = token();
        until("success report", () -> reported("buried", token, "加速成功"));
    }

    /** 4. The stop dialog, or the VPN revoked: engine and tunnel closed, notification removed, state 5, the normal screen. */
    @Test
    public void stopAcceleration() throws Exception {
        home();
        login("13800000004");
        accelerate();
        assertEquals(1, notifications().getActiveNotifications().length);
        Path tun = Paths.get("/proc/self/fd/" + assertSeen("engine: started on fd (\\d+)")), pipe = Files.readSymbolicLink(tun);
        press("enter");
        until("stop dialog", () -> shows("停止加速后将断开回国线路") && focus().equals("positive"));
        press("enter");
        until("stopped", () -> shows("一键回国") && seen("service stopped: BLVpnService"));
        assertSeen("engine: closed");
        assertFalse(Files.exists(tun, LinkOption.NOFOLLOW_LINKS) && Files.readSymbolicLink(tun).equals(pipe));
        assertEquals(0, notifications().getActiveNotifications().length);
        assertEquals(5, goHome().getGameState());
        // again, and the system takes the VPN back: the same end
        press("enter");
        until("accelerating again", () -> shows("加速中"));
        BLVpnService.Companion.getInstance().onRevoke();
        until("revoked", () -> shows("一键回国") && notifications().getActiveNotifications().length == 0);
        assertSeen("(?s)engine: closed.*engine: closed");
        assertEquals(5, goHome().getGameState());
    }

    /** 14. While accelerating the speed test posts its effect every 3 s; the notification's stop action ends both. */
    @Test
    public void speedTest() throws Exception {
        home();
        login("13800000014");
        accelerate();
        List<AccEffect> effects = Collections.synchronizedList(new ArrayList<>());
        Object listener = new Object() {
            @Subscribe
            public void effect(AccEffect e) {
                effects.add(e);
            }
        };
        GuavaBus.INSTANCE.register(listener);
        try {
            until("two effects", () -> effects.size() >= 2);
            assertTrue(effects.get(1).getPing() != null && effects.get(1).getLoss() != null);
            Notification n = shadowOf(notifications()).getAllNotifications().get(0);
            n.actions[0].actionIntent.send();
            until("stopped", () -> shows("一键回国") && notifications().getActiveNotifications().length == 0);
            int count = effects.size();
            tv.settle(3500);
            assertEquals(count, effects.size());
        } finally {
            GuavaBus.INSTANCE.unregister(listener);
        }
    }

    /** 15. The engine asks the network type, a protected socket, CPU and memory; its error stops and is reported. */
    @Test
    public void engineCallbacks() throws Exception {
        home();
        login("13800000015");
        accelerate();
        assertSeen("vpn: protect fd \\d+ -> true");
        assertSeen("engine: socket fd \\d+ on network [012], protected true, cpu [\\d.]+%, memory \\S+ MB");
        // The engine's node pings fail: it reports the error and closes, from its own thread.
        Thread engine = new Thread(() -> {
            AccApi.INSTANCE.OnError(4);
            AccApi.INSTANCE.OnClose(4);
        });
        engine.start();
        engine.join();
        until("stopped", () -> shows("一键回国") && seen("service stopped: BLVpnService"));
        String token = token();
        until("error report", () -> reported("buried", token, "单个节点和节点组ping失败", "\"op_type\":\"3\""));
    }

    /** 16. GuavaBus carries the game's state to the home screen; a screen's LiveDataBus observers end with it. */
    @Test
    public void buses() throws Exception {
        home();
        GameInfo game = goHome();
        game.setGameState(6);
        Thread poster = new Thread(() -> GuavaBus.INSTANCE.post(game));
        poster.start();
        poster.join();
        until("accelerating screen", () -> shows("加速中"));
        press("left", "right", "down", "enter");
        until("personal centre", () -> top().equals("MineActivity"));
        Activity mine = tv.top();
        List<Object> got = new ArrayList<>();
        LiveDataBus.INSTANCE.observe(mine, "result", got::add, true);
        LiveDataBus.send("result", "one", false);
        until("delivered", () -> got.equals(List.of("one")));
        press("back");
        until("home screen", () -> top().equals("MainActivity"));
        LiveDataBus.send("result", "two", false);
        tv.settle(200);
        assertEquals(List.of("one"), got);
    }
}
