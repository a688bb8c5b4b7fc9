/*
 * Reacts to the contact read that uploadContact starts. A successful read sends a new list
 * request, whose response BusinessCardListPresenter$2$1 handles. A failed read closes the upload
 * and permission views and keeps refresh visible. A denied permission shows the permission-fail
 * view and hides the refresh button.
 */
package com.baidu.newbridge.businesscard.presenter;

import com.baidu.newbridge.utils.contact.ContactInfo;
import com.baidu.newbridge.utils.contact.OnReadContactListener;

import java.util.List;

/**
 * 上传通讯录
 */
public class BusinessCardListPresenter$2 implements OnReadContactListener {
    public final BusinessCardListPresenter presenter;

    public BusinessCardListPresenter$2(BusinessCardListPresenter outer) {
        this.presenter = outer;
    }

    @Override
    public void onSuccess(List<ContactInfo> contactInfoList) {
        BusinessCardListPresenter.getRadarRequest(presenter).requestList(new BusinessCardListPresenter$2$1(this));
    }

    @Override
    public void onFailure() {
        BusinessCardListPresenter.getRadarView(presenter).showRefreshBtn(true);
        BusinessCardListPresenter.getRadarView(presenter).dismissUploadView();
        BusinessCardListPresenter.getRadarView(presenter).onHidePermissionView();
    }

    @Override
    public void onDenied() {
        // With permission refused, the refresh button is hidden, matching start, which shows it
        // only when permission is held.
        BusinessCardListPresenter.showPermissionFail(presenter);
        BusinessCardListPresenter.getRadarView(presenter).dismissUploadView();
        BusinessCardListPresenter.getRadarView(presenter).showRefreshBtn(false);
    }
}
