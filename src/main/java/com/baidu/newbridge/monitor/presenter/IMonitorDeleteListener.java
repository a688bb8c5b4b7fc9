package com.baidu.newbridge.monitor.presenter;

import com.baidu.newbridge.monitor.model.AllMonitorModel;

public interface IMonitorDeleteListener {
    void onDelete(AllMonitorModel.AllMonitorItemModel arg0);
}
