/*
 * Card that shows the company hot discussion topic. buildRequest sends both the success and the
 * failure result to setData. setData hides the card on null, zero smallflow or an empty title.
 * Otherwise it shows the card and passes the model to a single list view. The all button opens the
 * hot comment page for the card's pid and logs a click.
 */
package com.baidu.newbridge.company.view.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.company.model.CompanyCommentModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

public class CompanyCommentView extends CompanyCardView {

    public CompanyCommentListView listView;

    public CompanyCommentView(@NonNull Context context) {
        super(context);
    }

    public CompanyCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public BridgeRequest buildRequest() {
        return request.buildCompanyComment(new NetworkRequestCallBack<CompanyCommentModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                // A failure passes null, so the card is hidden through the same path as an empty
                // result.
                CompanyCommentView.this.setData(null);
            }

            @Override
            public void onSuccess(CompanyCommentModel result) {
                CompanyCommentView.this.setData(result);
            }
        });
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setTitleText("公司热议");
        setAllBtnClick(v -> openHotCommentPage(v));
    }

    /**
     * 打开热议详情页
     */
    private void openHotCommentPage(View v) {
        BARouterModel barRouterModel = new BARouterModel("companyDetail");
        barRouterModel.setPage("hotComment");
        // Passes the card's pid so the detail page opens for the same entity.
        barRouterModel.addParams("pid", pid);
        BARouter.start(getContext(), barRouterModel);
        UBCTrackUtils.traceClick(getContext(), "topic_all");
    }

    private void setData(CompanyCommentModel commentModel) {
        if (commentModel == null || commentModel.getSmallflow() == 0 || TextUtils.isEmpty(commentModel.getTitle())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The list view is created and added only on the first usable result, and later results
        // reuse it.
        if (listView == null) {
            listView = new CompanyCommentListView(getContext());
            addView(listView);
        }
        // The true flag marks this single model as the last item, so it is drawn with type 2.
        listView.setData(commentModel, true);
    }
}
