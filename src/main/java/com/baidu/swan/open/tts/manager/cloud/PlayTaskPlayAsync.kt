/*
 * Starts a play task at most once, using its hasPlayed flag, then calls z on the task's deferred
 * every time it is called.
 */
package com.baidu.swan.open.tts.manager.cloud

import com.baidu.newbridge.a80

/**
 * 首次调用时开始播放，然后等待播放任务的 deferred 完成后返回
 *
 */
internal suspend fun a80.playAsync(
        task: Session.PlayTask,
        session: Session,
) {
    if (!task.hasPlayed) {
        task.hasPlayed = true
        // Captured only on the first call: true when the session was already Playing at that
        // moment.
        task.pendingStart = session.status == Session.Status.Playing
        task.resume()

        if (Session.DEBUG) {
            Session.LOG_TAG.let { "play playAsync: $this" }
        }
    }
    task
        .deferred
        .z()
}
