// Stand-in for the XPopup library (com.lxj.xpopup): the animations a popup may be given.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromTop
}
