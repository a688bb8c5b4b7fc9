/*
 * Callbacks a patent search screen implements so a presenter can reach its context and paged list,
 * and can hand back hot-patent data and result pages.
 */
package com.baidu.newbridge.search.normal.view.patent;

import android.content.Context;

import com.baidu.newbridge.search.normal.view.patent.model.PatentHotModel;
import com.baidu.newbridge.search.normal.view.patent.model.PatentModel;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

import java.util.List;

public interface IPatentView {

    Context getContext();

    NewHoldPageListView getListView();

    void onHotPatentSuccess(List<PatentHotModel> hotModels);

    void onPatentListSuccess(PatentModel patentModel);

}
