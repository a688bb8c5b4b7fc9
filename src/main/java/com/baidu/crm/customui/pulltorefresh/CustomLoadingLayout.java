/*
 * Strips the inherited loading header down to one empty container and hosts a caller-supplied
 * CustomLayout inside it, forwarding every pull and refresh state change to that view. The
 * constructor hides the stock child and clears the other, and setCustomView later fills it. Each
 * state method first offers the call to $ic, and a non-null result from it replaces the normal
 * body. Each public state method calls its Impl counterpart, which does nothing until a custom
 * view has been set.
 */
package com.baidu.crm.customui.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 自定义的加载loadingView
 */
public class CustomLoadingLayout extends LoadingLayout{
    /**
     * When non-null, every method passes its own fixed numeric id plus arguments to this object
     * first. A non-null result skips the method's body; for getters, the result's value is
     * returned instead.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 自定义view需实现接口:
     *
     *
     */
    public interface CustomLayoutEvent{
        /**
         * 拉动时调用：
         * @param scale 拉动距离的百分比 : 高度/最大高度
         */
        public void onPull(float scale);

        /**
         * 刚开始拉动，头部隐藏时调用：
         */
        public void pullToRefresh();

        /**
         * 开始加载时调用：
         */
        public void refreshing();

        /**
         * 松开刷新调用：
         */
        public void releaseToRefresh();

        /**
         * 恢复初始状态时调用：
         */
        public void reset();

        /**
         * 加载完成时调用：
         */
        public void resetRefreshComplete();
    }

    /**
     * 自定义layout
     */
    public CustomLayout customLayout = null;

    /**
     * og用加载layout,先隐藏，再添加
     */
    public LinearLayout mContentLayout;

    public CustomLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection) {
        super(context, mode, scrollDirection);
        // super has already built mInnerLayout here. If the uninit call sets bit 0x1 in flag,
        // invokeInitBody runs and the method returns, so the layout setup below, including
        // assigning mContentLayout, does not happen.
        if ($ic != null) {
            InitContext _ctx = TitanRuntime.newInitContext();
            _ctx.initArgs = new Object[] { context, mode, scrollDirection };
            $ic.invokeUnInit(65536, _ctx);
            int flag = _ctx.flag;
            if ((flag & 0x1) != 0) {
                int newFlag = flag & 0x2;
                _ctx.thisArg = this;
                $ic.invokeInitBody(65536, _ctx);
                return;
            }
        }


        //隐藏og的loading/error布局
        mInnerLayout.setPadding(0, 0, 0, 0);
        // ll_1 is hidden with GONE so it takes no space. ll_2 is emptied so the view later added
        // by setCustomView is its only child.
        mInnerLayout.findViewById(R.id.ll_1).setVisibility(View.GONE);
        mContentLayout = (LinearLayout) mInnerLayout.findViewById(R.id.ll_2);
        mContentLayout.removeAllViews();
    }

    /**
     * 获得自定义view
     * @return
     */
    public CustomLayout getCustomView(){
        InterceptResult invokeV;
        if ($ic != null && (invokeV = $ic.invokeV(1048576, this)) != null) {
            return (CustomLayout) invokeV.objValue;
        }
        // Stays null until setCustomView is called.
        return customLayout;
    }

    /**
     * 默认drawable
     * @return
     */
    @Override
    public int getDefaultDrawableResId() {
        InterceptResult invokeV;
        if ($ic != null && (invokeV = $ic.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        return R.drawable.ptr_default_rotate;
    }

    @Override
    public void hideAllViews() {
        if ($ic == null || $ic.invokeV(1048578, this) == null) {
            // Only a VISIBLE container is switched. INVISIBLE still reserves its space, so the
            // header keeps its height, and a GONE container is left as it is.
            if (mContentLayout.getVisibility() == View.VISIBLE) {
                mContentLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        if ($ic == null || $ic.invokeL(1048579, this, imageDrawable) == null) {
        }
    }

    /**
     * The scale is passed through unchanged. Per the interface it is height over maximum height,
     * so a header pulled halfway reports 0.5.
     */
    @Override
    public void onPullImpl(float scaleOfLayout) {
        if ($ic == null || $ic.invokeF(1048580, this, scaleOfLayout) == null) {
            if (customLayout != null) {
                customLayout.onPull(scaleOfLayout);
            }
        }
    }

    @Override
    public void pullToRefresh() {
        // The work is delegated to the Impl method, so a subclass changes the behaviour by
        // overriding pullToRefreshImpl; refreshing, releaseToRefresh, reset and
        // resetRefreshComplete follow the same pattern.
        if ($ic == null || $ic.invokeV(1048581, this) == null) {
            pullToRefreshImpl();
        }
    }

    @Override
    public void pullToRefreshImpl() {
        if ($ic == null || $ic.invokeV(1048582, this) == null) {
            // Events that arrive before setCustomView are dropped rather than queued.
            if (customLayout != null) {
                customLayout.pullToRefresh();
            }
        }
    }

    @Override
    public void refreshing() {
        if ($ic == null || $ic.invokeV(1048583, this) == null) {
            refreshingImpl();
        }
    }

    @Override
    public void refreshingImpl() {
        if ($ic == null || $ic.invokeV(1048584, this) == null) {
            if (customLayout != null) {
                customLayout.refreshing();
            }
        }
    }

    @Override
    public void releaseToRefresh() {
        if ($ic == null || $ic.invokeV(1048585, this) == null) {
            releaseToRefreshImpl();
        }
    }

    @Override
    public void releaseToRefreshImpl() {
        if ($ic == null || $ic.invokeV(1048586, this) == null) {
            if (customLayout != null) {
                customLayout.releaseToRefresh();
            }
        }
    }

    @Override
    public final void reset() {
        // Because reset is final, reset behaviour can only be changed through resetImpl.
        if ($ic == null || $ic.invokeV(1048587, this) == null) {
            resetImpl();
        }
    }

    @Override
    public void resetImpl() {
        if ($ic == null || $ic.invokeV(1048588, this) == null) {
            if (customLayout != null) {
                customLayout.reset();
            }
        }
    }

    @Override
    public void resetRefreshComplete() {
        if ($ic == null || $ic.invokeV(1048589, this) == null) {
            resetRefreshCompleteImpl();
        }
    }

    @Override
    public void resetRefreshCompleteImpl() {
        if ($ic == null || $ic.invokeV(1048590, this) == null) {
            if (customLayout != null) {
                customLayout.resetRefreshComplete();
            }
        }
    }

    /**
     * 设置自定义view
     * @param customLayout
     */
    public void setCustomView(CustomLayout customLayout){
        if ($ic == null || $ic.invokeL(1048591, this, customLayout) == null) {
            // Each call adds the view without removing earlier ones. Only the most recently set
            // view receives the state callbacks. This relies on the constructor having assigned
            // mContentLayout.
            this.customLayout = customLayout;
            mContentLayout.addView(customLayout);
        }
    }

    @Override
    public void showInvisibleViews() {
        if ($ic == null || $ic.invokeV(1048592, this) == null) {
            // This undoes only what hideAllViews does: it switches INVISIBLE back to VISIBLE and
            // leaves a GONE container hidden.
            if (View.INVISIBLE == mContentLayout.getVisibility()) {
                mContentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
