/*
 * A BaseView subclass whose only additions are a fixed layout id and an empty init step.
 */
package com.baidu.newbridge.company.community.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;

public class CommunityEmptyView extends BaseView {
    /**
     * Each constructor forwards its arguments unchanged to the matching BaseView constructor.
     */
    public CommunityEmptyView(@NonNull Context context) {
        super(context);
    }

    public CommunityEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // A fixed numeric id, returned the same for every context.
        return 2131494231;
    }

    @Override
    public void init(Context context) {

    }
}
