package com.baidu.searchbox.common.security

/**
 * Default IDeviceInfoAppHost that relies entirely on the interface's
 * default implementations.
 */
object DefaultAppHost : IDeviceInfoAppHost
