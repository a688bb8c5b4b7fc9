package com.baidu.crm.okhttp.request;

import com.baidu.crm.library.ProcedureManger;

/**
 * 请求基类：持有执行请求的拦截器链
 */
public abstract class BaseRequest {

    protected ProcedureManger procedureManger;

    public ProcedureManger getProcedureManger() {
        return procedureManger;
    }
}
