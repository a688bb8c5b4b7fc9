/*
 * Shows one company row in a search group card: a logo, the company name and two value lines, all
 * filled from a BigCardGroupListModel. getLayoutId supplies the row layout, and init looks up the
 * child views by id, shrinks the value text and resizes the logo. setData then fills the views for
 * each model. An experiment flag decides whether the value lines get a fixed gray color. Tapping
 * the row opens the company detail page for the model's pid.
 */
package com.baidu.newbridge.search.normal.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.card.BigCardGroupListModel;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

public class GroupItemView extends BaseView {
    public TextHeadImage textHeadImage;
    public TextView name;
    public HValueTextView people;
    public HValueTextView zhuce;

    public GroupItemView(@NonNull Context context) {
        super(context);
    }

    public GroupItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_view_search_head_group_layout_new;
    }

    @Override
    public void init(Context context) {
        // init finds its children by id, so the layout from getLayoutId must already be in place;
        // a missing id would leave a field null and the setTextSize calls below would throw.
        textHeadImage = ((TextHeadImage) findViewById(R.id.logo1));
        name = ((TextView) findViewById(R.id.company_name));
        people = ((HValueTextView) findViewById(R.id.people));
        zhuce = ((HValueTextView) findViewById(R.id.zhuche));
        people.setTextSize(10);
        zhuce.setTextSize(10);
        SizeUtils.changeWH(textHeadImage);
    }

    public void setData(BigCardGroupListModel model) {
        // A null model hides the whole item. Later non-null calls make it visible again.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        textHeadImage.showHeadImg(model.getCompLogo(), model.getCompLogoWord());
        this.name.setText(model.getCompName());
        // Only under the new-search experiment do both value lines get the fixed gray #848691;
        // otherwise only their content is set.
        if (ExperimentUtil.INSTANCE.isNewSearch(getContext())) {
            people.setContentAndColor(model.getName(), "#848691");
            zhuce.setContentAndColor(model.getRegCapital(), "#848691");
        } else {
            people.setContent(model.getName());
            zhuce.setContent(model.getRegCapital());
        }
        // Each setData call replaces the click listener, and the lambda captures this model, so a
        // reused row opens the pid from its latest binding.
        setOnClickListener(v -> openCompanyDetail(model, v));
    }

    private void openCompanyDetail(BigCardGroupListModel model, View v) {
        ModuleHandler.openCompanyDetail(getContext(), model.getPid());
    }
}
