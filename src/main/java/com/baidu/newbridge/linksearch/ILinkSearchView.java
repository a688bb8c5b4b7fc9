/*
 * Link-search view contract that adds nothing to BaseLoadingView.
 */
package com.baidu.newbridge.linksearch;

import com.baidu.newbridge.common.BaseLoadingView;

public interface ILinkSearchView extends BaseLoadingView {
}
