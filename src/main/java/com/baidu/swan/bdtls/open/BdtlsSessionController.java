/*
 * Sends each outgoing request either over an encrypted session or as a plain request, running a
 * handshake first when needed, with separate state kept for each ak key. requestOnIOThread loads
 * the host config on a background thread and then calls doRequest, which picks a path from the
 * session's status code and enable flag. Requests that need a handshake wait in a queue for their
 * ak. The handshake callback drains that queue into encrypted requests on success; on failure,
 * onHandshakeError drains it as plain requests (downgrade) or as failures with an errno. A lazily
 * created singleton keeps session params and queues in two concurrent maps keyed by ak.
 */
package com.baidu.swan.bdtls.open;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.model.Bdtls;
import com.baidu.swan.bdtls.open.model.BdtlsModel;
import com.baidu.swan.bdtls.open.model.BdtlsRequestConfig;
import com.baidu.swan.bdtls.open.protocol.Handshake;
import com.baidu.swan.bdtls.open.protocol.Record;
import com.baidu.swan.bdtls.open.request.BdtlsRequest;
import com.baidu.swan.bdtls.open.request.HandRequest;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.internal.http.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class BdtlsSessionController {
    public static final boolean DEBUG = false;
    public static final String TAG = "SessionController";
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    public volatile static BdtlsSessionController sInstance;
    /**
     * Session state for each ak, created on first use by getSessionParams and mutated by handshake
     * callbacks on other threads.
     */
    public @NonNull ConcurrentHashMap<String, BdtlsModel.SessionParams> mSessions;
    /**
     * Requests waiting for a handshake, one queue per ak; both the handshake success path and
     * onHandshakeError drain it.
     */
    public @NonNull ConcurrentHashMap<String, ConcurrentLinkedQueue<BdtlsModel.BdtlsRequestParams>> mRequestQueues;

    private BdtlsSessionController() {
        mSessions = new ConcurrentHashMap<>(8);
        mRequestQueues = new ConcurrentHashMap<>(8);
    }

    public static BdtlsSessionController getInstance() {
        // The unsynchronized check avoids taking the lock once the instance exists; the second
        // check inside the lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (BdtlsSessionController.class) {
                if (sInstance == null) {
                    sInstance = new BdtlsSessionController();
                }
            }
        }
        return sInstance;
    }

    public void requestOnIOThread(final byte[] reqData, final BdtlsRequest bdtlsRequest) {
        ExecutorUtilsExt.postOnElastic(new Runnable() {
            @Override
            public void run() {
                // Reads the host config lazily on the first request; the repeated check below
                // catches a read that still left the manager without a config.
                if (!BdtlsManager.getInstance().hasHostConfig()) {
                    BdtlsHostConfig config = BdtlsRuntime.getBdtlsContext().readHostConfig();
                    BdtlsManager.getInstance().setConfig(config);
                }
                if (!BdtlsManager.getInstance().hasHostConfig()) {
                    onRequestError(2120, "not have host config", bdtlsRequest);
                    return;
                }
                doRequest(reqData, bdtlsRequest);
            }
        }, "SessionController", 1);
    }

    final void doRequest(byte[] reqData, BdtlsRequest bdtlsRequest) {
        if (bdtlsRequest == null) {
            return;
        }

        final BdtlsModel.SessionParams sessionParams = getSessionParams(bdtlsRequest.getAk());
        // Status 2 is set only by onHandshakeError on a "down grade" alert, after which every
        // request for this ak goes out unencrypted without another handshake.
        if (sessionParams.getSessionStatusCode() == 2) {
            doNormalApplicationDataRequest(reqData, bdtlsRequest);
        } else {
            if (!sessionParams.isSessionEnable()) {
                final ConcurrentLinkedQueue<BdtlsModel.BdtlsRequestParams> reqQueue =
                        getRequestQueue(bdtlsRequest.getAk());

                BdtlsModel.BdtlsRequestParams bdtlsRequestParams =
                        new BdtlsModel.BdtlsRequestParams(reqData, bdtlsRequest);
                // The request is queued before doHandShake is called, so a handshake already
                // running for this ak (which makes doHandShake return at once) will still drain
                // and send it.
                reqQueue.offer(bdtlsRequestParams);
                doHandShake(sessionParams, reqQueue, bdtlsRequest);
            } else {
                doBdtlsApplicationDataRequest(sessionParams, reqData, bdtlsRequest);
            }
        }
    }

    final void onHandshakeError(BdtlsModel.SessionParams sessionParams,
                                 ConcurrentLinkedQueue<BdtlsModel.BdtlsRequestParams> reqQueue,
                                 String errother) {
        // Only the exact text "down grade" switches the session to plain requests; any other error
        // marks it -1, so the next request tries a new handshake.
        int sessionStatusCode =
                TextUtils.equals(errother, "down grade") ? 2 : -1;
        sessionParams.setSessionStatusCode(sessionStatusCode);
        // Polls until the queue is empty, so each waiting request is either sent plainly or failed
        // exactly once.
        while (true) {
            BdtlsModel.BdtlsRequestParams rp = reqQueue.poll();
            if (rp == null) {
                break;
            }
            BdtlsRequest b = rp.bdtlsRequest;
            if (sessionStatusCode == 2) {
                doNormalApplicationDataRequest(rp.requestData, rp.bdtlsRequest);
            } else if (b != null) {
                try {
                    JSONObject errorJson = new JSONObject();
                    errorJson.put("errorInfo", errother);

                    // Maps the error text to an errno, e.g. "pkg sign fail" gives 2114, empty text
                    // gives 2119, and any unlisted alert text falls to 2113.
                    int errorCode = 2113;
                    if (TextUtils.isEmpty(errother)) {
                        errorCode = 2119;
                    } else {
                        switch (errother) {
                            case "pkg sign fail":
                                errorCode = 2114;
                                break;
                            case "client create record data error":
                                errorCode = 2111;
                                break;
                            case "client decode server params error":
                                errorCode = 2112;
                                break;
                            default:
                                errorCode = 2113;
                                break;
                        }
                    }

                    errorJson.put("errno", errorCode);
                    // The caller receives the JSON as the exception message, e.g.
                    // {"errorInfo":"pkg sign fail","errno":2114}.
                    b.onFail(new IOException(errorJson.toString()));
                } catch (JSONException e) {
                }
            }
        }
    }

    final void onRequestError(int errorCode, String errorMsg, BdtlsRequest bdtlsRequest) {
        if (bdtlsRequest != null) {
            bdtlsRequest.onRequestError(errorCode, errorMsg);
        }
    }

    public void doHandShake(final @NonNull BdtlsModel.SessionParams sessionParams,
                             final @NonNull ConcurrentLinkedQueue<BdtlsModel.BdtlsRequestParams> reqQueue,
                             final @NonNull BdtlsRequest bdtlsRequest) {
        // Checking and setting the flag under the session's lock ensures only one handshake per
        // session is in flight; later callers just leave their request in the queue.
        synchronized (sessionParams) {
            if (sessionParams.isHandshaking()) {
                return;
            }

            sessionParams.setHandshaking(true);
        }

        byte[] handshakeMsgDirty = BdtlsMessageHelper.getInstance().getHandshakeRequestMessage(
                sessionParams);
        if (handshakeMsgDirty == null || handshakeMsgDirty.length <= 0) {
            // Clears the flag before reporting, so a later request can start a fresh handshake.
            sessionParams.setHandshaking(false);
            onHandshakeError(sessionParams, reqQueue, "client create record data error");
            return;
        }

        HandRequest handRequest = new HandRequest();
        final BdtlsRequestConfig.BdtlsRequestStageListener bdtlsRequestStageListener =
                bdtlsRequest.getBdtlsRequestStageListener();
        if (bdtlsRequestStageListener != null) {
            bdtlsRequestStageListener.onStage(BdtlsRequestConfig.BdtlsRequestStage.HANDSHAKE_START);
        }

        handRequest.doHandshakeRequest(handshakeMsgDirty, new HandRequest.HandshakeRequestCallback() {
            @Override
            public void onResponseCallback(boolean isSuccess, byte[] response) {
                if (bdtlsRequestStageListener != null) {
                    bdtlsRequestStageListener.onStage(BdtlsRequestConfig.BdtlsRequestStage.HANDSHAKE_END);
                }
                // Stays empty when the call fails, the record cannot be decoded, or its type is
                // neither 21 nor 22; onHandshakeError then uses errno 2119 and status -1.
                String errorother = "";
                try {
                    if (isSuccess && response != null) {
                        BdtlsModel.RecordParams rp = Record.decode(response);
                        if (rp != null) {
                            byte type = rp.getSchemeType();
                            byte[] bytes = rp.getScheme();
                            if (bytes != null) {
                                // Type 21 carries an alert whose description bytes become the
                                // error text that onHandshakeError matches against.
                                if (type == 21) {
                                    // alert record
                                    Bdtls.Alert alert = Bdtls.Alert.parseFrom(bytes);
                                    String err = "";
                                    if (alert != null && alert.getDescription() != null) {
                                        err = new String(alert.getDescription().toByteArray());
                                    }
                                    errorother = err;
                                } else if (type == 22) {
                                    // handshake record
                                    if (Handshake.decode(sessionParams, bytes) != null) {
                                        // Status 1 marks a completed handshake; the queued
                                        // requests are then encrypted with the keys that
                                        // Handshake.decode stored in sessionParams.
                                        sessionParams.setSessionStatusCode(1);
                                        while (true) {
                                            BdtlsModel.BdtlsRequestParams bdtlsRequestParams = reqQueue.poll();
                                            if (bdtlsRequestParams == null) {
                                                break;
                                            }

                                            doBdtlsApplicationDataRequest(sessionParams,
                                                    bdtlsRequestParams.requestData, bdtlsRequestParams.bdtlsRequest);
                                        }

                                        sessionParams.setHandshaking(false);
                                        // Returning here skips onHandshakeError; the finally block
                                        // still runs, though the flag is already cleared.
                                        return;
                                    } else {
                                        errorother = "client decode server params error";
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Runs on every path, including exceptions swallowed above, so a failed
                    // handshake never leaves the session stuck as handshaking.
                    sessionParams.setHandshaking(false);
                }
                // Reached on every failure, including a swallowed exception; errorother then holds
                // whatever text was set before the failure.
                onHandshakeError(sessionParams, reqQueue, errorother);
            }
        });
    }

    @NonNull
    public BdtlsModel.SessionParams getSessionParams(String ak) {
        // The lock makes the get-then-put atomic, so two threads with the same ak always share one
        // SessionParams and see the same handshake flag.
        synchronized (this) {
            if (!TextUtils.isEmpty(ak)) {
                BdtlsModel.SessionParams bdtlsSessionParams = mSessions.get(ak);
                if (bdtlsSessionParams == null) {
                    bdtlsSessionParams = new BdtlsModel.SessionParams();
                    bdtlsSessionParams.setAk(ak);
                    mSessions.put(ak, bdtlsSessionParams);
                }
                return bdtlsSessionParams;
            } else {
                // An empty ak gets a fresh session that is never stored, so it starts a new
                // handshake each time and keeps no state.
                BdtlsModel.SessionParams bdtlsSessionParams = new BdtlsModel.SessionParams();
                bdtlsSessionParams.setAk(ak);
                return bdtlsSessionParams;
            }
        }
    }

    @NonNull
    public ConcurrentLinkedQueue<BdtlsModel.BdtlsRequestParams> getRequestQueue(String ak) {
        synchronized (this) {
            // Same locking as getSessionParams, so concurrent callers for one ak enqueue into the
            // same queue that the handshake drains.
            if (!TextUtils.isEmpty(ak)) {
                ConcurrentLinkedQueue<BdtlsModel.BdtlsRequestParams> queue = mRequestQueues.get(ak);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    mRequestQueues.put(ak, queue);
                }
                return queue;
            } else {
                // With an empty ak, the returned queue is unshared and holds only the caller's own
                // request.
                return new ConcurrentLinkedQueue<>();
            }
        }
    }

    final void doBdtlsApplicationDataRequest(BdtlsModel.SessionParams sessionParams,
            byte[] reqData, BdtlsRequest bdtlsRequest) {
        if (bdtlsRequest == null) {
            onRequestError(2120, "", null);
            return;
        }

        if (sessionParams == null) {
            onRequestError(2120, "not have session", bdtlsRequest);
            return;
        }

        // A method that requires a body, such as POST, fails here when reqData is null; GET passes
        // this check.
        if (reqData == null && HttpMethod.requiresRequestBody(bdtlsRequest.getMethod())) {
            onRequestError(2120, "not have body", bdtlsRequest);
            return;
        }

        byte[] dataBytes;
        // Methods that permit no body, such as GET or HEAD, get a record built with a null
        // payload, so any reqData passed in is ignored.
        if (!HttpMethod.permitsRequestBody(bdtlsRequest.getMethod())) {
            dataBytes = BdtlsMessageHelper.getInstance().getApplicationRequestMessage(sessionParams, null);
        } else {
            dataBytes = BdtlsMessageHelper.getInstance().getApplicationRequestMessage(sessionParams, reqData);
        }

        if (dataBytes != null) {
            // Marks the request as carrying an encoded record before it is sent.
            bdtlsRequest.setBdtlsRequest(true);
            bdtlsRequest.request(dataBytes);
        } else {
            // A null result from the message helper means the payload could not be encoded, so the
            // request fails with 2120 rather than being sent.
            onRequestError(2120, "body encode fail", bdtlsRequest);
        }
    }

    private void doNormalApplicationDataRequest(byte[] reqData, BdtlsRequest bdtlsRequest) {
        // Bodiless methods are sent plainly with a null body; any other method needs non-null
        // reqData, and a missing body or request reports 2120 "not have body".
        if (bdtlsRequest != null && !HttpMethod.permitsRequestBody(bdtlsRequest.getMethod())) {
            bdtlsRequest.setBdtlsRequest(false);
            bdtlsRequest.request(null);
        } else if (bdtlsRequest == null || reqData == null) {
            onRequestError(2120, "not have body", bdtlsRequest);
        } else {
            bdtlsRequest.setBdtlsRequest(false);
            bdtlsRequest.request(reqData);
        }
    }
}
