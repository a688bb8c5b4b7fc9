/*
 * Builds a vertical stack of comment item views from question models. setData(list) walks the list
 * and passes each model to setData(model, isLast), which creates a CompanyCommentItemView, copies
 * the isHot flag into it and appends it. Each item reads the flag only when it is created, so
 * setHot must come before setData.
 */
package com.baidu.newbridge.company.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.comment.model.QuestionItemModel;

import java.util.List;

public class CompanyCommentListView extends BaseLinearView {

    public boolean isHot;

    public CompanyCommentListView(@NonNull Context context) {
        super(context);
    }

    public CompanyCommentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyCommentListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    /**
     * An empty list adds nothing and leaves the visibility as it was.
     */
    public void setData(List<QuestionItemModel> list) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        int index = 0;
        for (QuestionItemModel model : list) {
            // The index counts from one, so in a three-item list only the third pass sees index ==
            // size and gets the last-item type.
            index++;
            setData(model, index == list.size());
        }
    }

    public void setData(QuestionItemModel bean, boolean isLast) {
        // A null entry hides this whole list view rather than skipping just that entry.
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        CompanyCommentItemView itemView = new CompanyCommentItemView(getContext());
        itemView.setHot(isHot);
        // the last item uses type 2, the others type 0
        if (isLast) {
            itemView.setData(bean, 2);
        } else {
            itemView.setData(bean, 0);
        }
        addView(itemView);
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
}
