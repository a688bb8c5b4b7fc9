/*
 * Provides the find page's top bar: a search box plus a publish button. Pressing the keyboard's
 * search action checks the query, opens the community search page with it, then hides the keyboard
 * and clears the box after a delay. The publish button opens the community publish page with the
 * model last passed to setUserInfo or setLabelModel. Each handler records a tracking event.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.RouterUtils;
import com.baidu.crm.utils.function.KeyboardUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.find.model.FindUserInfoModel;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.text.StringsKt__StringsKt;

/**
 * 查找
 *
 */
public final class FindSearchView extends BaseView {

    /**
     * Sent as the publish page's content parameter; stays null until setUserInfo or setLabelModel
     * is called.
     */
    public FindUserInfoModel labelModel;

    public FindSearchView(Context context) {
        super(context);
    }

    public FindSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494322;
    }

    @Override
    public void init(Context context) {
        // The publish button's handler is wired here; the search box reacts only through its
        // editor action, not through a click.
        findViewById(R.id.pub_iv).setOnClickListener(this::openPublish);
        ((EditText) findViewById(R.id.search_tv)).setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions skip this block, but the listener still returns true below, so
            // they are consumed too.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Editable content = ((EditText) findViewById(R.id.search_tv)).getText();
                CharSequence query = StringsKt__StringsKt.z0(content);
                // An empty query or a one-character query only shows a toast and does not
                // navigate: "a" fails at the length check, while "ab" is routed.
                if (TextUtils.isEmpty(query)) {
                    ToastUtil.showToast("请输入想要搜索的内容");
                } else if (query.length() < 2) {
                    ToastUtil.showToast("请输入至少两个字符");
                } else {
                    BARouterModel barouterModel = new BARouterModel("community");
                    barouterModel.setPage("search_tie_zi");
                    // Sends the z0 result, not the raw text.
                    barouterModel.addParams("KEY_QUERY_CONTENT", query.toString());
                    RouterUtils.open(getContext(), barouterModel);
                    // Called only after a successful route; a rejected query stays in the box for
                    // the user to edit.
                    resetSearchInput();
                }
                // Outside the if/else, so the tracking event fires for every search action,
                // including rejected ones.
                TrackUtil.track("find", "发现页-顶栏搜索框");
            }
            return true;
        });
    }

    /**
     * 收起键盘并延迟清空搜索框
     */
    public final void resetSearchInput() {
        // The keyboard is hidden and focus cleared at once, while the text itself is cleared 2000
        // ms later through the box's own message queue.
        KeyboardUtils.hideInputMethod((EditText) findViewById(R.id.search_tv));
        findViewById(R.id.search_tv).clearFocus();
        findViewById(R.id.search_tv).postDelayed(() -> clearSearchText(FindSearchView.this), 2000);
    }

    /**
     * 清空搜索内容
     */
    private static void clearSearchText(FindSearchView findSearchView) {
        ((EditText) findSearchView.findViewById(R.id.search_tv)).setText("");
    }

    /**
     * 发帖
     */
    @SensorsDataInstrumented
    private void openPublish(View view) {
        // Any exception while building or opening the route is printed and swallowed; the click
        // report below sits outside the try and still runs.
        try {
            BARouterModel barouterModel = new BARouterModel("community");
            barouterModel.setPage("pub");
            barouterModel.addParams("KEY_CONTENT", labelModel);
            RouterUtils.open(getContext(), barouterModel);
            TrackUtil.track("find", "发现页-顶栏发布加号");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置数据
     */
    public final void setUserInfo(FindUserInfoModel userInfo) {
        // Writes the same field as setLabelModel.
        this.labelModel = userInfo;
    }

    public final FindUserInfoModel getLabelModel() {
        return labelModel;
    }

    public final void setLabelModel(FindUserInfoModel labelModel) {
        this.labelModel = labelModel;
    }
}
