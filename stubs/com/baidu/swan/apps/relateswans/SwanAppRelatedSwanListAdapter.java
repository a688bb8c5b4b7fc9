/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.relateswans;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the mini-programs related to the running one, one title a row.
 */
public class SwanAppRelatedSwanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RelatedSwanListAdapter";

    private final Context mContext;
    private final List<String> mTitles = new ArrayList<>();
    private String mAppKey;

    public SwanAppRelatedSwanListAdapter(Context context) {
        mContext = context;
    }

    public static void doUBCEventStatistic(String type, String value, String action) {
        Log.i(TAG, "event " + type + " " + value + " " + action);
    }

    public void setData(String appKey) {
        mAppKey = appKey;
    }

    public void updateData(RelatedSwanData relatedSwanData) {
        mTitles.clear();
        if (relatedSwanData != null && relatedSwanData.relatedSwanInfoList != null) {
            mTitles.addAll(relatedSwanData.relatedSwanInfoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mTitles.get(position));
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
