package com.brinomex.new_trimmer.listeners;

/**
 * Told by K4LVideoTrimmer when trimming ends or the video cannot be played.
 */
public interface TrimListener {
    void onTrimFinished();

    /**
     * Receives "Cannot play this video (error N)", where N is the MediaPlayer error code.
     */
    void onTrimError(String message);
}
