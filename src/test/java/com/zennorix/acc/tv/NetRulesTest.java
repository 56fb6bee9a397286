// The rules under the jobs that meet the network: a failed request, the login-expiry answers, the
// go-home choice, the stop state with the engine's error reports and a connect that gets no tunnel,
// against the backend stand-in.
package com.zennorix.acc.tv;

import static com.zennorix.acc.tv.Support.api;
import static com.zennorix.acc.tv.Support.login;
import static com.zennorix.acc.tv.Support.map;
import static com.zennorix.acc.tv.Support.popups;
import static com.zennorix.acc.tv.Support.stub;
import static com.zennorix.acc.tv.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.zennorix.acc.tv.acc.BLVpnService;
import com.zennorix.acc.tv.base.NetConfig;
import com.zennorix.acc.tv.bean.AccStateEvent;
import com.zennorix.acc.tv.bean.GameInfo;
import com.zennorix.acc.tv.bean.GameInfoKt;
import com.zennorix.acc.tv.bus.GuavaBus;
import com.zennorix.acc.tv.net.BResponse;
import com.zennorix.acc.tv.net.Status;
import com.zennorix.acc.tv.tools.SP;
import com.zennorix.acc.tv.ui.LoginActivity;
import com.zennorix.acc.tv.viewmodel.GoHomeViewModel;
import com.zennorix.acc.tv.viewmodel.GoHomeViewModelKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Uses the Support helpers for API calls, logins, popups and waiting; each test asserts on
 * answers, bus posts and stored reports.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    /**
     * The game list comes from the picture host's TV path. The stop test uses its first game, and
     * the connect test uses every game.
     */
    private static final String GAME_LIST = NetConfig.INSTANCE.getPictureHost() + "/pc/gamelist/tv/game_list.json";

    @Test
    public void networkFailureIsAFailedAnswer() {
        // Nothing listens on port 1 of localhost, so the connection fails and the answer is a
        // NET_ERROR result with no data rather than an exception.
        BResponse<?> r = api().checkNetRegion("https://localhost:1/geoip2/index.php");
        assertEquals(Status.NET_ERROR, r.getStatus());
        assertFalse(r.getSuccess());
        assertNull(r.getData());
        // A failed game-list fetch yields input that parses to an empty list.
        assertTrue(GameInfoKt.serializeGameInfo(api().getGameList("https://localhost:1/game_list.json")).isEmpty());
    }

    @Test
    public void loginExpiryAnswers() throws Exception {
        // The same number logs in twice: the first token expects the other-device warning, and the
        // second is marked expired below. A third login on another number stays valid for the last
        // check.
        String kicked = login("13900001001"), expired = login("13900001001"), valid = login("13900001002");
        stub("/stub/token/expire?token=" + expired);
        // Each case pairs a token with the warning text it must raise; an unknown token gets the
        // same text as an expired one.
        String[][] cases = {{"nobody", "登录已过期，请重新登录"}, {kicked, "您的账号已在其他设备登录，请重新登录"}, {expired, "登录已过期，请重新登录"}};
        for (String[] c : cases) {
            // A fresh activity for each case gives the warning a screen to show on.
            Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // only the stored token: a user in LoginUtils would also set off every earlier home screen's requests
            SP.INSTANCE.getAppSp().put("USER_TOKEN", c[0]);
            assertFalse(api().fetchAccDns(map("account_token", c[0])).getSuccess());
            // a second answer while the warning shows adds none
            api().fetchAccWhiteList(map("account_token", c[0]));
            assertEquals(1, popups(a).size());
            BasePopupView dialog = popups(a).get(0);
            assertEquals(c[1], ((TextView) dialog.findViewById(R.id.content)).getText().toString());
            // Confirming with the D-pad center key on the positive button logs out. The wait lasts
            // until the popup is gone and the stored token is empty.
            Support.key(dialog.findViewById(R.id.positive), KeyEvent.KEYCODE_DPAD_CENTER);
            waitFor(() -> popups(a).isEmpty() && SP.INSTANCE.getAppSp().getString("USER_TOKEN").isEmpty());
            // logged out, the screens but the home screen closed, the login screen opened
            assertTrue(a.isFinishing());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        // other failures give no warning
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A valid token with game and area 0 fails with plain FAIL, which raises no warning.
        assertEquals(Status.FAIL, api().accNodeList(map("account_token", valid, "game_id", "0", "area_id", "0")).getStatus());
        assertTrue(popups(a).isEmpty());
    }

    @Test
    public void goHomeChoice() throws Exception {
        GoHomeViewModel vm = new GoHomeViewModel(RuntimeEnvironment.getApplication());
        // The cached go-home game is cleared first so that getGoHomeData must fetch it; the
        // fetched object is then cached in memory as the same instance.
        CacheMemoryStaticUtils.remove("GO_HOME_BEAN");
        vm.getGoHomeData();
        waitFor(() -> vm.getGoHomeBean().getValue() != null);
        assertEquals("1001", vm.getGoHomeBean().getValue().getId());
        assertSame(vm.getGoHomeBean().getValue(), CacheMemoryStaticUtils.get("GO_HOME_BEAN"));

        // the stored line when the list has it, else the automatic one
        String token = login("13900001003");
        CacheDiskStaticUtils.put("GO_HOME_LINE_ID", "12");
        vm.fetchGoHomeLine(token);
        waitFor(() -> vm.getGoHomeNode().getValue() != null);
        assertEquals("12", vm.getGoHomeNode().getValue().getLineId());
        assertEquals(3, vm.getGoHomeNodeList().getValue().size());
        CacheDiskStaticUtils.put("GO_HOME_LINE_ID", "99");
        // The node is cleared first so that the wait below sees the new answer.
        vm.getGoHomeNode().setValue(null);
        vm.fetchGoHomeLine(token);
        waitFor(() -> vm.getGoHomeNode().getValue() != null);
        assertSame(GoHomeViewModelKt.getAUTO_NODE(), vm.getGoHomeNode().getValue());
        // without a token no line list is asked for
        vm.getGoHomeNode().setValue(null);
        vm.getGoHomeNodeList().setValue(null);
        vm.getGoHomeBean().setValue(null);
        vm.fetchGoHomeLine("");
        waitFor(() -> vm.getGoHomeBean().getValue() != null);
        // A short idle gives any late line-list answer time to arrive before the nulls are
        // checked.
        Support.idle(500);
        assertNull(vm.getGoHomeNodeList().getValue());
        assertNull(vm.getGoHomeNode().getValue());
        // a reset forgets the stored line
        vm.resetGoHomeLine();
        // A reset sets the automatic node and removes the stored line id from disk.
        waitFor(() -> vm.getGoHomeNode().getValue() != null);
        assertSame(GoHomeViewModelKt.getAUTO_NODE(), vm.getGoHomeNode().getValue());
        assertNull(CacheDiskStaticUtils.getString("GO_HOME_LINE_ID"));
    }

    @Test
    public void stopStateAndEngineErrors() throws Exception {
        GameInfo game = GameInfoKt.serializeGameInfo(api().getGameList(GAME_LIST)).get(0);
        ServiceController<BLVpnService> sc = Robolectric.buildService(BLVpnService.class).create();
        BLVpnService service = sc.get();
        List<Integer> states = new ArrayList<>();
        Object rec = stateRecorder(states);
        GuavaBus.INSTANCE.register(rec);
        // Reports from earlier tests remain on the backend, so only those after this count are
        // checked.
        int before = buried().size();
        try {
            // Error codes -1, 2, 3, 4 and 7 go out as state 2 with 1002, and 0 goes out as the
            // clean close 1001.
            for (int code : new int[]{-1, 2, 3, 4, 7, 0}) {
                // Each round restores a running game (state 6) and the service instance, because
                // the stop handling clears both.
                game.setGameState(6);
                service.setCurGameInfo(game);
                BLVpnService.Companion.setInstance(service);
                // 0 here: the engine closed without error (1001)
                GuavaBus.INSTANCE.post(code == 0 ? new AccStateEvent(2, 1001, 0) : new AccStateEvent(2, 1002, code));
                // Every close, clean or not, posts the game twice with state 5.
                assertEquals(List.of(5, 5), states);
                assertNull(BLVpnService.Companion.getInstance());
                assertNull(service.getCurGameInfo());
                states.clear();
            }
        } finally {
            GuavaBus.INSTANCE.unregister(rec);
            sc.destroy();
        }
        // each engine error is reported once, the clean close not at all
        waitFor(() -> buried().size() >= before + 5);
        // After five reports arrive, a short idle lets any extra report land, so the exact count
        // catches duplicates.
        Support.idle(300);
        List<Map<String, Object>> all = buried();
        assertEquals(before + 5, all.size());
        TreeSet<String> got = new TreeSet<>();
        // Reports are collected as a set of "op_type error_msg" strings, because their arrival
        // order is not checked; code 4 is the only one reported with op_type 3.
        for (Map<String, Object> r : all.subList(before, all.size())) got.add(r.get("op_type") + " " + r.get("error_msg"));
        assertEquals(new TreeSet<>(List.of("2 心跳ping失败，onError=-1", "2 加速配置问题", "2 运行tun失败，onError=3",
                "3 单个节点和节点组ping失败，onError=4||5", "2 其它错误，错误码7")), got);
    }

    /** A connect that gets no tunnel (no VPN consent; a game not installed) ends as a stop does, and is reported. */
    @Test
    public void connectWithoutTunnel() throws Exception {
        List<GameInfo> games = GameInfoKt.serializeGameInfo(api().getGameList(GAME_LIST));
        List<Integer> states = new ArrayList<>();
        Object rec = stateRecorder(states);
        GuavaBus.INSTANCE.register(rec);
        int before = buried().size();
        try {
            for (GameInfo game : games) {
                // Only the first game gets a consent Intent from prepare, which means no VPN
                // consent; the other games pass that step.
                ShadowVpnService.setPrepareResult(game == games.get(0) ? new Intent() : null);
                Intent connect = new Intent(RuntimeEnvironment.getApplication(), BLVpnService.class)
                        .setAction(BLVpnService.ACTION_CONNECT).putExtra(BLVpnService.GAME_INFO_EXTRA, game)
                        .putExtra(BLVpnService.DNS_EXTRA, "[]").putExtra(BLVpnService.ENGINE_CONFIG_EXTRA, "{}");
                // The service is created and started with the connect intent. It must stop itself,
                // post state 5 last and leave no instance.
                ServiceController<BLVpnService> sc = Robolectric.buildService(BLVpnService.class, connect).create().startCommand(0, 1);
                assertTrue(shadowOf(sc.get()).isStoppedBySelf());
                assertEquals(5, (int) states.get(states.size() - 1));
                assertNull(BLVpnService.Companion.getInstance());
                sc.destroy();
            }
        } finally {
            // Resetting prepare to null keeps later tests from seeing missing consent.
            ShadowVpnService.setPrepareResult(null);
            GuavaBus.INSTANCE.unregister(rec);
        }
        waitFor(() -> buried().size() >= before + 2);
        // Only the first two new reports are checked, and each must name a missing tunnel.
        for (Map<String, Object> r : buried().subList(before, before + 2)) assertEquals("mTun==null", r.get("error_msg"));
    }

    /** A GuavaBus subscriber adding each posted game's state to states. */
    private static Object stateRecorder(List<Integer> states) {
        return new Object() {
            @Subscribe
            public void on(GameInfo g) {
                states.add(g.getGameState());
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> buried() {
        // Reports of kind buried are read back from the stub as a JSON list, which Gson turns into
        // a list of maps.
        return new Gson().fromJson(stub("/stub/reports?kind=buried"), List.class);
    }
}
