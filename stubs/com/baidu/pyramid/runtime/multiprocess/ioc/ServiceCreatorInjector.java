/*
 * Stand-in for the Pyramid injector that the real build generates from the registered service creators.
 */
package com.baidu.pyramid.runtime.multiprocess.ioc;

import com.baidu.pyramid.runtime.multiprocess.ServiceCreator;

import java.util.ArrayList;
import java.util.List;

public class ServiceCreatorInjector {
    /** The built-in creators; none is registered in this build. */
    public static List<ServiceCreator> getBuildInServiceCreator() {
        return new ArrayList<>();
    }
}
