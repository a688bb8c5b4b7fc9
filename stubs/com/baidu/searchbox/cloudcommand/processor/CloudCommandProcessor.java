/*
 * Stand-in for the cloud-command SDK; no command is fetched.
 */
package com.baidu.searchbox.cloudcommand.processor;

/**
 * Handles cloud commands; none arrives here.
 */
public class CloudCommandProcessor {
}
