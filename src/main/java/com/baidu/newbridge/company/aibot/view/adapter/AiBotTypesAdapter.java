/*
 * Adapter for a list of selectable type options, shown as text rows in which the chosen one is
 * marked. getViewLayoutId gives the row layout, createViewHolder builds a ViewHolder that finds
 * the text view and wires its click, and adapterView binds each model's text, selection state,
 * background and text colors. A click in a ViewHolder sets popSelect true on its own item and
 * false on every other item in mData, refreshes the list, then calls the OnTypesSelectListener.
 * Each method first offers the call to the static $ic; when it is set and returns a result, that
 * result is used in place of the body. The background and color resources are read on each bind,
 * so the setters take effect on the next refresh.
 */
package com.baidu.newbridge.company.aibot.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.StubHolderB;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.Iterator;
import java.util.List;

public class AiBotTypesAdapter extends BridgeBaseAdapter<AiBotTypesItemModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Drawable resource set as each row's background in adapterView; the constructor starts it at
     * the selectable item background.
     */
    public int backResId;
    public OnTypesSelectListener onTypesSelectListener;
    /**
     * Color state list resource id, read through getColorStateList so the text color can follow
     * the row's selected state.
     */
    public int textColorResId;

    public AiBotTypesAdapter(Context context, List<AiBotTypesItemModel> list) {
        super(context, list);
        this.backResId = R.drawable.select_bg_ai_bot_fb_item;
        this.textColorResId = R.color.select_text_color_ai_bot_fb_item;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        // When $ic is set and answers, its int replaces the layout id; otherwise the fixed row
        // layout is used.
        if (interceptable != null && (invokeII = interceptable.invokeII(1048578, this, position, viewType)) != null) {
            return invokeII.intValue;
        }
        return R.layout.item_ai_bot_connect_types;
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(position), view, parent, Integer.valueOf(viewType)})) != null) {
            return invokeCommon.objValue;
        }
        // Passing null as the second argument reaches the private constructor through the public
        // one.
        return new ViewHolder(view, null);
    }

    public void setTextColorResId(int textColorResId) {
        Interceptable interceptable = $ic;
        // The field is assigned only when there is no $ic or its call returns null; the new color
        // shows once rows are bound again, for example after notifyDataSetChanged.
        if (interceptable == null || interceptable.invokeI(1048581, this, textColorResId) == null) {
            this.textColorResId = textColorResId;
        }
    }

    public void setOnTypesSelectListener(OnTypesSelectListener onTypesSelectListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, onTypesSelectListener) == null) {
            this.onTypesSelectListener = onTypesSelectListener;
        }
    }

    public void setBackResId(int backResId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, backResId) == null) {
            this.backResId = backResId;
        }
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{holder, Integer.valueOf(position), view, parent, Integer.valueOf(viewType)}) == null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // position indexes mData directly, so it must be within the list's range.
            AiBotTypesItemModel aiBotTypesItemModel = (AiBotTypesItemModel) this.mData.get(position);
            // Stores the bound model so the click handler knows which item this reused row
            // currently shows.
            viewHolder.item = aiBotTypesItemModel;
            viewHolder.name.setBackgroundResource(this.backResId);
            viewHolder.name.setTextColor(this.mContext.getResources().getColorStateList(this.textColorResId));
            viewHolder.name.setText(aiBotTypesItemModel.getSelectText());
            // setSelected lets the selector background and the color state list switch to their
            // selected variants.
            viewHolder.name.setSelected(aiBotTypesItemModel.isPopSelect());
            if (aiBotTypesItemModel.isPopSelect()) {
                // The selected option is shown in bold.
                viewHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewHolder.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public class ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public AiBotTypesItemModel item;
        public TextView name;

        private ViewHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{AiBotTypesAdapter.this, view};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // If $ic reports that it handled construction, its body replaces the lookup below
                // and name stays unset.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // The text view is found by the id text1 from com.baidu.walletsdk.R; if the layout
            // lacks it, name is null and setOnClickListener throws.
            this.name = (TextView) view.findViewById(com.baidu.walletsdk.R.id.text1);
            this.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is set once per holder, but selectItem reads item at click
                    // time, so a reused row still selects the model it currently shows.
                    selectItem(view);
                }
            });
        }

        public ViewHolder(View view, StubHolderB stubHolderB) {
            this(view);
        }

        // Marks only the clicked item as selected and notifies the listener.
        private void selectItem(View view) {
            Iterator it = AiBotTypesAdapter.this.mData.iterator();
            while (it.hasNext()) {
                AiBotTypesItemModel aiBotTypesItemModel = (AiBotTypesItemModel) it.next();
                // Comparison is by reference: with items A, B and C and B clicked, A and C become
                // false and B true, even if another model equals B by value.
                aiBotTypesItemModel.setPopSelect(aiBotTypesItemModel == this.item);
            }
            // Rebinding every row lets the previously selected row lose its bold and selected
            // look.
            AiBotTypesAdapter.this.notifyDataSetChanged();
            // The listener is optional; without one the selection still changes.
            if (AiBotTypesAdapter.this.onTypesSelectListener != null) {
                AiBotTypesAdapter.this.onTypesSelectListener.onSelect(this.item);
            }
        }
    }
}
