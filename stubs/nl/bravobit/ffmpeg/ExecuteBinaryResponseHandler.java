/*
 * Stand-in for the Android ffmpeg wrapper, whose own binary cannot run here: it hands each
 * command to the machine's ffmpeg program and reports back on the main looper.
 */
package nl.bravobit.ffmpeg;

/**
 * What a command reports: its start, each line ffmpeg prints, its output when it succeeds or
 * fails, then its finish.
 */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
