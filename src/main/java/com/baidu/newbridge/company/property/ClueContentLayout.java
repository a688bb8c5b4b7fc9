/*
 * Renders a list of clue models as text rows, one ItemView per row, each showing an optional key
 * followed by its value. setData turns off the line display and passes the list to the base
 * class's bindData, and getItemRecycleView supplies a new ItemView whenever the base layout asks
 * for a row view. Each ItemView finds its TextView in init and fills it in onRecycleDataAdapter: a
 * value with a link becomes a blue clickable span, and any other value becomes plain colored text.
 * Every method first consults the static $ic hook, and a non-null result from that hook replaces
 * the method's own body.
 */
package com.baidu.newbridge.company.property;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;
import com.baidu.newbridge.ClueItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.company.property.model.ClueItemObjModel;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClueContentLayout extends RecycleLinearLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Views looked up by id, filled lazily by _$_findCachedViewById; _$_clearFindViewByIdCache
     * empties it.
     */
    public Map<Integer, View> _$_findViewCache;

    public ClueContentLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    @Override
    public IRecycleView<ClueItemObjModel> getItemRecycleView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null hook result is cast and returned in place of a new row view.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (IRecycleView) invokeV.objValue;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A fresh ItemView is built on each call, so each row holds its own contentTv and binding
        // state.
        return new ItemView(context);
    }

    public final void setData(List<ClueItemObjModel> list) {
        Interceptable interceptable = $ic;
        // For void methods, a non-null hook result means the hook handled the call, so the null
        // check and binding are skipped.
        if (!(interceptable == null || interceptable.invokeL(1048579, this, list) == null)) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        // Line display is turned off before bindData so the setting is already in place when the
        // rows are bound.
        setShowLine(false);
        bindData(list);
    }

    public ClueContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public ClueContentLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        View view;
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (View) invokeI.objValue;
        }
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        // Example: the first call for an id misses the map, calls findViewById and stores a
        // non-null hit, and later calls return the stored view. An id that is not found is never
        // stored, so it is searched again on every call.
        View cachedView = map.get(Integer.valueOf(i));
        if (cachedView == null) {
            View foundView = findViewById(i);
            if (foundView != null) {
                map.put(Integer.valueOf(i), foundView);
                view = foundView;
            } else {
                view = null;
            }
            cachedView = view;
        }
        return cachedView;
    }

    /**
     * One row: a BaseView inflated from the clue item layout that also acts as its own recycle
     * view.
     */
    public final class ItemView extends BaseView implements IRecycleView<ClueItemObjModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Map<Integer, View> _$_findViewCache;
        /**
         * Stays null until init finds it in the inflated layout; every later use checks it for
         * null, so a layout without this id leaves the row blank instead of crashing.
         */
        public TextView contentTv;

        public ItemView(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
            this._$_findViewCache = new LinkedHashMap();
        }

        // Opens the clue's link when its name is clicked.
        public static final void onRecycleDataAdapter$lambda_0(ItemView itemView, ClueItemObjModel.Value value, View clickedView) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLLL(65540, null, itemView, value, clickedView) == null) {
                // Uses the row's own context, so the route starts from wherever this row is
                // attached.
                new ServiceOpenAppRouter().start(itemView.getContext(), value.getLink(), false);
            }
        }

        public final TextView getContentTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.contentTv;
        }

        @Override
        public int getLayoutId(Context context) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, context)) != null) {
                return invokeL.intValue;
            }
            // This layout must contain a TextView with id contentTv, because init looks it up
            // there.
            return R.layout.item_property_clue_content;
        }

        @Override
        public void init(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048580, this, context) == null) {
                // Runs from the BaseView setup, which is why the find-view cache below may still
                // be null when first used.
                this.contentTv = (TextView) findViewById(R.id.contentTv);
            }
        }

        public final void setContentTv(TextView textView) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048584, this, textView) == null) {
                this.contentTv = textView;
            }
        }

        public ItemView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            Intrinsics.checkNotNullParameter(context, "context");
            this._$_findViewCache = new LinkedHashMap();
        }

        public void _$_clearFindViewByIdCache() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                this._$_findViewCache.clear();
            }
        }

        public View _$_findCachedViewById(int i) {
            View view;
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
                return (View) invokeI.objValue;
            }
            if (this._$_findViewCache == null) {
                // the base view's constructor calls init before this class's fields are set
                this._$_findViewCache = new LinkedHashMap();
            }
            Map<Integer, View> map = this._$_findViewCache;
            View cachedView = map.get(Integer.valueOf(i));
            if (cachedView == null) {
                View foundView = findViewById(i);
                if (foundView != null) {
                    map.put(Integer.valueOf(i), foundView);
                    view = foundView;
                } else {
                    view = null;
                }
                cachedView = view;
            }
            return cachedView;
        }

        @Override
        public View onCreateRecycleView(int i, Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeIL = interceptable.invokeIL(1048581, this, i, context);
                if (invokeIL != null) {
                    return (View) invokeIL.objValue;
                }
            }
            // The row view handed back to the recycle layout is this ItemView itself, not a new
            // child.
            return this;
        }

        @Override
        public void onRecycleDataAdapter(ClueItemObjModel model) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048582, this, model) == null) {
                Intrinsics.checkNotNullParameter(model, "model");
                // The builder collects the key prefix and the styled value, and setText is called
                // once at the end.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The key and the full-width colon are added only when the key is non-empty. For
                // example, key "Phone" with name "-" and no link gives "Phone：-", with "-" in
                // gray.
                if (!TextUtils.isEmpty(model.getKey())) {
                    builder.append((CharSequence) model.getKey());
                    builder.append((CharSequence) "：");
                }
                ClueItemObjModel.Value content = model.getContent();
                // A null content counts as having no link, so it takes this branch and a null name
                // is passed to SpanStringUtils.
                if (TextUtils.isEmpty(content != null ? content.getLink() : null)) {
                    // The single placeholder "-" is drawn in gray #848691, and every other name is
                    // drawn in dark #000311.
                    if (Intrinsics.areEqual("-", content != null ? content.getName() : null)) {
                        builder.append(SpanStringUtils.getString(content != null ? content.getName() : null, "#848691"));
                    } else {
                        builder.append(SpanStringUtils.getString(content != null ? content.getName() : null, "#000311"));
                    }
                    TextView textView = this.contentTv;
                    if (textView != null) {
                        // The movement method is cleared so that a row previously bound to a
                        // linked value stops routing touches as link clicks.
                        textView.setMovementMethod(null);
                    }
                } else {
                    // This branch needs a non-empty link, which can only come from a non-null
                    // content, so this check cannot fail here.
                    Intrinsics.checkNotNull(content);
                    // The click span is blue #1C5BFF, and its listener is given this row and the
                    // content so it can act on the link.
                    builder.append(SpanStringUtils.getClickSpan(content.getName(), "#1C5BFF", new ClueItemClickListener(this, content)));
                    TextView textView = this.contentTv;
                    if (textView != null) {
                        // Clickable spans only receive taps when the TextView uses
                        // LinkMovementMethod.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                TextView textView = this.contentTv;
                if (textView != null) {
                    // Text is set after the movement method, so the spans are shown with the
                    // matching touch handling in place.
                    textView.setText(builder);
                }
            }
        }

        public ItemView(Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
            Intrinsics.checkNotNullParameter(context, "context");
            this._$_findViewCache = new LinkedHashMap();
        }
    }
}
