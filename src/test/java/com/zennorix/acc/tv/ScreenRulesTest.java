// The rules under the jobs that live in screens: the phone number check, the country search, the
// QR login states, the forced and optional update and the start-of-day ad's daily count.
package com.zennorix.acc.tv;

import static com.zennorix.acc.tv.Support.idle;
import static com.zennorix.acc.tv.Support.key;
import static com.zennorix.acc.tv.Support.popups;
import static com.zennorix.acc.tv.Support.stub;
import static com.zennorix.acc.tv.Support.toast;
import static com.zennorix.acc.tv.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lxj.xpopup.core.BasePopupView;
import com.zennorix.acc.tv.bean.Country;
import com.zennorix.acc.tv.dialog.AdDialog;
import com.zennorix.acc.tv.dialog.UpdateDialog;
import com.zennorix.acc.tv.tools.AppUpdateUtil;
import com.zennorix.acc.tv.tools.SP;
import com.zennorix.acc.tv.tools.login.LoginUtils;
import com.zennorix.acc.tv.ui.CountryCodeActivity;
import com.zennorix.acc.tv.ui.LoginActivity;
import com.zennorix.acc.tv.ui.MainActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {
    /**
     * The exact toast text the login screen shows for a rejected number; toast() is compared
     * against it whole.
     */
    private static final String INVALID = "请输入正确的手机号";

    @Before
    public void tv() {
        // Leaving touch mode before each test, as on a TV, so that focus and key presses take the
        // remote's path.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** The app's stores outlive a test (the same classes serve the next): logged out, no ad counts. */
    @After
    public void reset() {
        // Logging out here and clearing the ad counts keep one test's login and daily counts from
        // leaking into the next.
        LoginUtils.INSTANCE.qrLogin(null);
        SP.INSTANCE.getOpenADSP().clear();
        // Runs the main looper briefly, so anything the logout posts there is done before the next
        // test starts.
        idle(10);
    }

    @Test
    public void phoneNumberCheck() {
        Support.api();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        EditText phone = a.findViewById(R.id.et_phone_number);
        View send = a.findViewById(R.id.tv_get_verify_code);
        // Five digits are rejected under the default area code, so the first toast is the
        // invalid-number text.
        phone.setText("12345");
        key(send, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(INVALID, toast());
        // 149... fails the library's check; only the CN rule takes it, so not for the US
        pickCountry(a, new Country("1", "美国", "United States", "美國", "US", "M", 0, "meiguo mg"));
        assertEquals("+1", ((TextView) a.findViewById(R.id.tv_area_code)).getText().toString());
        // Clearing the toast record makes the next toast() read only what the following press
        // shows; otherwise the earlier invalid toast would satisfy the check by itself.
        ShadowToast.reset();
        phone.setText("14912345678");
        key(send, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(INVALID, toast());
        pickCountry(a, new Country("86", "中国", "China", "中國", "CN", "Z", 0, "zhongguo zg"));
        ShadowToast.reset();
        phone.setText("14912345678");
        // Under +86 the field regroups the digits as 3-4-4, so "14912345678" reads "149 1234
        // 5678".
        assertEquals("149 1234 5678", phone.getText().toString());
        // cleared at once (as a keyboard's clear does): no code for an empty number
        phone.setText("");
        key(send, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(INVALID, toast());
        ShadowToast.reset();
        phone.setText("14912345678");
        key(send, KeyEvent.KEYCODE_DPAD_CENTER);
        // the code goes to the digits typed, and the button waits out its countdown
        waitFor(() -> !send.isEnabled());
        // No toast since the reset means the send raised no error.
        assertEquals("", toast());
        // The backend's outbox is queried by the plain digits, so finding the message there shows
        // the spaces were not sent, and its body carries the code picked last.
        String outbox = stub("/stub/outbox?phone=14912345678");
        assertTrue(outbox, outbox.contains("\"country_code\":\"86\""));
        c.pause().stop().destroy();
    }

    /**
     * Presses the area code, checks that the country list was started for a result, then returns
     * RESULT_OK with a Bundle under "data" holding the Country under "country"; the tests above
     * read the result back through the area code label.
     */
    private static void pickCountry(LoginActivity a, Country c) {
        key(a.findViewById(R.id.tv_area_code), KeyEvent.KEYCODE_DPAD_CENTER);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CountryCodeActivity.class.getName(), started.intent.getComponent().getClassName());
        Bundle b = new Bundle();
        b.putParcelable("country", c);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", b));
    }

    @Test
    public void countrySearch() {
        ActivityController<CountryCodeActivity> c = Robolectric.buildActivity(CountryCodeActivity.class).setup();
        CountryCodeActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        EditText search = a.findViewById(R.id.et_search);
        // The list loads its 47 countries asynchronously; idle(50) then lets the RecyclerView lay
        // out its rows so getChildAt returns views.
        waitFor(() -> list.getAdapter().getItemCount() == 47);
        idle(50);
        // China first, with its "#" group label
        assertEquals("中国", names(list).get(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_tag).getVisibility());
        // Each pair is a search text and the names expected on screen, in order, joined by commas.
        String[][] cases = {
                {"x", "新加坡,新西兰,西班牙,希腊"}, // one letter: the start of the spelling only
                {"xg", "墨西哥,中国香港"}, // longer: anywhere in it
                {"美", "美国"}, {"澳門", "中国澳门"}, {"Jap", "日本"}, {"852", "中国香港"}, {"#", "中国"}};
        for (String[] k : cases) {
            search.setText(k[0]);
            idle(50);
            // k[0] is the failure message, naming the case that failed.
            assertEquals(k[0], k[1], String.join(",", names(list)));
            // no group labels while searching
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_tag).getVisibility());
        }
        // Clearing the search brings back all 47 rows and the group labels.
        search.setText("");
        idle(50);
        assertEquals(47, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_tag).getVisibility());
        c.pause().stop().destroy();
    }

    /**
     * Reads only rows that are laid out, not every adapter item, so a result is cut to what fits
     * on screen.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void qrLoginStates() throws Exception {
        Support.api();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        // the screen's own polling (QR tab chosen) is left out; each poll here is one of its polls
        a.setSelectedLoginType(1);
        // The first key arrives asynchronously and is read from the activity's private field.
        waitFor(() -> qrKey(a) != null);
        View overlay = a.findViewById(R.id.layout_qr_state);
        String key = qrKey(a);
        // waiting: nothing changes
        poll(a);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(key, qrKey(a));
        // scanned: the overlay shows
        stub("/stub/qr/scan?key=" + key);
        poll(a);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // refused: a new code
        stub("/stub/qr/refuse?key=" + key);
        poll(a);
        assertEquals("您拒绝了授权，请重新扫码登录", toast());
        assertNotEquals(key, qrKey(a));
        assertEquals(View.GONE, overlay.getVisibility());
        // expired (the backend knows the key no more): a new code
        qrKey().set(a, "0000");
        poll(a);
        assertEquals("二维码已过期，已自动刷新", toast());
        assertNotEquals("0000", qrKey(a));
        // confirmed: logged in, the screen closes
        stub("/stub/qr/confirm?key=" + qrKey(a) + "&phone=13900001004");
        poll(a);
        assertEquals("登录成功", toast());
        assertTrue(a.isFinishing());
        // The login state is set asynchronously, so the test waits for it; its token must match
        // the USER_TOKEN stored in app preferences.
        waitFor(() -> LoginUtils.INSTANCE.getLoginState().getValue() != null);
        assertEquals(LoginUtils.INSTANCE.getLoginState().getValue().getAccountToken(), SP.INSTANCE.getAppSp().getString("USER_TOKEN"));
        c.pause().stop().destroy();
    }

    /**
     * Opens the activity's private qrKey field, so the test can read it and overwrite it.
     */
    private static Field qrKey() throws NoSuchFieldException {
        Field f = LoginActivity.class.getDeclaredField("qrKey");
        f.setAccessible(true);
        return f;
    }

    /**
     * Turns the checked reflection errors into an unchecked one, so it can be called inside
     * waitFor's lambda.
     */
    private static String qrKey(LoginActivity a) {
        try {
            return (String) qrKey().get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears the toast record so each poll is judged by its own toast, runs the suspend
     * qrCodeStateControl once on the activity's lifecycle scope with the IO dispatcher, waits for
     * the job while turning the main looper so its main-thread steps run, then idles so UI changes
     * posted at the end are applied.
     */
    private static void poll(LoginActivity a) {
        ShadowToast.reset();
        Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(a), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> a.qrCodeStateControl(cont));
        waitFor(job::isCompleted);
        idle(50);
    }

    @Test
    public void forcedAndOptionalUpdate() throws Exception {
        // A bare AppCompatActivity is enough to host the update popup.
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        try {
            // forced: no "not now", Back does not close it, and it is asked again on the home screen
            BasePopupView forced = update(a, "1");
            assertEquals(View.GONE, forced.findViewById(R.id.tv_click_not_update).getVisibility());
            back(a);
            assertTrue(forced.isShow());
            // After Back the forced dialog stays up and AppUpdateUtil still reports itself as
            // showing.
            assertTrue(AppUpdateUtil.INSTANCE.isShowing());
            forced.dismiss();
            // Gives the dismissed popup time to finish closing before the next one is shown.
            idle(300);
            // optional: Back closes it, "not now" also stops asking
            BasePopupView optional = update(a, "0");
            assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_click_not_update).getVisibility());
            back(a);
            assertFalse(optional.isShow());
            // Back closed the optional dialog, but the util's showing flag is still set.
            assertTrue(AppUpdateUtil.INSTANCE.isShowing());
            optional = update(a, "0");
            key(optional.findViewById(R.id.tv_click_not_update), KeyEvent.KEYCODE_DPAD_CENTER);
            idle(300);
            assertFalse(optional.isShow());
            assertFalse(AppUpdateUtil.INSTANCE.isShowing());
        } finally {
            // Runs even when an assertion fails: resets the backend's release to 1.0.0 and checks
            // again, so AppUpdateUtil sees no newer version in later tests.
            stub("/stub/release?version=1.0.0");
            checkUpdate();
        }
    }

    private static void back(Activity a) {
        // A down and an up, as a remote sends them; idle(300) lets the popup react.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(300);
    }

    private static BasePopupView update(Activity a, String force) throws Exception {
        // A release of 9.9.9 is newer, so checkUpdate must return true. Exactly one popup must
        // then be showing, and it must be an UpdateDialog.
        stub("/stub/release?version=9.9.9&remark=r&force=" + force);
        assertTrue(checkUpdate());
        AppUpdateUtil.INSTANCE.showAppUpdate(a);
        idle(300);
        assertEquals(1, popups(a).size());
        assertTrue(popups(a).get(0) instanceof UpdateDialog);
        return popups(a).get(0);
    }

    private static boolean checkUpdate() throws InterruptedException {
        // runBlocking lets Java call the suspend checkUpdate and block until it returns its
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AppUpdateUtil.INSTANCE.checkUpdate(cont));
    }

    @Test
    public void startAdDailyCount() {
        Support.api();
        // Starts logged out with a single count for a past day, holding 2.
        LoginUtils.INSTANCE.qrLogin(null);
        idle(10);
        SP.INSTANCE.getOpenADSP().clear();
        SP.INSTANCE.getOpenADSP().put("1999-01-01", 2);
        // the first show of a day clears the other days' counts and counts itself
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> popups(first.get()).stream().anyMatch(p -> p instanceof AdDialog));
        // Only one key is left: today's, read from the store rather than formatted here, with a
        // count of 1.
        Map<String, ?> counts = SP.INSTANCE.getOpenADSP().getAll();
        assertEquals(1, counts.size());
        String today = counts.keySet().iterator().next();
        assertEquals(1, counts.get(today));
        first.pause().stop().destroy();
        // shown up to round_num (3) times a day
        SP.INSTANCE.getOpenADSP().put(today, 3);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // An absence has no event to wait for, so a fixed two seconds is allowed instead.
        idle(2000);
        assertTrue(popups(again.get()).stream().noneMatch(p -> p instanceof AdDialog));
        // An ad that is not shown does not raise the count.
        assertEquals(3, SP.INSTANCE.getOpenADSP().getInt(today));
        again.pause().stop().destroy();
    }
}
