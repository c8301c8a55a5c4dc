/*
 * EditText that tells the system it is not a text editor, so the soft keyboard is not shown for
 * it; text has to be set by other means.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextNoKeyBoard extends EditText {

    public EditTextNoKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextNoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextNoKeyBoard(Context context) {
        super(context);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return false; // keeps the soft keyboard from coming up
    }
}
