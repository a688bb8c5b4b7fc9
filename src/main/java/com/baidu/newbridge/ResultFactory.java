/*
 * Declares one method that builds a y93 result from a Glide DataSource and a boolean flag.
 */
package com.baidu.newbridge;

import com.bumptech.glide.load.DataSource;

public interface ResultFactory<R> {
    y93<R> createResult(DataSource dataSource, boolean flag);
}
