/*
 * Shows up to three benefit rows, each an icon with two lines of text, taken from one of two lists
 * in a PayNotableModel chosen by a boolean style flag. setData only stores the model, or hides the
 * whole view when given null. Nothing is drawn until onChangeStyle runs: it marks the three row
 * layouts selected or not, then calls changeData. changeData takes the pvip list when the flag is
 * true and the svip list when it is false, fills rows in order, hides unused rows, and hides the
 * whole view when the list is empty. Each row's child views are found once in init and held in a
 * ViewHolder.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.newbridge.order.pay.model.PayNotableItemModel;
import com.baidu.newbridge.order.pay.model.PayNotableModel;
import com.baidu.newbridge.order.pay.view.listener.IPayStyleView;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PayNotableView extends BaseView implements IPayStyleView {
    /**
     * Last non-null model passed to setData, read by changeData on every style change. It is never
     * cleared, so a later setData(null) hides the view but keeps this value for the next
     * onChangeStyle.
     */
    public PayNotableModel data;
    /**
     * The three rows, bound to layout1, layout2 and layout3 in init. Every read throws an
     * UninitializedPropertyAccessException through Intrinsics if init has not run yet.
     */
    public ViewHolder holder1;
    public ViewHolder holder2;
    public ViewHolder holder3;
    /**
     * Id-to-view cache used by _$_findCachedViewById. Only successful lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public PayNotableView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PayNotableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PayNotableView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for an id, or else the result of findViewById, which is cached only
     * when it is found. An id with no matching view is therefore searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(i, view);
        }
        return view;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.pay_notable_view;
    }

    @Override
    public void init(Context context) {
        // Each row id must exist in the inflated layout, or the not-null check throws. The child
        // ids are resolved inside each row by ViewHolder, so every row needs its own image and two
        // subtitle ids.
        View findViewById = findViewById(R.id.layout1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.layout1)");
        this.holder1 = new ViewHolder(findViewById, R.id.image1, R.id.subtitle1_tv1, R.id.subtitle2_tv1);
        View findViewById2 = findViewById(R.id.layout2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.layout2)");
        this.holder2 = new ViewHolder(findViewById2, R.id.image2, R.id.subtitle1_tv2, R.id.subtitle2_tv2);
        View findViewById3 = findViewById(R.id.layout3);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.layout3)");
        this.holder3 = new ViewHolder(findViewById3, R.id.image3, R.id.subtitle1_tv3, R.id.subtitle2_tv3);
    }

    @Override
    public void onChangeStyle(boolean z) {
        // Gives all three row containers the same selected state, then redraws their content from
        // the list that matches the same flag.
        ViewHolder viewHolder = this.holder1;
        ViewHolder viewHolder2 = null;
        if (viewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder1");
            viewHolder = null;
        }
        viewHolder.getLayout().setSelected(z);
        ViewHolder viewHolder3 = this.holder2;
        if (viewHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder2");
            viewHolder3 = null;
        }
        viewHolder3.getLayout().setSelected(z);
        ViewHolder viewHolder4 = this.holder3;
        if (viewHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder3");
        } else {
            viewHolder2 = viewHolder4;
        }
        viewHolder2.getLayout().setSelected(z);
        changeData(z);
    }

    /**
     * A non-null model is only stored, and visibility is left alone; rows appear only once
     * onChangeStyle calls changeData. With null the view is hidden, but the stored model stays.
     */
    public final void setData(PayNotableModel payNotableModel) {
        if (payNotableModel == null) {
            setVisibility(View.GONE);
        } else {
            this.data = payNotableModel;
        }
    }

    /**
     * Picks the list by flag, then shows as many rows as there are items, up to three. Rows
     * without an item are set to GONE, and the whole view is hidden when the list is empty.
     */
    private final void changeData(boolean z) {
        List<PayNotableItemModel> pvipRights;
        ViewHolder viewHolder = null;
        if (z) {
            PayNotableModel payNotableModel = this.data;
            if (payNotableModel == null) {
                pvipRights = null;
            } else {
                pvipRights = payNotableModel.getPvipRights();
            }
        } else {
            PayNotableModel payNotableModel2 = this.data;
            if (payNotableModel2 == null) {
                pvipRights = null;
            } else {
                pvipRights = payNotableModel2.getSvipRights();
            }
        }
        // An empty list hides the whole view and leaves the rows as they were, so the next
        // non-empty list decides their visibility again.
        if (ListUtil.isEmpty(pvipRights)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(pvipRights);
        // Items after the third are ignored. For example, a list of five fills rows 1, 2 and 3
        // with items 0, 1 and 2.
        if (pvipRights.size() >= 3) {
            ViewHolder viewHolder2 = this.holder1;
            if (viewHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder1");
                viewHolder2 = null;
            }
            viewHolder2.setData(pvipRights.get(0));
            ViewHolder viewHolder3 = this.holder2;
            if (viewHolder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder2");
                viewHolder3 = null;
            }
            viewHolder3.setData(pvipRights.get(1));
            ViewHolder viewHolder4 = this.holder3;
            if (viewHolder4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder3");
            } else {
                viewHolder = viewHolder4;
            }
            viewHolder.setData(pvipRights.get(2));
        } else if (pvipRights.size() == 2) {
            ViewHolder viewHolder5 = this.holder1;
            if (viewHolder5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder1");
                viewHolder5 = null;
            }
            viewHolder5.setData(pvipRights.get(0));
            ViewHolder viewHolder6 = this.holder2;
            if (viewHolder6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder2");
                viewHolder6 = null;
            }
            viewHolder6.setData(pvipRights.get(1));
            ViewHolder viewHolder7 = this.holder3;
            if (viewHolder7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder3");
            } else {
                viewHolder = viewHolder7;
            }
            viewHolder.getLayout().setVisibility(View.GONE);
        } else if (pvipRights.size() == 1) {
            ViewHolder viewHolder8 = this.holder1;
            if (viewHolder8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder1");
                viewHolder8 = null;
            }
            viewHolder8.setData(pvipRights.get(0));
            ViewHolder viewHolder9 = this.holder2;
            if (viewHolder9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder2");
                viewHolder9 = null;
            }
            viewHolder9.getLayout().setVisibility(View.GONE);
            ViewHolder viewHolder10 = this.holder3;
            if (viewHolder10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder3");
            } else {
                viewHolder = viewHolder10;
            }
            viewHolder.getLayout().setVisibility(View.GONE);
        } else {
            ViewHolder viewHolder11 = this.holder1;
            if (viewHolder11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder1");
                viewHolder11 = null;
            }
            viewHolder11.getLayout().setVisibility(View.GONE);
            ViewHolder viewHolder12 = this.holder2;
            if (viewHolder12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder2");
                viewHolder12 = null;
            }
            viewHolder12.getLayout().setVisibility(View.GONE);
            ViewHolder viewHolder13 = this.holder3;
            if (viewHolder13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder3");
            } else {
                viewHolder = viewHolder13;
            }
            viewHolder.getLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row container and the icon and two text views found inside it.
     */
    public final class ViewHolder {
        public AImageView image;
        public View layout;
        public TextView subTitle1TV;
        public TextView subTitle2TV;

        /**
         * The child views are searched within the row view passed in, not the whole
         * PayNotableView. A child of the wrong type fails the cast with a ClassCastException.
         */
        public ViewHolder(View view, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(i);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(imageId)");
            this.image = (AImageView) findViewById;
            View findViewById2 = view.findViewById(i2);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(tv1)");
            this.subTitle1TV = (TextView) findViewById2;
            View findViewById3 = view.findViewById(i3);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(tv2)");
            this.subTitle2TV = (TextView) findViewById3;
            this.layout = view;
        }

        public final View getLayout() {
            return this.layout;
        }

        /**
         * A null item changes nothing, so the row keeps its earlier visibility and content.
         * Otherwise the row is made visible and its icon URI, title and subtitle are all replaced.
         */
        public final void setData(PayNotableItemModel payNotableItemModel) {
            if (payNotableItemModel != null) {
                this.layout.setVisibility(View.VISIBLE);
                this.image.setImageURI(payNotableItemModel.getNewIcon());
                this.subTitle1TV.setText(payNotableItemModel.getTitle());
                this.subTitle2TV.setText(payNotableItemModel.getSubtitle());
            }
        }
    }
}
