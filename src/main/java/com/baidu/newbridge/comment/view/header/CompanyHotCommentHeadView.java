/*
 * Shows a company header above a list of hot comments: the logo, the company name and a line
 * counting the comments, and clicking it opens that company's detail page. init looks up the three
 * child views from the layout that getLayoutId names, and setData fills them from the model's base
 * info and total, so setData depends on the fields init has set. setData also installs the click
 * listener, which carries the same model to openCompanyDetail.
 */
package com.baidu.newbridge.comment.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.comment.model.CompanyBaseInfo;
import com.baidu.newbridge.comment.model.CompanyHotCommentListModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

public class CompanyHotCommentHeadView extends BaseView {
    public TextView desc;
    public TextHeadImage logo;
    public TextView name;

    public CompanyHotCommentHeadView(@NonNull Context context) {
        super(context);
    }

    /**
     * Only the pid from the base info is passed to the module handler; setData checked that the
     * base info was not null when this model was bound.
     */
    private void openCompanyDetail(CompanyHotCommentListModel companyHotCommentListModel, View view) {
        CompanyBaseInfo companyBaseInfo = companyHotCommentListModel.getBaseInfo();
        ModuleHandler.openCompanyDetail(getContext(), companyBaseInfo.getPid());
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_hot_comment_head;
    }

    @Override
    public void init(Context context) {
        this.logo = (TextHeadImage) findViewById(R.id.logo);
        this.name = (TextView) findViewById(R.id.name);
        this.desc = (TextView) findViewById(R.id.desc);
    }

    public void setData(final CompanyHotCommentListModel companyHotCommentListModel) {
        // A null model or missing base info returns early, so the texts, logo and click listener
        // from any earlier call stay as they were.
        if (companyHotCommentListModel == null || companyHotCommentListModel.getBaseInfo() == null) {
            return;
        }
        this.logo.showHeadImg(companyHotCommentListModel.getBaseInfo().getEntLogo(), companyHotCommentListModel.getBaseInfo().getEntLogoWord());
        this.name.setText(companyHotCommentListModel.getBaseInfo().getEntName());
        // A total of 5 puts 5 into the sentence; a total of zero or below shows the fixed text
        // with 0.
        if (companyHotCommentListModel.getTotal() > 0) {
            this.desc.setText("该公司有" + companyHotCommentListModel.getTotal() + "条热议");
        } else {
            this.desc.setText("该公司有0条热议");
        }
        // Each call replaces the previous listener, so a click always opens the company from the
        // most recently bound model.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyHotCommentHeadView.this.openCompanyDetail(companyHotCommentListModel, view);
            }
        });
    }

    public CompanyHotCommentHeadView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CompanyHotCommentHeadView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
