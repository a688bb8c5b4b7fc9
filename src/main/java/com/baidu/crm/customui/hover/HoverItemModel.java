/*
 * Holds one AdapterData item and an isHover flag, exposed through plain getters and setters.
 */
package com.baidu.crm.customui.hover;

public class HoverItemModel {
    public AdapterData adapterData;
    public boolean isHover;

    public AdapterData getAdapterData () {
        return adapterData;
    }

    public boolean isHover () {
        return isHover;
    }

    public void setAdapterData (AdapterData adapterData) {
        this.adapterData = adapterData;
    }

    public void setHover (boolean hover) {
        isHover = hover;
    }

}
