package com.example.pollingmanager.thread;

/**
 * Stand-in for the polling task manager library.
 */
public class TaskManager {
}
