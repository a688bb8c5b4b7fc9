/*
 * Host configuration whose dependOnT7 answer is fixed at true, whatever the input or state.
 */
package com.baidu.swan.facade.bdtls;

import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.adaptation.interfaces.IHostRelatedConfig;

@Service
public class SwanHostRelatedConfigImpl implements IHostRelatedConfig {
    @Override
    public boolean dependOnT7() {
        return true;
    }
}
