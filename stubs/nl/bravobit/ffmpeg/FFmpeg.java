/*
 * Stand-in for the Android ffmpeg wrapper, whose own binary cannot run here: it hands each
 * command to the machine's ffmpeg program and reports back on the main looper.
 */
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared command runner. */
public class FFmpeg {
    private static FFmpeg instance;

    /**
     * The context is ignored here; the library uses it to find its bundled binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** True when the ffmpeg program runs on this machine. */
    public boolean isSupported() {
        // Checks ffmpeg on the PATH, not the library's bundled binary for this device.
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            process.getInputStream().transferTo(OutputStream.nullOutputStream());
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Runs ffmpeg with these arguments on a background thread. */
    public void execute(String[] args, ExecuteBinaryResponseHandler handler) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        new Thread(() -> run(command, handler), "ffmpeg").start();
    }

    private void run(List<String> command, ExecuteBinaryResponseHandler handler) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(handler::onStart);
        StringBuilder output = new StringBuilder();
        boolean succeeded = false;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            InputStream in = process.getInputStream();
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                // Progress lines end in a carriage return, the others in a line feed.
                if (c == '\r' || c == '\n') {
                    sendLine(line, output, handler, mainHandler);
                } else {
                    line.append((char) c);
                }
            }
            sendLine(line, output, handler, mainHandler);
            succeeded = process.waitFor() == 0;
        } catch (IOException e) {
            output.append(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String result = output.toString();
        if (succeeded) {
            mainHandler.post(() -> handler.onSuccess(result));
        } else {
            mainHandler.post(() -> handler.onFailure(result));
        }
        mainHandler.post(handler::onFinish);
    }

    private void sendLine(StringBuilder line, StringBuilder output, ExecuteBinaryResponseHandler handler, Handler mainHandler) {
        if (line.length() == 0) {
            return;
        }
        String text = line.toString();
        line.setLength(0);
        output.append(text).append('\n');
        mainHandler.post(() -> handler.onProgress(text));
    }
}
