/*
 * Shows a bottom-anchored, full-screen, transparent dialog where the user types a reply with emoji
 * and at most one picture, then passes the result to a PublishListener as a JSON object. The
 * constructor restores draft text and picture from a saved bundle. onCreate then inflates the
 * views, applies the ReplyEditorParams limits and labels, attaches the emoji panel and soft-input
 * tracking, fills the editor from the restored draft and shows the keyboard. Every text change
 * runs through onContentChange, which counts rich characters against the min and max limits and
 * toggles the send button and length hint. The back key, a tap on the blank area and close() all
 * go through dismissWithDraft, which saves or clears the draft in SwanAppReplyEditorManager and
 * then may publish with draft status and dismiss; show() registers a host activity callback that
 * onDismiss unregisters.
 */
package com.baidu.swan.apps.publisher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppImage;
import com.baidu.swan.apps.framework.DefaultActivityCallback;
import com.baidu.swan.apps.framework.ISwanAppActivityCallback;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.media.chooser.listener.OnChooseResultCallback;
import com.baidu.swan.apps.media.chooser.model.MediaModel;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.publisher.emoji.EmojiEditText;
import com.baidu.swan.apps.publisher.emoji.EmojiInfoManager;
import com.baidu.swan.apps.publisher.emoji.EmojiPanelManager;
import com.baidu.swan.apps.publisher.utils.EmojiInputSwitchUtil;
import com.baidu.swan.apps.publisher.utils.ReplyEditorUbcUtils;
import com.baidu.swan.apps.publisher.utils.SoftInputUtil;
import com.baidu.swan.apps.publisher.utils.SpanStringUtils;
import com.baidu.swan.apps.publisher.utils.ViewUtil;
import com.baidu.swan.apps.publisher.view.SPSwitchPanelLinearLayout;
import com.baidu.swan.apps.res.widget.dialog.BaseDialog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppImageUtils;
import com.baidu.swan.apps.util.SwanAppTouchStateListener;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.view.BdBaseImageView;
import com.baidu.swan.utils.fontsize.FontSizeImageViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is its own click listener, photo-chooser callback and dismiss listener, so those
 * events all arrive in the methods below.
 */
public class SwanAppReplyEditorDialog extends BaseDialog implements View.OnClickListener, OnChooseResultCallback<MediaModel>,
        DialogInterface.OnDismissListener {
    public static String TAG = "SwanAppReplyEditorFragment";

    /**
     * showSoftInput passes this delay to SoftInputUtil so the keyboard is requested shortly after
     * the dialog appears.
     */
    public static final long SOFT_INPUT_SHOW_DELAY_MS = 160;
    /**
     * The root view is made visible this long after showSoftInput, which is later than the
     * keyboard request, so the editor appears once the window has resized for the keyboard.
     */
    public static final long CONTENT_SHOW_DELAY_MS = 280;

    //支持的图片数量
    public static final int SUPPORT_PICTURE_NUM = 1;
    //剩余字数提示出现的上限阈值
    public static final int SURPLUS_INPUT_WORDS = 20;
    //用于取是否是发布
    public static final String KEY_STATUS = "status";
    //回复发布状态
    public static final String STATUS_REPLY = "reply";
    //草稿发布状态
    public static final String STATUS_DRAFT = "draft";
    //标记是否是用户点击空白区域,默认不是
    public static boolean sUserPutBlank = false;

    /**
     * Built in code by initThumbnailLayout rather than taken from the layout file; its visibility
     * is the flag that hasInputPicture reads.
     */
    public FrameLayout mInputThumbnailLayout;
    public SimpleDraweeView mInputThumbnail;
    public LinearLayout mInputLayout;
    public BdBaseImageView mInputThumbnailClose;
    public ImageView mEmotionButton;
    public ImageView mInputPictureButton;
    public TextView mSendBtn;
    public LinearLayout mRootView;
    public TextView mLengthHintTv;

    public EmojiEditText mCommentEditText;
    /**
     * Container for the emoji panel, which SoftInputUtil and EmojiInputSwitchUtil swap with the
     * soft keyboard.
     */
    public SPSwitchPanelLinearLayout mPanelRoot;
    /**
     * A touch on this view saves the draft and dismisses the dialog, so it acts as the tap-outside
     * area.
     */
    public View mPlaceHolderView;
    /**
     * Set after any goPublish call that reaches the listener, including draft status; onDismiss
     * reads it to decide whether to hide the keyboard.
     */
    public boolean mIsPublish = false;

    /**
     * Copied from mParams in configWithParams and compared with the rich character count of the
     * trimmed text.
     */
    public int mMaxContentLength;
    public int mMinContentLength;

    public ReplyEditorParams mParams;
    /**
     * Default text from the params; dismissWithDraft compares against it so unchanged default text
     * is not marked as a draft.
     */
    public String mConfigContent;
    //待发布数据
    public String mContent;
    /**
     * The single chosen picture, or null when there is none.
     */
    public MediaModel mImgInfo;
    /**
     * Together with isSoftInputLastShowing this lets showSoftInput skip reopening the keyboard
     * while the emoji panel is in use.
     */
    public boolean mSwitchToPanel = false;
    public boolean isSoftInputLastShowing = false;
    /**
     * Only read from the saved bundle in the constructor; nothing else in this class sets it.
     */
    public boolean mDidUserInput;

    public Context mContext;

    /**
     * Non-null only between registerActivityCallback and unregisterActivityCallback, which keeps
     * registration from happening twice.
     */
    public ISwanAppActivityCallback mActivityCallback;

    /**
     * goPublish does nothing while this is null.
     */
    public PublishListener mPublishListener;

    /**
     * Draft restore depends on the bundle. With no bundle mContent stays null, so configWithDraft
     * leaves the editor empty. If didUserInput is false, the default content is used. If it is
     * true, the draft flag is set and the params do not ask to clean the draft, the saved text and
     * picture are restored. In any other case nothing is restored.
     */
    public SwanAppReplyEditorDialog(@NonNull Activity context, @NonNull ReplyEditorParams params,
                                    @Nullable Bundle savedInstanceState) {
        super(context);
        mContext = context;
        mParams = params;
        //设置输入框的默认内容
        mConfigContent = params.content;
        // Every new dialog sets this shared static flag to true; only close() sets it to false,
        // and dismissWithDraft uses it to choose between saving and clearing an empty draft.
        sUserPutBlank = true;
        if (savedInstanceState != null) {
            mDidUserInput = savedInstanceState.getBoolean("didUserInput");
            if (!mDidUserInput) {
                mContent = mConfigContent;
            } else if (savedInstanceState.getBoolean(STATUS_DRAFT) &&
                    !params.cleanDraft) {
                //只有在草稿状态下才取草稿内容
                mContent = savedInstanceState.getString("content");
                mImgInfo = savedInstanceState.getParcelable("image");
            }
        }
        // initEmotionPanel and the image preview both read the owner activity, and
        // initEmotionPanel returns early without it.
        setOwnerActivity(context);
        // The window is set up here, in the constructor, because Window.requestFeature must be
        // called before any content view is set, and onCreate sets it.
        initWindow();
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Drops the title bar, makes the window background transparent and removes the decor
            // padding so the layout fills the screen edge to edge.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // With adjust-resize the window shrinks above the keyboard, so the bottom-aligned
            // input bar rides on top of it; dimAmount 0 leaves the page behind undimmed.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            params.dimAmount = 0f;
            window.setAttributes(params);
            setEnableImmersion(false);

        }
    }

    /**
     * content变化，计算文字数量和字符串显示控制
     */
    final void onContentChange(CharSequence content) {
        if (content == null) {
            return;
        }
        mContent = content.toString();
        int length = SpanStringUtils.getRichCharacterCount(mContent.trim());
        // The layout style is refreshed before the length checks, so it also updates when the
        // count is negative and the method returns early.
        changeInputLayoutStyleDynamic();
        if (length < 0) {
            return;
        } else if (length == 0) {
            //没有字符时不显示提示信息
            updateLengthHintVisibility(View.GONE);

            //有图时可以发空内容，否则禁止点击
            if (hasInputPicture()) {
                setSendBtnEnable();
            } else {
                mSendBtn.setEnabled(false);
                mSendBtn.setVisibility(View.GONE);
            }
        } else if (length > mMaxContentLength) {
            //超出时显示红色超出字数
            mSendBtn.setEnabled(false);
            mSendBtn.setVisibility(View.VISIBLE);
            updateLengthHintVisibility(View.VISIBLE);
            int overstep = length - mMaxContentLength;
            //超出多于999，显示999字以上
            String hint = "";
            // An overstep of 1000 or more switches to the fixed over-999 string instead of a
            // formatted number.
            if (overstep < 1000) {
                hint = String.format(mContext.getResources().getString(R.string.swanapp_reply_editor_text_overstep), overstep);
            } else {
                hint = mContext.getResources().getString(R.string.swanapp_reply_editor_text_999_overstep);
            }
            mLengthHintTv.setText(hint);
            mLengthHintTv.setTextColor(mContext.getResources().getColor(
                    R.color.swanapp_reply_editor_overlength_color));
        } else {
            setSendBtnEnable();

            // Below the minimum the send button stays enabled and the hint stays hidden; onClick
            // enforces the minimum with a toast instead.
            if (length < mMinContentLength) {
                //不满足最小字数时不显示
                updateLengthHintVisibility(View.GONE);
            } else if (length <= mMaxContentLength) {
                //在限制输入字数范围内，没有达到提示剩余字数的范围隐藏提示
                if (length < (mMaxContentLength - SURPLUS_INPUT_WORDS)) {
                    updateLengthHintVisibility(View.GONE);
                } else {
                    //显示剩余字数
                    updateLengthHintVisibility(View.VISIBLE);
                    mLengthHintTv.setText(String.format(mContext.getResources().getString(R.string.swanapp_reply_editor_text_remain), (mMaxContentLength - length)));
                    mLengthHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.swanapp_reply_editor_input_length_hint_color));
                }
            }
        }
    }

    private void setSendBtnEnable() {
        mSendBtn.setEnabled(true);
        mSendBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 是否输入了图片
     */
    private boolean hasInputPicture() {
        // Uses the thumbnail's visibility rather than mImgInfo, so a picture counts only once it
        // is actually shown.
        return mInputThumbnailLayout != null && mInputThumbnailLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * An empty temp path hides the thumbnail and returns without loading anything. Otherwise it
     * decodes the image no larger than the display, reuses the old controller, and reruns
     * onContentChange so a picture-only reply can enable the send button.
     */
    private void showInputPicture(MediaModel imgInfo) {
        String tempPath = imgInfo.getTempPath();
        if (TextUtils.isEmpty(tempPath)) {
            if (mInputThumbnailLayout != null) {
                mInputThumbnailLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (mInputThumbnailLayout != null) {
            mInputThumbnailLayout.setVisibility(View.VISIBLE);
        }

        int displayWidth = SwanAppUIUtils.getDisplayWidth(mContext);
        int displayHeight = SwanAppUIUtils.getDisplayHeight(mContext);

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(SwanAppImageUtils.getUri(tempPath))
                .setResizeOptions(new ResizeOptions(displayWidth, displayHeight)).build();

        DraweeController draweeController = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setOldController(mInputThumbnail.getController()))
                .setImageRequest(imageRequest)
                .build();
        mInputThumbnail.setController(draweeController);
        String content = mContent == null ? "" : mContent;
        onContentChange(content);
    }

    /**
     * 隐藏图片的输入入口
     */
    private void hideInputThumbnail() {
        // mImgInfo is cleared only when the thumbnail layout exists, so before initThumbnailLayout
        // runs a chosen picture is kept.
        if (mInputThumbnailLayout != null) {
            mImgInfo = null;
            mInputThumbnailLayout.setVisibility(View.GONE);
            // 调大edittext的间距
            adjustEditTextMargins(false);
        }
    }

    @Override
    public void onChooseSuccess(List<MediaModel> mediaModelList) {
        // Only the first chosen item is used, which matches the one-picture limit passed to the
        // chooser.
        if (mediaModelList != null && mediaModelList.size() != 0) {
            mImgInfo = mediaModelList.get(0);
            showInputPicture(mImgInfo);
        }
    }

    @Override
    public void onChooseFailed(String s) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        if (v == mSendBtn) {
            // The minimum is checked on the trimmed rich count here, because onContentChange
            // leaves the button enabled below the minimum.
            if (SpanStringUtils.getRichCharacterCount(mContent.trim()) < mMinContentLength) {
                //长度不够，提示
                UniversalToast.makeText(getContext(), String.format(mContext.getResources().getString(R.string.swanapp_reply_editor_text_lack), mMinContentLength)).showToast();
                return;
            }
            goPublish(STATUS_REPLY);
            ReplyEditorUbcUtils.onEvent("pub_clk");
        } else if (v == mInputThumbnailClose) {
            //关闭图片点击
            hideInputThumbnail();
            // The count is recomputed after removing the picture, so empty text with no picture
            // hides the send button again.
            onContentChange(mCommentEditText.getText());
            ReplyEditorUbcUtils.onEvent("pic_clk_del");
        } else if (v == mInputPictureButton) {
            //选择图片
            ViewUtil.startPhotoChooser(SUPPORT_PICTURE_NUM, true, this);
            ReplyEditorUbcUtils.onEvent("pic_clk_bar");
        } else if (v == mInputThumbnail) {
            // 预览大图
            ISwanAppImage imageRuntime = SwanAppRuntime.getImageRuntime();
            if (imageRuntime == null) {
                return;
            }
            // Falls back to the Swan runtime's current activity when the dialog has no owner;
            // without either activity the preview is skipped.
            Activity activity = getOwnerActivity();
            if (activity == null) {
                activity = Swan.get().getActivity();
            }
            if (activity == null) {
                return;
            }
            imageRuntime.previewImage(activity, new String[]{mImgInfo.getPath()}, 0);
        }
    }

    /**
     * With a thumbnail beside the text the right padding drops to 0; without one both sides get
     * 8dp.
     */
    private void adjustEditTextMargins(boolean isShow) {
        if (mCommentEditText == null) {
            return;
        }
        if (isShow) {
            mCommentEditText.setPadding(SwanAppUIUtils.dp2px(8f), mCommentEditText.getPaddingTop(),
                    0, mCommentEditText.getPaddingBottom());
        } else {
            mCommentEditText.setPadding(SwanAppUIUtils.dp2px(8f), mCommentEditText.getPaddingTop(),
                    SwanAppUIUtils.dp2px(8f), mCommentEditText.getPaddingBottom());
        }
    }

    /**
     * Views are looked up by initView before any listener is attached, since every listener below
     * depends on those fields being set.
     */
    private void initContentView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = (LinearLayout) inflater.inflate(R.layout.swanapp_reply_editor_layout, null, false);

        initView(mRootView);
        // 按下返回键时保存草稿并关闭
        mRootView.setFocusableInTouchMode(true);
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithDraft();
                    return true;
                }
                return false;
            }
        });

        mSendBtn.setOnClickListener(this);

        if (mParams.supportPicture()) {
            mInputPictureButton.setVisibility(View.VISIBLE);
            mInputPictureButton.setOnClickListener(this);
            mInputPictureButton.setOnTouchListener(new SwanAppTouchStateListener());
        } else {
            mInputPictureButton.setVisibility(View.GONE);

        }

        if (mParams.supportEmoji()) {
            mEmotionButton.setVisibility(View.VISIBLE);
            mEmotionButton.setOnTouchListener(new SwanAppTouchStateListener());
        } else {
            mEmotionButton.setVisibility(View.GONE);
            // Without the emoji button the picture button loses its right margin so it sits
            // against the edge.
            if (mInputPictureButton != null && mInputPictureButton.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams pictureLp = (RelativeLayout.LayoutParams) mInputPictureButton
                        .getLayoutParams();
                if (pictureLp != null) {
                    pictureLp.rightMargin = 0;
                }
            }
        }

        // Returning false leaves the touch unconsumed; the dismissal itself goes through
        // dismissWithDraft so the draft is kept.
        mPlaceHolderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissWithDraft();
                return false;
            }
        });

        mCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including setText from configWithDraft and close(), is routed
                // through onContentChange.
                onContentChange(s);
            }
        });

        // The editor's own back callback also saves the draft and dismisses, matching the root key
        // listener.
        mCommentEditText.setListener(new EmojiEditText.TextNumbersChangedListener() {
            @Override
            public void onBack() {
                dismissWithDraft();
            }

            @Override
            public void onValidNumberChange(int currentNumber) {

            }

            @Override
            public void onTextNumberExceed(int currentLength) {
            }
        });

        mCommentEditText.setListener(new EmojiEditText.TextNumbersChangedListener() {
            @Override
            public void onBack() {
                dismissWithDraft();
            }

            @Override
            public void onValidNumberChange(int currentNumber) {

            }

            @Override
            public void onTextNumberExceed(int currentLength) {
            }
        });

        // The thumbnail views are rebuilt on each call, and they stay hidden when no restored
        // picture exists.
        initThumbnailLayout();
        if (mImgInfo == null) {
            hideInputThumbnail();
        }

        mCommentEditText.requestFocus();
        setContentView(mRootView);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEmotionPanel() {
        // Without a window or owner activity the panel is never attached and the root is not
        // hidden, so the editor shows with the keyboard only.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (activity == null) {
            return;
        }
        final ViewGroup content = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        SoftInputUtil.attach(activity, content, mPanelRoot, new SoftInputUtil.OnSoftInputShowingListener() {
            @Override
            public void onSoftInputShowing(boolean visible) {
                // Records whether the keyboard is up; when it appears the emoji button returns to
                // the emoji icon and the root is shown on the next frame.
                isSoftInputLastShowing = visible;
                if (visible) {
                    mEmotionButton.setImageResource(R.drawable.swanapp_reply_editor_emotion);
                    FontSizeImageViewExtKt.setScaledImageDrawableRes(mEmotionButton,
                            R.drawable.swanapp_reply_editor_emotion,
                            FontSizeSettingHelper.getFontSizeRadio());
                    content.post(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });

        EmojiInputSwitchUtil.attach(mPanelRoot, mEmotionButton, mCommentEditText, new EmojiInputSwitchUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View view, boolean switchToPanel) {
                // The button shows the keyboard icon while the panel is open and the emoji icon
                // otherwise, so it always shows where a tap will switch to.
                mSwitchToPanel = switchToPanel;
                if (switchToPanel) {
                    mEmotionButton.setImageResource(R.drawable.swanapp_reply_editor_keyboard);
                    FontSizeImageViewExtKt.setScaledImageDrawableRes(mEmotionButton,
                            R.drawable.swanapp_reply_editor_keyboard,
                            FontSizeSettingHelper.getFontSizeRadio());
                } else {
                    mEmotionButton.setImageResource(R.drawable.swanapp_reply_editor_emotion);
                    FontSizeImageViewExtKt.setScaledImageDrawableRes(mEmotionButton,
                            R.drawable.swanapp_reply_editor_emotion,
                            FontSizeSettingHelper.getFontSizeRadio());
                }
                ReplyEditorUbcUtils.onEvent("emoji_clk");
            }
        });

        // 开始加载自定义表情板面
        EmojiPanelManager.getInstance().loadInnerEmotionPanel(activity, mPanelRoot, mCommentEditText, mParams.emojiPath, SwanApp.getSwanAppId(), SwanApp.get().getVersion());
        // 先把root隐藏，待键盘弹起后再显示
        mRootView.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initThumbnailLayout() {
        // Old thumbnail views are removed first so repeated calls do not stack extra thumbnails in
        // the input layout.
        clearThumbnailLayout();

        // A 52dp square holds a bordered thumbnail with a 16dp close button pinned to its end
        // corner.
        mInputThumbnailLayout = new FrameLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                SwanAppUIUtils.dp2px(52), SwanAppUIUtils.dp2px(52));
        layoutParams.topMargin = SwanAppUIUtils.dp2px(5);
        layoutParams.bottomMargin = SwanAppUIUtils.dp2px(5);
        layoutParams.leftMargin = SwanAppUIUtils.dp2px(13);
        layoutParams.rightMargin = SwanAppUIUtils.dp2px(5);

        mInputLayout.addView(mInputThumbnailLayout, layoutParams);


        FrameLayout pictureBgLayout = new FrameLayout(mContext);
        //给图片thumbnail包上一层灰色边框layout
        pictureBgLayout.setBackgroundResource(R.drawable.swanapp_reply_editor_picture_bg);
        // The 1px padding lets the grey background of the wrapper show as a border around the
        // image.
        pictureBgLayout.setPadding(1, 1, 1, 1);
        FrameLayout.LayoutParams bgLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        //包一层背景灰色边框
        mInputThumbnail = new SimpleDraweeView(mContext);
        mInputThumbnail.setScaleType(ImageView.ScaleType.CENTER);
        pictureBgLayout.addView(mInputThumbnail, bgLayoutParams);

        mInputThumbnailLayout.addView(pictureBgLayout, bgLayoutParams);

        //为fresco构建设置圆角
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorderColor(0x10000000);
        roundingParams.setBorderWidth(1);
        roundingParams.setCornersRadius(mContext.getResources()
                .getDimensionPixelSize(R.dimen.swanapp_reply_editor_image_corner));
        // The overlay colour fills the area outside the rounded corners so they blend with the
        // input background.
        roundingParams.setOverlayColor(0xFFF1F1F1);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                .build();
        hierarchy.setRoundingParams(roundingParams);
        mInputThumbnail.setHierarchy(hierarchy);

        mInputThumbnailClose = new BdBaseImageView(mContext);
        FrameLayout.LayoutParams layoutParamsClose = new FrameLayout.LayoutParams(
                SwanAppUIUtils.dp2px(16), SwanAppUIUtils.dp2px(16));
        layoutParamsClose.gravity = Gravity.END;
        mInputThumbnailLayout.addView(mInputThumbnailClose, layoutParamsClose);
        mInputThumbnailClose.setImageResource(R.drawable.swanapp_reply_editor_picture_close);

        mInputThumbnail.setOnClickListener(this);
        mInputThumbnailClose.setOnTouchListener(new SwanAppTouchStateListener());
        mInputThumbnailClose.setOnClickListener(this);
    }

    /**
     * Removes children of the input layout that are not the EmojiEditText.
     */
    private void clearThumbnailLayout() {
        int count = mInputLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mInputLayout.getChildAt(i);
            if (!(v instanceof EmojiEditText)) {
                mInputLayout.removeView(v);
            }
        }
    }

    /**
     * 由于存在草稿功能，所以仍然需要更新视图
     */
    private void configWithDraft() {
        // Draft text is parsed back into emoji spans, the cursor is placed at the end, and counts
        // and hints are recomputed.
        if (mContent != null) {
            SpannableString spannableString = EmojiInfoManager.getInstance().parseEmotion(mContext, mContent, mCommentEditText);
            mCommentEditText.setText(spannableString);
            mCommentEditText.setSelection(spannableString.length());
            onContentChange(spannableString);
        }
        // A restored picture narrows the editor's right padding before the thumbnail is shown.
        if (mImgInfo != null) {
            // 调小edittext的间距
            adjustEditTextMargins(true);
            showInputPicture(mImgInfo);
        } else {
            adjustEditTextMargins(false);
        }
    }

    /**
     * Must run before configWithDraft, because onContentChange compares against these limits; with
     * the default max of 0, any restored text would show as overlength.
     */
    private void configWithParams() {
        mMaxContentLength = mParams.maxContentLength;
        mMinContentLength = mParams.minContentLength;
        mCommentEditText.setHint(mParams.contentHint);
        mSendBtn.setText(mParams.sendText);
        mSendBtn.setTextColor(mParams.sendTextColor);
        // A background value of exactly -1 makes the send text bold, and the same value selects
        // the background from SwanAppReplyEditorHelper.
        boolean isPrimaryColor = (mParams.sendTextBgColor == -1);
        mSendBtn.setTypeface(Typeface.defaultFromStyle(isPrimaryColor ? Typeface.BOLD : Typeface.NORMAL));
        mSendBtn.setBackground(SwanAppReplyEditorHelper.INSTANCE.getBackground(mContext, mParams.sendTextBgColor));
        if (mParams.supportNoModule()) {
            View moduleLayout = mRootView.findViewById(R.id.module_layout);
            moduleLayout.setVisibility(View.GONE);
        }
    }

    private void initView(@NonNull View parent) {
        // One font-size ratio scales every text size and icon, so the editor follows the user's
        // font setting.
        float radio = FontSizeSettingHelper.getFontSizeRadio();
        mInputLayout = parent.findViewById(R.id.input_layout);
        mCommentEditText = parent.findViewById(R.id.content);
        FontSizeTextViewExtKt.setScaledSizeRes(mCommentEditText, R.dimen.swanapp_reply_editor_content_size, radio);
        mLengthHintTv = parent.findViewById(R.id.length_hint);
        FontSizeTextViewExtKt.setScaledSizeRes(mLengthHintTv, R.dimen.aiapps_publisher_length_hint, radio);
        mSendBtn = parent.findViewById(R.id.send_button);
        FontSizeTextViewExtKt.setScaledSizeRes(mSendBtn, R.dimen.swanapp_reply_editor_content_size, radio);
        mInputPictureButton = parent.findViewById(R.id.input_picture_button);
        FontSizeImageViewExtKt.setScaledImageDrawableRes(mInputPictureButton, R.drawable.swanapp_reply_editor_pic, radio);
        mEmotionButton = parent.findViewById(R.id.emotion_button);
        FontSizeImageViewExtKt.setScaledImage(mEmotionButton, radio);
        mPanelRoot = parent.findViewById(R.id.panel_root);
        mPlaceHolderView = parent.findViewById(R.id.place_holder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views first, then limits and labels, then the emoji panel (which
        // hides the root), then the draft contents, and last the keyboard and the delayed reveal
        // of the root.
        initContentView();
        configWithParams();
        initEmotionPanel();
        configWithDraft();
        setOnDismissListener(this);
        ReplyEditorUbcUtils.onEvent("show");
        showSoftInput();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unregistered on every dismiss so a later activity resume cannot reopen the keyboard for
        // a closed dialog.
        unregisterActivityCallback();
        Editable editable = null;
        if (mCommentEditText != null) {
            editable = mCommentEditText.getText();
        }
        // When nothing was published and text or a picture remains, the method returns without
        // hiding the keyboard; otherwise the keyboard is hidden 400 ms later.
        if (!mIsPublish && editable != null && !TextUtils.isEmpty(editable.toString())) {
            return;
        }

        if (!mIsPublish && mCommentEditText != null && hasInputPicture()) {
            return;
        }

        if (mCommentEditText != null) {
            mCommentEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm =
                            (InputMethodManager) mCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mCommentEditText.getWindowToken(), 0);
                }
            }, 400);
        }
    }

    /**
     * 调用parent的publishListener回调，更新数据
     *
     * @param status reply:直接发布，draft：保存草稿
     */
    private void goPublish(String status) {
        // Nothing is sent without a listener, and with no network only a toast is shown, so
        // mIsPublish stays false.
        if (mPublishListener == null) {
            return;
        }
        if (!SwanAppNetworkUtils.isNetworkConnected(getContext())) {
            ViewUtil.showToast(getContext(), R.string.swanapp_publisher_network_disconnect);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // tempFile is added only when pictures are supported, and it is an empty object when
            // no picture was chosen.
            if (mParams.supportPicture()) {
                JSONObject tempFileObject = new JSONObject();
                if (mImgInfo != null) {
                    tempFileObject.put("path",
                            SwanAppController.getInstance()
                                    .getSwanFilePaths()
                                    .realPathToSchemeWithSuffix(mImgInfo.getTempPath()));
                    tempFileObject.put("size", mImgInfo.getSize());
                }
                jsonObject.put("tempFile", tempFileObject);
            }
            if (mContent == null) {
                mContent = "";
            }
            // A null mContent becomes an empty string, so content is always present and trimmed.
            jsonObject.put("content", mContent.trim());
            jsonObject.put(KEY_STATUS, status);
            mPublishListener.onPublish(jsonObject);
            mIsPublish = true;

            // 如果是回复发布，清空草稿
            if (TextUtils.equals(STATUS_REPLY, status)) {
                hideInputThumbnail();
                SwanAppReplyEditorManager.get().clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示软键盘
     */
    final void showSoftInput() {
        // While the emoji panel is in use and the keyboard was not last showing, the call returns
        // without showing anything.
        if (mSwitchToPanel) {
            if (!isSoftInputLastShowing) {
                return;
            }
        }
        SoftInputUtil.showSoftInputDelay(mCommentEditText, SOFT_INPUT_SHOW_DELAY_MS);
        if (mCommentEditText != null) {
            // The relayout is posted so getLineCount reflects the text after it has been laid out.
            mCommentEditText.post(new Runnable() {
                @Override
                public void run() {
                    // 重新刷新输入框的布局
                    changeInputLayoutStyleDynamic();
                }
            });
        }

        if (mRootView != null) {
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.VISIBLE);
                }
            }, CONTENT_SHOW_DELAY_MS);
        }
    }

    /**
     * 根据评论内容的长度，动态改变输入框的样式
     */
    final void changeInputLayoutStyleDynamic() {
        // Only acts when the input background is a GradientDrawable. A picture or more than one
        // line selects the multiline radius and padding; otherwise the single-line values are
        // used.
        if (mInputLayout == null || mCommentEditText == null) {
            return;
        }
        Drawable background = mInputLayout.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            int radius;
            int top;
            if (hasInputPicture() || mCommentEditText.getLineCount() > 1) {
                radius = R.dimen.swanapp_publisher_editor_background_radius_multiline;
                top = mContext.getResources().getDimensionPixelSize(R.dimen.swanapp_reply_editor_textview_margin_multiline);
            } else {
                radius = R.dimen.swanapp_publisher_editor_background_radius_singleline;
                top = mContext.getResources().getDimensionPixelSize(R.dimen.swanapp_reply_editor_10dp);
            }

            // 根据是否存在图片 / 输入字数 动态改变背景的弧度
            gradientDrawable.setCornerRadius(mContext.getResources().getDimension(radius));
            mCommentEditText.setPadding(mCommentEditText.getPaddingLeft(), top, mCommentEditText.getPaddingRight(), top);
        }
    }

    /**
     * 更新最大字数的提示文案
     *
     * @param visibility GONE is not display
     */
    private void updateLengthHintVisibility(int visibility) {
        // A visible hint pushes the send button down by the hint's measured height so the two do
        // not overlap; GONE resets the margin to 0.
        mLengthHintTv.setVisibility(visibility);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSendBtn.getLayoutParams();
        if (params == null) {
            return;
        }
        if (visibility == View.GONE) {
            params.topMargin = 0;
        } else {
            // Measuring with spec 0 (unspecified) gives the hint's natural height before it has
            // been laid out.
            mLengthHintTv.measure(0, 0);
            params.topMargin = mLengthHintTv.getMeasuredHeight();
        }
    }

    /**
     * Does nothing if a callback is already registered or if no frame container exists. On resume
     * it re-shows the keyboard, and on activity destroy it cancels the dialog.
     */
    private void registerActivityCallback() {
        if (mActivityCallback != null) {
            return;
        }
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer != null) {
            mActivityCallback = new DefaultActivityCallback() {
                @Override
                public void onActivityResumed() {
                    showSoftInput();
                }

                @Override
                public void onActivityDestroyed() {
                    cancel();
                }
            };
            frameContainer.registerCallback(mActivityCallback);
        }
    }

    private void unregisterActivityCallback() {
        if (mActivityCallback == null) {
            return;
        }
        // The field is cleared only when the container exists, so without one the callback stays
        // set.
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer != null) {
            frameContainer.unregisterCallback(mActivityCallback);
            mActivityCallback = null;
        }
    }

    @Override
    public void show() {
        // The callback is registered before super.show(), so a resume during showing already
        // re-shows the keyboard.
        registerActivityCallback();
        super.show();
    }

    @Override
    public void dismiss() {
        if (mRootView != null) {
            // Removing the key listener stops later back presses from calling dismissWithDraft
            // again while dismissing.
            mRootView.setOnKeyListener(null);
        }
        super.dismiss();
    }

    public void close() {
        // Clearing the text runs onContentChange, so mContent becomes empty. With the blank flag
        // off, dismissWithDraft then clears the draft when no picture is set, and it publishes and
        // dismisses only while the dialog is showing.
        mCommentEditText.setText("");
        sUserPutBlank = false;
        dismissWithDraft();
    }

    /**
     * A picture always saves a marked draft. Non-empty text is saved, but text equal to the
     * default is not marked, for example "hi" when the default is "hi". Empty text clears the
     * draft unless the blank flag is set, in which case it saves a draft marked only when the
     * default is non-empty.
     */
    public void dismissWithDraft() {
        if (mImgInfo != null) {
            SwanAppReplyEditorManager.get().saveDraft(mContent, mImgInfo, true);
        } else if (!TextUtils.isEmpty(mContent)) {
            // 如果草稿为默认输入值，不标记为草稿
            boolean isDraft = !mContent.equals(mConfigContent);
            SwanAppReplyEditorManager.get().saveDraft(mContent, mImgInfo, isDraft);
        } else if (!sUserPutBlank) {
            SwanAppReplyEditorManager.get().clear();
        } else {
            //内容为空时，仅在默认内容不为空时标记为草稿
            boolean isDraft = !mConfigContent.isEmpty();
            SwanAppReplyEditorManager.get().saveDraft(mContent, mImgInfo, isDraft);
        }

        // 设置空输入不做草稿保存步骤，则无需保存草稿
        if (sUserPutBlank || isShowing()) {
            goPublish(STATUS_DRAFT);
            dismiss();
        }
    }

    /**
     * 发布监听器
     */
    public void setPublishListener(PublishListener publishListener) {
        mPublishListener = publishListener;
    }
}
