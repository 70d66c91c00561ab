/*
 * Wraps the JMessage IM client for one-to-one chat with a single target user. Static methods set
 * up the SDK, log in (registering and retrying on the not-registered code, then syncing the
 * nickname and uploading an avatar fetched through Glide), open ChatActivity and send text after
 * resolving the user with getUserInfo. A lazily created singleton holds the application context,
 * the target username and an enabled flag. After registerReceiver, the SDK delivers message,
 * login-state and receipt events to the onEventMainThread overloads, which filter by
 * targetUsername and forward to the MessageListener.
 */
package jiguang.chat.controller;

import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import jiguang.chat.R;
import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.entity.LogoutEvent;
import jiguang.chat.entity.NotificationClickEventReceiver;
import jiguang.chat.pickerimage.utils.MD5;
import jiguang.chat.pickerimage.utils.ScreenUtil;
import jiguang.chat.pickerimage.utils.StorageUtil;
import jiguang.chat.utils.FileHelper;
import jiguang.chat.utils.ProhibitDialog;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.photovideo.takevideo.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

public class JIMPresenter {

    /**
     * Created by the first getInstance call and then kept; static methods such as login reach it
     * only for the enabled check.
     */
    private static JIMPresenter instance;

    /**
     * May be null, in which case message and receipt events are dropped after filtering.
     */
    private MessageListener messageListener;

    /**
     * The appKey used for user lookups, for local conversation lookups and as the fallback target
     * appKey when a lookup fails.
     */
    public static String appKey = "YOUR_JMESSAGE_APP_KEY";

    private Context appContext;

    /**
     * The peer whose message and receipt events are forwarded and whose conversation
     * hasUnreadMessage and getLatestText read; while null, message and receipt events are ignored.
     */
    private String targetUsername;

    private String username;
    /**
     * Starts true; login returns at once while it is false.
     */
    private boolean enabled = true;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setTargetUsername(String targetUsername) {
        this.targetUsername = targetUsername;
    }

    private JIMPresenter(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Later calls return the existing instance and ignore their context; only the application
     * context is kept, so no Activity is held.
     */
    public static JIMPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new JIMPresenter(context);
        }
        return instance;
    }


    /**
     * Runs at startup before login, because it initializes the storage paths, the JMessage client
     * with debug output, the JChat_configs preference store that login and the event handlers
     * write to, the notification-click receiver and screen metrics. On Android P and above it also
     * calls ProhibitDialog.closeWarning.
     */
    public static void initSdk(Context context) {
        StorageUtil.init(context.getApplicationContext(), null);
        JMessageClient.init(context.getApplicationContext(), true);
        JMessageClient.setDebugMode(true);
        SharePreferenceManager.init(context.getApplicationContext(), "JChat_configs");
        JMessageClient.setNotificationFlag(7);

        new NotificationClickEventReceiver(context.getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ProhibitDialog.closeWarning();
        ScreenUtil.init(context.getApplicationContext());

    }


    // login result code after which the user gets registered first
    private static final int userNotRegisteredCode = 801003;


    /**
     * Does nothing while disabled or when username or password is empty. On success it caches the
     * password, pushes the nickname, records the current avatar path, and then downloads avatarUrl
     * once and uploads it. On the not-registered code it registers and logs in again, and any
     * other code is shown as a toast.
     */
    public static void login(final String username, final String password, final String nickname, final String avatarUrl, final Context context) {
      if (!getInstance(context).isEnabled()) return;
        if (TextUtils.isEmpty(username))
            return;
        if (TextUtils.isEmpty(password))
            return;

        JMessageClient.login(username, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    SharePreferenceManager.setCachedPassword(password);
                    UserInfo userInfo = JMessageClient.getMyInfo();
                    userInfo.setNickname(nickname);
                    // The update is sent with a null callback, so its result is not observed here.
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, null);

                    File avatarFile = userInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }

                    // The cache file is named after the MD5 of avatarUrl, so each distinct URL
                    // maps to one .jpg. For example, a second login with the same URL finds the
                    // file and returns here without downloading or uploading.
                    String avatarMd5 = MD5.hash(avatarUrl);
                    final String avatarPath = FileUtils.getCachePath(context) + avatarMd5 + ".jpg";
                    File file = new File(avatarPath);
                    if (file.exists()) {
                        return;
                    }

                    // Glide decodes the image and re-encodes it to bytes, and preload runs the
                    // request without a view target. Only a successful write to avatarPath leads
                    // to the upload, and returning false leaves Glide's default handling in place.
                    Glide.with(context).load(avatarUrl).asBitmap().toBytes().listener(new RequestListener<String, byte[]>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<byte[]> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(byte[] bytes, String model, Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (FileUtils.writeFile(avatarPath, bytes, false)) {
                                uploadAvatar(avatarPath);
                            }
                            return false;
                        }
                    }).preload();


                } else if (responseCode == userNotRegisteredCode) {
                    // register calls login again after a successful registration, so an
                    // unregistered user goes through login twice; a failed registration ends
                    // without any message.
                    register(username, password, nickname, avatarUrl, context);
                } else {
                    ToastUtil.getInstance().show(responseMessage);
                }
            }
        });
    }

    private static void uploadAvatar(final String avatarPath) {
        JMessageClient.updateUserAvatar(new File(avatarPath), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Only an uploaded avatar is kept; after a failed upload the cached file is removed
                // so the next login downloads and uploads it again.
                if (responseCode == 0) {
                    SharePreferenceManager.setCachedAvatarPath(avatarPath);
                } else {
                    new File(avatarPath).delete();
                }
            }
        });
    }

    /**
     * On success the credentials are stored in preferences before login is retried; on failure
     * nothing is shown or retried.
     */
    private static void register(final String username, final String password, final String nickname, final String avatarUrl, final Context context) {
        JMessageClient.register(username, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    SharePreferenceManager.setRegisterName(username);
                    SharePreferenceManager.setRegisterPassword(password);
                    login(username, password, nickname, avatarUrl, context);
                }
            }
        });
    }

    public static void logout() {
        JMessageClient.logout();
    }

    /**
     * Subscribes this instance so the SDK calls the onEventMainThread overloads below;
     * unregisterReceiver stops that.
     */
    public void registerReceiver() {
        JMessageClient.registerEventReceiver(this);
    }

    public void unregisterReceiver() {
        JMessageClient.unRegisterEventReceiver(this);
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Only single-chat messages from targetUsername reach the listener. Image, voice, location,
     * file, video, event and custom messages all map to the type_default_msg string, prompts pass
     * their prompt text, and every other type is cast to TextContent.
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        //判断接收到的消息类型是否为单聊消息
        if (msg.getTargetType() == ConversationType.single) {
            // In a single chat the target info is a UserInfo, and its username serves both as the
            // filter and as the sender passed to the listener.
            String targetId = ((UserInfo) msg.getTargetInfo()).getUserName();
            if (targetUsername == null || !targetUsername.equals(targetId)) {
                return;
            }
            String text = null;
            switch (msg.getContentType()) {
                case image:
                    //处理图片消息
                    text = appContext.getString(R.string.type_default_msg);
                    break;
                case voice:
                    //处理语音消息
                    text = appContext.getString(R.string.type_default_msg);
                    break;
                case location:
                    //处理位置消息
                    text = appContext.getString(R.string.type_default_msg);
                    break;
                case file:
                    if (!TextUtils.isEmpty(msg.getContent().getStringExtra("video"))) {
                        text = appContext.getString(R.string.type_default_msg);
                    } else {
                        text = appContext.getString(R.string.type_default_msg);
                    }
                    //处理文件类型消息
                    break;
                case video:
                    //处理视频消息
                    text = appContext.getString(R.string.type_default_msg);
                    break;
                case eventNotification:
                    //处理事件提醒消息
                    text = appContext.getString(R.string.type_default_msg);
                    break;
                case custom:
                    //处理自定义消息
                    CustomContent customContent = (CustomContent) msg.getContent();
                    if (customContent.getBooleanValue("blackList") != null && customContent.getBooleanValue("blackList")) {
                        text = appContext.getString(R.string.type_default_msg);
                    } else {
                        text = appContext.getString(R.string.type_default_msg);
                    }
                    break;
                case prompt:
                    PromptContent promptContent = (PromptContent) msg.getContent();
                    text = promptContent.getPromptText();
                    break;
                default:
                    TextContent textContent = (TextContent) msg.getContent();
                    text = textContent.getText();
            }
            if (messageListener != null) {
                messageListener.onMessageReceived(text, targetId);
            }
        }
    }

    /**
     * When the event carries user info, the username and an avatar path are cached (the SDK's file
     * if it exists, otherwise FileHelper's path for that user), and the client is logged out. For
     * the user_logout reason a LogoutEvent(1) is also posted on EventBus. The toast is shown for
     * every login-state event.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        UserInfo info = event.getMyInfo();
        if (info != null) {
            String path;

            File avatar = info.getAvatarFile();
            if (avatar != null && avatar.exists()) {
                path = avatar.getAbsolutePath();
            } else {
                path = FileHelper.getUserAvatarPath(info.getUserName());
            }

            SharePreferenceManager.setCachedUsername(info.getUserName());
            SharePreferenceManager.setCachedAvatarPath(path);
            JMessageClient.logout();
        }
        if (appContext != null && LoginStateChangeEvent.Reason.user_logout.equals(event.getReason()) && info != null) {
            JMessageClient.logout();
            EventBus.getDefault().post(new LogoutEvent(1));
        }

        ToastUtil.getInstance().show("您的账户在别的设备登录");
    }

    /**
     * Only receipt changes in the single conversation with targetUsername reach the listener;
     * group conversations and other peers are ignored.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        if (event.getConversation().getType() == ConversationType.single) {
            UserInfo info = (UserInfo) event.getConversation().getTargetInfo();
            if (messageListener != null && targetUsername != null
                    && targetUsername.equals(info.getUserName())) {
                messageListener.onReceiptStatusChanged();
            }
        }
    }

    /**
     * Having no local conversation with targetUsername counts as having no unread messages.
     */
    public boolean hasUnreadMessage() {
        Conversation singleConversation = JMessageClient.getSingleConversation(targetUsername, appKey);
        if (singleConversation == null) {
            return false;
        }
        return singleConversation.getUnReadMsgCnt() > 0;
    }

    /**
     * Resolves the user asynchronously, then starts ChatActivity with targetId, targetAppKey and
     * conv_title extras. On success these come from the returned UserInfo, with the nickname as
     * the title. Code 898002 shows the noRegisterUser toast and opens nothing. Any other failure
     * uses the given username, the local appKey and the conversation's own title. Both opening
     * paths first create a missing conversation and post a createConversation Event.
     */
    public static void openChat(final Context context, String username) {
        final StringBuffer targetAppKey = new StringBuffer();
        final StringBuffer targetId = new StringBuffer();

        final Intent intent = new Intent(context, ChatActivity.class);

        JMessageClient.getUserInfo(username, appKey, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                if (responseCode == 0) {
                    intent.putExtra("conv_title", userInfo.getNickname());
                    targetAppKey.append(userInfo.getAppKey());
                    targetId.append(userInfo.getUserName());
                    intent.putExtra("targetId", targetId.toString());
                    intent.putExtra("targetAppKey", targetAppKey.toString());
                    intent.putExtra("conv_title", userInfo.getNickname());
                    Conversation singleConversation = JMessageClient.getSingleConversation(targetId.toString(), targetAppKey.toString());
                    if (singleConversation == null) {
                        singleConversation = Conversation.createSingleConversation(targetId.toString(), targetAppKey.toString());
                        EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(singleConversation).build());
                    }
                    context.startActivity(intent);
                } else if (responseCode == 898002) {
                    ToastUtil.getInstance().show(R.string.noRegisterUser);
                } else {
                    Conversation singleConversation = JMessageClient.getSingleConversation(username, appKey);
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("targetId", username);
                    intent.putExtra("targetAppKey", appKey);
                    if (singleConversation == null) {
                        singleConversation = Conversation.createSingleConversation(username, appKey);
                        EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(singleConversation).build());
                    }
                    intent.putExtra("conv_title", singleConversation.getTitle());
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Resolves the user first, creating and announcing the conversation if needed. It then sends
     * with default options and no completion callback. As in openChat, code 898002 shows a
     * not-registered toast and sends nothing, and other failed lookups fall back to the given
     * username and the local appKey.
     */
    public static void sendTextMessage(String username, final TextContent textContent) {
        final StringBuffer targetAppKey = new StringBuffer();
        final StringBuffer targetId = new StringBuffer();

        JMessageClient.getUserInfo(username, appKey, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                if (responseCode == 898002) {
                    ToastUtil.getInstance().show(R.string.noRegisterUser);
                    return;
                }
                // For example, code 0 sends to the returned user under that user's own appKey,
                // while any other nonzero code except 898002 sends to the given username under the
                // local appKey.
                targetAppKey.append(responseCode == 0 ? userInfo.getAppKey() : appKey);
                targetId.append(responseCode == 0 ? userInfo.getUserName() : username);
                Conversation singleConversation = JMessageClient.getSingleConversation(targetId.toString(), targetAppKey.toString());
                if (singleConversation == null) {
                    singleConversation = Conversation.createSingleConversation(targetId.toString(), targetAppKey.toString());
                    EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(singleConversation).build());
                }

                Message message = singleConversation.createSendMessage(textContent);
                JMessageClient.sendMessage(message, new MessageSendingOptions());
            }
        });

    }

    /**
     * Returns text only when the latest message in the conversation with targetUsername is plain
     * text; a missing conversation, no messages or any other content type yields null.
     */
    public String getLatestText() {
        Conversation singleConversation = JMessageClient.getSingleConversation(targetUsername, appKey);
        if (singleConversation == null) {
            return null;
        }
        Message latestMessage = singleConversation.getLatestMessage();
        if (latestMessage == null) {
            return null;
        } else {
            if (latestMessage.getContent().getContentType() == ContentType.text) {
                return ((TextContent) latestMessage.getContent()).getText();
            } else {
                return null;
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    // 1 enables; any other value disables and stops receiving events
    public void setEnabled(int enabled) {
        if (enabled == 1) {
            this.enabled = true;
        } else {
            // Unregistering stops event delivery at once. Passing 1 later only sets the flag, so
            // registerReceiver must be called again before events resume.
            unregisterReceiver();
            this.enabled = false;
        }
    }

    /**
     * Set through setMessageListener; both callbacks are invoked from the onEventMainThread
     * handlers, and only for the current targetUsername.
     */
    public interface MessageListener {
        void onMessageReceived(String text, String sender);

        void onReceiptStatusChanged();
    }
}
