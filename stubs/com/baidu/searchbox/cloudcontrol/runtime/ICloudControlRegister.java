/*
 * Stand-in for the cloud-control SDK; no cloud data is fetched.
 */
package com.baidu.searchbox.cloudcontrol.runtime;

import com.baidu.searchbox.cloudcontrol.processor.DataProcessors;

/**
 * Where the host registers the processors for each kind of cloud-control data.
 */
public interface ICloudControlRegister {
    void registerAllProcessors(DataProcessors processors);
}
