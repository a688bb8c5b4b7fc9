/*
 * Posts the visit event shared with both per-type history callbacks on the default EventBus when
 * the grouped history requests complete.
 */
package com.baidu.newbridge.search.normal.preload;

import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.newbridge.search.normal.preload.event.RecentVisitEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HistoryGroupCallBack extends GroupCallback {
    private final SearchPreLoadManager manager;
    private final RecentVisitEvent event;

    public HistoryGroupCallBack(SearchPreLoadManager manager, RecentVisitEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onCompletion(Map<Class, Object> map) {
        // The completion map is ignored, and subscribers read the models the per-type callbacks
        // set on the event.
        EventBus.getDefault().post(event);
    }

}
