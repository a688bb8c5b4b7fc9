/*
 * Header view for one item: it fills the title, description, publish time, play count, tag labels
 * and comment count from a HaoKanItemModel, and sends clicks on the share, comment and praise
 * areas to listeners the host supplies. init sets click handlers that go through the static
 * dispatch methods into the init$lambda_N bodies, which read the listener fields only at click
 * time, so listeners may be set before or after init. Every view lookup goes through
 * _$_findCachedViewById, which stores findViewById results per id in _$_findViewCache. The arrow
 * switches between an expanded and a collapsed state, and setData puts the view back to collapsed.
 * Each method first offers its call to the static $ic hook, and a non-null result from it replaces
 * the normal body.
 */
package com.baidu.newbridge.expert.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.expert.model.HaoKanItemModel;
import com.baidu.newbridge.main.home.view.hot.view.RelationCompanyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HaoKanHeadView extends BaseView {
    /**
     * When set, each method passes its own numeric key and its arguments here, and a non-null
     * result skips the method's normal body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read when the comment area is clicked; while null, the click does nothing beyond the view's
     * own handling.
     */
    public View.OnClickListener commentListener;
    /**
     * Maps a view id to the view found for it. Entries are added on first lookup, and only for ids
     * that resolved to a view.
     */
    public Map<Integer, View> _$_findViewCache;
    public View.OnClickListener praiseListener;
    public View.OnClickListener shareListener;

    public HaoKanHeadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Assigned after super returns, so this replaces any map built lazily during super() and
        // drops whatever was cached there; later lookups fill it again.
        this._$_findViewCache = new LinkedHashMap();
    }

    public final View.OnClickListener getCommentListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the hook's object when the hook answers, otherwise the stored field, which may
        // be null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.commentListener : (View.OnClickListener) invokeV.objValue;
    }

    public final View.OnClickListener getPraiseListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.praiseListener : (View.OnClickListener) invokeV.objValue;
    }

    public final View.OnClickListener getShareListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.shareListener : (View.OnClickListener) invokeV.objValue;
    }

    public final void setCommentListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, onClickListener) == null) {
            this.commentListener = onClickListener;
        }
    }

    public final void setPraiseListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, onClickListener) == null) {
            this.praiseListener = onClickListener;
        }
    }

    public final void setShareListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, onClickListener) == null) {
            this.shareListener = onClickListener;
        }
    }

    public HaoKanHeadView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public HaoKanHeadView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public final void setFunctionListener(View.OnClickListener shareListener, View.OnClickListener commentListener, View.OnClickListener praiseListener) {
        Interceptable interceptable = $ic;
        // The three null checks run before any field is written, so a null argument throws and
        // leaves all three previous listeners in place.
        if (interceptable == null || interceptable.invokeLLL(1048586, this, shareListener, commentListener, praiseListener) == null) {
            Intrinsics.checkNotNullParameter(shareListener, "shareListener");
            Intrinsics.checkNotNullParameter(commentListener, "commentListener");
            Intrinsics.checkNotNullParameter(praiseListener, "praiseListener");
            this.shareListener = shareListener;
            this.commentListener = commentListener;
            this.praiseListener = praiseListener;
        }
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Returns the layout resource id for this view, unless the hook supplies an int instead.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048579, this, context)) == null) ? R.layout.head_hao_kan : invokeL.intValue;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        // The tag view gets unlimited lines so no tag row is cut off. Each lambda captures this
        // view and resolves its listener only when clicked.
        if (interceptable == null || interceptable.invokeL(1048582, this, context) == null) {
            ((RelationCompanyView) _$_findCachedViewById(R.id.label_view)).setMaxLines(Integer.MAX_VALUE);
            ((RelativeLayout) _$_findCachedViewById(R.id.share_layout)).setOnClickListener(v -> dispatchShareClick(this, v));
            ((RelativeLayout) _$_findCachedViewById(R.id.comment_layout)).setOnClickListener(v -> dispatchCommentClick(this, v));
            ((RelativeLayout) _$_findCachedViewById(R.id.praise_layout)).setOnClickListener(v -> dispatchPraiseClick(this, v));
            ((ImageView) _$_findCachedViewById(R.id.arrow_iv)).setOnClickListener(v -> dispatchArrowClick(this, v));
        }
    }

    /**
     * Share click: passes the clicked view to shareListener if one is set.
     */
    public static final void init$lambda_0(HaoKanHeadView this$0, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65543, null, this$0, view) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            View.OnClickListener onClickListener = this$0.shareListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    /**
     * Comment click: passes the clicked view to commentListener if one is set.
     */
    public static final void init$lambda_1(HaoKanHeadView this$0, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65544, null, this$0, view) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            View.OnClickListener onClickListener = this$0.commentListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    /**
     * Praise click: flips praise_tv's selected state, copies it onto the clicked layout, then
     * calls the listener with that layout. Example: praise_tv unselected becomes selected, the
     * layout becomes selected, and the listener sees isSelected() true on the view it receives.
     */
    public static final void init$lambda_2(HaoKanHeadView this$0, View this_apply) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65545, null, this$0, this_apply) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ((TextView) this$0._$_findCachedViewById(R.id.praise_tv)).setSelected(!((TextView) this$0._$_findCachedViewById(R.id.praise_tv)).isSelected());
            // Must run after the flip above so the layout gets the new state, not the old one.
            this_apply.setSelected(((TextView) this$0._$_findCachedViewById(R.id.praise_tv)).isSelected());
            View.OnClickListener onClickListener = this$0.praiseListener;
            if (onClickListener != null) {
                onClickListener.onClick(this_apply);
            }
        }
    }

    /**
     * Arrow click: selected means expanded (up icon, title with unlimited lines, des_layout
     * visible); unselected means collapsed (down icon, title limited to 2 lines, des_layout gone).
     */
    public static final void init$lambda_3(HaoKanHeadView this$0, View this_apply) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65546, null, this$0, this_apply) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ((ImageView) this$0._$_findCachedViewById(R.id.arrow_iv)).setSelected(!((ImageView) this$0._$_findCachedViewById(R.id.arrow_iv)).isSelected());
            if (((ImageView) this$0._$_findCachedViewById(R.id.arrow_iv)).isSelected()) {
                ((ImageView) this$0._$_findCachedViewById(R.id.arrow_iv)).setBackgroundResource(R.drawable.icon_search_history_arrow_up);
                ((TextView) this$0._$_findCachedViewById(R.id.title_tv)).setMaxLines(Integer.MAX_VALUE);
                ((ConstraintLayout) this$0._$_findCachedViewById(R.id.des_layout)).setVisibility(View.VISIBLE);
                // Ends the expanded branch so the collapsed settings below are not applied.
                return;
            }
            ((ImageView) this$0._$_findCachedViewById(R.id.arrow_iv)).setBackgroundResource(R.drawable.icon_search_history_arrow_down);
            ((TextView) this$0._$_findCachedViewById(R.id.title_tv)).setMaxLines(2);
            ((ConstraintLayout) this$0._$_findCachedViewById(R.id.des_layout)).setVisibility(View.GONE);
        }
    }

    /**
     * Static bridges that the click lambdas in init call; each forwards both arguments unchanged
     * to the matching init$lambda_N body.
     */
    public static void dispatchShareClick(HaoKanHeadView view, View view1) {
        init$lambda_0(view, view1);
    }

    public static void dispatchCommentClick(HaoKanHeadView view, View view1) {
        init$lambda_1(view, view1);
    }

    public static void dispatchPraiseClick(HaoKanHeadView view, View view1) {
        init$lambda_2(view, view1);
    }

    public static void dispatchArrowClick(HaoKanHeadView view, View view1) {
        init$lambda_3(view, view1);
    }

    /**
     * Zero shows a fixed prompt text instead of a number; 1 to 9999 show the plain digits, and
     * anything above 9999 shows "1w+". Examples: 42 gives "42", 10000 gives "1w+", and a negative
     * such as -3 falls through to the digits "-3".
     */
    public final void setCommentData(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048583, this, i) == null) {
            if (i == 0) {
                ((TextView) _$_findCachedViewById(R.id.commentCountTv)).setText("抢首评");
            } else {
                ((TextView) _$_findCachedViewById(R.id.commentCountTv)).setText(i > 9999 ? "1w+" : String.valueOf(i));
            }
        }
    }

    /**
     * Fills the text and tag views from the model and returns the view to its collapsed state. The
     * praise state and the comment count are left as they were; setPraiseStatus and setCommentData
     * set those.
     */
    public final void setData(HaoKanItemModel itemModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, itemModel) == null) {
            Intrinsics.checkNotNullParameter(itemModel, "itemModel");
            ((TextView) _$_findCachedViewById(R.id.title_tv)).setText(itemModel.getTitle());
            ((TextView) _$_findCachedViewById(R.id.des_tv)).setText(itemModel.getDesc());
            ((TextView) _$_findCachedViewById(R.id.des_tv)).setVisibility(TextUtils.isEmpty(itemModel.getDesc()) ? 8 : 0);
            ((TextView) _$_findCachedViewById(R.id.time_tv)).setText("发布于" + itemModel.getAddDate());
            ((TextView) _$_findCachedViewById(R.id.play_count_tv)).setText(itemModel.getPlayCount() + "次播放");
            ((RelationCompanyView) _$_findCachedViewById(R.id.label_view)).setVisibility(ListUtil.isEmpty(itemModel.getTag()) ? 8 : 0);
            ((RelationCompanyView) _$_findCachedViewById(R.id.label_view)).setData(itemModel.getTag());
            ((ConstraintLayout) _$_findCachedViewById(R.id.des_layout)).setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(R.id.arrow_iv)).setSelected(false);
            ((ImageView) _$_findCachedViewById(R.id.arrow_iv)).setBackgroundResource(R.drawable.icon_search_history_arrow_down);
            ((TextView) _$_findCachedViewById(R.id.title_tv)).setMaxLines(2);
        }
    }

    /**
     * After clearing, each id is looked up again with findViewById on its next use.
     */
    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (View) invokeI.objValue;
        }
        // The base class may look up views from its constructor, before this class assigns the cache
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new LinkedHashMap();
        }
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        // A cache hit returns the stored view. A miss calls findViewById and stores the result
        // only when it is non-null, so an id missing from the layout is searched again on every
        // call and yields null. Callers here cast and use the result at once, so each id they name
        // must exist in the layout.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Sets only praise_tv's selected state; praise_layout and the listener are not touched. The
     * next praise click flips from the value set here.
     */
    public final void setPraiseStatus(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048588, this, z) == null) {
            ((TextView) _$_findCachedViewById(R.id.praise_tv)).setSelected(z);
        }
    }
}
