/*
 * Shows up to five recommended agents in a RecyclerView, each row with a name and an icon loaded
 * from a URL held in agentList. The ViewHolder constructor sizes and colours a row once, using the
 * font-size setting and night mode read at that moment. onBindViewHolder then fills the row from
 * agentList by position. The static onBindViewHolder$lambda_4 handles a row click: it runs the
 * optional callback, logs a statistics event labelled by type, and routes the entry's scheme
 * through SchemeRouter. Binding and click handling both read agentList by the bound position, so
 * the list's order has to stay the same between binding and click.
 */
package com.baidu.swan.apps.api.module.ui.menu.agentmenu;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.newbridge.AgentMenuRecommendClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.utils.SwanAppNumberUtils;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class AgentMenuRecommendAreaAdapter extends RecyclerView.Adapter<AgentMenuRecommendAreaAdapter.ViewHolder> {
    // Hotfix hook; when set, it may take over the methods below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null until setOnItemClickListener is called; while it is null, a click skips the callback
     * and still logs and routes.
     */
    public Function0<Unit> itemClickCallback;
    /**
     * Compared with "hotAgent" and "recentlyUsed" to pick the logged value; any other value, null
     * included, logs "wrong_server_data".
     */
    public String type;
    /**
     * May be null and may contain null entries; each reader falls back instead of dereferencing
     * them.
     */
    public List<AgentMenuUtils.RecommendAgentInfo> agentList;

    public AgentMenuRecommendAreaAdapter(String type, List<AgentMenuUtils.RecommendAgentInfo> agentList) {
        this.type = type;
        this.agentList = agentList;
    }

    @Override
    public AgentMenuRecommendAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLI;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(1048580, this, parent, viewType)) != null) {
            return (ViewHolder) invokeLI.objValue;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agent_menu_recommend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048578, this, holder, position) != null) {
            return;
        }
        AgentMenuUtils.RecommendAgentInfo agentInfo;
        SimpleDraweeView agentIcon;
        // A null list, a null entry or a null name all give empty text, so the name view is always
        // overwritten on bind.
        TextView agentName2 = holder.getAgentName();
        if (agentName2 != null) {
            List<AgentMenuUtils.RecommendAgentInfo> list = this.agentList;
            String name = null;
            if (list != null) {
                AgentMenuUtils.RecommendAgentInfo recommendAgentInfo = list.get(position);
                name = recommendAgentInfo != null ? recommendAgentInfo.getName() : null;
            }
            agentName2.setText(name != null ? name : "");
        }
        // The icon is only set when the entry has a non-null URL; otherwise the icon view is left
        // as it is.
        List<AgentMenuUtils.RecommendAgentInfo> list2 = this.agentList;
        if (!(list2 == null || (agentInfo = list2.get(position)) == null)) {
            String iconUrl = agentInfo.getIconUrl();
            Uri parse = iconUrl == null ? null : Uri.parse(iconUrl);
            if (!(parse == null || (agentIcon = holder.getAgentIcon()) == null)) {
                agentIcon.setImageURI(parse);
            }
        }
        // The listener is built with the adapter, the bound position and the holder, the same
        // values onBindViewHolder$lambda_4 takes.
        holder.itemView.setOnClickListener(new AgentMenuRecommendClickListener(this, position, holder));
    }

    /**
     * Order is callback, then statistics, then routing, so the callback runs before navigation
     * starts.
     */
    public static final void onBindViewHolder$lambda_4(AgentMenuRecommendAreaAdapter adapter, int position, ViewHolder holder, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLILL(65539, null, adapter, position, holder, view) != null) {
            return;
        }
        Function0<Unit> itemClickCallback = adapter.itemClickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.invoke();
        }
        adapter.doUBCRecommendAgentListClick(position);
        Context context = holder.itemView.getContext();
        List<AgentMenuUtils.RecommendAgentInfo> list = adapter.agentList;
        AgentMenuUtils.RecommendAgentInfo recommendAgentInfo;
        String scheme;
        // A null list, entry or scheme routes with an empty string instead of skipping the
        // SchemeRouter call.
        if (list == null || (recommendAgentInfo = list.get(position)) == null || (scheme = recommendAgentInfo.getScheme()) == null) {
            scheme = "";
        }
        SchemeRouter.invoke(context, scheme);
    }

    @Override
    public int getItemCount() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            // For example, 8 agents give 5 rows, 3 give 3, and a null list gives 0.
            List<AgentMenuUtils.RecommendAgentInfo> list = this.agentList;
            if (list != null) {
                // At most five recommended agents are shown.
                return Math.min(list.size(), 5);
            }
            return 0;
        }
        return invokeV.intValue;
    }

    /**
     * Font scaling and night-mode colours are applied only here, so a holder keeps the settings it
     * was created with until it is recreated.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public SimpleDraweeView agentIcon;
        public View agentIconNightCover;
        public TextView agentName;

        public ViewHolder(View itemView) {
            super(itemView);
            float fontSizeRadio = FontSizeSettingHelper.getFontSizeRadio();
            boolean openNightMode = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();
            SimpleDraweeView iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_agent_icon);
            if (iconView != null) {
                // Width and height both use the icon-width dimension, so the icon stays square at
                // every font ratio.
                FontSizeViewExtKt.setScaledSizeRes(iconView, R.dimen.agent_menu_recommend_agent_icon_width, R.dimen.agent_menu_recommend_agent_icon_width, fontSizeRadio);
            }
            this.agentIcon = iconView;
            View iconNightCover = itemView.findViewById(R.id.icon_night_cover);
            if (iconNightCover != null) {
                // The cover is VISIBLE in night mode and GONE otherwise, and it is given the same
                // scaled size as the icon.
                iconNightCover.setVisibility(openNightMode ? 0 : 8);
                FontSizeViewExtKt.setScaledSizeRes(iconNightCover, R.dimen.agent_menu_recommend_agent_icon_width, R.dimen.agent_menu_recommend_agent_icon_width, fontSizeRadio);
            }
            this.agentIconNightCover = iconNightCover;
            TextView textView = (TextView) itemView.findViewById(R.id.tv_agent_name);
            if (textView != null) {
                FontSizeTextViewExtKt.setScaledSizeRes(textView, R.dimen.agent_menu_item_text_size, fontSizeRadio);
                // Text colour is fixed at creation from the night-mode state read above; the
                // colour resource is passed together with the hex string.
                textView.setTextColor(SwanAppNumberUtils.parseColor(openNightMode ? "#666666" : "#1E1F24", R.color.agent_menu_text_color));
            }
            this.agentName = textView;
            SwanAppUIUtils.addPressedState(itemView, 0.4f, 1.0f);
        }

        public final SimpleDraweeView getAgentIcon() {
            Interceptable interceptable = $ic;
            InterceptResult invokeV;
            if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                return this.agentIcon;
            }
            return (SimpleDraweeView) invokeV.objValue;
        }

        public final void setAgentIcon(SimpleDraweeView simpleDraweeView) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, simpleDraweeView) != null) {
                return;
            }
            this.agentIcon = simpleDraweeView;
        }

        public final TextView getAgentName() {
            Interceptable interceptable = $ic;
            InterceptResult invokeV;
            if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
                return this.agentName;
            }
            return (TextView) invokeV.objValue;
        }

        public final void setAgentName(TextView textView) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, textView) != null) {
                return;
            }
            this.agentName = textView;
        }
    }

    /**
     * Builds a click event with page "homepage" and type "click", with agentid and agentname
     * extras for the entry at position. Example: type "hotAgent" and an entry whose id is null
     * give value "panel_hot_agent", agentid "wrong_server_data" and the entry's name.
     */
    private final void doUBCRecommendAgentListClick(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65538, this, position) != null) {
            return;
        }
        SwanAppUBCBaseEvent swanAppUBCBaseEvent = new SwanAppUBCBaseEvent();
        swanAppUBCBaseEvent.mPage = "homepage";
        swanAppUBCBaseEvent.mType = "click";
        // Intrinsics.areEqual compares with equals and treats null safely, so a null type falls
        // through to the last branch.
        swanAppUBCBaseEvent.mValue = Intrinsics.areEqual(this.type, "hotAgent") ? "panel_hot_agent" : Intrinsics.areEqual(this.type, "recentlyUsed") ? "panel_recent_agent" : "wrong_server_data";
        swanAppUBCBaseEvent.mFrom = "";
        List<AgentMenuUtils.RecommendAgentInfo> list = this.agentList;
        AgentMenuUtils.RecommendAgentInfo recommendAgentInfo;
        String agentId;
        if (list == null || (recommendAgentInfo = list.get(position)) == null || (agentId = recommendAgentInfo.getAgentId()) == null) {
            agentId = "wrong_server_data";
        }
        swanAppUBCBaseEvent.addExt("agentid", agentId);
        List<AgentMenuUtils.RecommendAgentInfo> list2 = this.agentList;
        AgentMenuUtils.RecommendAgentInfo recommendAgentInfo2;
        String agentName;
        if (list2 == null || (recommendAgentInfo2 = list2.get(position)) == null || (agentName = recommendAgentInfo2.getName()) == null) {
            agentName = "wrong_server_data";
        }
        swanAppUBCBaseEvent.addExt("agentname", agentName);
        // Logged under the same "7498" event id that AgentMenuViewAdapter uses for its click
        // events.
        SwanAppUBCStatistic.onEvent("7498", swanAppUBCBaseEvent);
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
