/*
 * A class with no members, returned by PipelineConfig.getExperimentsConfig.
 */
package com.baidu.newbridge;

public class EmptyHolder8 {
}
