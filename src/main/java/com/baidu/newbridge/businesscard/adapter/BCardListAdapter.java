/*
 * Adapts contact cards, grouped by card type, into a two-level expandable list with a pinned group
 * header, and handles the star and delete actions on each row. The caller passes in the ordered
 * group list and the map from type to items, and the adapter edits both directly when a row is
 * starred, unstarred or deleted. Each row's holder sends the network request, and its success
 * callback moves or removes the model, tells the listener, and calls notifyDataSetChanged. That
 * refresh always re-expands every group. Most methods first pass the call to the static $ic hook
 * and skip their own body when the hook returns a result.
 */
package com.baidu.newbridge.businesscard.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.businesscard.constant.BCardType;
import com.baidu.newbridge.businesscard.request.BusinessCardRequest;
import com.baidu.newbridge.businesscard.view.BCardExpandListView;
import com.baidu.newbridge.businesscard.view.HeaderAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.radar.model.RadarItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.loading.ProgressAlertDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Groups come from parent, in display order, and children come from datas looked up by the group's
 * type, so both structures must stay in step. A type should appear in parent only while its list
 * is non-empty, and the insert, remove and delete helpers keep that rule.
 */
public class BCardListAdapter extends BaseExpandableListAdapter implements HeaderAdapter {
    /**
     * Runtime hook shared by all instances; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public BCardExpandListView listView;
    /**
     * Children per card type; the list for a type is ordered newest-first when filled through
     * insertItemByTime.
     */
    public Map<BCardType, ArrayList<RadarItemModel>> datas;
    /**
     * Visible group order; a group's position here is both its group index and the id returned by
     * getGroupId.
     */
    public ArrayList<BCardType> parent;
    /**
     * Receives delete, empty, refresh and star events after the adapter's own data has already
     * been changed.
     */
    public OnBCardOperateListener onRadarOperateListener;
    /**
     * When true, rows show the highlighted span variants of name, company and phone, where a model
     * has them, in place of plain text.
     */
    public boolean search;

    /**
     * Keeps the caller's list and map references as they are, so later edits made here are visible
     * to the caller and the reverse. If the hook takes over construction, it returns before any
     * field is assigned.
     */
    public BCardListAdapter(Context context, ArrayList<BCardType> arrayList, Map<BCardType, ArrayList<RadarItemModel>> map, BCardExpandListView bCardExpandListView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, arrayList, map, bCardExpandListView};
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
        this.context = context;
        this.parent = arrayList;
        this.datas = map;
        this.listView = bCardExpandListView;
    }

    /**
     * Ascending comparator on getOrder(), used to re-sort parent after a new group is added; for
     * example, orders 1 and 3 give -2, so the order-1 type comes first.
     */
    public static int compareByOrder(BCardType bCardType, BCardType bCardType2) {
        return bCardType.getOrder() - bCardType2.getOrder();
    }

    /**
     * No-op click handler; setting it on a group view makes the view consume the click.
     */
    public static void ignoreClick(View view) {
    }

    /**
     * Called after the server confirms a delete. It tells the listener about the deletion, then
     * reports an empty list if no groups remain, and refreshes last so the list redraws with the
     * final state.
     */
    private void delete(View view, RadarItemModel radarItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65541, this, view, radarItemModel) == null) {
            // Remove the model from the first group that holds it, and drop that group once it is empty
            for (Map.Entry<BCardType, ArrayList<RadarItemModel>> entry : this.datas.entrySet()) {
                List<RadarItemModel> value = entry.getValue();
                if (ListUtil.isEmpty(value) || !value.remove(radarItemModel)) {
                    continue;
                }
                if (ListUtil.isEmpty(value)) {
                    this.parent.remove(entry.getKey());
                }
                break;
            }
            OnBCardOperateListener onBCardOperateListener = this.onRadarOperateListener;
            if (onBCardOperateListener != null) {
                onBCardOperateListener.onDelete();
            }
            // Checked after the removal loop, so deleting the only item of the only group triggers
            // both onDelete and onEmpty.
            if (ListUtil.isEmpty(this.parent)) {
                OnBCardOperateListener onBCardOperateListener2 = this.onRadarOperateListener;
                if (onBCardOperateListener2 != null) {
                    onBCardOperateListener2.onEmpty();
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Precondition: context must be a BaseFragActivity, or the cast throws ClassCastException.
     */
    private void dismissDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            ((BaseFragActivity) this.context).dismissDialog();
        }
    }

    /**
     * Read-only lookup: a missing type yields a new detached empty list, so callers can remove
     * from it harmlessly, but changes to it are not kept in datas.
     */
    private List<RadarItemModel> getListByName(BCardType bCardType) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, this, bCardType)) != null) {
            return (List) invokeL.objValue;
        }
        ArrayList<RadarItemModel> arrayList = this.datas.get(bCardType);
        return arrayList == null ? new ArrayList() : arrayList;
    }

    /**
     * Unlike getListByName, this stores a new empty list in datas when the type is missing, so
     * items added to the returned list are kept.
     */
    private ArrayList<RadarItemModel> getListByNameOrPut(BCardType bCardType) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65547, this, bCardType)) != null) {
            return (ArrayList) invokeL.objValue;
        }
        ArrayList<RadarItemModel> arrayList = this.datas.get(bCardType);
        if (arrayList == null) {
            ArrayList<RadarItemModel> arrayList2 = new ArrayList<>();
            this.datas.put(bCardType, arrayList2);
            return arrayList2;
        }
        return arrayList;
    }

    private void insertItemByPinYin(RadarItemModel radarItemModel, List<RadarItemModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65549, this, radarItemModel, list) == null) {
            return;
        }
    }

    /**
     * Puts the model at the head of the type's list, and creates the group if it is not shown yet.
     */
    private void insertItemByTime(RadarItemModel radarItemModel, BCardType bCardType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65550, this, radarItemModel, bCardType) == null) {
            List<RadarItemModel> listByNameOrPut = getListByNameOrPut(bCardType);
            // An empty list means the type has no group in parent yet. The group is added and
            // sorted before the item is inserted, and the empty check must run before the add, or
            // the group would never be created.
            if (ListUtil.isEmpty(listByNameOrPut)) {
                this.parent.add(bCardType);
                Collections.sort(this.parent, BCardListAdapter::compareByOrder);
            }
            // Index 0 puts the most recently moved item at the top of its group.
            listByNameOrPut.add(0, radarItemModel);
        }
    }

    /**
     * Takes the model out of one type's list and drops the group from parent once its list is
     * empty, which keeps the non-empty-group rule.
     */
    private void removeItem(BCardType bCardType, RadarItemModel radarItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65553, this, bCardType, radarItemModel) == null) {
            // If the type has no list, a detached empty list comes back, the remove does nothing,
            // and parent.remove(bCardType) simply finds nothing to drop.
            List<RadarItemModel> listByName = getListByName(bCardType);
            listByName.remove(radarItemModel);
            if (ListUtil.isEmpty(listByName)) {
                this.parent.remove(bCardType);
            }
        }
    }

    /**
     * Shows the company block when there is either a plain name or a span, and hides the whole
     * layout otherwise.
     */
    private void setCompany(ChildPlaceHolder childPlaceHolder, RadarItemModel radarItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65554, this, childPlaceHolder, radarItemModel) != null) {
            return;
        }
        if (!TextUtils.isEmpty(radarItemModel.getEntName()) || radarItemModel.getEntNameSpan() != null) {
            ChildPlaceHolder.getCompanyLayout(childPlaceHolder).setVisibility(View.VISIBLE);
            // Uses the span only when searching and a span exists; otherwise the plain company
            // name is shown, even during a search.
            ChildPlaceHolder.getCompany(childPlaceHolder).setText((!this.search || radarItemModel.getEntNameSpan() == null) ? radarItemModel.getEntName() : radarItemModel.getEntNameSpan());
            // An entNum of 0 or 1 means no other companies, so the count suffix is hidden.
            if (radarItemModel.getEntNum() <= 1) {
                ChildPlaceHolder.getCompanyMore(childPlaceHolder).setVisibility(View.GONE);
                return;
            } else {
                ChildPlaceHolder.getCompanyMore(childPlaceHolder).setVisibility(View.VISIBLE);
                // The suffix counts the companies beyond the one shown; for example, entNum 3
                // gives a suffix with 2.
                ChildPlaceHolder.getCompanyMore(childPlaceHolder).setText(" 等" + (radarItemModel.getEntNum() - 1) + "家企业");
                return;
            }
        }
        ChildPlaceHolder.getCompanyLayout(childPlaceHolder).setVisibility(View.GONE);
    }

    /**
     * Shared by getGroupView and the pinned header; an index past the end leaves the view
     * unchanged, which can happen while the header is being laid out just after a group is
     * removed.
     */
    private void setGroupViewData(View view, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65555, this, view, i) == null) {
            if (i >= this.parent.size()) {
                return;
            }
            ((TextView) view).setText(this.parent.get(i).getName());
            // Gives the header text a listener so taps on it are consumed and do nothing else.
            view.setOnClickListener(BCardListAdapter::ignoreClick);
        }
    }

    /**
     * i is the child position and i2 the child count. The divider shows under every row but the
     * last, and the top or bottom cap views mark the first or last row.
     */
    private void setLine(ChildPlaceHolder childPlaceHolder, int i, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(65556, this, childPlaceHolder, i, i2) == null) {
            // Trace for 3 children: rows 0 and 1 show the divider, and row 2 hides it.
            if (i != i2 - 1) {
                ChildPlaceHolder.getLine(childPlaceHolder).setVisibility(View.VISIBLE);
            } else {
                ChildPlaceHolder.getLine(childPlaceHolder).setVisibility(View.GONE);
            }
            // The i == 0 case is checked first, so a group of one child (i = 0, i2 = 1) shows the
            // top cap, hides the bottom cap and hides the divider.
            if (i == 0) {
                ChildPlaceHolder.getTopView(childPlaceHolder).setVisibility(View.VISIBLE);
                ChildPlaceHolder.getBottomView(childPlaceHolder).setVisibility(View.INVISIBLE);
            } else if (i == i2 - 1) {
                ChildPlaceHolder.getTopView(childPlaceHolder).setVisibility(View.INVISIBLE);
                ChildPlaceHolder.getBottomView(childPlaceHolder).setVisibility(View.VISIBLE);
            } else {
                ChildPlaceHolder.getTopView(childPlaceHolder).setVisibility(View.INVISIBLE);
                ChildPlaceHolder.getBottomView(childPlaceHolder).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the phone line and sets the company link state. Search spans win over the plain list,
     * and the link arrow depends on whether the model has a pid.
     */
    private void setMobile(ChildPlaceHolder childPlaceHolder, RadarItemModel radarItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65557, this, childPlaceHolder, radarItemModel) == null) {
            // During a search, a phone span replaces the list entirely, however many numbers the
            // model has.
            if (this.search && radarItemModel.getPhoneSpan() != null) {
                ChildPlaceHolder.getPhone(childPlaceHolder).setVisibility(View.VISIBLE);
                ChildPlaceHolder.getPhone(childPlaceHolder).setText(radarItemModel.getPhoneSpan());
            } else {
                List<String> allPhone = radarItemModel.getAllPhone();
                if (ListUtil.isEmpty(allPhone)) {
                    ChildPlaceHolder.getPhone(childPlaceHolder).setVisibility(View.GONE);
                } else if (allPhone.size() <= 2) {
                    ChildPlaceHolder.getPhone(childPlaceHolder).setVisibility(View.VISIBLE);
                    ChildPlaceHolder.getPhone(childPlaceHolder).setText(ListUtil.toListString(allPhone, "，"));
                } else {
                    ChildPlaceHolder.getPhone(childPlaceHolder).setVisibility(View.VISIBLE);
                    // With three or more numbers, only the first two are shown, joined, followed
                    // by an ellipsis; for example, [a, b, c] shows "a，b…".
                    ChildPlaceHolder.getPhone(childPlaceHolder).setText(ListUtil.toListString(allPhone.subList(0, 2), "，") + "…");
                }
            }
            // With no pid, there is no company to open, so the arrow is hidden and the company
            // text is marked unselected; the click listener on the company view stays attached
            // either way.
            if (TextUtils.isEmpty(radarItemModel.getPid())) {
                ChildPlaceHolder.getArrow(childPlaceHolder).setVisibility(View.GONE);
                ChildPlaceHolder.getCompany(childPlaceHolder).setSelected(false);
                return;
            }
            ChildPlaceHolder.getCompany(childPlaceHolder).setSelected(true);
            ChildPlaceHolder.getArrow(childPlaceHolder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the host activity's progress dialog with an empty message; the boolean argument is not
     * read. The same BaseFragActivity precondition applies as in dismissDialog.
     */
    private ProgressAlertDialog showDialog(boolean z) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeZ = interceptable.invokeZ(65558, this, z)) != null) {
            return (ProgressAlertDialog) invokeZ.objValue;
        }
        return ((BaseFragActivity) this.context).showDialog("");
    }

    /**
     * Called after the model's star flag has already been flipped, and moves the model to match
     * the new flag. Types that getRadarType cannot map are ignored.
     */
    private void start(RadarItemModel radarItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65559, this, radarItemModel) != null) {
            return;
        }
        BCardType radarType = BCardType.getRadarType(radarItemModel.getType());
        if (radarType == null) {
            return;
        }
        // Newly starred: the model leaves its own type's group and goes to the top of the START
        // group.
        if (radarItemModel.isStart()) {
            removeItem(radarType, radarItemModel);
            insertItemByTime(radarItemModel, BCardType.START);
            notifyDataSetChanged();
        } else if (radarType == BCardType.FRIEND) {
            removeItem(BCardType.START, radarItemModel);
            insertItemByTime(radarItemModel, radarType);
            notifyDataSetChanged();
        } else {
            // Any other unstarred type is not moved here; the listener's onRefresh is asked to
            // reload instead.
            OnBCardOperateListener onBCardOperateListener = this.onRadarOperateListener;
            if (onBCardOperateListener != null) {
                onBCardOperateListener.onRefresh();
            }
        }
    }

    /**
     * Pinned-header callback: i is the group whose header is shown, and -1 means there is none, so
     * the view is left as it is.
     */
    @Override
    public void configureHeader(View view, int i, int i2, int i3) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLIII(1048576, this, view, i, i2, i3) == null) && i > -1) {
            setGroupViewData(view, i);
        }
    }

    /**
     * Returns null when the group type is null or has no list in datas. An out-of-range group
     * index still throws from parent.get.
     */
    @Override
    public Object getChild(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(1048577, this, i, i2)) != null) {
            return invokeII.objValue;
        }
        BCardType bCardType = this.parent.get(i);
        if (bCardType != null && this.datas.containsKey(bCardType)) {
            return this.datas.get(bCardType).get(i2);
        }
        return null;
    }

    /**
     * Builds the id from the group and child positions through the base class's combined-id
     * scheme.
     */
    @Override
    public long getChildId(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeII = interceptable.invokeII(1048578, this, i, i2)) == null) ? getCombinedChildId(i, i2) : invokeII.longValue;
    }

    /**
     * Reuses the holder stored in the row's tag and rebinds every field, so a recycled row shows
     * nothing from the model it showed before.
     */
    @Override
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        InterceptResult invokeCommon;
        ChildPlaceHolder childPlaceHolder;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048579, this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Boolean.valueOf(z), view, viewGroup})) != null) {
            return (View) invokeCommon.objValue;
        }
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_radar_child, (ViewGroup) null);
            childPlaceHolder = new ChildPlaceHolder(view);
            view.setTag(childPlaceHolder);
        } else {
            childPlaceHolder = (ChildPlaceHolder) view.getTag();
        }
        RadarItemModel radarItemModel;
        int size;
        // A stale position, or a group without a list, throws here; the row is then returned with
        // its old contents and its previous itemModel.
        try {
            BCardType bCardType = this.parent.get(i);
            radarItemModel = this.datas.get(bCardType).get(i2);
            size = this.datas.get(bCardType).size();
        } catch (Exception e) {
            e.printStackTrace();
            return view;
        }
        // Closes any swipe menu left open on a recycled row, without animation.
        ChildPlaceHolder.getSwipe(childPlaceHolder).quickClose();
        // Same rule as the other fields: the span is used only while searching and only if
        // present.
        ChildPlaceHolder.getName2(childPlaceHolder).setText((!this.search || radarItemModel.getNameSpan() == null) ? radarItemModel.getName() : radarItemModel.getNameSpan());
        ChildPlaceHolder.getHeadImage(childPlaceHolder).showHeadImgOrFirstText(radarItemModel.getLogoUrl(), radarItemModel.getName());
        // Passes the group size so setLine can tell first, middle and last rows apart.
        setLine(childPlaceHolder, i2, size);
        setCompany(childPlaceHolder, radarItemModel);
        setMobile(childPlaceHolder, radarItemModel);
        // The action label reflects the current star state, so it offers to remove the star when
        // set and to add it otherwise.
        if (radarItemModel.isStart()) {
            ChildPlaceHolder.getStart(childPlaceHolder).setText("取消星标好友");
        } else {
            ChildPlaceHolder.getStart(childPlaceHolder).setText("设为星标好友");
        }
        // Stored last, so the holder's click handlers act on the model bound in this call.
        ChildPlaceHolder.setItemModel(childPlaceHolder, radarItemModel);
        return view;
    }

    /**
     * Returns 0 for missing data or an out-of-range group. A type that is in parent but has no
     * entry in datas would throw a NullPointerException here.
     */
    @Override
    public int getChildrenCount(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048580, this, i)) != null) {
            return invokeI.intValue;
        }
        if (this.datas == null || this.parent == null || i >= this.parent.size() || i < 0) {
            return 0;
        }
        BCardType bCardType = this.parent.get(i);
        return this.datas.get(bCardType).size();
    }

    /**
     * No bounds check; an invalid index throws from ArrayList.get.
     */
    @Override
    public Object getGroup(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeI = interceptable.invokeI(1048581, this, i)) == null) ? this.parent.get(i) : invokeI.objValue;
    }

    /**
     * A null group list counts as zero groups.
     */
    @Override
    public int getGroupCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return invokeV.intValue;
        }
        ArrayList<BCardType> arrayList = this.parent;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * The group id is its position, so ids shift when a group earlier in the list is added or
     * removed.
     */
    @Override
    public long getGroupId(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeI = interceptable.invokeI(1048583, this, i)) == null) ? i : invokeI.longValue;
    }

    /**
     * Inflates the header layout only when no view is given for reuse, then fills it through the
     * same helper as the pinned header.
     */
    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048584, this, new Object[]{Integer.valueOf(i), Boolean.valueOf(z), view, viewGroup})) != null) {
            return (View) invokeCommon.objValue;
        }
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_radar_parent, (ViewGroup) null);
        }
        setGroupViewData(view, i);
        return view;
    }

    /**
     * Pinned-header state for group i at child i2 (-1 for the group row itself). 2 is returned on
     * the group's last child, 0 for a collapsed group's own row, and 1 otherwise.
     */
    @Override
    public int getHeaderState(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(1048585, this, i, i2)) != null) {
            return invokeII.intValue;
        }
        // For a group with 3 children, the last index is 2, so i2 = 2 returns 2. For a group with
        // no children, the last index is -1, so the group row itself returns 2, even when
        // collapsed.
        int childrenCount = getChildrenCount(i) - 1;
        if (i2 == childrenCount) {
            return 2;
        }
        // isGroupExpanded is only consulted for the group row (i2 == -1), after the last-child
        // test has failed.
        if (i2 == -1 && !this.listView.isGroupExpanded(i)) {
            return 0;
        }
        return 1;
    }

    /**
     * Both answers are fixed at true unless the hook overrides them.
     */
    @Override
    public boolean hasStableIds() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeII = interceptable.invokeII(1048587, this, i, i2)) == null) ? true : invokeII.booleanValue;
    }

    /**
     * Every data change ends here, so all groups, including any newly created one, end up expanded
     * after each refresh.
     */
    @Override
    public void notifyDataSetChanged() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
            super.notifyDataSetChanged();
            BCardExpandListView bCardExpandListView = this.listView;
            if (bCardExpandListView != null) {
                bCardExpandListView.expandAllGroup();
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns all callbacks off, since each call site checks for
     * null.
     */
    public void setOnRadarOperateListener(OnBCardOperateListener onBCardOperateListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, onBCardOperateListener) == null) {
            this.onRadarOperateListener = onBCardOperateListener;
        }
    }

    /**
     * Takes effect on the next bind; call notifyDataSetChanged for rows already shown to switch
     * between span and plain text.
     */
    public void setSearch(boolean search) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048590, this, search) == null) {
            this.search = search;
        }
    }

    /**
     * Per-row holder created once per inflated view and kept in its tag. Its static accessors take
     * the holder as an argument, and its listeners are wired in the constructor, reading itemModel
     * when they fire.
     */
    public class ChildPlaceHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public View arrow;
        public View bottomView;
        public TextView company;
        public View companyLayout;
        public TextView companyMore;
        public TextView delete;
        public TextHeadImage headImage;
        /**
         * Rebound on every getChildView, so it always holds the model the row currently shows.
         */
        public RadarItemModel itemModel;
        public View item;
        public View line;
        public TextView name;
        public TextView phone;
        public TextView start;
        public SwipeMenuLayout swipe;
        public View topView;

        public static View getArrow(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.arrow;
        }

        public static View getBottomView(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.bottomView;
        }

        public static TextView getCompany(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.company;
        }

        public static View getCompanyLayout(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.companyLayout;
        }

        public static TextView getCompanyMore(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.companyMore;
        }

        public static TextHeadImage getHeadImage(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.headImage;
        }

        public static RadarItemModel getItemModel(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.itemModel;
        }

        public static View getLine(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.line;
        }

        public static TextView getName2(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.name;
        }

        public static TextView getPhone(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.phone;
        }

        public static TextView getStart(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.start;
        }

        public static SwipeMenuLayout getSwipe(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.swipe;
        }

        public static View getTopView(ChildPlaceHolder childPlaceHolder) {
            return childPlaceHolder.topView;
        }

        /**
         * Wired as the swipe container's click handler; it only shows a centered toast.
         */
        public static void showDetail(View view) {
            ToastUtil.showToastCenter("详情");
        }

        public static void setItemModel(ChildPlaceHolder childPlaceHolder, RadarItemModel radarItemModel) {
            childPlaceHolder.itemModel = radarItemModel;
        }

        /**
         * Positive-button target of the delete dialog; the dialog and button index are ignored.
         */
        private void confirmDelete(View view, DialogInterface dialogInterface, int i) {
            deleteRequest(view);
        }

        /**
         * Deletes the card on the server by id and updates the list only on success. The progress
         * dialog is dismissed on both outcomes.
         */
        private void deleteRequest(final View view) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(65541, this, view) == null) {
                // Rows bound by a failed getChildView can lack a model; in that case no request is
                // sent and no dialog is shown.
                if (this.itemModel == null) {
                    return;
                }
                BCardListAdapter.this.showDialog(false);
                new BusinessCardRequest(BCardListAdapter.this.context).deleteRadar(this.itemModel.getId(), new NetworkRequestCallBack() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 != null) {
                            InitContext newInitContext = TitanRuntime.newInitContext();
                            Object[] objArr = {ChildPlaceHolder.this, view};
                            newInitContext.initArgs = objArr;
                            interceptable2.invokeUnInit(65536, newInitContext);
                            int i = newInitContext.flag;
                            if ((i & 1) != 0) {
                                int i2 = i & 2;
                                newInitContext.thisArg = this;
                                interceptable2.invokeInitBody(65536, newInitContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String str) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                            BCardListAdapter.this.dismissDialog();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048577, this, o) == null) {
                            ChildPlaceHolder childPlaceHolder = ChildPlaceHolder.this;
                            // The model is read from the holder when the response arrives, not
                            // when the request was sent.
                            BCardListAdapter.this.delete(view, ChildPlaceHolder.getItemModel(childPlaceHolder));
                            BCardListAdapter.this.dismissDialog();
                        }
                    }
                });
            }
        }

        /**
         * Opens the company page for the model's pid; the listener stays attached even when
         * setMobile has shown the pid as empty.
         */
        private void openCompanyDetail(View view) {
            ModuleHandler.openCompanyDetail(BCardListAdapter.this.context, this.itemModel.getPid());
        }

        /**
         * Closes the swipe menu first so the dialog opens over a closed row. The negative button
         * has no listener and only closes the dialog.
         */
        private void showDeleteDialog(View view, View view2) {
            this.swipe.quickClose();
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(BCardListAdapter.this.context);
            customAlertDialog.setTitle("删除");
            customAlertDialog.setMessage("确认要删除吗？");
            customAlertDialog.setNegativeButton("取消", null);
            // view is the whole row captured in the constructor, and it is what reaches delete
            // after confirmation.
            customAlertDialog.setPositiveButton("确认", (dialogInterface, i) -> confirmDelete(view, dialogInterface, i));
            customAlertDialog.show();
        }

        /**
         * Sends the opposite of the current star state to the server; on failure, the local state
         * and the list are left unchanged.
         */
        private void toggleStar(View view) {
            this.swipe.quickClose();
            BCardListAdapter.this.showDialog(false);
            if (this.itemModel == null) {
                return;
            }
            // The progress dialog is already showing, so both callbacks dismiss it.
            new BusinessCardRequest(BCardListAdapter.this.context).startRadar(this.itemModel.getId(), !this.itemModel.isStart(), new NetworkRequestCallBack() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        Object[] objArr = {ChildPlaceHolder.this};
                        newInitContext.initArgs = objArr;
                        interceptable.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            int i2 = i & 2;
                            newInitContext.thisArg = this;
                            interceptable.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onFail(int i, String str) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
                        BCardListAdapter.this.dismissDialog();
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeL(1048577, this, o) == null) {
                        BCardListAdapter.this.dismissDialog();
                        // The flag is flipped before start() is called, because start() decides
                        // where to move the model from isStart().
                        ChildPlaceHolder.getItemModel(ChildPlaceHolder.this).setStart(!ChildPlaceHolder.getItemModel(ChildPlaceHolder.this).isStart());
                        ChildPlaceHolder childPlaceHolder = ChildPlaceHolder.this;
                        // Moves the row between groups, or asks for a refresh, before the
                        // listener's onStart is told.
                        BCardListAdapter.this.start(ChildPlaceHolder.getItemModel(childPlaceHolder));
                        if (BCardListAdapter.this.onRadarOperateListener != null) {
                            BCardListAdapter.this.onRadarOperateListener.onStart();
                        }
                    }
                }
            });
        }

        /**
         * Looks up every child view once per inflated row and attaches listeners that read the
         * holder's fields when they fire, so rebinding the row needs no new listeners.
         */
        public ChildPlaceHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {BCardListAdapter.this, view};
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
            this.arrow = view.findViewById(R.id.arrow);
            this.swipe = view.findViewById(R.id.swipe);
            this.item = view.findViewById(R.id.item_layout);
            this.headImage = (TextHeadImage) view.findViewById(R.id.head_image);
            this.name = (TextView) view.findViewById(R.id.name);
            this.companyLayout = view.findViewById(R.id.company_layout);
            this.company = (TextView) view.findViewById(R.id.company);
            this.companyMore = (TextView) view.findViewById(R.id.company_more);
            this.phone = (TextView) view.findViewById(R.id.phone);
            this.start = (TextView) view.findViewById(R.id.start);
            this.delete = (TextView) view.findViewById(R.id.delete);
            this.line = view.findViewById(R.id.line);
            this.topView = view.findViewById(R.id.top_view);
            this.bottomView = view.findViewById(R.id.bottom_view);
            this.headImage.setDefaultAvatar(R.drawable.img_boss_default);
            // Rounds the swipe container's corners to a 10dp radius, converted to pixels for the
            // device density.
            this.swipe.setOnClickListener(ChildPlaceHolder::showDetail);
            ViewUtils.setCorner(this.swipe, ScreenUtil.dip2px(10.0f));
            this.company.setOnClickListener(this::openCompanyDetail);
            this.start.setOnClickListener(this::toggleStar);
            // Passes the whole row view on, not the delete button, so delete receives the row.
            this.delete.setOnClickListener(clickedView -> showDeleteDialog(view, clickedView));
            this.item.setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        Object[] objArr = {ChildPlaceHolder.this, BCardListAdapter.this};
                        newInitContext.initArgs = objArr;
                        interceptable2.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            int i2 = i & 2;
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onClick(View view2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, view2) == null) {
                        // A tap on an open row only closes its swipe menu, so closing the menu
                        // never also opens the detail page.
                        if (ChildPlaceHolder.getSwipe(ChildPlaceHolder.this).isExpand()) {
                            ChildPlaceHolder.getSwipe(ChildPlaceHolder.this).smoothClose();
                        } else if (ChildPlaceHolder.getItemModel(ChildPlaceHolder.this) != null) {
                            // Routes to the detail page of the connections module with the card id
                            // as the "ID" parameter, then records the item click.
                            BARouterModel bARouterModel = new BARouterModel("connections");
                            bARouterModel.setPage("detail");
                            bARouterModel.addParams("ID", Long.valueOf(ChildPlaceHolder.getItemModel(ChildPlaceHolder.this).getId()));
                            BARouter.start(BCardListAdapter.this.context, bARouterModel);
                            UBCTrackUtils.traceClick(BCardListAdapter.this.context, "item");
                        }
                    }
                }
            });
        }
    }
}
