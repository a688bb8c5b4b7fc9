/*
 * Binds community posts to list rows and wires each row's actions: like, choosing one of six
 * preset reactions, sharing, opening the post detail, the author's homepage, a full-size image,
 * and a long-press menu for copying, closing or reopening, and deleting. Each ViewHolder keeps the
 * post it is currently bound to and reads it at click time. Like and reaction changes update the
 * model and the row before their requests go out, and the results are not checked. Close, reopen
 * and delete go through communityRequest, which exists only after setPid has been called. setPid
 * should therefore come before any long-press action.
 */
package com.baidu.newbridge.company.community.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.newbridge.company.community.model.CommunityListModel;
import com.baidu.newbridge.company.community.model.CommunityRightsModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.expert.request.ExpertRoomRequest;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every row uses one layout. All per-row behaviour lives in the inner ViewHolder, which can reach
 * the adapter's fields (pid, request, communityRequest, onDeleteListener, mContext).
 */
public class CommunityListAdapter extends BridgeBaseAdapter<CommunityListModel> {

    /**
     * Sends the like, unlike and reaction requests. It is built in the constructor, so it is
     * always available, unlike communityRequest.
     */
    public ExpertRoomRequest request;
    /**
     * Receives the post after a successful delete. The adapter does not remove that post from its
     * own data, so the listener has to do it.
     */
    public OnCommunityDeleteListener onDeleteListener;
    /**
     * Used in the detail, share and praise requests. It is also the argument that setPid passes
     * when it builds communityRequest.
     */
    public String pid;
    public int isAdmin;
    /**
     * Stays null until setPid runs. checkRights, closeOrOpen and deleteTieZi(String) call it
     * without a null check.
     */
    public CommunityRequest communityRequest;

    public CommunityListAdapter(Context context, List<CommunityListModel> data) {
        super(context, data);
        request = new ExpertRoomRequest(context);
    }

    @Override
    public int getViewLayoutId(int section, int row) {
        return R.layout.item_community_list_layout;
    }

    @Override
    public Object createViewHolder(int section, View currentView, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(currentView);

    }


    /**
     * Rebinds a recycled holder to the post at position. Every view whose state depends on the
     * post is set in both branches, so nothing left over from the previously bound post can show
     * through.
     */
    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.shiMingIv.setVisibility(View.GONE);
        viewHolder.closeTipTv.setVisibility(View.GONE);
        CommunityListModel item = getData().get(position);
        // Listeners created in the ViewHolder constructor read this field when clicked, so they
        // always act on the post most recently bound here.
        viewHolder.item = item;
        // Status 2 marks a closed post. showBottomDialog and closeOrOpen use the same value to
        // choose between the open and close actions.
        if (item.getStatus() == 2) {
            viewHolder.closeTipTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.closeTipTv.setVisibility(View.GONE);
        }
        // When isScreen is set, the avatar is built from the user name alone with no image URL,
        // and the post image below is hidden as well.
        if (isScreen) {
            viewHolder.logo.showHeadImg(null, item.getUserName());
        } else {
            viewHolder.logo.showHeadImg(item.getUserAvatar(), item.getEntLogoWord());
        }
        if (item.getIsOfficial() == 1) {
            viewHolder.guanFang.setVisibility(View.VISIBLE);
        } else {
            viewHolder.guanFang.setVisibility(View.GONE);
        }

        // The label is appended after two spaces unless it is empty or the author's auth type is
        // 4. For example, a time of "10:00" and the label "L" give "10:00  L".
        if (TextUtils.isEmpty(item.getUserLabel()) || item.getUserAuthType() == 4) {
            viewHolder.time.setText(item.getPublishTime());
        } else {
            viewHolder.time.setText(item.getPublishTime() + "  " + item.getUserLabel());
        }
        viewHolder.name.setText(item.getUserName());
        viewHolder.content.setText(item.getContent());
        if (!TextUtils.isEmpty(item.getImageUrl()) && !isScreen) {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setImageURI(item.getImageUrl());
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }
        // A positive count is passed to NumberUtils.maxNumber with a limit of 99. Zero or a
        // negative count shows the fixed comment caption instead.
        if (item.getCommentCount() > 0) {
            viewHolder.pinglun.setText(NumberUtils.maxNumber(item.getCommentCount(), 99));
        } else {
            viewHolder.pinglun.setText("评论");
        }
        if (item.isCert()) {
            viewHolder.shiMingIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.shiMingIv.setVisibility(View.GONE);
        }
        // The selected state of the like icon mirrors isLiked == 1. clickZan flips both of them
        // together.
        viewHolder.zanImg.setSelected(item.getIsLiked() == 1);
        // Reaction counts are copied from zanInfo into the holder's ZanData entries and the
        // summary is rebuilt. The picker is collapsed, and the summary row appears only when the
        // current user has liked the post. Without zanInfo the whole reaction area stays hidden,
        // because showZanOther3Max would dereference it.
        if (item.getZanInfo() != null) {
            viewHolder.showZanOther3Max();
            viewHolder.showZanOther(false);
            if (item.getIsLiked() != 1) {
                viewHolder.zanOther.setVisibility(View.GONE);
            } else {
                viewHolder.zanOther.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.zanOther.setVisibility(View.GONE);
        }
        viewHolder.setZanText(item.getLikes());
        // Auth types 2 and 3 each show their own badge drawable. Any other type hides the badge.
        if (item.getUserAuthType() == 2) {
            viewHolder.renZheng.setVisibility(View.VISIBLE);
            viewHolder.renZheng.setImageResource(R.drawable.icong_renzheng_zhiye);
        } else if (item.getUserAuthType() == 3) {
            viewHolder.renZheng.setImageResource(R.drawable.icong_renzheng_qiye);
            viewHolder.renZheng.setVisibility(View.VISIBLE);
        } else {
            viewHolder.renZheng.setVisibility(View.GONE);
        }
        // A new listener is set on every bind. Its action does not depend on the post, so
        // replacing the old one changes nothing.
        viewHolder.shiMingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel routerModel = new BARouterModel("community");
                routerModel.setPage("identy");
                BARouter.start(mContext, routerModel);
            }
        });
    }


    /**
     * Holds one row's views and handles all of its clicks. The item field is the post being
     * displayed, and actionItem is the post the long-press menu was opened for. The dialog field
     * holds the currently shown bottom menu.
     */
    public class ViewHolder {
        public Dialog dialog;
        public TextHeadImage logo; // 头像
        public ImageView renZheng; // 认证
        public TextView name;
        public TextView time;
        public ImageView guanFang;
        public TextView content;
        public CornerImageView image;
        public View share;
        public TextView pinglun;
        public View replay;
        public View zan;
        public TextView zanOtherText;
        public View zanOther;
        public TextView zanText;
        public ImageView zanImg;
        public ImageView open;
        public View zan1;
        public View layout;
        public View closeTipTv;
        public ImageView shiMingIv;
        public LinearLayout rootLayout;
        public List<ZanData> zanList;


        /**
         * Set by adapterView on each bind. Its value is null between construction and the first
         * bind.
         */
        public CommunityListModel item;

        /**
         * Captured by showBottomDialog. closeOrOpen and deleteTieZi(String) copy it into a local
         * before their request, so the callback updates the post that was long-pressed even if
         * item has changed by then.
         */
        private CommunityListModel actionItem;

        /**
         * Looks up the row views once, sets the rounded corners and the default avatar, builds the
         * six reaction entries and attaches every listener. All listeners resolve the post through
         * item at click time, never at construction.
         */
        private ViewHolder(View currentView) {
            logo = (TextHeadImage) currentView.findViewById(R.id.tou_xiang);
            renZheng = (ImageView) currentView.findViewById(R.id.ren_zheng);
            name = (TextView) currentView.findViewById(R.id.name);
            time = (TextView) currentView.findViewById(R.id.time);
            guanFang = (ImageView) currentView.findViewById(R.id.guan_fang);
            content = (TextView) currentView.findViewById(R.id.content);
            image = (CornerImageView) currentView.findViewById(R.id.image);
            share = currentView.findViewById(R.id.share);
            pinglun = (TextView) currentView.findViewById(R.id.pinglun);
            replay = currentView.findViewById(R.id.replay);
            zan = currentView.findViewById(R.id.zan);
            zanOtherText = (TextView) currentView.findViewById(R.id.text1);
            zanOther = currentView.findViewById(R.id.zan_other);
            zanText = (TextView) currentView.findViewById(R.id.zan_text);
            zanImg = (ImageView) currentView.findViewById(R.id.zan_img);
            open = (ImageView) currentView.findViewById(R.id.open);
            zan1 = currentView.findViewById(R.id.zan_1);
            layout = currentView.findViewById(R.id.layout);
            closeTipTv = currentView.findViewById(R.id.close_tip_tv);
            shiMingIv = (ImageView) currentView.findViewById(R.id.shi_ming_reng_zheng_iv);
            rootLayout = currentView.findViewById(R.id.item_layout);
            image.setCorner(ScreenUtil.dip2px(10.0f));
            logo.setDefaultAvatar(R.drawable.icon_default_avatar);
            logo.setCorner(ScreenUtil.dip2px(100.0f));
            // The six entries have ids "1" to "6", which match the zanIndex values stored on the
            // post. They start at count 0 until showZanOther3Max fills in the real counts.
            // getMaxCount3 reads the first three of them, so the list must never hold fewer than
            // three.
            zanList = new ArrayList<>();
            addZan(currentView, R.id.zan_1, R.id.zan_text_1, "1", "同问", 0);
            addZan(currentView, R.id.zan_2, R.id.zan_text_2, "2", "有帮助", 0);
            addZan(currentView, R.id.zan_3, R.id.zan_text_3, "3", "感同身受", 0);
            addZan(currentView, R.id.zan_4, R.id.zan_text_4, "4", "没有证据", 0);
            addZan(currentView, R.id.zan_5, R.id.zan_text_5, "5", "有失偏颇", 0);
            addZan(currentView, R.id.zan_6, R.id.zan_text_6, "6", "言辞过激", 0);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookBigImage(item.getImageUrl());
                }
            });
            // Registering a listener makes this view clickable, so taps on the reaction area are
            // consumed by it rather than passed on to its parent views.
            zanOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            zanOtherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openZanOther();
                }
            });
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openZanOther();
                }
            });
            // Sharing runs only after LoginCheck passes. clickShare then refuses posts that are
            // under dispute.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheck.check(isLogin -> clickShare());
                }
            });
            // The detail page path combines pid with the post's postId and opens only after the
            // login check.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheck.check(isLogin -> {
                        String url = "/m/app/commentdetail?pid=" + pid
                                + "&nid=" + item.getPostId();
                        ClickUtils.openH5AutoB2BUrl(mContext, url, "帖子详情");
                    });
                    // The click is tracked outside the login callback, so it is recorded on every
                    // tap, whatever the login check does.
                    UBCTrackUtils.traceClick(mContext, "item");
                }
            });
            // A long press opens the action menu. Returning true consumes the event, so no click
            // follows it.
            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    checkRights(item);
                    return true;
                }
            });
            // Liking and unliking both require login. clickZan does the rest.
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheck.check(isLogin -> clickZan());
                }
            });
            // The avatar and the name share one action, opening the author's homepage.
            logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOtherHome();
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOtherHome();
                }
            });
        }

        /**
         * Builds one reaction entry and binds its tap handler. The handler relies on item being
         * bound and on its zanInfo being non-null.
         */
        private void addZan(View currentView, int layResId, int textId, String index, String name, int count) {
            ZanData zanData = new ZanData();
            zanData.count = count;
            zanData.id = index;
            zanData.layout = currentView.findViewById(layResId);
            zanData.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any earlier reaction is removed from zanInfo before the new one is recorded.
                    // This way the user holds at most one reaction per post in the local counts.
                    cancelZan();
                    // For example, tapping entry "3" on a post whose zanIndex was 1 deletes "1"
                    // from zanInfo, sets zanIndex to 3, adds "3", and sends the praise request
                    // with "3".
                    item.setZanIndex(NumberUtils.parserInt(index));
                    item.getZanInfo().add(index);
                    request.praiseCommunity(item.getId(), pid,
                            String.valueOf(item.getZanIndex()), item.getUserId());
                    // The counts and summary text are recomputed from zanInfo, then the picker
                    // collapses.
                    showZanOther3Max();
                    showZanOther(false);
                }
            });
            zanData.text = (TextView) currentView.findViewById(textId);
            zanData.value = name;
            zanList.add(zanData);
        }

        /**
         * Blocks posts whose auditStatus is 6, then builds the share title from the content.
         * Content longer than 50 characters is cut: 120 characters become the first 50 plus "...".
         * Empty or null content falls back to a fixed title. The shared link is built from the
         * gateway host with pid and postId. The share callback does nothing.
         */
        private void clickShare() {
            if (item.getAuditStatus() == 6) {
                ToastUtil.showToastCenter("当前内容存在争议，暂不支持操作！");
                return;
            }
            String title;
            if (!TextUtils.isEmpty(item.getContent())) {
                title = item.getContent().length() > 50 ? item.getContent().substring(0, 50) + "..." : item.getContent();
            }else {
                title = "爱企查";
            }
            String desc = "这条评价挺有意思！";
            String img = item.getImageUrl();
            String url = BridgeGatewayApi.getB2BHost() + "/m/communityshare?pid="
                    + pid + "&nid=" + item.getPostId();
            ShareWXUtil.openShareDialog(mContext, title, desc, url, img, null, null, new OnShareListener() {
                @Override
                public void onShareClick(int i) {

                }
            });

        }

        /**
         * Toggles the like on the model first, so the count and icon update at once. The request
         * is sent without a reaction index (null), and its result is not awaited. For example, 5
         * likes become 6 when liking and drop back to 5 when unliking.
         */
        private void clickZan() {
            if (item.getIsLiked() == 1) {
                item.setIsLiked(0);
                item.setLikes(item.getLikes() - 1);
                zanImg.setSelected(false);
                request.cancelPraiseCommunity(item.getId(),
                        pid, null, item.getUserId());
                showZanOther(false);
                zanOther.setVisibility(View.GONE);
            } else {
                // Liking also opens the reaction picker when reaction data is present, so the user
                // can add a reaction right away.
                item.setLikes(item.getLikes() + 1);
                item.setIsLiked(1);
                zanImg.setSelected(true);
                zanOther.setVisibility(item.getZanInfo() != null ? View.VISIBLE : View.GONE);
                request.praiseCommunity(item.getId(), pid,
                        null, item.getUserId());
                showZanOther(item.getZanInfo() != null);
            }
            // The label is refreshed from the updated count in both branches.
            setZanText(item.getLikes());
        }

        /**
         * Logged-in users get a rights lookup behind a loading dialog. The menu opens only on a
         * non-null result, a null result shows a data-error toast, and a failure just closes the
         * loading dialog. Users who are not logged in get the menu straight away with null rights,
         * which hides delete and close and leaves copy available.
         */
        private void checkRights(CommunityListModel model) {
            // Both branches cast mContext to BaseFragActivity, so this adapter must be created
            // with such an activity as its context.
            if (AccountUtils.getInstance().isLoginVaild()) {
                ((BaseFragActivity) mContext).showDialog(null);
                communityRequest.communityRights(model.getUserId(), pid, model.getUserAuthType(), new NetworkRequestCallBack<CommunityRightsModel>() {
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        ((BaseFragActivity) mContext).dismissDialog();
                    }

                    @Override
                    public void onSuccess(CommunityRightsModel result) {
                        ((BaseFragActivity) mContext).dismissDialog();
                        if (result != null) {
                            showBottomDialog(model, result);
                        } else {
                            ToastUtil.showToastCenter("数据异常");
                        }
                    }
                });
            } else {
                showBottomDialog(model, null);
            }

        }

        /**
         * Builds and shows the bottom action menu for model and stores the resulting dialog in the
         * dialog field. The listeners below call dialog.dismiss() only when tapped, which is after
         * the assignment at the end has run.
         */
        private void showBottomDialog(CommunityListModel model, final CommunityRightsModel rightsModel) {
            actionItem = model;
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_community_bottom_layout, null);
            TextView closeTv = view.findViewById(R.id.close);
            TextView copyTv = view.findViewById(R.id.copy);
            TextView deleteTv = view.findViewById(R.id.delete);
            // Delete is offered only when rights are present and canDelete is true. isPop then
            // decides whether a reason has to be picked first.
            if (rightsModel != null) {
                //删除权限
                if (!rightsModel.canDelete) {
                    deleteTv.setVisibility(View.GONE);
                    view.findViewById(R.id.line_delete).setVisibility(View.GONE);
                } else {
                    deleteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteTieZi(rightsModel.isPop);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                deleteTv.setVisibility(View.GONE);
            }

            //关闭帖子权限
            if (rightsModel != null && rightsModel.canClose) {
                closeTv.setVisibility(View.VISIBLE);
                // Only shown when rights allow closing. The label offers reopening for a closed
                // post (status 2) and closing for any other status, and the tap handler picks the
                // matching confirmation dialog by the same test.
                if (model.getStatus() == 2) {
                    closeTv.setText("开启帖子");
                } else {
                    closeTv.setText("关闭帖子");
                }
            } else {
                closeTv.setVisibility(View.GONE);
            }
            copyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copied text is the long-pressed post's content, so it does not depend on
                    // item.
                    ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), model.getContent());
                    ToastUtil.showToastShortCenter("复制成功");
                    dialog.dismiss();
                }
            });
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getStatus() == 2) {
                        showOpenDialog();
                    } else {
                        showCloseDialog();
                    }
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.ju_bao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // DialogUtils shows the dialog as it creates it. The reference is kept so that the
            // buttons above can dismiss it.
            dialog = DialogUtils.showBottomDialog(mContext, view);
        }

        /**
         * Sends the opposite of the current state: a closed post (status 2) asks for 0, any other
         * status asks for 2. On success the model's status is flipped to match and the list is
         * redrawn, which updates the closed tip and the menu label.
         */
        private void closeOrOpen() {
            final CommunityListModel target = actionItem;
            showLoadingDialog();
            communityRequest.closeOrOpenTieZi(target.getStatus() == 2 ? 0 : 2, target.getPostId(), new NetworkRequestCallBack() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    if (target.getStatus() == 2) {
                        target.setStatus(0);
                        ToastUtil.showToastCenter("帖子已开启");
                    } else {
                        target.setStatus(2);
                        ToastUtil.showToastCenter("帖子已关闭");
                    }
                    // The whole list is redrawn, because target may no longer be the post this
                    // holder shows.
                    notifyDataSetChanged();
                    dismissLoadingDialog();
                }
            });
        }

        /**
         * The cast throws if mContext is not a BaseFragActivity. The null check guards only
         * against a null context.
         */
        private void showLoadingDialog() {
            BaseFragActivity activity = (BaseFragActivity) mContext;
            if (activity != null) {
                activity.showDialog("");
            }
        }

        private void dismissLoadingDialog() {
            BaseFragActivity activity = (BaseFragActivity) mContext;
            if (activity != null) {
                activity.dismissDialog();
            }
        }

        /**
         * isPop comes from the rights result. When it is true, the reason picker must be confirmed
         * first, and otherwise the delete is sent without a reason.
         */
        private void deleteTieZi(boolean isPop) {
            if (item == null) {
                return;
            }
            if (isPop) {
                showDeleteReasonDialog();
            } else {
                // A null literal cannot be a boolean, so this call resolves to the String overload
                // and sends no reason.
                deleteTieZi(null);
            }

        }

        /**
         * Deletes actionItem's post with an optional reason string. After success the adapter only
         * shows a toast and hands the post to onDeleteListener. Removing the row is left to that
         * listener.
         */
        private void deleteTieZi(String reason) {
            final CommunityListModel target = actionItem;
            showLoadingDialog();
            communityRequest.deletePost(target.getPostId(), reason, target.getUserId(), target.getUserAuthType(), new NetworkRequestCallBack() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    dismissLoadingDialog();
                    ToastUtil.showToastCenter("帖子已删除");
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(target);
                    }
                }
            });

        }

        /**
         * The homepage opens with isOther=1 and the author's userId. ClickConfig enables its own
         * login check and full-screen display with a dark status bar.
         */
        private void openOtherHome() {
            ClickConfig clickConfig = new ClickConfig();
            clickConfig.setBlackStatusColor(true);
            clickConfig.setFullScreen(true);
            clickConfig.setHintTitleBar(true);
            clickConfig.setCheckLogin(true);
            String url = "/m/communityIdHomepage?isOther=" + 1 + "&userId=" + item.getUserId();
            ClickUtils.openH5AutoB2BUrl(mContext, url, clickConfig);
        }


        /**
         * Asks for confirmation before reopening. Only the positive button calls closeOrOpen, and
         * the negative one just closes the dialog.
         */
        private void showOpenDialog() {
            CustomAlertDialog dialog = new CustomAlertDialog(mContext);
            dialog.setTitle("开启帖子");
            dialog.setMessage("开启后用户可评论、点赞等，\n恢复帖子的正常互动");
            dialog.setPositiveButton("开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closeOrOpen();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }

        /**
         * Confirmation for closing, mirroring showOpenDialog. closeOrOpen decides the direction
         * from actionItem's status, not from which dialog was shown.
         */
        private void showCloseDialog() {
            CustomAlertDialog dialog = new CustomAlertDialog(mContext);
            dialog.setTitle("确定关闭当前帖子吗？");
            dialog.setMessage("关闭后用户将无法继续互动哦，\n稍后可点击“开启帖子”恢复");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closeOrOpen();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }

        /**
         * Multi-select picker over eight reason labels. The selected labels collect in
         * deleteReasonList, which is local to this dialog, so every opening starts with nothing
         * selected.
         */
        private void showDeleteReasonDialog() {
            final List<String> deleteReasonList = new ArrayList<>();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tie_zi_delete_reason, null);
            final TextView adTv = view.findViewById(R.id.ad_tv);
            final TextView gongJiTv = view.findViewById(R.id.gong_ji_tv);
            final TextView zuoJiaTv = view.findViewById(R.id.zuo_jia_tv);
            final TextView seQingTv = view.findViewById(R.id.se_qing_tv);
            final TextView zhengZhiTv = view.findViewById(R.id.zheng_zhi_tv);
            final TextView qiZhaTv = view.findViewById(R.id.qi_zha_tv);
            final TextView weiChengNianTv = view.findViewById(R.id.wei_cheng_nian_tv);
            final TextView qiTaTv = view.findViewById(R.id.qi_ta_tv);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            TextView deleteTv = view.findViewById(R.id.delete_tv);
            final Dialog dialog = DialogUtils.showBottomDialog(mContext, view);
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one reason is required. For example, selecting labels A and B sends
                    // the JSON array string ["A","B"] as the reason.
                    if (deleteReasonList.size() > 0) {
                        dialog.dismiss();
                        deleteTieZi(GsonHelper.toJson(deleteReasonList));
                    } else {
                        ToastUtil.showToastCenter("请选择删除原因");
                    }
                }
            });
            adTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(adTv, deleteReasonList);
                }
            });
            gongJiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(gongJiTv, deleteReasonList);
                }
            });
            zuoJiaTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(zuoJiaTv, deleteReasonList);
                }
            });
            seQingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(seQingTv, deleteReasonList);
                }
            });
            zhengZhiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(zhengZhiTv, deleteReasonList);
                }
            });
            qiZhaTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(qiZhaTv, deleteReasonList);
                }
            });
            weiChengNianTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(weiChengNianTv, deleteReasonList);
                }
            });
            qiTaTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDeleteReason(qiTaTv, deleteReasonList);
                }
            });
        }

        /**
         * Toggles a reason by its visible label text, which is also the value that is sent.
         * Changing a label in the layout therefore changes what the delete request carries. The
         * selected state mirrors membership in the list.
         */
        private void selectDeleteReason(TextView textView, List<String> deleteReasonList) {
            if (deleteReasonList.contains(textView.getText().toString())) {
                deleteReasonList.remove(textView.getText().toString());
                textView.setSelected(false);
            } else {
                deleteReasonList.add(textView.getText().toString());
                textView.setSelected(true);
            }
        }

        /**
         * Expands or collapses the six reaction buttons and flips the arrow icon. Collapsing does
         * not hide zanOther itself, and callers do that when needed.
         */
        private void showZanOther(boolean isOpen) {
            if (isOpen) {
                zanOther.setVisibility(View.VISIBLE);
                open.setImageResource(R.drawable.icon_search_history_arrow_up);
            } else {
                open.setImageResource(R.drawable.icon_search_history_arrow_down);
            }
            for (ZanData zanData : zanList) {
                if (isOpen) {
                    zanData.layout.setVisibility(View.VISIBLE);
                    // The user's current reaction is disabled so that it cannot be picked again.
                    // zanIndex 0 matches no id, so all six stay enabled.
                    if (zanData.id.equals(String.valueOf(item.getZanIndex()))) {
                        zanData.text.setEnabled(false);
                        zanData.layout.setEnabled(false);
                    } else {
                        zanData.text.setEnabled(true);
                        zanData.layout.setEnabled(true);
                    }
                    // A positive count is appended to the label without a separator, so a count of
                    // 2 on label "L" shows "L2".
                    if (zanData.count > 0) {
                        zanData.text.setText(zanData.value + zanData.count);
                    } else {
                        zanData.text.setText(zanData.value);
                    }
                } else {
                    zanData.layout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The first reaction button's visibility stands in for the expanded state, because
         * showZanOther shows or hides all six together.
         */
        private void openZanOther() {
            if (zan1.getVisibility() == View.VISIBLE) {
                showZanOther(false);
            } else {
                showZanOther(true);
            }
        }

        /**
         * Requires item.getZanInfo() to be non-null. It copies each reaction's count into its
         * ZanData entry and sets the summary to the top three.
         */
        public void showZanOther3Max() {
            for (ZanData zanData : zanList) {
                zanData.count = item.getZanInfo().getCount(zanData.id);
            }
            zanOtherText.setText(getMaxCount3(zanList));
            // The invalidate is posted so that the summary redraws on a later pass of the UI
            // thread, after the text change.
            zanOtherText.post(new Runnable() {
                @Override
                public void run() {
                    zanOtherText.invalidate();

                }
            });
        }

        /**
         * likes itself is tested, but the label is built from item.getLikes(). Callers pass that
         * same value.
         */
        private void setZanText(int likes) {
            if (likes <= 0) {
                zanText.setText("点赞");
            } else {
                zanText.setText(NumberUtils.maxNumber(item.getLikes(), 99));
            }
        }

        /**
         * zanIndex 0 means no reaction has been chosen, so there is nothing to remove from
         * zanInfo.
         */
        private void cancelZan() {
            if (item.getZanIndex() == 0) {
                return;
            }
            item.getZanInfo().delete(String.valueOf(item.getZanIndex()));
        }

        /**
         * Wraps the single URL in an IntentImages list and routes to the image viewer with the
         * picture-only flag.
         */
        private void lookBigImage(String imgUrl) {
            IntentImages imageDatas = new IntentImages();
            ImageData pic = new ImageData();
            pic.picUrl = imgUrl;
            imageDatas.images.add(pic);
            BARouterModel routerModel = new BARouterModel("bigImage");
            routerModel.addParams("INTENT_FILE_DATA", imageDatas);
            routerModel.addParams("INTENT_ONLY_SHOW_PIC", Boolean.TRUE);
            BARouter.start(mContext, routerModel);
        }
    }

    /**
     * One reaction option: its id, base label, current count, and the views that display it.
     */
    public class ZanData implements Comparable<ZanData> {
        public int count;
        public String id;
        public String value;
        public View layout;
        public TextView text;

        private ZanData() {
        }

        /**
         * Compares in reverse, so Collections.sort puts the highest count first. For counts 3 and
         * 5, comparing the 3-entry to the 5-entry gives 5 - 3 = 2, which places the 5-entry
         * earlier.
         */
        @Override
        public int compareTo(ZanData data) {
            return data.count - count;
        }
    }

    /**
     * Joins up to three of the highest counts, each as label plus count, with a Chinese comma
     * between them. For example, counts of 3 on "A", 5 on "B" and 0 on the rest give "B5，A3". The
     * list is sorted on a copy, so the display order of zanList is unchanged.
     */
    private String getMaxCount3(List<ZanData> list) {
        List<ZanData> maxList = new ArrayList<>();
        maxList.addAll(list);
        // Collections.sort is stable, so reactions with equal counts keep their order in zanList,
        // which runs from id 1 to id 6.
        Collections.sort(maxList);
        StringBuilder sb = new StringBuilder();
        // These three get calls need at least three entries. Each holder builds six.
        ZanData data1 = maxList.get(0);
        ZanData data2 = maxList.get(1);
        ZanData data3 = maxList.get(2);
        // Zero counts are skipped. A separator is added only before the second and third entries,
        // and only when that entry has a positive count.
        if (data1.count > 0) {
            sb.append(data1.value);
            sb.append(data1.count);
        }
        if (data2.count > 0) {
            sb.append("，");
            sb.append(data2.value);
            sb.append(data2.count);
        }
        if (data3.count > 0) {
            sb.append("，");
            sb.append(data3.value);
            sb.append(data3.count);
        }
        // When every reaction count is zero, a fixed prompt is returned instead of an empty
        // string.
        if (sb.length() == 0) {
            return "你觉得这条帖子";
        }
        return sb.toString();
    }


    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setOnDeleteListener(OnCommunityDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Besides storing pid, this builds the CommunityRequest that the long-press menu actions use.
     * It must run before any of them, and calling it again replaces the request with one for the
     * new pid.
     */
    public void setPid(String pid) {
        this.pid = pid;
        communityRequest = new CommunityRequest(mContext, pid);
    }
}
