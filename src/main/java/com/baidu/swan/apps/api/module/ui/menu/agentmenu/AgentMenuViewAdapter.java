/*
 * Shows the agent menu's function items in a RecyclerView. menuList holds integer keys, and each
 * key is looked up in AgentMenuUtils.INSTANCE.getDataMap() to get a SwanAppMenuItem. Holders scale
 * icon and text sizes to the font setting when they are created. Binding reads night mode each
 * time, choosing the title colour and the day or night icon. The static onBindViewHolder$lambda_4
 * handles a click: it runs the optional callback, then passes the item to the menu extension
 * runtime and logs a statistics event. A key missing from the map gives an empty title and no
 * click action beyond the callback.
 */
package com.baidu.swan.apps.api.module.ui.menu.agentmenu;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.newbridge.AgentMenuClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.menu.SwanAppMenuItem;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class AgentMenuViewAdapter extends RecyclerView.Adapter<AgentMenuViewAdapter.ViewHolder> {
    // Hotfix hook; when set, it may take over the methods below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until setOnItemClickListener is called; a null value is skipped on click.
     */
    public Function0<Unit> itemClickCallback;
    /**
     * Must not be null, since getItemCount and binding use it without a check; its order is the
     * display order.
     */
    public List<Integer> menuList;

    public AgentMenuViewAdapter(List<Integer> menuList) {
        this.menuList = menuList;
    }

    @Override
    public AgentMenuViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLI;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(1048580, this, parent, viewType)) != null) {
            return (ViewHolder) invokeLI.objValue;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agent_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048578, this, holder, position) != null) {
            return;
        }
        String str;
        // Night mode is read on every bind, so rebinding picks up a switch without recreating
        // holders.
        boolean openNightMode = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();
        Application applicationContext = SwanAppRuntime.getAppContext();
        TextView menuName = holder.getMenuName();
        if (menuName != null) {
            // The map is indexed by the key at this position, not by the position itself; a
            // missing key gives an empty title.
            SwanAppMenuItem menuItem = (SwanAppMenuItem) AgentMenuUtils.INSTANCE.getDataMap().get(this.menuList.get(position));
            if (menuItem == null) {
                str = null;
            } else {
                str = menuItem.getTitle(applicationContext);
            }
            if (str == null) {
                str = "";
            }
            menuName.setText(str);
            // Night mode uses a colour resource, and day mode uses a fixed colour literal.
            menuName.setTextColor(openNightMode ? applicationContext.getResources().getColor(R.color.aiapps_action_bar_operation_btn_txt_color) : -16777216);
        }
        ImageView menuIcon2 = holder.getMenuIcon();
        if (menuIcon2 != null) {
            // If the item is missing or its drawable is null, setImageDrawable is skipped and the
            // view keeps its current image.
            Drawable menuIconDrawable = null;
            if (openNightMode) {
                SwanAppMenuItem menuItem2 = (SwanAppMenuItem) AgentMenuUtils.INSTANCE.getDataMap().get(this.menuList.get(position));
                if (menuItem2 != null) {
                    menuIconDrawable = menuItem2.getNightIcon(applicationContext);
                }
            } else {
                SwanAppMenuItem menuItem3 = (SwanAppMenuItem) AgentMenuUtils.INSTANCE.getDataMap().get(this.menuList.get(position));
                if (menuItem3 != null) {
                    menuIconDrawable = menuItem3.getIcon(applicationContext);
                }
            }
            if (menuIconDrawable != null) {
                menuIcon2.setImageDrawable(menuIconDrawable);
            }
        }
        // Only the adapter and the position are captured; the item is looked up again when the
        // click happens.
        holder.itemView.setOnClickListener(new AgentMenuClickListener(this, position));
    }

    public static final void onBindViewHolder$lambda_4(AgentMenuViewAdapter this$0, final int position, View it) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLIL(65538, null, this$0, position, it) != null) {
            return;
        }
        // The callback runs even when the key has no menu item; the item handling and logging
        // below need a non-null item.
        Function0<Unit> callback = this$0.itemClickCallback;
        if (callback != null) {
            callback.invoke();
        }
        AgentMenuUtils menuUtils = AgentMenuUtils.INSTANCE;
        final SwanAppMenuItem item = (SwanAppMenuItem) menuUtils.getDataMap().get(this$0.menuList.get(position));
        if (item != null) {
            SwanAppRuntime.getMenuExtensionRuntime().handleAgentMenuItemClick(item);
            // Event type "click" and source "function_panel"; function_name is derived from the
            // item id.
            SwanAppUBCBaseEvent eventClick = menuUtils.createUBC7498MenuEvent("click", "function_panel");
            eventClick.addExt("function_name", menuUtils.getMenuUBCFunctionName(item.getItemId()));
            // Only item ids 59 and 60 add p_is_immerse, as "1" and "0"; other ids send no such
            // extra.
            if (item.getItemId() == 59) {
                eventClick.addExt("p_is_immerse", "1");
            } else if (item.getItemId() == 60) {
                eventClick.addExt("p_is_immerse", "0");
            }
            SwanAppUBCStatistic.onEvent("7498", eventClick);
        }
    }

    @Override
    public int getItemCount() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        // Unlike the recommend-area adapter, the count is not capped, so every key in menuList
        // gets a row.
        return this.menuList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageView menuIcon;
        public TextView menuName;

        /**
         * Only sizes are set here; colours and icons depend on night mode and are chosen in
         * onBindViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.menuIcon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
            this.menuName = (TextView) itemView.findViewById(R.id.tv_item_name);
            SwanAppUIUtils.addPressedState(itemView, 0.4f, 1.0f);
            float fontSizeRadio = FontSizeSettingHelper.getFontSizeRadio();
            ImageView imageView = this.menuIcon;
            if (imageView != null) {
                // Width and height both use the same dimension, so the icon stays square when
                // scaled by the font ratio.
                FontSizeViewExtKt.setScaledSizeRes(imageView, R.dimen.agent_menu_item_icon_size, R.dimen.agent_menu_item_icon_size, fontSizeRadio);
            }
            TextView textView = this.menuName;
            if (textView != null) {
                FontSizeTextViewExtKt.setScaledSizeRes(textView, R.dimen.agent_menu_item_text_size, fontSizeRadio);
            }
        }

        public final ImageView getMenuIcon() {
            Interceptable interceptable = $ic;
            InterceptResult invokeV;
            if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                return this.menuIcon;
            }
            return (ImageView) invokeV.objValue;
        }

        public final TextView getMenuName() {
            Interceptable interceptable = $ic;
            InterceptResult invokeV;
            if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
                return this.menuName;
            }
            return (TextView) invokeV.objValue;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns the callback off.
     */
    public final void setOnItemClickListener(Function0<Unit> listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, listener) != null) {
            return;
        }
        this.itemClickCallback = listener;
    }
}
