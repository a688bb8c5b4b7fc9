/*
 * Handles a successful link-search response for LinkSearchListActivity by filling in its result
 * header. It shows the bar layout and the page counter, writes a sentence with the total hit count
 * highlighted, stores the total page count on the activity, and then prints the current page over
 * that total. Only onSuccess is overridden.
 */
package com.baidu.newbridge.linksearch.activity;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.linksearch.model.LinkSearchResultModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

public final class LinkSearchListActivity$initData$1 extends NetworkRequestCallBack<LinkSearchResultModel> {
    // Hotfix interceptor; when set it may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Target activity; it stays null if the interceptor takes over the constructor.
     */
    public LinkSearchListActivity listActivity;

    public LinkSearchListActivity$initData$1(LinkSearchListActivity linkSearchListActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            initArgs[0] = linkSearchListActivity;
            context.initArgs = initArgs;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.listActivity = linkSearchListActivity;
    }

    @Override
    public void onSuccess(LinkSearchResultModel model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, model) == null) {
            this.listActivity._$_findCachedViewById(R.id.barLayout).setVisibility(View.VISIBLE);
            TextView header_page_count = (TextView) this.listActivity._$_findCachedViewById(R.id.header_page_count);
            header_page_count.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("爱企查为你找到 ");
            // Only the number is wrapped with the #FF3913 color; the fixed text around it is
            // appended separately and stays unstyled.
            spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(model.getTotalNumFound()), "#FF3913"));
            spannableStringBuilder.append(" 条信息");
            TextView header_find_total_tv = (TextView) this.listActivity._$_findCachedViewById(R.id.header_find_total_tv);
            header_find_total_tv.setText(spannableStringBuilder);
            // The total must be stored first because the page text below reads it back through
            // getTotalPage; with pageNum 1 and totalPageNum 12 the header reads 第1/12页.
            this.listActivity.setTotalPage(model.getTotalPageNum());
            TextView header_page_count2 = (TextView) this.listActivity._$_findCachedViewById(R.id.header_page_count);
            header_page_count2.setText("第" + model.getPageNum() + '/' + this.listActivity.getTotalPage() + "页");
        }
    }
}
