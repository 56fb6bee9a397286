/*
 * Stand-in for the app's backend (see Backend): the fixed catalogue it serves — the game list with the
 * go-home game, lines per game and area, DNS, collect settings, white list, settings with the
 * privacy text, banners, the region table — and the pictures and update APK it makes in code.
 */
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Static methods with no shared mutable state that build the catalogue as nested lists and
 * insertion-ordered maps made by obj, so each map keeps its keys in the order they are listed.
 * Where a caller supplies values (the area and line, user and password, start and end times, the
 * base URL, the client address), they are filled into fixed templates. picture and apk turn their
 * argument into bytes through its hashCode: the same name always gives the same colour, and the
 * same version always gives the same payload bytes, because the Random is seeded with that hash.
 */
final class Catalog {
    private Catalog() {}

    static final String GO_HOME_GAME = "1001";
    static final String BANNER_GROUP = "tv_start";
    static final String PRIVACY_KEY = "privacy_content";

    /** key/value pairs to an ordered map, e.g. obj("id", 1, "title", "x") */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** pictureHost + /pc/gamelist/tv/game_list.json */
    static List<Object> games() {
        Map<String, Object> cn = obj("id", "5", "area_title", "中国大陆", "sub_title", "回国加速",
                "area_pic", "/pic/area_cn.png", "area_region", "CN", "dns_info", "127.0.0.1", "order_id", 1);
        Map<String, Object> hk = obj("id", "7", "area_title", "香港", "sub_title", "亚服",
                "area_pic", "/pic/area_hk.png", "area_region", "HK", "dns_info", "127.0.0.1", "order_id", 2);
        return List.of(
                obj("id", GO_HOME_GAME, "title", "一键回国", "game_info", "回国看视频、听音乐", "app_game_type", "1",
                        "game_pic_url", "/pic/game_1001.png", "game_background_url", "/pic/game_1001_bg.png",
                        "is_free", "0", "hot", "1", "game_type", "0", "speed_platform_id", "1", "area", List.of(cn)),
                obj("id", "1002", "title", "示例游戏", "game_info", "", "app_game_type", "0",
                        "android_package_name", "com.example.game", "game_pic_url", "/pic/game_1002.png",
                        "is_free", "1", "hot", "0", "game_type", "1", "speed_platform_id", "1", "area", List.of(hk)));
    }

    /** lines of a game's area: {line_id, title, title_en, enter, exit, bandwidth, port}; none if unknown */
    static List<String[]> lines(String gameId, String areaId) {
        List<String[]> l = new ArrayList<>();
        if (GO_HOME_GAME.equals(gameId) && "5".equals(areaId)) {
            l.add(new String[]{"11", "上海电信", "Shanghai Telecom", "香港", "上海", "10/50", "10811"});
            l.add(new String[]{"12", "广州移动", "Guangzhou Mobile", "香港", "广州", "10/30", "10812"});
            l.add(new String[]{"13", "北京联通", "Beijing Unicom", "东京", "北京", "5/20", "10813"});
        } else if ("1002".equals(gameId) && "7".equals(areaId)) {
            l.add(new String[]{"21", "香港专线", "Hong Kong", "上海", "香港", "5/20", "10821"});
        }
        return l;
    }

    /** AccNode.SpeedNode; user and pass are the caller's */
    static Map<String, Object> node(String areaId, String[] line, String user, String pass, boolean spare) {
        Map<String, Object> n = obj("app_area_id", Integer.parseInt(areaId), "line_id", line[0],
                "line_title_alias", line[1], "line_title_alias_en", line[2], "line_enter", line[3], "line_exit", line[4],
                "bandwidth", line[5], "proxyIp", "127.0.0.1", "proxyPort", line[6], "proxyUser", user, "proxyPass", pass,
                "encryptedMethod", "aes-128-gcm", "server_id", Integer.parseInt(line[0]) * 10, "server_type", 1, "lan_delay", 30);
        if (spare) n.put("spare_server", List.of(node(areaId, new String[]{line[0], line[1], line[2], line[3], line[4],
                line[5], String.valueOf(Integer.parseInt(line[6]) + 100)}, user, pass, false)));
        return n;
    }

    static final List<String> WHITE_LIST = List.of("*.qq.com", "*.bilibili.com", "*.163.com", "*.iqiyi.com");

    static Map<String, Object> collect(String base) {
        return obj("flowReport", obj("enable", true, "interval", 60, "url", base + "/tools/collect/flow"),
                "heart", obj("enable", true, "interval", 30, "url", base + "/tools/collect/heart"),
                "statistics", obj("enable", false, "interval", 300, "url", base + "/tools/collect/statistics"));
    }

    static final String PRIVACY_TEXT = "欢迎使用本应用。我们会收集设备型号、网络信息和加速日志，仅用于提供加速服务与排查问题；"
            + "未经您同意不会向第三方提供。请阅读《用户协议》和《隐私政策》，点击同意即表示您已阅读并同意。";

    static List<Object> settings() {
        return List.of(obj("key", PRIVACY_KEY, "value", "1", "large_value", PRIVACY_TEXT),
                obj("key", "customer_service", "value", "", "large_value", ""));
    }

    /** one start-of-day ad, shown up to round_num times a day between start_time and end_time */
    static List<Object> banners(String group, String start, String end) {
        if (!BANNER_GROUP.equals(group)) return List.of();
        return List.of(obj("id", 1, "title", "开机广告", "url", "", "nn_url", "", "img_url", "/pic/ad_tv_start.png",
                "group", BANNER_GROUP, "start_time", start, "end_time", end, "round_num", 3, "login_type", 0,
                "round_day", 1, "count_down_time", "5", "is_close", 1, "is_mini_popup", 0, "is_show_time", "1",
                "plat_type", 2, "round_time", "5", "update_time", start));
    }

    /** NetRegion of a client address */
    static Map<String, Object> region(InetAddress a) {
        String ip = a.getHostAddress();
        if (a.isLoopbackAddress()) return obj("ip_address", ip, "ip_type", "loopback", "iso", "LO", "province", "本机",
                "province_code", "0", "city_name_cn", "回环地址", "isp", "本机", "latitude", "0", "longitude", "0",
                "mobile_code", 0, "region_code", 0);
        if (a.isSiteLocalAddress()) return obj("ip_address", ip, "ip_type", "lan", "iso", "LAN", "province", "局域网",
                "province_code", "0", "city_name_cn", "内网地址", "isp", "局域网", "latitude", "0", "longitude", "0",
                "mobile_code", 0, "region_code", 0);
        return obj("ip_address", ip, "ip_type", "public", "iso", "", "province", "未知", "province_code", "",
                "city_name_cn", "未知", "isp", "", "latitude", "0", "longitude", "0", "mobile_code", 0, "region_code", 0);
    }

    /** a PNG made from the name: ad pictures 960x540, others 256x256 */
    static byte[] picture(String name) throws IOException {
        boolean ad = name.startsWith("ad_");
        int w = ad ? 960 : 256, h = ad ? 540 : 256;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
        g.setPaint(new java.awt.GradientPaint(0, 0, c, w, h, c.darker().darker()));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(w / 4, h / 2 - 4, w / 2, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** the update package of a version: a zip (stored, about 256 KB) */
    static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            byte[] manifest = ("<manifest package=\"com.zennorix.acc.tv\" android:versionName=\"" + version + "\"/>").getBytes();
            byte[] payload = new byte[256 * 1024];
            new Random(version.hashCode()).nextBytes(payload);
            for (Object[] e : new Object[][]{{"AndroidManifest.xml", manifest}, {"assets/payload.bin", payload}}) {
                byte[] b = (byte[]) e[1];
                ZipEntry z = new ZipEntry((String) e[0]);
                CRC32 crc = new CRC32();
                crc.update(b);
                z.setMethod(ZipEntry.STORED);
                z.setSize(b.length);
                z.setCrc(crc.getValue());
                zip.putNextEntry(z);
                zip.write(b);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
