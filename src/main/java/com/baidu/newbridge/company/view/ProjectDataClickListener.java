/*
 * Click handler that forwards each tap to the static onProjectClick of NewVerticalView$2, passing
 * the owner and the project data fixed at construction together with the view that was clicked,
 * one listener per item.
 */
package com.baidu.newbridge.company.view;

import android.view.View;

import com.baidu.newbridge.company.model.CompanySummaryModel;

public final class ProjectDataClickListener implements View.OnClickListener {
    public final NewVerticalView$2 owner;
    public final CompanySummaryModel.ProjectData projectData;

    public ProjectDataClickListener(NewVerticalView$2 owner, CompanySummaryModel.ProjectData projectData) {
        this.owner = owner;
        this.projectData = projectData;
    }

    @Override
    public final void onClick(View view) {
        NewVerticalView$2.onProjectClick(this.owner, this.projectData, view);
    }
}
