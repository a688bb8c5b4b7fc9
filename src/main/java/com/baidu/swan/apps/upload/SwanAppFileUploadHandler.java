/*
 * Serves a WebView file-chooser request for a mini-app and answers it with picked or captured file
 * URIs. openFileChooser stores the callback and params, and parseAcceptTypes turns the accept
 * types into image, video, audio and file flags. The flags decide which capture intents, camera,
 * camcorder and sound recorder, are offered next to a gallery pick or get-content intent, and
 * which permissions are requested first. Camera permission is asked before the remaining media
 * permissions, and only then is the chooser launched through the frame container's result
 * dispatcher. handleChooseResult or cancelUpload finally reports a URI array or null to the stored
 * callback.
 */
package com.baidu.swan.apps.upload;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher.ActivityResultConsumer;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.media.SwanAppMediaPermissionUtils;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.storage.StorageUtil;
import com.baidu.swan.apps.util.SwanAppPermissionHelper;
import com.baidu.swan.uuid.utils.PermissionUtils;
import com.baidu.webkit.sdk.Log;
import com.baidu.webkit.sdk.WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SwanAppFileUploadHandler {
    /**
     * Appended to the app's package name to form the FileProvider authority used by getFileUri.
     */
    public static final String FILE_PROVIDER = ".fileprovider";
    public static final String IMAGE_SUFFIX = ".jpg";

    public static final String TEXT_MIME_TYPE_PREFIX = "text/";
    public static final String IMAGE_MIME_TYPE_PREFIX = "image/";
    public static final String AUDIO_MIME_TYPE_PREFIX = "audio/";
    public static final String VIDEO_MIME_TYPE_PREFIX = "video/";
    public static final String FILE_MIME_TYPE_PREFIX = "application/";
    public static final String DEFAULT_MIME_TYPE = "*/*";

    public static final String TAG = "SwanAppFileUploadHandler";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Set by openFileChooser; the request ends either with a URI array from handleChooseResult or
     * with null from cancelUpload.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Set each time createCameraIntent runs and read back by handleChooseResult, because a camera
     * capture that writes to EXTRA_OUTPUT returns no data URI.
     */
    public String mCameraFilePath;
    /**
     * parseAcceptTypes only ever sets these four flags to true; they pick the capture intents, the
     * gallery or get-content intent and the permission list.
     */
    public boolean mContainImageType;
    public boolean mContainAudioType;
    public boolean mContainVideoType;
    public boolean mContainFileType;
    public WebChromeClient.FileChooserParams mParams;
    public Activity mActivity;

    public SwanAppFileUploadHandler(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * A null value tells the WebView the choice ended with no file; exceptions from the callback
     * are only logged.
     */
    final void cancelUpload() {
        if (mFilePathCallback != null) {
            try {
                mFilePathCallback.onReceiveValue(null);
            } catch (Exception e) {
                if (DEBUG) {
                    Log.e(TAG, "cancelUpload: " + e.getMessage());
                }
            }
        }
    }

    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    /**
     * The file name is the current time in milliseconds plus ".jpg", for example "<millis>.jpg",
     * inside the mini-app's temp directory. mCameraFilePath must be assigned before getFileUri,
     * which reads it; if getFileUri fails, EXTRA_OUTPUT is null.
     */
    private Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String imagePath =
                StorageUtil.getSwanAppTmpDirectory(Swan.get().getAppId());
        String fileName = System.currentTimeMillis() + IMAGE_SUFFIX;

        mCameraFilePath = imagePath + File.separator + fileName;
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri());
        // Lets the camera app read and write the content URI it was handed.
        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return takePictureIntent;
    }

    @Nullable
    private Intent createChooser() {
        // Null only when mParams is null, so mParams is non-null in the rest of this method.
        ArrayList<Intent> intentList = getUploadIntent();
        if (intentList == null) {
            return null;
        }
        Intent fileChooserIntent = null;

        // Image-only requests pick from the gallery
        if (mContainImageType && !mContainAudioType && !mContainVideoType) {
            fileChooserIntent = new Intent(Intent.ACTION_PICK);
            fileChooserIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            fileChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            //If extra types is not null,will match the specified mimetype
            String[] extraTypes = mParams.getAcceptTypes();
            if (extraTypes != null) {
                fileChooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, extraTypes);

                //Only one mimetype match,set specify mimetype
                if (extraTypes.length == 1 && !TextUtils.isEmpty(extraTypes[0])) {
                    fileChooserIntent.setType(extraTypes[0]);
                } else {
                    fileChooserIntent.setType(DEFAULT_MIME_TYPE);
                }
            } else {
                fileChooserIntent.setType(DEFAULT_MIME_TYPE);
            }
        }

        // Mode 1 allows selecting multiple files
        if (mParams.getMode() == 1) {
            fileChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // The pick intent becomes EXTRA_INTENT and the capture intents are shown as extra entries;
        // with no capture intents only the pick intent is offered.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        if (!intentList.isEmpty()) {
            Intent[] intents = intentList.toArray(new Intent[0]);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        }
        chooser.putExtra(Intent.EXTRA_INTENT, fileChooserIntent);
        return chooser;
    }

    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    @Nullable
    private Uri getFileUri() {
        // Returns null when there is no activity, no camera path, or FileProvider throws, for
        // instance when the path is outside the provider's configured roots.
        if (mActivity != null && !TextUtils.isEmpty(mCameraFilePath)) {
            try {
                // N版本(7.0)中使用FileProvider.getUriForFile API取代Uri.fromFile
                if (Build.VERSION.SDK_INT >= 24) {
                    return FileProvider.getUriForFile(mActivity,
                            mActivity.getPackageName() + FILE_PROVIDER,
                            new File(mCameraFilePath));
                } else {
                    return Uri.fromFile(new File(mCameraFilePath));
                }
            } catch (Exception e) {
                return null;
            }

        }
        return null;
    }

    @NonNull
    private ArrayList<String> getUnauthorizedPermissionList(@NonNull ArrayList<String> checkList) {
        // Checks each permission against the application context; the result keeps the input order
        // and any duplicates.
        Application application = SwanAppRuntime.getAppContext();

        ArrayList<String> unauthorizedList = new ArrayList<>();

        for (String permission : checkList) {
            boolean hasPermission = PermissionUtils.hasPermission(application, permission);
            if (!hasPermission) {
                unauthorizedList.add(permission);
            }
        }

        return unauthorizedList;
    }

    @Nullable
    private ArrayList<Intent> getUploadIntent() {
        if (mParams == null) {
            return null;
        }
        ArrayList<Intent> intentList = new ArrayList<>();

        //If accept type contains image type , will add new intent to take picture
        if (mContainImageType) {
            intentList.add(createCameraIntent());
        }
        if (mContainVideoType) {
            intentList.add(createCamcorderIntent());
        }
        if (mContainAudioType) {
            intentList.add(createSoundRecorderIntent());
        }

        return intentList;
    }

    /**
     * A non-OK result cancels. When the result has neither a data URI nor ClipData, a camera
     * capture is assumed and the saved camera file is returned if it exists. Otherwise a single
     * data URI is used, and ClipData supplies the URIs of a multiple selection.
     */
    final void handleChooseResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            cancelUpload();
            return;
        }

        Uri uri = null;
        if (data == null || (data.getData() == null && data.getClipData() == null)) {
            if (!TextUtils.isEmpty(mCameraFilePath)) {
                File file = new File(mCameraFilePath);
                if (file.exists()) {
                    try {
                        uri = getFileUri();
                    } catch (Exception e) {
                        if (DEBUG) {
                            Log.e(TAG, "handleChooseResult: ", e.getMessage());
                        }
                    }
                }
            }
        } else {
            uri = data.getData();
        }
        // With no stored callback the result is dropped.
        if (mFilePathCallback != null) {
            ArrayList<Uri> uriList = new ArrayList<>();
            if (uri != null) {
                uriList.add(uri);
            } else if (data != null && data.getClipData() != null) {
                ClipData clipData = data.getClipData();

                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uri = clipData.getItemAt(i).getUri();
                    uriList.add(uri);
                }
            }

            // An empty list still answers the callback, with null through cancelUpload.
            if (uriList.isEmpty()) {
                cancelUpload();
            } else {
                mFilePathCallback.onReceiveValue(uriList.toArray(new Uri[0]));
            }
            if (DEBUG) {
                Log.d(TAG, "handleChooseResult: " + uriList);
            }
        }
    }

    /**
     * Returns false if either array is null and true if grantResults is empty. A denied permission
     * counts as granted when the media-permission exemption accepts it, so the first real denial
     * stops the loop with false.
     */
    private boolean isAllPermissionGranted(String[] permissions, int[] grantResults) {
        boolean result = false;
        if (permissions != null && grantResults != null) {
            result = true;
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                //denied and exemptAndroidUMediaPermission false
                if (grantResults[i] == PackageManager.PERMISSION_DENIED
                        && !SwanAppMediaPermissionUtils.INSTANCE.exemptAndroidUMediaPermission(permission)) {
                    result = false;
                    break;
                }
            }
            if (DEBUG) {
                Log.d(TAG, "#isAllPermissionGranted result=" + result);
            }
        }
        return result;
    }

    /**
     * requestCode is not used; the decision rests on the grant results alone.
     */
    private void onPermissionResultStartIntent(Intent intent, int requestCode,
                                               String[] permissions, int[] grantResults) {
        if (isAllPermissionGranted(permissions, grantResults)) {
            startActivityForResult(intent);
        } else {
            cancelUpload();
        }
    }

    private void requestRemainingPermissions(ArrayList<String> checkList, final Intent chooserIntent) {
        // Camera was either granted in the earlier request or never in the list, so only the other
        // permissions are asked here.
        checkList.remove(Manifest.permission.CAMERA);

        if (checkList.isEmpty()) {
            startActivityForResult(chooserIntent);
            return;
        }


        // The same callback id is used as for the camera request in requestPermissions.
        int callBackId = 7204;
        SwanAppRuntime.getDangerousPermissionManager().requestPermissions(mActivity,
                callBackId,
                checkList.toArray(new String[0]),
                (requestCode, permissions, grantResults) ->
                        onPermissionResultStartIntent(chooserIntent, requestCode, permissions, grantResults));
    }

    /**
     * Runs the next permission step only when every permission was granted; otherwise the upload
     * is cancelled.
     */
    private void onPermissionResultRunRunnable(Runnable runnable,
                                               int requestCode,
                                               String[] permissions,
                                               int[] grantResults) {
        if (isAllPermissionGranted(permissions, grantResults)) {
            runnable.run();
        } else {
            cancelUpload();
        }
    }

    /**
     * Returns false only when mParams is null. Each type is matched by substring and the first
     * match wins, so "image/png" sets only the image flag. A missing or empty accept list, or any
     * unrecognised entry such as ".pdf" or "", sets all four flags.
     */
    private boolean parseAcceptTypes() {
        if (mParams == null) {
            return false;
        }

        boolean isNotExistAccept = false;
        String[] acceptTypes = mParams.getAcceptTypes();
        if (acceptTypes == null || acceptTypes.length == 0) {
            isNotExistAccept = true;
        } else {
            for (String type : acceptTypes) {
                if (type.contains(IMAGE_MIME_TYPE_PREFIX)) {
                    mContainImageType = true;
                } else if (type.contains(VIDEO_MIME_TYPE_PREFIX)) {
                    mContainVideoType = true;
                } else if (type.contains(AUDIO_MIME_TYPE_PREFIX)) {
                    mContainAudioType = true;
                } else if (type.contains(TEXT_MIME_TYPE_PREFIX) ||
                        type.contains(FILE_MIME_TYPE_PREFIX)) {
                    mContainFileType = true;
                } else {
                    // An unknown type accepts every kind
                    isNotExistAccept = true;
                    break;
                }
            }
        }
        if (isNotExistAccept) {
            mContainAudioType = true;
            mContainVideoType = true;
            mContainImageType = true;
            mContainFileType = true;
        }

        return true;
    }

    /**
     * Builds the chooser first so its camera file path is fixed before any permission dialog.
     * Without permissions to check, or with all of them already granted, the chooser starts at
     * once. Otherwise camera is requested alone first, then the rest, then the chooser starts.
     * Every path shown returns true.
     */
    private boolean requestPermissions(@NonNull ArrayList<String> checkList) {
        Intent chooserIntent = createChooser();

        if (chooserIntent == null) {
            cancelUpload();
            return true;
        }

        if (checkList.isEmpty()) {
            return startActivityForResult(chooserIntent);
        }

        // Only the permissions still missing are kept, so the user is asked only for those.
        checkList = getUnauthorizedPermissionList(checkList);
        if (checkList.isEmpty()) {
            return startActivityForResult(chooserIntent);
        }

        // Permission requests need the activity; without it the request is cancelled.
        if (mActivity == null) {
            cancelUpload();
            return true;
        }

        final ArrayList<String> finalCheckList = checkList;

        // Deferred so it runs only after a successful camera grant, or immediately when camera is
        // not needed.
        Runnable runnable = () -> requestRemainingPermissions(finalCheckList, chooserIntent);
        if (finalCheckList.contains(Manifest.permission.CAMERA)) {

            int callBackId = 7204;
            SwanAppRuntime.getDangerousPermissionManager().requestPermissions(
                    mActivity,
                    callBackId,
                    new String[]{Manifest.permission.CAMERA},
                    (requestCode, permissions, grantResults) ->
                            onPermissionResultRunRunnable(runnable, requestCode, permissions, grantResults));
        } else {
            runnable.run();
        }

        return true;
    }

    /**
     * The consumer is registered before launching so the dispatcher can route the result back
     * here. Returning true from consume marks the result as handled. If launching throws, the
     * callback is answered with null.
     */
    private boolean startActivityForResult(@NonNull Intent chooserIntent) {
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        if (container == null) {
            cancelUpload();
            return true;
        }
        ActivityResultDispatcher resultDispatcher = container.getResultDispatcher();
        ActivityResultConsumer resultConsumer = new ActivityResultConsumer() {
            @Override
            public boolean consume(ActivityResultDispatcher dispatcher, int resultCode,
                                   Intent data) {
                // The non-OK check repeats the one in handleChooseResult; both end in
                // cancelUpload.
                if (resultCode == Activity.RESULT_OK) {
                    handleChooseResult(resultCode, data);
                } else {
                    cancelUpload();
                }
                return true;
            }
        };

        resultDispatcher.addConsumer(resultConsumer);
        try {
            resultDispatcher.startActivityForResult(chooserIntent);
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, "startActivityForResult: " + e.getMessage());
            }
            cancelUpload();
        }
        return true;
    }

    /**
     * Entry point; it always returns true, which in the WebChromeClient contract means the
     * callback will be invoked later.
     */
    public boolean openFileChooser(ValueCallback<Uri[]> filePathCallback,
                                   WebChromeClient.FileChooserParams params) {
        // cancelUpload here can only answer a callback stored by an earlier call, because the new
        // one is not yet saved.
        if (filePathCallback == null || params == null) {
            cancelUpload();
            return true;
        }
        this.mFilePathCallback = filePathCallback;
        this.mParams = params;

        if (!parseAcceptTypes()) {
            cancelUpload();
            return true;
        }
        ArrayList<String> checkList = new ArrayList<>();

        // Photo and video capture intents both need the camera.
        if (mContainImageType || mContainVideoType) {
            checkList.add(Manifest.permission.CAMERA);
        }

        // Media read permissions are added only for a request whose accept types are all images,
        // where the gallery pick intent is used.
        boolean needReadMediaDangerous = mContainImageType
                && !mContainAudioType
                && !mContainVideoType
                && !mContainFileType;
        if (needReadMediaDangerous) {
            checkList.addAll(Arrays.asList(SwanAppPermissionHelper.getReadMediaPermissionList()));
        }
        return requestPermissions(checkList);
    }
}
