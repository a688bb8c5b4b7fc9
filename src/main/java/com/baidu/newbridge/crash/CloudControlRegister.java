/*
 * Registers three cloud-control data processors with the supplied DataProcessors, pairing the keys
 * "ubc", "aps" and SERVER_COMMAND ("command") with their matching processor classes. Exposed as a
 * singleton service that implements ICloudControlRegister.
 */
package com.baidu.newbridge.crash;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.cloudcommand.processor.CloudCommandProcessor;
import com.baidu.searchbox.cloudcontrol.processor.DataProcessors;
import com.baidu.searchbox.cloudcontrol.runtime.ICloudControlRegister;
import com.baidu.searchbox.pms.init.ApsCloudControlProcessor;
import com.baidu.searchbox.ubcprocessor.UBCCloudControlProcessor;

@Service
@Singleton
public class CloudControlRegister implements ICloudControlRegister {

    public final static String SERVER_COMMAND = "command";
    @Override
    public void registerAllProcessors(DataProcessors processors) {
        processors.addProcessor("ubc", new UBCCloudControlProcessor());
        processors.addProcessor("aps", new ApsCloudControlProcessor());
        processors.addProcessor(SERVER_COMMAND, new CloudCommandProcessor());
    }
}
