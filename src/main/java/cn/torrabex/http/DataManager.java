/*
 * Holds the server addresses the app's HTTP code calls, as public static final strings with no
 * methods and no run-time logic. Each address joins one of two roots with a path, so changing a
 * root moves every address built on it; the password-change address is the one exception, because
 * it writes out its host in full and follows neither root. Every value is a compile-time constant,
 * so javac copies the text into each class that reads it, and callers must be recompiled after a
 * value changes or they keep the old string. Several names hold the same text, such as the five
 * payment addresses ending in /api_system/pay/wx/archdata/UnifiedOrder.ashx (GJ_ZHIFU, JG_ZHIFU,
 * HX_ZHIFU, WG_ZF, GH_ZF). Editing one of them leaves the other four unchanged.
 */
package cn.torrabex.http;

/**
 * Serves only as a namespace for constants: it declares no instance fields and no methods, so code
 * reads a value such as DataManager.JG_LIST without creating an object. Every field is public and
 * final, so nothing can reassign an address at run time; changing one means editing this class and
 * rebuilding.
 */
public class DataManager {
	/**
	 * Already ends in the /app/newdata folder, so paths added to it start below that folder and
	 * must begin with "/". For example, URL_ROOT + "/dftl/tlsc.ashx" and URL_ROOT1 +
	 * "/app/newdata/dftl/tlsc.ashx" (the value of TL_SC) produce the same address. If the host in
	 * this value is changed but the host in URL_ROOT1 is not, the news, course, search and login
	 * groups move while the rest stay put.
	 */
	public static final String URL_ROOT = "https://www.appserver.example/app/newdata";

	/**
	 * The bare host, with no trailing slash, so every path added to it starts with "/". Addresses
	 * built on it write out their own first folder, for example /app/newdata, /API_System or
	 * /jobApi. Because this host is also typed out by hand in xiuGaiPswUrl, changing it here does
	 * not move that address.
	 */
	public static final String URL_ROOT1 = "https://www.appserver.example";

	// 获取筛选条件
	public static final String SHAIXUAN = URL_ROOT1 + "/app/newdata/jobs/getClass.ashx";
	// 获取职位列表
	public static final String ZHIWEI_LIST = URL_ROOT1 + "/app/newdata/jobs/getDataList.ashx";
	// 获取招聘信息筛选条件
	public static final String GET_ALL_DATA = URL_ROOT1 + "/jobApi/getScreeningCriteria.ashx";
	// 获取招聘者消息
	public static final String GET_ZHAOPINZHE_XIAOXI =URL_ROOT1 + "/jobApi/getinfo.ashx";
	// 消息已读
	public static final String MSG_YIDU = URL_ROOT1 + "/jobApi/setIsRead.ashx";
	// 获取消息列表
	public static final String HOME_MSG_LIST = URL_ROOT1 + "/jobApi/getMessagelist.ashx";
	// 取消面试
	public static final String QVXIAO_MIANSHI = URL_ROOT1 + "/jobApi/setCancelInterview.ashx";
	// 获取已邀请面试列表
	public static final String GET_YIYAOMIANSHI_LIST = URL_ROOT1 + "/jobApi/resume/readInterviewList.ashx";


	// 地方条例地区列表
	public static final String DFTL_LIST = URL_ROOT1 + "/app/newdata/dftl/tlareaV2.ashx";

	//我的任务列表
	public static final String RENWU_LIST = URL_ROOT1 + "/API_System/api_Android/archData/task/MyTaskList.ashx";


	//采集数据开始
	public static final String ZJ_GET_DATA = URL_ROOT1 + "/API_System/api_Android/archData/task/TaskData.ashx";//任务数据

	/**
	 * Despite the HX_ prefix, this path goes to the archData/task folder, the same folder as
	 * ZJ_GET_DATA and the task-list addresses, and not to ad_HuXing like the other HX_ constants.
	 * The prefix does not tell you which server folder an address uses, so check the path itself
	 * before regrouping or renaming.
	 */
	public static final String HX_ZJ_DATA = URL_ROOT1 + "/API_System//api_Android/archData/task/CollectInfo.ashx";//采集数据

	/**
	 * Also goes to the archData/task folder next to the task-list, task-data, collect-end,
	 * task-end and task-save addresses further down. To trace a task request end to end, search by
	 * the .ashx file name, because these constants do not share one naming prefix.
	 */
	public static final String HX_JS_RENWU = URL_ROOT1 + "/API_System//api_Android/archData/task/TaskAccept.ashx";//接受任务



	//***************************************************************************************

	// *****户型************************************************************
	public static final String HX_LIST = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getDataList.ashx";
	//户型数量
	public static final String HX_LIST_NUM = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getDataNum.ashx";


	//公建

	//************   数量  **********************************************
	public static final String GJ_NUM = URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getDataNum.ashx";

	//************   数据  **********************************************
	public static final String GJ_LIST = URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getDataList.ashx";


	//************   筛选   **********************************************
	//关键字
	public static final String GJ_GJZ= URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getScreen/getGjz.ashx";
	//文件格式
	public static final String GJ_WJGS= URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getScreen/getWjgs.ashx";
	//建筑类型
	public static final String GJ_LX= URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getScreen/getJzlx.ashx";
	/**
	 * Follows the same filter shape as the other GJ_ screen constants: the category folder
	 * ad_GongJian, then getScreen/, then get plus a short code and .ashx. This code appears only
	 * in the ad_GongJian set; the HX_, GH_, JG_ and WG_ filter groups each use a different subset
	 * of codes.
	 */
	public static final String GJ_PMLX= URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getScreen/getPmlx.ashx";
	/**
	 * Another filter handler under ad_GongJian/getScreen that has no match in the other
	 * categories. If a new category gets filters, copy only the codes its server folder actually
	 * provides, not the full GJ_ list.
	 */
	public static final String GJ_GJXX= URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getScreen/getGjxx.ashx";

	//************   下载列表  **********************************************
	public static final String GJ_XIAZAI_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_GongJian/getDownList.ashx";
	//************   收藏  *************************************************
	public static final String GJ_SC = URL_ROOT1 + "/api_system/api_android/archdata/ad_GongJian/setCollection.ashx";
	//收藏列表
	public static final String GJ_SC_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_GongJian/getCollectionList.ashx";
	//征集数据列表
	public static final String GJ_ZJ_DATA = URL_ROOT1 + "/api_system/api_Android/archData/ad_GongJian/getZjDataList.ashx";;
	//支付
	public static final String GJ_ZHIFU = URL_ROOT1 + "/api_system/pay/wx/archdata/UnifiedOrder.ashx";

	//下载文件列表
	public static final String GJ_XZ_WJ_LIST = URL_ROOT1 + "/API_System/api_Android/archData/ad_GongJian/getDownFileList.ashx";
	//***************************************************************************************
	//规划
	//*1.数量
	public static final String GH_LIST_NUM = URL_ROOT1 + "/API_System/api_Android/archData/ad_GuiHua/getDataNum.ashx";
	//*2.列表
	public static final String GH_LIST = URL_ROOT1 + "/API_System/api_Android/archData/ad_GuiHua/getDataList.ashx";
	//*3.收藏
	public static final String GH_SC = URL_ROOT1 + "/api_system/api_android/archdata/ad_guihua/setCollection.ashx";

	//************   下载列表  **********************************************
	public static final String GH_XZ_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_guihua/getDownList.ashx";

	//收藏列表
	public static final String GH_SC_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_guihua/getCollectionList.ashx";

	//征集数据列表
	public static final String GH_ZJ_DATA = URL_ROOT1 + "/api_system/api_android/archdata/ad_GuiHua/getZjDataList.ashx";

	//规划筛选条件
	//关键字
	public static final String GH_GJZ = URL_ROOT1 + "/API_System/api_Android/archData/ad_GuiHua/getScreen/getGjz.ashx";
	//文件格式
	public static final String GH_WJGS = URL_ROOT1 + "/API_System/api_Android/archData/ad_GuiHua/getScreen/getWjgs.ashx";
	//建筑类型
	public static final String GH_LEIXING = URL_ROOT1 + "/API_System/api_Android/archData/ad_GuiHua/getScreen/getJzlx.ashx";


	//***************************************************************************************

	//景观**********************************************************************************
	//*1.数量
	public static final String JG_NUM = URL_ROOT1 + "/API_System/api_Android/archData/ad_JingGuan/getDataNum.ashx";
	//*2.列表
	public static final String JG_LIST = URL_ROOT1 + "/API_System/api_Android/archData/ad_JingGuan/getDataList.ashx";
	//*3.下载列表
	public static final String JG_XZ_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_JingGuan/getDownList.ashx";
	//*4.收藏
	public static final String JG_SC = URL_ROOT1 + "/api_system/api_android/archdata/ad_JingGuan/setCollection.ashx";
	//收藏列表
	public static final String JG_SC_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_JingGuan/getCollectionList.ashx";

	//征集数据列表
	public static final String JG_ZJ_DATA = URL_ROOT1 + "/api_system/api_Android/archData/ad_JingGuan/getZjDataList.ashx";
	//支付
	public static final String JG_ZHIFU = URL_ROOT1 + "/api_system/pay/wx/archdata/UnifiedOrder.ashx";

	//景观筛选条件
	//关键字
	public static final String JG_GJZ = URL_ROOT1 + "/API_System/api_Android/archData/ad_JingGuan/getScreen/getGjz.ashx";
	//建筑类型
	public static final String JG_LX = URL_ROOT1 + "/API_System/api_Android/archData/ad_JingGuan/getScreen/getJzlx.ashx";
	//文件格式
	public static final String JG_WJGS = URL_ROOT1 + "/API_System/api_Android/archData/ad_JingGuan/getScreen/getWjgs.ashx";

	//户型筛选条件
	//关键字
	public static final String HX_GJZ = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getScreen/getGjz.ashx";
	/**
	 * A filter handler that only the house-type (ad_HuXing) screen set declares. It sits between
	 * the keyword and building-type filters, and its path has the same getScreen/get shape as the
	 * GJ_ filters.
	 */
	public static final String HX_GGTJ = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getScreen/getGgtj.ashx";
	//建筑类型
	public static final String HX_LX = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getScreen/getJzlx.ashx";
	/**
	 * One of the filter codes found only under ad_HuXing/getScreen. It is declared next to HX_LX
	 * and HX_DCGC, and its path shape is the same as theirs.
	 */
	public static final String HX_BSLP = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getScreen/getBslp.ashx";
	/**
	 * The last ad_HuXing-only filter code. After it, HX_WJGS points to the file-format filter that
	 * the GJ_, GH_, JG_ and WG_ groups also have.
	 */
	public static final String HX_DCGC = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getScreen/getDcgc.ashx";
	//文件格式
	public static final String HX_WJGS = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getScreen/getWjgs.ashx";
	//征集数据列表
	public static final String HX_ZHENGJI_DATA = URL_ROOT1 + "/API_System/api_Android/archData/ad_HuXing/getZjDataList.ashx";

	//收藏
	public static final String HX_SC = URL_ROOT1 + "/api_system/api_android/archdata/ad_HuXing/setCollection.ashx";
	//收藏列表
	public static final String HX_SC_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_HuXing/getCollectionList.ashx";
	//下载列表
	public static final String HX_XZ_LIST = URL_ROOT1 +  "/api_system/api_android/archdata/ad_HuXing/getDownList.ashx";
	//支付
	public static final String HX_ZHIFU = URL_ROOT1 + "/api_system/pay/wx/archdata/UnifiedOrder.ashx";







	//外观
	//收藏
	public static final String WG_SC = URL_ROOT1 + "/api_system/api_android/archdata/ad_waiguan/setCollection.ashx";
	//下载列表
	public static final String WG_XZ_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_waiguan/getDownList.ashx";
	//支付
	public static final String WG_ZF = URL_ROOT1 + "/api_system/pay/wx/archdata/UnifiedOrder.ashx";

	//数量
	public static final String WG_NUM = URL_ROOT1 + "/API_System/api_Android/archData/ad_WaiGuan/getDataNum.ashx";
	//列表
	public static final String WG_LIST = URL_ROOT1 + "/API_System/api_Android/archData/ad_WaiGuan/getDataList.ashx";
	//征集数据列表
	public static final String WG_ZJ_DATA = URL_ROOT1 + "/api_system/api_Android/archData/ad_WaiGuan/getZjDataList.ashx";
	//收藏列表
	public static final String WG_SC_LIST = URL_ROOT1 + "/api_system/api_android/archdata/ad_waiguan/getCollectionList.ashx";
	//外观筛选条件
	//关键字
	public static final String WG_GJZ = URL_ROOT1 + "/API_System/api_Android/archData/ad_WaiGuan/getScreen/getGjz.ashx";
	//建筑类型
	public static final String WG_LEIXING = URL_ROOT1 + "/API_System/api_Android/archData/ad_WaiGuan/getScreen/getJzlx.ashx";
	//文件格式
	public static final String WG_WJGS = URL_ROOT1 + "/API_System/api_Android/archData/ad_WaiGuan/getScreen/getWjgs.ashx";
	//建筑风格
	public static final String WG_JZFG = URL_ROOT1 + "/API_System/api_Android/archData/ad_WaiGuan/getScreen/getJzfg.ashx";









	//******************************完成任务**************************************************************
	//我的采集列表
	public static final String ZHENGJI_LIST = URL_ROOT1 + "/API_System/api_Android/archData/task/MyCollectList.ashx";
	//上传文件
	public static final String ZJ_SHANGCHUAN_WENJIAN = URL_ROOT1 + "/API_System/api_Android/archData/task/UploadImg.ashx";
	//结束采集
	public static final String JIESHU_ZHENGJI = URL_ROOT1 + "/API_System/api_Android/archData/task/CollectEnd.ashx";
	//取消任务
	public static final String QVXIAO_RENWU = URL_ROOT1 + "/API_System/api_Android/archData/task/TaskEnd.ashx";
	//提交采集
	public static final String TIJIAO_ZHENGJI = URL_ROOT1 + "/API_System/api_Android/archData/task/TaskSave.ashx";

	//规划支付
	public static final String GH_ZF = URL_ROOT1 + "/api_system/pay/wx/archdata/UnifiedOrder.ashx";
	//商城-首页
	public static final String JC_SHOUYE = URL_ROOT1 + "/app/newdata/product/homePage.ashx";
	//商城-产品列表
	public static final String JC_SHANGJIA_CHANPIN = URL_ROOT1 + "/app/newdata/product/productList.ashx";
	//商城-产品
	public static final String JC_CHANPIN_DATA = URL_ROOT1 + "/app/newdata/product/productInfo.ashx";

	//商家案例列表
	public static final String JC_SHANGJIA_ANLI = URL_ROOT1 + "/app/newdata/product/caseList.ashx";


	//商城-商家
	public static final String JC_SHANGJIA_DATA = URL_ROOT1 + "/app/newdata/product/businessInfo.ashx";
	//地方条例收藏
	public static final String TL_SC = URL_ROOT1 + "/app/newdata/dftl/tlsc.ashx";
	//品牌首页
	public static final String YXPP_SHOUYE_LIST = URL_ROOT1 + "/app/newdata/Company/default.ashx";
	//品牌首页----分类
	public static final String YXPP_SHOUYE_FENLEI = URL_ROOT1 + "/app/newdata/Company/getXX.ashx";
	//品牌详情--品牌基本信息
	public static final String YXPP_PINPAI_DATA = URL_ROOT1 + "/app/newdata/Company/companyInfo.ashx";
	//品牌详情--招聘
	public static final String YXPP_ZHAOPIN_LIST = URL_ROOT1 + "/app/newdata/Company/getJob.ashx";
	//品牌详情--案例
	public static final String YXPP_ANLI_LIST = URL_ROOT1 + "/app/newdata/Company/getCase.ashx";
	//品牌详情--资讯
	public static final String YXPP_ZIXUN_LIST = URL_ROOT1 + "/app/newdata/Company/getNews.ashx";
	//品牌详情--团队
	public static final String YXPP_TUANDUI_LIST = URL_ROOT1 + "/app/newdata/Company/getTeam.ashx";
	//品牌详情--合作伙伴
	public static final String YXPP_HEZUOHUOBAN_LIST = URL_ROOT1 + "/app/newdata/Company/getHzhb.ashx";
	//品牌---关注
	public static final String GUANZHU_LIST = URL_ROOT1 + "/APP/newdata/Company/getGsGzList.ashx";
	/**
	 * The write address that goes with GUANZHU_LIST just above. Both sit in the same Company
	 * folder, and their file names differ only in the set/get prefix (setGsGz versus getGsGz).
	 */
	public static final String GUANZHU = URL_ROOT1 + "/APP/newdata/Company/setGsGz.ashx";

	//地方条例筛选
	public static final String DFTL_SF_SC = URL_ROOT1 + "/app/newdata/dftl/tlmllist_v2.ashx";
	//地方条例搜索
	public static final String DFTL_SOUSUO_LIST = URL_ROOT1 + "/app/newdata/dftl/tlsearch.ashx";

	//规范收藏
	public static final String GF_SC = URL_ROOT1 + "/app/newdata/norm/gfsc.ashx";
	//我的规范收藏列表
	public static final String GF_SC_LIES = URL_ROOT1 + "/app/newdata/norm/scgflist_my.ashx";
	//规范收藏列表
	public static final String GF_SC_TJ_LIES = URL_ROOT1 + "/app/newdata/norm/scgflist.ashx";
	//规范搜索
	public static final String GF_SS = URL_ROOT1 + "/app/newdata/norm/gfsearch.ashx";

	/**
	 * Points to a different place than homeRvurl, even though the names look alike. This one is
	 * URL_ROOT1 + /API_System/projectForAndroid.ashx, while homeRvurl works out to
	 * /app/newdata/projectForAndroid_v2.ashx under the same host. Both the folder and the file
	 * name differ, so swapping one constant for the other changes which server handler is called.
	 */
	public static final String newHomeRvurl = URL_ROOT1 + "/API_System/projectForAndroid.ashx";

	//新闻中心
	public static final String XWZX_NEWSLIST = URL_ROOT + "/news/newslist.ashx";
	//新闻中心-关键词
	public static final String XWZX_GJC = URL_ROOT + "/news/getkeys.ashx";
	//新闻中心-年份
	public static final String XWZX_NF = URL_ROOT + "/news/getyears.ashx";
	//新闻中心-专题新闻列表
	public static final String XWZX_ZHUANTINEWS_LIST = URL_ROOT + "/news/ztnewslist.ashx";
	//新闻中心-专题新闻详情
	public static final String XWZX_ZHUANTINEWS_DATA = URL_ROOT + "/news/ztnewsinfo.ashx";

	//专访首页
	public static final String ZHUANFANG_SHOUYE = URL_ROOT + "/videos/zhuanfangList.ashx";
	//专访详情
	public static final String ZHUANFANG_DATA = URL_ROOT + "/videos/zhuanfang.ashx";

	//行为日志
	public static final String XingWeiRiZhi = URL_ROOT + "/Log/setlog.ashx";

	//注销账号
	public static final String ZHUXIAO_ZHANGHAO = URL_ROOT + "/user/cancellation/cancellation.ashx";
	/**
	 * Differs from ZHUXIAO_ZHANGHAO in both root and folder. That one is URL_ROOT plus
	 * /user/cancellation/cancellation.ashx, so it ends up under /app/newdata. This one is
	 * URL_ROOT1 plus /api_system/user/cancellation.ashx. Both stay declared, so a caller picks a
	 * handler by choosing the name.
	 */
	public static final String ZHUXIAO_ZHANGHAO2 = URL_ROOT1 + "/api_system/user/cancellation.ashx";

	//项目资讯
	public static final String XXL_LIST = URL_ROOT1 + "/app/newdata/NewsProject/DataList.ashx";
	//项目资讯。分类
	public static final String XXL_FENLEI = URL_ROOT1 + "/app/newdata/NewsProject/ClassList.ashx";
	//项目资讯。筛选条件
	public static final String XXL_SGAIXUAN = URL_ROOT1 + "/app/newdata/NewsProject/ClassO.ashx";
	//项目资讯。详情数据
	public static final String XXL_DATA = URL_ROOT1 + "/app/newdata/NewsProject/Details.ashx";
	//项目资讯。收藏
	public static final String XXL_SHOUCANG = URL_ROOT1 + "/app/newdata/NewsProject/Collection.ashx";
	//项目资讯。收藏列表
	public static final String XXL_SHOUCANG_LIST = URL_ROOT1 + "/app/newdata/NewsProject/CollectionList.ashx";

	//热点文章 列表
	public static final String RDWZ_LIST = URL_ROOT1 + "/app/newdata/HotArticle/DataList.ashx";
	//热点文章 类型
	public static final String RDWZ_LEIXING = URL_ROOT1 + "/app/newdata/HotArticle/FlList.ashx";
	//热点文章 详情数据
	public static final String RDWZ_DATA = URL_ROOT1 + "/app/newdata/HotArticle/details.ashx";
	//热点文章 分类
	public static final String RDWZ_FENLEI = URL_ROOT1 + "/app/newdata/HotArticle/ClassList.ashx";
	//热点文章 筛选
	public static final String RDWZ_SHAIXUAN = URL_ROOT1 + "/app/newdata/HotArticle/ClassO.ashx";
	//热点文章 来源
	public static final String RDWZ_LAIYUAN_LIST = URL_ROOT1 + "/app/newdata/HotArticle/source.ashx";
	//热点文章 年份
	public static final String RDWZ_NIANFEN_LIST = URL_ROOT1 + "/app/newdata/HotArticle/Years.ashx";
	//热点文章搜索
	public static final String RDWZ_SOUSUO_LIST = URL_ROOT1 + "/app/newdata/HotArticle/search.ashx";

	//热点文章 收藏
	public static final String RDWZ_SHOUCANG = URL_ROOT1 + "/app/newdata/HotArticle/Collection.ashx";
	//热点文章 收藏列表
	public static final String RDWZ_SHOUCANG_LIST = URL_ROOT1 + "/app/newdata/HotArticle/CollectionList.ashx";
	//精工细品下载列表
	public static final String homeJgxploadList = URL_ROOT + "/jgxp/DownList.ashx";
	//gjpm 列表
	public static final String homeGjpmUrl = URL_ROOT + "/gjpm/gjlist.ashx";
	//精工细品下载
	public static final String homeJgxpload = URL_ROOT + "/jgxp/Down.aspx";
	//gjpm 收藏
	public static final String homeGjpmSc = URL_ROOT + "/gjpm/Collection.ashx";
	//gjpm 收藏列表
	public static final String homeGjpmScList = URL_ROOT + "/gjpm/CollectionList.ashx";
	//gjpm 下载列表
	public static final String homeGjpmloadList = URL_ROOT + "/gjpm/DownList.ashx";
	//gjpm 文件列表
	public static final String homeGjpmloadFileList = URL_ROOT + "/gjpm/filelist.ashx";
	//gjpm 下载
	public static final String homeGjpmloadLink = URL_ROOT + "/gjpm/Down.aspx";

	/**
	 * A constant address, not a method, even though the name starts with get. It works out to a
	 * handler directly inside URL_ROOT's /app/newdata folder, with no subfolder.
	 */
	public static final String getBlws = URL_ROOT + "/android_blws.ashx";
	/**
	 * Points to an .aspx page, not an .ashx handler, like homeJgxpload, homeGjpmloadLink and
	 * updataVersion. It shares the TopDish1 folder with dishListUrl.
	 */
	public static final String dishplayUrl = URL_ROOT + "/TopDish1/Display.aspx";
	/**
	 * Unlike its dish neighbours, this address uses the project folder under /app/newdata, which
	 * also holds jplpmenu and jplpdatalist, not the TopDish1 folder. Moving the dish constants
	 * together would therefore mean changing two folders.
	 */
	public static final String dishmenuUrl = URL_ROOT + "/project/ProjectClass.ashx";
	/**
	 * Completes the TopDish1 pair with dishplayUrl. It uses an .ashx handler, while the display
	 * address uses an .aspx page.
	 */
	public static final String dishListUrl = URL_ROOT + "/TopDish1/DishList.ashx";
	//上传意见
	public static final String mineYjfkUrl = URL_ROOT + "/yjfk/yjfk.ashx";
	// 精工细品列表
	public static final String homeJgxpUrl = URL_ROOT + "/jgxp/jglist.ashx";
	// 精工细品收藏
	public static final String homeJgxpSc = URL_ROOT + "/jgxp/Collection.ashx";
	// 精工细品收藏列表
	public static final String homeJgxpScList = URL_ROOT + "/jgxp/CollectionList.ashx";
	// 规范的专业
	public static final String homejzgfcyzyUrl = URL_ROOT + "/norm/zylist.ashx";

	/**
	 * Uses the same folder and base file name as homejzgfcyzyUrl, with a _v2 suffix added. Both
	 * remain declared, so a caller chooses a version by name. homeGfmlUrl also points to a _v2
	 * file in the same norm folder.
	 */
	public static final String homenewjzgfcyzyUrl = URL_ROOT + "/norm/zylist_v2.ashx";

	// 地方条例列表
	public static final String homedftlUrl = URL_ROOT + "/dftl/tllist.ashx";

	// 地方条例地区
	public static final String homedftlcsUrl = URL_ROOT + "/dftl/tlarea.ashx";

	// 地方条例目录
	public static final String homedftlmlUrl = URL_ROOT + "/dftl/tlmllist.ashx";

	// 规范列表
	public static final String homeGfUrl = URL_ROOT + "/norm/gflist.ashx";
	// 规范目录
	public static final String homeGfmlUrl = URL_ROOT + "/norm/gfmllist_v2.ashx";
	// 首页列表
	public static final String homeRvurl = URL_ROOT + "/projectForAndroid_v2.ashx";
	// 规范搜索
	public static final String homesearchUrl = URL_ROOT + "/norm/gfsearch.ashx";
	// 搜索
	public static final String sousuoHx = URL_ROOT + "/search/hxmore.ashx";
	/**
	 * Every sousuo constant points to a file under /app/newdata/search, but the name's suffix does
	 * not always match the file. Here it works out to xgtmore.ashx, so look an address up by its
	 * path, not by its name.
	 */
	public static final String sousuoJzbx = URL_ROOT + "/search/xgtmore.ashx";
	/**
	 * Works out to search/sumore.ashx under URL_ROOT, in the same folder as the other sousuo
	 * addresses.
	 */
	public static final String sousuoSU = URL_ROOT + "/search/sumore.ashx";
	/**
	 * Works out to search/gjpmmore.ashx under URL_ROOT. Its file name follows the same
	 * "<code>more" pattern as sousuoHx and sousuoJzbx.
	 */
	public static final String sousuoGjpm = URL_ROOT + "/search/gjpmmore.ashx";
	/**
	 * The only search address here whose file name does not end in "more". Also note that sousuoHx
	 * and searchHxmoreList hold identical text; because both are constant expressions, Java
	 * interns them as one String object, so == between them is true, yet editing one declaration
	 * leaves the other unchanged.
	 */
	public static final String sousuoAll = URL_ROOT + "/search/allsearch.ashx";

	// SU模型 列表
	public static final String homeSuUrl = URL_ROOT + "/sumx/su.ashx";
	// SU模型收藏
	public static final String homeSuScAndQxUrl = URL_ROOT + "/sumx/Collection.ashx";
	// SU模型收藏列表
	public static final String homeSuScList = URL_ROOT + "/sumx/CollectionList.ashx";
	// SU模型下载列表
	public static final String homeSuloadList = URL_ROOT + "/sumx/DownList.ashx";

	// hxbd 列表
	public static final String homeHxbdUrl = URL_ROOT + "/hxbd/hxbd.ashx";
	// hxbd 图片列表
	public static final String homeHxbdpicUrl = URL_ROOT + "/hxbd/hxbdImg.ashx";
	// hxbd 收藏列表
	public static final String homeHxbdScList = URL_ROOT + "/hxbd/CollectionList.ashx";
	/**
	 * Holds exactly the same text as homeHxbdScList above, so the two names refer to the same
	 * interned String. A change to either one applies only to the code compiled against that name.
	 */
	public static final String collectionList = URL_ROOT + "/hxbd/CollectionList.ashx";
	// hxbd 下载列表
	public static final String homeHxbdloadList = URL_ROOT + "/hxbd/DownList.ashx";

	// 效果图 图片的列表
	public static final String homejzbxImgUrl = URL_ROOT + "/xgt/xgtImg.ashx";
	// 效果图 列表
	public static final String homejzbxlbUrl = URL_ROOT + "/xgt/xgt.ashx";
	// 效果图 分类列表
	public static final String homejzbxtypesUrl = URL_ROOT + "/xgt/xgtType.ashx";

	// 精品楼盘分类
	public static final String jplpmenu = URL_ROOT + "/project/DataClass.ashx";
	// 精品楼盘列表
	public static final String jplpdatalist = URL_ROOT + "/project/DataList.ashx";

	// 合作推广
	public static final String teamworkUrl = URL_ROOT + "/hztg/hztg_android.ashx";
	/**
	 * Sits in the same hztg folder as teamworkUrl, but calls a separate handler, hztgfl2.ashx. The
	 * two addresses differ only in file name, so moving the folder means changing both.
	 */
	public static final String teamworkGetdataitem = URL_ROOT + "/hztg/hztgfl2.ashx";

	//课程分类
	public static final String homeKcfl = URL_ROOT1 + "/api_system/api_android/course/classification.ashx";
	//课程分类
	public static final String homekeifl = URL_ROOT + "/course/classone.ashx";
	//课程二级分类
	public static final String homekeisecondfl = URL_ROOT + "/course/classtwo.ashx";
	//分类课程
	public static final String homekeitemUrl = URL_ROOT + "/course/courseml1.ashx";
	//最新课程
	public static final String homeZxkc = URL_ROOT + "/course/courseList1.ashx";
	//购物车列表
	public static final String shopCarList = URL_ROOT + "/course/ShoppingCart/ShoppingCartList.ashx";
	//购物车购买查询
	public static final String shopBuyQuery = URL_ROOT + "/course/ShoppingCart/ShopBuyQuery.ashx";
	//确认订单
	public static final String showCouponUrl = URL_ROOT + "/course/OrderCenter/ConfirmationOrders_v_1.ashx";
	//订单中心--生成订单
	public static final String generateOrder = URL_ROOT + "/course/OrderCenter/GenerateOrder.ashx";
	//订单中心--下单
	public static final String submitOrderUrl = URL_ROOT + "/course/OrderCenter/PlaceOrder.ashx";
	//订单中心--订单详情
	public static final String orderInfoUrl = URL_ROOT + "/course/OrderCenter/OrderInfo.ashx";
	//首页轮播图
	public static final String getLb = URL_ROOT + "/course/lunbo.ashx";
	//我的课程
	public static final String myCourse = URL_ROOT + "/course/mycourse.ashx";
	//加入购物车
	public static final String addShop = URL_ROOT + "/course/ShoppingCart/AddShoppingCart.ashx";
	//购物车删除课程
	public static final String shopCardel = URL_ROOT + "/course/ShoppingCart/DelShoppingCart.ashx";
	//查看了课程
	public static final String homekcLook = URL_ROOT + "/course/course_watchlog.ashx";
	//付费购买课程
	public static final String homekcPay = URL_ROOT + "/course/android_coursePay.ashx";
	//课程里面创建token
	public static final String homeCourseCreateToken = URL_ROOT + "/course/token/CreateToken.ashx";
	//课程里面检查token
	public static final String homeCourseCheckToken = URL_ROOT + "/course/token/CheckToken.ashx";
	//开始支付
	public static final String coursePay = URL_ROOT + "/course/coursePayOfApp_v_1.ashx";
	//刷新用户信息
	public static final String getUserNum = URL_ROOT + "/user/upuserinfo.ashx";
	//我的优惠券
	public static final String myCoupon = URL_ROOT + "/course/Coupon/MyCoupon.ashx";
	//微信统一下单
	public static final String wxPayUrl = URL_ROOT + "/UnifiedOrder/UnifiedOrder.ashx";
	//下单查询
	public static final String orderQuery = URL_ROOT + "/course/OrderCenter/OrderQuery.ashx";
	//我的订单
	public static final String orderList = URL_ROOT + "/course/OrderCenter/OrderList.ashx";
	//删除订单
	public static final String delOrder = URL_ROOT + "/course/OrderCenter/DeleteOrder.ashx";
	//取消订单
	public static final String cancelOrder = URL_ROOT + "/course/OrderCenter/cancelorder.ashx";
	// 获取验证码URL
	public static final String zcGetYzmURL = URL_ROOT + "/user/reg/PhoneCode.ashx";
	// 忘记密码的验证码
	public static final String zhmmGetYzm = URL_ROOT + "/user/getpwd/PhoneCode.ashx";
	/**
	 * -------------------招聘模块接口------------------
	 */
	// 登录
	public static final String loginUrl = URL_ROOT + "/user/login/login.ashx";
	// 上传设备推送极光id
	public static final String JIGUANG_REGISTRATIONID = URL_ROOT1 + "/ajax/setRegistrationID.ashx";
	//上传执照
	public static final String uploadLicenseUrl = URL_ROOT1 + "/jobApi/authentication/upload.ashx";
	//获取企业认证信息
	public static final String readAuthenticationUrl = URL_ROOT1 + "/jobApi/authentication/read.ashx";
	//提交认证
	public static final String submitAuthenticationUrl = URL_ROOT1 + "/jobApi/authentication/edit.ashx";
	// 微信登录
	public static final String loginShareUrl = URL_ROOT + "/user/wechatLogin.ashx";
	// 注册
	public static final String registerUrl = URL_ROOT + "/user/reg/phoReg.ashx";
	// 重置密码
	public static final String resetPswUrl = URL_ROOT + "/user/getpwd/getpwd.ashx";
	// 城市URL
	public static final String zpGetCityUrl = URL_ROOT1 + "/jobApi/getCity.ashx";
	/**
	 * One of the lookup handlers placed directly under /jobApi on URL_ROOT1, like getEducationUrl
	 * and salaryUrl. Login, registration and password reset, by contrast, use URL_ROOT's /user
	 * folder.
	 */
	public static final String getzwldUrl = URL_ROOT1 + "/jobApi/getzwld.ashx";
	/**
	 * Another lookup handler directly under /jobApi, declared with getzwldUrl. Changing URL_ROOT1
	 * moves this address, while changing URL_ROOT leaves it alone.
	 */
	public static final String getgrzczzUrl = URL_ROOT1 + "/jobApi/getgrzczz.ashx";
	//修改密码
	public static final String xiuGaiPswUrl = "https://www.appserver.example/WxApp/wxSmallProgram/ChangePassword.ashx";
	/**
	 * Follows the same /jobApi get-handler pattern. It is separated from getgrzczzUrl only by
	 * xiuGaiPswUrl, which does not use either root.
	 */
	public static final String getzcyqUrl = URL_ROOT1 + "/jobApi/getzcyq.ashx";
	/**
	 * The last of this run of /jobApi lookup handlers built on URL_ROOT1. Like its neighbours, it
	 * depends only on the host root and does not include the /app/newdata folder.
	 */
	public static final String getglUrl = URL_ROOT1 + "/jobApi/getgl.ashx";
	// 学历URL
	public static final String getEducationUrl = URL_ROOT1 + "/jobApi/getEducation.ashx";
	// 根据IP获取当前城市
	public static final String getcurrentcityUrl = URL_ROOT + "/help/GetAddressByIP.ashx";
	// 发布职位
	public static final String recruitmentUrl = URL_ROOT1 + "/jobApi/recruitment/Position.ashx";
	// 工资待遇URL
	public static final String salaryUrl = URL_ROOT1 + "/jobApi/getSalary.ashx";
	// app升级URL
	public static final String updataVersion = URL_ROOT1 + "/AppSever/upgrade1.aspx";
	// 区县URL
	public static final String getcountyUrl = URL_ROOT1 + "/jobApi/getcounty.ashx";
	// 行业URL
	public static final String industryfieldUrl = URL_ROOT1 + "/jobApi/getIndustryfield.ashx";
	// 职能URL
	public static final String functionUrl = URL_ROOT1 + "/jobApi/getFunction.ashx";
	/********************************
	 * 企业信息相关
	 **********************************************************************/
	// 编辑企业信息
	public static final String companyinfoUrl = URL_ROOT1 + "/jobApi/companyinfo/Edit.ashx";
	// 读取企业信息
	public static final String readcompanyinfoUrl = URL_ROOT1 + "/jobApi/companyinfo/Read.ashx";

	// 规模URL
	public static final String getCompanyScaleUrl = URL_ROOT1 + "/jobApi/getCompanyScale.ashx";
	//我的简历页面访问明细
	public static final String getLookmeUrl = URL_ROOT1 + "/jobApi/getLookme.ashx";
	//按字母分组的城市
	public static final String getCityABCUrl = URL_ROOT1 + "/jobApi/getCityABC.ashx";
	//详情
	public static final String getDetailsUrl = URL_ROOT1 + "/jobApi/getDetails.ashx";
	//面试列表
	public static final String getInterviewListUrl = URL_ROOT1 + "/jobApi/getInterviewList.ashx";
	//邀请面试
	public static final String setInvitationUrl = URL_ROOT1 + "/jobApi/setInvitation.ashx";
	//拒绝
	public static final String setRefuseUrl = URL_ROOT1 + "/jobApi/setRefuse.ashx";
	//不合适
	public static final String setInappropriateUrl = URL_ROOT1 + "/jobApi/setInappropriate.ashx";
	//设为默认简历
	public static final String defaultSettingUrl = URL_ROOT1 + "/jobApi/resume/defaultSetting.ashx";
	//设置公开选项
	public static final String publicSettingsUrl = URL_ROOT1 + "/jobApi/resume/publicSettings.ashx";

	//投递
	public static final String setApply1Url = URL_ROOT1 + "/jobApi/setApply1.ashx";

	// 户型搜索更多
	public static final String searchHxmoreList = URL_ROOT + "/search/hxmore.ashx";

	// 读取身份
	public static final String zpSfUrl = URL_ROOT1 + "/jobApi/retidentity.ashx";
	// 切换身份
	public static final String zpSfchangeUrl = URL_ROOT1 + "/jobApi/ediidentity.ashx";

//******************************************招聘简历接口**************************************************************************************************************************
	//获取简历管理列表
	public static final String getResumeGLListUrl = URL_ROOT1 + "/jobApi/getResumeGLList.ashx";
	//设置意向
	public static final String setIntentionUrl = URL_ROOT1 + "/jobApi/setIntention.ashx";
	//推荐
	public static final String getRecommendUrl = URL_ROOT1 + "/jobApi/getRecommend.ashx";
	//职位列表
	public static final String getPositionListUrl = URL_ROOT1 + "/jobApi/getPositionList.ashx";
	//简历列表
	public static final String getResumeListUrl = URL_ROOT1 + "/jobApi/getResumeList.ashx";
	//编辑教育经历
	public static final String addEditEducationUrl = URL_ROOT1 + "/jobApi/resume/editEducation.ashx";
	//编辑或添加工作经验
	public static final String addWorkUrl = URL_ROOT1 + "/jobApi/resume/editWork.ashx";
	//编辑求职意向
	public static final String addWorkIntentUrl = URL_ROOT1 + "/jobApi/resume/editJobintention.ashx";

	//刷新简历
	public static final String refreshResumeUrl = URL_ROOT1 + "/jobApi/resume/refreshResume.ashx";
	//投递记录
	public static final String getApplyListUrl = URL_ROOT1 + "/jobApi/getApplyList.ashx";
	//查询项目经验
	public static final String readProjectUrl = URL_ROOT1 + "/jobApi/resume/readProject.ashx";
	//职位详情
	public static final String getPositionInfoUrl = URL_ROOT1 + "/jobApi/getPositionInfo.ashx";
	//公司在招职位列表
	public static final String getCompanyPositionListUrl = URL_ROOT1 + "/jobApi/getCompanyPositionList.ashx";
	//公司列表
	public static final String getCompanyListUrl = URL_ROOT1 + "/jobApi/getCompanyList.ashx";
	//公司信息
	public static final String getCompanyInfoUrl = URL_ROOT1 + "/jobApi/getCompanyInfo.ashx";
	//求职者的个人信息接口
	public static final String readEssentialInfoUrl = URL_ROOT1 + "/jobApi/resume/readEssentialInfo.ashx";
	//查询教育经历
	public static final String readEducationUrl = URL_ROOT1 + "/jobApi/resume/readEducation.ashx";
	//删除简历管理记录
	public static final String delResumeGLUrl = URL_ROOT1 + "/jobApi/delResumeGL.ashx";
	//撤销投递
	public static final String delApplyUrl = URL_ROOT1 + "/jobApi/delApply.ashx";
	//公司性质
	public static final String getCompanyFatureUrl = URL_ROOT1 + "/jobApi/getCompanyFature.ashx";
	//删除
	public static final String setDeleteUrl = URL_ROOT1 + "/jobApi/setDelete.ashx";
	//接受
	public static final String setAcceptUrl = URL_ROOT1 + "/jobApi/setAccept.ashx";

	//删除简历
	public static final String delResumeUrl = URL_ROOT1 + "/jobApi/resume/delResume.ashx";
	//读取默认简历
	public static final String readDefaultResumeUrl = URL_ROOT1 + "/jobApi/resume/readDefaultResume.ashx";
	//简历列表
	public static final String readResumeListUrl = URL_ROOT1 + "/jobApi/resume/readResumeList.ashx";
	//读取企业招聘职位
	public static final String readRecruitmentUrl = URL_ROOT1 + "/jobApi/recruitment/getPosition.ashx";
	//企业招聘职位列表
	public static final String recruitmentListUrl = URL_ROOT1 + "/jobApi/recruitment/PositionList.ashx";
	//新增简历
	public static final String addNewResumeUrl = URL_ROOT1 + "/jobApi/resume/addNewResume.ashx";
	//技能特长
	public static final String editSkillSpeechUrl = URL_ROOT1 + "/jobApi/resume/editSkillSpeech.ashx";
	//培训经历
	public static final String editTrainingExperienceUrl = URL_ROOT1 + "/jobApi/resume/editTrainingExperience.ashx";
	//证书奖励
	public static final String editCertificateprizeUrl = URL_ROOT1 + "/jobApi/resume/editCertificateprize.ashx";
	//编辑项目经验
	public static final String editProjectUrl = URL_ROOT1 + "/jobApi/resume/editProject.ashx";
	//在校经历--职务
	public static final String editSchoolDutiesUrl = URL_ROOT1 + "/jobApi/resume/editSchoolDuties.ashx";
	//在校经历--荣誉
	public static final String editSchoolHonorsUrl = URL_ROOT1 + "/jobApi/resume/editSchoolHonors.ashx";
	//编辑个人基本信息
	public static final String editEssentialInfoUrl = URL_ROOT1 + "/jobApi/resume/editEssentialInfo.ashx";
	//其他信息
	public static final String editOtherUrl = URL_ROOT1 + "/jobApi/resume/editOther.ashx";
	//查询技能特长
	public static final String readSkillSpeechUrl = URL_ROOT1 + "/jobApi/resume/readSkillSpeech.ashx";
	//查询培训经历
	public static final String readTrainingExperienceUrl = URL_ROOT1 + "/jobApi/resume/readTrainingExperience.ashx";
	//查询工作经验
	public static final String readWorkUrl = URL_ROOT1 + "/jobApi/resume/readWork.ashx";
	//查询证书奖励
	public static final String readCertificateAwardsUrl = URL_ROOT1 + "/jobApi/resume/readCertificateAwards.ashx";
	//查询在校职务
	public static final String readSchoolDutiesUrl = URL_ROOT1 + "/jobApi/resume/readSchoolDuties.ashx";
	//查询其他信息
	public static final String readOtherUrl = URL_ROOT1 + "/jobApi/resume/readOther.ashx";
	//查询在校荣誉
	public static final String readSchoolHonorsUrl = URL_ROOT1 + "/jobApi/resume/readSchoolHonors.ashx";
	//上传图片的接口地址
	public static final String uploadImgUrl = URL_ROOT1 + "/jobApi/resume/uploadImg.ashx";
	//招聘操作
	public static final String operationRecruitmentUrl = URL_ROOT1 + "/jobApi/recruitment/Recruit.ashx";

}
