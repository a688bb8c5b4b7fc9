/*
 * Abstract fragment base that runs a fixed setup sequence once the host activity exists, manages a
 * single loading dialog, and cancels network requests tagged with this fragment when it is
 * destroyed. Subclasses supply the layout id and the header, content, footer, init and event
 * hooks, which onActivityCreated calls after setting context and mLayoutMain. mProgressDialog
 * holds at most one dialog: showDialog drops any existing one before building a new one, and
 * dismissDialog clears it. rootView keeps the first view passed to onViewCreated until onCreate or
 * onDestroy resets it.
 */
package com.baidu.newbridge.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.newbridge.R;
import com.baidu.newbridge.activity.BaseFragActivity;

public abstract class BaseFragment extends BABaseFragment {

    /**
     * Set from getActivity() in onActivityCreated, so it is null before that callback runs.
     */
    public Activity context;
    private AlertDialog mProgressDialog;
    private boolean isTrackLoad = false;
    /**
     * Set from getView() in onActivityCreated, so it holds the view inflated by onCreateView.
     */
    public View mLayoutMain;
    public View rootView;
    private long startTime;

    /**
     * Clearing rootView lets the next onViewCreated store a fresh view; called from both onCreate
     * and onDestroy.
     */
    private void initVariable() {
        rootView = null;
    }

    public abstract int getLayoutId();

    public abstract void prepareHeaderView();

    public abstract void prepareContentView();

    public abstract void prepareFooterView();

    public abstract void init();

    public abstract void initEvent();

    public abstract Object getUiScreen();

    /**
     * Its toString() becomes the cancel key in onDestroy, so cancellation only matches requests
     * tagged with that same string.
     */
    public Object getNetWorkTag() {
        return this;
    }

    public void setStatusBarColor(Activity activity, int color) {
        // Only a BaseFragActivity host receives the color; any other activity is ignored without
        // error.
        if (activity instanceof BaseFragActivity) {
            ((BaseFragActivity) activity).setStatusBarColor(color);
        }
    }

    public void setLightStatusBar(Activity activity, boolean darkmode) {
        if (activity instanceof BaseFragActivity) {
            ((BaseFragActivity) activity).setLightStatusBar(darkmode);
        }
    }

    public void dismissDialog() {
        // Dismisses only a dialog that is currently showing; a created but hidden dialog stays in
        // the field.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so the next showDialog builds a new dialog instead of reusing this one.
            mProgressDialog = null;
        }
    }

    public void showDialog(final String title) {
        // Defaults to a cancelable dialog.
        showDialog(title, true);
    }

    /**
     * The flag is passed to setCancelable on the new dialog.
     */
    public void showDialog(final String message, boolean isCanceledOnTouchOutside) {
        // Any previous dialog, shown or not, is dismissed and dropped first, so only one loading
        // dialog exists at a time.
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mProgressDialog = null;
        }
        // Inflates with mActivity inherited from the base class rather than the context field.
        final View loadingView = View.inflate(mActivity, R.layout.dialog_loading, null);

        final AImageView image = loadingView.findViewById(R.id.dialog_loading_iv);
        mProgressDialog = new AlertDialog.Builder(mActivity).create();
        // No dimming and a transparent window background leave only the loading view visible over
        // the page.
        mProgressDialog.getWindow().setDimAmount(0f);
        mProgressDialog.setCancelable(isCanceledOnTouchOutside);
        mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The gif starts only once the dialog is shown, and on dismiss the image is cleared with a
        // null Uri.
        mProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                image.loadResGif(R.drawable.icon_ai_anford);
                image.setVisibility(View.VISIBLE);
            }
        });
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                image.setImageURI((Uri) null);
            }
        });
        // Content is set after show() so it replaces the layout the AlertDialog installs while
        // showing; an exception from either step is printed and swallowed.
        try {
            mProgressDialog.show();
            mProgressDialog.getWindow().setContentView(loadingView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment样式
     */
    public enum FragmentStytle {
        CROP_IMAGE_FRAGMENT
    }

    @Override
    public void onFragmentReShow() {
        super.onFragmentReShow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates getLayoutId() without attaching it to the container; the fragment manager
        // attaches the returned view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Keeps only the first view; a later call before initVariable resets rootView leaves the
        // old view in place.
        if (rootView == null) {
            rootView = view;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks below may rely on context and mLayoutMain; they run as header, content,
        // footer, init, then initEvent.
        context = getActivity();
        mLayoutMain = getView();
        prepareHeaderView();
        prepareContentView();
        prepareFooterView();
        init();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
        // Cancels OkHttp requests tagged with getNetWorkTag().toString(); with the default tag
        // that is this fragment's own toString.
        OkHttpRequestManager.Companion.getInstance().cancelRequest(getNetWorkTag().toString());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns null unless a subclass overrides it with a page id.
     */
    public String getTraceExtPageId() {
        return null;
    }
}
