/*
 * Describes one routing request: target module, tab, page, parameters, transition animation, start
 * flags and an optional nested target request. Like the page model, its collections are created
 * lazily on first add and stay null otherwise. Because it is Serializable, Java serialization
 * fails if any parameter value or nested object cannot be serialized. Interceptors are recorded
 * only by their toString text, not as objects.
 */
package com.baidu.barouter.model;

import android.text.TextUtils;

import com.baidu.barouter.intercept.BABaseIntercept;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BARouterModel implements Serializable {

    public BAActivityAnim anim;
    public String moduleName;
    public String tab;
    public HashMap<String, Object> params;
    public String page;

    /**
     * Holds interceptor toString strings, filled by addSuccessIntercept.
     */
    public List<String> checkSuccessIntercept;

    /**
     * addFlags appends only to this list. startFlag below is a separate single value set only
     * through setStartFlag.
     */
    public List<Integer> startFlags;

    public int startFlag;

    /**
     * A request of the same type, so requests can nest into a chain.
     */
    public BARouterModel targetModule;

    public BARouterModel() {

    }

    public BARouterModel(String moduleName) {
        this.moduleName = moduleName;
    }




    public void addFlags(int flag) {

        if (startFlags == null) {
            startFlags = new ArrayList<>();
        }
        startFlags.add(flag);
    }

    /**
     * A null map is ignored. Entries are copied into this model's own map, and later values win on
     * equal keys. For example, {"id":1} followed by {"id":2} leaves id=2.
     */
    public void addParams(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.putAll(params);
    }

    /**
     * A null or empty key is ignored, but a null value is stored under a valid key.
     */
    public void addParams(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    /**
     * Only intercept.toString() is kept, so the list can be serialized as strings. Adding the same
     * interceptor twice stores two entries.
     */
    public void addSuccessIntercept(BABaseIntercept intercept) {
        if (intercept == null) {
            return;
        }
        if (checkSuccessIntercept == null) {
            checkSuccessIntercept = new ArrayList<>();
        }
        checkSuccessIntercept.add(intercept.toString());
    }

    public BAActivityAnim getAnim() {
        return anim;
    }



    public List<String> getCheckSuccessIntercept() {
        return checkSuccessIntercept;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getPage() {
        return this.page;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public int getStartFlag() {
        return startFlag;
    }

    public List<Integer> getStartFlags() {
        return startFlags;
    }

    public String getTab() {
        return this.tab;
    }

    public BARouterModel getTargetModule() {
        return targetModule;
    }


    /**
     * Builds a fresh animation object on each call, replacing any earlier one rather than editing
     * it.
     */
    public void setAnim(int enterAnim, int exitAnim) {
        BAActivityAnim activityAnim = new BAActivityAnim();
        activityAnim.enterAnim = enterAnim;
        activityAnim.exitAnim = exitAnim;
        this.anim = activityAnim;
    }

    public void setAnim(BAActivityAnim anim) {
        this.anim = anim;
    }

    public void setModuleName(String name) {
        this.moduleName = name;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Replaces the map by reference, so a later addParams writes into the caller's map.
     */
    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    public void setStartFlags(List<Integer> startFlags) {
        this.startFlags = startFlags;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTargetModule(BARouterModel targetModule) {
        this.targetModule = targetModule;
    }
}
