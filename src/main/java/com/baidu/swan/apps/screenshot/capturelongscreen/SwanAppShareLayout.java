/*
 * Builds a set of share targets from a JSON array of item names and forwards taps on them to one
 * outside listener. init fills a map of seven preset items keyed by name and filters the requested
 * names against it, falling back to five defaults. It then gives every child the same width,
 * derived from the screen width and the entry count, and adds one SwanAppShareItemView per
 * remaining name. The layout registers itself as each item's click listener, so a tap travels from
 * the item view to onClick here and then on to the listener set through setShareItemClickListener.
 * Constructors add no children, and each init call appends a fresh set without removing earlier
 * ones.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.screenshot.capturelongscreen.SwanAppShareItem.ShareItem;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.menu.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class SwanAppShareLayout extends LinearLayout implements OnSwanAppShareItemClickListener {
    /**
     * Up to this many entries the cells split the display width evenly; above it SCROLLABLE_NUM is
     * the divisor, so six or more cells together come out wider than the display.
     */
    public static final float FIXED_NUM = 5.0f;
    public static final float SCROLLABLE_NUM = 5.5f;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public OnSwanAppShareItemClickListener shareItemClickListener;
    /**
     * Name-to-item table rebuilt by every init call and null before the first one; its keys are
     * the only names checkValidPannels accepts.
     */
    public Map<String, SwanAppShareItem> shareItemsPreset;

    /**
     * Only the base view is set up here; share cells appear once init is called.
     */
    public SwanAppShareLayout(Context context) {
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
            }
        }
    }

    /**
     * Keeps the requested names that are non-empty and present in the preset map, in their
     * original order. Duplicates survive, so a name listed twice yields two cells sharing one item
     * object. A null or empty input, or one where no name survives, yields the default list
     * instead; for example, ["foo", ""] gives the five defaults. Must run after
     * initShareItemsArray, since it reads shareItemsPreset.
     */
    private JSONArray checkValidPannels(JSONArray jSONArray) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, this, jSONArray)) != null) {
            return (JSONArray) invokeL.objValue;
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            return initDefaultPannels();
        }
        JSONArray jSONArray2 = new JSONArray();
        for (int i = 0; i < jSONArray.length(); i++) {
            String optString = jSONArray.optString(i);
            if (!TextUtils.isEmpty(optString) && this.shareItemsPreset.containsKey(optString)) {
                jSONArray2.put(optString);
            }
        }
        if (jSONArray2.length() <= 0) {
            return initDefaultPannels();
        }
        return jSONArray2;
    }

    /**
     * Returns a new array on each call, holding five of the seven preset names in layout order;
     * the BAIDUHI and SINAWEIBO entries show only when requested by name.
     */
    private JSONArray initDefaultPannels() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65541, this)) != null) {
            return (JSONArray) invokeV.objValue;
        }
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(ShareItem.SAVEIMAGE.getName());
        jSONArray.put(ShareItem.WXTIMELINE.getName());
        jSONArray.put(ShareItem.WXFRIEND.getName());
        jSONArray.put(ShareItem.QQFRIEND.getName());
        jSONArray.put(ShareItem.QZONE.getName());
        return jSONArray;
    }

    /**
     * Pairs every ShareItem name with a new SwanAppShareItem built from its id, a title string and
     * an icon drawable. Titles come from the menu module's R, while drawables come from the apps
     * module's R.
     */
    private void initShareItemsArray() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            this.shareItemsPreset = new HashMap<>();
            ShareItem shareItem = ShareItem.SAVEIMAGE;
            this.shareItemsPreset.put(shareItem.getName(), new SwanAppShareItem(shareItem.getId(), R.string.share_save_storage, com.baidu.swan.apps.R.drawable.swan_app_share_save_img_sclector));
            Map<String, SwanAppShareItem> map = this.shareItemsPreset;
            ShareItem shareItem2 = ShareItem.WXTIMELINE;
            map.put(shareItem2.getName(), new SwanAppShareItem(shareItem2.getId(), R.string.share_wx_timeline, com.baidu.swan.apps.R.drawable.swan_app_share_weixin_timeline_selector));
            Map<String, SwanAppShareItem> map2 = this.shareItemsPreset;
            ShareItem shareItem3 = ShareItem.WXFRIEND;
            map2.put(shareItem3.getName(), new SwanAppShareItem(shareItem3.getId(), R.string.share_wx_friend, com.baidu.swan.apps.R.drawable.swan_app_share_weixin_friend_selector));
            Map<String, SwanAppShareItem> map3 = this.shareItemsPreset;
            ShareItem shareItem4 = ShareItem.QQFRIEND;
            map3.put(shareItem4.getName(), new SwanAppShareItem(shareItem4.getId(), R.string.share_qq_friend, com.baidu.swan.apps.R.drawable.swan_app_share_qq_friend_selector));
            Map<String, SwanAppShareItem> map4 = this.shareItemsPreset;
            ShareItem shareItem5 = ShareItem.QZONE;
            map4.put(shareItem5.getName(), new SwanAppShareItem(shareItem5.getId(), R.string.share_qq_zone, com.baidu.swan.apps.R.drawable.swan_app_share_qqdenglu_selector));
            Map<String, SwanAppShareItem> map5 = this.shareItemsPreset;
            ShareItem shareItem6 = ShareItem.BAIDUHI;
            map5.put(shareItem6.getName(), new SwanAppShareItem(shareItem6.getId(), R.string.share_baidu_hi, com.baidu.swan.apps.R.drawable.swan_app_share_baiduhi_selector));
            Map<String, SwanAppShareItem> map6 = this.shareItemsPreset;
            ShareItem shareItem7 = ShareItem.SINAWEIBO;
            map6.put(shareItem7.getName(), new SwanAppShareItem(shareItem7.getId(), R.string.share_sina_weibo, com.baidu.swan.apps.R.drawable.swan_app_share_sina_weibo_selector));
        }
    }

    /**
     * Order matters here: the preset map must exist before names are validated, and the validated
     * list sets both the cell width and the number of cells.
     */
    public void init(JSONArray jSONArray) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, jSONArray) == null) {
            initShareItemsArray();
            JSONArray checkValidPannels = checkValidPannels(jSONArray);
            int displayWidth = SwanAppUIUtils.getDisplayWidth(null);
            // Worked example on a 1080 px display: 3 names give a divisor of 3 and 360 px cells,
            // and 5 names give 216 px. With 7 names the count exceeds FIXED_NUM, so the divisor is
            // 5.5 and each cell is (int)(1080 / 5.5) = 196 px. checkValidPannels falls back to
            // defaults rather than returning an empty list, which keeps the divisor above zero.
            float length = checkValidPannels.length() > FIXED_NUM ? SCROLLABLE_NUM : Math.min(FIXED_NUM, checkValidPannels.length());
            // One params object is shared by every cell: the computed width, height WRAP_CONTENT
            // (-2), weight 1, and gravity 17, which is Gravity.CENTER.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (displayWidth / length), -2, 1.0f);
            layoutParams.gravity = 17;
            for (int i = 0; i < checkValidPannels.length(); i++) {
                // Cells are created with the activity from Swan.get(), not with this layout's own
                // context.
                SwanAppShareItemView swanAppShareItemView = new SwanAppShareItemView(Swan.get().getActivity());
                swanAppShareItemView.setLayoutParams(layoutParams);
                SwanAppShareItem swanAppShareItem = this.shareItemsPreset.get(checkValidPannels.optString(i));
                // Names kept by checkValidPannels are preset keys, so a miss here only skips that
                // cell.
                if (swanAppShareItem != null) {
                    // The listener is stored on the item, not on the view, and
                    // SwanAppShareItemView reads it from the item on touch; this link routes a tap
                    // back to onClick below.
                    swanAppShareItem.setShareItemClickListener(this);
                    swanAppShareItemView.updateItem(swanAppShareItem);
                    addView(swanAppShareItemView);
                }
            }
        }
    }

    @Override
    public boolean onClick(SwanAppShareItem swanAppShareItem) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, swanAppShareItem)) != null) {
            return invokeL.booleanValue;
        }
        if (swanAppShareItem == null) {
            return false;
        }
        if (this.shareItemClickListener != null) {
            return this.shareItemClickListener.onClick(swanAppShareItem);
        }
        return false;
    }

    /**
     * Can be called before or after init, since onClick reads this field at tap time.
     */
    public void setShareItemClickListener(OnSwanAppShareItemClickListener onSwanAppShareItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, onSwanAppShareItemClickListener) == null) {
            this.shareItemClickListener = onSwanAppShareItemClickListener;
        }
    }

    /**
     * Like the one-argument constructor, this adds no cells.
     */
    public SwanAppShareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    public SwanAppShareLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, Integer.valueOf(i)};
            interceptable.invokeUnInit(65538, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
            }
        }
    }

    public SwanAppShareLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2)};
            interceptable.invokeUnInit(65539, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65539, newInitContext);
            }
        }
    }
}
