/*
 * Renders the quoted message shown above a chat text message: a title with the quoted sender's
 * nickname, then content chosen by reply type, with 0 as emoji-rendered text, 1 as a rounded image
 * thumbnail and 2 as a voice icon with text. setData parses the quoted display body as JSON into
 * the textContent and imageUrl fields, which the click handler reads later. For type 0 a click
 * opens a text detail through the presenter, and for type 1 it opens a big-image screen. For any
 * other type it parses an audio message from the reply content, downloads it and plays it. The
 * click is also reported to the SensorsData click tracker.
 */
package com.baidu.newbridge.company.im.detail.view.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.AudioMsg;
import com.baidu.android.imsdk.chatmessage.messages.MsgRepliedData;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.newbridge.AnimCallback;
import com.baidu.newbridge.AudioPlayCallback;
import com.baidu.newbridge.ChatPresenter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.barouter.BARouter;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.newbridge.company.im.detail.utils.EmotionSpanUtils;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayView extends BaseView {

    public ReplayView(@NonNull Context context) {
        super(context);
    }

    public ReplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView replyTitleView;
    public TextView replyTextView;
    public TextView emotionTextView;
    public ImageView replyIconView;
    public CornerImageView replyImageView;
    // 回复文字消息内容
    public String textContent;
    // 用来存储回复内容中的url
    public String imageUrl;

    @Override
    public int getLayoutId(Context context) {
        return 2131493539;
    }

    /**
     * 初始化view
     */
    @Override
    public void init(Context context) {
        replyTitleView = findViewById(2131299647);
        replyTextView = findViewById(2131296636);
        emotionTextView = findViewById(R.id.text1);
        replyIconView = findViewById(2131296631);
        replyImageView = findViewById(R.id.image);

        // All content views start hidden, and setData reveals one group per reply type.
        replyTextView.setVisibility(GONE);
        replyIconView.setVisibility(GONE);
        replyImageView.setVisibility(GONE);
        emotionTextView.setVisibility(GONE);
        replyImageView.setCorner(ScreenUtil.dip2px(5f));
    }

    public void setData(TextMsg textMsg,ChatPresenter presenter) {
        // With no message or no reply data, the whole block is hidden and the fields and click
        // listener from an earlier call are left as they were.
        if (textMsg == null || textMsg.getReplyMsgData() == null){
            setVisibility(GONE);
            return;
        }
        MsgRepliedData replyMsgData = textMsg.getReplyMsgData();
        // 不是引用回复的消息时不显示引用内容
        if (!replyMsgData.isReplyMsg()){
            setVisibility(GONE);
            return;
        }
        // Hiding all content views again matters when setData runs more than once on the same
        // view; without it, content shown for an earlier reply type would stay next to the new
        // one.
        setVisibility(VISIBLE);
        replyTextView.setVisibility(GONE);
        replyIconView.setVisibility(GONE);
        replyImageView.setVisibility(GONE);
        emotionTextView.setVisibility(GONE);


        replyTitleView.setText("回复 " + replyMsgData.getReplyMsgSenderNickname());


        String displayBody = replyMsgData.getDisplayBody();
        // This local shadows the field: the preview loads the "image" value, while the field keeps
        // "url" for the big-image screen. E.g. {"text":"hi","url":"a","image":"b"} shows b and
        // opens a. If parsing fails, both fields stay empty, as for missing keys.
        String imageUrl = "";
        textContent = this.imageUrl = "";
        try {
            JSONObject jsonObject = new JSONObject(displayBody);
            textContent = jsonObject.optString("text");
            this.imageUrl =jsonObject.optString("url");
            imageUrl = jsonObject.optString("image");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0表示文本，1表示图片消息，2表示语音消息
        if (replyMsgData.getReplyMsgType() == 0){
            // Type 0 goes through EmotionSpanUtils into the emotion text view rather than being
            // shown as plain text.
            emotionTextView.setText(EmotionSpanUtils.buildEmotionText(getContext(), this.textContent));
            emotionTextView.setVisibility(VISIBLE);
        } else if (replyMsgData.getReplyMsgType() == 1){
            String replayImageUrl = imageUrl;
            replyImageView.setImageURI(replayImageUrl);
            replyImageView.setVisibility(VISIBLE);
        } else if (replyMsgData.getReplyMsgType() == 2){
            // Type 2 shows the parsed text as plain text beside the voice icon; any other type
            // leaves only the title visible.
            replyTextView.setText(textContent);

            replyIconView.setVisibility(VISIBLE);
            replyTextView.setVisibility(VISIBLE);
        }

        // 设置点击事件
        setOnClickListener(v -> {
            // The listener captures this call's reply data and presenter. textContent and imageUrl
            // are read from the fields at click time, so they hold the values from the latest
            // setData.
            handleReplyClick(replyMsgData, presenter,v);
        });
    }

    @SensorsDataInstrumented
    private void handleReplyClick(MsgRepliedData replyMsgData,ChatPresenter presenter,View v) {
        // The type is checked again here, and anything other than 0 or 1 takes the audio path,
        // including types for which setData showed no content.
        if (replyMsgData.getReplyMsgType() == 0) {
            // 跳转到文字详情界面
            presenter.showTextDetail(EmotionSpanUtils.buildEmotionText(getContext(), this.textContent,false,ScreenUtil.dip2px(18)));
        } else if (replyMsgData.getReplyMsgType() == 1) {
            // 图片的话，跳转到大图界面
            IntentImages intentImages = new IntentImages();
            // The big-image screen gets a single image built from the url field, with the
            // picture-only flag set.
            ImageData imageData = new ImageData();
            imageData.picUrl = imageUrl;
            intentImages.images.add(imageData);
            BARouterModel bARouterModel = new BARouterModel("bigImage");
            bARouterModel.addParams("INTENT_FILE_DATA", intentImages);
            bARouterModel.addParams("INTENT_ONLY_SHOW_PIC",true);
            BARouter.start(getContext(), bARouterModel);
        } else {
            // 语音消息：解析后下载并播放
            AudioMsg audioMsg = parseAudioMsg(replyMsgData);
            // When the reply content is not valid JSON, the click is still tracked before
            // returning, so every path reports the click once.
            if (audioMsg == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Download failure and progress are ignored; only success leads to playback.
            presenter.getAudioDownloader().download(audioMsg,getContext(), new AudioPlayCallback(){
                @Override
                public void onFail(int code) {

                }

                @Override
                public void onSuccess(String savePath) {
                    long msgidMsgId = audioMsg.getMsgId();
                    // Plays the saved file under the offset id from parseAudioMsg; both animation
                    // callbacks are empty.
                    presenter.getAudioPlayer().play(msgidMsgId, savePath, new AnimCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {
                        }
                    });
                }

                @Override
                public void onProgress(int curPosition) {

                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 从被引用消息的内容中解析出语音消息，解析失败返回 null
     */
    public final AudioMsg parseAudioMsg(MsgRepliedData replyMsgData) {
        try {
            // Reads the reply content, not the display body used by setData. A missing msgid reads
            // as 0 and the id is then shifted by 100000, so msgid 42 becomes 100042 and a missing
            // one becomes 100000. Only JSONException is caught.
            JSONObject jsonObject = new JSONObject(replyMsgData.getReplyMsgContent());
            String content = jsonObject.optString("content");
            long msgId = jsonObject.optLong("msgid");
            AudioMsg audioMsg = new AudioMsg();
            audioMsg.setMsgContent(content);
            audioMsg.setMsgId(msgId + 100000L);
            return audioMsg;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
