// Stand-in for the XPopup library (com.lxj.xpopup), which the registries here do not serve: only
// the members this project calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup events a caller can follow; override what you need. */
public class SimpleCallback {

    /** After the popup has left the screen. */
    public void onDismiss(BasePopupView popupView) {
    }
}
