// Stand-in for the XPopup library (com.lxj.xpopup): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo implements Cloneable {
    public boolean hasStatusBar = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** In pixels; 0 sets no limit. */
    public int maxWidth;
    /** true puts the popup in the activity's decor view instead of a window of its own. */
    public boolean isViewMode;
    public PopupAnimation popupAnimation;
    public boolean hasShadowBg = true;
    /** true lets touches outside the content reach the views under the popup (view mode). */
    public boolean isClickThrough;
    /** false leaves the keyboard focus where it is. */
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss;
    /** The view an attached popup is placed by. */
    public View atView;
    public XPopupCallback xPopupCallback;

    public PopupInfo copy() {
        try {
            return (PopupInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
