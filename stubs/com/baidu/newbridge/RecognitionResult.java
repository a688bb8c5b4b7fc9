// Stand-in for the speech SDK's partial recognition result (vendor ASR engine, not served).
// It carries nothing: the stand-in recognizer never produces partial results.
package com.baidu.newbridge;

public class RecognitionResult {
}
