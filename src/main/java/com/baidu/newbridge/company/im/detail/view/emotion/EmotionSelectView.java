/*
 * Emoji picker panel that inserts emoji names into a bound EditText and keeps a saved list of
 * recently used ones. initView loads the recent list from preferences, inflates the panel, and
 * fills a recent row plus rows of seven built from all known emojis. Each icon tap reaches
 * insertEmotion through emotionListener. insertEmotion edits the text, adds the emoji to the
 * recent list if it is absent, redraws that row and saves the list. bindEdit must be called before
 * any icon or delete tap, since both use editText.
 */
package com.baidu.newbridge.company.im.detail.view.emotion;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.newbridge.CustomView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.EmotionListener;
import com.baidu.newbridge.EmotionResources;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.R;
import com.baidu.newbridge.company.im.detail.utils.EmotionSpanUtils;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EmotionSelectView extends FrameLayout implements CustomView {

    public AddLinearLayout recentContainer;
    public AddLinearLayout allContainer;
    public List<String> recentEmotions;
    public EmotionView recentView;
    public EmotionListener emotionListener = new EmotionListener() {
        @Override
        public void onEmotionClick(String emotion) {
            insertEmotion(emotion);
        }
    };
    public EditText editText;
    public ImageView deleteButton;
    public ImageView sendButton;
    public OnClickListener sendClickListener;

    /**
     * Constructors do no setup; the panel stays empty until initView is called.
     */
    public EmotionSelectView(@NonNull Context context) {
        super(context);
    }

    public EmotionSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        // The recent list is stored as a JSON string array. A null parse result becomes an empty
        // list so later code can add to it.
        recentEmotions = (List<String>) GsonUtils.fromJson(PreferencesUtil.getString("KEY_MINE_EMOTIONS", ""), new TypeToken<List<String>>() {
        }.getType());
        if (recentEmotions == null) {
            recentEmotions = new ArrayList<>();
        }
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.chat_emotion_select_layout, this, true);
        recentContainer = view.findViewById(R.id.emotion_recent_list);
        allContainer = view.findViewById(R.id.emotion_list);
        initEmotions(context);
        deleteButton = findViewById(R.id.chat_delete_btn);
        sendButton = findViewById(R.id.chat_send_btn);
        // Delete and send start disabled; the owner enables them through setSendEnable.
        setSendEnable(false);
        deleteButton.setOnClickListener(this::onDeleteClick);
        sendButton.setOnClickListener(this::onSendClick);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        // Sends a delete key press to the EditText, so it removes text the way a keyboard
        // backspace would.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSendClick(View v) {
        // Without a listener, the tap is only reported to analytics.
        if (sendClickListener != null) {
            sendClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    public void bindEdit(Activity activity, EditText editText) {
        this.editText = editText;

    }

    public final void initEmotions(Context context) {
        // The recent section is hidden while the list is empty. Its row is still created below, so
        // insertEmotion can fill it later.
        if (ListUtil.isEmpty(recentEmotions)) {
            findViewById(R.id.recent_title).setVisibility(GONE);
            recentContainer.setVisibility(GONE);
        } else {
            findViewById(R.id.recent_title).setVisibility(VISIBLE);
            recentContainer.setVisibility(VISIBLE);
        }
        recentView = new EmotionView(context);
        recentView.setData(recentEmotions, emotionListener);
        LinearLayout.LayoutParams recentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recentParams.topMargin = ScreenUtil.dip2px(13.0F);
        // addViewInLayout skips a layout request for each child. The requestLayout calls at the
        // end lay both containers out once.
        recentContainer.addViewInLayout(recentView, recentParams);
        List<String> allEmotions = new ArrayList<>();
        // Keys are split into rows of seven in the map's iteration order. For example, 30 keys
        // give four full rows and a last row of two.
        for (String title : EmotionResources.getEmotionMap().keySet()) {
            allEmotions.add(title);
            if (allEmotions.size() == 7) {
                addEmotionRow(allEmotions);
                allEmotions = new ArrayList<>();
            }
        }
        if (!ListUtil.isEmpty(allEmotions)) {
            addEmotionRow(allEmotions);
        }
        recentContainer.requestLayout();
        allContainer.requestLayout();
    }

    public final void addEmotionRow(List<String> allEmotions) {
        EmotionView allEmotionView = new EmotionView(getContext());
        allEmotionView.setData(allEmotions, emotionListener);
        LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The first row gets a 13dp top margin, the same as the recent row; later rows get 15dp.
        if (allContainer.getChildCount() == 0) {
            allParams.topMargin = ScreenUtil.dip2px(13.0F);
        } else {
            allParams.topMargin = ScreenUtil.dip2px(15.0F);
        }
        allContainer.addViewInLayout(allEmotionView, allParams);
    }

    public final void insertEmotion(String title) {
        // The emoji name is inserted at the cursor and the whole text is rebuilt through
        // EmotionSpanUtils. The cursor is then placed right after the name: a cursor at 3 and a
        // 4-character name give 7.
        int start = editText.getSelectionStart();
        StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
        stringBuilder.insert(start, title);
        editText.setText(EmotionSpanUtils.buildEmotionText(getContext(), stringBuilder.toString()));
        editText.setSelection(start + title.length());
        // A new emoji goes to the front, and one already in the list keeps its place. At most one
        // item is added per call, so dropping index 7 keeps the list at seven. For example, a full
        // list plus a new emoji loses its last entry.
        if (!recentEmotions.contains(title)) {
            recentEmotions.add(0, title);
        }
        if (recentEmotions.size() > 7) {
            recentEmotions.remove(7);
        }
        // The row is cleared first because EmotionView.setData appends icons to the existing ones.
        recentView.removeAllViews();
        recentView.setData(recentEmotions, emotionListener);
        findViewById(R.id.recent_title).setVisibility(VISIBLE);
        recentContainer.setVisibility(VISIBLE);
        // The list is saved on every insertion, so the next initView reads the updated list.
        PreferencesUtil.putString("KEY_MINE_EMOTIONS", GsonUtils.toJson(recentEmotions));
    }

    public void setOnSendClickListener(OnClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    public void setSendEnable(boolean enable) {
        // The null checks allow calls before initView has looked up the buttons.
        if (deleteButton != null) {
            deleteButton.setEnabled(enable);
        }
        if (sendButton != null) {
            sendButton.setEnabled(enable);
        }
    }
}
