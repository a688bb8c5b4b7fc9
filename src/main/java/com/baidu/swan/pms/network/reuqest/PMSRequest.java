/*
 * Base for PMS requests: the category is fixed at construction, and the from and scene tags stay
 * "-1" until the chainable setters replace them; those setters return PMSRequest, not the
 * subclass.
 */
package com.baidu.swan.pms.network.reuqest;

public abstract class PMSRequest {
    public int mCategory;

    public String mFrom = "-1";

    public String mScene = "-1";

    public PMSRequest(int category) {
        mCategory = category;
    }

    public int getCategory() {
        return mCategory;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getScene() {
        return mScene;
    }

    public PMSRequest setFrom(String from) {
        mFrom = from;
        return this;
    }

    public PMSRequest setScene(String scene) {
        mScene = scene;
        return this;
    }

}
