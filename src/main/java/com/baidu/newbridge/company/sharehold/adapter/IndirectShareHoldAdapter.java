/*
 * Binds one row of a paged list of shareholding entries: for each PersonHoldModel it shows a logo,
 * a company name, a status and a percentage, and draws the holding path in a BossStockPathView.
 * The list control asks getViewLayoutId for the row layout. createViewHolder then wraps the
 * inflated row in a ViewHolder, which looks up the child views once, and adapterView fills those
 * views for a position. The entName field is shared by every row: before the path is drawn, each
 * bound model is marked indirect and as a company, and its name is replaced with entName. Tapping
 * a row's name runs openCompanyDetail for that row's model.
 */
package com.baidu.newbridge.company.sharehold.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.BossStockPathView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class IndirectShareHoldAdapter extends BridgeBaseAdapter<PersonHoldModel> {
    // Titan hotfix hook: when set, it may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set through setEntName when the presenter creates the adapter. adapterView copies it into
     * every model it binds, so it should be set before rows are drawn; a null value is copied as
     * it is.
     */
    public String entName;

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the hook is used as the holder. Otherwise a new ViewHolder
            // looks up the child views of this row view.
            InterceptResult invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(position), view, parent, Integer.valueOf(viewType)});
            if (invokeCommon != null) {
                return invokeCommon.objValue;
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        // The body runs only when no hook is set or the hook returns null for this call. A
        // non-null result means the hook has handled the bind.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{holder, Integer.valueOf(position), view, parent, Integer.valueOf(viewType)}) == null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Only a PersonHoldModel at position is bound. For any other item, or null, nothing is
            // written to the row.
            Object item = getItem(position);
            PersonHoldModel personHoldModel = null;
            if (item instanceof PersonHoldModel) {
                personHoldModel = (PersonHoldModel) item;
            }
            if (personHoldModel != null) {
                // A 3 dp corner radius, converted to pixels. It is set on every bind because
                // holders and their views are reused across rows.
                viewHolder.getLogo().setCorner(ScreenUtil.dip2px(3.0f));
                viewHolder.getLogo().showHeadImg(personHoldModel.getLogo(), personHoldModel.getLogoWord());
                viewHolder.getName().setText(personHoldModel.getEntName());
                viewHolder.getState().setText(personHoldModel.getOpenStatus());
                // Calling equals on the literal means a null status gives false instead of
                // throwing. The state view is enabled only for that one status, and any other
                // status disables it.
                viewHolder.getState().setEnabled("开业".equals(personHoldModel.getOpenStatus()));
                // The raw proportion is passed through NumberUtils.cutZero and a "%" is appended
                // to the result.
                viewHolder.getInvest().setText(NumberUtils.cutZero(personHoldModel.getProportion()) + "%");
                // The path view's limits (at most 5 items and 3 lines) are set before setData is
                // called.
                viewHolder.getPathView().setMaxItemCount(5);
                // These setters change the model held in the list itself, so the flags and the
                // replaced name stay on that item after binding. getName in the setData call below
                // therefore returns entName, not the name the model carried before.
                personHoldModel.setIndirect(true);
                personHoldModel.setName(this.entName);
                personHoldModel.setCompany(true);
                viewHolder.getPathView().setMaxLines(3);
                viewHolder.getPathView().setData(personHoldModel.getName(), personHoldModel);
                // The lambda captures this local. Each bind replaces the previous click listener,
                // so a reused row opens the company it currently shows.
                PersonHoldModel clickedModel = personHoldModel;
                viewHolder.getName().setOnClickListener(v -> openCompanyDetail(this, clickedModel, v));
            }
        }
    }

    public final String getEntName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.entName : (String) invokeV.objValue;
    }

    public final void setEntName(String entName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, entName) == null) {
            this.entName = entName;
        }
    }

    /**
     * The superclass gets the context and list first. If a hook is set and its flag has the lowest
     * bit set, the hook runs the constructor body and the constructor returns early.
     */
    public IndirectShareHoldAdapter(Context context, List<PersonHoldModel> list) {
        super(context, list);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, list};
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
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        // Every row uses item_indirect_share_hold whatever the position and viewType, unless the
        // hook supplies another id.
        return (interceptable == null || (invokeII = interceptable.invokeII(1048579, this, position, viewType)) == null) ? R.layout.item_indirect_share_hold : invokeII.intValue;
    }

    // Opens the clicked company's detail page and tracks the click.
    public static final void openCompanyDetail(IndirectShareHoldAdapter adapter, PersonHoldModel personHoldModel, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65538, null, adapter, personHoldModel, view) == null) {
            // Navigation and the click event both use the model's pid. Tracking runs after the
            // page is opened and uses the adapter's mContext.
            ModuleHandler.openCompanyDetail(adapter.mContext, personHoldModel.getPid());
            UBCTrackUtils.traceClick(adapter.mContext, "name", "pid", personHoldModel.getPid());
        }
    }

    /**
     * Holds the five child views of one row, so adapterView does not look them up again on each
     * bind. As an inner class, each holder is tied to the adapter that created it.
     */
    public final class ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public TextHeadImage logo;
        public TextView name;
        public TextView state;
        public TextView invest;
        public BossStockPathView pathView;

        public ViewHolder(View view) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {IndirectShareHoldAdapter.this, view};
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
            // Each view is found and cast once here. If the layout has no view with one of these
            // ids, that field is null; a view of another type makes the cast throw. The name
            // view's id comes from com.baidu.swan.arch.R, not from the app's R.
            View findViewById = view.findViewById(R.id.logo);
            this.logo = (TextHeadImage) findViewById;
            View findViewById2 = view.findViewById(com.baidu.swan.arch.R.id.name);
            this.name = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.state);
            this.state = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.invest);
            this.invest = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.path_view);
            this.pathView = (BossStockPathView) findViewById5;
        }

        /**
         * Each getter returns the hook's value when the hook gives one, otherwise the stored
         * field.
         */
        public final TextHeadImage getLogo() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.logo : (TextHeadImage) invokeV.objValue;
        }

        public final TextView getName() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.name : (TextView) invokeV.objValue;
        }

        public final TextView getState() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.state : (TextView) invokeV.objValue;
        }

        public final TextView getInvest() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.invest : (TextView) invokeV.objValue;
        }

        public final BossStockPathView getPathView() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.pathView : (BossStockPathView) invokeV.objValue;
        }
    }
}
