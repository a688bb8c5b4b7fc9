/*
 * Listens on a TCP socket for debug signals and, for each text line received, kills all swan
 * processes on the main thread. Host, port, retry delay and the switch are stored in the debug
 * preferences, and turning the switch on calls tryStart. tryStart runs one connect-and-read loop
 * on a single-thread executor, using the running flag to avoid starting a second loop while one is
 * active. The loop sleeps retryDelay seconds after each failed attempt.
 */
package com.baidu.swan.apps.optimization.quotasaver

import com.baidu.searchbox.process.ipc.util.ProcessUtils
import com.baidu.swan.apps.console.SwanAppLog
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil
import com.baidu.swan.apps.runtime.Swan
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okio.buffer
import okio.source

object QuotaSaverDebug {

    const val TAG = "QuotaSaverDebug"

    const val PREF_KEY_ENABLE = "${TAG}_enable"

    const val PREF_KEY_RETRY_DELAY = "${TAG}_retry_delay"

    const val PREF_KEY_SIGNAL_FROM_SOCKET_HOST = "${TAG}_signal_from_socket_host"

    const val PREF_KEY_SIGNAL_FROM_SOCKET_PORT = "${TAG}_signal_from_socket_port"

    /**
     * Measured in seconds, and returned by retryDelay when no value is stored.
     */
    const val RETRY_DELAY_DEFAULT = 1

    /**
     * With a single worker thread, any extra submitted task waits in the queue until the current
     * loop returns.
     */
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Set on the calling thread and cleared on the executor thread, with no synchronization
     * between them.
     */
    var running: Boolean = false

    var signalFromSocketHost: String
        get() = SwanAppDebugUtil.getPrefs().getString(PREF_KEY_SIGNAL_FROM_SOCKET_HOST, "") ?: ""
        set(v) = SwanAppDebugUtil.getPrefs().putString(PREF_KEY_SIGNAL_FROM_SOCKET_HOST, v)

    /**
     * Falls back to 54321 when no port has been stored.
     */
    var signalFromSocketPort: Int
        get() = SwanAppDebugUtil.getPrefs().getInt(PREF_KEY_SIGNAL_FROM_SOCKET_PORT, 54321)
        set(v) = SwanAppDebugUtil.getPrefs().putInt(PREF_KEY_SIGNAL_FROM_SOCKET_PORT, v)

    // The stored value is written but never read back: the switch always reports off.
    var enable: Boolean
        get() = false
        set(v) {
            SwanAppDebugUtil.getPrefs().putBoolean(PREF_KEY_ENABLE, v)
            if (v) {
                tryStart()
            }
        }

    var retryDelay: Int
        get() = SwanAppDebugUtil.getPrefs().getInt(PREF_KEY_RETRY_DELAY, RETRY_DELAY_DEFAULT)
        set(v) {
            SwanAppDebugUtil.getPrefs().putInt(PREF_KEY_RETRY_DELAY, v)
        }

    fun tryStart() {
        // Listening only starts in the main process.
        if (!running && enable && ProcessUtils.isMainProcess()) {
            running = true
            executor.execute {
                // Connects to the signal socket, retrying until a connection is made or the switch is turned off.
                var connected = false
                while (!connected && enable) {
                    try {
                        SocketChannel.open(InetSocketAddress(signalFromSocketHost, signalFromSocketPort))
                            ?.socket()
                            ?.source()
                            ?.buffer()
                            ?.let { source ->
                                connected = true
                                source.use {
                                    SwanAppLog.i(TAG, "socket reading msg...")
                                    while (enable && true) {
                                        // A null line means the stream has ended. Breaking out
                                        // lets use close the source, and because connected stays
                                        // true the outer loop exits instead of reconnecting.
                                        val msg = it.readUtf8Line() ?: break
                                        SwanAppLog.i(TAG, "read line: msg=$msg")
                                        // Every received line triggers killing all swan processes.
                                        Swan.getMainHandler().post {
                                            QuotaSaver.killAllSwanProcess()
                                        }
                                    }
                                    SwanAppLog.i(TAG, "socket close")
                                }
                            }
                    } catch (e: Throwable) {
                        // An exception thrown while reading an open connection also lands here, so
                        // resetting the flag makes the finally block wait and the outer loop
                        // reconnect.
                        connected = false
                        SwanAppLog.i(TAG, "socket connect err => $e")
                    } finally {
                        if (!connected) {
                            SwanAppLog.i(TAG, "socket retry with delay $retryDelay in SECONDS")
                            // For example, a retryDelay of 1 becomes a 1000 ms sleep before the
                            // next attempt.
                            Thread.sleep(TimeUnit.SECONDS.toMillis(retryDelay.toLong()))
                        }
                    }
                }
                // Clearing the flag lets a later tryStart call begin a new loop.
                running = false
            }
        }
    }

}
