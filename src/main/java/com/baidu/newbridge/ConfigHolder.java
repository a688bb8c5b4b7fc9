/*
 * Keeps one process-wide holder of a Logger2 and a LoaderCache, created at class load by
 * ConfigHolderFactory only when it reports support.
 */
package com.baidu.newbridge;

public abstract class ConfigHolder {
	public Logger2 sdkConfig;
	public LoaderCache fallbackConfig;

	/**
	 * Left null when ConfigHolderFactory.isSupported() is false, so getInstance() then returns
	 * null and callers check isAvailable() first.
	 */
	public static ConfigHolder instance = ConfigHolderFactory.isSupported() ? ConfigHolderFactory.create() : null;

	public ConfigHolder(Logger2 sdkConfig, LoaderCache fallbackConfig) {
		this.sdkConfig = sdkConfig;
		this.fallbackConfig = fallbackConfig;
	}

	public static boolean isAvailable() {
		return instance != null;
	}

	public static ConfigHolder getInstance() {
		return instance;
	}
}
