/*
 * Builds and shows a bottom-anchored dialog that explains one permission scope, with a back button
 * and clickable explanation text. showExplainDialog gets a title-less, button-less builder whose
 * view comes from createExplainView. That method inflates the layout into mRootView, then sizes
 * it, wires the title and fills the content, so inflation must happen first. The created dialog is
 * kept in mDialog so the back button can dismiss it, and the caller's callback receives true on
 * show and false on dismiss.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.ranges.RangesKt;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.setting.oauth.SwanAppAuthDialogUtils;
import com.baidu.swan.apps.setting.oauth.record.SwanAppUserPrivacyManager;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;
import com.baidu.swan.utils.fontsize.FontSizeImageViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;

/**
 * @file
 * 权限详情弹层的创建工具类
 *
 */
public final class SwanAppAuthExplainDialogMaker {
    
    /**
     * Replaced on every showExplainDialog call; the back button always dismisses whichever dialog
     * is stored here.
     */
    public SwanAppAlertDialog mDialog;

    /**
     * Re-inflated for each dialog; the init steps look up their child views on it.
     */
    public View mRootView;

    /**
     * Fraction of the full screen height used as the upper bound on the dialog height in
     * refreshHeight.
     */
    public double mRatio = 0.8;

    /**
     * Read once when the maker is constructed, so later font-size changes do not affect this
     * instance.
     */
    public float mTargetRadio = FontSizeSettingHelper.getFontSizeRadio();

    /**
     * 展示权限的详细信息对话框
     * @param context 上下文 可为null   如果context为null则直接返回
     * @param scopeInfo 权限对象
     * @param currentHeightLimit 当前对话框高度限制
     * @param callback 回调函数，展示时回调true，消失时回调false
     */
    public final void showExplainDialog(Context context,ScopeInfo scopeInfo,int currentHeightLimit,TypedCallback<Boolean> callback){
        // Returns without calling the callback at all, so the caller gets neither true nor false.
        if(context == null || scopeInfo == null){
            return;
        }
        final SwanAppAlertDialog.Builder builder = getExplainDialogBuilder(context,
                scopeInfo,currentHeightLimit);
        mDialog = builder.create();
        if(mDialog == null){
            return;
        }
        mDialog.setEnableImmersion(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity, full width and the action-sheet animation make the dialog behave as
            // a bottom sheet.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(com.baidu.swan.apps.ui.R.style.action_sheet_animation);
        }
        mDialog.setOnShowListener(dialogInterface -> onExplainDialogShow(callback, dialogInterface));
        mDialog.setOnDismissListener(dialogInterface -> onExplainDialogDismiss(callback, dialogInterface));
        // If the frame container or activity is missing, or the container is finishing, the dialog
        // stays built in mDialog but is never shown, and neither callback value fires.
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        Activity activity = Swan.get().getActivity();
        if (container == null || activity == null || container.isContainerFinishing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * 创建权限详细信息对话框构建器
     * @param context 上下文 不为null
     * @param scopeInfo 权限对象
     * @param heightLimit 高度限制
     * @return 对话框构建器
     */
    private SwanAppAlertDialog.Builder getExplainDialogBuilder(Context context,
                                                               ScopeInfo scopeInfo,int heightLimit) {
        SwanAppAlertDialog.Builder builder = new SwanAppAlertDialog.Builder(context);
        // Title, buttons, padding and divider are all turned off, so the explain view alone fills
        // the sheet.
        builder.hideTitle(true);
        builder.setView(createExplainView(scopeInfo,context,heightLimit));
        builder.setDecorate(new SwanAppDialogDecorate());
        builder.setDialogLayoutBackgroundResource(com.baidu.swan.apps.ui.R.drawable.aiapps_action_sheet_bg);
        builder.setBtnsVisible(false);
        builder.removePadding();
        builder.setDividerVisible(false);
        return builder;
    }

    /**
     * 创建权限详细布局视图View
     * @param scopeInfo 权限对象
     * @param context 上下文
     * @param heightLimit 高度限制
     * @return 权限详细布局视图
     */
    private View createExplainView(ScopeInfo scopeInfo, Context context,int heightLimit){
        mRootView = View.inflate(context, R.layout.swanapp_explain_view_split, null);
        // Sizing runs immediately after inflation and before the views are filled.
        refreshHeight(context,heightLimit);
        initTitleView();
        initContentView(scopeInfo);
        return mRootView;
    }

    /**
     * 初始化权限详细布局标题下的内容描述
     * @param scopeInfo 权限对象
     */
    private void initContentView(ScopeInfo scopeInfo){
        // With no explanation text, the layout's own content view is left unchanged.
        if(TextUtils.isEmpty(scopeInfo.explain)){
            return;
        }
        TextView explainTV = mRootView != null ? mRootView.findViewById(R.id.explain_content) : null;
        if(explainTV == null){
            return;
        }
        boolean isShowComplaintEntrance = SwanAppAuthDialogUtils.INSTANCE.isShowComplaintEntrance();
        // The complaint-entrance flag is passed through so the privacy manager can decide which
        // links the spannable text carries.
        CharSequence text = SwanAppUserPrivacyManager.INSTANCE.transferTextToSpannableString(scopeInfo.explain,isShowComplaintEntrance);
        explainTV.setText(text);
        FontSizeTextViewExtKt.setScaledSize(explainTV,mTargetRadio);
        explainTV.setHighlightColor(Color.TRANSPARENT);//去掉链接点击时的高亮背景
        explainTV.setMovementMethod(new LinkMovementMethod());//使文本中的链接可点击
    }

    /**
     * 初始化权限详细布局的title标题
     */
    private void initTitleView(){
        ImageView backButton = mRootView != null ? mRootView.findViewById(R.id.explain_view_back_button) : null;
        if(backButton != null){
            backButton.setOnClickListener(view -> onExplainBackButtonClick(this, view));
            FontSizeImageViewExtKt.setScaledImage(backButton,mTargetRadio);
            // The same dimension is used for width and height, so the back button stays square at
            // any font scale.
            FontSizeViewExtKt.setScaledSizeRes(backButton,R.dimen.swan_app_explain_view_back_width,R.dimen.swan_app_explain_view_back_width,mTargetRadio);
        }
        TextView titleTv = mRootView != null ? mRootView.findViewById(R.id.explain_view_title) : null;
        if(titleTv == null){
            return;
        }
        //随字号设置调整大小
        FontSizeTextViewExtKt.setScaledSize(titleTv,mTargetRadio);
    }

    /**
     * Static helper that receives the maker explicitly; it is a no-op if no dialog has been
     * created yet.
     */
    private static void onExplainBackButtonClick(SwanAppAuthExplainDialogMaker this$0, View view) {
        SwanAppAlertDialog swanAppAlertDialog = this$0.mDialog;
        if (swanAppAlertDialog != null) {
            swanAppAlertDialog.dismiss();
        }
    }

    private static void onExplainDialogShow(TypedCallback callback, DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    private static void onExplainDialogDismiss(TypedCallback callback, DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onCallback(false);
        }
    }

    private void refreshHeight(Context context,int heightLimit) {
        // Example: screen height 2000 and mRatio 0.8 give 1600; a heightLimit of 1200 yields 1200,
        // while 1800 is capped at 1600.
        int sHeight = SwanAppUIUtils.getFullScreenHeight(context);
        int minHeight = (int)(sHeight*mRatio);
        int currentHeight = RangesKt.coerceAtMost(minHeight,heightLimit);
        // A zero or negative heightLimit makes the result non-positive, so the view falls back to
        // wrapping its content.
        if(currentHeight <= 0){
            currentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewGroup.LayoutParams params = mRootView!= null ? mRootView.getLayoutParams(): null;
        // When the inflated view carries no layout params, new full-width LinearLayout params are
        // created.
        if (params == null){
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight);
        }
        // Height is set even on reused params so the computed value always applies.
        params.height = currentHeight;
        if(mRootView != null){
            mRootView.setLayoutParams(params);
        }
    }
}
