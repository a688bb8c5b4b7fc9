/*
 * Gives user behaviour collection fixed answers: not a beta build, never peak time, no id sampled,
 * and a null white list.
 */
package com.baidu.newbridge.crash;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.ubc.IUBCContext;

import java.util.List;

@Service
@Singleton
public class UBCContext implements IUBCContext {
    @Override
    public boolean isBeta() {
        return false;
    }

    @Override
    public boolean isPeakTime() {
        return false;
    }

    @Override
    public boolean isSampled(String id) {
        return false;
    }

    @Override
    public List<String> whiteIdList() {
        return null;
    }
}
