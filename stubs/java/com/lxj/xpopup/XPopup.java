// Stand-in for the XPopup library (com.lxj.xpopup): the entry point. XPopup.Builder collects the options and makes
// the built-in popups (loading, confirm, input confirm, list) or takes the app's own popup (asCustom).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private static int primaryColor = 0xFF2196F3;

    private XPopup() {
    }

    /** The colour (ARGB) of the confirm buttons. */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            popupInfo.hasStatusBar = hasStatusBar;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            popupInfo.isViewMode = viewMode;
            return this;
        }

        /**
         * The animation is only stored: the popups in this stub appear and disappear at once,
         * while XPopup plays the chosen animation when showing and dismissing.
         */
        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isClickThrough(boolean clickThrough) {
            popupInfo.isClickThrough = clickThrough;
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            popupInfo.isRequestFocus = requestFocus;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return asLoading(title, 0, LoadingPopupView.Style.Spinner);
        }

        /**
         * The style argument is ignored here, so the popup always gets the spinning wheel, while
         * XPopup passes the style on to the LoadingPopupView.
         */
        public LoadingPopupView asLoading(CharSequence title, int bindLayoutId, LoadingPopupView.Style style) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, bindLayoutId, title));
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener) {
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopupView(context, 0, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                            OnInputConfirmListener inputListener) {
            return asInputConfirm(title, content, null, hint, inputListener, null, 0);
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                            CharSequence hint, OnInputConfirmListener inputListener,
                                            OnCancelListener cancelListener, int bindLayoutId) {
            return asCustom(new InputConfirmPopupView(context, bindLayoutId, title, content, inputContent, hint,
                    inputListener, cancelListener));
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCustom(new CenterListPopupView(context, title, data, selectListener));
        }

        /** The popup gets its own copy of the options, so later changes to this builder leave it as it is. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo.copy();
            return popupView;
        }
    }
}
