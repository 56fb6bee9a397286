// Stand-in for the XPopup library (com.lxj.xpopup), which the registries here do not serve: only
// the members this project calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options XPopup.Builder gives one popup, with the defaults of a popup built without it. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isRequestFocus = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightStatusBar = false;
    public SimpleCallback xPopupCallback = null;
}
