/*
 * A single-image upload field: the user picks a picture, it is uploaded, previewed, and can be
 * opened full-size, while an observer gets the resulting server URL for form checks. A tap on the
 * add area opens a lazily built upload dialog. Its listener moves the view through progress,
 * success or reload states, and `ImgRequest` sends the file through
 * `UpLoadImageManager.uploadLogo` with `pid` and `interestInfoModel`. After an upload, or an OK
 * result from the big-image page, `imageUrl` holds the server URL and `fileUrl` holds the local
 * path. Each method first offers the call to `$ic` and runs its own body only when there is no
 * interceptor or it returns null.
 */
package com.baidu.newbridge.interest.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.observe.IObserveable;
import com.baidu.crm.utils.observe.IVerifyRule;
import com.baidu.crm.utils.observe.ObserveManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.interest.model.InterestInfoModel;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.upload.UpLoadImageManager;
import com.baidu.newbridge.main.utils.IUploadImgRequest;
import com.baidu.newbridge.utils.dialog.OnPicSelectListener;
import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.io.File;

public class InterestUploadView extends BaseView implements IObserveable<String> {
    // Hotfix interceptor installed by the Titan runtime; null when no patch is active.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public View addLayout;
    /**
     * Read only when the dialog is first built in `showDialog`, so changing it afterwards has no
     * effect on an existing dialog.
     */
    public boolean canCrop;
    /**
     * Set to true by every constructor; when false, tapping the image does nothing.
     */
    public boolean canOpenBigImg;
    public UploadImgDialog dialog;
    /**
     * Local path from the last upload or big-image result; shown in the image and preferred over
     * `imageUrl` when opening the big-image page.
     */
    public String fileUrl;
    /**
     * Baseline from `setData`; `ImageVerifyRule` rejects a value equal to it, so an untouched
     * field does not verify.
     */
    public String firstImageUrl;
    public CornerImageView image;
    /**
     * Server URL reported through `getObserveValue`; cleared to null on upload failure, which also
     * blocks opening the big image.
     */
    public String imageUrl;
    public InterestInfoModel interestInfoModel;
    /**
     * Supplied by `initObserve`; may stay null, in which case image changes notify nobody.
     */
    public ObserveManger manger;
    public String pid;
    public View progress;
    public TextView reload;
    public ImageView success;

    /**
     * Passes a value only when it is non-empty and differs from `firstImageUrl`; e.g. after
     * `setData("a")`, an upload giving "b" passes, while "a" or "" fails.
     */
    public class ImageVerifyRule implements IVerifyRule {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public boolean verify(Object obj) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
                return invokeL.booleanValue;
            }
            return (StringUtil.isEquals((String) obj, InterestUploadView.this.firstImageUrl) || TextUtils.isEmpty((CharSequence) obj)) ? false : true;
        }

        /**
         * If the interceptor sets bit 1 of the flag, the interceptor's init body runs instead and
         * the constructor returns early.
         */
        public ImageVerifyRule() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{InterestUploadView.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public InterestUploadView(@NonNull Context context) {
        super(context);
        this.canOpenBigImg = true;
    }

    /**
     * Does nothing until `showDialog` has created the dialog; otherwise it asks the dialog to
     * retry the upload.
     */
    private void reloadClick(View view) {
        UploadImgDialog uploadImgDialog = this.dialog;
        if (uploadImgDialog != null) {
            uploadImgDialog.reUpload();
        }
    }

    private void addLayoutClick(View view) {
        showDialog();
    }

    /**
     * Needs a non-null `imageUrl` and `canOpenBigImg`; sends `fileUrl` as the image when it is
     * non-empty, else the server URL.
     */
    private void openBigImageClick(View view) {
        if (this.imageUrl != null && this.canOpenBigImg) {
            BARouterModel bARouterModel = new BARouterModel("rights");
            bARouterModel.setPage("bigImg");
            bARouterModel.addParams("INTENT_INFO", this.interestInfoModel);
            bARouterModel.addParams("INTENT_INFO_PID", this.pid);
            if (!TextUtils.isEmpty(this.fileUrl)) {
                bARouterModel.addParams("INTENT_IMG_URL", this.fileUrl);
            } else {
                bARouterModel.addParams("INTENT_IMG_URL", this.imageUrl);
            }
            BARouter.start(getContext(), bARouterModel, new ResultCallback() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onResult(int i, Intent intent) {
                    Interceptable interceptable2 = $ic;
                    // Any other result, or a missing intent, keeps the
                    // current image.
                    if ((interceptable2 == null || interceptable2.invokeIL(1048576, this, i, intent) == null) && i == Activity.RESULT_OK && intent != null) {
                        // Both extras may be missing; `imageUrl` is overwritten even then, but
                        // `setImageUrl` ignores an empty path, so the picture stays as it was.
                        InterestUploadView.this.imageUrl = intent.getStringExtra("INTENT_IMG_URL");
                        InterestUploadView.this.fileUrl = intent.getStringExtra("INTENT_IMG_LOCAL_URL");
                        InterestUploadView interestUploadView = InterestUploadView.this;
                        interestUploadView.setImageUrl(interestUploadView.fileUrl);
                    }
                }
            });
        }
    }

    private void setImageUrl(String str) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65554, this, str) == null) && !TextUtils.isEmpty(str)) {
            if (str.startsWith("http")) {
                this.image.setImageURI(str);
            } else {
                this.image.setImageURI(new Uri.Builder().scheme("file").path(str).build());
            }
            showSuccess();
            ObserveManger observeManger = this.manger;
            if (observeManger != null) {
                // Tells the observer to re-read `getObserveValue`, so `imageUrl` must already be
                // updated by the caller.
                observeManger.onChange();
            }
        }
    }

    private void showDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65555, this) == null) {
            // The dialog is built once and reused, so the crop setting and listener are fixed from
            // the first tap onward.
            if (this.dialog == null) {
                this.dialog = new UploadImgDialog(getContext());
                this.dialog.setCropImg(this.canCrop);
                this.dialog.setCanDelete(false);
                this.dialog.setMaxSize(4194304);
                this.dialog.setOnPicSelectListener(new OnPicSelectListener() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    @Override
                    public void onReUpload() {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeV(1048576, this) == null) {
                            // Both a retry and a fresh selection only switch to the progress
                            // state; the result arrives later through the success or fail
                            // callbacks.
                            InterestUploadView.this.showProgress();
                        }
                    }

                    @Override
                    public void onSelect(boolean z, String str) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeZL(1048577, this, z, str) == null) {
                            InterestUploadView.this.showProgress();
                        }
                    }

                    @Override
                    public void onUploadSuccess(UploadImageModel uploadImageModel) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048579, this, uploadImageModel) == null) {
                            // The server URL is kept for the observer, while the display below
                            // uses the local path.
                            InterestUploadView.this.imageUrl = uploadImageModel.getImgurl();
                            InterestUploadView.this.fileUrl = uploadImageModel.getPath();
                            InterestUploadView interestUploadView = InterestUploadView.this;
                            interestUploadView.setImageUrl(interestUploadView.fileUrl);
                        }
                    }

                    @Override
                    public void onUploadFail(String str, String str2) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeLL(1048578, this, str, str2) == null) {
                            InterestUploadView.this.imageUrl = null;
                            // The first argument is shown as a local image beside the reload
                            // button, so the user still sees what failed.
                            InterestUploadView.this.showFail(str);
                            ToastUtil.showToastCenter(str2);
                        }
                    }
                });
                this.dialog.setUploadImgRequest(new ImgRequest());
            }
            this.dialog.show();
        }
    }

    /**
     * Failure layout: spinner and add area hidden, reload visible, success mark invisible, image
     * visible.
     */
    private void showFail(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65556, this, str) == null) {
            this.progress.setVisibility(View.GONE);
            this.reload.setVisibility(View.VISIBLE);
            this.addLayout.setVisibility(View.GONE);
            this.success.setVisibility(View.INVISIBLE);
            this.image.setVisibility(View.VISIBLE);
            this.image.setLocalImgURI(str);
        }
    }

    /**
     * Progress layout: only the spinner is visible; the image and success mark use INVISIBLE, so
     * they keep their layout space.
     */
    private void showProgress() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65557, this) == null) {
            this.progress.setVisibility(View.VISIBLE);
            this.reload.setVisibility(View.GONE);
            this.addLayout.setVisibility(View.GONE);
            this.success.setVisibility(View.INVISIBLE);
            this.image.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Success layout: image and success mark visible; the spinner, reload button and add area are
     * all gone.
     */
    private void showSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65558, this) == null) {
            this.progress.setVisibility(View.GONE);
            this.reload.setVisibility(View.GONE);
            this.addLayout.setVisibility(View.GONE);
            this.success.setVisibility(View.VISIBLE);
            this.image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048578, this, context)) == null) {
            return R.layout.view_insterest_upload_img_layout;
        }
        return invokeL.intValue;
    }

    /**
     * Stores the manager so that `setImageUrl` can notify it after each displayed image.
     */
    @Override
    public void initObserve(ObserveManger observeManger) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, observeManger) == null) {
            this.manger = observeManger;
        }
    }

    @Override
    public String getObserveValue() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The value that `ImageVerifyRule` checks; it is null before any data arrives or after a
        // failed upload.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.imageUrl : (String) invokeV.objValue;
    }

    public void setPid(String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048588, this, pid) == null) {
            this.pid = pid;
        }
    }

    @Override
    public IVerifyRule getIVerifyRule() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return new ImageVerifyRule();
        }
        return (IVerifyRule) invokeV.objValue;
    }

    public InterestUploadView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.canOpenBigImg = true;
    }

    public InterestUploadView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.canOpenBigImg = true;
    }

    /**
     * Binds the child views and click handlers; the state methods dereference these fields, so
     * this must run before any of them.
     */
    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, context) == null) {
            this.addLayout = findViewById(R.id.add_layout);
            this.reload = (TextView) findViewById(R.id.reload);
            this.image = (CornerImageView) findViewById(R.id.image);
            this.success = (ImageView) findViewById(R.id.success);
            this.progress = findViewById(R.id.progress_layout);
            this.reload.setOnClickListener(this::reloadClick);
            this.addLayout.setOnClickListener(this::addLayoutClick);
            this.image.setImgScaleType(ImageScaleTypes.ScaleType.PREVIEW);
            this.image.setOnClickListener(this::openBigImageClick);
        }
    }

    /**
     * Returns to the empty state with only the add area visible. Only views change: the URLs and
     * `firstImageUrl` are kept.
     */
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            this.progress.setVisibility(View.GONE);
            this.reload.setVisibility(View.GONE);
            this.addLayout.setVisibility(View.VISIBLE);
            this.success.setVisibility(View.INVISIBLE);
            this.image.setVisibility(View.INVISIBLE);
        }
    }

    public void setInterestInfoModel(InterestInfoModel interestInfoModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, interestInfoModel) == null) {
            this.interestInfoModel = interestInfoModel;
        }
    }

    /**
     * Sets both `imageUrl` and `firstImageUrl`, so preset data alone never passes verification.
     * Empty input leaves the view state unchanged.
     */
    public void setData(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, str) == null) {
            this.imageUrl = str;
            this.firstImageUrl = str;
            setImageUrl(str);
        }
    }

    /**
     * Takes effect only if called before the dialog is first opened.
     */
    public void setCanCrop(boolean canCrop) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048584, this, canCrop) == null) {
            this.canCrop = canCrop;
        }
    }

    public void setCanOpenBigImg(boolean canOpenBigImg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048585, this, canOpenBigImg) == null) {
            this.canOpenBigImg = canOpenBigImg;
        }
    }

    public String getImageUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.imageUrl : (String) invokeV.objValue;
    }

    /**
     * Upload strategy the dialog calls with the chosen file; it uses this view's current `pid` and
     * `interestInfoModel` at upload time.
     */
    public class ImgRequest implements IUploadImgRequest {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private ImgRequest() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{InterestUploadView.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override
        public void onUpload(String str, File file, NetworkRequestCallBack<UploadImageModel> networkRequestCallBack) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLLL(1048576, this, str, file, networkRequestCallBack) == null) {
                // The first argument is not passed on; only the file, the pid, the model and the
                // callback reach the upload manager.
                UpLoadImageManager.uploadLogo(InterestUploadView.this.getContext(), InterestUploadView.this.pid, file, InterestUploadView.this.interestInfoModel, networkRequestCallBack);
            }
        }
    }
}
