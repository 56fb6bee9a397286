// The rules under the jobs that need no backend: the game list parse, the engine configuration, the
// answers' success and status, the start-of-day ad window, the buses and the parcels.
package com.zennorix.acc.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennorix.acc.tv.bean.AccCollect;
import com.zennorix.acc.tv.bean.AccNode;
import com.zennorix.acc.tv.bean.AccStateEvent;
import com.zennorix.acc.tv.bean.BannerX;
import com.zennorix.acc.tv.bean.ClientIpInfo;
import com.zennorix.acc.tv.bean.Country;
import com.zennorix.acc.tv.bean.EngineConfigKt;
import com.zennorix.acc.tv.bean.GameArea;
import com.zennorix.acc.tv.bean.GameInfo;
import com.zennorix.acc.tv.bean.GameInfoKt;
import com.zennorix.acc.tv.bus.GuavaBus;
import com.zennorix.acc.tv.bus.LiveDataBus;
import com.zennorix.acc.tv.net.BResponse;
import com.zennorix.acc.tv.net.Status;
import com.zennorix.acc.tv.tools.SP;
import com.zennorix.acc.tv.viewmodel.CommonViewModel;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import jni.AccApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric so that parcels, the main looper and app storage exist without a device;
 * each test builds its input inline and checks the resulting values.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void gameListParse() {
        // Two games: the first has type "1", a version and two areas, one of which has only an id;
        // the second has no title and an empty area list. android_version is read as the version
        // code.
        List<GameInfo> games = GameInfoKt.serializeGameInfo("[{\"id\":\"1001\",\"title\":\"回国\",\"app_game_type\":\"1\","
                + "\"android_version\":\"120\",\"area\":[{\"id\":\"5\",\"area_region\":\"CN\",\"order_id\":2},{\"id\":\"6\"}]},"
                + "{\"id\":\"1002\",\"app_game_type\":\"0\",\"area\":[]}]");
        assertEquals(2, games.size());
        GameInfo home = games.get(0), other = games.get(1);
        assertEquals("回国", home.getTitle());
        assertEquals("120", home.getVersionCode());
        // With no package key in the input, the package is an empty string, not null.
        assertEquals("", home.getGamePackage());
        // areas keep their order; missing area fields become "" and a missing order_id 0
        GameArea a0 = home.getArea().get(0), a1 = home.getArea().get(1);
        assertEquals("5/CN/2", a0.getId() + "/" + a0.getRegion() + "/" + a0.getOrderId());
        assertEquals("6//0", a1.getId() + "/" + a1.getRegion() + "/" + a1.getOrderId());
        assertEquals("", other.getTitle());
        // the go-home game (type "1") always goes to area "5", through the area chosen for it
        assertEquals("5", home.getSelectAreaID());
        assertNull(home.getSelectArea());
        home.setSelectGoHomeArea(a1);
        assertEquals(a1, home.getSelectArea());
        // other games use their first area, "" when they have none
        assertEquals("", other.getSelectAreaID());
        assertNull(other.getSelectArea());
        // one game without "area", or an answer that is no list (a failed request), gives nothing
        assertTrue(GameInfoKt.serializeGameInfo("[{\"id\":\"1\",\"area\":[]},{\"id\":\"2\"}]").isEmpty());
        assertTrue(GameInfoKt.serializeGameInfo("{\"code\":\"-1\"}").isEmpty());
    }

    @Test
    public void engineConfig() throws Exception {
        // One ordinary game with a single HK area numbered 7; it shows up as the configuration's
        // game entry.
        GameInfo game = GameInfoKt.serializeGameInfo("[{\"id\":\"1002\",\"app_game_type\":\"0\","
                + "\"area\":[{\"id\":\"7\",\"area_region\":\"HK\"}]}]").get(0);
        // Only the heartbeat part of the collect settings is given, and its interval of 30 reaches
        // report.heart.
        AccCollect collect = new Gson().fromJson("{\"heart\":{\"enable\":true,\"interval\":30,\"url\":\"h\"}}", AccCollect.class);
        // One node list with a bypass rule and one node "a" that has bandwidth "10/50" and one
        // spare server "s".
        AccNode one = node("{\"speed_log_id\":\"SL1\",\"by_passes\":[{\"gameSers\":[\"*.qq.com\"],\"nodes\":[\"1.1.1.1\"]}],"
                + "\"speed_node_list\":[" + speedNode("a", "10/50", "[" + speedNode("s", null, null) + "]") + "]}");
        JsonObject c = JsonParser.parseString(config(game, collect, one)).getAsJsonObject();
        // the picked node is stored
        assertEquals("10.0.0.a", SP.INSTANCE.getAppSp().getString("LAST_PROXY_IP"));
        // The port arrives as the string "1081" and is stored as a number.
        assertEquals(1081, SP.INSTANCE.getAppSp().getInt("LAST_PROXY_PORT"));
        // bandwidth "up/down": data_kb is down, play_kb up
        assertEquals("{\"cdn_kb\":0,\"data_kb\":50,\"play_kb\":10}", c.get("limit").toString());
        assertEquals("[\"s5://ua:pa@10.0.0.a:1081\",\"s5://us:ps@10.0.0.s:1081\"]", c.getAsJsonObject("server").get("tcp").toString());
        assertEquals(c.getAsJsonObject("server").get("tcp"), c.getAsJsonObject("server").get("udp"));
        // The s5 auth is the node's user and password. The ss auth pairs its encryption method
        // with the password, giving "aes:pa".
        assertEquals("{\"s5\":\"ua:pa\",\"ss\":\"aes:pa\"}", c.getAsJsonObject("server").get("auth").toString());
        assertEquals("[\"dns://8.8.8.8\",\"dns://1.1.1.1\"]", c.getAsJsonObject("server").get("dns").toString());
        assertEquals("{\"area\":\"HK\",\"id\":\"7\"}", c.get("game").toString());
        assertEquals(30, c.getAsJsonObject("report").getAsJsonObject("heart").get("interval").getAsInt());
        // Each bypass entry maps gameSers to host and nodes to serv.
        assertEquals("[{\"host\":[\"*.qq.com\"],\"serv\":[\"1.1.1.1\"]}]", c.get("rules").toString());
        // The node list's speed_log_id is copied under user.
        assertEquals("SL1", c.getAsJsonObject("user").get("speed_log_id").getAsString());

        // every node with its spare servers, in order; a bandwidth without "/" leaves no limit
        AccNode two = node("{\"speed_log_id\":\"SL2\",\"speed_node_list\":[" + speedNode("a", "10", "[" + speedNode("s", null, null) + "]")
                + "," + speedNode("b", "10", null) + "]}");
        // Two nodes: "a" with spare "s", and "b" without one, both with bandwidth "10". Servers
        // are listed per node, each node followed by its spares.
        c = JsonParser.parseString(config(game, collect, two)).getAsJsonObject();
        assertEquals("[\"s5://ua:pa@10.0.0.a:1081\",\"s5://us:ps@10.0.0.s:1081\",\"s5://ub:pb@10.0.0.b:1081\"]",
                c.getAsJsonObject("server").get("tcp").toString());
        assertTrue(c.get("limit").isJsonNull());
        // auth is the picked node's
        String picked = SP.INSTANCE.getAppSp().getString("LAST_PROXY_IP"), n = picked.substring("10.0.0.".length());
        // Which node is picked is not fixed here, so the expected auth is derived from the stored
        // IP: "10.0.0.b" gives suffix "b" and expects "ub:pb".
        assertEquals("u" + n + ":p" + n, c.getAsJsonObject("server").getAsJsonObject("auth").get("s5").getAsString());

        // no node: no configuration, the stored node stays
        assertNull(config(game, collect, node("{\"speed_log_id\":\"SL3\",\"speed_node_list\":[]}")));
        assertEquals(picked, SP.INSTANCE.getAppSp().getString("LAST_PROXY_IP"));
    }

    /**
     * Builds one node's JSON, with every field derived from n: n "a" gives proxyIp 10.0.0.a, user
     * ua, password pa, port "1081" and method aes. bandwidth and spare_server are left out when
     * null.
     */
    private static String speedNode(String n, String bandwidth, String spare) {
        return "{\"line_id\":\"" + n + "\",\"proxyIp\":\"10.0.0." + n + "\",\"proxyPort\":\"1081\",\"proxyUser\":\"u" + n
                + "\",\"proxyPass\":\"p" + n + "\",\"encryptedMethod\":\"aes\""
                + (bandwidth == null ? "" : ",\"bandwidth\":\"" + bandwidth + "\"")
                + (spare == null ? "" : ",\"spare_server\":" + spare) + "}";
    }

    private static AccNode node(String json) {
        return new Gson().fromJson(json, AccNode.class);
    }

    /**
     * buildEngineConfig is a suspend function, so Java calls it inside runBlocking and passes the
     * continuation itself. The DNS list and the single bypass host are fixed, and a null result
     * means no configuration.
     */
    private static String config(GameInfo game, AccCollect collect, AccNode node) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> EngineConfigKt.buildEngineConfig(
                game, List.of("8.8.8.8", "1.1.1.1"), collect, List.of("*.qq.com"), node, cont));
    }

    @Test
    public void answerSuccessAndStatus() {
        // Success depends only on the code string being exactly "0": a SUCCESS status with no code
        // fails, and so does "00".
        assertTrue(new BResponse<>(null, "0", null, null).getSuccess());
        assertFalse(new BResponse<>(Status.SUCCESS, null, null, null).getSuccess());
        assertFalse(new BResponse<>(null, "00", null, null).getSuccess());
        // Status.of maps each listed code to its state. An unlisted code, an empty code and null
        // all become FAIL, while "-1" is the network error.
        assertEquals(Status.SUCCESS, Status.Companion.of("0"));
        assertEquals(Status.TO_LOGIN, Status.Companion.of("400006"));
        assertEquals(Status.TOKEN_EXPIRE, Status.Companion.of("400007"));
        assertEquals(Status.BE_KICKED, Status.Companion.of("400334"));
        assertEquals(Status.NET_ERROR, Status.Companion.of("-1"));
        assertEquals(Status.FAIL, Status.Companion.of("400701"));
        assertEquals(Status.FAIL, Status.Companion.of(""));
        assertEquals(Status.FAIL, Status.Companion.of(null));
    }

    @Test
    public void startAdWindowAndDay() throws Exception {
        CommonViewModel vm = new CommonViewModel();
        // May's window runs from its first second to its last, with both ends included.
        BannerX may = banner("\"start_time\":\"2024-05-01 00:00:00\",\"end_time\":\"2024-05-31 23:59:59\"");
        assertTrue(vm.currentBannerTimeEffective("2024-05-01 00:00:00", may));
        assertTrue(vm.currentBannerTimeEffective("2024-05-31 23:59:59", may));
        assertFalse(vm.currentBannerTimeEffective("2024-04-30 23:59:59", may));
        assertFalse(vm.currentBannerTimeEffective("2024-06-01 00:00:00", may));
        // no server time, or one that cannot be read, shows nothing
        assertFalse(vm.currentBannerTimeEffective(null, may));
        assertFalse(vm.currentBannerTimeEffective("soon", may));
        // an end left out does not limit
        assertTrue(vm.currentBannerTimeEffective("2099-01-01 00:00:00", banner("\"start_time\":\"2024-05-01 00:00:00\"")));
        // timestamps in seconds or milliseconds
        long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2024-05-10 23:30:00").getTime();
        // ms is the local-time instant of 10 May 23:30. In seconds it falls inside the window,
        // while the same instant in milliseconds plus 30 days falls after it, so both units are
        // read.
        assertTrue(vm.currentBannerTimeEffective(String.valueOf(ms / 1000), may));
        assertFalse(vm.currentBannerTimeEffective(String.valueOf(ms + 30L * 86_400_000L), may));
        // the daily count's key is the server's day
        assertEquals("2024-05-10", vm.getDate("2024-05-10 23:30:00"));
        // The same instant given in seconds or in milliseconds yields the same day, and an empty
        // time gives null.
        assertEquals("2024-05-10", vm.getDate(String.valueOf(ms / 1000)));
        assertEquals("2024-05-10", vm.getDate(String.valueOf(ms)));
        assertNull(vm.getDate(""));
    }

    private static BannerX banner(String fields) {
        // Every banner has id 1 and round_num 3; only the time fields differ.
        return new Gson().fromJson("{\"id\":1,\"round_num\":3," + fields + "}", BannerX.class);
    }

    @Test
    public void liveDataBus() throws Exception {
        List<Object> got = new ArrayList<>(), other = new ArrayList<>();
        Object reg = new Object(), reg2 = new Object();
        LiveDataBus.INSTANCE.observe(reg, "tag", (Observer<Object>) got::add, true);
        // A second observer for the same registrant and tag is not added: got later holds "a" but
        // never "second observer".
        LiveDataBus.INSTANCE.observe(reg, "tag", (Observer<Object>) o -> got.add("second observer"), true);
        LiveDataBus.INSTANCE.observe(reg2, "tag", (Observer<Object>) other::add, true);
        LiveDataBus.send("tag", "a", true);
        // A different tag reaches neither list.
        LiveDataBus.send("other tag", "x", true);
        assertEquals(List.of("a"), got);
        assertEquals(List.of("a"), other);
        // off the main thread: posted, delivered on the main thread
        Thread t = new Thread(() -> LiveDataBus.send("tag", "b", false));
        t.start();
        t.join();
        // Sent from the other thread, "b" is not delivered until the main looper runs.
        assertEquals(List.of("a"), got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), got);
        // Removing one tag for reg leaves reg2 observing; removeObserve without a tag then drops
        // all of reg2's observers.
        LiveDataBus.INSTANCE.removeObserve(reg, "tag");
        LiveDataBus.send("tag", "c", true);
        assertEquals(List.of("a", "b"), got);
        assertEquals(List.of("a", "b", "c"), other);
        LiveDataBus.INSTANCE.removeObserve(reg2);
        LiveDataBus.send("tag", "d", true);
        assertEquals(List.of("a", "b", "c"), other);

        // bound to a lifecycle: only while started, nothing after it is destroyed
        Owner owner = new Owner();
        List<Object> seen = new ArrayList<>();
        owner.life.setCurrentState(Lifecycle.State.STARTED);
        LiveDataBus.INSTANCE.observe(owner, "tag", (Observer<Object>) seen::add, false);
        LiveDataBus.send("tag", "e", true);
        // CREATED is an inactive state, so "f" is held back and delivered when the owner is
        // started again.
        owner.life.setCurrentState(Lifecycle.State.CREATED);
        LiveDataBus.send("tag", "f", true);
        assertEquals(List.of("e"), seen);
        owner.life.setCurrentState(Lifecycle.State.STARTED);
        assertEquals(List.of("e", "f"), seen);
        owner.life.setCurrentState(Lifecycle.State.DESTROYED);
        LiveDataBus.send("tag", "g", true);
        assertEquals(List.of("e", "f"), seen);
        // and the bus keeps nothing of it
        Field registrants = LiveDataBus.class.getDeclaredField("mLiveDataMap");
        registrants.setAccessible(true);
        assertFalse(((Map<?, ?>) registrants.get(null)).containsKey(owner));
    }

    /**
     * A bare lifecycle owner whose state the test moves by hand through life.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry life = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return life;
        }
    }

    @Test
    public void parcelling() {
        Country hk = new Country("852", "中国香港", "Hong Kong", "中國香港", "HK", "Z", 7, "zhongguoxianggang zgxg");
        hk.setTag("#");
        hk.setTop(true);
        ClientIpInfo full = new ClientIpInfo("北京市", "Beijing", "BJS", "CN", "中国", "China", 1, "1.2.3.4", "电信", 39.9289, 116.3883);
        ClientIpInfo bare = new ClientIpInfo(null, null, null, null, null, null, null, null, null, null, null);
        Parcel p = Parcel.obtain();
        // Three objects go into one parcel and are read back in the same order, so each read must
        // consume exactly what its write produced.
        hk.writeToParcel(p, 0);
        bare.writeToParcel(p, 0);
        full.writeToParcel(p, 0);
        p.setDataPosition(0);
        Country c = Country.CREATOR.createFromParcel(p);
        // A ClientIpInfo with every field null comes back equal, so nulls survive the round trip.
        assertEquals(bare, ClientIpInfo.CREATOR.createFromParcel(p));
        assertEquals(full, ClientIpInfo.CREATOR.createFromParcel(p));
        // The read position equals the data size, so no bytes are left over after the three reads.
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
        assertEquals("852|中国香港|Hong Kong|中國香港|HK|Z|7|zhongguoxianggang zgxg", c.getCode() + "|" + c.getNameCn() + "|"
                + c.getNameEn() + "|" + c.getNameTw() + "|" + c.getLocale() + "|" + c.getPy() + "|" + c.getFlag() + "|" + c.getSeek());
        // the list's own marks are not parcelled
        assertEquals("Z", c.getTag());
        // The tag was set to "#" before writing but reads back as "Z", and top was set to true but
        // reads back false.
        assertFalse(c.isTop());
    }

    @Test
    public void engineCloseCodes() {
        List<AccStateEvent> events = new ArrayList<>();
        // An anonymous subscriber records every AccStateEvent the bus delivers; unregistering it
        // in finally keeps it from seeing later tests' events.
        Object rec = new Object() {
            @Subscribe
            public void on(AccStateEvent e) {
                events.add(e);
            }
        };
        GuavaBus.INSTANCE.register(rec);
        try {
            // OnStart posts state 1 with code 999. OnClose(0) posts state 2 with 1001, and reason
            // 3 posts state 2 with 1002 and the reason.
            AccApi.INSTANCE.OnStart();
            AccApi.INSTANCE.OnClose(0);
            AccApi.INSTANCE.OnClose(3);
        } finally {
            GuavaBus.INSTANCE.unregister(rec);
        }
        // The list is checked right after the calls, so each event reaches the subscriber before
        // its call returns.
        assertEquals(List.of(new AccStateEvent(1, 999, 0), new AccStateEvent(2, 1001, 0), new AccStateEvent(2, 1002, 3)), events);
    }
}
