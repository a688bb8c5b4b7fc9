/*
 * A share-menu cell that inflates a fixed layout with an icon and a title, shows one
 * SwanAppShareItem bound through updateItem, and turns raw touches into a pressed look and a click
 * callback. Each constructor ends in init, which must run before updateItem or setAllPressed
 * because both dereference the views it looks up. The bound item is the state that updateItem and
 * onTouchEvent share: a press starts only when that item carries a click listener, and a release
 * hands the same item back to that listener.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Every method first checks the static $ic hook; when it is set and returns a non-null result,
 * that result is used, or a void body is skipped, instead of the code below.
 */
public class SwanAppShareItemView extends LinearLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImageView mIconView;
    public TextView mTitleView;
    /**
     * Holds the item last passed to updateItem and stays null until then, because a null argument
     * there leaves it unchanged.
     */
    public SwanAppShareItem item;

    public SwanAppShareItemView(Context context) {
        super(context);
        // Titan hot-fix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Reached only when no patch took over the body, so the icon and title fields are filled
        // only on this path.
        init();
    }

    public void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The layout is inflated without a parent, so its root's own layout params are
            // dropped, and it is added filling this view both ways (-1 is MATCH_PARENT). The id
            // lookups below search this subtree, so they must follow the addView.
            addView(LayoutInflater.from(getContext()).inflate(R.layout.swan_app_share_item_view, null), new LinearLayout.LayoutParams(-1, -1));
            this.mIconView = (ImageView) findViewById(R.id.share_item_icon);
            this.mTitleView = (TextView) findViewById(R.id.share_item_title);
        }
    }

    @Override
    public void onAttachedToWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            super.onAttachedToWindow();
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel.
        switch (motionEvent.getAction()) {
            case 0:
                SwanAppShareItem swanAppShareItem = this.item;
                // With no item or listener, the default LinearLayout handling decides, so the view
                // does not claim the gesture itself.
                if (swanAppShareItem == null || swanAppShareItem.getShareItemClickListener() == null) {
                    return super.onTouchEvent(motionEvent);
                }
                // Returning true on down makes this view the target for the rest of the gesture,
                // which is how the up and cancel branches are reached.
                setAllPressed(true);
                return true;
            case 1:
                // The click fires on any up after a claimed down; nothing checks whether the
                // finger is still inside the view.
                if (this.item.getShareItemClickListener() != null) {
                    this.item.getShareItemClickListener().onClick(this.item);
                }
                setAllPressed(false);
                return true;
            // Moves are consumed but change nothing, so the pressed look lasts until up or cancel.
            case 2:
            default:
                return true;
            // Cancel clears the pressed look without notifying the listener.
            case 3:
                setAllPressed(false);
                return true;
        }
    }

    /**
     * Sets the pressed state on the icon and title rather than on this container, so their own
     * state-based drawables react.
     */
    public void setAllPressed(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048579, this, z) == null) {
            this.mIconView.setPressed(z);
            this.mTitleView.setPressed(z);
        }
    }

    /**
     * Both icon and title are resolved through the item with this view's context, and long titles
     * are cut with an ellipsis at the end.
     */
    public void updateItem(SwanAppShareItem swanAppShareItem) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048580, this, swanAppShareItem) == null) && swanAppShareItem != null) {
            Context context = getContext();
            this.item = swanAppShareItem;
            this.mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.mIconView.setVisibility(View.VISIBLE);
            this.mIconView.setImageDrawable(swanAppShareItem.getIcon(context));
            this.mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            this.mTitleView.setText(swanAppShareItem.getTitle(context));
        }
    }

    /**
     * Same flow as the one-argument constructor, with the attribute set also passed to the hook
     * and to LinearLayout.
     */
    public SwanAppShareItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        init();
    }

    public SwanAppShareItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, Integer.valueOf(i)};
            interceptable.invokeUnInit(65538, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        init();
    }

    public SwanAppShareItemView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2)};
            interceptable.invokeUnInit(65539, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65539, newInitContext);
                return;
            }
        }
        init();
    }
}
