package com.obbevex.video.controller;

/**
 * Stand-in for the video player library; no video is played.
 */
public class VideoPlayer {
}
