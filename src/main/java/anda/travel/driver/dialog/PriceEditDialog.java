/*
 * Provides a dialog for editing a decimal price, working like the whole-number fare dialog but
 * parsing with Double.parseDouble and passing a double to its listener. The constructor fills the
 * title and input box from the same fare-edit layout, moves the cursor to the end and then
 * registers itself as the text watcher. Typing updates the box's selected state and strips a
 * leading zero, and show() focuses the box and toggles the keyboard after a short delay.
 */
package anda.travel.driver.dialog;

import anda.travel.driver.R;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class PriceEditDialog extends Dialog implements TextWatcher {

    EditText editText;
    ValueListener listener;


    public PriceEditDialog(Context context, String title, int value, ValueListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_fare_edit);
        this.listener = listener;
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        editText = findViewById(R.id.edInput);
        editText.setText(String.valueOf(value));
        updateSelected(value);
        Selection.setSelection(editText.getEditableText(), editText.getEditableText().length());
        editText.addTextChangedListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this::onSureClick);
    }

    /**
     * Empty text gives 0.0 without parsing; the listener, when present, is called before the
     * dialog is dismissed.
     */
    private void onSureClick(View view) {
        double value;
        String price = editText.getEditableText().toString().trim();
        value = TextUtils.isEmpty(price) ? 0.0 : parsePrice(price);
        if (listener != null)
            listener.callback(value);
        dismiss();
    }

    /**
     * Any text parseDouble rejects, including an empty string or a lone ".", gives 0.0 rather than
     * throwing.
     */
    private double parsePrice(String price) {
        double value;
        try {
            value = Double.parseDouble(price);
        } catch (Exception e) {
            value = 0.0;
        }
        return value;
    }

    /**
     * Only positive prices mark the box selected, so 0.0 and unparseable input leave it
     * unselected.
     */
    private void updateSelected(double value) {
        editText.setSelected(value > 0);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A leading zero is removed only when the next character is not a decimal point: "0.5" stays,
     * while "05" becomes "5". Because setText re-enters this method, "005" is trimmed twice before
     * it settles on "5".
     */
    @Override
    public void afterTextChanged(Editable s) {
        String price = s.toString().trim();
        updateSelected(parsePrice(price));
        //排除“0”的设置
        if (price.length() > 1 && price.indexOf('0') == 0 && price.charAt(1) != '.') {
            editText.setText(price.substring(1));
            Selection.setSelection(editText.getEditableText(), editText.getEditableText().length());
        }
    }

    @Override
    public void show() {
        super.show();
        Timer timer = new Timer();
        // Runs 100 ms after the dialog is shown; the timer cancels itself once the focus and
        // keyboard step has run, which ends its thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (editText != null) {
                    editText.requestFocus();
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 100);
    }

    public interface ValueListener {

        void callback(double value);
    }
}
