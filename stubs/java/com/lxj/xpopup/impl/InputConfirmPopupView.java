// Stand-in for the XPopup library (com.lxj.xpopup): a confirm popup with a text field; confirming hands the
// typed text over. With a layout of the app, its view with id et_input is the field.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener inputListener;
    private EditText input;

    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint, OnInputConfirmListener inputListener,
                                 OnCancelListener cancelListener) {
        super(context, bindLayoutId, title, content, null, null, null, cancelListener, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputListener = inputListener;
    }

    @Override
    protected void addInput(LinearLayout panel) {
        input = new EditText(getContext());
        panel.addView(input);
    }

    @Override
    protected void bindInput(View view) {
        if (input == null) {
            input = PopupViews.find(view, "et_input");
        }
        input.setHint(hint);
        input.setText(inputContent);
    }

    @Override
    protected void onConfirm() {
        if (inputListener != null) {
            inputListener.onConfirm(input.getText().toString());
        }
    }
}
