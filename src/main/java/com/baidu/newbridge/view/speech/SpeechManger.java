/*
 * Wraps a SpeechRecognizer that reports back through this class, and passes its events to one
 * registered OnSpeechListener. startSpeech prepares and starts recognition. The recognizer's
 * callbacks move speechStatus and stamp start and end times. On a stop or error callback, a
 * SpeechResult is built from the times, the record path and the text, with result code 0 for stop
 * or 1 for error, and is given to the listener. The recognizer is then released. destory releases
 * and nulls the recognizer, so the guarded public methods skip it afterwards.
 */
package com.baidu.newbridge.view.speech;

import android.content.Context;

import com.baidu.newbridge.RecognitionResult;
import com.baidu.newbridge.SpeechCallback;
import com.baidu.newbridge.SpeechRecognizer;

import java.io.File;

/**
 * 语音识别管理
 */
public class SpeechManger implements SpeechCallback {

    /**
     * Created in the constructor and set to null only by destory.
     */
    private SpeechRecognizer asrController;
    private OnSpeechListener onSpeechListener;
    private long recStartTime;
    private long recEndTime;
    /**
     * START comes from the onSpeechStart callback, EXIT from onSpeechStop, CANCELED from cancel or
     * onSpeechCancel, and NONE from destory or an error delivered to a listener.
     */
    private SpeechStatus speechStatus = SpeechStatus.NONE;

    public SpeechManger(Context context) {
        // Passing this as the callback routes every recognizer event into the overrides below.
        asrController = new SpeechRecognizer(context, false, this, true);
    }

    /**
     * 开始语音
     */
    public void startSpeech() {
        // speechStatus becomes START only when the recognizer calls onSpeechStart, so the guard
        // blocks a restart only after that callback has arrived.
        if (speechStatus != SpeechStatus.START) {
            if (asrController != null) {
                try {
                    asrController.prepare();
                    asrController.start(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 停止语音
     */
    public void stopSpeech() {
        try {
            // Skipped once onSpeechStop has set EXIT, so a finished session is not stopped twice.
            if (speechStatus != SpeechStatus.EXIT&&asrController!=null) {
                asrController.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        try {
            // Has no effect unless onSpeechStart has run, because speechStatus is otherwise not
            // START.
            if (speechStatus == SpeechStatus.START) {
                if (asrController != null) {
                    asrController.cancel();
                    asrController.release();
                    speechStatus = SpeechStatus.CANCELED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void destory() {
        try {
            // Resetting to NONE lets a later startSpeech pass its guard, though the null
            // recognizer makes it do nothing.
            speechStatus = SpeechStatus.NONE;
            if (asrController != null) {
                asrController.release();
            }
            asrController = null;
            recStartTime = 0;
            recEndTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 识别结果是否去掉标点
     */
    public void setDisablePunctuation(boolean disablePunctuation) {
        if (asrController != null) {
            asrController.setDisablePunctuation(disablePunctuation);
        }
    }

    public OnSpeechListener getOnSpeechListener() {
        return onSpeechListener;
    }

    public void onValidate() {

    }

    @Override
    public void onSpeechStart() {
        speechStatus = SpeechStatus.START;
        recStartTime = System.currentTimeMillis();
    }

    @Override
    public void onSpeechCancel() {
        speechStatus = SpeechStatus.CANCELED;
        asrController.release();
    }

    @Override
    public void onSpeechError(String s) {
        recEndTime = System.currentTimeMillis();
        if (onSpeechListener != null) {
            SpeechResult res = new SpeechResult();
            res.setEndTime(recEndTime);
            res.setStartTime(recStartTime);
            res.setFilePath(asrController.getRecordPath());
            // File.getName keeps only the last path segment, so "/x/rec.pcm" becomes "rec.pcm".
            res.setFileName(new File(asrController.getRecordPath()).getName());
            res.setResult(s);
            res.setResultCode(1);
            onSpeechListener.onSpeechError(s, res);
            // The status is reset only when a listener received the error; with no listener it
            // keeps its earlier value.
            speechStatus = SpeechStatus.NONE;
        }
        asrController.release();
    }

    @Override
    public void onSpeechExit() {
    }

    public void onTransfer() {
    }

    @Override
    public void onSpeechPartialResult(String[] partialResults, RecognitionResult recognitionResult) {
        if (onSpeechListener != null) {
            onSpeechListener.onSpeech(partialResults, recognitionResult);
        }
    }

    public void onSpeechEnd() {
        asrController.release();
    }

    @Override
    public void onSpeechStop(String bestResult, String recordPath) {
        recEndTime = System.currentTimeMillis();
        speechStatus = SpeechStatus.EXIT;
        if (onSpeechListener != null) {
            SpeechResult res = new SpeechResult();
            res.setEndTime(recEndTime);
            // recStartTime holds the value from the latest onSpeechStart. It is 0 if that callback
            // never ran, or after destory.
            res.setStartTime(recStartTime);
            res.setFilePath(asrController.getRecordPath());
            res.setFileName(new File(asrController.getRecordPath()).getName());
            res.setResult(bestResult);
            res.setResultCode(0);
            onSpeechListener.onSpeechStop(res);
        }
        asrController.release();
    }

    public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
        this.onSpeechListener = onSpeechListener;
    }
}
