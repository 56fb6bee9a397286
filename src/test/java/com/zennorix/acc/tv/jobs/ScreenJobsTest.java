// Jobs 8, 9 and 10 of NOTES.md: line choice, personal centre, web page.
package com.zennorix.acc.tv.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.zennorix.acc.tv.R;
import org.junit.Test;

public class ScreenJobsTest extends TvTest {

    /** 8. Current region, the node list with auto selected; the choice stored, shown on the home screen and marked in the list. */
    @Test
    public void lineChoice() throws Exception {
        home();
        // login waits until the home screen's node list has loaded, so the line screen opened next
        // has rows to show.
        login("13800000008");
        press("left", "right", "enter");
        until("lines", () -> top().equals("LineActivity") && shows("上海电信") && shows("当前IP：本机-回环地址"));
        // newProcess cleared both caches before the test, so with no stored line the auto entry is
        // both focused and marked selected.
        assertEquals("autoNode", focus());
        assertTrue(tv.top().findViewById(R.id.nodeSelect).isSelected());
        // From autoNode, two downs land on the list's second row (child 1, checked below), the
        // 广州移动 line whose id 12 ends up stored under GO_HOME_LINE_ID.
        press("down", "down", "enter");
        until("home screen", () -> top().equals("MainActivity") && shows("广州移动"));
        assertEquals("12", CacheDiskStaticUtils.getString("GO_HOME_LINE_ID"));
        // Focus is still on the home screen's line entry, so enter reopens the list, which must
        // now mark the stored choice.
        press("enter");
        until("lines", () -> top().equals("LineActivity") && shows("广州移动"));
        RecyclerView lines = tv.top().findViewById(R.id.lines);
        // assertSame compares Bitmap identity: drawables loaded from one resource share their
        // constant state, so a row showing that mipmap yields the very Bitmap that mark(int)
        // loads.
        assertSame(mark(R.mipmap.node_radio_button_checked), mark(lines.getChildAt(1)));
        assertSame(mark(R.mipmap.node_radio_button_unchecked), mark(tv.top().findViewById(R.id.autoNode)));
    }

    /** The mark a line row shows. */
    private static Bitmap mark(View row) {
        // getCurrent gives the drawable actually drawn when the image is a selector or level
        // drawable, and the drawable itself otherwise; an image not backed by a BitmapDrawable
        // fails the cast.
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.nodeSelect)).getDrawable().getCurrent()).getBitmap();
    }

    private Bitmap mark(int drawable) {
        return ((BitmapDrawable) tv.app.getDrawable(drawable)).getBitmap();
    }

    /** 9. User name, id, version, share QR; customer service, log upload, privacy page, log out. */
    @Test
    public void personalCentre() throws Exception {
        home();
        login("13800000009");
        // Read before logging out, so that the uploaded log report can later be matched against
        // it.
        String token = token();
        press("left", "right", "down", "enter");
        until("personal centre", () -> top().equals("MineActivity") && shows("用户0009") && shows("退出登录"));
        assertTrue(tv.texts().stream().anyMatch(t -> t.matches("ID：\\d+")) && shows("版本：1.0.0"));
        // Polled with until rather than asserted, as the image may be filled in after the screen
        // first shows.
        until("share QR", () -> ((ImageView) tv.top().findViewById(R.id.iv_scan_qr)).getDrawable() != null);
        press("down", "enter");
        until("customer service", () -> tv.popups().contains("ContactServiceDialog"));
        press("back");
        // Back must close the dialog and give focus back to the entry that opened it.
        until("closed", () -> tv.popups().isEmpty() && focus().equals("layout_customer_service"));
        press("down", "enter");
        until("log uploaded", () -> tv.toast().equals("上传成功"));
        // reported splits the backend's list of crash reports on },{ and passes if one entry holds
        // both the token and .zip.
        assertTrue(reported("crash", token, ".zip"));
        press("down");
        assertEquals("tv_privacy_policy", focus());
        press("enter");
        // seen searches the accumulated device log as a plain substring, so the brackets and ?
        // need no escaping, unlike the regex given to assertSeen in webPage.
        until("privacy page", () -> seen("[web https://www.vendor.example/m/appPrivacyProtocolTv?lang=zh_CN]"));
        press("back");
        until("personal centre", () -> top().equals("MineActivity"));
        // Three ups from tv_privacy_policy reach the log-out entry, whose dialog must open with
        // the confirm button focused.
        press("up", "up", "up", "enter");
        until("confirm", () -> shows("确定要退出登录吗？") && focus().equals("positive"));
        press("enter");
        until("logged out", () -> shows("未登录") && shows("登录后享受更多服务"));
        // Logging out must leave USER_TOKEN empty; token() also gives empty when the key is
        // absent.
        assertEquals("", token());
    }

    /** 10. A link of the privacy dialog: title, URL with lang, JS bridge (no plain-HTTP content), progress, a download to the browser, bilin:// back. */
    @Test
    public void webPage() throws Exception {
        // No home() here: the test stays on the welcome screen, where the privacy dialog's link
        // opens the web page.
        until("privacy dialog", () -> tv.popups().contains("NegotiateDialog"));
        press("down", "enter");
        until("web page", () -> top().equals("WebActivity") && shows("用户协议"));
        assertSeen("\\[web https://www.vendor.example/m/appUserProtocolTv\\?lang=zh_CN]");
        WebView web = tv.top().findViewById(R.id.web_view);
        // Robolectric's shadow WebView renders nothing, so the registered bridge, clients and
        // listener are read from it and called by hand.
        assertNotNull(shadowOf(web).getJavascriptInterface("bilin"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        ProgressBar progress = tv.top().findViewById(R.id.progress_bar);
        // A progress of 40 must both make the bar visible and set it to 40.
        assertTrue(progress.getVisibility() == View.VISIBLE && progress.getProgress() == 40);
        shadowOf(web).getDownloadListener().onDownloadStart("https://update.vendor.example/apk/app-1.0.0.apk", "", "", "", 0);
        // The app hands the download URL to a browser, which the device records as a browser: line
        // in the log.
        until("browser", () -> seen("browser: https://update.vendor.example/apk/app-1.0.0.apk"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bilin://webFinish");
        until("back at the dialog", () -> top().equals("WelcomeActivity") && tv.popups().contains("NegotiateDialog"));
    }
}
