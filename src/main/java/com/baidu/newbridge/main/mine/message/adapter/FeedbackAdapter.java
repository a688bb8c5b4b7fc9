/*
 * Binds feedback entries to the rows of a paged list. getViewLayoutId supplies the row layout, and
 * createViewHolder wraps each row in a ViewHolder that looks up its six child views once.
 * adapterView then fills those views from the FeedBackItemModel at the row's position. Every
 * method first offers the call to the static Titan Interceptable $ic, and the built-in body runs
 * only when $ic is unset or its call returns null. The first row's card background and divider
 * depend on the shared MessageNotificationActivity tip flag, which is read only at bind time, so a
 * row already on screen keeps its look until it is bound again.
 */
package com.baidu.newbridge.main.mine.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.main.mine.message.activity.MessageNotificationActivity;
import com.baidu.newbridge.main.mine.message.expand.ExpandableTextView;
import com.baidu.newbridge.main.mine.message.model.FeedBackItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class FeedbackAdapter extends BridgeBaseAdapter<FeedBackItemModel> {
    /**
     * Static, so one interceptor set on the class serves every adapter instance; while it is null
     * every method runs its own body.
     */
    public static Interceptable $ic;
    /**
     * Per-instance holder for the Titan runtime, marked transient so Java serialization leaves it
     * out.
     */
    public transient FieldHolder $fh;

    /**
     * super runs before the interceptor check, so the base adapter always receives the context and
     * list even when the interceptor takes over the rest of construction.
     */
    public FeedbackAdapter(Context context, List<FeedBackItemModel> data) {
        super(context, data);
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, data};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // invokeUnInit lets the interceptor set flag; when bit 1 is set, the interceptor runs
            // the constructor body itself with thisArg pointing at the new object, and the
            // constructor returns at once.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Fills a row for list position i, where obj is the holder object made for that row. A
     * non-null result from invokeCommon means the interceptor handled the bind and nothing below
     * runs.
     */
    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{obj, Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)}) == null) {
            // These Kotlin checks throw on a null holder or view before any view is touched, and
            // since they sit outside the try block the exception is not swallowed.
            Intrinsics.checkNotNullParameter(obj, "holder");
            Intrinsics.checkNotNullParameter(view, "view");
            try {
                FeedBackItemModel model = null;
                ViewHolder viewHolder = null;
                // A holder of any other type leaves viewHolder null, so the row is left exactly as
                // it was.
                if (obj instanceof ViewHolder) {
                    viewHolder = (ViewHolder) obj;
                }
                if (viewHolder != null) {
                    // Only position 0, with the activity's tip flag on, gets the bottom-card
                    // background and a hidden divider. For example, with the flag on, row 0 uses
                    // the bottom variant while rows 1, 2 and so on use the normal card with a
                    // visible line. Both branches set both properties, so a recycled view never
                    // keeps the previous row's state.
                    if (i == 0 && MessageNotificationActivity.Companion.getTipShow()) {
                        viewHolder.getLayout().setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
                        viewHolder.getLine().setVisibility(View.GONE);
                    } else {
                        viewHolder.getLayout().setBackgroundResource(R.drawable.bg_boss_detail_card_disable);
                        viewHolder.getLine().setVisibility(View.VISIBLE);
                    }
                    // getItem comes from BridgeBaseAdapter; anything that is not a
                    // FeedBackItemModel leaves model null, which skips all text binding while the
                    // background set above stays.
                    Object item = getItem(i);
                    if (item instanceof FeedBackItemModel) {
                        model = (FeedBackItemModel) item;
                    }
                    if (model != null) {
                        viewHolder.getTimeTv().setText(model.getAddtime());
                        viewHolder.getTitleTv().setText(model.getCompany());
                        // The problem text is limited to 3 lines and the reply to 5. Each view
                        // gets the status object stored on the model before its text is set, so
                        // that state travels with the row's data rather than with the recycled
                        // view.
                        viewHolder.getContentTv().setLimitLines(3);
                        viewHolder.getContentTv().bind(model.getContentStatus());
                        viewHolder.getContentTv().setContent(model.getProblem());
                        viewHolder.getReplayTv().setLimitLines(5);
                        viewHolder.getReplayTv().bind(model.getReplayStatus());
                        // TextUtils.isEmpty treats both null and "" as no reply, so either case
                        // shows the fixed placeholder text and returns early. Otherwise the fixed
                        // prefix is joined with the reply text.
                        if (TextUtils.isEmpty(model.getReply())) {
                            viewHolder.getReplayTv().setContent("网站回复：暂无回复");
                            return;
                        }
                        ExpandableTextView replayTv = viewHolder.getReplayTv();
                        StringBuilder sb = new StringBuilder();
                        sb.append("网站回复：");
                        sb.append(model.getReply());
                        replayTv.setContent(sb.toString());
                    }
                }
            } catch (Exception e) {
                // Any exception during binding is only printed; the row keeps whatever it already
                // showed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the holder object that adapterView expects as its obj argument, caching the row's
     * child views so binding does not search the view tree again.
     */
    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)})) != null) {
            return invokeCommon.objValue;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Returns R.layout.item_feed_back unless the interceptor supplies a value; the built-in body
     * ignores both int arguments.
     */
    @Override
    public int getViewLayoutId(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeII = interceptable.invokeII(1048578, this, i, i2)) == null) ? R.layout.item_feed_back : invokeII.intValue;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter; that is
     * why the constructor hands FeedbackAdapter.this to the interceptor along with the view.
     */
    public final class ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ExpandableTextView contentTv;
        public ConstraintLayout layout;
        public View line;
        public ExpandableTextView replayTv;
        public TextView timeTv;
        public TextView titleTv;

        public ViewHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {FeedbackAdapter.this, view};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // Each lookup is null-checked, so a row layout missing any of the six ids fails here
            // with an exception rather than later during binding. The casts also require each id
            // to be of the matching view type.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.timeTv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.timeTv)");
            this.timeTv = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.titleTv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.titleTv)");
            this.titleTv = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.contentTv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.contentTv)");
            this.contentTv = (ExpandableTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.replayTv);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.replayTv)");
            this.replayTv = (ExpandableTextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.layout);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.layout)");
            this.layout = (ConstraintLayout) findViewById5;
            View findViewById6 = view.findViewById(R.id.line);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.line)");
            this.line = findViewById6;
        }

        /**
         * Each getter first asks the interceptor and casts its objValue; with no interceptor it
         * returns the field set in the constructor.
         */
        public final ExpandableTextView getContentTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return (ExpandableTextView) invokeV.objValue;
            }
            return this.contentTv;
        }

        public final ConstraintLayout getLayout() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
                return (ConstraintLayout) invokeV.objValue;
            }
            return this.layout;
        }

        public final View getLine() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
                return (View) invokeV.objValue;
            }
            return this.line;
        }

        public final ExpandableTextView getReplayTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
                return (ExpandableTextView) invokeV.objValue;
            }
            return this.replayTv;
        }

        public final TextView getTimeTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.timeTv;
        }

        public final TextView getTitleTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.titleTv;
        }
    }
}
