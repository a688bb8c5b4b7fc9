/*
 * Contract for a new-company search screen: it supplies its context and paged list view, and it
 * receives filter condition data.
 */
package com.baidu.newbridge.newcompany.activity;

import android.content.Context;

import com.baidu.newbridge.newcompany.model.NewCompFilterModel;
import com.baidu.newbridge.view.hold.NewHoldPageListView;

public interface INewCompSearchView {

    Context getContext();

    NewHoldPageListView getListView();

    void setFilterConditionData(NewCompFilterModel model);

}
