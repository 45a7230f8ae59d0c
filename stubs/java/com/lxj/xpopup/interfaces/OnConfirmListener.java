// Stand-in for the XPopup library (com.lxj.xpopup): called when the confirm button of a confirm popup is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
