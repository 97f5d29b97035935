/*
 * Builds every server endpoint string the app calls, as public static fields. A base host is read
 * once from the system property ykh.api.base, with a fixed fallback. DOMAIN appends the API path
 * to it, and each action constant appends its own path segment to DOMAIN, so with a base of B the
 * login address is B + "/youhuike/api/login". All values are computed during static
 * initialization, the first time Api is used, so the property has to be set before that point;
 * ShareRegister stands apart as a two-argument format template that does not use the base.
 */
package com.dalritor.ykh.http;

/**
 * All members are static, so callers read them as Api.login without making an instance.
 */
public class Api {

    /**
     * System.getProperty returns the fallback when the property is unset. The field is not final,
     * but DOMAIN and the endpoints copy its value at class initialization, so assigning base later
     * changes none of them.
     */
    public static String base = System.getProperty("ykh.api.base", "https://203.0.113.10");

    /**
     * Plain concatenation with no slash handling: a base ending in "/" yields a double slash, e.g.
     * B + "/" gives B + "//youhuike/api". Reassigning DOMAIN later likewise leaves the final
     * endpoint strings as they were.
     */
    public static String DOMAIN = base + "/youhuike/api";

    private static final String BASE_URL_V1 = "";
    //分享注册
    public static String ShareRegister = "http://share.example/#/?pid=%s&type=%s";
    /**
     * These final fields are evaluated at runtime in declaration order, after DOMAIN is assigned
     * above them. A qualified Api.DOMAIN read from a field declared above DOMAIN would see null
     * and produce "null/service".
     */
    public static final String service = DOMAIN + "/service";
    //上传图片
    public static final String addimg = DOMAIN + "/uploadImage";
    /**
     * Shares DOMAIN with addimg and differs only in the last path segment, uploadFiles instead of
     * uploadImage.
     */
    public static final String addimgs = DOMAIN + "/uploadFiles";
    //登录
    public static final String login = DOMAIN + "/login";
    //注册
    public static final String register = DOMAIN + "/register";
    //发送验证码
    public static final String sendSmsCode = DOMAIN + "/sendSmsCode";
    //忘记密码
    public static final String findPassword = DOMAIN + "/findPassword";
    //第三方登录
    public static final String thirdLogin= DOMAIN + "/thirdLogin";
    //判断是否绑定手机
    public static final String findIsBindPhone= DOMAIN + "/findIsBindPhone";

    //获取协议
    public static final String findAgreement= DOMAIN + "/findAgreement";
    //首页
    public static final String indexInfo = DOMAIN + "/indexInfo";
    //商品分类首页
    public static final String findAmoyCategory = DOMAIN + "/findAmoyCategory";
    //商品分类二级页
    public static final String findAmoyEjCategory = DOMAIN + "/findAmoyEjCategory";
    //消息列表
    public static final String messageaList = DOMAIN + "/messageaList";
    //删除消息
    public static final String delMessage = DOMAIN + "/delMessage";
    //搜索列表
    public static final String searchList = DOMAIN + "/searchList";
    //淘宝热门分类
    public static final String tmIndex = DOMAIN + "/tmIndex";
    //淘宝商品列表
    public static final String tbIndex = DOMAIN + "/tbIndex";
    //京东热门
    public static final String jdIndex = DOMAIN + "/jdIndex";
    //拼多多热門
    public static final String pddIndex = DOMAIN + "/pddIndex";
    //品牌质造列表
    public static final String brandIndex = DOMAIN + "/brandIndex";
    //品牌质造商品列表
    public static final String brandProductList = DOMAIN + "/brandProductList";
    //爆款列表
    public static final String hotList = DOMAIN + "/hotList";
    //爆款榜单
    public static final String baodanList = DOMAIN + "/baodanList";
    //邮趣购首页
    public static final String shippingList = DOMAIN + "/shippingList";
    //首页宝贝列表
    public static final String indexProductList = DOMAIN + "/indexProductList";
    //宝贝列表
    public static final String likeList = DOMAIN + "/likeList";
    //淘宝商品详情
    public static final String tbProductDetail = DOMAIN + "/tbProductDetail";
    //京东商品详情
    public static final String jdProductDetail = DOMAIN + "/jdProductDetail";
    //拼多多商品详情
    public static final String pddProductDetail = DOMAIN + "/pddProductDetail";
    //获取转链拼多多商品详情
    public static final String getpdditemtgurl = DOMAIN + "/getpdditemtgurl";
    //商品转链接
    public static final String doItemCpsUrl = DOMAIN + "/doItemCpsUrl";
    //高佣转链
    public static final String gaoyongzhuanlian = DOMAIN + "/gaoyongzhuanlian";
    //获取相关推荐相似商品
    public static final String getRelationId = DOMAIN + "/getRelationId";
    //三级分类
    public static final String categoryList = DOMAIN + "/categoryList";
    //淘宝商品根据分类
    public static final String tbProductByCate = DOMAIN + "/tbProductByCate";
    //京东商品根据分类
    public static final String jdProductByCate = DOMAIN + "/jdProductByCate";
    //拼多多商品根据分类
    public static final String pddProductByCate = DOMAIN + "/pddProductByCate";
    //自营商品列表
    public static final String zyProductList = DOMAIN + "/zyProductList";
    //自营商品详情
    public static final String zyProductDetail = DOMAIN + "/zyProductDetail";
    //评价列表
    public static final String evaluateList = DOMAIN + "/evaluateList";
    //自营猜你喜欢
    public static final String zyLikeList = DOMAIN + "/zyLikeList";
    //收藏或取消收藏
    public static final String collectionOrCancel = DOMAIN + "/collectionOrCancel";
    //查看默认地址
    public static final String findDefaultAddr = DOMAIN + "/findDefaultAddr";
    // 提交订单
    public static final String saveOrder = DOMAIN + "/saveOrder";
    //淘宝/京东/拼多多订单列表
    public static final String tkOrderList = DOMAIN + "/tkOrderList";
    //自营列表
    public static final String zyOrderList = DOMAIN + "/zyOrderList";
    //自营详情
    public static final String zyOrderDetail = DOMAIN + "/zyOrderDetail";
    //退货原因列表
    public static final String reasonList = DOMAIN + "/reasonList";
    //取消订单
    public static final String cancelOrder = DOMAIN + "/cancelOrder";
    //申请售后
    public static final String applyRefund = DOMAIN + "/applyRefund";
    //确认收货
    public static final String confirmShouhuo = DOMAIN + "/confirmShouhuo";
    //评价订单
    public static final String evaluateOrder = DOMAIN + "/evaluateOrder";
    //余额支付
    public static final String balancePay = DOMAIN + "/balancePay";
    //查看物流
    public static final String expressInfo = DOMAIN + "/expressInfo";
    //个人中心
    public static final String personalCenterInfo = DOMAIN + "/personalCenterInfo";
    //修改头像性别
    public static final String updateInfo = DOMAIN + "/updateInfo";
    //修改手机号
    public static final String updatePhoneNum = DOMAIN + "/updatePhoneNum";
    //修改登录密码
    public static final String updatePassword = DOMAIN + "/updatePassword";
    //地址列表
    public static final String addressList = DOMAIN + "/addressList";
    //新增或编辑地址
    public static final String addOrUpdateAddr = DOMAIN + "/addOrUpdateAddr";
    //设置默认地址
    public static final String setDefaultAddr = DOMAIN + "/setDefaultAddr";
    //删除地址
    public static final String delAddr = DOMAIN + "/delAddr";
    //查看地址详情
    public static final String addressDetail = DOMAIN + "/addressDetail";
    //商品收藏
    public static final String collectionList = DOMAIN + "/collectionList";
    //批量删除收藏
    public static final String delCollection = DOMAIN + "/delCollection";
    //修改支付密码
    public static final String updatePayPassword = DOMAIN + "/updatePayPassword";
    //获取版本号
    public static final String getversion = DOMAIN + "/getversion";
    //提现/充值明细
    public static final String tixianMingxi = DOMAIN + "/tixianMingxi";
    //申请提现
    public static final String applyWithdraw = DOMAIN + "/applyWithdraw";
    //收益详情
    public static final String shouyiInfo = DOMAIN + "/shouyiInfo";
    //帮助中心
    public static final String helpList = DOMAIN + "/helpList";
    //计算器列表
    public static final String calculatorList = DOMAIN + "/calculatorList";
    //一级团队列表
    public static final String yjTeamList = DOMAIN + "/yjTeamList";
    //二级团队列表
    public static final String ejTeamList = DOMAIN + "/ejTeamList";
    //是否打开口令转链
    public static final String isShow = DOMAIN + "/isShow";
    //淘宝官方长链转淘口令
    public static final String openTklCreate = DOMAIN + "/openTklCreate";

}
