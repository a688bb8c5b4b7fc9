/*
 * Abstract base for custom share-item views built on BaseView; each constructor passes its
 * arguments straight to BaseView. Subclasses must implement setData to render a
 * BAShareItemViewData, the same data type that BAShareItemView takes.
 */
package com.baidu.crm.te.share.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.share.data.BAShareItemViewData;

public abstract class BaseBAShareCustomItemView extends BaseView {

    public BaseBAShareCustomItemView(@NonNull Context context) {
        super(context);
    }

    public BaseBAShareCustomItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBAShareCustomItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setData(BAShareItemViewData shareItemViewData);

}
