/*
 * Renders a form row that shows product types as one horizontally scrolling row of cells, followed
 * by an extra add cell, and reports the chosen type to a result watcher. initView must run first
 * to look up the views. bindData then copies the row model's labels and id maps into parallel
 * RenderModel entries, hands that same list to a new ProductAdapter, and applies the row's enabled
 * and required flags. Tapping a cell makes it the only selected entry and sends one value map and
 * one name map to the FormResultWatcher. A long press switches all cells into a delete mode, where
 * a delete icon removes the entry from all three parallel lists and reports the remaining ids and
 * labels.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowEventListener;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.manager.exception.FormModelNullException;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;
import com.baidu.newbridge.FormResultWatcher;
import com.baidu.newbridge.ProductItemListener;
import com.baidu.newbridge.ResourceHelper;
import com.baidu.newbridge.RowLayoutProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds both the views found in initView and the data from bindData, so one instance serves one
 * row view. The adapter reaches back into it for the listener, the id maps and removal.
 */
public class ProductTypeLayoutProvider implements RowLayoutProvider, Serializable {

    private Context mContext;
    private ProductItemListener mFBPListenter;
    private RecyclerView mProductRV;
    private LinearLayout mOuterLayout;
    private TextView mTitleTextView;
    private TextView mEssentialTextView;
    private TextView mErrorTextView;
    private RowPlaceInfo mRowPlaceInfo;

    /**
     * Fallback map key for reading each item's id when the row model has no usable save rule key.
     */
    private static final String DEFAULT_VALUE_KEY = "prodType";
    private static final int DEFAULT_VALUE_INDEX = 0;

    /**
     * Shown under the row when validation fails with NOT_NULL.
     */
    private static final String TEXT_NULL_ERROR = "表单项不能为空";
    /**
     * Used for other validation failures when the model gives no constraint toast.
     */
    private static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    private NativeFormRowModel mNativeFormRowModel;
    private FormResultWatcher mWatcher;
    private RowEventListener mRowEventListener;

    /**
     * Labels and id maps are read by index together: entry i of each describes the same product,
     * and removeObject deletes the same index from both lists and from mRenderModels.
     */
    private List<String> mLabelList;
    private List<Map<String,Object>> mIdMapList;

    /**
     * Set only by initView; bindData and the other view methods rely on the views it finds.
     */
    private boolean initFlag = false;

    private List<String> displayKeys;
    private List<String> saveKeys;

    /**
     * Created once and cleared on every fillRenderList. The adapter keeps this same list as its
     * entities, so removals here change what it shows.
     */
    private List<RenderModel> mRenderModels = new ArrayList<RenderModel>();

    /**
     * Needs initView to have run, because it writes straight to the title, required and error
     * views. Failures while building or attaching the list are only printed, so the row still gets
     * its title, enabled state and cleared error.
     */
    @Override
    public void bindData(NativeFormRowModel formRowModel) {
        mNativeFormRowModel = formRowModel;
        mLabelList = formRowModel.getDisplayMapValue();
        mIdMapList = formRowModel.getSaveObjecMultiple();

        displayKeys = formRowModel.getDisplayRuleKey();
        saveKeys = formRowModel.getSaveRuleKey();

        mTitleTextView.setText(formRowModel.getLabel());
        if (formRowModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }

        String defaultValue = "";
        if(formRowModel.getDisplayMapValue() != null && formRowModel.getDisplayMapValue().size() > 0){
            defaultValue = formRowModel.getDisplayMapValue().get(DEFAULT_VALUE_INDEX);
        }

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

        // The adapter reads this enabled flag from the RecyclerView when it binds each cell.
        setEditable(formRowModel.isEnabled());
        // Rebinding always removes any earlier validation message.
        clearErrorInfo();
    }

    /**
     * Builds one unselected RenderModel per label, then fills in ids from the id maps by the same
     * index. With a null id list the render list stays empty. With more id maps than labels,
     * get(i) throws, and bindData only prints the exception, keeping the models built so far.
     */
    private void fillRenderList() throws Exception {
        mRenderModels.clear();
        if (mIdMapList == null) return;
        for (String label : mLabelList) {
            RenderModel renderModel = new RenderModel();
            renderModel.selected = false;
            renderModel.label = label;
            mRenderModels.add(renderModel);
        }
        for (int i = 0; i < mIdMapList.size(); i++) {
            Map<String, Object> map = mIdMapList.get(i);
            RenderModel renderModel = mRenderModels.get(i);
            // Both id and saveValue come from the same map entry, e.g. {prodType: 2} gives id and
            // saveValue "2". A map without the key gives String.valueOf(null), which is the text
            // "null".
            renderModel.setId(String.valueOf(map.get(getDisplayRowKey())));
            renderModel.saveValue = String.valueOf(map.get(getDisplayRowKey()));
        }
    }

    /**
     * Uses the first save rule key when it is present and non-empty, and "prodType" otherwise.
     * The render ids are keyed by it.
     */
    private String getDisplayRowKey() {
        if (saveKeys != null && saveKeys.size() > 0 && !TextUtils.isEmpty(saveKeys.get(0))) {
            return saveKeys.get(0);
        }
        return DEFAULT_VALUE_KEY;
    }


    /**
     * Tells callers whether initView has already looked up the views.
     */
    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    /**
     * Looks up the row's views and sets up a one-row horizontal grid, so the cells scroll
     * sideways. Nested scrolling is turned off, so the list does not take part in an enclosing
     * scroll.
     */
    public void initView(View convertView) {
        mContext = convertView.getContext();
        mOuterLayout = convertView.findViewById(R.id.ll_outer);
        mTitleTextView = convertView.findViewById(R.id.tv_title);
        mEssentialTextView = convertView.findViewById(R.id.tv_essential);
        mProductRV = convertView.findViewById(R.id.rv_product_type);
        mProductRV.setLayoutManager(new GridLayoutManager(convertView.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        mProductRV.setItemAnimator(new DefaultItemAnimator());
        mProductRV.setHasFixedSize(false);
        mProductRV.setNestedScrollingEnabled(false);

        mErrorTextView = convertView.findViewById(R.id.tv_error_info);
        initFlag = true;
    }

    /**
     * The style is ignored; this row always inflates the same layout.
     */
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_product_select;
    }

    /**
     * Receives every selection and removal. updateResult and removeObject both call it without a
     * null check, so it must be set before the user taps a cell.
     */
    public void resultWatcher(FormResultWatcher resultWatcher) {
        mWatcher = resultWatcher;
    }

    /**
     * Receives onAddItem when the extra last cell is tapped in normal mode.
     */
    public void setRowEventListener(RowEventListener rowEventListener) {
        mRowEventListener = rowEventListener;
    }

    public void setSwipeDeleteEnable(boolean swipeDeleteEnable) {

    }

    /**
     * Hides or shows the whole row through its outer layout.
     */
    public void setRowVisibility(boolean visible) {
        if(visible){
            mOuterLayout.setVisibility(View.VISIBLE);
        }else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        mRowPlaceInfo = rowPlaceInfo;
    }

    /**
     * NOT_NULL gets the fixed empty-value message. Any other failure type uses the model's
     * constraint toast when that toast is non-empty, and the generic format message otherwise.
     */
    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType failedType) {
        if (failedType == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mNativeFormRowModel.getConstraintFailedToast() != null && !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
            } else {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            }
        }
    }

    /**
     * Reports one selection as two one-element lists: the value map holds saveValue under the
     * first save key, and the name map holds the label under the first display key. Without keys
     * the maps are empty, but each list still has one element. E.g. save key "prodType", display
     * key "name", label "A" and saveValue "2" give [{prodType=2}] and [{name=A}].
     */
    private void updateResult(RenderModel renderModel) {
        Map<String, Object> objectState = new HashMap<String, Object>();
        Map<String, Object> saveobjectState = new HashMap<String, Object>();
        if (displayKeys != null && displayKeys.size() > 0) {
            objectState.put(displayKeys.get(0), renderModel.label);
        }
        if (saveKeys != null && saveKeys.size() > 0) {
            saveobjectState.put(saveKeys.get(0), String.valueOf(renderModel.saveValue));
        }
        List<Map<String, Object>> selectValuelist = new ArrayList<>();
        selectValuelist.add(saveobjectState);
        List<Map<String, Object>> selectNamelist = new ArrayList<>();
        selectNamelist.add(objectState);
        mWatcher.onResultChanged(selectValuelist, selectNamelist);
    }

    /**
     * Turns a null or empty label into "" for the cell text.
     */
    private static String processStr(String str) {
        if (TextUtils.isEmpty(str)) return "";
        return str;
    }

    /**
     * Writes the message and asks the row's parent to take the row as its focused child, which
     * lets a scrolling parent bring the failed row into view.
     */
    private void showErrorInfo(String info) {
        mErrorTextView.setText(info);
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    private void clearErrorInfo() {
        mErrorTextView.setText("");
    }

    /**
     * Attaches a new adapter on each bind, sharing mRenderModels rather than a copy. Scrolling to
     * size - 1 shows the last product, not the add cell: with 3 models there are 4 cells, and
     * position 2 is targeted.
     */
    private void renderRV() throws Exception {
        ProductAdapter productAdapter = new ProductAdapter(mContext, R.layout.product_recycler_item, mRenderModels);
        mProductRV.setAdapter(productAdapter);
        mProductRV.getLayoutManager().scrollToPosition(mRenderModels.size() - 1);
    }

    /**
     * Only the RecyclerView flag changes here; each cell copies it onto its container and delete
     * icon when bound.
     */
    private void setEditable(boolean enable) {
        mProductRV.setEnabled(enable);
    }

    /**
     * State of one product cell; selected decides both the background and which icon name is
     * built.
     */
    public class RenderModel {
        public String saveValue;
        public String label;
        public boolean selected;
        public String id;

        /**
         * Generic icon name, used when the item has no usable id.
         */
        public String getIconName() {
            if (selected) {
                return "select_product_1";
            }
            return "noselect_product_1";
        }

        /**
         * Builds an icon name that includes the id, e.g. a selected item with id "3" gives
         * "select_product_3".
         */
        public String getIconNameById() {
            if (selected) {
                return "select_product_" + id;
            } else {
                return "noselect_product_" + id;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Shows every render model plus one trailing add cell. The status field is shared by all
     * cells: NORMAL lets taps select, and DELETE shows the delete icons. Each change of status is
     * followed by notifyDataSetChanged, so all cells rebind with the new mode.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

        public final List<RenderModel> entities;
        public LayoutInflater inflater;
        public int itemLayoutId;
        public GridStatus status = GridStatus.NORMAL;

        public ProductAdapter(Context context, int listItemResId, List<RenderModel> inputList) {
            inflater = LayoutInflater.from(context);
            itemLayoutId = listItemResId;
            entities = inputList;
        }

        public List<RenderModel> getEntities() {
            return entities;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(itemLayoutId, parent, false);
            return new Holder(view);
        }

        /**
         * Binds either the add cell or a product cell. Any exception, including a missing
         * resource, is printed and leaves that cell only partly bound.
         */
        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            try {
                Holder.getContainer(holder).setEnabled(mProductRV.isEnabled());
                Holder.getDeleteView(holder).setEnabled(mProductRV.isEnabled());
                // the extra last cell is the "add" button
                if (position == getItemCount() - 1) {
                    Holder.getTextView(holder).setVisibility(View.INVISIBLE);
                    Holder.getDeleteView(holder).setVisibility(View.GONE);
                    Holder.getContainer(holder).setBackground(ResourceHelper.getDrawable("bg_add_product_item"));
                    // Recycled holders may earlier have been product cells, so the icon and long
                    // press set for those are cleared here.
                    Holder.getImageView(holder).setImageResource(0);
                    Holder.getContainer(holder).setOnLongClickListener(null);
                    // Adding works only in normal mode; in delete mode a tap on the add cell does
                    // nothing. A FormModelNullException from the listener is printed and dropped.
                    Holder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (status == GridStatus.NORMAL) {
                                try {
                                    mRowEventListener.onAddItem(mRowPlaceInfo);
                                } catch (FormModelNullException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    final RenderModel renderModel = entities.get(position);
                    Holder.getTextView(holder).setVisibility(View.VISIBLE);
                    Holder.getTextView(holder).setText(processStr(renderModel.label));
                    if (renderModel.selected) {
                        Holder.getContainer(holder).setBackground(ResourceHelper.getDrawable("shape_corner_with_bolder_blue"));
                        Holder.getTextView(holder).setTextColor(ResourceHelper.getColor(R.color.white));
                    } else {
                        Holder.getContainer(holder).setBackground(ResourceHelper.getDrawable("shape_corner_with_bolder"));
                        Holder.getTextView(holder).setTextColor(ResourceHelper.getColor(R.color.black));
                    }

                    Holder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In NORMAL mode only an unselected item reports its position and
                            // becomes the selected one, and tapping the selected one does nothing.
                            // In DELETE mode a tap on any item just leaves delete mode.
                            if (status == GridStatus.NORMAL) {
                                if (!renderModel.selected) {
                                    // The position is reported before the selection changes, and
                                    // only when a listener is set; the rest runs either way.
                                    if (getFbpListener(ProductTypeLayoutProvider.this) != null) {
                                        getFbpListener(ProductTypeLayoutProvider.this).onItemSelect(position);
                                    }
                                    // Clearing every entry first keeps at most one item selected.
                                    for (RenderModel other : entities) {
                                        other.selected = false;
                                    }
                                    renderModel.selected = true;
                                    updateResult(renderModel);
                                    ProductAdapter.this.notifyDataSetChanged();
                                }
                            } else if (status == GridStatus.DELETE) {
                                status = GridStatus.NORMAL;
                                ProductAdapter.this.notifyDataSetChanged();
                            }
                        }
                    });

                    // Toggles delete mode from any product cell. Returning true consumes the
                    // press, so the click listener does not also run.
                    Holder.getContainer(holder).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (status == GridStatus.NORMAL) {
                                status = GridStatus.DELETE;
                            } else {
                                status = GridStatus.NORMAL;
                            }
                            ProductAdapter.this.notifyDataSetChanged();
                            return true;
                        }
                    });


                    // Acts only in delete mode. The listener gets the id map at this position and
                    // then a selection of position 0. The entry is removed from the lists whether
                    // or not a listener is set, but without a listener the mode stays DELETE. The
                    // position is the one captured at bind time, and the full refresh rebinds the
                    // remaining cells with new positions.
                    Holder.getDeleteView(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (status == GridStatus.DELETE) {
                                if (getFbpListener(ProductTypeLayoutProvider.this) != null) {
                                    getFbpListener(ProductTypeLayoutProvider.this).onItemDelete((Map) getIdMapList(ProductTypeLayoutProvider.this).get(position));
                                    getFbpListener(ProductTypeLayoutProvider.this).onItemSelect(0);
                                    status = GridStatus.NORMAL;
                                    ProductAdapter.this.notifyDataSetChanged();
                                }
                                removeObjectAt(ProductTypeLayoutProvider.this,position);
                            }
                        }
                    });

                    // Delete icons are visible only in delete mode.
                    switch (status) {
                        case NORMAL: {
                            Holder.getDeleteView(holder).setVisibility(View.GONE);
                            break;
                        }
                        case DELETE: {
                            Holder.getDeleteView(holder).setVisibility(View.VISIBLE);
                            break;
                        }
                        default: {
                            Holder.getDeleteView(holder).setVisibility(View.GONE);
                        }
                    }

                    // "null" is the text String.valueOf gives for a missing id in fillRenderList,
                    // so it gets the generic icon, the same as an empty id.
                    if ("null".equals(renderModel.getId())) {
                        Holder.getImageView(holder).setImageDrawable(ResourceHelper.getDrawable(renderModel.getIconName()));
                    } else if (!TextUtils.isEmpty(renderModel.getId())) {
                        Holder.getImageView(holder).setImageDrawable(ResourceHelper.getDrawable(renderModel.getIconNameById()));
                    } else {
                        Holder.getImageView(holder).setImageDrawable(ResourceHelper.getDrawable(renderModel.getIconName()));
                    }
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * One more than the model count, for the add cell; e.g. 3 models give 4 cells, with the
         * add cell at position 3.
         */
        @Override
        public int getItemCount() {
            return entities == null ? 0 : entities.size() + 1;
        }

        /**
         * Changes the mode without triggering a refresh, so the cells show the new mode only at
         * their next bind.
         */
        public void setStatus(GridStatus statuss) {
            this.status = statuss;
        }

        /**
         * Caches the cell's text, icon, delete icon and container views; onBindViewHolder uses
         * them through the static getters below.
         */
        public class Holder extends RecyclerView.ViewHolder {

            public TextView textView;
            public ImageView imageView;
            public ImageView deleteView;
            public RelativeLayout container;
            public View rootView;

            public Holder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.text);
                TextView textView1 = (TextView) itemView.findViewById(R.id.text1);
                imageView = (ImageView) itemView.findViewById(R.id.img);
                deleteView = (ImageView) itemView.findViewById(R.id.del);
                container = (RelativeLayout) itemView.findViewById(R.id.ll_grid_item_container);
                this.rootView = itemView.findViewById(R.id.rootLayout);
                this.rootView = itemView;
            }

            static ImageView getImageView(Holder holder) {
                return holder.imageView;
            }

            static ImageView getDeleteView(Holder holder) {
                return holder.deleteView;
            }

            static TextView getTextView(Holder holder) {
                return holder.textView;
            }

            static RelativeLayout getContainer(Holder holder) {
                return holder.container;
            }
        }
    }

    /**
     * NORMAL selects on tap. DELETE shows the delete icons and returns to NORMAL on the next tap
     * of a product cell or the next long press.
     */
    public enum GridStatus {
        NORMAL, DELETE
    }

    /**
     * These static accessors let the inner adapter reach the provider's listener, id maps and
     * removal.
     */
    private static ProductItemListener getFbpListener(ProductTypeLayoutProvider productTypeLayoutProvider) {
        return productTypeLayoutProvider.mFBPListenter;
    }

    private static List getIdMapList(ProductTypeLayoutProvider productTypeLayoutProvider) {
        return productTypeLayoutProvider.mIdMapList;
    }

    private static void removeObjectAt(ProductTypeLayoutProvider productTypeLayoutProvider, int position) {
        productTypeLayoutProvider.removeObject(position);
    }

    /**
     * Removes the same index from the id maps, the labels and the render models so the three lists
     * stay aligned, then refreshes the grid. Nothing happens when the id list is null or empty.
     */
    private void removeObject(int position) {
        if (mIdMapList != null && mIdMapList.size() > 0) {
            mIdMapList.remove(position);
            mLabelList.remove(position);
            mRenderModels.remove(position);
            mProductRV.getAdapter().notifyDataSetChanged();
            List<Map<String, Object>> selectlist = new ArrayList<>();
            // The name list is rebuilt from the remaining labels under the first display key. With
            // labels [A, B, C] and position 1 removed, it becomes [{key: A}, {key: C}].
            for (int i = 0; i < mLabelList.size(); i++) {
                Map<String, Object> selectValue = new HashMap<>();
                if (displayKeys != null && displayKeys.size() > 0) {
                    selectValue.put(displayKeys.get(0), mLabelList.get(i));
                }
                selectlist.add(selectValue);
            }

            // Unlike updateResult, which sends one selected entry, this sends all remaining id
            // maps as values, together with the rebuilt names.
            mWatcher.onResultChanged(mIdMapList, selectlist);
        }
    }
}
