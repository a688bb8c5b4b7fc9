/*
 * Runs offline license authorization on a background thread with a two-second deadline and turns
 * any failure into a numeric error code. A single lazily created instance holds the Context and a
 * Memorizer. authOffline wraps the params in an OfflineWork, starts it on a new named thread and
 * waits for it. The work picks a license path, builds an OfflineAuth and hands it to the
 * Memorizer. setContext must be called before authOffline, because the work and the default path
 * both read context.
 */
package com.baidu.speech.utils.auth;

import android.content.Context;

import com.baidu.speech.utils.LogUtil;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AuthClient {

	public static final String TAG = "AuthClient";

	/**
	 * context参数
	 */
	public Context context;

	/**
	 * 加载转换器，减少重复计算
	 */
	public Memorizer<OfflineAuth, OfflineAuth.OfflineResult> mOfflineMemorizer;

	/**
	 * 内部鉴权任务
	 */
	public class OfflineWork implements Callable<OfflineAuth.OfflineResult> {
		public OfflineParams mParams;

		public OfflineWork(OfflineParams params) {
			mParams = params;
		}

		@Override
		public OfflineAuth.OfflineResult call() throws Exception {
			OfflineAuth.OfflineResult result = new OfflineAuth.OfflineResult();
			String appCode = mParams.getAppCode();
			String authSN = mParams.getAuthSN();

			String licenseFilePath = mParams.getLicenseFilePath();
			// The given path is kept only if it is non-empty and the file exists; otherwise
			// asr_license under the app's files directory is used.
			if (StringTool.isEmpty(licenseFilePath) || !(new File(licenseFilePath)).exists()) {
				licenseFilePath = getDefaultLicenseFilePath();
			}
			LogUtil.d(TAG, "appCode=" + appCode + " SN=" + authSN);
			LogUtil.d(TAG, "licenseFilePath=" + licenseFilePath);

			OfflineAuth authState = new OfflineAuth();
			authState.setContext(context);
			authState.setAuthSN(authSN);
			authState.setAppCode(appCode);
			authState.setLicenseFilePath(licenseFilePath);
			// The shared Memorizer receives the assembled OfflineAuth, and its return value
			// becomes the task's result.
			return mOfflineMemorizer.memory(authState);
		}
	}

	/**
	 * 获取授权文件的路径
	 */
	private String getDefaultLicenseFilePath() {
		String prefix = context.getFilesDir().getAbsolutePath();
		prefix += "/";
		if (prefix.endsWith(File.separator)) {
			prefix = prefix + "asr_license";
		} else {
			prefix = prefix + File.separator + "asr_license";
		}
		return prefix;
	}

	/**
	 * 内部执行任务
	 */
	private <T> FutureTask<T> executeTask(Callable<T> task) {
		FutureTask<T> futureTask = new FutureTask<T>(task);
		// Each call starts a fresh thread, and a timed-out wait does not cancel the task, so the
		// task may keep running after the caller gives up.
		Thread thread = new Thread(futureTask);
		thread.setName("bdtts-AuthClient");
		thread.start();
		return futureTask;
	}

	private <T> T executeTaskAndGet(Callable<T> task, long mills)
			throws InterruptedException, ExecutionException, TimeoutException {
		FutureTask<T> futureTask = executeTask(task);
		// Blocks the caller for at most mills milliseconds; an exception thrown inside call()
		// arrives here wrapped in ExecutionException.
		T result = futureTask.get(mills, TimeUnit.MILLISECONDS);
		return result;
	}

	////////////////////////////////
	// 以下成员函数对外使用                          //
	////////////////////////////////
	
	/**
	 * 单例
	 */
	public static volatile AuthClient mInstance = null;

	/**
	 * 通过单例模式调用
	 */
	private AuthClient() {
		mOfflineMemorizer = new Memorizer<OfflineAuth, OfflineAuth.OfflineResult>();
	}

	/**
	 * 获取 AuthClieint 全局单例
	 */
	public static AuthClient getInstance() {
		// Double-checked locking: volatile on mInstance makes a fully built instance visible to
		// other threads.
		if (mInstance == null) {
			synchronized(AuthClient.class) {
				if (mInstance == null) {
					mInstance = new AuthClient();
				}
			}
		}
		return mInstance;
	}
	
	/**
	 * 对离线模块进行鉴权
	 */
	public OfflineAuth.OfflineResult authOffline(OfflineParams params) {
		OfflineAuth.OfflineResult result = new OfflineAuth.OfflineResult();
		result.setAppId(params.getAppCode());
		result.setAuthSN(params.getAuthSN());
		// For example, work taking three seconds yields a result with error -107, carrying the
		// appId and authSN copied from params.
		int errorCode = -108;
		try {
			// 单次执行超过太久就不做了，以免影响主线程
			return executeTaskAndGet(new OfflineWork(params), 2000);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so code higher up can still see the interruption.
			Thread.currentThread().interrupt(); // Reset interrupted status
			errorCode = -105;
		} catch (ExecutionException e) {
			errorCode = -106;
		} catch (TimeoutException e) {
			errorCode = -107;
		} catch (CancellationException e) {
			errorCode = -108;
		}
		result.setError(errorCode);
		return result;
	}

	/**
	 * 清除缓存的鉴权结果
	 */
	public void clear() {
		if (mOfflineMemorizer != null) {
			mOfflineMemorizer.clear();
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

}
