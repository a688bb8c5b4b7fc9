/*
 * Creates and fills the rows of the daily-report vertical marquee on behalf of the enclosing
 * NewHomeNewsPaperView. onCreateViewHolder inflates one item layout per row using the outer view's
 * context. onBindView writes each NewsPaperMarqueeModel's one or two titles into that holder. Each
 * row's click is routed back to the outer view's openDailyNews, so tapping a row and tapping the
 * card run the same path.
 */
package com.baidu.newbridge.main.home.view.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.newbridge.main.home.model.NewsPaperMarqueeModel;
import com.baidu.newbridge.view.textview.MarqueeViewHolder;
import com.baidu.newbridge.view.textview.NewVerticalMarqueeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public class NewHomeNewsPaperView$2 implements NewVerticalMarqueeView.OnBindViewListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Outer view that supplies the inflation context, the holder type and the shared click
     * handler.
     */
    public final NewHomeNewsPaperView newsPaperView;

    public NewHomeNewsPaperView$2(NewHomeNewsPaperView newHomeNewsPaperView) {
        this.newsPaperView = newHomeNewsPaperView;
    }

    /**
     * Ignores the clicked view; openDailyNews reads the outer view's model when the click happens,
     * not the model that was current when the row was bound.
     */
    private void handleRootClick(View view) {
        this.newsPaperView.openDailyNews();
    }

    @Override
    public void onBindView(MarqueeViewHolder marqueeViewHolder, View view, Object obj) {
        NewHomeNewsPaperView.ViewHolder viewHolder;
        NewsPaperMarqueeModel newsPaperMarqueeModel;
        Interceptable interceptable = $ic;
        // Binding runs only if $ic is null or its invokeLLL returns null, and both holder and item
        // are non-null; the casts expect a holder made by onCreateViewHolder and a
        // NewsPaperMarqueeModel item.
        if ((interceptable == null || interceptable.invokeLLL(1048576, this, marqueeViewHolder, view, obj) == null) && (viewHolder = (NewHomeNewsPaperView.ViewHolder) marqueeViewHolder) != null && (newsPaperMarqueeModel = (NewsPaperMarqueeModel) obj) != null) {
            viewHolder.textView1.setText(newsPaperMarqueeModel.getStr1());
            // A row without a second title hides textView2.
            if (TextUtils.isEmpty(newsPaperMarqueeModel.getStr2())) {
                viewHolder.textView2.setVisibility(View.GONE);
            } else {
                viewHolder.textView2.setText(newsPaperMarqueeModel.getStr2());
                // Holders are reused, so a row that hid textView2 for an odd last title must be
                // made visible again here.
                viewHolder.textView2.setVisibility(View.VISIBLE);
            }
            // Replaces any listener left from an earlier bind of this holder.
            viewHolder.rootLayout.setOnClickListener(this::handleRootClick);
        }
    }

    @Override
    public MarqueeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        // A non-null result from $ic skips inflation and its objValue is used as the holder.
        if (interceptable != null && (invokeLI = interceptable.invokeLI(1048577, this, viewGroup, viewType)) != null) {
            return (MarqueeViewHolder) invokeLI.objValue;
        }
        // attachToRoot is false so the marquee adds the row itself, while the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(this.newsPaperView.getContext()).inflate(R.layout.view_home_new_news_item_layout, viewGroup, false);
        // ViewHolder is an inner class, so it is created through the outer view instance.
        return this.newsPaperView.new ViewHolder(inflate);
    }
}
