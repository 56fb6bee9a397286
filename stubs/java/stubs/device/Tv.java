// Stand-in for the Android TV the app is installed on: the system's part that Robolectric leaves
// out. It boots the installed app (MyApp, the manifest's normal permissions, the launcher
// activity), runs the activities it starts on a back stack (results back to the caller), the
// services it starts, the main looper with the clock and the background work, the system's own
// screens (VPN consent, permission prompt, browser, package installer), and takes the remote's
// keys. Used from inside a Robolectric sandbox: by Device (standard input) and by the tests.
package stubs.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lxj.xpopup.core.BasePopupView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import okhttp3.tls.HeldCertificate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import static org.robolectric.Shadows.shadowOf;

public class Tv {
    static final ComponentName VPN_CONSENT = new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
    static final ComponentName BROWSER = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
    static final ComponentName INSTALLER = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    /** A running activity; request/caller set when it was started for a result. */
    static final class Entry {
        ActivityController<? extends Activity> c;
        Activity a;
        Intent request;
        Activity caller;
        boolean resumed = true, stopped;

        void pause() {
            if (resumed) c.pause();
            resumed = false;
        }

        void stop() {
            pause();
            if (!stopped) c.stop();
            stopped = true;
        }

        void resume() {
            if (stopped) c.restart();
            if (!resumed) c.resume().postResume().topActivityResumed(true).windowFocusChanged(true);
            stopped = false;
            resumed = true;
        }
    }

    /** A system screen over the app (VPN consent, permission prompt): enter answers yes, back no. */
    static final class Prompt {
        String name;
        List<String> texts;
        java.util.function.Consumer<Boolean> answer;
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private Prompt prompt;
    private ComponentName root;
    /** What the TV's launcher starts to open the app. */
    private Intent launcher;
    private boolean background;
    private volatile boolean quitting;
    private int startId;
    private long synced = realNow();
    /** Set by Device: where the app's data is kept from one process of the app to the next (null: nothing kept). */
    private final String keep = System.getProperty("tv.data");

    /** Boots the app as installed and settles the first screen. */
    public Tv() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        List<String> normal = normalPermissions();
        for (String p : requestedPermissions()) if (normal.contains(p)) shadowOf(app).grantPermissions(p);
        // Installed as a debug build: signed with a key of its own (the same in each of its processes).
        Path der = Paths.get(keep != null ? keep : app.getCacheDir().getPath(), "cert.der");
        if (!Files.exists(der)) Files.write(der, new HeldCertificate.Builder().commonName("Android Debug").build().certificate().getEncoded());
        Signature cert = new Signature(Files.readAllBytes(der));
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg);
        installed.signatures = new Signature[]{cert};
        installed.signingInfo = new SigningInfo();
        shadowOf(installed.signingInfo).setSignatures(new Signature[]{cert});
        // The system's own apps: VPN consent (asked until given), a browser, the package installer.
        ShadowPackageManager spm = shadowOf(app.getPackageManager());
        spm.addActivityIfNotPresent(VPN_CONSENT);
        ShadowVpnService.setPrepareResult(keep != null && Files.exists(consent()) ? null : new Intent().setComponent(VPN_CONSENT));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        spm.addActivityIfNotPresent(BROWSER);
        spm.addIntentFilterForActivity(BROWSER, web);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataScheme("content");
        apk.addDataScheme("file");
        apk.addDataType("application/vnd.android.package-archive");
        spm.addActivityIfNotPresent(INSTALLER);
        spm.addIntentFilterForActivity(INSTALLER, apk);
        // The TV's network: wired.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wired = ShadowNetworkCapabilities.newInstance();
        shadowOf(wired).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wired);
        keepData();
        PackageManager pm = app.getPackageManager();
        launcher = pm.getLeanbackLaunchIntentForPackage(pkg);
        if (launcher == null) launcher = pm.getLaunchIntentForPackage(pkg);
        app.startActivity(new Intent(launcher));
        settle(300);
    }

    /** Where the TV remembers that the user allowed the app's VPN, when the app's data is kept. */
    private Path consent() {
        return Paths.get(keep, "vpn-consent");
    }

    /**
     * The app's data (shared_prefs, files, cache) lives in the kept folder, from one process of the
     * app to the next; when the process ends, the folder's file "exit" says whether the app asked
     * to be started again (relaunch) or ended itself (ended).
     */
    private void keepData() throws IOException {
        if (keep == null) return;
        for (String d : new String[]{"shared_prefs", "files", "cache"}) {
            Path here = app.getDataDir().toPath().resolve(d), saved = Paths.get(keep, d);
            Files.createDirectories(here);
            Files.createDirectories(saved);
            try (Stream<Path> files = Files.list(here)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    if (!Files.exists(saved.resolve(f.getFileName()))) Files.move(f, saved.resolve(f.getFileName()));
                    else Files.delete(f);
                }
            }
            Files.delete(here);
            Files.createSymbolicLink(here, saved);
        }
        // Preferences the app read already are read again, from the kept files.
        try (Stream<Path> prefs = Files.list(Paths.get(keep, "shared_prefs"))) {
            prefs.forEach(f -> app.getSharedPreferences(f.getFileName().toString().replaceAll("\\.xml$", ""), Context.MODE_MULTI_PROCESS));
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (quitting) return;
            try {
                Files.writeString(Paths.get(keep, "exit"), shadowOf(app).peekNextStartedActivity() != null ? "relaunch" : "ended");
            } catch (IOException ignored) {
            }
        }));
    }

    /** The remote's quit: the device is switched off (not the app ending itself). */
    public void quit() {
        quitting = true;
    }

    /** Called by the stand-ins (tunnel, engine) from any thread; printed with the next screen. */
    public static void event(String s) {
        EVENTS.add(s);
    }

    /** Runs one remote command (up/down/left/right/enter/back, text ..., del, open CLASS, wait MS, shot FILE) and returns what follows it and the screen. */
    public String command(String line) throws Exception {
        String[] w = line.trim().split(" ", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "up": key(KeyEvent.KEYCODE_DPAD_UP); break;
            case "down": key(KeyEvent.KEYCODE_DPAD_DOWN); break;
            case "left": key(KeyEvent.KEYCODE_DPAD_LEFT); break;
            case "right": key(KeyEvent.KEYCODE_DPAD_RIGHT); break;
            case "enter": key(KeyEvent.KEYCODE_DPAD_CENTER); break;
            case "back": key(KeyEvent.KEYCODE_BACK); break;
            case "text": type(arg); break;
            case "del": key(KeyEvent.KEYCODE_DEL); break;
            case "open": open(arg); break;
            case "wait": settle(Long.parseLong(arg.trim())); break;
            case "shot": shot(arg.trim()); break;
            default: event("unknown command: " + line);
        }
        if (!w[0].equals("wait")) settle(150);
        return screen();
    }

    // ---- the remote ----

    public void key(int code) {
        if (prompt != null) {
            if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_BACK) {
                Prompt p = prompt;
                prompt = null;
                p.answer.accept(code == KeyEvent.KEYCODE_DPAD_CENTER);
            }
            return;
        }
        Activity a = top();
        if (a == null) {
            // The TV's home screen: enter opens the app as the launcher does (a running app's task comes to the front).
            if (code == KeyEvent.KEYCODE_DPAD_CENTER) app.startActivity(new Intent(launcher));
            return;
        }
        Dialog d = dialog();
        boolean dialog = d != null;
        View decor = dialog ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0);
        boolean handled = dialog ? d.dispatchKeyEvent(down) : a.dispatchKeyEvent(down);
        int dir = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        if (!handled && dir != 0) {
            // What the view root does with an arrow nobody took: move the focus.
            View f = decor.findFocus();
            if (f == null) decor.restoreDefaultFocus();
            else {
                View next = f.focusSearch(dir);
                if (next != null && next != f) next.requestFocus(dir);
            }
        }
        KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
        if (dialog) d.dispatchKeyEvent(up); else a.dispatchKeyEvent(up);
    }

    public void type(String s) {
        View f = focus();
        if (f instanceof EditText) ((EditText) f).append(s);
        else event("no text field focused");
    }

    /** An explicit start, as a shell's activity start does; brings the app to the front. */
    public void open(String cls) {
        String name = cls.startsWith(".") ? pkg + cls : cls;
        try {
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            name = pkg + "." + cls;
        }
        app.startActivity(new Intent().setClassName(pkg, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Runs the device for ms milliseconds of real time (the app's clock goes along). */
    public void settle(long ms) throws InterruptedException {
        long end = realNow() + ms;
        do {
            pump();
            Thread.sleep(Math.max(0, Math.min(20, end - realNow())));
        } while (realNow() < end);
        pump();
    }

    public void shot(String file) throws IOException {
        Activity a = top();
        if (a == null) return;
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        event("saved " + file);
    }

    // ---- what the screen shows ----

    public Activity top() {
        return background || stack.isEmpty() ? null : stack.get(stack.size() - 1).a;
    }

    /** A platform dialog (a window of its own) shown over the top activity. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return top() != null && d != null && d.isShowing() ? d : null;
    }

    public View focus() {
        Activity a = top();
        if (a == null || prompt != null) return null;
        return (dialog() != null ? dialog().getWindow() : a.getWindow()).getDecorView().findFocus();
    }

    /** TextViews shown, in drawing order, the popups' ones after the activity's. */
    public List<String> texts() {
        if (prompt != null) return prompt.texts;
        List<String> out = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), out, null);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), out, null);
        return out;
    }

    public List<String> popups() {
        List<String> out = new ArrayList<>();
        if (top() != null && prompt == null) collect(top().getWindow().getDecorView(), null, out);
        return out;
    }

    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String s = ShadowToast.getTextOfLatestToast();
        if (s == null && t.getView() != null) {
            List<String> out = new ArrayList<>();
            collect(t.getView(), out, null);
            s = String.join(" ", out);
        }
        return s == null ? "" : s;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        synchronized (EVENTS) {
            for (String e : EVENTS) sb.append("> ").append(e).append('\n');
            EVENTS.clear();
        }
        Activity a = top();
        View f = focus();
        sb.append("activity: ").append(prompt != null ? prompt.name : a == null ? "(home screen)" : a.getClass().getName())
                .append("\nfocus: ").append(f == null ? "" : idName(f))
                .append("\ntexts: ").append(String.join(" | ", texts()).replace('\n', ' '))
                .append("\npopups: ").append(String.join(", ", popups()))
                .append("\ntoast: ").append(toast());
        return sb.toString();
    }

    private static void collect(View v, List<String> texts, List<String> popups) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof BasePopupView && popups != null && ((BasePopupView) v).isShow()) popups.add(v.getClass().getSimpleName());
        if (texts != null && v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) texts.add(t.getText().toString());
            else if (t.getHint() != null && t.getHint().length() > 0) texts.add("(" + t.getHint() + ")");
        }
        if (texts != null && v instanceof WebView) {
            String url = shadowOf((WebView) v).getLastLoadedUrl();
            texts.add("[web " + (url != null ? url : "html") + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts, popups);
        }
    }

    private static String idName(View v) {
        try {
            if (v.getId() > 0xffffff) return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException ignored) {
        }
        return v.getClass().getSimpleName();
    }

    // ---- the system ----

    /** Runs the main looper (the clock brought up to real time) and the system's part until nothing is left to do. */
    private void pump() {
        for (int i = 0; i < 100; i++) {
            long now = realNow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - synced));
            synced = now;
            if (!step()) break;
        }
    }

    private boolean step() {
        boolean did = false;
        // Finished activities go; the one below comes back, with the result if it asked for one.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.a.isFinishing()) continue;
            stack.remove(i);
            e.pause();
            if (e.caller != null && !e.caller.isFinishing()) {
                ShadowActivity s = shadowOf(e.a);
                shadowOf(e.caller).receiveResult(e.request, s.getResultCode(), s.getResultIntent());
            }
            e.stop();
            e.c.destroy();
            did = true;
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !background && shadowOf(top.a).isTaskMovedToBack()) {
            // Sent to the back: the home screen shows until the app is opened again.
            ReflectionHelpers.setField(shadowOf(top.a), "isTaskMovedToBack", false);
            top.stop();
            background = true;
            did = true;
        }
        if (top != null && !top.resumed && !background) {
            top.resume();
            did = true;
        }
        // Activities started since (Robolectric keeps them newest first).
        ShadowApplication sa = shadowOf(app);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) {
            sa.getNextStartedActivity();
            started.add(0, r);
        }
        for (ShadowActivity.IntentForResult r : started) launch(r.intent, r.requestCode >= 0 ? top() : null);
        did |= !started.isEmpty();
        // Services started and stopped.
        for (Intent i; (i = sa.getNextStartedService()) != null; did = true) {
            ComponentName cn = i.getComponent();
            ServiceController<? extends Service> sc = services.get(cn);
            if (sc == null) {
                sc = Robolectric.buildService(cls(cn, Service.class), i).create();
                services.put(cn, sc);
                event("service started: " + sc.get().getClass().getSimpleName());
            }
            sc.withIntent(i).startCommand(0, ++startId);
        }
        for (Intent i; (i = sa.getNextStoppedService()) != null; did = true) {
            ServiceController<? extends Service> sc = services.remove(i.getComponent());
            if (sc != null) stopped(sc);
        }
        for (ComponentName cn : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(cn).get()).isStoppedBySelf()) {
                stopped(services.remove(cn));
                did = true;
            }
        }
        return did;
    }

    private static void stopped(ServiceController<? extends Service> sc) {
        sc.destroy();
        event("service stopped: " + sc.get().getClass().getSimpleName());
    }

    private void launch(Intent i, Activity caller) {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = i.getComponent();
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
            ask(i, caller);
            return;
        }
        if (VPN_CONSENT.equals(cn)) {
            Prompt p = new Prompt();
            p.name = VPN_CONSENT.getClassName();
            p.texts = Arrays.asList("连接请求", app.getPackageManager().getApplicationLabel(app.getApplicationInfo())
                    + " 想要设置一个 VPN 连接，以便监控网络流量。请只在信任该来源的情况下才接受此请求。", "取消", "确定");
            p.answer = yes -> {
                if (yes) {
                    ShadowVpnService.setPrepareResult(null);
                    try {
                        if (keep != null) Files.write(consent(), new byte[0]);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                if (caller != null) shadowOf(caller).receiveResult(i, yes ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            };
            prompt = p;
            return;
        }
        if (cn == null || !cn.getPackageName().equals(pkg)) {
            event((BROWSER.equals(cn) ? "browser: " : INSTALLER.equals(cn) ? "package installer: " : "no activity for: ")
                    + (i.getData() != null ? i.getDataString() : i.toString()));
            if (caller != null) shadowOf(caller).receiveResult(i, Activity.RESULT_CANCELED, null);
            return;
        }
        int mode, flags = i.getFlags();
        try {
            mode = pm.getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException ex) {
            event("no such activity: " + cn.getClassName());
            if (caller != null) shadowOf(caller).receiveResult(i, Activity.RESULT_CANCELED, null);
            return;
        }
        if (stack.isEmpty()) root = cn;
        else if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (cn.equals(root) || i.filterEquals(launcher))) {
            // The task's own start intent again (as from the launcher): the task comes to the front.
            background = false;
            return;
        }
        background = false;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (Entry e : stack) e.a.finish();
        Entry same = null;
        for (Entry e : stack) if (e.a.getClass().getName().equals(cn.getClassName()) && !e.a.isFinishing()) same = e;
        boolean reuse = same != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)) != 0
                || ((mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) && same == stack.get(stack.size() - 1)));
        if (reuse) {
            // The instance there gets the intent; the ones above it go.
            while (stack.get(stack.size() - 1) != same) {
                Entry x = stack.remove(stack.size() - 1);
                x.a.finish();
                x.stop();
                x.c.destroy();
            }
            boolean resumed = same.resumed;
            same.pause();
            same.c.newIntent(i);
            if (resumed) same.resume();
            return;
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        Entry e = new Entry();
        e.c = Robolectric.buildActivity(cls(cn, Activity.class), i).setup();
        e.a = e.c.get();
        e.request = i;
        e.caller = caller;
        stack.add(e);
        if (below != null) below.stop();
    }

    /** The system's permission prompt, answering the request as the platform's does. */
    private void ask(Intent i, Activity caller) {
        String[] names = i.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        Prompt p = new Prompt();
        p.name = "com.android.permissioncontroller.permission.ui.GrantPermissionsActivity";
        p.texts = new ArrayList<>();
        p.texts.add("要允许“" + app.getPackageManager().getApplicationLabel(app.getApplicationInfo()) + "”使用以下权限吗？");
        p.texts.addAll(Arrays.asList(names));
        p.texts.add("拒绝");
        p.texts.add("允许");
        p.answer = yes -> {
            int[] results = new int[names.length];
            if (yes) shadowOf(app).grantPermissions(names);
            else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            if (caller != null) shadowOf(caller).receiveResult(i, Activity.RESULT_OK, data);
        };
        prompt = p;
    }

    private static <T> Class<? extends T> cls(ComponentName cn, Class<T> base) {
        try {
            return Class.forName(cn.getClassName()).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<String> requestedPermissions() throws PackageManager.NameNotFoundException {
        String[] p = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        return p == null ? Collections.emptyList() : Arrays.asList(p);
    }

    /** The platform's permissions of base protection level normal, from its manifest. */
    private static List<String> normalPermissions() throws Exception {
        List<String> out = new ArrayList<>();
        XmlResourceParser p = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG && p.getName().equals("permission")
                    && (p.getAttributeIntValue(ANDROID, "protectionLevel", 0) & 0xf) == 0) {
                out.add(p.getAttributeValue(ANDROID, "name"));
            }
        }
        return out;
    }

    /** The machine's clock; the app's (SystemClock, Handler times) is Robolectric's, brought up to it by pump(). */
    private static long realNow() {
        return java.time.Instant.now().toEpochMilli();
    }
}
