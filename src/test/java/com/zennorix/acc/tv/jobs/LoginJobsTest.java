// Jobs 5, 6, 7 and 13 of NOTES.md: QR login, SMS code login, the country code picker, login expiry.
package com.zennorix.acc.tv.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import com.zennorix.acc.tv.R;
import com.zennorix.acc.tv.tools.login.LoginUtils;
import java.util.List;
import org.junit.Test;

public class LoginJobsTest extends TvTest {

    private void loginScreen() throws Exception {
        home();
        press("left", "enter");
        until("login screen", () -> top().equals("LoginActivity") && tv.popups().isEmpty());
    }

    private static String qrKey() {
        try {
            return field(stub("/stub/qr/latest"), "login_key");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 5. The TV's code as a QR image; scanned shows the overlay, refused makes a new code, confirmed logs in. */
    @Test
    public void qrLogin() throws Exception {
        loginScreen();
        assertNotNull(((ImageView) tv.top().findViewById(R.id.iv_qr_login)).getDrawable());
        String key = qrKey();
        stub("/stub/qr/scan?key=" + key);
        until("scanned", () -> shows("扫码成功"));
        stub("/stub/qr/refuse?key=" + key);
        until("new code", () -> tv.toast().equals("您拒绝了授权，请重新扫码登录") && !qrKey().equals(key) && !shows("扫码成功"));
        stub("/stub/qr/confirm?key=" + qrKey() + "&phone=13800000005");
        until("logged in", () -> top().equals("MainActivity") && shows("用户0005"));
        assertEquals("登录成功", tv.toast());
        assertEquals(LoginUtils.INSTANCE.getLoginState().getValue().getAccountToken(), token());
    }

    /** 6. The number checked and formatted, the code sent with a 60 s countdown, a wrong code refused, login with the code; token stored. */
    @Test
    public void smsLogin() throws Exception {
        loginScreen();
        press("down", "right", "up", "up");
        assertEquals("et_phone_number", focus());
        press("text 1380000", "down", "right", "enter");
        assertEquals("请输入正确的手机号", tv.toast());
        press("up", "text 0006");
        assertTrue(shows("138 0000 0006"));
        press("down", "right", "enter");
        until("countdown", () -> tv.texts().stream().anyMatch(t -> t.matches("\\d\\ds")));
        String code = field(stub("/stub/outbox?phone=13800000006"), "code");
        assertEquals("et_verify_code", focus());
        press("text " + (code.charAt(0) == '9' ? "0" : "9") + code.substring(1), "down", "enter");
        until("wrong code", () -> tv.toast().equals("验证码错误"));
        press("up", "del", "del", "del", "del", "del", "del", "text " + code, "down", "enter");
        until("logged in", () -> top().equals("MainActivity") && shows("用户0006"));
        assertEquals("登录成功", tv.toast());
        assertEquals(LoginUtils.INSTANCE.getLoginState().getValue().getAccountToken(), token());
    }

    /** 7. China first, then groups by tag; a search; the choice returned sets the code and the number's format. */
    @Test
    public void countryCode() throws Exception {
        loginScreen();
        press("down", "right", "up", "up", "left");
        assertEquals("tv_area_code", focus());
        press("enter");
        until("countries", () -> top().equals("CountryCodeActivity") && shows("阿联酋"));
        List<String> t = tv.texts();
        assertTrue(t.indexOf("#") < t.indexOf("中国") && t.indexOf("中国") < t.indexOf("A") && t.indexOf("A") < t.indexOf("阿联酋"));
        press("up", "text 香港");
        until("search", () -> shows("中国香港") && !shows("阿联酋"));
        press("down", "enter");
        until("back at login", () -> top().equals("LoginActivity") && shows("+852"));
        press("right", "text 91234567");
        assertTrue(shows("9123 4567"));
    }

    /** 13. An expired token: the warning dialog, its one button logs out and opens login. */
    @Test
    public void loginExpiry() throws Exception {
        home();
        login("13800000013");
        tv.settle(1000); // the requests the login started have their answers
        stub("/stub/token/expire?phone=13800000013");
        press("left", "enter");
        until("warning", () -> shows("登录已过期，请重新登录") && focus().equals("positive"));
        assertFalse(shows("取消"));
        press("enter");
        until("login screen", () -> top().equals("LoginActivity"));
        assertFalse(LoginUtils.INSTANCE.isLogin());
        assertEquals("", token());
    }
}
