/*
 * Filter page for an advanced search: on start it loads filter definitions into a condition view.
 * Each search box edit or condition tap then reruns a result-count request, and the answer drives
 * the bottom bar and whether confirm is selected. Confirming checks login, then the remaining
 * search quota, and routes to the result list with the typed keyword and the selected conditions.
 * The listener and callback classes in this package reach the private steps through the static
 * helpers at the end, and every network call goes through the one LinkSearchRequest created in
 * initActivity.
 */
package com.baidu.newbridge.linksearch.activity;

import android.animation.ObjectAnimator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.scrollview.TouchScrollView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.linksearch.model.LinkCountModel;
import com.baidu.newbridge.linksearch.request.LinkSearchRequest;
import com.baidu.newbridge.linksearch.utils.LinkSearchUtils;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class LinkSearchFilterActivity extends LoadingBaseActivity {
    public TextView count;
    public ConstraintLayout countLayout;
    public TextView selectTip;
    public TextView reset;
    public EditText searchEdit;
    public ConditionMoreView conditionMoreView;
    public TextView confirm;
    public ImageView loadingView;
    /**
     * Rotates loadingView to 360 degrees over one second and restarts endlessly until
     * hideLoadingView cancels it.
     */
    public ObjectAnimator animator;
    public LinkSearchRequest linkSearchRequest;
    public LinearLayout rootView;
    public TouchScrollView scrollView;
    /**
     * Latest count answer. It is null when there is no keyword and no selection, or after a failed
     * request; setOkText reads it to choose between the count and the tip.
     */
    public LinkCountModel linkCountModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_link_filter_result;
    }


    @Override
    public void initActivity() {
        setTitleText("新网快查");
        setTitleRightImg(R.drawable.title_logo,59,19);
        // The request object is created before the views and listeners, since searchCount, the
        // reset handler and initData all use it.
        linkSearchRequest = new LinkSearchRequest(this);
       initEdit();
       initConditionMoreView();
       initBottom();
    }

    private void initBottom() {
        reset = findViewById(R.id.reset_senior);
        count = findViewById(R.id.countTv);
        confirm = findViewById(R.id.ok_senior);
        countLayout = findViewById(R.id.count_layout);
        selectTip = findViewById(R.id.select_tip);
        loadingView = findViewById(R.id.senior_loading_image);
        scrollView = findViewById(R.id.touch_scrollView);
        // This id comes from the wallet SDK's R class; the scroll listener moves focus onto this
        // view to pull it out of the search box.
        rootView = findViewById(com.baidu.walletsdk.R.id.root_view);
        animator = ObjectAnimator.ofFloat(loadingView, "rotation", 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Confirm starts deselected, so its handler ignores taps until a nonzero count arrives.
        confirm.setSelected(false);
        reset.setOnClickListener(new LinkSearchFilterActivity$1(this));
        confirm.setOnClickListener(new LinkSearchFilterActivity$2(this));
        scrollView.setOnScrollTouchListener(new LinkSearchFilterActivity$3(this));
    }

    private void initConditionMoreView() {
        conditionMoreView = findViewById(R.id.more);
        conditionMoreView.setExpand(true);
        conditionMoreView.setSeniorSearch(true);
        conditionMoreView.setBottomGone();
        conditionMoreView.setKey(new ConditionKey("key_other"));
        conditionMoreView.setOnConditionClickListener(new LinkSearchFilterActivity$5(this));
    }

    private void initEdit() {
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(new LinkSearchFilterActivity$4(this));
    }

    @Override
    public void initData() {
        // The condition-data callback hides this view on success and swaps in the error view on
        // failure.
        showPageLoadingView();
        linkSearchRequest.getFilter(new LinkSearchFilterActivity$8(this));
    }

    private void hideLoadingView() {
        // Restores the count text and stops the spinner; the guard skips everything if initBottom
        // has not set the view and the animator.
        if (loadingView != null && animator != null) {
            loadingView.setVisibility(View.GONE);
            count.setVisibility(View.VISIBLE);
            animator.cancel();
        }

    }

    /**
     * Swaps the number for the spinner and hides the selection tip while a count is pending.
     */
    private void showLoadingView() {
        if (loadingView != null && animator != null) {
            count.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            selectTip.setVisibility(View.GONE);
            animator.start();
        }

    }

    /**
     * Either clears the count locally or sends a count request; the count callback later stores
     * the answer and undoes showLoadingView.
     */
    private void searchCount() {
        final List<List<ConditionItemModel.ConditionSubItemModel>> subItemModelList = conditionMoreView.getMultiConditionSubItemModels();
        // Only the outer list is tested, so a list of empty inner lists still sends a request.
        // Example: no selection and an empty box gives a null model, the tip, a deselected confirm
        // and no request.
        if(ListUtil.isEmpty(subItemModelList) && TextUtils.isEmpty(searchEdit.getText())){
            linkCountModel = null;
            setOkText();
            hideLoadingView();
            return;
        }
        showLoadingView();
        linkSearchRequest.searchCount(searchEdit.getText().toString(),
                subItemModelList, new LinkSearchFilterActivity$6(this));
    }

    /**
     * Example: a count of 0 shows "0" but leaves confirm deselected, while a count of 12 shows
     * "12" and selects it.
     */
    private void setOkText() {
        if (linkCountModel == null) {
            countLayout.setVisibility(View.GONE);
            selectTip.setVisibility(View.VISIBLE);
            confirm.setSelected(false);
        } else {
            countLayout.setVisibility(View.VISIBLE);
            selectTip.setVisibility(View.GONE);
            count.setText(String.valueOf(linkCountModel.getCount()));
            if (linkCountModel.getCount() == 0) {
                confirm.setSelected(false);
            } else {
                confirm.setSelected(true);
            }
        }
    }

    /**
     * 有输入内容或选中了非 searchtype 的条件时返回 true
     */
    private boolean checkConfirmStatus(List<List<ConditionItemModel.ConditionSubItemModel>> selectList) {
        // Example: with an empty box, a selection whose subitems are all keyed searchtype gives
        // false, and any one subitem with another key gives true. Null subitems are skipped.
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            return true;
        }
        if (!ListUtil.isEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                List<ConditionItemModel.ConditionSubItemModel> subItemList = selectList.get(i);
                if (!ListUtil.isEmpty(subItemList)) {
                    for (int j = 0; j < subItemList.size(); j++) {
                        ConditionItemModel.ConditionSubItemModel subItem = subItemList.get(j);
                        if (subItem != null && !"searchtype".equals(subItem.getKey())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 查询剩余查询次数，次数不足时引导开通会员
     *
     * @param selectList
     */
    private void checkTime(final List<List<ConditionItemModel.ConditionSubItemModel>> selectList) {
        // The load dialog stays up until the quota callback dismisses it on success or failure.
        showLoadDialog();
        linkSearchRequest.checkSeniorTime(new LinkSearchFilterActivity$7(this, selectList));
    }

    /**
     * Opens the resultList page of the searchLink route, with the box text as searchKey and the
     * selection turned into a parameter by LinkSearchUtils.createParam.
     */
    private void toResultActivity(List<List<ConditionItemModel.ConditionSubItemModel>> selectList) {
        BARouterModel routerModel = new BARouterModel("searchLink");
        routerModel.setPage("resultList");
        routerModel.addParams("searchKey", searchEdit.getText().toString());
        routerModel.addParams("param", LinkSearchUtils.createParam(selectList));
        BARouter.start(context, routerModel);
    }

    /**
     * Builds the found-records phrase around countStr and colors only the number through
     * SpanStringUtils.
     */
    private SpannableStringBuilder getCountString(String countStr) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("爱企查为你找到 ");
        builder.append(SpanStringUtils.getString(countStr, "#FF3913"));
        builder.append(" 条数据");
        return builder;
    }

    /**
     * Static helpers for the listener and callback classes in this package: each reads or writes
     * one field or calls the matching private method, with no null checks.
     */
    public static ConditionMoreView getConditionMoreView(LinkSearchFilterActivity activity) {
        return activity.conditionMoreView;
    }

    public static TextView getConfirm(LinkSearchFilterActivity activity) {
        return activity.confirm;
    }

    public static ConstraintLayout getCountLayout(LinkSearchFilterActivity activity) {
        return activity.countLayout;
    }

    public static LinkSearchRequest getLinkSearchRequest(LinkSearchFilterActivity activity) {
        return activity.linkSearchRequest;
    }

    public static LinearLayout getRootView(LinkSearchFilterActivity activity) {
        return activity.rootView;
    }

    public static EditText getSearchEdit(LinkSearchFilterActivity activity) {
        return activity.searchEdit;
    }

    public static TextView getSelectTip(LinkSearchFilterActivity activity) {
        return activity.selectTip;
    }

    /**
     * The count callback passes null on failure, and setOkText treats that like an empty
     * selection.
     */
    public static void setLinkCountModel(LinkSearchFilterActivity activity, LinkCountModel linkCountModel) {
        activity.linkCountModel = linkCountModel;
    }

    /**
     * Quota check entry used by the confirm handler for logged-in users and by the post-login
     * callback.
     */
    public static void invokeCheckTime(LinkSearchFilterActivity activity, List list) {
        activity.checkTime(list);
    }

    public static void invokeHideLoadingView(LinkSearchFilterActivity activity) {
        activity.hideLoadingView();
    }

    public static void invokeSearchCount(LinkSearchFilterActivity activity) {
        activity.searchCount();
    }

    public static void invokeSetOkText(LinkSearchFilterActivity activity) {
        activity.setOkText();
    }

    public static void invokeToResultActivity(LinkSearchFilterActivity activity, List list) {
        activity.toResultActivity(list);
    }

}
