/*
 * Renders a form row holding one horizontally scrolling row of product tiles, followed by an add
 * tile, and lets the user select, add or delete products. initView must run first to find the
 * views and set up the RecyclerView. bindData then reads the product maps from the row model's
 * product listener, turns each into a ProductRenderModel and installs a fresh ProductAdapter.
 * Select and delete taps are not applied locally but handed to that listener, and the add tile
 * raises a row click on the row event listener. mCurrentSelectPos keeps the last clicked position,
 * and renderRV scrolls there the next time it rebuilds the adapter.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowEventListener;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.manager.exception.FormModelNullException;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;
import com.baidu.newbridge.FormBusinessProductListener;
import com.baidu.newbridge.FormRowLayoutProvider;
import com.baidu.newbridge.ResUtil;
import com.baidu.newbridge.ResultWatcher;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductLayoutProvider implements FormRowLayoutProvider, Serializable {
    private static final String TEXT_NULL_ERROR = "表单项不能为空";
    private static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    private Context mContext;
    private LinearLayout mOuterLayout;
    private TextView mTitleTextView;
    private TextView mEssentialTextView;
    private TextView mErrorTextView;

    private RecyclerView mProductRV;
    /**
     * Raw product maps from the listener; each needs productId, productSelect (a Boolean) and
     * productName. The delete button passes entries from this list by adapter position, so it must
     * stay index-aligned with mRenderModels.
     */
    private List<Map<String, Object>> mCacheList;
    private FormBusinessProductListener mFBPListenter;
    /**
     * Filled by fillRenderList and handed by reference to each ProductAdapter, so clearing it also
     * empties the list the current adapter shows.
     */
    private List<ProductRenderModel> mRenderModels = new ArrayList<>();
    /**
     * Kept per row. Clicks set it, and renderRV scrolls to it.
     */
    private int mCurrentSelectPos = 0;

    private NativeFormRowModel mNativeFormRowModel;

    private RowPlaceInfo mRowPlaceInfo;
    private RowEventListener mRowEventListener;
    private ResultWatcher mWatcher;

    private List<String> displayKeys;
    private List<String> saveKeys;
    private static final String DEFAULT_VALUE_KEY = "prodType";
    /**
     * Index used both for the first display/save key and for the product selected after a delete.
     */
    private static final int DEFAULT_VALUE_INDEX = 0;

    /**
     * Set only once initView has found the views; reported through getInitViewFlag.
     */
    private boolean initFlag = false;


    /**
     * Requires initView to have run, since it writes to the looked-up views. The model's product
     * listener must be non-null, or the getProductList call throws before anything is shown.
     */
    @Override
    public void bindData(NativeFormRowModel keyValueModel) {
        mNativeFormRowModel = keyValueModel;
        mFBPListenter = keyValueModel.getmFormBusinessProductListener();
        // 数据源链表
        mCacheList = mFBPListenter.getProductList();
        // 获取展示的Key
        displayKeys = keyValueModel.getDisplayRuleKey();
        // 保存的key
        saveKeys = keyValueModel.getSaveRuleKey();
        // 绑定Title
        mTitleTextView.setText(keyValueModel.getLabel());
        // 必填的判断
        if (keyValueModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }

        // 当前展示的值
        if (keyValueModel.getDisplayMapValue() != null
                && keyValueModel.getDisplayMapValue().size() > 0) {
            String productShow = (String) keyValueModel.getDisplayMapValue().get(DEFAULT_VALUE_INDEX);
        }

        // Each render step is wrapped on its own, so a bad product map only logs, and the editable
        // state and error reset still run. Example: with three maps where the second lacks
        // productSelect, the unboxing throws, mRenderModels keeps one model, and the grid shows
        // one product plus the add tile.
        try {
            fillRenderList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            renderRV();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after renderRV so the enabled flag and the notify reach the new adapter.
        setEditable(keyValueModel.isEnabled());
        // Clears any validation message left from a previous binding.
        clearErrorInfo();
    }


    /**
     * The RecyclerView's enabled flag is the only switch; rebinding every item copies it into each
     * tile's container and delete button.
     */
    private void setEditable(boolean editable) {
        mProductRV.setEnabled(editable);
        if (mProductRV.getAdapter() != null) {
            mProductRV.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds mRenderModels from mCacheList in the same order, so render index i matches cache
     * index i. A null list leaves zero products, so the grid shows only the add tile.
     */
    private void fillRenderList() throws Exception {
        mRenderModels.clear();
        if (mCacheList == null){
            return;
        }

        for (int i = 0; i < mCacheList.size(); i++) {
            Map<String, Object> targetObj = mCacheList.get(i);
            ProductRenderModel renderModel = new ProductRenderModel();
            renderModel.productId = String.valueOf(targetObj.get("productId"));
            // Unboxing cast: a null or non-Boolean productSelect throws here and stops the loop,
            // keeping the models built so far.
            renderModel.selected = (boolean) targetObj.get("productSelect");
            // id repeats productId and is what getIconName appends to the icon name;
            // String.valueOf turns a missing productId into "null".
            renderModel.setId(String.valueOf(targetObj.get("productId")));
            renderModel.productName = (String) targetObj.get("productName");

            mRenderModels.add(renderModel);
        }
    }

    /**
     * View model per product tile; selected picks both the tile style and the icon variant.
     */
    public class ProductRenderModel {
        public boolean selected = false;
        public String productId;
        public String productName;
        public String id;

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Builds the drawable name looked up through ResUtil. For example, id 12 gives
         * select_product_12 when selected and noselect_product_12 otherwise.
         */
        public String getIconName() {
            if (selected)
                return "select_product_"+id;
            else
                return "noselect_product_"+id;
        }
    }

    /**
     * NORMAL lets taps select or add. DELETE shows the delete buttons and turns a tile tap into
     * leaving delete mode.
     */
    public enum GridStatus {
        NORMAL,
        DELETE,
    }

    /**
     * Appends one extra tile after the products. status is one field for the whole adapter, so a
     * long press on any product toggles delete mode for every tile.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

        public GridStatus status;
        public LayoutInflater inflater;
        public final List<ProductRenderModel> entities;
        public int layoutId;

        public ProductAdapter(Context context, int layoutId, List<ProductRenderModel> entities) {
            this.status = GridStatus.NORMAL;
            this.inflater = LayoutInflater.from(context);
            this.layoutId = layoutId;
            this.entities = entities;
        }

        public List<ProductRenderModel> getEntities() {
            return entities;
        }

        /**
         * A null entities list gives 0 items, so not even the add tile shows. Example: 3 products
         * give 4 items, with the add tile at position 3.
         */
        @Override
        public int getItemCount() {
            // 最后多出一项为添加按钮
            return entities == null ? 0 : entities.size() + 1;
        }

        public void setStatus(GridStatus status) {
            this.status = status;
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            try {
                // Each bind re-reads the RecyclerView's enabled flag; this is how setEditable
                // reaches the tiles.
                holder.containerView.setEnabled(mProductRV.isEnabled());
                holder.deleteView.setEnabled(mProductRV.isEnabled());
                // The last position is the add tile, which gets no text, icon, delete button or
                // long press.
                if (position == getItemCount() - 1) {
                    holder.textView.setVisibility(View.INVISIBLE);
                    holder.deleteView.setVisibility(View.GONE);
                    holder.containerView.setBackground(ResUtil.getDrawableByName("bg_add_product_item"));
                    // Clears any product icon left on a recycled holder.
                    holder.iconView.setImageResource(0);
                    // Drops the long-press toggle a recycled product holder may still carry.
                    holder.containerView.setOnLongClickListener(null);
                    holder.containerView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            if (status == GridStatus.NORMAL) {
                                try {
                                    // Adding is delegated to the row event listener with this
                                    // row's place info. The add position is stored only if that
                                    // call does not throw, so the next renderRV scrolls to the
                                    // end.
                                    mRowEventListener.onRowClick(mRowPlaceInfo);
                                    setCurrentSelectPos(position);
                                } catch (FormModelNullException e) {
                                    e.printStackTrace();
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    // Safe index into entities, since the add tile's position was handled above.
                    final ProductRenderModel renderModel = entities.get(position);
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.textView.setText(processStr(renderModel.productName));

                    if (renderModel.selected) {
                        holder.containerView.setBackground(ResUtil.getDrawableByName("shape_corner_with_bolder_blue"));
                        holder.textView.setTextColor(ResUtil.getColor(R.color.white));
                    }else{
                        holder.containerView.setBackground(ResUtil.getDrawableByName("shape_corner_with_bolder"));
                        holder.textView.setTextColor(ResUtil.getColor(R.color.black));
                    }

                    holder.containerView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (status == GridStatus.NORMAL) {
                                // Tapping an already selected product does nothing. Otherwise the
                                // position is recorded and the listener is asked to select it;
                                // this code does not change the local selected flag.
                                if (!renderModel.selected && mFBPListenter != null) {
                                    setCurrentSelectPos(position);
                                    mFBPListenter.selectProduct(position);
                                }
                            } else if (status == GridStatus.DELETE) {
                                status = GridStatus.NORMAL;
                                notifyDataSetChanged();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // Flips delete mode and rebinds all tiles so every delete button appears or
                    // hides. Returning true consumes the press, so no click follows it.
                    holder.containerView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (status == GridStatus.NORMAL) {
                                status = GridStatus.DELETE;
                            } else {
                                status = GridStatus.NORMAL;
                            }
                            notifyDataSetChanged();
                            return true;
                        }
                    });

                    holder.deleteView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            if (status == GridStatus.DELETE && mFBPListenter != null) {
                                // Passes the raw cache map at this tile's position, which relies
                                // on mCacheList and mRenderModels staying aligned. The first
                                // product is then selected and the scroll target reset to 0.
                                mFBPListenter.deleteProduct(mCacheList.get(position));
                                mFBPListenter.selectProduct(DEFAULT_VALUE_INDEX);
                                setCurrentSelectPos(0);
                                // Leaves delete mode after one deletion.
                                status = GridStatus.NORMAL;
                                notifyDataSetChanged();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // Delete buttons follow the shared status, so a status change only shows after
                    // a rebind through notifyDataSetChanged.
                    switch (status) {
                        case NORMAL:
                            holder.deleteView.setVisibility(View.GONE);
                            break;
                        case DELETE:
                            holder.deleteView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            holder.deleteView.setVisibility(View.GONE);
                            break;
                    }
                    if (!TextUtils.isEmpty(renderModel.getIconName())) {
                        holder.iconView.setImageDrawable(ResUtil.getDrawableByName(renderModel.getIconName()));
                    }
                }
            } catch (Exception e) {
                // A failure anywhere in the bind is only logged, and the holder may be left partly
                // bound.
                e.printStackTrace();
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item, the add tile included, uses the one layout passed in; renderRV passes
            // product_recycler_item.
            return new Holder(inflater.inflate(layoutId, parent, false));
        }

        /**
         * Caches a tile's views by id. Add and product tiles share holders, so onBindViewHolder
         * resets visibility, background and listeners on each bind.
         */
        public class Holder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView iconView;
            public ImageView deleteView;
            public RelativeLayout containerView;
            public View rootView;


            public Holder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.text);
                TextView textView1 = (TextView) itemView.findViewById(R.id.text1);
                iconView = (ImageView) itemView.findViewById(R.id.img);
                deleteView = (ImageView) itemView.findViewById(R.id.del);
                containerView = (RelativeLayout) itemView.findViewById(R.id.ll_grid_item_container);
                rootView = itemView.findViewById(R.id.rootLayout);
                rootView = itemView;

            }
        }
    }

    // 封装一个修改值保存
    private void updateResult(ProductRenderModel model) {

        // Reports one product as the row's result: a single save map keyed by the first save key
        // holding productId, and a single display map keyed by the first display key holding
        // productName. When the keys are missing, the maps stay empty but are still sent.
        Map<String, Object> shows = new HashMap<>();
        Map<String, Object> values = new HashMap<>();
        if (displayKeys != null && displayKeys.size() > 0) {
            shows.put(displayKeys.get(DEFAULT_VALUE_INDEX), model.productName);
        }

        if (saveKeys != null && saveKeys.size() > 0) {
            values.put(saveKeys.get(DEFAULT_VALUE_INDEX), String.valueOf(model.productId));
        }

        List<Map<String, Object>> saveValues = new ArrayList<>();
        saveValues.add(values);

        List<Map<String, Object>> showValues = new ArrayList<>();
        showValues.add(shows);

        mWatcher.onResult(saveValues, showValues);
    }


    private void removeObject(int pos) {

        // Only emptiness is checked, so pos must already be a valid index. The models and adapter
        // are rebuilt afterwards to keep them aligned with the cache.
        if (mCacheList != null && mCacheList.size() > 0) {
            mCacheList.remove(pos);
            try {
                fillRenderList();
                renderRV();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void renderRV() throws Exception {

        // A new adapter is built on every call, which also resets delete mode to NORMAL.
        ProductAdapter adapter = new ProductAdapter(mContext, R.layout.product_recycler_item, mRenderModels);
        mProductRV.setAdapter(adapter);
        // Uses the manager set in initView. For example, after the add tile of a 3-product grid is
        // tapped, this scrolls to position 3.
        mProductRV.getLayoutManager().scrollToPosition(mCurrentSelectPos);
    }

    /******************************************************************
     * 内部工具方法区域
     ******************************************************************/
    private static String processStr(String original) {
        // Turns null or empty product names into an empty label.
        if (TextUtils.isEmpty(original)) {
            return "";
        } else {
            return original;
        }
    }

    private void showErrorInfo(String errorInfo) {
        mErrorTextView.setText(errorInfo);
        // The row must be attached, since its parent is used without a null check. Requesting
        // child focus lets a scrolling parent bring the error into view.
        final ViewParent parent = mOuterLayout.getParent();
        parent.requestChildFocus(mOuterLayout, mOuterLayout);
    }

    private void clearErrorInfo() {
        mErrorTextView.setText("");
    }


    /******************************************************************
     * 视图方法区域
     ******************************************************************/

    @Override
    public void initView(View rootView) {
        mContext = rootView.getContext();
        mOuterLayout = (LinearLayout) rootView.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) rootView.findViewById(R.id.tv_title);
        mEssentialTextView = (TextView) rootView.findViewById(R.id.tv_essential);
        mProductRV = (RecyclerView) rootView.findViewById(R.id.rv_product_type);
        // A one-span grid laid out horizontally gives a single scrolling row of tiles; renderRV
        // relies on this manager for scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
        mProductRV.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mProductRV.setItemAnimator(itemAnimator);
        mProductRV.setHasFixedSize(false);
        // Keeps the horizontal list from passing scroll to an enclosing scrolling container.
        mProductRV.setNestedScrollingEnabled(false);
        mErrorTextView = (TextView) rootView.findViewById(R.id.tv_error_info);
        initFlag = true;
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        // The same layout is used whatever the style.
        return R.layout.form_item_product_select;
    }

    public void setSwipeDeleteEnable(boolean enable) {
    }

    @Override
    public void resultWatcher(ResultWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(RowEventListener eventListener) {
        mRowEventListener = eventListener;
    }


    @Override
    public void setRowVisibility(boolean isVisibility) {
        // Uses GONE rather than INVISIBLE, so a hidden row takes no space.
        if (isVisibility) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }


    /******************************************************************
     * 校验器方法区域
     ******************************************************************/
    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType type) {
        // NOT_NULL uses the fixed empty-field message. Any other failure prefers the model's own
        // constraint text and falls back to the generic format message when that text is null or
        // empty.
        if (type == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mNativeFormRowModel.getConstraintFailedToast() != null &&
                    !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
            } else {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            }
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        // Stored for the add tile, whose click passes it to onRowClick.
        mRowPlaceInfo = rowPlaceInfo;
    }

    /**
     * Sets this row's scroll position.
     */
    public void setCurrentSelectPos(int currentPos) {
        // Takes effect only at the next renderRV, triggered by bindData or removeObject; nothing
        // scrolls immediately.
        mCurrentSelectPos = currentPos;
    }
}
