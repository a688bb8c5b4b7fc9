package cn.adbshell.common.task;

/**
 * Stand-in for the AsyncTask helper library.
 */
public class AsyncTask {
}
