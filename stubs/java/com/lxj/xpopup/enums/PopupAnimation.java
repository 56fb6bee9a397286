// Stand-in for the XPopup library (com.lxj.xpopup), which the registries here do not serve: only
// the members this project calls.
package com.lxj.xpopup.enums;

/** How a popup enters and leaves; the one the project names is also what every popup here does. */
public enum PopupAnimation {
    /** Grows from 85 % to full size around its centre while fading in, and back on dismiss. */
    ScaleAlphaFromCenter
}
