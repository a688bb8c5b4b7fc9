/*
 * Shows one of four full-size panels over page content: a loading animation, an error message with
 * an optional retry button (or a caller-supplied error view), a login prompt, or an empty-data
 * message. Each show method makes the whole view visible, hides the other panels and starts or
 * stops the loading GIF, so the most recent call decides what is on screen. The retry listener is
 * stored in shared state, and a successful login from the login panel runs it too. getLoadingState
 * reads the state back from which panels are visible.
 */
package com.baidu.newbridge.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.a_2;
import com.baidu.newbridge.view.imageview.GifImageView;
import com.baidu.crm.customui.imageview.ResizableImageView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PageLoadingView extends FrameLayout {

    /**
     * State codes returned by getLoadingState; SUCCESS also covers the hidden, empty and login
     * panels.
     */
    public static final int LOADING = 0x01;
    public static final int ERROR = 0x02;
    public static final int SUCCESS = 0x03;

    private ImageView mErrorImage;

    private TextView mErrorText;

    private TextView mLoginBtn;

    private TextView mEmptyText;
    private TextView mEmptyTextBlack;

    private View mEmptyView;

    private View mLoadingView;

    private RelativeLayout mErrorView;

    private View mLoginErrorView;

    private TextView mRetry;

    private ImageView mEmptyImage;

    private TextView mEmptyBtn;

    private ResizableImageView mLoadingImage;

    private GifImageView mLoadingProgressImg;

    /**
     * Kept so the login callback can run the same reload action as the retry button; null until
     * setOnErrorViewClickListener is called.
     */
    private OnClickListener mOnErrorClickListener;
    private LinearLayout defaultErrorView;

    private RelativeLayout costumeErrorView;

    public PageLoadingView(@NonNull Context context) {
        super(context);
        init();
    }

    public PageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /*
     * 布局初始化
     * */
    private void init() {
        // The layout is attached to this view, so every findViewById below depends on this inflate
        // coming first.
        LayoutInflater.from(getContext()).inflate(R.layout.view_data_empty_error_layout, this, true);
        mEmptyView = findViewById(R.id.empty_view);
        mLoadingView = findViewById(R.id.progress_view);
        mErrorView = (RelativeLayout) findViewById(R.id.error_view_layout);
        mLoginErrorView = (View) findViewById(R.id.login_error_view);
        mLoadingImage = (ResizableImageView) findViewById(R.id.loading_img);
        mLoadingProgressImg = (GifImageView) findViewById(R.id.dialog_loading_image);

        // Login, error and empty children are looked up inside their own panel.
        mLoginBtn = (TextView) mLoginErrorView.findViewById(R.id.login_error_btn);
        mErrorText = (TextView) mErrorView.findViewById(R.id.load_data_error_text);
        mErrorImage = (ImageView) mErrorView.findViewById(R.id.error_img);
        costumeErrorView = (RelativeLayout) mErrorView.findViewById(R.id.error_layout);
        defaultErrorView = (LinearLayout) mErrorView.findViewById(R.id.default_error_layout);

        mEmptyImage = (ImageView) mEmptyView.findViewById(R.id.iv_page_data_empty_bridge);
        mEmptyText = (TextView) mEmptyView.findViewById(R.id.tv_page_data_empty_bridge);
        mEmptyBtn = (TextView) mEmptyView.findViewById(R.id.tv_page_data_empty_btn);

        mEmptyTextBlack = (TextView) mEmptyView.findViewById(R.id.tv_page_data_empty_bridge_black);

        mRetry = (TextView) mErrorView.findViewById(R.id.load_data_retry);

        setBackgroundResource(com.baidu.ufosdk.R.color.white);

        // The login button is wired here once, but it only reloads after
        // setOnErrorViewClickListener has stored a listener.
        setLoginErrorClick();
    }

    /*
     * 处理登陆错误点击事件
     * */
    private void setLoginErrorClick() {
        mLoginBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs a_2.a with the "LOGIN" key and a callback. A null result Intent is ignored.
                // The retry listener runs only when the INTENT_LOGIN_STATE extra is true, and it
                // receives the login button as the clicked view.
                a_2.a(getContext(), "LOGIN", (resultCode, data) -> {
                    if (data == null) {
                        return;
                    }

                    boolean loginState = data.getBooleanExtra("INTENT_LOGIN_STATE", false);
                    if (loginState && mOnErrorClickListener != null) {
                        mOnErrorClickListener.onClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public void setOnEmptyClickListener(OnClickListener onClickListener) {
        mEmptyBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置重新加载的点击事件
     */
    public void setOnErrorViewClickListener(final OnClickListener onClickListener) {
        // Stored for the login callback as well as for the retry button below; calling this again
        // replaces both uses.
        mOnErrorClickListener = onClickListener;
        mRetry.setOnClickListener(new OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // The click is forwarded only while the retry button is
                                          // visible, so a hidden button does nothing beyond the
                                          // tracking call.
                                          if (mRetry.getVisibility() == View.VISIBLE) {
                                              if (onClickListener != null) {
                                                  onClickListener.onClick(v);
                                              }
                                          }
                                          SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                      }
                                  }
        );
    }

    public void setEmptyImageVisiable(boolean visiable) {
        if (visiable) {
            mEmptyImage.setVisibility(VISIBLE);
        } else {
            mEmptyImage.setVisibility(GONE);
        }

    }

    /**
     * An id of 0 shows the animated GifImageView. Any other id hides it and shows that drawable in
     * the static image instead.
     */
    public void setLoadingImg(int loadingImgId) {
        if (loadingImgId == 0) {
            mLoadingImage.setVisibility(View.GONE);
            mLoadingProgressImg.setVisibility(View.VISIBLE);
        } else {
            mLoadingProgressImg.setVisibility(View.GONE);
            mLoadingImage.setVisibility(View.VISIBLE);
            mLoadingImage.setImageResource(loadingImgId);
        }
    }

    /**
     * Set on the first showLoadingView so the GIF resource is loaded only once per view.
     */
    private boolean isLoadGif;

    /**
     * Loads the GIF lazily, switches to the loading panel and starts the animation.
     */
    public void showLoadingView() {
        if (!isLoadGif) {
            mLoadingProgressImg.loadGif(R.drawable.pop_dialog_loading, false);
            isLoadGif = true;
        }

        setVisibility(VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoginErrorView.setVisibility(View.GONE);

        mLoadingView.setVisibility(View.VISIBLE);

        showLoadingGif(true);
    }

    private void showLoadingGif(boolean isShow) {
        if (!isShow) {
            mLoadingProgressImg.stopGif();
        } else {
            mLoadingProgressImg.startGif();
        }
    }

    /**
     * An id of 0 keeps the current drawable. If either size is 0, both become WRAP_CONTENT; for
     * example (id, 200, 0) gives wrap-content width and height instead of 200 wide.
     */
    public void setEmptyImage(int id, int width, int height) {
        if (id != 0) {
            mEmptyImage.setImageResource(id);
        }

        if (width == 0 || height == 0) {
            mEmptyImage.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            mEmptyImage.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        } else {
            mEmptyImage.getLayoutParams().width = width;
            mEmptyImage.getLayoutParams().height = height;
        }
    }

    public void showErrorView(String errorMsg){
        showErrorView(errorMsg,true,0,null);
    }

    /**
     * 自定义错误内容View
     */
    public void showErrorView(View errorView){
        setVisibility(VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mLoginErrorView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        defaultErrorView.setVisibility(GONE);
        costumeErrorView.setVisibility(VISIBLE);
        if(costumeErrorView.getChildCount() == 0){
            errorView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            costumeErrorView.addView(errorView);
        }
    }

    /**
     * Varargs form; only the first message is shown.
     */
    public void showErrorView(String... errorMsg) {

        showErrorView(errorMsg, true, 0, null);
    }

    public void showErrorView(String errorText, String btnText) {

        showErrorView(errorText, true, 0, btnText);
    }

    /**
     * 显示错误提示
     */
    public void showErrorView(String errorTxt, boolean needRetry) {
        showErrorView(errorTxt, needRetry, 0, null);
    }

    /**
     * An empty or null text becomes a null array, which the private overload replaces with the
     * default server-error string. The (String[]) cast is needed because a plain null would match
     * both four-argument overloads.
     */
    public void showErrorView(String errorTxt, boolean needRetry, int errorImage, String retryText) {
        if (TextUtils.isEmpty(errorTxt)) {
            showErrorView((String[]) null, needRetry, errorImage, retryText);
        } else {
            showErrorView(new String[]{errorTxt}, needRetry, errorImage, retryText);
        }
    }

    /**
     * Shared worker for every text-based error overload: shows the default error layout, hides the
     * custom one and stops the loading GIF.
     */
    private void showErrorView(String[] errorMsgArrays, boolean needRetry, int errorImage, String retryText) {
        setVisibility(VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mLoginErrorView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        costumeErrorView.setVisibility(GONE);
        defaultErrorView.setVisibility(VISIBLE);
        showLoadingGif(false);

        // Null, an empty array or an empty first element all fall back to the server-error string
        // resource.
        if (errorMsgArrays == null || errorMsgArrays.length == 0 || TextUtils.isEmpty(errorMsgArrays[0])) {
            mErrorText.setText(getResources().getString(R.string.page_data_loader_error_server));
        } else {
            mErrorText.setText(errorMsgArrays[0]);
        }

        // needRetry false hides the button, which also blocks the retry click handler. An empty
        // retryText falls back to the built-in label.
        if (!needRetry) {
            mRetry.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(retryText)) {
                mRetry.setText("重新加载");
            } else {
                mRetry.setText(retryText);
            }
            mRetry.setVisibility(View.VISIBLE);
        }

        // An image id of 0 selects the default warning drawable, so an image set by an earlier
        // call does not carry over.
        if (errorImage != 0) {
            mErrorImage.setImageResource(errorImage);
        } else {
            mErrorImage.setImageResource(R.drawable.img_loading_warn);
        }
    }

    /**
     * Calls showErrorView("") so it ends in the default server-error message with a retry button.
     */
    public void showErrorView() {
        showErrorView("");
    }

    public void showEmptyBlackView(String textBlack, String grayTxt) {
        showEmptyBlackView(textBlack, grayTxt, null);
    }

    /**
     * showEmptyGrayView hides the black text first, so it has to run before the black line is made
     * visible again here.
     */
    public void showEmptyBlackView(String textBlack, String grayTxt, String btnText) {
        showEmptyGrayView(grayTxt);
        mEmptyTextBlack.setVisibility(View.VISIBLE);
        mEmptyTextBlack.setText(textBlack);
        if (TextUtils.isEmpty(btnText)) {
            mEmptyBtn.setVisibility(GONE);
        } else {
            mEmptyBtn.setVisibility(VISIBLE);
            mEmptyBtn.setText(btnText);
        }
    }

    /**
     * Hides the black text line so a plain empty view never shows text left over from an earlier
     * showEmptyBlackView. The gray text is set as given, with no default.
     */
    private void showEmptyGrayView(String grayTxt) {
        setVisibility(VISIBLE);
        mEmptyTextBlack.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mLoginErrorView.setVisibility(View.GONE);

        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyText.setText(grayTxt);
        showLoadingGif(false);
    }

    public void showEmptyView() {
        showEmptyView(null);
    }

    public void showEmptyView(String emptyText) {
        showEmptyView(emptyText, null);
    }

    /**
     * A null or empty text is replaced with the default empty-data string. A null or empty btnText
     * hides the button so a label from an earlier call is not shown.
     */
    public void showEmptyView(String emptyText, String btnText) {
        if (TextUtils.isEmpty(emptyText)) {
            emptyText = getResources().getString(R.string.page_data_loader_empty);
        }
        showEmptyGrayView(emptyText);
        if (TextUtils.isEmpty(btnText)) {
            mEmptyBtn.setVisibility(GONE);
        } else {
            mEmptyBtn.setVisibility(VISIBLE);
            mEmptyBtn.setText(btnText);
        }
    }

    /**
     * Hides the whole view and every panel, and stops the GIF so it does not keep animating while
     * hidden.
     */
    public void setViewGone() {
        setVisibility(GONE);

        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mLoginErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(GONE);
        showLoadingGif(false);
    }

    /**
     * Shows only the login panel; its button was wired in init.
     */
    public void showLoginErrorView() {
        setVisibility(VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoginErrorView.setVisibility(View.VISIBLE);
        showLoadingGif(false);
    }

    /**
     * Hidden gives SUCCESS. When the view is visible, loading is checked before error, and the
     * empty or login panel also gives SUCCESS.
     */
    public int getLoadingState() {
        if (getVisibility() == VISIBLE) {
            if (mLoadingView.getVisibility() == VISIBLE) {
                return LOADING;
            } else if (mErrorView.getVisibility() == VISIBLE) {
                return ERROR;
            } else {
                return SUCCESS;
            }
        } else {
            return SUCCESS;
        }
    }
}
