/*
 * Backs a two-level list of search conditions, built on RecycleBaseAdapter. Each group model takes
 * one row, and each of its child conditions takes a row after it while the group is expanded.
 * getItemCount, getItemViewType, getGroupByPosition, getChildByPosition and changeCheckedPosition
 * all walk mData in the same order to map between flat positions and models, so they must stay in
 * step. The "checked" flags mark highlighted rows and are cleared by resetCheckedStatus before
 * each new check; the "selected" flags drive the dot indicator and are cleared for children by
 * resetData. Click handlers update these flags, request a refresh and then report to the optional
 * OnItemClickListener.
 */
package com.baidu.newbridge.search.senior.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.ChildItemClickListener;
import com.baidu.newbridge.PatentItemClickListener2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Adapter whose data items are groups; child rows are not stored separately but are derived from
 * each expanded group's list.
 */
public final class SeniorSearchAdapter extends RecycleBaseAdapter<SeniorSearchConditionModel> {
    /**
     * These equal the values getItemViewType returns: 0 for a group row and 1 for a child row.
     * createViewHolder and getViewLayoutId test the literal 0, so the three must agree.
     */
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_PARENT = 0;
    /**
     * Static hook checked at the start of every method below. When it is non-null, the call is
     * offered to it first, and the normal body runs only when it returns null.
     */
    public static Interceptable $ic;
    public static final Companion Companion = new Companion(null);
    public transient FieldHolder $fh;
    /**
     * May be null; both click handlers check it before calling.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * The int passed to each callback is the flat adapter position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onChildItemClick(int i, ConditionItemModel conditionItemModel);

        void onItemClick(int i, SeniorSearchConditionModel seniorSearchConditionModel);
    }

    /**
     * Static forwarder to the group-click handler, with the adapter passed explicitly as the first
     * argument.
     */
    public static void dispatchGroupClick(SeniorSearchAdapter seniorSearchAdapter, SeniorSearchConditionModel seniorSearchConditionModel, int i, View view) {
        adapterView$lambda_1(seniorSearchAdapter, seniorSearchConditionModel, i, view);
    }

    /**
     * Static forwarder to the child-click handler, in the same shape as dispatchGroupClick.
     */
    public static void dispatchChildClick(SeniorSearchAdapter seniorSearchAdapter, ConditionItemModel conditionItemModel, int i, View view) {
        adapterView$lambda_3(seniorSearchAdapter, conditionItemModel, i, view);
    }

    /**
     * Holds no members of its own; it exists only as the static Companion instance.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * When the hook is set, invokeUnInit runs first. If it sets bit 1 of the flag,
         * invokeInitBody runs and the constructor returns early.
         */
        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{obj, Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)}) == null) {
            if (obj instanceof PatentHolder) {
                SeniorSearchConditionModel groupByPosition = getGroupByPosition(i);
                PatentHolder patentHolder = (PatentHolder) obj;
                // Hidden up front so the arrow stays hidden when no group is found at this
                // position.
                patentHolder.getArrowIv().setVisibility(View.GONE);
                if (groupByPosition != null) {
                    patentHolder.getTitleTv().setText(groupByPosition.getName());
                    patentHolder.getItemView().setBackgroundResource(R.color._F5F6FA);
                    // 0 and 8 are View.VISIBLE and View.GONE; the dot shows the group's selected
                    // flag.
                    patentHolder.getPointView().setVisibility(groupByPosition.getSelected() ? 0 : 8);
                    // Rotated 180 degrees while expanded and 0 while collapsed.
                    patentHolder.getArrowIv().setRotation(groupByPosition.isExpand() ? 180.0f : 0.0f);
                    // A group with no children gets no arrow, since clicking it checks the group
                    // instead of expanding it.
                    patentHolder.getArrowIv().setVisibility(ListUtil.isEmpty(groupByPosition.getList()) ? 8 : 0);
                }
                // Attached even when the group is null; the listener captures both the model and
                // the position i from this bind.
                patentHolder.getItemView().setOnClickListener(new PatentItemClickListener2(this, groupByPosition, i));
            } else if (obj instanceof ChildHolder) {
                ChildHolder childHolder = (ChildHolder) obj;
                // The divider is hidden here and in both branches below, so it never becomes
                // visible through this method.
                childHolder.getLine().setVisibility(View.GONE);
                ConditionItemModel childByPosition = getChildByPosition(i);
                if (childByPosition != null) {
                    childHolder.getTitleTv().setText(childByPosition.getName());
                    // A checked child gets a white background; an unchecked one gets the other
                    // color resource.
                    if (childByPosition.isChecked()) {
                        ViewGroup itemView = childHolder.getItemView();
                        if (itemView != null) {
                            itemView.setBackgroundResource(com.baidu.ufosdk.R.color.white);
                        }
                        childHolder.getLine().setVisibility(View.GONE);
                    } else {
                        ViewGroup itemView2 = childHolder.getItemView();
                        if (itemView2 != null) {
                            itemView2.setBackgroundResource(R.color._FBFCFF);
                        }
                        childHolder.getLine().setVisibility(View.GONE);
                    }
                    // The dot follows the child's selected flag, independent of its checked flag.
                    childHolder.getPointView().setVisibility(childByPosition.isSelected() ? 0 : 8);
                }
                childHolder.getItemView().setOnClickListener(new ChildItemClickListener(this, childByPosition, i));
            }
        }
    }

    /**
     * Clears every checked flag, then checks and returns the flat position of the first group or
     * visible child whose key equals str. Example: group A is expanded with children a1 and a2,
     * and group B is collapsed. For key "B", A does not match so i becomes 1, a1 and a2 raise it
     * to 3, and B matches, so it is expanded, its first child is checked, and 3 is returned.
     */
    public final int changeCheckedPosition(String str) {
        InterceptResult invokeL;
        ConditionItemModel conditionItemModel;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, str)) != null) {
            return invokeL.intValue;
        }
        // A null key throws here, before any flags are cleared.
        Intrinsics.checkNotNullParameter(str, "key");
        resetCheckedStatus();
        List<SeniorSearchConditionModel> mData = this.mData;
        if (mData != null) {
            // i counts rows using the expand state before this call. Only the matched group is
            // expanded, and that happens after every position before it is already fixed.
            int i = 0;
            for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                if (Intrinsics.areEqual(str, seniorSearchConditionModel.getKey())) {
                    seniorSearchConditionModel.setChecked(true);
                    // A matched group is expanded and its first child, if it has one, is checked
                    // as well.
                    seniorSearchConditionModel.setExpand(true);
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    if (!ListUtil.isEmpty(list)) {
                        conditionItemModel = list.get(0);
                    } else {
                        conditionItemModel = null;
                    }
                    if (conditionItemModel != null) {
                        conditionItemModel.setChecked(true);
                    }
                    notifyDataSetChanged();
                    return i;
                }
                i++;
                // Only children of expanded groups are rows, so children of collapsed groups are
                // neither counted nor searched. A key held only by such a child is not found.
                if (seniorSearchConditionModel.getList() != null && seniorSearchConditionModel.isExpand()) {
                    List<ConditionItemModel> list2 = seniorSearchConditionModel.getList();
                    Intrinsics.checkNotNull(list2);
                    for (ConditionItemModel conditionItemModel2 : list2) {
                        if (Intrinsics.areEqual(str, conditionItemModel2.getKey())) {
                            conditionItemModel2.setChecked(true);
                            notifyDataSetChanged();
                            return i;
                        }
                        i++;
                    }
                }
            }
        }
        // With no match, every checked flag stays cleared and 0 is returned, the same value as a
        // match on the first group.
        notifyDataSetChanged();
        return 0;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048578, this, new Object[]{Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)})) != null) {
            return invokeCommon.objValue;
        }
        Intrinsics.checkNotNullParameter(view, "p1");
        return i2 == 0 ? new PatentHolder(view) : new ChildHolder(view);
    }

    /**
     * Returns the child shown at flat position i, or null for group rows and positions past the
     * end. i2 is raised before a group's children are scanned, so the first child of a group at
     * position g is at g + 1. Example: with A expanded holding a1 and a2, position 1 gives a1, 2
     * gives a2, and 0 gives null.
     */
    private final ConditionItemModel getChildByPosition(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65542, this, i)) != null) {
            return (ConditionItemModel) invokeI.objValue;
        }
        List<SeniorSearchConditionModel> mData = this.mData;
        if (mData != null) {
            int i2 = 0;
            for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                i2++;
                if (seniorSearchConditionModel.isExpand() && seniorSearchConditionModel.getList() != null) {
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    Intrinsics.checkNotNull(list);
                    for (ConditionItemModel conditionItemModel : list) {
                        if (i == i2) {
                            return conditionItemModel;
                        }
                        i2++;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        List<SeniorSearchConditionModel> mData = this.mData;
        int i = 0;
        if (mData != null) {
            for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                i++;
                if (seniorSearchConditionModel.isExpand()) {
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    i += list != null ? list.size() : 0;
                }
            }
        }
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048580, this, i)) != null) {
            return invokeI.intValue;
        }
        List<SeniorSearchConditionModel> mData = this.mData;
        if (mData != null) {
            int i2 = 0;
            for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                if (i == i2) {
                    return 0;
                }
                i2++;
                if (seniorSearchConditionModel.isExpand()) {
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    i2 += list != null ? list.size() : 0;
                }
            }
        }
        return 1;
    }

    /**
     * Returns the stored listener, which may be null.
     */
    public final OnItemClickListener getOnItemClickListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (OnItemClickListener) invokeV.objValue;
        }
        return this.onItemClickListener;
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(1048582, this, i, i2)) != null) {
            return invokeII.intValue;
        }
        return i2 == 0 ? R.layout.item_senior_search_parent : R.layout.item_senior_search_child;
    }

    /**
     * Clears the selected flag on every child and refreshes. Group selected flags and all checked
     * flags are left as they were.
     */
    public final void resetData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            List<SeniorSearchConditionModel> mData = this.mData;
            if (mData != null) {
                for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    if (list != null) {
                        for (ConditionItemModel conditionItemModel : list) {
                            conditionItemModel.setSelected(false);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener; passing null silences the click callbacks.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, onItemClickListener) == null) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    /**
     * Uses the same walk as getItemViewType, but returns the group model. The result is null when
     * i is a child row or out of range.
     */
    private final SeniorSearchConditionModel getGroupByPosition(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65543, this, i)) != null) {
            return (SeniorSearchConditionModel) invokeI.objValue;
        }
        List<SeniorSearchConditionModel> mData = this.mData;
        if (mData != null) {
            int i2 = 0;
            for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                if (i == i2) {
                    return seniorSearchConditionModel;
                }
                i2++;
                if (seniorSearchConditionModel.isExpand()) {
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    i2 += list != null ? list.size() : 0;
                }
            }
        }
        return null;
    }

    /**
     * Clears checked on every group and child but does not refresh; each caller calls
     * notifyDataSetChanged after setting the new checked flag.
     */
    private final void resetCheckedStatus() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            List<SeniorSearchConditionModel> mData = this.mData;
            if (mData != null) {
                for (SeniorSearchConditionModel seniorSearchConditionModel : mData) {
                    seniorSearchConditionModel.setChecked(false);
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    if (list != null) {
                        for (ConditionItemModel conditionItemModel : list) {
                            conditionItemModel.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Group-row click handler. It clears all checked flags, then either checks the group itself or
     * toggles its expansion and checks its first child, refreshes, and reports the group and its
     * bound position.
     */
    public static final void adapterView$lambda_1(SeniorSearchAdapter seniorSearchAdapter, SeniorSearchConditionModel seniorSearchConditionModel, int i, View view) {
        ConditionItemModel conditionItemModel;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLIL(65538, null, seniorSearchAdapter, seniorSearchConditionModel, i, view) == null) {
            Intrinsics.checkNotNullParameter(seniorSearchAdapter, "this$0");
            seniorSearchAdapter.resetCheckedStatus();
            // A group whose list is empty or null cannot expand, so the group row itself becomes
            // checked.
            if (ListUtil.isEmpty(seniorSearchConditionModel != null ? seniorSearchConditionModel.getList() : null)) {
                if (seniorSearchConditionModel != null) {
                    seniorSearchConditionModel.setChecked(true);
                }
            } else {
                // Expansion toggles, so collapsing a group also checks its first child, even
                // though that child is no longer shown.
                if (seniorSearchConditionModel != null) {
                    seniorSearchConditionModel.setExpand(!seniorSearchConditionModel.isExpand());
                }
                if (seniorSearchConditionModel == null) {
                    conditionItemModel = null;
                } else {
                    List<ConditionItemModel> list = seniorSearchConditionModel.getList();
                    // get(0) is reached only in the branch where ListUtil.isEmpty reported the
                    // list non-empty.
                    conditionItemModel = list != null ? list.get(0) : null;
                }
                if (conditionItemModel != null) {
                    conditionItemModel.setChecked(true);
                }
            }
            // The refresh is requested after the flags change, so rows rebind with the new expand
            // and check state before the listener runs.
            seniorSearchAdapter.notifyDataSetChanged();
            OnItemClickListener onItemClickListener = seniorSearchAdapter.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i, seniorSearchConditionModel);
            }
        }
    }

    /**
     * Child-row click handler: it leaves only this child checked, refreshes and reports the child
     * with its bound position.
     */
    public static final void adapterView$lambda_3(SeniorSearchAdapter seniorSearchAdapter, ConditionItemModel conditionItemModel, int i, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLIL(65539, null, seniorSearchAdapter, conditionItemModel, i, view) == null) {
            Intrinsics.checkNotNullParameter(seniorSearchAdapter, "this$0");
            seniorSearchAdapter.resetCheckedStatus();
            if (conditionItemModel != null) {
                conditionItemModel.setChecked(true);
            }
            seniorSearchAdapter.notifyDataSetChanged();
            OnItemClickListener onItemClickListener = seniorSearchAdapter.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onChildItemClick(i, conditionItemModel);
            }
        }
    }

    /**
     * The context and group list are handed straight to the base adapter; this class adds no state
     * of its own here.
     */
    public SeniorSearchAdapter(Context context, List<SeniorSearchConditionModel> list) {
        super(context, list);
    }

    /**
     * View holder for group rows: the row container, selected dot, title and expand arrow.
     */
    public final class PatentHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageView arrowIv;
        public ConstraintLayout itemView;
        public View pointView;
        public TextView titleTv;

        /**
         * When the hook is set, the outer adapter and view are passed as init arguments. If flag
         * bit 1 is set, the view lookups below are skipped.
         */
        public PatentHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] os = new Object[2];
                context.initArgs = os;
                os[0] = SeniorSearchAdapter.this;
                os[1] = view;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // Each lookup is checked for null, so a layout missing any of these ids throws while
            // the holder is being built.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.item_View_1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_View_1)");
            this.itemView = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.point_view);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.point_view)");
            this.pointView = findViewById2;
            View findViewById3 = view.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.title_tv)");
            this.titleTv = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.arrow_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.arrow_iv)");
            this.arrowIv = (ImageView) findViewById4;
        }

        /**
         * Arrow whose visibility and rotation adapterView sets from the group's list and expand
         * state.
         */
        public final ImageView getArrowIv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return (ImageView) invokeV.objValue;
            }
            return this.arrowIv;
        }

        /**
         * Row container; adapterView sets its background and click listener.
         */
        public final ConstraintLayout getItemView() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
                return (ConstraintLayout) invokeV.objValue;
            }
            return this.itemView;
        }

        /**
         * Dot that adapterView shows or hides from the group's selected flag.
         */
        public final View getPointView() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
                return (View) invokeV.objValue;
            }
            return this.pointView;
        }

        /**
         * Title that adapterView fills with the group name.
         */
        public final TextView getTitleTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.titleTv;
        }
    }

    /**
     * View holder for child rows; like PatentHolder, but with a divider line instead of an arrow.
     */
    public final class ChildHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ConstraintLayout itemView;
        public View line;
        public View pointView;
        public TextView titleTv;

        /**
         * Follows the same hook and early-return sequence as the PatentHolder constructor.
         */
        public ChildHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] os = new Object[2];
                context.initArgs = os;
                os[0] = SeniorSearchAdapter.this;
                os[1] = view;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // The item id's view is cast to ConstraintLayout, so the child layout must use that
            // type for it.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.item_View_1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_View_1)");
            this.itemView = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.point_view);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.point_view)");
            this.pointView = findViewById2;
            View findViewById3 = view.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.title_tv)");
            this.titleTv = (TextView) findViewById3;
            // The divider id comes from a different R class than the other lookups; it must still
            // exist in the child layout or the check below throws.
            View findViewById4 = view.findViewById(com.baidu.poly.R.id.line);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.line)");
            this.line = findViewById4;
        }

        /**
         * Row container; the adapter sets a background only after a null check, then sets the
         * click listener.
         */
        public final ConstraintLayout getItemView() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return (ConstraintLayout) invokeV.objValue;
            }
            return this.itemView;
        }

        /**
         * Divider that adapterView always sets to GONE.
         */
        public final View getLine() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
                return (View) invokeV.objValue;
            }
            return this.line;
        }

        /**
         * Dot that adapterView shows or hides from the child's selected flag.
         */
        public final View getPointView() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
                return (View) invokeV.objValue;
            }
            return this.pointView;
        }

        /**
         * Title that adapterView fills with the child's name.
         */
        public final TextView getTitleTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.titleTv;
        }
    }
}
