/*
 * Limits an edit text to numeric input of at most six characters and reports each text change to
 * the listener. A completion call is added when the length reaches six. Clicking the field also
 * asks ViewUtils to show the soft keyboard.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import ltd.zucp.happy.utils.ViewUtils;

/**
 * Entry field for a six-digit code (SMS codes, the youngsters-mode password). The listener hears every
 * change and, once all six digits are in, the complete code.
 */
public class VerificationCodeView extends AppCompatEditText {

    public interface OnCodeFinishListener {
        void onCodeChanged(View view, String content);

        void onCodeComplete(View view, String code);
    }

    private static final int CODE_LENGTH = 6;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps entry at CODE_LENGTH. onCodeComplete fires whenever a change
        // leaves exactly six characters, including a later edit that keeps the length at six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, changes are dropped; a listener set later does not hear
                // about earlier text.
                if (listener == null) {
                    return;
                }
                String content = s.toString();
                // onCodeChanged comes first for every change, including deletions down to an empty
                // string, and precedes onCodeComplete.
                listener.onCodeChanged(VerificationCodeView.this, content);
                if (content.length() == CODE_LENGTH) {
                    listener.onCodeComplete(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The normal click handling runs first and its result is returned unchanged; showing the
        // keyboard does not affect it.
        boolean handled = super.performClick();
        ViewUtils.showSoftInput(this);
        return handled;
    }
}
