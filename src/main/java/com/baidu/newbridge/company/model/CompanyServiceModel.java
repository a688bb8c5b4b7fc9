/*
 * Holds a company-detail service module and its tree of child entries, and routes a tap on a child
 * to the matching screen. A child's jump first checks availability and login. If the user must log
 * in, a login flow starts and holds the child, context and callback. handleJumpResult then re-runs
 * the same click routing when it is given RESULT_OK. The click sends a fixed set of ids to native
 * companyDetail router pages and invoiceHead to a dialog. URLs starting with aiqicha go to the
 * web-open router, and everything else opens as an H5 page. Setting a child's parent id pushes
 * that id down its whole subtree.
 */
package com.baidu.newbridge.company.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.JumpLoginCallback;
import com.baidu.newbridge.company.n.head.InvoiceInfoDialogHelper;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.company.view.CompanySummaryView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.activity.CompanyGroupActivity;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

import java.util.List;

/**
 * 细分模块
 *
 */
public class CompanyServiceModel implements KeepAttr {
    /**
     * 可用参数：1可用，0不可用
     */
    public int available;
    public String pid; // PID

    public String id; // 细分模块id

    public String name; // 名称
    public String subBgColor;
    public String color;
    /**
     * Nested child entries of this module; each child may carry its own children, forming a tree.
     */
    public List<CompanyServiceChildren> children; // 子标签

    public JumpLabelModel jumpLabel;

    public String type;

    public String total;

    public int getAvailable() {
        return available;
    }

    public List<CompanyServiceChildren> getChildren() {
        return children;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public JumpLabelModel getJumpLabel() {
        return jumpLabel;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getSubBgColor() {
        return subBgColor;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setChildren(List<CompanyServiceChildren> children) {
        this.children = children;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpLabel(JumpLabelModel jumpLabel) {
        this.jumpLabel = jumpLabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSubBgColor(String subBgColor) {
        this.subBgColor = subBgColor;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class CompanyServiceChildren implements KeepAttr {
        /**
         * 可用参数：1可用，0不可用
         */
        public int available;
        public String tagUrl; // 标签URL
        /**
         * Transient, so default Java serialization skips it; getPayId falls back to id while this
         * is empty.
         */
        public transient String payId;
        public String subName; // 子模块名称
        /**
         * Transient like entName; click sends this value as the router parameter pid and entName
         * as companyName, so both must be set before jump for native pages to receive them.
         */
        public transient String pid; // PID
        public transient String entName; // 公司名
        public String id; // 模块id
        public String parentId; // 父模块id
        public String subJumpUrl; // 子模块跳转
        /**
         * Transient per-entry click state; nothing in this class reads it besides the accessors.
         */
        public transient boolean isClick;
        public String total; // 数量

        public String jumpUrl; // 跳转url
        public String name; // 子模块名称
        public List<CompanyServiceChildren> children; // 子标签
        /**
         * Only the value 1 makes jump require a valid login; any other value goes straight to the
         * click.
         */
        public int needLogin; // 是否需要登录
        public String color; // 子标签字段颜色
        public transient String pTitle; // 标题

        public JumpLabelModel jumpLabel;

        public String imgUrl;

        /**
         * When true, the opennotice, directors and business routes also select their history tab;
         * other ids ignore it.
         */
        public boolean jumpHistory;// 跳转历史信息

        public int getAvailable() {
            return available;
        }

        public List<CompanyServiceChildren> getChildren() {
            return children;
        }

        public String getColor() {
            return color;
        }

        public String getEntName() {
            return entName;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public JumpLabelModel getJumpLabel() {
            return jumpLabel;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public String getPTitle() {
            return pTitle;
        }

        public String getParentId() {
            return parentId;
        }

        /**
         * 未设置payId时使用id
         */
        public String getPayId() {
            // TextUtils.isEmpty treats both null and "" as unset. For example, with payId null and
            // id "shareholders", the result is "shareholders".
            if (!TextUtils.isEmpty(payId)) {
                return payId;
            }
            return id;
        }

        public String getPersonName() {
            try {
                // Returns everything after the first personName= to the end of the URL, without
                // URL-decoding. For example, "x?personName=abc&k=1" gives "abc&k=1". A missing
                // key, an empty URL or any exception gives "".
                if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.contains("personName=")) {
                    return jumpUrl.substring(jumpUrl.indexOf("personName=") + "personName=".length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public String getPid() {
            return pid;
        }

        public String getSubJumpUrl() {
            return subJumpUrl;
        }

        public String getSubName() {
            return subName;
        }

        public String getTagUrl() {
            return tagUrl;
        }

        public String getTotal() {
            return total;
        }

        public boolean isClick() {
            return isClick;
        }

        public boolean isJumpHistory() {
            return jumpHistory;
        }

        /**
         * Unless available is exactly 1, it only shows the toast. When login is required and the
         * session is not valid, the click is deferred to the login callback instead of running
         * now.
         */
        public void jump(Context context, final ResultCallback callback) {
            if (getAvailable() == 1) {
                if (getNeedLogin() == 1 && !AccountUtils.getInstance().isLoginVaild()) {
                    ModuleHandler.login(context, null, new JumpLoginCallback(this, context, callback));
                } else {
                    click(context, callback);
                }
            } else {
                ToastUtil.showToastCenter("暂无信息");
            }
        }

        /**
         * The id checks run before any URL check, so these ids always route natively whatever
         * jumpUrl holds. Reordering the branches would change which screen opens.
         */
        private void click(Context context, final ResultCallback callback) {
            String jumpUrl = getJumpUrl();
            if ("opennotice".equals(id)) {
                // Each native route targets the companyDetail router module and picks the page by
                // the entry id. All of them pass pid, and most also pass the company name.
                BARouterModel barRouterModel = new BARouterModel("companyDetail");
                barRouterModel.setPage("opennotice");
                // Only opennotice, directors and business have a history-tab variant chosen by
                // jumpHistory.
                if (isJumpHistory()) {
                    barRouterModel.setTab("opennoticehistory");
                }
                barRouterModel.addParams("pid", this.pid);
                BARouter.start(context, barRouterModel);
            } else if ("directors".equals(id)) {
                BARouterModel barRouterModel = new BARouterModel("companyDetail");
                barRouterModel.setPage("mainPerson");
                if (isJumpHistory()) {
                    barRouterModel.setTab("directorshistory");
                }
                barRouterModel.addParams("pid", this.pid);
                // entName is transient and may still be null here if setEntName was never called.
                barRouterModel.addParams("companyName", this.entName);
                BARouter.start(context, barRouterModel);
            } else if ("entIndirectHolds".equals(id)) {
                BARouterModel barRouterModel = new BARouterModel("companyDetail");
                barRouterModel.setPage("indirectHold");
                barRouterModel.addParams("pid", this.pid);
                barRouterModel.addParams("companyName", this.entName);
                BARouter.start(context, barRouterModel);
            } else if ("shareholders".equals(id)) {
                BARouterModel barRouterModel = new BARouterModel("companyDetail");
                barRouterModel.setPage("stockInfo");
                barRouterModel.addParams("pid", this.pid);
                barRouterModel.addParams("companyName", this.entName);
                BARouter.start(context, barRouterModel);
            } else if ("business".equals(id)) {
                BARouterModel barRouterModel = new BARouterModel("companyDetail");
                barRouterModel.setPage("register");
                if (isJumpHistory()) {
                    barRouterModel.setTab("businesshistory");
                }
                barRouterModel.addParams("pid", this.pid);
                BARouter.start(context, barRouterModel);
            } else if ("changeRecord".equals(id)) {
                BARouterModel barRouterModel = new BARouterModel("companyDetail");
                barRouterModel.setPage("changeRecord");
                barRouterModel.addParams("pid", this.pid);
                barRouterModel.addParams("companyName", this.entName);
                BARouter.start(context, barRouterModel);
            } else if ("invoiceHead".equals(id)) {
                // The invoice header is shown as a dialog over the current screen rather than as a
                // new page, keyed by pid.
                InvoiceInfoDialogHelper helper = new InvoiceInfoDialogHelper();
                helper.showDialog(context, pid);
            } else if (jumpUrl != null && jumpUrl.startsWith("aiqicha")) {
                WebOpenAppRouter router = new WebOpenAppRouter();
                NaModuleModel naModuleModel = router.checkParams(jumpUrl);
                // checkParams can return null. The push flag and the service-id parameter are only
                // set on a non-null model, and the service id only when the host is a
                // BaseCompanyDetailActivity.
                if (naModuleModel != null) {
                    naModuleModel.setPush(false);
                    if (context instanceof BaseCompanyDetailActivity) {
                        naModuleModel.addNaParam("INTENT_COM_SERVICE_ID", getId());
                    }
                }
                router.jump(context, naModuleModel);
            } else {
                // Catch-all branch: any id and URL not matched above, including a null jumpUrl, is
                // opened as an H5 page.
                openH5(context, jumpUrl, callback);
            }
        }

        private void openH5(Context context, String jumpUrl, final ResultCallback callback) {
            ClickConfig clickConfig = new ClickConfig();
            // The shareholders entry takes its title from the shared static
            // CompanySummaryView.pageTitle; every other entry uses its own name.
            if ("shareholders".equals(getId())) {
                clickConfig.setTitle(CompanySummaryView.pageTitle);
            } else {
                clickConfig.setTitle(getName());
            }
            clickConfig.setCanGoBack(true);
            clickConfig.setHintTitleBar(false);
            clickConfig.setResultCallback(callback);
            // The service id is attached unless the host is a CompanyGroupActivity or this entry's
            // parent id is "stock". Both conditions must be false for the parameter to be added.
            if (!(context instanceof CompanyGroupActivity) && !"stock".equals(getParentId())) {
                clickConfig.addParam("INTENT_COM_SERVICE_ID", getId());
            }
            ClickUtils.openH5AutoB2BUrl(context, jumpUrl, clickConfig);
        }

        /**
         * Static entry point that lets outside code resume a deferred jump for a given child,
         * since click itself is private.
         */
        public static void handleJumpResult(CompanyServiceChildren childModel, Context context,
                                            final ResultCallback callback, int requestCode, Intent data) {
            childModel.onJumpResult(context, callback, requestCode, data);
        }

        private void onJumpResult(Context context, ResultCallback callback, int requestCode, Intent data) {
            // Re-runs the click only when the passed code equals Activity.RESULT_OK; any
            // other value ends the flow silently. The same routing as a direct click then applies.
            if (requestCode == Activity.RESULT_OK) {
                click(context, callback);
            }
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setChildren(List<CompanyServiceChildren> children) {
            this.children = children;
        }

        /**
         * A null or empty child list ends the walk, which is how the cascade from setParentId
         * stops at the leaves.
         */
        public void setChildrenParentId() {
            if (!ListUtil.isEmpty(children)) {
                for (CompanyServiceChildren item : children) {
                    // Calling setParentId rather than assigning the field makes each child push
                    // the same id on to its own children, so the whole subtree ends up with this
                    // id.
                    item.setParentId(this.parentId);
                }
            }
        }

        public void setClick(boolean isClick) {
            this.isClick = isClick;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpHistory(boolean jumpHistory) {
            this.jumpHistory = jumpHistory;
        }

        public void setJumpLabel(JumpLabelModel jumpLabel) {
            this.jumpLabel = jumpLabel;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
        }

        public void setPTitle(String pTitle) {
            this.pTitle = pTitle;
        }

        /**
         * Assigning a parent id always cascades. For example, setting "stock" on an entry gives
         * "stock" to its children and grandchildren, which also turns off the service-id parameter
         * in their H5 pages.
         */
        public void setParentId(String parentId) {
            this.parentId = parentId;
            setChildrenParentId();
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSubJumpUrl(String subJumpUrl) {
            this.subJumpUrl = subJumpUrl;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Uri.getQueryParameter returns the decoded entName value, or null when the key is absent.
         * Parse or lookup failures, such as on an opaque URI, are caught and also give null.
         */
        private String getEntName(String url) {
            try {
                Uri uri = Uri.parse(url);
                return uri.getQueryParameter("entName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }
}
