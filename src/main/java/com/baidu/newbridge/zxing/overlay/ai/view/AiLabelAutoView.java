/*
 * Shows a list of label strings as clickable chips in a wrapping auto-layout, and opens the search
 * module's company list with a tapped label as the search key. setData hides the view for no
 * labels; otherwise it sets the item spacing and installs a fresh adapter. The inner adapter
 * inflates one item view per label, fills its text, and handles its click.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.auto.BaseAutoAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.zxing.overlay.ai.request.AutoLayoutView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AiLabelAutoView extends AutoLayoutView {

    public AiLabelAutoView(Context context) {
        super(context);
    }

    public AiLabelAutoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AiLabelAutoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public void setData(List<String> list) {
        // A null or empty list makes the view GONE and returns without calling setAdapter, so any
        // earlier adapter stays attached but hidden.
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The 8dp gap is written into the view's config on every call, before the new adapter is
        // set.
        getAutoViewConfig().itemHorizontalSpace = ScreenUtil.dip2px(8);
        setAdapter(new LabelAutoAdapter(getContext(), list));
    }

    public class LabelAutoAdapter extends BaseAutoAdapter<String> {
        public LabelAutoAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View onCreateView(int position, String obj) {
            // Inflating with a null parent means the layout_ attributes on the item layout's root
            // are not applied.
            return LayoutInflater.from(AiLabelAutoView.this.getContext()).inflate(R.layout.view_ai_label_item, null);
        }

        @Override
        public void onAdapterData(int position, View view, String obj) {
            TextView textView = view.findViewById(R.id.label);
            textView.setText(obj);
        }

        @Override
        public void onItemClick(int position, String obj) {
            // Routes to the "search" module's "companyList" page, passing the tapped label as
            // searchKey.
            BARouterModel barRouterModel = new BARouterModel("search");
            barRouterModel.setPage("companyList");
            barRouterModel.addParams("searchKey", obj);
            BARouter.start(context, barRouterModel);
        }
    }
}
