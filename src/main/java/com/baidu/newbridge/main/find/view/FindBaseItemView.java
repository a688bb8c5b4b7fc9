/*
 * Base card for the find page that inflates a shared layout, binds a FindModel's label and icon,
 * and splits the model's values between two containers. Values carrying company info go to
 * subclasses through addContentView, and the returned view is added to the content container; the
 * rest become FindCountView rows in the count container. setData clears both containers first, so
 * rebinding the same view does not stack rows.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.newbridge.R;
import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public abstract class FindBaseItemView extends BaseView {
    public ConstraintLayout rootLayout;
    public CornerImageView iconImage;
    public TextView labelTv;
    public FrameLayout contentContainer;
    public LinearLayout countContainer;

    public FindBaseItemView(Context context) {
        super(context);
    }

    public FindBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_find_layout;
    }

    /**
     * Any lookup may return null if the layout lacks that id, and each use below is null-checked.
     */
    @Override
    public void init(Context context) {
        rootLayout = findViewById(R.id.rootLayout);
        iconImage = findViewById(R.id.icon_image);
        labelTv = findViewById(R.id.label_tv);
        contentContainer = findViewById(R.id.content_container);
        countContainer = findViewById(R.id.count_container);
        if (iconImage != null) {
            // The default avatar and square corners apply before any image url is set.
            iconImage.setDefaultImg(R.drawable.vector_chat_defualt_head);
        }
        if (iconImage != null) {
            iconImage.setCorner(0);
        }
    }

    /**
     * @param style 排版风格<br/>
     *              0 不带背景<br/>
     *              1 带背景
     */
    public final void setData(int style, final FindModel model) {
        // A null model hides the whole card; a later call with a model makes it visible again at
        // the end.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        if (countContainer != null) {
            countContainer.removeAllViews();
        }
        // Any style other than 0 gets the card background, e.g. both 1 and 2 do.
        if (style == 0) {
            if (rootLayout != null) {
                rootLayout.setBackgroundResource(com.baidu.android.toast.R.color.transparent);
            }
        } else {
            if (rootLayout != null) {
                rootLayout.setBackgroundResource(R.drawable.bg_item_find);
            }
        }
        if (labelTv != null) {
            labelTv.setText(model.getListEntLabel());
        }
        if (iconImage != null) {
            iconImage.setImageURI(model.getIconImgUrl());
        }
        final List<FindValuesModel> list = model.getValues();
        if (!ListUtil.isEmpty(list)) {
            // Null entries are skipped; e.g. values [with company info, null, without company
            // info] give one content view and one count row.
            for (int i = 0, size = list.size(); i < size; i++) {
                final FindValuesModel findValuesModel = list.get(i);
                if (findValuesModel == null) {
                    continue;
                }
                if (findValuesModel.getEntInfo() != null) {
                    if (contentContainer != null) {
                        contentContainer.addView(addContentView(findValuesModel));
                    }
                } else {
                    FindCountView view = new FindCountView(getContext());
                    view.setData(findValuesModel);
                    if (countContainer != null) {
                        countContainer.addView(view);
                    }
                }
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * Called once per value that has company info; the returned view is added only when
     * contentContainer exists.
     */
    public abstract View addContentView(FindValuesModel findValuesModel);
}
