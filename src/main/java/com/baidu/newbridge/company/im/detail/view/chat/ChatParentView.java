/*
 * Base row for every chat message view: a vertical LinearLayout whose first child is a time label,
 * with subclasses adding their message content below it. The adapter calls adapterItemData for
 * each row. That call records the current message, decides from the gap to the previous message
 * whether the time label shows, and then hands off to the subclass's adapterData. Messages may
 * arrive either wrapped in a ChatMessage or as a plain ChatMsg, and the helpers here unwrap both
 * forms when opening images or passing pop-menu actions to the listener.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.newbridge.activity.image.ImageDetailActivity;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.company.im.detail.model.ChatUserModel;
import com.baidu.newbridge.TimeFormatter;
import com.baidu.newbridge.ChatMessageAdapter;
import com.baidu.newbridge.PopMenuHelper;
import com.baidu.newbridge.PopOperationListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 聊天view 父布局Item
 */
public abstract class ChatParentView extends LinearLayout {

    /**
     * 主线程Handler
     */
    public Handler mainHandler;
    /**
     * 聊天时间view
     */
    public TextView timeView;
    /**
     * Set by setAdapter. The image viewer reads every message from it, and jumpImageToDetail does
     * nothing while it is null.
     */
    public ChatMessageAdapter mAdapter;

    /**
     * 时间分组，默认是
     */
    public boolean groupTime = true;

    /**
     * Supplied by setUserModel; subclasses read the avatar and user id from it when binding or
     * handling taps.
     */
    public ChatUserModel userModel;
    public PopOperationListener popOperationListener;
    /**
     * Message bound last through adapterItemData. Pop-menu callbacks and the image viewer act on
     * it rather than on the values they are handed.
     */
    public ChatMsg mCurrentModel;

    public ChatParentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The time label is inserted at index 0 with addViewInLayout, so it stays above any content a
     * subclass adds later. It starts hidden until showTimeView decides otherwise.
     */
    private void init(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, ScreenUtil.dip2px(context, 15f), 0, 0);
        timeView = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(context, 20f));
        timeView.setLayoutParams(layoutParams);
        timeView.setPadding(ScreenUtil.dip2px(context, 10f), ScreenUtil.dip2px(context, 3f), ScreenUtil.dip2px(context, 10f), ScreenUtil.dip2px(context, 3f));
        timeView.setVisibility(GONE);
        timeView.setTextColor(Color.parseColor("#FF555555"));
        timeView.setTextSize(12);
        addViewInLayout(timeView, 0, layoutParams);
    }

    /**
     * 设置数据，必须重写的方法
     *
     * @param model
     */
    public abstract void adapterData(ChatMsg model, ChatMsg prevModel);

    /**
     * mCurrentModel is stored first so that subclass code run from adapterData sees the message
     * being bound. The time label is settled before the content is filled.
     */
    public void adapterItemData(ChatMsg model, ChatMsg prevModel) {
        this.mCurrentModel = model;
        showTimeView(model, prevModel);
        adapterData(model, prevModel);
    }

    public void setAdapter(ChatMessageAdapter adapter) {
        mAdapter = adapter;
    }

    public final String getImageUrl(ImageMsg imageMessage) {
        String url = imageMessage.getRemoteUrl();
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(imageMessage.getLocalUrl())) {
                url = imageMessage.getThumbUrl();
            } else {
                url = "file:///" + imageMessage.getLocalUrl();
            }
        }
        return url;
    }

    public void setGroupTime(boolean groupTime) {
        this.groupTime = groupTime;
    }

    public boolean isGroupTime() {
        return groupTime;
    }

    /**
     * 展示图片到详情中
     */
    public void jumpImageToDetail() {
        if (mAdapter == null) {
            return;
        }
        // Url of the tapped image, which the viewer uses as its starting picture. It stays null
        // when the current message is neither form of image.
        String firstUrl = null;
        if (mCurrentModel instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage) mCurrentModel;
            ImageMsg imageMessage = (ImageMsg) chatMessage.getChatMsg();
            firstUrl = getImageUrl(imageMessage);
        } else if (mCurrentModel instanceof ImageMsg) {
            ImageMsg msg = (ImageMsg) mCurrentModel;
            firstUrl = getImageUrl(msg);
        }

        IntentImages intentImages = new IntentImages();
        // Collects every image in adapter order, whether it is stored directly or wrapped in a
        // ChatMessage; other message types are skipped. Each name is the current time with the
        // index appended (index 3 appends "3"), so names differ within one tap.
        for (int i = 0; i < mAdapter.getMsgCount(); i++) {
            ImageMsg chatMsg = null;
            ChatMsg msg = mAdapter.getMsg(i);
            if (msg instanceof ImageMsg) {
                chatMsg = (ImageMsg) msg;
            } else if (msg instanceof ChatMessage) {
                ChatMessage chatMessage = (ChatMessage) msg;
                if (chatMessage.getChatMsg() instanceof ImageMsg) {
                    chatMsg = (ImageMsg) chatMessage.getChatMsg();
                }
            }
            if (chatMsg != null) {
                ImageData imageData = new ImageData();
                imageData.picName = "" + System.currentTimeMillis() + i;
                imageData.picUrl = getImageUrl(chatMsg);
                intentImages.images.add(imageData);
            }
        }
        ImageDetailActivity.jumpImageDetailActivity(getContext(), null, intentImages, firstUrl);
    }

    /**
     * 在主线程中执行
     *
     * @param runnable
     */
    public void runInMain(Runnable runnable) {
        // Already on the main thread, the runnable runs at once, before this method returns.
        // Otherwise it is queued on the main handler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void setPopOperationListener(PopOperationListener popOperationListener) {
        this.popOperationListener = popOperationListener;
    }

    public void setUserModel(ChatUserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * Both times are formatted with the same pattern and compared as text, so the pattern sets the
     * granularity: "yyyy-MM-dd" means the same day, "yyyy-MM" the same month.
     */
    public boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);
        String now = sdf.format(new Date());
        return param.equals(now);
    }

    /**
     * Yesterday is the current local calendar date minus one day, compared as a yyyy-MM-dd string,
     * so the check ignores the time of day.
     */
    public boolean isYesterday(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String param = sdf.format(date);
        //当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        String yesterdayStr = sdf.format(yesterday);
        return param.equals(yesterdayStr);
    }

    public boolean isYear(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String param = sdf.format(date);
        Calendar now = Calendar.getInstance();
        // The year compared is that of now.
        String nowStr = sdf.format(now.getTime());
        return param.equals(nowStr);
    }

    /**
     * Opens the pop menu anchored on the given view. Each callback ignores the message it receives
     * and forwards mCurrentModel instead, unwrapped from a ChatMessage when needed. With no
     * listener set, actions are dropped.
     */
    public void showPopView(View anchor, String content, boolean isShowCopy, boolean isShowReplay) {
        PopMenuHelper.showPopMenu(anchor, content, isShowCopy, false, new PopOperationListener() {
            @Override
            public void onMsgAction(ChatMsg chatMsg) {
                if (popOperationListener != null) {
                    if (mCurrentModel instanceof ChatMessage) {
                        popOperationListener.onMsgAction(((ChatMessage) mCurrentModel).getChatMsg());
                    } else {
                        popOperationListener.onMsgAction(mCurrentModel);
                    }
                }
            }

            @Override
            public void onReplay(ChatMsg chatMsg) {
                if (popOperationListener != null) {
                    if (mCurrentModel instanceof ChatMessage) {
                        popOperationListener.onReplay(((ChatMessage) mCurrentModel).getChatMsg());
                    } else {
                        popOperationListener.onReplay(mCurrentModel);
                    }
                }
            }

            @Override
            public void onItemAction(View view, ChatMsg chatMsg) {
                if (popOperationListener != null) {
                    if (mCurrentModel instanceof ChatMessage) {
                        popOperationListener.onItemAction(ChatParentView.this, ((ChatMessage) mCurrentModel).getChatMsg());
                    } else {
                        popOperationListener.onItemAction(ChatParentView.this, mCurrentModel);
                    }
                }
            }
        });
    }

    /**
     * 添加时间分组
     *
     * @param currentModel
     * @param prevModel
     */
    public void showTimeView(ChatMsg currentModel, ChatMsg prevModel) {
        // Stored message times are multiplied by 1000, so they are treated as seconds and turned
        // into milliseconds. A missing previous message leaves prevTimeStamp at 0.
        long timeStamp = 0;
        long prevTimeStamp = 0;

        if (currentModel instanceof ChatMessage) {
            timeStamp = ((ChatMessage) currentModel).getChatMsg().getMsgTime() * 1000L;
        } else {
            timeStamp = currentModel.getMsgTime() * 1000L;
        }
        if (prevModel instanceof ChatMessage) {
            prevTimeStamp = ((ChatMessage) prevModel).getChatMsg().getMsgTime() * 1000L;
        } else if (prevModel != null) {
            prevTimeStamp = prevModel.getMsgTime() * 1000L;
        }
        // The label shows when the gap is at least three minutes (180000 ms). For example, times
        // of 1000 s and 800 s give 200000 ms, so it shows, while 1000 s and 900 s give 100000 ms
        // and hide it. A first message with a positive time always shows it, and a zero time
        // always hides it.
        if (timeStamp > 0 && (timeStamp - prevTimeStamp) >= 3 * 60 * 1000) {
            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(timeStamp);
            String time = TimeFormatter.formatChatTime(getContext(), timeStamp);
            timeView.setVisibility(VISIBLE);
            timeView.setText(time);
        } else {
            timeView.setVisibility(GONE);
        }
    }

}
