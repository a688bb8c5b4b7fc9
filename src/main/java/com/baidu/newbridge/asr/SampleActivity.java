/*
 * Demo screen for SpeechRecognizer. Start builds a new recognizer, prepares it and starts it,
 * while stop asks the current one to stop. The recognizer reports back through the SpeechCallback
 * methods here, most of which are empty. onSpeechStop shows the text and converts the recorded PCM
 * file to a WAV file in the cache directory. The recognizer is released on the exit callback, in
 * onDestroy and before each new start.
 */
package com.baidu.newbridge.asr;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.newbridge.RecognitionResult;
import com.baidu.newbridge.SpeechFileSaver;
import com.baidu.newbridge.SpeechCallback;
import com.baidu.newbridge.SpeechRecognizer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class SampleActivity extends AppCompatActivity implements View.OnClickListener, SpeechCallback {

    public TextView resultText;
    public SpeechRecognizer recognizer;
    public Button startButton;
    public Button stopButton;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            // The previous recognizer is released before its reference is replaced, so its
            // resources are not left held.
            if (recognizer != null) {
                recognizer.release();
            }
            recognizer = new SpeechRecognizer(this, false, this, false);
            // prepare must come before start for each new instance.
            recognizer.prepare();
            recognizer.start(false);
        } else if (v.getId() == R.id.stop) {
            if (recognizer != null) {
                recognizer.stop();
            }
        }
        // Runs for every click, including taps on the result text, which match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample);
        resultText = findViewById(R.id.textView);
        resultText.setOnClickListener(this);
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(this);
        stopButton = findViewById(R.id.stop);
        stopButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recognizer != null) {
            recognizer.release();
        }
    }

    @Override
    public void onSpeechStart() {

    }

    @Override
    public void onSpeechPartialResult(String[] results, RecognitionResult partialSpeechResult) {

    }

    /**
     * 显示识别结果，并将录音另存为wav文件
     */
    @Override
    public void onSpeechStop(String result, String language) {
        resultText.setText(result);
        try {
            // Errors from reading or converting the file are caught and only printed, so the text
            // stays on screen. The output name is fixed, so each conversion targets the same path.
            String pcmFilePath = recognizer.getRecordPath();
            SpeechFileSaver.pcmToWav(this, pcmFilePath, this.getCacheDir().getAbsolutePath() + File.separator + "speechRec" + File.separator + "trans_file.wav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSpeechEnd() {
        // do nothing.
    }

    @Override
    public void onSpeechExit() {
        // Releases the recognizer once recognition has exited.
        recognizer.release();
    }

    @Override
    public void onSpeechCancel() {

    }

    @Override
    public void onSpeechError(String type) {

    }

    public void onTransfer() {

    }

    public void onValidate() {

    }
}
