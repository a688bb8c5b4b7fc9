/*
 * Declares the callbacks a radar-list screen implements on top of BaseLoadingView. They cover list
 * loading, search results or an empty search, contact upload, permission failure and
 * refresh-button visibility, plus getters for the search word and the expandable list view.
 */
package com.baidu.newbridge.businesscard.presenter;

import com.baidu.newbridge.businesscard.view.BCardExpandListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.radar.model.RadarListModel;

public interface IRadarView extends BaseLoadingView {

    void onSearchSuccess();

    void onLoadSuccess(RadarListModel data);

    void onSearchEmpty();

    void onUploadContactSuccess();

    void dismissUploadView();

    void showRefreshBtn(boolean needShow);

    void calculateCount(RadarListModel data);

    String getSearchWord();

    void onUploadContact();

    void onPermissionFail();

    void onHidePermissionView();

    BCardExpandListView getListView();

}
