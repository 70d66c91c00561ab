/*
 * Shows a title and a message passed in through start(), with a single close control that finishes
 * the activity. start() stores both strings as intent extras under "title" and "content", and
 * onCreate reads them back under the same keys after binding the views. Touches outside the window
 * do not finish it, and the window behind is dimmed.
 */
package anda.travel.driver.module;

import anda.travel.driver.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RemindActivity extends Activity {

    public String title, content;

    @BindView(R.id.remind_title)
    TextView mTvTitle;

    @BindView(R.id.remind_content)
    TextView mTvContent;

    /**
     * The extra keys used here must match the ones read in onCreate, or the text views receive
     * null.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, RemindActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        // Outside touches no longer close it, so the close control is the only route this class
        // provides for finishing.
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        // Dims the window behind to 60 percent.
        window.setDimAmount(0.6f);
        // Binding must follow setContentView so the title and content views exist before they are
        // filled in.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    @OnClick({R.id.remind_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remind_close:
                finish();
                break;
        }
    }
}
