// Stand-in for the XPopup library (com.lxj.xpopup): told when a popup is shown.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);
}
