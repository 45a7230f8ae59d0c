// Stand-in for the XPopup library (com.lxj.xpopup): an XPopupCallback that does nothing until overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }
}
