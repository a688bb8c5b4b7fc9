/*
 * Shows a placeholder for a card list in one of four states (empty, no permission, upload, or
 * hidden) by switching the visibility of child views looked up in init. The show methods and
 * setContentBottom read those child fields, so they depend on init having run. The add button
 * opens the "connections" route on its "add" page, and the agreement link opens the privacy page.
 * The contact button forwards its click to whatever listener setOnUploadListener stored last.
 * setContentBottom and showTopSpace change the padding and top margin of the content container.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.UrlUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class BCardEmptyView extends BaseView {
    /**
     * When $ic is non-null and its invoke call returns a non-null result, each method below
     * returns that result or skips its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public View agreeLayout;
    public TextView contactBtn;
    public View empty;
    public View emptyLayout;
    public View noPermission;
    /**
     * The contact button reads this at click time, so it may be set before or after init; while it
     * is null, clicks do nothing.
     */
    public View.OnClickListener onUploadListener;
    public View topSpaceView;
    public TextView uploadinBtn;

    public BCardEmptyView(@NonNull Context context) {
        super(context);
    }

    private void onAddClick(View view) {
        // The clicked view is ignored; every click builds a new route model for the "connections"
        // module and its "add" page.
        BARouterModel bARouterModel = new BARouterModel("connections");
        bARouterModel.setPage("add");
        BARouter.start(getContext(), bARouterModel);
    }

    private void onPrivacyClick(View view) {
        // Opens the privacy URL from UrlUtils in an H5 page, passing an empty string as the third
        // argument.
        ClickUtils.openH5(getContext(), UrlUtils.getPrivacyUrl(), "");
    }

    public View.OnClickListener getOnUploadListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (View.OnClickListener) invokeV.objValue;
        }
        return this.onUploadListener;
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.intValue;
        }
        return com.baidu.xin.aiqicha.R.layout.view_radar_empty_layout;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, context) == null) {
            // The empty view's id comes from a different R class than the other views, so both
            // layouts' ids must resolve inside view_radar_empty_layout.
            this.empty = findViewById(R.id.empty);
            this.noPermission = findViewById(com.baidu.xin.aiqicha.R.id.no_permission);
            this.uploadinBtn = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.uploading_btn);
            this.agreeLayout = findViewById(com.baidu.xin.aiqicha.R.id.agree_layout);
            this.emptyLayout = findViewById(com.baidu.xin.aiqicha.R.id.empty_layout);
            findViewById(com.baidu.xin.aiqicha.R.id.add_btn).setOnClickListener(this::onAddClick);
            TextView textView = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.contact_btn);
            this.contactBtn = textView;
            // The listener reads onUploadListener through the outer instance on each click rather
            // than copying it here.
            textView.setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onClick(View view) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null && interceptable2.invokeL(1048576, this, view) != null) {
                        return;
                    }
                    if (BCardEmptyView.this.onUploadListener != null) {
                        BCardEmptyView.this.onUploadListener.onClick(view);
                    }
                }
            });
            findViewById(com.baidu.xin.aiqicha.R.id.agreement).setOnClickListener(this::onPrivacyClick);
            this.topSpaceView = findViewById(com.baidu.xin.aiqicha.R.id.top_space);
            // The upload button starts disabled, so it can appear in the upload state without
            // responding to taps.
            this.uploadinBtn.setEnabled(false);
        }
    }

    public void setContentBottom(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048579, this, i) != null) {
            return;
        }
        // Any zero or negative value falls back to 80dp. For example, setContentBottom(0) and
        // setContentBottom(-5) both give a bottom padding of dip2px(80), and the top padding is
        // always dip2px(80).
        if (i <= 0) {
            i = 80;
        }
        this.emptyLayout.setPadding(0, ScreenUtil.dip2px(80.0f), 0, ScreenUtil.dip2px(i));
    }

    public void setOnUploadListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, onClickListener) == null) {
            this.onUploadListener = onClickListener;
        }
    }

    public void showEmpty() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        // Leaves agreeLayout, contactBtn and uploadinBtn in whatever state an earlier show call
        // left them.
        setVisibility(View.VISIBLE);
        this.empty.setVisibility(View.VISIBLE);
        this.noPermission.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    public void showNoPermission() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
            return;
        }
        setVisibility(View.VISIBLE);
        this.empty.setVisibility(View.GONE);
        this.noPermission.setVisibility(View.VISIBLE);
        this.agreeLayout.setVisibility(View.VISIBLE);
        this.contactBtn.setVisibility(View.VISIBLE);
        this.uploadinBtn.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    public void showSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        // Makes the whole view GONE, which also makes a later showUpload return early until
        // showEmpty or showNoPermission makes it visible again.
        setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.GONE);
        this.empty.setVisibility(View.GONE);
        this.noPermission.setVisibility(View.GONE);
        this.agreeLayout.setVisibility(View.GONE);
        this.uploadinBtn.setVisibility(View.GONE);
    }

    public void showTopSpace(boolean show) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048584, this, show) != null) {
            return;
        }
        // The layout params are changed in place with no requestLayout, so the margin only takes
        // effect on the next layout pass. The cast requires emptyLayout's parent to be a
        // FrameLayout.
        if (show) {
            this.topSpaceView.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) this.emptyLayout.getLayoutParams()).topMargin = ScreenUtil.dip2px(9.0f);
            return;
        }
        this.topSpaceView.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) this.emptyLayout.getLayoutParams()).topMargin = 0;
    }

    public void showUpload() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048585, this) != null) {
            return;
        }
        // Only switches to the upload state while the view is visible.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        this.empty.setVisibility(View.GONE);
        this.noPermission.setVisibility(View.VISIBLE);
        this.contactBtn.setVisibility(View.GONE);
        // INVISIBLE keeps the agreement row's space in the layout, so the upload button does not
        // shift position the way it would with GONE.
        this.agreeLayout.setVisibility(View.INVISIBLE);
        this.uploadinBtn.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    public BCardEmptyView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BCardEmptyView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
