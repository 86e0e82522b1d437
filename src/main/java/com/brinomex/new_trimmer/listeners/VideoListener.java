package com.brinomex.new_trimmer.listeners;

/**
 * Marks a screen that hosts K4LVideoTrimmer's video.
 */
public interface VideoListener {
}
