/*
 * Controls one voice recording with MediaRecorder and keeps an AudioDialog in step with it.
 * startRecording resets state, shows the dialog, takes transient exclusive audio focus and records
 * in AMR_NB into a file from AudioFileUtils. While recording, amplitudeTask polls the volume every
 * 100 ms on the shared RecordHandler. After 50 s a timeout task starts a one-second countdown from
 * 10 on the same handler, and at zero it sets finished and notifies the CountdownListener.
 * stopRecording or cancelRecording releases the recorder, drops focus and clears queued timeout
 * work, then either returns the file with its duration or deletes it.
 */
package com.baidu.newbridge.company.im.detail.utils.audio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.android.imsdk.utils.LogUtils;
import com.baidu.newbridge.AudioFileUtils;
import com.baidu.newbridge.AudioTipHelper;

import java.io.File;

public class AudioRecords {

    public static final String TAG = AudioRecords.class.getSimpleName();

    /**
     * 录制context，从外部传入
     */
    public Context context;
    public MediaRecorder recorder;
    /**
     * Wall-clock milliseconds taken just before recorder.start(); stopRecording subtracts this
     * value to get the duration.
     */
    public long startTime = 0L;
    /**
     * Changed only through updatePaused; a stop while paused and not finished throws the file
     * away.
     */
    public boolean paused = false;
    public String filePath = null;
    /**
     * Seconds shown in the final countdown; reset to 10 and lowered by one each second by
     * RecordHandler.
     */
    public int countdown = 10;
    /**
     * Set when the 50 s timeout fires. RecordHandler ignores message 12 unless this is true, and
     * cancelTimeout clears it.
     */
    public boolean timeUp = false;
    /**
     * Built without a Looper argument, so it binds to the thread that creates this object, and
     * every poll and countdown step runs there.
     */
    public RecordHandler handler = new RecordHandler();
    public AudioDialog dialog;
    public CountdownListener timerListener;
    /**
     * Holds the last posted timeout or countdown Runnable so that cancelTimeout can remove it.
     */
    public Runnable timeoutTask;
    /**
     * Set when the countdown reaches zero, so stopRecording keeps the file even if paused.
     * resetState does not clear it.
     */
    public boolean finished = false;
    public static final FormatFactory DEFAULT_FORMAT = FormatFactory.AMR_NB;

    public AudioRecords(Context context, CountdownListener listener, AudioDialog dialog) {
        this.context = context;
        this.timerListener = listener;
        this.dialog = dialog;
    }

    /**
     * 释放音频焦点
     */
    public final void abandonAudioFocus() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    .setAudioAttributes(attr).build();
            audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * Hides the dialog first. Then, only if a recorder exists, it stops and releases it, cancels
     * the timeout and drops focus before deleting the output file. stop() can throw when no usable
     * data was recorded, so it is caught and release still runs. Volume polling ends because
     * updateVolume does nothing once recorder is null.
     */
    public void cancelRecording() {
        dialog.recordCancel();
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.getMessage();
            }
            recorder.release();
            recorder = null;
            cancelTimeout();
            abandonAudioFocus();
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public void setPaused(boolean pause) {
        updatePaused(pause);
    }

    /**
     * Acts only when the state changes. Pausing removes the pending volume poll and shows the
     * paused look. Resuming restarts polling and shows either the recording tip or, once timeUp is
     * set, the current countdown.
     */
    public final void updatePaused(boolean p) {
        if (paused != p) {
            if (p) {
                handler.removeCallbacks(amplitudeTask);
                dialog.recordImageSound(false);
            } else {
                updateVolume();
                if (!timeUp) {
                    dialog.recordImageSound(true);
                } else {
                    dialog.recordLastTime(countdown + "");
                }
            }
            paused = p;
        }
    }

    /**
     * resetState and the dialog calls run even when the permission is missing or focus is refused;
     * in those cases the method returns with recorder still null. MediaRecorder needs source,
     * format, encoder and output file set in that order, and then prepare, before start.
     */
    public void startRecording() {
        if (context == null) {
            LogUtils.e(TAG, "class is not init");
            return;
        }
        //权限判断
        int permission = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO);
        resetState();
        dialog.show();
        dialog.recordStart();
        if (PackageManager.PERMISSION_GRANTED == permission) {
            try {
                int result = requestAudioFocus();
                if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    return;
                }
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置麦克风
                recorder.setOutputFormat(DEFAULT_FORMAT.getFormatCode());//设置输出格式
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);//设置编码
                recorder.setOnErrorListener(null);
                File outfile = AudioFileUtils.createAudioFile();
                // When createAudioFile returns null, filePath keeps the null set by resetState.
                if (outfile != null) {
                    filePath = outfile.getAbsolutePath();
                }
                recorder.setOutputFile(filePath);
                recorder.prepare();
                startTime = System.currentTimeMillis();
                recorder.start();
                // Starts the 100 ms volume polling loop and the 50 s timeout.
                updateVolume();
                scheduleTimeout();
            } catch (Exception e) {
                abandonAudioFocus();
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Returns the path with the length in whole seconds, capped at 60. It returns null with no
     * recorder, when a paused, unfinished take is deleted, or when the take is under 1 s or has no
     * path (a tip is then shown). For example, 2.7 s gives 2 and 0.8 s gives 0, which is rejected.
     */
    public Pair<String, Integer> stopRecording() {
        if (dialog!=null) {
            dialog.recordCancel();
        }
        if (null != recorder) {
            long endTime = System.currentTimeMillis();
            try {
                recorder.stop();
            } catch (Exception e) {
                e.getMessage();
            }
            recorder.release();
            abandonAudioFocus();
            recorder = null;
            cancelTimeout();
            if (paused && !finished) {
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } else {
                // Clears the flag so the next recording starts unfinished, since resetState leaves
                // it alone.
                finished = false;
                int time = (int) ((endTime - startTime) / 1000);
                if (time>60) {
                    time = 60;
                }
                if (time < 1 || TextUtils.isEmpty(filePath)) {
                    new AudioTipHelper().showRecordTooShort(context);
                    return null;
                }
                return new Pair<>(filePath, time);
            }
        }
        return null;
    }

    /**
     * @description 初始化录音
     */
    public final void resetState() {
        filePath = null;
        startTime = 0L;
        countdown = 10;
        timeUp = false;
        paused = false;
    }

    /**
     * @description 请求音频焦点
     */
    public final int requestAudioFocus() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    .setAudioAttributes(attr).build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(null,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
        }
        return result;
    }

    /**
     * @description 超时处理
     */
    public final void scheduleTimeout() {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                timeUp = true;
                handler.obtainMessage(12).sendToTarget();
            }
        };
        // 做一个提示当前录音的最长时间是60s，预留时间用作提示显示
        handler.postDelayed(timeoutTask, 50 * 1000);
    }

    /**
     * @description 取消超时队列task
     */
    public final void cancelTimeout() {
        timeUp = false;
        handler.removeMessages(12);
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    @SuppressLint("HandlerLeak")
    public class RecordHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12 && timeUp) {
                if (!paused) {
                    dialog.recordLastTime(countdown + "");
                }
                if (countdown > 0) {
                    countdown--;
                    // The new Runnable replaces timeoutTask so that cancelTimeout can still remove
                    // the pending step.
                    timeoutTask = new Runnable() {
                        @Override
                        public void run() {
                            handler.obtainMessage(12).sendToTarget();
                        }
                    };
                    handler.postDelayed(timeoutTask, 1000);
                } else {
                    finished = true;
                    // 倒计时结束，通知外部
                    timerListener.outTimerListener();
                }
            }
        }
    }

    /**
     * Reads the peak amplitude since the last read, divides it by 600 and converts the result to
     * decibels, then passes that value divided by 6 to the dialog. It reposts itself every 100 ms
     * while a recorder exists. For example, 18000 gives 30, then 20·log10(30) gives 29, and 29/6
     * gives 4. Peaks under 1200 give 0, and the maximum 32767 gives 5.
     */
    public final void updateVolume() {
        if (recorder != null) {
            int amplitude = recorder.getMaxAmplitude() / 600;
            int volume = 0;
            if (amplitude > 1) {
                volume = (int) (20 * Math.log10(amplitude));
            }
            dialog.recordAudioStatus(volume / 6);
            handler.postDelayed(amplitudeTask, 100);
        }
    }

    /**
     * A self-repeating volume poll. updatePaused removes it on pause, and it stops once recorder
     * is null.
     */
    public Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            updateVolume();
        }
    };

    /**
     * Called once when the final countdown reaches zero, on RecordHandler's thread.
     */
    public interface CountdownListener {
        void outTimerListener();
    }

    /**
     * Pairs a MediaRecorder output-format constant with a short label. Here only getFormatCode is
     * used, through DEFAULT_FORMAT.
     */
    public enum FormatFactory {

        DEFAULT(MediaRecorder.OutputFormat.DEFAULT, "DEFAULT"),

        THREE_GPP(MediaRecorder.OutputFormat.THREE_GPP, "3gpp"),

        MPEG_4(MediaRecorder.OutputFormat.MPEG_4, "mp4"),

        AMR_NB(MediaRecorder.OutputFormat.AMR_NB, "amr"),

        AMR_WB(MediaRecorder.OutputFormat.AMR_WB, "amr"),

        AAC_ADTS(MediaRecorder.OutputFormat.AAC_ADTS, "aac"),

        WEBM(MediaRecorder.OutputFormat.WEBM, "webm"),

        PCM(MediaRecorder.OutputFormat.AMR_NB, "pcm_16000"),

        MP3(MediaRecorder.OutputFormat.MPEG_4, "mp3");

        private int mFormatCode;
        private String mFormatDesc;

        FormatFactory(int formatCode, String formatDesc) {
            this.mFormatCode = formatCode;
            this.mFormatDesc = formatDesc;
        }

        public int getFormatCode() {
            return mFormatCode;
        }

        public String getFormatDesc() {
            return mFormatDesc;
        }
    }
}
