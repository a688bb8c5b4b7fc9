/*
 * Shows a company's project, investment and group lists from a CompanySummaryModel. Each empty
 * list hides its child, and the whole section hides when nothing is visible. The section starts
 * GONE in init and becomes visible only from setData, and every change of its own visibility is
 * followed by AutoGoneLinearLayout.refreshSelf. The layout and the title colors and icons depend
 * on RemoldHelper.isRemold. The pid from setPid goes to the group list, so it must be set before
 * setData.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.CompanyRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RemoldHelper;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.view.adapter.AutoGoneLinearLayout;

public class ProjectView extends BaseCompanyView {
    public VerticalView projectView;
    public VerticalView investView;
    public VerticalView groupView;
    /**
     * Stored by setPid and passed to the group list; null until setPid runs.
     */
    public String pid;

    public ProjectView(@NonNull Context context) {
        super(context);
    }

    public ProjectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProjectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Picks the remold layout when RemoldHelper reports remold mode; setData uses the same
        // check for title styling.
        return RemoldHelper.INSTANCE.isRemold(context) ? R.layout.feed_view_project_remold : R.layout.feed_view_project;
    }

    @Override
    public CompanyRequest buildRequest() {
        // Returns null; this section's data arrives through setData.
        return null;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        projectView = findViewById(R.id.ProjectView);
        investView = findViewById(R.id.investView);
        groupView = findViewById(R.id.groupView);
        // Hidden until setData finds data; refreshSelf follows this change, as it does every other
        // visibility change of this view.
        setVisibility(GONE);
        AutoGoneLinearLayout.refreshSelf(this);
    }

    public void setData(CompanySummaryModel model) {
        // The section becomes visible when at least one of the three lists is non-empty by
        // ListUtil.isEmpty.
        if (ListUtil.isEmpty(model.getProjectData()) &&
                ListUtil.isEmpty(model.getInvestData()) &&
                ListUtil.isEmpty(model.getGroup())) {
            setVisibility(GONE);
            AutoGoneLinearLayout.refreshSelf(this);
        } else {
            setVisibility(VISIBLE);
            AutoGoneLinearLayout.refreshSelf(this);
        }
        // An empty list hides its child view; a non-empty one is handed to the child, and the
        // group list also receives pid.
        if (ListUtil.isEmpty(model.getProjectData())) {
            projectView.setVisibility(GONE);
        } else {
            projectView.setProjectData(model.getProjectData());
        }
        if (ListUtil.isEmpty(model.getInvestData())) {
            investView.setVisibility(GONE);
        } else {
            investView.setInvestData(model.getInvestData());
        }
        if (ListUtil.isEmpty(model.getGroup())) {
            groupView.setVisibility(GONE);
        } else {
            groupView.setGroupData(model.getGroup(), pid);
        }

        // Remold mode uses color_252b3c with the v302 icon, otherwise color_333333 with
        // company_project_item, for all three children.
        if (RemoldHelper.INSTANCE.isRemold(getContext())) {
            projectView.setTitleColor(getContext().getResources().getColor(R.color.color_252b3c),
                    R.drawable.company_icon_project_new_v302);
            groupView.setTitleColor(getContext().getResources().getColor(R.color.color_252b3c),
                    R.drawable.company_icon_project_new_v302);
            investView.setTitleColor(getContext().getResources().getColor(R.color.color_252b3c),
                    R.drawable.company_icon_project_new_v302);
        } else {
            projectView.setTitleColor(getContext().getResources().getColor(R.color.color_333333),
                    R.drawable.company_project_item);
            groupView.setTitleColor(getContext().getResources().getColor(R.color.color_333333),
                    R.drawable.company_project_item);
            investView.setTitleColor(getContext().getResources().getColor(R.color.color_333333),
                    R.drawable.company_project_item);
        }

        // This final check reads the children's actual visibility, not the lists. If none is
        // VISIBLE, the section is hidden again and refreshSelf runs. For example, empty project
        // and invest lists with a non-empty group list leave groupView as the only candidate, so
        // the section stays if it is visible.
        if (projectView.getVisibility() == VISIBLE || investView.getVisibility() == VISIBLE
                || groupView.getVisibility() == VISIBLE) {
        } else {
            setVisibility(GONE);
            AutoGoneLinearLayout.refreshSelf(this);
        }
    }

    @Override
    public void setPid(String pid) {
        // Only stores the value; setData reads it when filling the group list.
        this.pid = pid;
    }
}
