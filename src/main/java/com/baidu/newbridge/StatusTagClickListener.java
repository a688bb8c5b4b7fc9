/*
 * Captures a status tag view, its opening-content bean and a text string when built, then on each
 * click passes all three plus the clicked view to the static NewStatusTagView.onStatusTagClick.
 * Because the values are fixed at construction, each listener instance always reports the data it
 * was built with. A non-null result from interceptor $ic takes the click instead.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.n.head.NewStatusTagView;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StatusTagClickListener implements View.OnClickListener {
    public final NewStatusTagView tagView;
    public final SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContent;
    public final String text;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StatusTagClickListener(NewStatusTagView newStatusTagView, SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContentBean, String string) {
        this.tagView = newStatusTagView;
        this.openingContent = openingContentBean;
        this.text = string;
    }

    @Override
    public final void onClick(View view2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view2) != null) {
            return;
        }
        NewStatusTagView.onStatusTagClick(this.tagView, this.openingContent, this.text, view2);
    }
}
