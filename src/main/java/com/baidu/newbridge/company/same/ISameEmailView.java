/*
 * Empty interface that only inherits BaseLoadingView, so implementers take on its loading-view
 * contract and nothing more.
 */
package com.baidu.newbridge.company.same;

import com.baidu.newbridge.common.BaseLoadingView;

public interface ISameEmailView extends BaseLoadingView {
}
