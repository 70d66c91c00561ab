/*
 * A chat screen for one user over JMessage. onCreate loads the stored text messages of the single
 * conversation once and sets up the quick replies and the send box. onResume points the shared
 * JIMPresenter at this target and registers the screen as its message listener; onPause
 * unregisters it. Sent and received texts are only appended to the on-screen list. Non-text
 * messages never appear.
 */
package jiguang.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import jiguang.chat.R;
import jiguang.chat.adapter.QuikMessageAdapter;
import jiguang.chat.controller.JIMPresenter;

/**
 * The conversation with one user (extras targetId, targetAppKey, conv_title): its text messages,
 * the quick replies, and a box to send text through JIMPresenter.
 */
public class ChatActivity extends Activity implements JIMPresenter.MessageListener {

    private String targetId;
    private ArrayAdapter<String> messages;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jchat_activity_chat);
        targetId = getIntent().getStringExtra("targetId");
        // Without a conv_title extra, the target id serves as the title.
        String title = getIntent().getStringExtra("conv_title");
        ((TextView) findViewById(R.id.jchat_title)).setText(TextUtils.isEmpty(title) ? targetId : title);

        // The history is read only here; later messages arrive through send and onMessageReceived.
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                history(targetId, getIntent().getStringExtra("targetAppKey")));
        ((ListView) findViewById(R.id.jchat_messages)).setAdapter(messages);

        ListView quickReplies = findViewById(R.id.jchat_quick_replies);
        quickReplies.setAdapter(new QuikMessageAdapter(this));
        // A tap sends the entry of QuikMessageAdapter.quickReplies at the tapped position, so that
        // array's order must match the adapter's rows.
        quickReplies.setOnItemClickListener((parent, view, position, id) -> send(QuikMessageAdapter.quickReplies[position]));

        input = findViewById(R.id.jchat_input);
        findViewById(R.id.jchat_send).setOnClickListener(v -> {
            // Text is trimmed before sending, and the box is cleared even when send skips an empty
            // text.
            send(input.getText().toString().trim());
            input.setText("");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The target and listener are set again each time the screen resumes, so the shared
        // presenter follows whichever chat is in front.
        JIMPresenter presenter = JIMPresenter.getInstance(this);
        presenter.setTargetUsername(targetId);
        presenter.setMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the listener stops messages from reaching this list while the screen is not in
        // front.
        JIMPresenter.getInstance(this).setMessageListener(null);
    }

    private void send(String text) {
        // Empty text and a missing target id are both ignored.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(targetId)) return;
        JIMPresenter.sendTextMessage(targetId, new TextContent(text));
        // The text is added to the list right after the send call, without waiting for any
        // delivery result.
        messages.add(text);
    }

    private static List<String> history(String targetId, String appKey) {
        List<String> texts = new ArrayList<>();
        // A conversation that does not exist yet gives an empty history.
        Conversation conversation = JMessageClient.getSingleConversation(targetId, appKey);
        if (conversation == null) return texts;
        for (Message message : conversation.getAllMessage()) {
            // Only TextContent messages are listed; other content types are skipped.
            if (message.getContent() instanceof TextContent) {
                texts.add(((TextContent) message.getContent()).getText());
            }
        }
        return texts;
    }

    @Override
    public void onMessageReceived(String text, String sender) {
        // Each received text is appended to the end of the list.
        messages.add(text);
    }

    @Override
    public void onReceiptStatusChanged() {
    }
}
