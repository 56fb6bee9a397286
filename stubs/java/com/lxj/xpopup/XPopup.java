// Stand-in for the XPopup library (com.lxj.xpopup), which the registries here do not serve: only
// the members this project calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    private XPopup() {
    }

    /** Collects the options of one popup; asCustom hands them to it. */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        /** Whether Back closes the popup. */
        public Builder dismissOnBackPressed(boolean enabled) {
            info.dismissOnBackPressed = enabled;
            return this;
        }

        /** Whether a touch outside the popup's content closes it. */
        public Builder dismissOnTouchOutside(boolean enabled) {
            info.dismissOnTouchOutside = enabled;
            return this;
        }

        /** Whether the popup takes the D-pad focus when it shows. */
        public Builder isRequestFocus(boolean enabled) {
            info.isRequestFocus = enabled;
            return this;
        }

        /** Popups here are always views laid over the activity's window, which is what true asks. */
        public Builder isViewMode(boolean enabled) {
            return this;
        }

        /** Whether a blurred picture of the screen lies behind the popup. */
        public Builder hasBlurBg(boolean enabled) {
            info.hasBlurBg = enabled;
            return this;
        }

        /** Whether the screen behind the popup is dimmed. */
        public Builder hasShadowBg(boolean enabled) {
            info.hasShadowBg = enabled;
            return this;
        }

        /** Whether dismissing also ends the popup's lifecycle (and its lifecycleScope). */
        public Builder isDestroyOnDismiss(boolean enabled) {
            info.isDestroyOnDismiss = enabled;
            return this;
        }

        /** Whether the status bar turns light (dark icons) while the popup shows. */
        public Builder isLightStatusBar(boolean enabled) {
            info.isLightStatusBar = enabled;
            return this;
        }

        /** Every popup here enters and leaves as ScaleAlphaFromCenter, the one the project names. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
