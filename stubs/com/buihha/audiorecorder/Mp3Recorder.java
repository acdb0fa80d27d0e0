// Stand-in for AudioRecorder's Mp3Recorder (com.buihha.audiorecorder, not served here): an MP3 voice
// recorder. There is no microphone here, so startRecording refuses with an IOException and the
// recorder never records.
package com.buihha.audiorecorder;

import java.io.File;
import java.io.IOException;

public class Mp3Recorder {
    /** The file of the last take (set when a take is asked for). */
    public File mp3File;
    private OnRecordListener listener;

    public interface OnRecordListener {
        void onStart();

        void onStop();

        void onRecording(int sampleRate, double volume);
    }

    public void setRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return false;
    }

    public void startRecording(String dir, String fileName) throws IOException {
        mp3File = new File(dir, fileName);
        throw new IOException("no audio input device");
    }

    public void stopRecording() {
    }
}
