/*
 * BaseLoopPagerAdapter.loadSuccess calls this no-argument callback when one is set.
 */
package com.baidu.newbridge.view.viewpager.adapter;

public interface OnFirstImgLoadSuccess {

    public void onSuccess();
}
