/*
 * Process-wide registry of named flows. addProcedure collects indexed steps under a key, and start
 * sorts them, hands them in order to a ProcedureManger for that key, wraps the caller's listener
 * and starts the manager with the given data. Managers and step lists are kept in separate maps. A
 * finished flow drops its manager but keeps its step list, while onDestroy drops both.
 */
package com.baidu.crm.library;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流程单例使用
 */

public class ProcedureInstance {

    private static ProcedureInstance instance;
    /**
     * 存储任务管理器map key:任务名称key value 任务管理器 mark 任务管理器各自保存了任务和数据之间的关联
     */
    private Map<String, ProcedureManger> mangerMap;
    /**
     * 统一配置tree中的任务，key为任务名称，value为对应的单个任务集合 不同的任务名称下 对应了不同集合的单个任务
     */
    private Map<String, List<ProcedureData>> procedureTree;

    private ProcedureInstance() {
        mangerMap = new HashMap<>();
        procedureTree = new HashMap<>();
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static ProcedureInstance getInstance() {
        if (instance == null) {
            instance = new ProcedureInstance();
        }
        return instance;
    }

    /**
     * Returns null for a null or empty key; otherwise it reuses the manager stored under the key
     * or creates and stores a new one.
     */
    private ProcedureManger getOrCreateManager(final String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        ProcedureManger manger = mangerMap.get(key);
        if (manger == null) {
            manger = new ProcedureManger();
            mangerMap.put(key, manger);
        }
        return manger;
    }

    /**
     * Steps are only ever appended here: a repeated index is kept alongside the earlier entry, and
     * an empty key is ignored.
     */
    public void addProcedure(final String key, final int index, final Procedure procedure) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<ProcedureData> list = procedureTree.get(key);
        if (list == null) {
            list = new ArrayList<>();
            procedureTree.put(key, list);
        }
        ProcedureData data = new ProcedureData();
        data.setIndex(index);
        data.setProcedure(procedure);
        list.add(data);
    }

    public void onDestroy(final String key) {
        mangerMap.remove(key);
        procedureTree.remove(key);
    }

    /**
     * Creates the manager if it is absent, so data can be set before start, which then reuses that
     * same manager.
     */
    public void setData(String key, Object data) {
        ProcedureManger manger = getOrCreateManager(key);
        if (manger != null) {
            manger.setData(data);
        }
    }

    public void start(final String key) {
        start(key, null, null);
    }

    public void start(final String key, final Object data) {
        start(key, data, null);
    }

    public void start(final String key, final Object data,
                      final OnProcedureListener listener) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        final ProcedureManger manager = getOrCreateManager(key);
        final List<ProcedureData> list = procedureTree.get(key);
        // If no steps are registered under the key, nothing starts and the listener is never
        // called.
        if (manager == null || list == null || list.isEmpty()) {
            return;
        }
        // Collections.sort is stable, so steps that share an index keep their registration order;
        // for example, indices 2,1,2 become 1,2,2.
        Collections.sort(list);
        for (ProcedureData procedureData : list) {
            manager.addProcedure(procedureData.getProcedure());
        }
        manager.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.onSuccess(object);
                }
            }

            @Override
            public void onFailure(Object object) {
                if (listener != null) {
                    listener.onFailure(object);
                }
            }

            @Override
            public void onFinish(Object object) {
                if (listener != null) {
                    listener.onFinish(object);
                }
                // Removing the manager here means a later start with this key gets a new manager
                // built from the retained step list.
                mangerMap.remove(key);
            }
        });
        manager.start(data);
    }
}
