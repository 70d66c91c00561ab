/*
 * A numeric text field for a six-digit verification code that calls its listener once the text
 * reaches exactly six characters. The constructor forces number input and a six-character limit,
 * and a text watcher checks the length after every change. getCode and clear read and reset the
 * text.
 */
package anda.travel.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 短信验证码输入框：输满 6 位数字即通知
 */
public class CodeInput extends EditText {

    public static final int LENGTH = 6;

    public interface CodeInputListener {
        void onComplete();
    }

    private CodeInputListener listener;

    public CodeInput(Context context) {
        this(context, null);
    }

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set before, including a maxLength from XML, so the limit
        // is always LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change that leaves six characters, including setText with a
                // six-character string. clear() leaves zero characters, so it never fires.
                if (s.length() == LENGTH && listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    public void setCodeInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return getText().toString();
    }

    public void clear() {
        setText("");
    }
}
