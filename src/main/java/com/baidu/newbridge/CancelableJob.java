/*
 * Extends DataSource3 with a way to obtain the job's CancellationException.
 */
package com.baidu.newbridge;

import java.util.concurrent.CancellationException;

public interface CancelableJob extends DataSource3 {
    CancellationException getCancellation();
}
