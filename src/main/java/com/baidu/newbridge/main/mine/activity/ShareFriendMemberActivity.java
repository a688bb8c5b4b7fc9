/*
 * Screen for gifting a membership card to a friend: the user types a greeting and sender name, or
 * fetches a random greeting, then gets a short link shown as a QR code in a share dialog. Clicks
 * reach static handlers through listener objects, the handlers call the presenter, and the
 * presenter answers through onSuccess, which uses the type tag to tell a greeting reply from a
 * link reply. The shareDialog field links three steps: showShareDialog creates it,
 * openWxShareDialog dismisses it, and onDestroy closes it. So the WeChat step only works after a
 * link reply has built the dialog.
 */
package com.baidu.newbridge.main.mine.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ShareButtonClickListener;
import com.baidu.newbridge.LuckyWordClickListener;
import com.baidu.newbridge.SaveImageClickListener;
import com.baidu.newbridge.ShareFriendClickListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.model.LuckyWordModel;
import com.baidu.newbridge.main.mine.model.RQCodeModel;
import com.baidu.newbridge.main.mine.request.MemberCardPresenter;
import com.baidu.newbridge.main.mine.request.MineRequestView;
import com.baidu.newbridge.utils.ImageUtils;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 会员分享页
 */
public class ShareFriendMemberActivity extends LoadingBaseActivity implements MineRequestView<Object> {
    /**
     * Keys for the intent extras read in initView; both values go into the query string of the
     * shared link unencoded.
     */
    public static final String INTENT_CARD_ID = "cardId";
    public static final String INTENT_CQ = "cq";
    /**
     * Tags passed to the presenter and matched in onSuccess; onSuccess compares against literals
     * with the same text, so a changed value must be changed there too.
     */
    public static final String TYPE_LUCKY_WORD = "type_lucky_word";
    public static final String TYPE_RQCODE_URL = "type_rqCode_url";

    public EditText inputContent;
    public EditText inputName;
    public TextView randomInput;
    /**
     * Null until the first link reply arrives; each later reply replaces it with a new dialog.
     */
    public CustomAlertDialog shareDialog;
    public TextView share;
    public MemberCardPresenter presenter;
    public String cardId;
    public String cq;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_friend_member;
    }

    @Override
    public void initActivity() {
        setTitleText("赠送好友会员");
        // Created before initListener so the click handlers, which reach it through the activity,
        // find it set.
        presenter = new MemberCardPresenter(this);
        initView();
        initListener();
    }

    @Override
    public void initData() {

    }

    private void initView() {
        RelativeLayout rootView = findViewById(R.id.rootView);
        inputContent = findViewById(R.id.input_content);
        inputName = findViewById(R.id.input_name);
        randomInput = findViewById(R.id.random_input);
        share = findViewById(R.id.share);
        // 为 randomInput 添加下划线
        randomInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cardId = getStringParam(INTENT_CARD_ID);
        cq = getStringParam(INTENT_CQ);
        // The view with id temp is the one kept just above the soft keyboard.
        controlKeyboardLayout(rootView, findViewById(R.id.temp));
    }

    /**
     * 防止键盘遮住输入框
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        // The listener is never removed and runs on every layout pass of the window, so each
        // keyboard open, close or resize re-applies the scroll.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        // 获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                        // 若不可视区域高度大于100，则键盘显示
                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];
                            // 获取scrollToView在窗体的坐标
                            scrollToView.getLocationInWindow(location);
                            // 计算root滚动高度，使scrollToView在可见区域的底部
                            int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                            root.scrollTo(0, srollHeight);
                        } else {
                            // 键盘隐藏
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

    private void initListener() {
        randomInput.setOnClickListener(new LuckyWordClickListener(this));

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted in UTF-16 chars, so pasting 30 chars keeps the first 25 and
                // puts the cursor at the end. The setText call runs this watcher again, but the
                // text is then exactly 25 long, so it stops.
                if (s.toString().length() > 25) {
                    inputContent.setText(s.toString().substring(0, 25));
                    inputContent.setSelection(25);
                    ToastUtil.showToastCenter("最多25个字");
                }
            }
        });

        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cap as the greeting but at 10 chars; the re-entrant call on setText sees
                // length 10 and does nothing.
                if (s.toString().length() > 10) {
                    inputName.setText(s.toString().substring(0, 10));
                    inputName.setSelection(10);
                    ToastUtil.showToastCenter("最多10个字");
                }
            }
        });

        share.setOnClickListener(new ShareButtonClickListener(this));
    }

    /**
     * 调接口获得随机祝福语
     */
    public static void onLuckyWordClicked(ShareFriendMemberActivity activity, View view) {
        // The reply arrives later in onSuccess with this tag and replaces the greeting text.
        activity.presenter.getLuckyWord(TYPE_LUCKY_WORD);
    }

    private void getRQCodeUrl() {
        String name;
        // An empty name field falls back to the account's user name, the same rule showShareDialog
        // uses for the From line.
        if (TextUtils.isEmpty(inputName.getText().toString())) {
            name = AccountUtils.getInstance().getUserName();
        } else {
            name = inputName.getText().toString();
        }
        // Greeting and name go through Uri.encode, so spaces, ampersands and Chinese text cannot
        // break the query; for example the word "a b" is sent as "a%20b".
        String mUrl = StringUtil.append("https://share.example"
                    , "/m/usercenter/memberexperience"
                    , "?cardId="
                    , cardId
                    , "&cq="
                    , cq
                    , "&word="
                    , Uri.encode(inputContent.getText().toString())
                    , "&name="
                    , Uri.encode(name));
        // The presenter returns an RQCodeModel whose short URL, not this long one, is put in the
        // QR code.
        presenter.getRQCodeContent(mUrl, TYPE_RQCODE_URL);
    }

    /**
     * 调接口获取二维码链接
     */
    public static void onShareButtonClicked(ShareFriendMemberActivity activity, View view) {
        activity.getRQCodeUrl();
    }

    /**
     * 打开微信分享面板，点击分享后弹窗消失，该页面关闭
     */
    public static void openWxShareDialog(ShareFriendMemberActivity activity, final String url, View view) {
        // Depends on shareDialog already existing, as it does once showShareDialog has run. After
        // any share target is picked, the dialog closes and the whole screen finishes.
        ShareWXUtil.openShareDialog(activity, "送你爱企查会员7天体验卡！", "和我一起成为爱企查会员吧！你所关心的企业老板信息，爱企查都有！", url, "", new OnShareListener() {
            @Override
            public void onShareClick(int type) {
                super.onShareClick(type);
                activity.shareDialog.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * 展示带二维码的分享弹窗
     */
    private void showShareDialog(String url) {
        // A new dialog is built per link reply; the field keeps only the latest one.
        shareDialog = new CustomAlertDialog(this);
        shareDialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        View shareView = LayoutInflater.from(this).inflate(R.layout.layout_share, null);
        RelativeLayout bottomBg = shareView.findViewById(R.id.rl_bg);
        TextView saveImage = shareView.findViewById(R.id.save_iamge);
        TextView shareContent = shareView.findViewById(R.id.share_content);
        TextView shareFrom = shareView.findViewById(R.id.share_from);
        CornerImageView shareQRCodeImage = shareView.findViewById(R.id.share_qr_code_image);
        TextView shareWebAddress = shareView.findViewById(R.id.share_web_address);
        // Uses the greeting as it is at this moment; later edits do not change the open dialog.
        shareContent.setText(inputContent.getText());
        String username = AccountUtils.getInstance().getUserName();
        String name = inputName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            shareFrom.setText("From: " + username);
        } else {
            shareFrom.setText("From: " + name);
        }

        // Encodes the short URL into a 183 by 183 bitmap, passing the share_logo drawable to the
        // image helper.
        Bitmap bitmap = ImageUtils.createQRImage(url, 183, 183,
                BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
        // 显示二维码图片
        shareQRCodeImage.setImageBitmap(bitmap);
        // 保存图片
        saveImage.setOnClickListener(new SaveImageClickListener(this, bottomBg));
        // 点击网址分享
        shareWebAddress.setOnClickListener(new ShareFriendClickListener(this, url));
        shareDialog.setView(shareView);
        shareDialog.show();
        // 设置界面的宽度充满屏幕
        Display display = getWindowManager().getDefaultDisplay();
        // Width is set after show() so the dialog spans the full display width.
        WindowManager.LayoutParams layoutParams = shareDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        shareDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * bottomBg合成bitmap保存进相册
     */
    public static void onSaveImageClicked(final ShareFriendMemberActivity activity, RelativeLayout bottomBg, View view) {
        activity.saveImage(bottomBg);
    }

    private void saveImage(final RelativeLayout bottomBg) {
        // Writing to the gallery needs storage permission; the two message pairs are shown when
        // asking and when guiding the user to settings.
        PermissionOptions.Builder builder = new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setGuideOpenPermissionTitle("爱企查申请使用文件存储权限").setGuideOpenPermissionMessage("爱企查需要向您申请文件存储权限以便为您提供扫码登录、拍照识别企业信息、扫描名片、保存、上传或下载图片、文件等服务" +
                        "，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务")
                .setPermissionTitle("文件存储权限使用说明").setPermissionMessage("用于保存、上传或下载图片、文件等服务");

        PermissionManager.getInstance(this).request(builder.build(), new PermissionListener() {
            @Override
            public void onGranted(boolean bAllow) {
                // The bitmap is only rendered after permission is granted, from the dialog view as
                // it is laid out then.
                Bitmap bitmap = generateBitmap(bottomBg);
                ImageUtils.saveBitmapToGallery(ShareFriendMemberActivity.this, bitmap);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // The toast appears only when storage is among the denied permissions; any other
                // denial is silent.
                if (deniedList != null && deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.showToastCenter("需要开启读写权限");
                }
            }
        });
    }

    private Bitmap generateBitmap(RelativeLayout bottomBg) {
        // The bitmap takes the view's current size, so the view must already be laid out: a zero
        // width or height makes createBitmap throw. RGB_565 uses 2 bytes per pixel and has no
        // alpha, so transparent areas are saved as opaque.
        Bitmap bitmap = Bitmap.createBitmap(bottomBg.getWidth(), bottomBg.getHeight(), Bitmap.Config.RGB_565);
        Canvas cas = new Canvas(bitmap);
        bottomBg.draw(cas);
        return bitmap;
    }

    @Override
    public void showLoadingDialog(String title, boolean cancelable) {
        showDialog(title, cancelable);
    }

    @Override
    public void disLoadingDialog() {
        dismissLoadDialog();
    }

    @Override
    public void onSuccess(Object item, String type) {
        // The cast matches the tag: the greeting request always carries TYPE_LUCKY_WORD.
        if ("type_lucky_word".equals(type)) {
            String luckyWord = ((LuckyWordModel) item).getLuckyBless();
            inputContent.setText(luckyWord);
            // A greeting longer than 25 chars is cut by the text watcher during setText, which
            // also sets the cursor, so this branch is skipped; for example, a 30-char greeting
            // ends as 25 chars with the cursor at 25.
            if (luckyWord.length() <= 25) {
                inputContent.setSelection(luckyWord.length());
            }
        } else if ("type_rqCode_url".equals(type)) {
            showShareDialog(((RQCodeModel) item).getShortUrl());
        }
    }

    @Override
    public void onFailed(int code, String msg, String type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so its window is not left attached to a destroyed
        // activity.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public Context getMineContext() {
        return this;
    }
}
