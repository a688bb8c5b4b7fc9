/*
 * Uploads a local file in three chained steps and reports the outcome through an optional
 * callback. startSpeechUpload puts the FileUploadData into a ProcedureManger and queues three
 * inner procedures in this order: fetch an upload token, send the file to BOS storage, then
 * request the stored file's URL. The steps pass state through that shared data object; the token
 * saved by the first step is read by the second. Each step either advances with nextProcedure or
 * stops the chain with procedureFailure, and in both outcomes the local file is deleted
 * afterwards.
 */
package com.baidu.newbridge.utils.upload;

import android.app.Activity;

import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.newbridge.utils.loop.LoaderCallback;
import com.baidu.newbridge.utils.loop.LoaderTask;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.upload.model.FileTokenModel;
import com.baidu.newbridge.utils.upload.model.FileUploadData;
import com.baidu.newbridge.utils.upload.model.GetFileUrlModel;
import com.baidu.newbridge.utils.upload.request.FileUploadRequest;
import com.baidubce.Protocol;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.PutObjectRequest;

import java.io.File;

/**
 * 文件上传
 */
public class FileUpload {
    /**
     * Optional listener; every use below checks it for null, so an upload still runs and cleans up
     * without one.
     */
    private NetworkRequestCallBack<GetFileUrlModel> callBack;
    /**
     * Kept on the instance so the token and URL steps can build their FileUploadRequest; a second
     * start on the same instance replaces it.
     */
    private Activity activity;

    public void setCallBack(NetworkRequestCallBack<GetFileUrlModel> callBack) {
        this.callBack = callBack;
    }

    /**
     * 开始上传流程
     */
    public void startSpeechUpload(Activity activity, final FileUploadData data) {
        this.activity = activity;
        data.setFileName(data.getFileName());
        data.setFilePath(data.getFilePath());
        ProcedureManger procedureManger = new ProcedureManger();
        procedureManger.setData(data);
        procedureManger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onFailure(Object o) {
                // 上传失败
                if (callBack != null) {
                    // A null failure object becomes the generic upload-failed text; anything else
                    // is passed on through its toString.
                    callBack.onFail(o == null ? "上传失败" : o.toString());
                }
                // The local file is removed even after a failed upload, so a retry needs the file
                // written again.
                AppFileUtils.delete(data.getFilePath());
            }

            @Override
            public void onSuccess(Object o) {
                // 上传成功
                if (callBack != null) {
                    // The cast requires the final step to hand on a GetFileUrlModel; a different
                    // response type would throw a ClassCastException here.
                    callBack.onSuccess((GetFileUrlModel) o);
                }
                AppFileUtils.delete(data.getFilePath());
            }
        });
        procedureManger.addProcedure(new GetFileTokenPe());
        procedureManger.addProcedure(new UploadFileToBosPe());
        procedureManger.addProcedure(new GetFileUrlProcedure());
        procedureManger.start();
    }

    /**
     * 1、获取文件上传services token
     */
    private class GetFileTokenPe extends Procedure {

        @Override
        public void doProcedure(Object data) {
            final FileUploadData proData = (FileUploadData) getProData();
            FileUploadRequest request = new FileUploadRequest(activity);
            request.requestToken(proData.getFileName(), new NetworkRequestCallBack<FileTokenModel>() {
                @Override
                public void onSuccess(FileTokenModel response) {
                    if (response != null) {
                        // The token is stored on the shared data because UploadFileToBosPe reads
                        // bucket, key and credentials from it.
                        proData.setFileModel(response);
                        nextProcedure();
                    } else {
                        // A successful call with an empty body is still treated as a failure.
                        procedureFailure("上传失败");
                    }
                }

                @Override
                public void onFail(String message) {
                    procedureFailure(message);
                }
            });
        }
    }

    /**
     * 2、上传文件到百度云服务
     */
    private class UploadFileToBosPe extends Procedure {

        @Override
        public void doProcedure(Object data) {
            LoaderTask loaderTask = new LoaderTask();
            loaderTask.setLoaderCallBack(new LoaderCallback() {
                @Override
                public void onLoadInThread() {
                    // The blocking putObject call runs from the loader's in-thread callback, and
                    // its result comes back through the main-thread callbacks.
                    request(this);
                }

                @Override
                public void onSuccessInMainThread(Object obj) {
                    nextProcedure();
                }

                @Override
                public void onFailInMainThread(Object obj) {
                    procedureFailure(obj);
                }

                @Override
                public void onProgressInMainThread(long progress, long max, float speed) {
                    if (callBack != null) {
                        callBack.onProgress(progress, max, speed);
                    }
                }
            });
            loaderTask.start();
        }

        private void request(final LoaderCallback callback) {
            try {
                FileUploadData proData = (FileUploadData) getProData();
                FileTokenModel model = proData.getFileModel();
                BosClient client = getClient(model);
                File path = new File(proData.getFilePath());
                PutObjectRequest putObjectRequest = new PutObjectRequest(model.getBucketName(), model.getFileKey(), path);
                putObjectRequest.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long current, long total) {
                        // This is a percentage rather than a rate: 50 of 200 bytes gives 50 *
                        // 100.0 / 200 = 25.0. Because the division is done in double, a total of 0
                        // gives Infinity or NaN and does not throw.
                        float speed = (float) (current * 100.0 / total);
                        callback.sendProgress(total, current, speed);
                    }
                });
                client.putObject(putObjectRequest);
                // This line is reached only after putObject returns without throwing.
                callback.nextStep(true, null);
            } catch (Exception e) {
                e.printStackTrace();
                // Every exception ends up here with the same message. That includes a missing
                // token model, which fails inside getClient with a NullPointerException.
                callback.nextStep(false, "上传失败");
            }
        }

        private BosClient getClient(FileTokenModel model) {
            BosClientConfiguration configuration = new BosClientConfiguration();
            // Session credentials combine the temporary key pair with the session token from step
            // one. A new client is built for each upload.
            configuration.setCredentials(new DefaultBceSessionCredentials(model.getAccessKeyId(),
                    model.getSecretAccessKey(),
                    model.getSessionToken()));
            configuration.setEndpoint(model.getEndpoint());
            // HTTPS is set for every request, whatever the endpoint value holds.
            configuration.setProtocol(Protocol.HTTPS);
            BosClient client = new BosClient(configuration);
            return client;
        }
    }

    /**
     * 3、获取上传后的文件地址
     */
    private class GetFileUrlProcedure extends Procedure {

        @Override
        public void doProcedure(Object data) {
            FileUploadData proData = (FileUploadData) getProData();
            FileUploadRequest request = new FileUploadRequest(activity);
            request.getFileUrl(proData, new NetworkRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    if (response == null) {
                        procedureFailure("上传失败");
                    } else {
                        nextProcedure(response);
                    }
                }

                @Override
                public void onFail(int statusCode, String message) {
                    // The status code and server message are discarded; the caller only ever sees
                    // the generic failure text.
                    procedureFailure("上传失败");
                }
            });
        }
    }
}
