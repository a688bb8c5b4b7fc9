/*
 * Lets a page supply its UBC statistics name, optionally with a prefix.
 */
package com.baidu.barouter.activity;

public interface IUBCPage {
    /**
     * 获取UBC统计的页面名称
     */
    public String getUBCPageName();

    /**
     * 获取UBC统计的页面名称
     */
    public String getUBCPageName(String prefix);
}
