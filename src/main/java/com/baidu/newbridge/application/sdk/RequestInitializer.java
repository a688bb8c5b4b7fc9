/*
 * Sets up the network request layer at startup. initSdk turns on mock mode in debug builds and, in
 * online builds, reads a static field of many request classes so that each class gets initialized;
 * any Exception from these steps is printed and swallowed. It then always gives the preload
 * manager a HomeRequest and runs initPreLoadParam. That method walks the protocol map from
 * AppRequest and attaches each preload-capable request class to the router page it names.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.barouter.interfaces.IPreLoadParams;
import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.manger.BAPreLoadManger;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAModulePage;
import com.baidu.crm.okhttp.mock.MockManager;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.startmanager.Initializer;
import com.baidu.newbridge.ad.request.AdRequest;
import com.baidu.newbridge.application.huawei.HuaWeiRequest;
import com.baidu.newbridge.baidupush.request.BaiduPushRequest;
import com.baidu.newbridge.boss.request.BossDetailRequest;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.businesscard.request.BusinessCardRequest;
import com.baidu.newbridge.claim.request.ClaimRequest;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.company.fun.changerecord.request.RecordRequest;
import com.baidu.newbridge.company.fun.litigation.request.LitigationRequest;
import com.baidu.newbridge.company.fun.mainperson.request.ComMainRequest;
import com.baidu.newbridge.company.fun.stockinfo.request.StockInfoRequest;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.request.EmailRequest;
import com.baidu.newbridge.company.request.PhoneRequest;
import com.baidu.newbridge.company.same.request.SamePhoneRequest;
import com.baidu.newbridge.company.service.registered.request.RegisterRequest;
import com.baidu.newbridge.company.video.request.VideoRequest;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.court.request.CourtRequest;
import com.baidu.newbridge.debug.apk.DownLoadApkRequest;
import com.baidu.newbridge.expert.request.ExpertRoomRequest;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.interest.request.RightsManagerRequest;
import com.baidu.newbridge.linksearch.request.LinkSearchRequest;
import com.baidu.newbridge.location.request.MapSearchRequest;
import com.baidu.newbridge.login.LoginRequest;
import com.baidu.newbridge.main.appcheck.request.AppCheckRequest;
import com.baidu.newbridge.main.claim.request.ClaimCompanyRequest;
import com.baidu.newbridge.main.claim.request.MyClaimCompanyListRequest;
import com.baidu.newbridge.main.claim.request.certificaiton.CertificationRequest;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.main.mine.request.MemberCardRequest;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.main.mine.set.request.SetRequest;
import com.baidu.newbridge.main.upload.request.UploadRequest;
import com.baidu.newbridge.main.view.tip.request.HomeTipRequest;
import com.baidu.newbridge.main.white.WhiteRequest;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.newcompany.request.NewCompanyRequest;
import com.baidu.newbridge.nps.request.NPSRequest;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.order.pay.request.business.BusinessPayRequest;
import com.baidu.newbridge.order.request.OrderRequest;
import com.baidu.newbridge.rating.request.RatingRequest;
import com.baidu.newbridge.search.aigc.request.SearchAiGcRequest;
import com.baidu.newbridge.search.hotlist.request.HotListRequest;
import com.baidu.newbridge.search.normal.request.PullDataRequest;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.normal.request.brand.BrandRequest;
import com.baidu.newbridge.search.normal.request.brandprogect.BrandProjectRequest;
import com.baidu.newbridge.search.normal.request.group.CompanyGroupRequest;
import com.baidu.newbridge.search.normal.view.patent.request.PatentRequest;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.search.supplier.request.PhoneContactRequest;
import com.baidu.newbridge.shell.request.ShellRequest;
import com.baidu.newbridge.utils.download.request.DownLoadRequest;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.privacy.PrivacyRequest;
import com.baidu.newbridge.utils.tracking.request.RCVRequest;
import com.baidu.newbridge.utils.upload.request.FileUploadRequest;
import com.baidu.newbridge.view.speech.request.SpeechRequest;
import com.baidu.newbridge.webopen.guoyuan.GuoYuanRequest;
import com.baidu.newbridge.webopen.request.WebOpenRequest;
import com.baidu.newbridge.zxing.overlay.ai.request.AiSearchRequest;
import com.baidu.newbridge.zxing.overlay.card.request.ScanRequest;

import java.util.List;
import java.util.Map;

public class RequestInitializer extends Initializer {
    @Override
    public void initSdk(Context context) {
        try {
            // In debug builds mock mode is switched on before queryMockConfig, so the config query
            // runs with debug already set.
            if (APP.isDebug()) {
                //是否开启测试
                MockManager.getInstance().setDebug(true);
                MockManager.getInstance().queryMockConfig();
            }
            if (APP.isOnline()) {
                //初始化一些app请求
                initAppRequest();
            }
        } catch (Exception e) {
            // A failure in the mock setup or in initAppRequest is only printed, and the steps
            // after the catch still run; Errors are not Exceptions and are not caught here.
            e.printStackTrace();
        }
        // Runs on every start, outside the try, so the preload manager gets a HomeRequest even
        // when the online step was skipped or failed.
        BAPreLoadManger.setAppRequest(new HomeRequest(null));
        //初始化一些请求的预处理请求
        initPreLoadParam();
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }


    /**
     * 初始请求，主要是初始化一些请求
     */
    public void initAppRequest() {
        // No local here is ever read; each assignment exists only to access a static field. Java
        // initializes a class, running its static initializer once, on the first access to one of
        // its static fields, unless the field is a constant variable (a static final primitive or
        // String set from a constant expression), which the compiler inlines.
        int reportNo = NewCompanyRequest.type;
        int baiDuPush = BaiduPushRequest.type;
        int history = HistoryRequest.type;
        int rating = RatingRequest.type;
        //专家会议室
        int expert = ExpertRoomRequest.DEFAULT_VALUE;
        //bossRisk
        int bossRiskDetail = BossRiskRequest.type;
        //boss详情
        int bossDetail = BossDetailRequest.startPage;
        //评分
        int nps = NPSRequest.type;
        // Initialization follows the order of the reads, top to bottom; a class already
        // initialized elsewhere is not initialized again.
        int sonicCount = SpeechRequest.type;
        int file = FileUploadRequest.type;
        //上报隐私信息
        int privacy = PrivacyRequest.type;
        int download = DownLoadRequest.DEFAULT_MODE;
        int rcv = RCVRequest.defaultValue;
        //登录相关
        int login = LoginRequest.DEFAULT_TYPE;
        //监控相关
        int monitor = MonitorRequest.type;
        //我关注的列表。
        int interestList = InterestRequest.type;
        // Accessing a static field initializes only the class that declares it, so a field
        // inherited from a superclass would initialize that superclass and not the named subclass.
        int rightsInterestList = RightsManagerRequest.type;
        int claim = ClaimRequest.type;
        int shellAnalyze = ShellRequest.type;
        int huaWei = HuaWeiRequest.type;
        //apk下载
        int downloadApk = DownLoadApkRequest.type;
        //高级搜索
        int senior = SeniorRequest.type;
        //搜索排行榜
        int hotList = HotListRequest.type;
        int searchAIGCHistory = SearchAiGcRequest.type;
        //相关专利
        int patent = PatentRequest.type;
        //集团信息
        int group = CompanyGroupRequest.type;
        //拉取数据
        int pull = PullDataRequest.DEFAULT_FLAG;
        //相关项目
        int brandProject = BrandProjectRequest.type;
        // To include another request class, add one more read of one of its non-constant static
        // fields; the local's type just needs to match the field.
        int search = SearchRequest.DEFAULT_FLAG;
        int brand = BrandRequest.ZERO;
        int phone = PhoneContactRequest.ZERO;
        int aiPlant = AIBotRequest.defaultValue;
        int register = RegisterRequest.type;
        //社区
        int community = CommunityRequest.DEFAULT_TYPE;
        //同号企业
        int samePhone = SamePhoneRequest.type;
        //司法相关
        int judicial = LitigationRequest.type;
        //上市信息
        int listedCompany = StockInfoRequest.type;
        //变更记录
        int changeRecord = RecordRequest.type;
        //主要人员
        int mainPeople = ComMainRequest.DEFAULT_VALUE;
        int video = VideoRequest.VIDEO_TYPE;
        int phoneVideo = PhoneRequest.type;
        int company = CompanyRequest.DEFAULT_VALUE;
        int email = EmailRequest.type;
        //国元
        int guoYuan = GuoYuanRequest.type;
        //web
        int web = WebOpenRequest.type;
        int location = MapSearchRequest.type;
        int aiSearch = AiSearchRequest.type;
        //扫码
        int scan = ScanRequest.scanType;
        //订单
        int order = OrderRequest.type;
        //商业支付
        int businessPay = BusinessPayRequest.type;
        //支付
        int pay = PayRequest.type;
        //链路检索
        int linkSearch = LinkSearchRequest.type;
        int card = BusinessCardRequest.type;
        int judicialNotice = CourtRequest.type;
        int set = SetRequest.type;
        int membershipCards = MemberCardRequest.type;
        // String fields follow the same rule: a static final String set from a literal is a
        // constant, inlined at compile time, and reading it would not initialize MineRequest.
        String userInfo = MineRequest.TYPE_USERINFO;
        int uploadConfigType = UploadRequest.type;
        int tip = HomeTipRequest.type;
        // HomeRequest is touched here and constructed again in initSdk after this method;
        // whichever comes first initializes the class.
        String homeList = HomeRequest.type_list;
        int claimRecord = MyClaimCompanyListRequest.defaultType;
        int certification = CertificationRequest.defaultType;
        int claimCompany = ClaimCompanyRequest.DEFAULT_CODE;
        int appCheck = AppCheckRequest.type;
        int marketInfo = MarketDialogRequest.type;
        int white = WhiteRequest.type;
        //配置信息请求
        int config = ConfigRequest.type;
        int ad = AdRequest.type;
        // Calling this method again adds nothing, since a class is initialized at most once per
        // class loader.
        int comment = CommentRequest.DEFAULT_VALUE;
    }

    /**
     * 初始化一些请求的预处理参数
     */
    public void initPreLoadParam() {
        // Walks every entry of the protocol map from AppRequest; only the key, a request class, is
        // used, and the ProtocolModel value is ignored.
        for (Map.Entry<Class, ProtocolModel> entry : AppRequest.getProtocols().entrySet()) {
            // The try sits inside the loop, so a class that fails to instantiate or register is
            // printed and skipped while the remaining entries are still processed.
            try {
                // Only classes implementing IPreLoadParams are considered; others are skipped
                // without being instantiated.
                if (IPreLoadParams.class.isAssignableFrom(entry.getKey())) {
                    // Creates a throwaway instance through the no-arg constructor only to ask
                    // which module and page it supports; without an accessible no-arg constructor
                    // this throws into the catch.
                    IPreLoadParams preLoadAppRequest = (IPreLoadParams) entry.getKey().newInstance();
                    String module = preLoadAppRequest.getSupportModule();
                    String page = preLoadAppRequest.getSupportPage();
                    BAModuleModel baModuleModel = BAModuleManger.getModule(module);
                    // An unknown module or an unmatched page leaves the class unregistered without
                    // error; a class reporting module m and page p is added only if m exists and
                    // yields a page for p.
                    if (baModuleModel != null) {
                        BAModulePage baModulePage = baModuleModel.getSubPageOrMain(page);
                        if (baModulePage != null) {
                            // Registers the fully qualified class name, not the instance, on the
                            // page's preload list.
                            baModulePage.addPreLoadParams(entry.getKey().getName());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
