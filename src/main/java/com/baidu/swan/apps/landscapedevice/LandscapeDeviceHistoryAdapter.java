/*
 * Binds a list of history entries to RecyclerView rows, each showing an icon and a shortened name.
 * setHistoryData stores the list, decides whether the first row is highlighted by comparing its
 * app id with the running app's id, and refreshes every row. onBindViewHolder tags each row view
 * with its entry. The one shared onClick handler then passes that entry's id and schema to
 * LandscapeDeviceForegroundView.
 */
package com.baidu.swan.apps.landscapedevice;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUIUtils;

import java.util.List;

/**
 * The adapter itself is the click listener for every bound row.
 */
public class LandscapeDeviceHistoryAdapter extends RecyclerView.Adapter<LandscapeDeviceHistoryAdapter.LandscapeDeviceHistoryHolder> implements View.OnClickListener {
    public static final String APP_NAME_SUFFIX = "…";
    public static final int MAX_NAME_LENGTH = 6;
    public List<LandscapeDeviceDataModel> mHistoryData;
    /**
     * True only when the list is non-empty and its first entry's app id equals the current Swan
     * app id; set in setHistoryData.
     */
    public boolean mSelectFirstItem;

    @Override
    public int getItemCount() {
        List<LandscapeDeviceDataModel> list = this.mHistoryData;
        // A null list is treated as empty, so no rows are shown.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    @NonNull
    public LandscapeDeviceHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.swanapp_activity_landscape_info_history_item, parent, false);
        return new LandscapeDeviceHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandscapeDeviceHistoryHolder holder, int position) {
        Resources resources;
        List<LandscapeDeviceDataModel> list = this.mHistoryData;
        // Skips binding when the position is past the end of the current list.
        if (list != null && list.size() > position) {
            final LandscapeDeviceDataModel dataModel = this.mHistoryData.get(position);
            LandscapeDeviceForegroundView.loadAppIconToImageView(holder.appIcon, dataModel.getImageUrl());
            String appName = dataModel.getAppName();
            // Names longer than 6 characters keep their first 5 and gain an ellipsis, so
            // "ABCDEFGH" shows as "ABCDE…". These literals match MAX_NAME_LENGTH and
            // APP_NAME_SUFFIX.
            if (appName != null && appName.length() > 6) {
                appName = appName.substring(0, 5) + "…";
            }
            holder.appName.setText(appName);
            if (this.mSelectFirstItem && position == 0) {
                holder.contentRoot.setBackgroundResource(R.drawable.swanapp_activity_landscape_history_select_bg);
            } else {
                holder.contentRoot.setBackground(null);
            }
            // The cast assumes the content root sits inside a LinearLayout.
            LinearLayout.LayoutParams contentRootParam = (LinearLayout.LayoutParams) holder.contentRoot.getLayoutParams();
            if (position == 0) {
                resources = holder.contentRoot.getResources();
                // Only the first row is pushed below the status bar plus a fixed dimension. Other
                // rows reset to 0 for the same recycling reason.
                contentRootParam.topMargin = SwanAppUIUtils.getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.swan_app_landscape_device_list_top_margin);
            } else {
                contentRootParam.topMargin = 0;
            }
            // The tag carries the entry to onClick, so one listener serves all rows.
            holder.itemView.setTag(dataModel);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Object itemData = v.getTag();
        // Views without an entry tag are ignored.
        if (!(itemData instanceof LandscapeDeviceDataModel)) {
            return;
        }
        LandscapeDeviceDataModel dataModel = (LandscapeDeviceDataModel) itemData;
        LandscapeDeviceForegroundView.invokeNewSchemeAndFinishSelf(dataModel.getAppId(), dataModel.getSchema());
    }

    public void setHistoryData(List<LandscapeDeviceDataModel> historyData) {
        boolean hasData = false;
        this.mHistoryData = historyData;
        if (historyData != null && !historyData.isEmpty()) {
            hasData = true;
        }
        // Swan.get() must be usable when this runs. TextUtils.equals treats two null ids as equal.
        this.mSelectFirstItem = hasData ? TextUtils.equals(this.mHistoryData.get(0).getAppId(), Swan.get().getAppId()) : false;
        // Refreshes all rows, because the first-row highlight and margins may have changed.
        notifyDataSetChanged();
    }

    public static class LandscapeDeviceHistoryHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public ViewGroup contentRoot;

        public LandscapeDeviceHistoryHolder(@NonNull View itemView) {
            super(itemView);
            this.contentRoot = (ViewGroup) itemView.findViewById(R.id.history_item_content_root);
            this.appIcon = (ImageView) itemView.findViewById(R.id.history_item_aiapps_icon);
            this.appName = (TextView) itemView.findViewById(R.id.history_item_aiapps_name);
        }
    }
}
