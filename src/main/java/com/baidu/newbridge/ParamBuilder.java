package com.baidu.newbridge;

/**
 * A request param that is built from the typed page param of the page (module and page name) it
 * belongs to.
 */
public interface ParamBuilder<T> {
    Object buildParams(T params);

    String getSupportModule();

    String getSupportPage();
}
