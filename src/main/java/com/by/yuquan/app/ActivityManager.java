/*
 * Turns a route description into something the user can see. The route is a Gson LinkedTreeMap
 * that carries "url", "type" and sometimes "data", "label", "ispopup" and "content".
 * getFragmentFromLink and getFragmentFromLink_formDialog return a BaseFragment and hand it its
 * parameters by writing extras into the host Activity's own intent. startActivity drops repeated
 * taps, may show a popup first, and then lets startActivity_fromDialog build and start an Intent.
 * Many routes check the stored TOKEN preference and open the login screen when it is empty, and
 * many let the "data" sub-map pick a web page through checkHasDataRetrunFragment or
 * checkIsHasDataRetrnIntent. Routes that need the network (type 13, 15 and 18, and product links)
 * call GoodService and finish on the shared handler. All of these share the one context field, so
 * an asynchronous callback works with whichever Context was stored last.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.utils.WxiaochengxuUrtils;
import com.by.yuquan.app.classify.ClassifyFragment;
import com.by.yuquan.app.classify.ClassifyFragmentActivity;
import com.by.yuquan.app.home.GoodGoodsActivity;
import com.by.yuquan.app.home.GoodGoodsFragment;
import com.by.yuquan.app.home.HomeActivity;
import com.by.yuquan.app.home.HomeFrament;
import com.by.yuquan.app.home.LimitedTimeActivity;
import com.by.yuquan.app.home.LimitedTimeFragment;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchActivity;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchFragment;
import com.by.yuquan.app.home.search.HomeTianmaoSearchActivity;
import com.by.yuquan.app.home.search.HomeTianmaoSearchFragment;
import com.by.yuquan.app.home.shakecoupon.MyShakeCouponModuleActivity;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.login.LoginSelectFragment;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.material.MaterialFragment1;
import com.by.yuquan.app.material.MaterialFragment1Activity;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceActivity;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.MyselftFragment1;
import com.by.yuquan.app.myselft.MyselftFragment1Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.fans.FansListFragment;
import com.by.yuquan.app.myselft.fans.MyFansListActivity;
import com.by.yuquan.app.myselft.invitation.InvitationActivity;
import com.by.yuquan.app.myselft.invitation.InvitationFragment;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainActivity;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainFragment;
import com.by.yuquan.app.myselft.mycollection.MyFootprintActivity;
import com.by.yuquan.app.myselft.mycollection.MyFootprintFragment;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;
import com.by.yuquan.app.myselft.mymessage.MyMsgFragment;
import com.by.yuquan.app.myselft.myorder.FindOrderActivity;
import com.by.yuquan.app.myselft.myorder.FindOrderFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderHomeActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderHomeFragment;
import com.by.yuquan.app.myselft.profit.MyProfitV3Activity;
import com.by.yuquan.app.myselft.profit.MyProfitV3Fragment;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.signin.SigninActivity;
import com.by.yuquan.app.myselft.signin.SigninFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.superSearch.SuperSearchFragment;
import com.by.yuquan.app.superSearch.SuperSearchFragmentActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoTitleWebViewFragment1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.app.webview.CheyoubangWebViewActivity;
import com.by.yuquan.app.webview.DouquanWebViewFragment;
import com.by.yuquan.app.webview.LaxinActivity_zhisheng;
import com.by.yuquan.app.webview.LaxinFragment_zhisheng;
import com.by.yuquan.app.webview.ShenQDaiLiActivity;
import com.by.yuquan.app.webview.ShenQDaiLiFragment;
import com.by.yuquan.app.webview.UshangchengWebViewActivity;
import com.by.yuquan.app.webview.UshangchengWebViewFragment;
import com.by.yuquan.app.webview.UxiaodianWebViewActivity1;
import com.by.yuquan.app.webview.UxiaodianWebViewFragment1;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton router. It keeps the route paths as constants and holds the last Context it was given,
 * which the private helpers and the handler rely on.
 */
public class ActivityManager {

	/**
	 * Each route constant is matched by exact String.equals against
	 * String.valueOf(map.get("url")). Constants that carry a query string must therefore match all
	 * of it: "/otherclassify?title=京东&type=21" matches only that exact text, not the same
	 * parameters in another order.
	 */
	public static final String HOME = "/home";
	private final String NEWINDEX="/newIndex";
	private final String SUPER ="/super";
	private final String MATERIALS_1 ="/materials1";
	private final String MATERIALS ="/materials";
	private final String MYSELFT ="/my";
	private final String MY1 ="/my1";
	private final String MY2 ="/my2";
	private final String MY3 ="/my3";

	private final String SORT ="/sort";
	private final String SUPERPAGE ="/super";
	private final String MATERIALS2 ="/materials2";
	private final String PERSONSPEAK="/personSpeak";

	private final String MALL_HOME="/mall/home";//U商城
	private final String MALL_UNDERSHOP="/mall/underShop";//U下单
	private final String MALL_UNDERSHOP2_0="/mall/underShop2_0";//U下单
	/**
	 * The query string is part of the key. A route that reaches this class with the same
	 * parameters in a different order falls through to the type checks or the http check instead.
	 */
	private final String OTHERCLASSIFY_JD="/otherclassify?title=京东&type=21";//分类-京东
	private final String OTHERCLASSIFY_PDD="/otherclassify?title=拼多多&type=31";//分类-拼多多
	private final String CLASSIFY_SD="/dayingList";
	private final String CLASSIFY_YSQG="/fastrob"; // 限时抢购
	private final String NOTICE="/notice"; // 通知
	private final String SIGNIN="/signIn"; // 签到
	private final String BLOCK="/block"; // 百万咖啡VIP
	private final String PULLNEW="/pullNew"; // 拉新
	private final String SELECT="/select"; // 精选
	private final String TBK="tbk";
	private final String HHTJ="hhtj";
	private final String MALL_BUSINESS="/mall/business";//U商城商家
	private final String MALL_CART="/mall/cart";//U商城购物车
	private final String MALL_MY="/mall/my";//U商城我的
	private final String MALL_NEWS="/mall/news";//U商城消息

	private final String MALL_BALANCE="/mall/balance";//U商城余额
	private final String MALL_MYPOINTS="/mall/myPoints";//我的积分
	private final String MALL_COMMISSION="/mall/commission";//U商城佣金

	private final String FIXING_ORDER_0="/mall/fixing_order?id=0";//U商城指定订单
	private final String FIXING_ORDER_1="/mall/fixing_order?id=1";//U商城指定订单1
	private final String FIXING_ORDER_2="/mall/fixing_order?id=2";//U商城指定订单2
	private final String FIXING_ORDER_3="/mall/fixing_order?id=3";//U商城指定订单3
	private final String FIXING_ORDER_4="/mall/fixing_order?id=4";//U商城指定订单4
	private final String FIXING_ORDER_5="/mall/fixing_order?id=5";//U商城指定订单5

	private final String MALL_ADDRESS="/mall/address";//U商城地址栏
	private final String UNDERORDERLIST="/mall/underOrderList";//U商城下单列表
	private final String UNDERGOODSLIST="/mall/underGoodsList";//U商城下单商品列表
	private final String GRADE="/mall/grade";//等级

	private final String MYCLUB="/mall/myClub";//U学汇
	private final String MYCOUPON="/mall/myCoupon";//U券库
	private final String APPLYSHOP="/mall/applyShop";//申请加盟
	private final String FOOTPRINT="/footprint"; // 我的足迹
	private final String COLLECT="/collect"; // 我的收藏
	private final String INVITE="/invite"; // 邀请好友
	private final String PROFIT="/profit"; // 我的收益
	private final String LINKMAN="/linkman"; // 联系客服
	private final String INFO="/info"; // 个人信息
	private final String TEAM="/team"; // 我的团队
	private final String ORDER="/order"; // 我的订单
	private final String UPGRADEAGENCY="/upgradeAgency"; // 升级代理
	private final String PARTNERSHIP="/partnership"; // 申请代理
	private final String JIFENBAO="/jifenbao"; // 积分宝
	private final String WITHDRAW="/withdraw"; // 申请提现
	private final String VIDEOHOME="/videoHome"; // 视频首页
	private final String VIDEOLIST="/videoList"; // 视频列表
	private final String WEIGHTING="/weighting"; // 待结算
	private final String FREEUPGRADE="/freeUpgrade"; // 免费升级
	private final String SINGLE="/single"; // 一元购
	private final String BEGINNERGUIDER="/beginnerGuider"; // 新手指引
	private final String ORDERQUERY="/orderQuery"; // 订单查询
	private final String HELPCENTER="/helpCenter"; // 常见问题
	private final String UPGRADEOPERATOR="/upgradeOperator"; // 申请运营中心
	private final String ABOUTUS="/aboutUs"; // 关于我们
	private final String TICKETEXIST="/ticketexist"; // 你的卷怎么还不到
	private final String CONTACTS="/contacts"; // 联系客服
	private final String CLOCKIN="/clockIn"; // 每日签到
	private final String RIGHTSCONTER="/rightsConter"; // 权益中心
	private final String NEWACTIVITIES="/newactivities"; // 活动
	private final String NEWFREE="/newFree"; // 免单100元
	private final String BUSINESSPAGES="/BusinessPages";//U商城商户二维码
	/**
	 * Has the same value as MALL_MYPOINTS. Both routing methods compare against MYPOINTS.
	 */
	private final String MYPOINTS="/mall/myPoints"; // 我的积分
	private final String QIINCOME="/qiincome"; // 启航计划
	/**
	 * Created lazily by getInstance, so every caller shares the same context, mLastClickTime and
	 * handler.
	 */
	private static ActivityManager manager;
	/**
	 * Set by getFragmentFromLink_formDialog and by startActivity before any routing. Several paths
	 * cast it to Activity or BaseActivity, so it must be an Activity, and a BaseActivity wherever
	 * isAlive is called. Async callbacks read it when they run, not when the request was made.
	 */
	private Context context;

	private ActivityManager() {
		super();
	}

	/**
	 * Creates the instance on first use and returns the same object after that.
	 */
	public static ActivityManager getInstance() {
		if (manager == null) {
			manager = new ActivityManager();
		}
		return manager;
	}

	/**
	 * Lets the optional "data" sub-map choose a web fragment. The status decides the url: 1 puts
	 * BASE_HTML_URL in front of the route url, while 2 and 3 use the route url as it is. Each case
	 * copies injection_js and isopenapp into the host intent. Status 0, an unknown status or a
	 * missing "data" map returns null, and each caller then falls back to its own default page.
	 */
	private BaseFragment checkHasDataRetrunFragment(LinkedTreeMap map){
		LinkedTreeMap datamap = null;
		try{
			// If "data" is not a LinkedTreeMap (for example a plain string), the
			// ClassCastException is swallowed and datamap stays null, which is treated as having
			// no override.
			datamap = (LinkedTreeMap) map.get("data");
		} catch (Exception e) {

		}
		if (datamap != null) {
			// String.valueOf turns a missing key into the text "null", never an empty string. So a
			// missing status fails every comparison below and the method returns null.
			String status = String.valueOf(datamap.get("status"));
			String injection_js = String.valueOf(datamap.get("injection_js"));
			String isopenapp = String.valueOf(datamap.get("Isopenapp"));
			String gohome = String.valueOf(datamap.get("gohome"));
			String ishidetitle = String.valueOf(datamap.get("ishidetitle"));
			String remark = String.valueOf(datamap.get("remark"));
			// Both "0" and "0.0" are accepted because Gson reads untyped JSON numbers as Double. A
			// JSON status of 1 therefore arrives as "1.0".
			if(!TextUtils.isEmpty(status)&&("0".equals(status)||"0.0".equals(status))){
				return null;
			}else if(!TextUtils.isEmpty(status)&&("1".equals(status)||"1.0".equals(status))){
				((Activity) context).getIntent().putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
				((Activity) context).getIntent().putExtra("injection_js",injection_js);
				((Activity) context).getIntent().putExtra("isopenapp",isopenapp);
				// Status 1 route "/page?id=5" becomes BASE_HTML_URL + "/page?id=5" in the "url"
				// extra. The fragment gets no arguments; it only gets what was written into the
				// host Activity's intent above.
				return new AutoWebViewFragment1();
			}else if(!TextUtils.isEmpty(status)&&("2".equals(status)||"2.0".equals(status))){
				((Activity) context).getIntent().putExtra("url",String.valueOf(map.get("url")));
				((Activity) context).getIntent().putExtra("injection_js",injection_js);
				((Activity) context).getIntent().putExtra("isopenapp",isopenapp);
				return new AutoWebViewFragment1();
			}else if(!TextUtils.isEmpty(status)&&("3".equals(status)||"3.0".equals(status))){
				((Activity) context).getIntent().putExtra("url",String.valueOf(map.get("url")));
				((Activity) context).getIntent().putExtra("injection_js",injection_js);
				((Activity) context).getIntent().putExtra("isopenapp",isopenapp);
				return new AutoWebViewFragment1();
			}
		}
		return null;
	}

	/**
	 * The first matching branch wins, so order matters. The six tab pages at the top are plain ifs
	 * that return at once, and everything after them is one else-if chain on "url" and then on
	 * "type". A branch that needs a login but finds no TOKEN starts the login screen and falls
	 * through to the final null. The JD and PDD categories, /info, type 3 and unmatched urls also
	 * return null.
	 */
	public BaseFragment getFragmentFromLink_formDialog(Context context,LinkedTreeMap map){
		// Stored first so that startLoginActivity, checkHasDataRetrunFragment and the casts to
		// Activity below all see this call's context.
		this.context = context;
		if (HOME.equals(String.valueOf(map.get("url")))) { // 首页
			return new HomeFrament();
		}
		if (NEWINDEX.equals(String.valueOf(map.get("url")))) { // 分类
			return new ClassifyFragment();
		}
		if (SUPER.equals(String.valueOf(map.get("url")))) { // 超级搜索
			return new SuperSearchFragment();
		}
		if (MATERIALS_1.equals(String.valueOf(map.get("url")))) { // 素材
			return new MaterialFragment1();
		}
		if (MYSELFT.equals(String.valueOf(map.get("url")))) { // 我的
			return new MyselftFragment1();
		}
		if (ABOUTUS.equals(String.valueOf(map.get("url")))) { // 关于我们
			return new AboutFragment();
		}
		if (PROFIT.equals(String.valueOf(map.get("url")))) { // 我的收益
			// Login test used throughout: the TOKEN preference, read with an empty default, is
			// turned into a string and counts as logged in only when it is not empty.
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new MyProfitV3Fragment();
			}else {
				// No fragment is returned here; the caller gets null from the end of the method
				// while the login screen opens.
				startLoginActivity(context);
			}
		} else if (COLLECT.equals(String.valueOf(map.get("url")))) { // 我的收藏
			// Unlike the other gated routes, collection returns a LoginSelectFragment to show in
			// place instead of starting the login Activity.
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new LoginSelectFragment();
			}else {
				return new MyCollectionMainFragment();
			}
		} else if (HELPCENTER.equals(String.valueOf(map.get("url")))) { // 常见问题
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				// The pattern repeated below: a status 1, 2 or 3 in "data" replaces the page, and
				// otherwise this route's fixed Url value is loaded in an AutoWebViewFragment1.
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().HELPCENTER);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (MYPOINTS.equals(String.valueOf(map.get("url")))) { // 我的积分
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (FOOTPRINT.equals(String.valueOf(map.get("url")))) { // 我的足迹
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new MyFootprintFragment();
			}else {
				startLoginActivity(context);
			}
		} else if (JIFENBAO.equals(String.valueOf(map.get("url")))) { // 积分宝
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			}else {
				// Needs a bound phone number as well as a login. Without one, a toast is shown, a
				// binding flow is started and null is returned.
				if(!TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
					return new ExtractCashFragment();
				}else {
					ToastUtils.showCenter(context,"您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
					// Quick binding through JVerificationInterface is used only when the device
					// supports it and USER_CONFIG's PHONE_LOGIN_MODE is "1" or "2". Otherwise
					// MyLoginMobileActivity opens with isBind true and isAllowJump false.
					if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null &&
							("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
						//设备支持认证，申请号码认证
						JpushLoginUtils.getInstance(context).bindPhone_jpush("",UserInfoUtils.getInstance(context).getToken());
					}else{
						Intent intent = new Intent (context,MyLoginMobileActivity.class);
						intent.putExtra("isAllowJump",false);
						intent.putExtra("isBind",true);
						context.startActivity(intent);
					}
				}
			}
		} else if (WITHDRAW.equals(String.valueOf(map.get("url")))) { // 提现
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			}else {
				if(!TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
					return new ExtractCash_tx_Fragment();
				}else {
					// Same phone check as the jifenbao branch, except that the toast is shown only
					// on the MyLoginMobileActivity path, not before quick binding.
					if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null &&
							("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
						//设备支持认证，申请号码认证
						JpushLoginUtils.getInstance(context).bindPhone_jpush("",UserInfoUtils.getInstance(context).getToken());
					}else {
						ToastUtils.showCenter(context,"您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
						Intent intent = new Intent (context,MyLoginMobileActivity.class);
						intent.putExtra("isAllowJump",false);
						intent.putExtra("isBind",true);
						context.startActivity(intent);
					}
				}
			}
		} else if (TEAM.equals(String.valueOf(map.get("url")))) { // 粉丝列表
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new FansListFragment();
			} else {
				startLoginActivity(context);
			}
		} else if (WEIGHTING.equals(String.valueOf(map.get("url")))) { // 待结算
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().WEIGHTING);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (NOTICE.equals(String.valueOf(map.get("url")))) { // 消息
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new MyMsgFragment();
			}else {
				startLoginActivity(context);
			}
		} else if (ORDER.equals(String.valueOf(map.get("url")))) { // 我的订单
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new MyOrderHomeFragment();
			}else {
				startLoginActivity(context);
			}
		} else if (SIGNIN.equals(String.valueOf(map.get("url")))) { // 签到
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new SigninFragment();
			}else {
				startLoginActivity(context);
			}
		} else if (String.valueOf(map.get("url")).startsWith("/classify?")) {
			// 跳转分类
			Uri uri=Uri.parse(String.valueOf(map.get("url")));
			// Reads title and type from the "/classify?" query. The type parameter is a compound
			// key whose text after the first "_" picks the screen.
			String name="";
			int type=-1;
			String keys="";
			try{
				name = uri.getQueryParameter("title");
			}catch (Exception e){

			}
			// Example: type=cat_9 gives keys "cat_9"; split("_") gives ["cat","9"], so type
			// becomes 9 and HomeTianmaoSearchFragment is used. Without an underscore, or when the
			// second part is not a number, type stays -1; the NumberFormatException is swallowed
			// but keys keeps its value.
			try{
				keys = uri.getQueryParameter("type");
				if(!TextUtils.isEmpty(keys)){
					String[] strings = keys.split("_");
					if(strings.length>1){
						type = Integer.valueOf(strings[1]);
					}
				}
			}catch (Exception e){

			}
			// All the classify screens read their parameters from this host intent.
			Intent hostIntent = ((Activity) context).getIntent();
			// Types 2 and 3 pass only key and name; no "type" extra is written.
			if(type==2||type==3){
				hostIntent.putExtra("key", keys);
				hostIntent.putExtra("name", name);
				return new HomeTabLayoutSearchFragment();
			}else if(type==9){
				hostIntent.putExtra("type", type);
				hostIntent.putExtra("key", keys);
				hostIntent.putExtra("name", name);
				return new HomeTianmaoSearchFragment();
			}else if(type==10){
				// Type 10 lets "data" choose the page first and otherwise loads VODELBUGURL.
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					hostIntent.putExtra("url",Url.getInstance().VODELBUGURL);
					return new AutoWebViewFragment1();
				}
			}else {
				hostIntent.putExtra("type", type);
				hostIntent.putExtra("key", keys);
				hostIntent.putExtra("name", name);
				return new HomeSearchFragment();
			}
		}else if (OTHERCLASSIFY_JD.equals(String.valueOf(map.get("url")))
				|| OTHERCLASSIFY_PDD.equals(String.valueOf(map.get("url")))) {
			// 京东、拼多多分类不返回页面
			return null;
		} else if (INVITE.equals(String.valueOf(map.get("url")))) { // 邀请好友
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				return new InvitationFragment();
			}else {
				startLoginActivity(context);
			}
		} else if (PARTNERSHIP.equals(String.valueOf(map.get("url")))) { // 申请代理
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().PARTNERSHIP);
					return new ShenQDaiLiFragment();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (UPGRADEAGENCY.equals(String.valueOf(map.get("url")))) { // 升级代理
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().UPGRADEAGENCY);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (MALL_ADDRESS.equals(String.valueOf(map.get("url")))) { // U商城地址栏
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().MALL_ADDRESS);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (BEGINNERGUIDER.equals(String.valueOf(map.get("url")))) { // 新手指引
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().BEGINNERGUIDER);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (!TextUtils.isEmpty(String.valueOf(map.get("url"))) && String.valueOf(map.get("url")).toLowerCase().contains(("/help?"))) {
			BaseFragment dataFragment = checkHasDataRetrunFragment(map);
			if (dataFragment != null) {
				return dataFragment;
			}else {
				((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL+ map.get("url"));
				return new AutoWebViewFragment1();
			}
		} else if (PULLNEW.equals(String.valueOf(map.get("url")))) { // 拉新
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().PULLNEW);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (UPGRADEOPERATOR.equals(String.valueOf(map.get("url")))) { // 申请运营中心
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().UPGRADEOPERATOR);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if(String.valueOf(map.get("url")).startsWith("/list")){
			Intent hostIntent = ((Activity) context).getIntent();
			Map<String, String> params = urlSplit(String.valueOf(map.get("url")));
			// urlSplit lowercases keys, so "Type=2" is read here as type as well.
			hostIntent.putExtra("type",TextUtils.isEmpty(params.get("type")) ? 0 : Integer.valueOf(params.get("type")));
			hostIntent.putExtra("name",params.get("title"));
			// CenterTitle is always true for list routes.
			hostIntent.putExtra("CenterTitle",true);
			hostIntent.putExtra("cid",TextUtils.isEmpty(params.get("cid")) ? -1 : Integer.valueOf(params.get("cid")));
			return new HomeSearchFragment();
		} else if (SELECT.equals(String.valueOf(map.get("url")))) { // 精选
			// The picks page needs no login.
			return new GoodGoodsFragment();
		} else if (LINKMAN.equals(String.valueOf(map.get("url"))) || CONTACTS.equals(String.valueOf(map.get("url")))) { // 联系客服
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			}else {
				return new CustomerServiceFragment();
			}
		} else if (ORDERQUERY.equals(String.valueOf(map.get("url")))) { // 订单查询
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			}else {
				return new FindOrderFragment();
			}
		} else if (CLASSIFY_SD.equals(String.valueOf(map.get("url")))) {
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().CLASSIFY_SD);
					return new AutoWebViewFragment1();
				}
			} else {
				startLoginActivity(context);
			}
		} else if (TICKETEXIST.equals(String.valueOf(map.get("url")))) { // ticketexist
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().TICKETEXIST);
					// This route's fallback uses the title-bar web fragment,
					// AutoTitleWebViewFragment1, not AutoWebViewFragment1.
					return new AutoTitleWebViewFragment1();
				}
			} else {
				startLoginActivity(context);
			}
		} else if (CLOCKIN.equals(String.valueOf(map.get("url")))) { // 每日签到
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().CLOCKIN_URL);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (NEWACTIVITIES.equals(String.valueOf(map.get("url")))) { // 活动
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				((Activity) context).getIntent().putExtra("url",Url.getInstance().NEWACTIVITIES);
				// Both activity routes (this one and NEWFREE) use LaxinFragment_zhisheng and
				// ignore the "data" map.
				return new LaxinFragment_zhisheng();
			}else {
				startLoginActivity(context);
			}
		} else if (NEWFREE.equals(String.valueOf(map.get("url")))) { // 新人免单100
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				((Activity) context).getIntent().putExtra("url",Url.getInstance().NEWFREE);
				return new LaxinFragment_zhisheng();
			}else {
				startLoginActivity(context);
			}
		} else if (BUSINESSPAGES.equals(String.valueOf(map.get("url")))) { // 商家页
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().BUSINESSPAGES);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if(SINGLE.equals(String.valueOf(map.get("url")))){ // 一元购
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().SINGLE);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if(VIDEOHOME.equals(String.valueOf(map.get("url")))){ // 视频首页
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().VIDEOHOME);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if(VIDEOLIST.equals(String.valueOf(map.get("url")))){ // 视频列表
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().VIDEOLIST);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (INFO.equals(String.valueOf(map.get("url")))) { // 个人信息：不返回页面
			// /info never produces a fragment here; the Activity path opens MySettingMainActivity
			// for it.
			return null;
		} else if (RIGHTSCONTER.equals(String.valueOf(map.get("url")))) { // 权益中心
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().RIGHTSCONTER);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if(MALL_HOME.equals(String.valueOf(map.get("url")))){ // U商城
			// Sets the AppApplication.ISMALLSHOP flag as a side effect before returning. The two
			// under-shop routes below set ISMALLUNDERSHOP in the same way.
			AppApplication.ISMALLSHOP = 1;
			((Activity) context).getIntent().putExtra("url",Url.getInstance().MALL_HOME);
			return new UshangchengWebViewFragment();
		} else if(MALL_UNDERSHOP.equals(String.valueOf(map.get("url")))){ // 下单
			AppApplication.ISMALLUNDERSHOP = 1;
			((Activity) context).getIntent().putExtra("url",Url.getInstance().MALL_UNDERSHOP);
			return new UxiaodianWebViewFragment1();
		} else if(MALL_UNDERSHOP2_0.equals(String.valueOf(map.get("url")))){ // 下单
			AppApplication.ISMALLUNDERSHOP = 1;
			((Activity) context).getIntent().putExtra("url",Url.getInstance().MALL_UNDERSHOP2_0);
			return new UxiaodianWebViewFragment1();
		} else if(BLOCK.equals(String.valueOf(map.get("url")))){ // 百万咖啡
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().BLOCK);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if(CLASSIFY_YSQG.equals(String.valueOf(map.get("url")))){ // 限时抢购
			((Activity) context).getIntent().putExtra("url",Url.getInstance().GOODS_NEW);
			// No login check; GOODS_NEW is passed as the url for LimitedTimeFragment.
			return new LimitedTimeFragment();
		} else if("4.0".equals(String.valueOf(map.get("type")))||"4".equals(String.valueOf(map.get("type")))){ // 抖券
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				((Activity) context).getIntent().putExtra("url",Url.getInstance().VIDEO_COUPON);
				return new DouquanWebViewFragment();
			}else {
				startLoginActivity(context);
			}
		} else if("3.0".equals(String.valueOf(map.get("type")))||"3".equals(String.valueOf(map.get("type")))){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			}
		}else if("5.0".equals(String.valueOf(map.get("type")))||"5".equals(String.valueOf(map.get("type")))){ // 消费红包
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			} else {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().ORDER_RED_BAG);
					return new AutoWebViewFragment1();
				}
			}
		}else if("6.0".equals(String.valueOf(map.get("type")))||"6".equals(String.valueOf(map.get("type")))){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			} else {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().XIYONGKA);
					return new AutoWebViewFragment1();
				}
			}
		}else if("12.0".equals(String.valueOf(map.get("type")))||"12".equals(String.valueOf(map.get("type")))){
			Intent hostIntent = ((Activity) context).getIntent();
			String linkUrl = String.valueOf(map.get("url"));
			if (!linkUrl.startsWith("http")){
				linkUrl = "http://" + linkUrl;
			}
			hostIntent.putExtra("immersive",true);
			hostIntent.putExtra("url", linkUrl);
			return new AutoWebViewFragment1();
		} else if (FREEUPGRADE.equals(String.valueOf(map.get("url")))) { // 免费升级
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().FREEUPGRADE);
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (String.valueOf(map.get("url"))!=null&&String.valueOf(map.get("url")).contains("diy?id")) { // 自定义页面
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		} else if (PERSONSPEAK.equals(String.valueOf(map.get("url")))) { // 个人语录
			BaseFragment dataFragment = checkHasDataRetrunFragment(map);
			if (dataFragment != null) {
				return dataFragment;
			}else {
				((Activity) context).getIntent().putExtra("url",Url.getInstance().PERSONSPEAK);
				return new AutoWebViewFragment1();
			}
		} else if(String.valueOf(map.get("url")).contains("classList")){ // 分类列表
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
					return new AutoWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		}else if(String.valueOf(map.get("url")).contains("http")){ // 网页链接
			if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				BaseFragment dataFragment = checkHasDataRetrunFragment(map);
				if (dataFragment != null) {
					return dataFragment;
				}else {
					((Activity) context).getIntent().putExtra("url",String.valueOf(map.get("url")));
					return new AutoTitleWebViewFragment1();
				}
			}else {
				startLoginActivity(context);
			}
		}

		// Reached for unmatched routes and for every gated route that opened the login screen
		// instead.
		return null;
	}


	/**
	 * @param context 上下文
	 * @param map 携带路由信息map
	 */
	public BaseFragment getFragmentFromLink(Context context,LinkedTreeMap map) {
		// A null map returns null before the context field is touched, so the stored context stays
		// as it was.
		if(map == null){
			return null;
		}else {
			return getFragmentFromLink_formDialog(context,map);
		}
	}

	/**
	 * Skips the start when LoginSelectActivity is already on top, so repeated gated taps don't
	 * stack login screens. The context must be an Activity because of the cast.
	 */
	private void startLoginActivity(Context context){
		if(!LoginSelectActivity.class.getCanonicalName().equals(AppUtils.getTopActivity((Activity) context))){
			Intent intent = new Intent();
			intent.setClass(context, LoginSelectActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * The Intent counterpart of checkHasDataRetrunFragment. Status 1 and 2 open
	 * AutoWebViewActivity1 (1 with BASE_HTML_URL in front), and status 3 opens
	 * AutoTitleWebViewActivity1 with ishidetitle. gohome goes with every case. The component is
	 * built from the context field, so startActivity must have stored it first.
	 */
	private Intent checkIsHasDataRetrnIntent(LinkedTreeMap map){
		Intent resultIntent = new Intent();
		LinkedTreeMap datamap = null;
		try{
			datamap = (LinkedTreeMap) map.get("data");
		} catch (Exception e) {

		}
		if (datamap != null) {
			String status = String.valueOf(datamap.get("status"));
			String injection_js = String.valueOf(datamap.get("injection_js"));
			String isopenapp = String.valueOf(datamap.get("Isopenapp"));
			String gohome = String.valueOf(datamap.get("gohome"));
			String ishidetitle = String.valueOf(datamap.get("ishidetitle"));
			String remark = String.valueOf(datamap.get("remark"));
			// The "0"/"0.0" pair covers Gson's Double form. Status 0 and an unknown status both
			// return null, so the caller uses its default page.
			if(!TextUtils.isEmpty(status)&&("0".equals(status)||"0.0".equals(status))){
				return null;
			}else if(!TextUtils.isEmpty(status)&&("1".equals(status)||"1.0".equals(status))){
				resultIntent.setClass(context, AutoWebViewActivity1.class);
				resultIntent.putExtra("injection_js",injection_js);
				resultIntent.putExtra("isopenapp",isopenapp);
				resultIntent.putExtra("gohome",gohome);
				resultIntent.putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
				return resultIntent;

			}else if(!TextUtils.isEmpty(status)&&("2".equals(status)||"2.0".equals(status))){
				resultIntent.setClass(context, AutoWebViewActivity1.class);
				resultIntent.putExtra("injection_js",injection_js);
				resultIntent.putExtra("isopenapp",isopenapp);
				resultIntent.putExtra("gohome",gohome);
				resultIntent.putExtra("url",String.valueOf(map.get("url")));
				return resultIntent;

			}else if(!TextUtils.isEmpty(status)&&("3".equals(status)||"3.0".equals(status))){
				resultIntent.setClass(context, AutoTitleWebViewActivity1.class);
				resultIntent.putExtra("injection_js",injection_js);
				resultIntent.putExtra("isopenapp",isopenapp);
				resultIntent.putExtra("ishidetitle",ishidetitle);
				resultIntent.putExtra("gohome",gohome);
				resultIntent.putExtra("url",String.valueOf(map.get("url")));
				return resultIntent;

			}
		}
		return null;
	}

	
	/**
	 * Builds a single resultIntent. Each branch sets a class and extras, or replaces the whole
	 * Intent with the one from checkIsHasDataRetrnIntent, and the last lines start it. Branches
	 * that open something themselves leave resultIntent without a component, and the start attempt
	 * at the end then lands in the catch: phone binding, startLoginActivity, the type 3 toast,
	 * type 15 and type 17. Types 13 and 18, product links, and a failed tbAuth return early.
	 */
	private void startActivity_fromDialog(Context context,LinkedTreeMap map) {
		Intent resultIntent = new Intent();
		LinkedTreeMap datamap = null;
		try{
			datamap = (LinkedTreeMap) map.get("data");
		} catch (Exception e) {

		}
		// Top-level pages here open their own Activity classes. "/my" goes to
		// MyselftFragment1Activity and "/newIndex" to ClassifyFragmentActivity.
		if (ABOUTUS.equals(String.valueOf(map.get("url")))) { // 关于我们
			resultIntent.setClass(context, AboutActivity.class);
		}else if (COLLECT.equals(String.valueOf(map.get("url")))) { // 我的收藏
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, MyCollectionMainActivity.class);
			}
		}else if (SUPER.equals(String.valueOf(map.get("url")))) {
			resultIntent.setClass(context, SuperSearchFragmentActivity.class);
		}else if (HOME.equals(String.valueOf(map.get("url")))) {
			resultIntent.setClass(context, HomeActivity.class);
		}else if (MATERIALS_1.equals(String.valueOf(map.get("url")))) {
			resultIntent.setClass(context, MaterialFragment1Activity.class);
		}else if (MYSELFT.equals(String.valueOf(map.get("url")))) {
			resultIntent.setClass(context, MyselftFragment1Activity.class);
		}else if (NEWINDEX.equals(String.valueOf(map.get("url")))) {
			resultIntent.setClass(context, ClassifyFragmentActivity.class);
		}
		else if (PROFIT.equals(String.valueOf(map.get("url")))) { // 我的收益
			// Unlike the fragment path and the other branches, profit is gated on the USERINFO
			// preference rather than TOKEN.
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"USERINFO","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, ProfitMainActivity.class);
			}
		}
		else if(HELPCENTER.equals(String.valueOf(map.get("url")))){ // 常见问题
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				// The same replace-or-default pattern as the fragment path. A status in "data"
				// replaces the whole Intent, so the extras chosen here are dropped.
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().HELPCENTER);
				}else {
					resultIntent = chengchuIntent;
				}
			} 
		}else if(MYPOINTS.equals(String.valueOf(map.get("url")))){ // 我的积分
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
				}else {
					resultIntent = chengchuIntent;
				}
			} 
		}else if (FOOTPRINT.equals(String.valueOf(map.get("url")))) { // 我的足迹
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, MyFootprintActivity.class);
			}
		}

		else if (JIFENBAO.equals(String.valueOf(map.get("url")))) {
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			}else {
				// An empty mobile starts phone binding directly, and resultIntent keeps no
				// component, so the final start does nothing visible.
				if(TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
					if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null &&
							("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
						//设备支持认证，申请号码认证
						JpushLoginUtils.getInstance(context).bindPhone_jpush("",UserInfoUtils.getInstance(context).getToken());
					}else {
						Intent mIntent = new Intent (context,MyLoginMobileActivity.class);
						mIntent.putExtra("isAllowJump",false);
						mIntent.putExtra("isBind",true);
						context.startActivity(mIntent);
					}
				}else {
					resultIntent.setClass(context, MyIntegralActivity.class);
				}
			}
		} else if (WITHDRAW.equals(String.valueOf(map.get("url")))) {
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
                resultIntent.setClass(context, LoginSelectActivity.class);
            }else {
                if(TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
                    if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null &&
                            ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        //设备支持认证，申请号码认证
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("",UserInfoUtils.getInstance(context).getToken());
                    }else {
                        Intent mIntent = new Intent (context,MyLoginMobileActivity.class);
                        mIntent.putExtra("isAllowJump",false);
                        mIntent.putExtra("isBind",true);
                        context.startActivity(mIntent);
                    }
                }else {
                    resultIntent.setClass(context, ExtractCash_tx_Activity.class);
                }
            }

		}  
		else if (TEAM.equals(String.valueOf(map.get("url")))) { // 我的团队
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, MyFansListActivity.class);
			}
		}
		else if (WEIGHTING.equals(String.valueOf(map.get("url")))) { // 待结算
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().WEIGHTING);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}
		else if (INFO.equals(String.valueOf(map.get("url")))) { // 个人信息
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, MySettingMainActivity.class);
			}
		}
		else if (NOTICE.equals(String.valueOf(map.get("url")))) { // 消息
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, MyMsgActivity.class);
			}
		}
		else if (ORDER.equals(String.valueOf(map.get("url")))) { // 我的订单
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, MyOrderHomeActivity.class);
			}
		}
		else if (SIGNIN.equals(String.valueOf(map.get("url")))) { // 签到
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, SigninActivity.class);
			}
		}
		else if (String.valueOf(map.get("url")).startsWith("/classify?")) {
			// 跳转分类
			Uri uri=Uri.parse(String.valueOf(map.get("url")));
			String name="";
			int type=-1;
			String keys="";
			try{
				name = uri.getQueryParameter("title");
			}catch (Exception e){

			}
			try{
				keys = uri.getQueryParameter("type");
				if(!TextUtils.isEmpty(keys)){
					String[] strings = keys.split("_");
					if(strings.length>1){
						type = Integer.valueOf(strings[1]);
					}
				}
			}catch (Exception e){

			}
			// Types 2 and 3 go to HomeTabLayoutSearchActivity when keys is empty or the text
			// "null", and otherwise to HomeSearchActivity with the key.
			if(type==2||type==3){
				if(TextUtils.isEmpty(keys)||"null".equals(keys)){
					resultIntent.setClass(context, HomeTabLayoutSearchActivity.class);
					resultIntent.putExtra("type", type);
					resultIntent.putExtra("name", name);
				}else {
					resultIntent.setClass(context, HomeSearchActivity.class);
					resultIntent.putExtra("type", type);
					resultIntent.putExtra("key", keys);
					resultIntent.putExtra("name", name);
				}
				
			}else if(type==9){
				resultIntent.setClass(context, HomeTianmaoSearchActivity.class);
				resultIntent.putExtra("type", type);
				resultIntent.putExtra("key", keys);
				resultIntent.putExtra("name", name);
			}else if(type==10){
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().VODELBUGURL);
				}else {
					resultIntent = chengchuIntent;
				}
				
			}else {
				resultIntent.setClass(context, HomeSearchActivity.class);
				resultIntent.putExtra("type", type);
				resultIntent.putExtra("key", keys);
				resultIntent.putExtra("name", name);
			}
		}else if (OTHERCLASSIFY_JD.equals(String.valueOf(map.get("url")))) {
			// 跳转分类-京东
			resultIntent.setClass(context, HomeTabLayoutSearchActivity.class);
			// The JD and PDD category routes map to fixed tab types 2 and 3 with fixed names. In
			// the fragment path these routes return null.
			resultIntent.putExtra("type", 2);
			resultIntent.putExtra("name", "京东");
		}else if (OTHERCLASSIFY_PDD.equals(String.valueOf(map.get("url")))) {
			// 跳转分类-拼多多
			resultIntent.setClass(context, HomeTabLayoutSearchActivity.class);
			resultIntent.putExtra("type", 3);
			resultIntent.putExtra("name", "拼多多");
		}
		else if (INVITE.equals(String.valueOf(map.get("url")))) { // 邀请好友
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				// Inviting friends needs a bound phone number in the Activity path, while the
				// fragment path checks only the login.
				if(TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
					ToastUtils.showCenter(context,"您还未绑定手机号，赶快去设置吧~");
					if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null &&
							("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
						//设备支持认证，申请号码认证
						JpushLoginUtils.getInstance(context).bindPhone_jpush("",UserInfoUtils.getInstance(context).getToken());
					}else {
						Intent mIntent = new Intent (context,MyLoginMobileActivity.class);
						mIntent.putExtra("isAllowJump",false);
						mIntent.putExtra("isBind",true);
						context.startActivity(mIntent);
					}
				}else {
					resultIntent.setClass(context, InvitationActivity.class);
				}
			}
		} else if (PARTNERSHIP.equals(String.valueOf(map.get("url")))) { // 申请代理
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					// The fallback for an agency application is ShenQDaiLiActivity with the
					// PARTNERSHIP url, not the generic web Activity.
					resultIntent.setClass(context, ShenQDaiLiActivity.class);
					resultIntent.putExtra("url",Url.getInstance().PARTNERSHIP);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}
		else if (UPGRADEAGENCY.equals(String.valueOf(map.get("url")))) { // 升级代理
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().UPGRADEAGENCY);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}else if (MALL_ADDRESS.equals(String.valueOf(map.get("url")))) { // U商城地址栏
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().MALL_ADDRESS);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}
		else if (BEGINNERGUIDER.equals(String.valueOf(map.get("url")))) { // 新手指引
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().BEGINNERGUIDER);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}

		else if (!TextUtils.isEmpty(String.valueOf(map.get("url"))) && String.valueOf(map.get("url")).contains(("/help?"))) {
			// No login check and no "data" override here; the help page always opens with
			// BASE_HTML_URL plus the route.
			resultIntent.setClass(context, AutoWebViewActivity1.class);
			resultIntent.putExtra("url", Url.getInstance().BASE_HTML_URL+ map.get("url"));
		}else if (PULLNEW.equals(String.valueOf(map.get("url")))) { // 拉新
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().PULLNEW);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}else if (UPGRADEOPERATOR.equals(String.valueOf(map.get("url")))) { // 申请运营中心
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().UPGRADEOPERATOR);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}

		else if(String.valueOf(map.get("url")).startsWith("/list")){
			// Same "/list" parsing as the fragment path. A value that is not a number for type or
			// cid throws here and escapes this method.
			Map<String, String> params = urlSplit(String.valueOf(map.get("url")));
			resultIntent.setClass(context, HomeSearchActivity.class);
			resultIntent.putExtra("type",TextUtils.isEmpty(params.get("type")) ? 0 : Integer.valueOf(params.get("type")));
			resultIntent.putExtra("name",params.get("title"));
			resultIntent.putExtra("CenterTitle",true);
			resultIntent.putExtra("cid",TextUtils.isEmpty(params.get("cid")) ? -1 : Integer.valueOf(params.get("cid")));
		}
		else if (SELECT.equals(String.valueOf(map.get("url")))) { // 精选
			// The route's "label" becomes the screen name; a missing label becomes "null".
			resultIntent.putExtra("name", String.valueOf(map.get("label")));
			resultIntent.setClass(context, GoodGoodsActivity.class);
		}
		else if (LINKMAN.equals(String.valueOf(map.get("url"))) || CONTACTS.equals(String.valueOf(map.get("url")))) { // 联系客服
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, CustomerServiceActivity.class);
			}
		}else if (ORDERQUERY.equals(String.valueOf(map.get("url")))) { // 订单查询
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				resultIntent.setClass(context, FindOrderActivity.class);
			}
		}else if (CLASSIFY_SD.equals(String.valueOf(map.get("url")))) {
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				// Calls startLoginActivity directly instead of setting the login class, so
				// resultIntent stays empty.
				startLoginActivity(context);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.putExtra("url",Url.getInstance().CLASSIFY_SD);
					resultIntent.setClass(context, AutoWebViewActivity1.class);
				}else {
					resultIntent = chengchuIntent;
				}

			}
		}
		else if (TICKETEXIST.equals(String.valueOf(map.get("url")))) {
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().TICKETEXIST);
				}else {
					resultIntent = chengchuIntent;
				}
			} 
		}
		else if (CLOCKIN.equals(String.valueOf(map.get("url")))) { // 每日签到
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			}else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().CLOCKIN_URL);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} 
		else if (NEWACTIVITIES.equals(String.valueOf(map.get("url")))) { // 活动
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			}else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					// Activity and new-user pages open in LaxinActivity_zhisheng unless "data"
					// replaces them.
					resultIntent.setClass(context, LaxinActivity_zhisheng.class);
					resultIntent.putExtra("url",Url.getInstance().NEWACTIVITIES);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} 
		else if (NEWFREE.equals(String.valueOf(map.get("url")))) { // 新人免单100
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			}else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, LaxinActivity_zhisheng.class);
					resultIntent.putExtra("url",Url.getInstance().NEWFREE);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} 
		else if (BUSINESSPAGES.equals(String.valueOf(map.get("url")))) { // 商家页
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			}else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().BUSINESSPAGES);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} 
		
		else if (SINGLE.equals(String.valueOf(map.get("url")))) { // 一元购
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			}else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().SINGLE);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} else if (VIDEOHOME.equals(String.valueOf(map.get("url")))) { // 视频首页
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().VIDEOHOME);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} else if (VIDEOLIST.equals(String.valueOf(map.get("url")))) { // 视频列表
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().VIDEOLIST);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} else if (RIGHTSCONTER.equals(String.valueOf(map.get("url")))) { // 权益中心
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().RIGHTSCONTER);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}
		else if(MALL_HOME.equals(String.valueOf(map.get("url")))){
			// Sets the same AppApplication flags as the fragment path before opening the mall web
			// Activities.
			AppApplication.ISMALLSHOP = 1;
			resultIntent.setClass(context, UshangchengWebViewActivity.class);
			resultIntent.putExtra("url",Url.getInstance().MALL_HOME);
		}else if(MALL_UNDERSHOP.equals(String.valueOf(map.get("url")))){
			AppApplication.ISMALLUNDERSHOP = 1;
			resultIntent.setClass(context, UxiaodianWebViewActivity1.class);
			resultIntent.putExtra("url",Url.getInstance().MALL_UNDERSHOP);
		}else if(MALL_UNDERSHOP2_0.equals(String.valueOf(map.get("url")))){
			AppApplication.ISMALLUNDERSHOP = 1;
			resultIntent.setClass(context, UxiaodianWebViewActivity1.class);
			resultIntent.putExtra("url",Url.getInstance().MALL_UNDERSHOP2_0);
		}
		else if(BLOCK.equals(String.valueOf(map.get("url")))){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().BLOCK);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}else if(CLASSIFY_YSQG.equals(String.valueOf(map.get("url")))){
			// No login check; LimitedTimeActivity gets GOODS_NEW.
			resultIntent.setClass(context, LimitedTimeActivity.class);
			resultIntent.putExtra("url",Url.getInstance().GOODS_NEW);
		}
		else if("4.0".equals(String.valueOf(map.get("type")))||"4".equals(String.valueOf(map.get("type")))){
				resultIntent.setClass(context, MyShakeCouponModuleActivity.class);
		}else if("3.0".equals(String.valueOf(map.get("type")))||"3".equals(String.valueOf(map.get("type")))){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				// A logged-in user only sees a toast for type 3, and the empty resultIntent is
				// then started inside the try.
				Toast.makeText(context, "不在支持", Toast.LENGTH_SHORT).show();
			} 

		}else if("5.0".equals(String.valueOf(map.get("type")))||"5".equals(String.valueOf(map.get("type")))){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().ORDER_RED_BAG);
				}else {
					resultIntent = chengchuIntent;
				}
			}

		}else if("6.0".equals(String.valueOf(map.get("type")))||"6".equals(String.valueOf(map.get("type")))){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().XIYONGKA);
				}else {
					resultIntent = chengchuIntent;
				}
			}

		}else if("13.0".equals(String.valueOf(map.get("type")))||"13".equals(String.valueOf(map.get("type")))){ // taobao
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {	
				// Type 13 resolves its link asynchronously through gototype_13, and returning here
				// skips the empty start below.
				gototype_13(map);
				return;
			}
		}else if("18.0".equals(String.valueOf(map.get("type")))||"18".equals(String.valueOf(map.get("type")))){ // 跳转第三方app
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {	
				// Type 18 sends the url and the "data" map, serialized to JSON with Gson, to
				// getRealUrl. The app or page is opened later by openAppBy18.
				requestJumpApp(String.valueOf(map.get("url")),new Gson().toJson(map.get("data")));
				return;
			}
		}else if("12.0".equals(String.valueOf(map.get("type")))||"12".equals(String.valueOf(map.get("type")))){
			// Type 12 needs no login except for links ending in "orderQuery". Those must pass
			// tbAuth, which opens the login screen, the phone binding or the authorization dialog
			// and returns false when a step is missing.
			resultIntent.setClass(context, AutoWebViewActivity1.class);
			String linkUrl = String.valueOf(map.get("url"));
			if (!linkUrl.startsWith("http")){
				linkUrl = "http://" + linkUrl;
			}
			if (linkUrl.endsWith("orderQuery")){
				if (!tbAuth()){
					return;
				}
			}
			Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
			if (chengchuIntent == null) {
				resultIntent.putExtra("url", linkUrl);
			}else {
				// When "data" supplies an Intent, its target class is kept but its url is
				// overwritten with the normalized link.
				resultIntent = chengchuIntent;
				resultIntent.putExtra("url",linkUrl);
			}
		}else if("14.0".equals(String.valueOf(map.get("type")))||"14".equals(String.valueOf(map.get("type")))){ // 好货码单
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				// For type 14 the url field holds a JSON array. It is parsed into a list of maps,
				// kept as an empty list when parsing fails, and passed as "obj" to
				// MyOrderHomeActivity.
				String qingdan = String.valueOf(map.get("url"));
				ArrayList<LinkedTreeMap> qingdanList = new ArrayList<>();
				try{
					qingdanList = (ArrayList<LinkedTreeMap>) JsonUtils.stringToJsonObject(qingdan);
				}catch (Exception e){

				}
				resultIntent.setClass(context, MyOrderHomeActivity.class);
				resultIntent.putExtra("obj",qingdanList);
			}


		}else if("15.0".equals(String.valueOf(map.get("type")))||"15".equals(String.valueOf(map.get("type")))){  // 商品详情
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				// The url is expected in "type:id" form. The detail screen opens later from the
				// handler, and the empty resultIntent is still started in the try below.
				goToShopDetail(String.valueOf(map.get("url")));

			}
		}else if("17.0".equals(String.valueOf(map.get("type")))||"17".equals(String.valueOf(map.get("type")))){ // 微信小程序
			// Passes the route's label and url to WxiaochengxuUrtils.startWx. There is no login
			// check, and resultIntent stays empty.
			WxiaochengxuUrtils.startWx(context,String.valueOf(map.get("label")),String.valueOf(map.get("url")));
		}

		else if (FREEUPGRADE.equals(String.valueOf(map.get("url")))) { // 免费升级
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().FREEUPGRADE);
				}else {
					resultIntent = chengchuIntent;
				}
			}
		} 
		else if (String.valueOf(map.get("url"))!=null&&String.valueOf(map.get("url")).contains("diy?id")) { // 自定义页面
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				resultIntent.setClass(context, LoginSelectActivity.class);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}
		else if (PERSONSPEAK.equals(String.valueOf(map.get("url")))) { // 个人语录
			Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
			if (chengchuIntent == null) {
				resultIntent.setClass(context, AutoWebViewActivity1.class);
				resultIntent.putExtra("url",Url.getInstance().PERSONSPEAK);
			}else {
				resultIntent = chengchuIntent;
			}
		}
		else if(String.valueOf(map.get("url")).contains("classList")){ // 分类列表
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
				startLoginActivity(context);
			} else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoWebViewActivity1.class);
					resultIntent.putExtra("url",Url.getInstance().BASE_HTML_URL+ map.get("url"));
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}else if(String.valueOf(map.get("url")).contains("http")||String.valueOf(map.get("url")).toLowerCase().contains("http")){ // 网页链接，商品链接直接打开详情
			if(jumpToShopDetail(String.valueOf(map.get("url")))){
				return;
			}else {
				Intent chengchuIntent = checkIsHasDataRetrnIntent(map);
				if (chengchuIntent == null) {
					resultIntent.setClass(context, AutoTitleWebViewActivity1.class);
					resultIntent.putExtra("url",String.valueOf(map.get("url")));
				}else {
					resultIntent = chengchuIntent;
				}
			}
		}

		// Exceptions are swallowed, which also covers the branches that left resultIntent without
		// a target.
		try {
			context.startActivity(resultIntent); // 跳转
		} catch (Exception e) {
			
		}
	};

	/**
	 * Asks the service for the real target of a type 18 route. The success result is posted to
	 * handler so openAppBy18 runs on that handler's thread; a failure is ignored.
	 */
	private void requestJumpApp(String url,String param){
		GoodService.getInstance(context).getRealUrl(url,param, new OnLoadListener<HashMap>() {
			@Override
			public void success(final HashMap result) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							// The response's "data" must be a HashMap. A wrong type or a missing
							// field is caught and only printed.
							HashMap data = (HashMap) result.get("data");
							openAppBy18(data);
						}catch (Exception e){
							e.printStackTrace();
						}
						
					}
				});
			}

			@Override
			public void fail(HashMap failMsg) {

			}
		});
	}

	/**
	 * Chooses how to open a resolved type 18 target. With open_type "app", app_type picks the
	 * handling; an app_type not listed below does nothing. Any other open_type goes to a web view.
	 * A missing open_type becomes the text "null", which is not "h5", so it opens
	 * AutoTitleWeb_googel_ViewActiuvity.
	 */
	private void openAppBy18(HashMap data){
		String url = String.valueOf(data.get("url"));
		String open_type = String.valueOf(data.get("open_type"));
		String app_type= String.valueOf(data.get("app_type"));
		// The "taobao" app_type requires TBAUTH to differ from 1, and 1 is also the default when
		// the key is absent. An unauthorized user gets the dialog, but only while the BaseActivity
		// is alive; an authorized one goes through gototype_13.
		if("app".equals(open_type)){
			// 打开app
			if("taobao".equals(app_type)){
				//淘宝
				if(1 == (int)SharedPreferencesUtils.get(context, "TBAUTH",1)){// 1为没认证
					//提示认证页面
					if (((BaseActivity)context).isAlive()) {
						new TaoBaoQuanDaoDialog(context, R.style.dialog,"由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {

							@Override
							public void onClick(Dialog dialog, boolean confirm) {
								if (confirm) {
									// Confirming starts BaiChuanUtils authorization with
									// AppApplication.OAUTHURL; declining just closes the dialog.
									BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);
								}
							}

						}).setTitle("淘宝渠道认证").show();
					} 
				}else {
					// 去推广
					LinkedTreeMap temp = new LinkedTreeMap();
					// Wraps the resolved url in a new map so gototype_13 can be reused.
					temp.put("url",url);
					gototype_13(temp);
				}
			}else if("jingdong".equals(app_type)){
				//京东
				KaipuleUtils.getInstance(context).openUrlToApp(url);
			}else if("other".equals(app_type)){
				//其他app
				try{
					// For "other" apps the url is handed to the system as a VIEW intent. If no app
					// can handle it, the exception is swallowed.
					Intent intent =new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.addCategory("android.intent.category.DEFAULT");
					Uri uri = Uri.parse(url);
					intent.setData(uri);
					context.startActivity(intent);
				}catch (Exception e){

				}
			}
		}else if(TextUtils.isEmpty(open_type)||!"h5".equals(open_type.toLowerCase())){
			// An open_type of "h5" (any case) uses AutoWebViewActivity1; every other value, "null"
			// included, uses this view.
			Intent intent = new Intent();
			intent.setClass(context, AutoTitleWeb_googel_ViewActiuvity.class);
			intent.putExtra("url",url);
			context.startActivity(intent);
		}else {
			// h5页面
			Intent intent = new Intent();
			intent.setClass(context, AutoWebViewActivity1.class);
			intent.putExtra("url",url);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Timestamp of the last accepted startActivity call, shared by all callers of the singleton.
	 * The starting value 0 lets the first call through.
	 */
	private long mLastClickTime = 0;
	/**
	 * Public entry point for route clicks. It stores the context, drops repeated taps, then opens
	 * the route either directly or after a popup.
	 */
	public void startActivity(Context context, final LinkedTreeMap map) {
		if(map == null){
			return;
		}
		// Stored before the tap check, so a dropped tap still replaces the context that pending
		// async callbacks will use.
		this.context = context;
		// 1秒内的重复点击不处理
		long time = System.currentTimeMillis();
		// Example: a tap accepted at 10000 ms sets mLastClickTime to 10000; a tap at 10800 (800 ms
		// later) is dropped, and one at 11001 is accepted. Dropped taps don't move the timestamp,
		// so the one-second window counts from the last accepted tap.
		if (time - mLastClickTime > 1000) {
			mLastClickTime = time;
		}else {
			return;
		}
		
		if(map == null){
			return;
		}
		// String.valueOf never returns null, so this guard never stops a route; a missing url is
		// routed as the text "null".
		if(String.valueOf(map.get("url"))==null){
			return;
		}
		if (!TextUtils.isEmpty(String.valueOf(map.get("url")))) {
			Log.i("TAG",map.get("label")+"==="+map.get("url"));
		}
		// When ispopup is "1" or "1.0" (Gson's Double form), the route's "content" is shown first
		// in a dialog whose cancel button is hidden. Routing happens when its button is pressed.
		// If the BaseActivity is no longer alive nothing is shown, so nothing opens.
		if ("1".equals(String.valueOf(map.get("ispopup")))|| "1.0".equals(String.valueOf(map.get("ispopup")))) {
			if (((BaseActivity) context).isAlive()) {
				CommomDialog dialog = new CommomDialog(context, R.style.dialog,String.valueOf(map.get("content")), new CommomDialog.OnCloseListener() {
					@Override
					public void onClick(Dialog dialog,boolean confirm) {
						// Runs whatever the confirm value is; the only button left leads on to the
						// route.
						startActivity_fromDialog(context,map);
						dialog.dismiss();
					}
				});
				dialog.isShowCancel(View.GONE);
				dialog.setPositiveButton("知道了");
				dialog.show();
			}
		}else {
			startActivity_fromDialog(context,map);
		}
	}
	
	
	
	/**
	 * Finishes the async flows. what 0 comes from gototype_13; 11 and 12, 21 and 31 come from
	 * getGoodsInfo with a goods map; -1 marks a failure and matches no case, so it is ignored.
	 * Handler(Callback) binds to the Looper of the thread that creates the singleton, and the
	 * callbacks then run there.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Bundle bundle = msg.getData();
				String url = bundle.getString("url");
				// The original route map, passed back through the Bundle; its "url" field is used
				// below as a marker for the "cheyoubang" flow.
				LinkedTreeMap linked = (LinkedTreeMap) bundle.getSerializable("obj");
				String content = String.valueOf(linked.get("url"));
				String openType = bundle.getString("openType");
				// openType "2" (or "2.0") opens the link in the Taobao app through BaiChuanUtils,
				// after the same TBAUTH check as elsewhere. Any other openType takes the in-app
				// web branch below.
				if ("2".equals(openType)||"2.0".equals(openType)) {
					if (1 == (int) SharedPreferencesUtils.get(context, "TBAUTH",1)) {
						// 1为没认证
						if (((BaseActivity) context).isAlive()) {
			new TaoBaoQuanDaoDialog(context, R.style.dialog,"由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {

								@Override
								public void onClick(Dialog dialog, boolean confirm) {
									if (confirm) {
										BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);
									}
								}

							}).setTitle("淘宝渠道认证").show();
						} 
						return false;
					} else {
						// An empty resolved url is skipped without any message.
						if (!TextUtils.isEmpty(url)) {
							BaiChuanUtils.getInstance(context).openTaobaoFormUrl(url);
						}

					}
				}else {
					Intent mIntent = new Intent();
					// The web branch checks the login again, because the token can change between
					// the request and the reply.
					if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))){
						startLoginActivity(context);
					}else {
						// If the original route's "data" gives an Intent, its extras are kept and
						// only the target class and url change. The "cheyoubang" marker needs a
						// platformCode in the resolved url's query.
						Intent chengchuIntent = checkIsHasDataRetrnIntent(linked);
						if (chengchuIntent != null) {
							if("cheyoubang".equals(content)){
								Uri uri = Uri.parse(url);
								String platformCode = "";
								try{
									platformCode=  uri.getQueryParameter("platformCode");
								}catch (Exception e){
									return false;
								}
								// A missing platformCode shows a toast and opens nothing. The
								// return value does not matter here, because the handler has no
								// fallback for the message.
								if(TextUtils.isEmpty(platformCode)){
									ToastUtils.showCenter(context,"拉取信息失败");
									return true;
								}
								chengchuIntent.putExtra("platformCode",platformCode);
								chengchuIntent.putExtra("url",url);
								chengchuIntent.setClass(context,CheyoubangWebViewActivity.class);
							}else {
								chengchuIntent.setClass(context, AutoTitleWeb_googel_ViewActiuvity.class);
							}
							chengchuIntent.putExtra("url",url);
							context.startActivity(chengchuIntent);
						}else {
							if("cheyoubang".equals(content)){
								Uri uri = Uri.parse(url);
								String platformCode = "";
								try{
									platformCode=  uri.getQueryParameter("platformCode");
								}catch (Exception e){
									return false;
								}
								if(TextUtils.isEmpty(platformCode)){
									ToastUtils.showCenter(context,"拉取信息失败");
									return true;
								}
								mIntent.putExtra("platformCode",platformCode);
								mIntent.putExtra("url",url);
								mIntent.setClass(context,CheyoubangWebViewActivity.class);
								context.startActivity(mIntent);
								return false;
							}
							// For these two link patterns, the link is handed to the system as a
							// VIEW intent only when the matching package is installed. Otherwise
							// it falls through to the in-app web view.
							if (url.contains("cps.kaola.com")&&PackageUtils.checkPackage(context,"com.kaola")){
								mIntent.setAction("android.intent.action.VIEW");
								mIntent.addCategory("android.intent.category.DEFAULT");
								Uri uri = Uri.parse(url);
								mIntent.setData(uri);
								context.startActivity(mIntent);
								return false;
							}
							if (url.contains("sugs.suning.com")&&PackageUtils.checkPackage(context,"com.suning.mobile.ebuy")){
								mIntent.setAction("android.intent.action.VIEW");
								mIntent.addCategory("android.intent.category.DEFAULT");
								Uri uri = Uri.parse(url);
								mIntent.setData(uri);
								context.startActivity(mIntent);
								return false;
							}
							mIntent.setClass(context, AutoTitleWeb_googel_ViewActiuvity.class);
							mIntent.putExtra("url",url);
							context.startActivity(mIntent);
						}
						
					}
				}
				break;
			// Cases 11 and 12 share ShopTaobaoInfoactivity, and the goods map goes in as the
			// "good" extra. A null obj means the lookup had no data and nothing opens; a failed
			// cast or start is swallowed.
			case 11:
			case 12:
				if(msg.obj==null){
					return false;
				}
				Intent taobaoIntent = new Intent();
				taobaoIntent.setClass(context, ShopTaobaoInfoactivity.class);
				try{
					taobaoIntent.putExtra("good",(HashMap) msg.obj);
					context.startActivity(taobaoIntent);
				}catch (Exception e){

				}
				
				break;
			// Set by the type 21 lookup: the first element of its data list opens
			// ShopJingDongInfoactivity.
			case 21:
				if(msg.obj==null){
					return false;
				}
				Intent jingdongIntent = new Intent();
				jingdongIntent.setClass(context, ShopJingDongInfoactivity.class);
				try{
					jingdongIntent.putExtra("good",(HashMap) msg.obj);
					context.startActivity(jingdongIntent);
				}catch (Exception e){

				}
				
				break;
			// Set by the type 31 lookup: the data map opens ShopPddInfoactivity.
			case 31:
				if(msg.obj==null){
					return false;
				}
				Intent pddIntent = new Intent();
				pddIntent.setClass(context, ShopPddInfoactivity.class);
				try{
					pddIntent.putExtra("good",(HashMap) msg.obj);
					context.startActivity(pddIntent);
				}catch (Exception e){

				}
				
				break;
			}
			// The return value is not used to stop further handling, because this Handler is
			// created without an overridden handleMessage.
			return false;
		}
	});

	/**
	 * Resolves a type 13 link through getTaobaoActivity. A response whose code prints as "0"
	 * becomes a what 0 message carrying the resolved url ("data"), the open type ("info") and the
	 * original route map. Any other code and any failure are dropped without a message.
	 */
	private void gototype_13(LinkedTreeMap linkedTreeMap){
		GoodService.getInstance(context).getTaobaoActivity(String.valueOf(linkedTreeMap.get("url")), new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap object) {
				if ("0".equals(String.valueOf(object.get("code")))) {
					Message message = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("url",String.valueOf(object.get("data")));
					// 内嵌跳转或者淘宝跳转判断
					bundle.putString("openType",String.valueOf(object.get("info")));
					bundle.putSerializable("obj",linkedTreeMap);
					message.what = 0;
					// arg1 is set to 1 but handleMessage never reads it.
					message.arg1 = 1;
					message.setData(bundle);
					handler.sendMessage(message);
				}
			}

			@Override
			public void fail(HashMap registValue) {

			}
		});
	}
	
	/**
	 * Three gates for Taobao-related links, checked in order: login token, bound phone, then
	 * TBAUTH not equal to 1. Each failed gate opens its own screen or dialog and returns false, so
	 * the caller only goes on when all three pass.
	 */
	private boolean tbAuth(){
		if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context,"TOKEN","")))) {
			Intent intent = new Intent(context, LoginSelectActivity.class);
			context.startActivity(intent);
			return false;
		}else if(TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())){
			ToastUtils.showCenter(context,"您还未绑定手机号，赶快去设置吧~");
			if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null &&
					("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
				//设备支持认证，申请号码认证
				JpushLoginUtils.getInstance(context).bindPhone_jpush("",UserInfoUtils.getInstance(context).getToken());
			}else {
				Intent mIntent = new Intent (context,MyLoginMobileActivity.class);
				mIntent.putExtra("isAllowJump",false);
				mIntent.putExtra("isBind",true);
				context.startActivity(mIntent);
			}
			return false;
		}else {
			// Unlike openAppBy18 and the handler, this dialog is shown without an isAlive check on
			// the Activity.
			if (1 == (int) SharedPreferencesUtils.get(context, "TBAUTH",
					1)) { 
				// 1为没认证
				new TaoBaoQuanDaoDialog(context, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
					
					@Override
					public void onClick(Dialog dialog, boolean confirm) {
						if (confirm) {
							BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);
						} 
					}
					
				}).setTitle("淘宝渠道认证").show();
				return false;
			}
			return true;
		}
	}
	
	/**
	 * Reads a type 15 value in "type:id" form. Example: "21:100012" calls getGoodsInfo(21,
	 * "100012"). A prefix other than 11, 12, 21 or 31, or an empty id, does nothing. "11:" has no
	 * second element, and the caught exception leaves idComplete empty.
	 */
	private void goToShopDetail(String url){
		String typeComplete = "";
		String idComplete = "";
		if(!TextUtils.isEmpty(url)&&url.contains(":")){
			try{
				// Only the first two pieces are used, so "11:abc:x" reads id "abc".
				String[] strings = url.split(":");
				typeComplete = strings[0];
				idComplete = strings[1];
			}catch (Exception e){

			}
			if(!TextUtils.isEmpty(idComplete)&&"11".equals(typeComplete)){
				getGoodsInfo(11,idComplete);
			}else if(!TextUtils.isEmpty(idComplete)&&"12".equals(typeComplete)){
				getGoodsInfo(12,idComplete);
			}else if(!TextUtils.isEmpty(idComplete)&&"21".equals(typeComplete)){
				getGoodsInfo(21,idComplete);
			}else if(!TextUtils.isEmpty(idComplete)&&"31".equals(typeComplete)){
				getGoodsInfo(31,idComplete);
			}
		}
	}

	/**
	 * Tries to read a web link as a product page and returns true when a detail lookup was
	 * started. Links containing "taobao" and "detail" with an id query parameter map to 11, and
	 * those with "tmall" and "detail" map to 12. Because the taobao test comes first, a link
	 * containing both words goes to 11.
	 */
	private boolean jumpToShopDetail(String url){
		int type=1;
		Log.e("===",  "跳转URL="+url);
		Uri uri=Uri.parse(url);
		// getQueryParameter throws UnsupportedOperationException for opaque URIs such as
		// "mailto:x". Those links return false and open as ordinary web pages.
		try{
			uri.getQueryParameter("id");
		}catch (Exception e){
			return false;
		}
		String id = uri.getQueryParameter("id");
		if(!TextUtils.isEmpty(id)&&url.contains("taobao")&&url.contains("detail")){
			type = 11;
			getGoodsInfo(type,id);
			return true;
		}else if(!TextUtils.isEmpty(id)&&url.contains("tmall")&&url.contains("detail")){
			type = 12;
			getGoodsInfo(type,id);
			return true;
		}else if(url.contains("jd")&&url.contains("product")&&url.contains(".html")){
			type = 21;
			id = url.substring(url.lastIndexOf("/")+1,url.indexOf(".html"));
			getGoodsInfo(type,id);
			return true;
		}
		return false;
	}
	/**
	 * Starts the lookup that matches the platform code and reports to handler with what set to the
	 * same code. Types 11 and 12 share getGoodsInfoFromId. Type 21 uses getmaterial_detail and
	 * takes the first list element. Type 31 uses getGoods_pdd_DetailFromId. Codes other than these
	 * four start nothing.
	 */
	private void getGoodsInfo(final int type,String cid){
		if(type == 11||type == 12){
			GoodService.getInstance(context).getGoodsInfoFromId(cid, new OnLoadListener<HashMap>() {
				
				@Override
				public void success(HashMap object) {
					// On success the "data" value is sent as obj even when it is null; the handler
					// then stops on the null check.
					if (handler != null) {
						Message message = new Message();
						message.what = type;
						message.obj = object.get("data"); 
						handler.sendMessage(message);
					}
				}
				
				@Override
				public void fail(HashMap registValue) {
					if (handler != null) {
						Message message = new Message();
						// Failure is reported as what -1, which handleMessage has no case for, so
						// nothing opens.
						message.what = -1;
						handler.sendMessage(message);
					}
				}
			});
		}else if (type == 21){
			GoodService.getInstance(context).getmaterial_detail(String.valueOf(type), cid, new OnLoadListener<HashMap>() {
				
				@Override
				public void success(HashMap object) {
					if (null != object.get("data")) {
						try {
							
							// Skips items whose origin_id prints as empty. A missing origin_id
							// prints as "null" and is still sent.
							if (TextUtils.isEmpty(String.valueOf(((HashMap) ((ArrayList) object.get("data")).get(0)).get("origin_id")))) {
								return;
							}
							Message message = new Message();
							message.what = type;
							message.obj = ((ArrayList) object.get("data")).get(0);
							handler.sendMessage(message);
						} catch (Exception e) {
							// A wrong data shape or an empty list ends up here and is reported as
							// -1.
							Message message = new Message();
							message.what = -1;
							handler.sendMessage(message);
						}
					} else {
						Message message = new Message();
						message.what = -1;
						handler.sendMessage(message);
					}
				}
				
				@Override
				public void fail(HashMap failMsg) {
					Message message = new Message();
					message.what = -1;
					handler.sendMessage(message);
				}
			});
		}else if(type == 31){
			GoodService.getInstance(context).getGoods_pdd_DetailFromId(cid,new OnLoadListener<HashMap>() {
				
				@Override
				public void success(HashMap object) {
					HashMap temp = (HashMap) object.get("data"); 
					// A null data map sends nothing, and a failed request is ignored.
					if (temp!=null){
						Message message = new Message();
						message.what = type;
						message.obj = temp;
						handler.sendMessage(message);
					}
				}
				
				@Override
				public void fail(HashMap registValue) {

				}
			});
		}
	}

	/**
	 * Returns the text after the last "?" or null when there is none. Example: "/list?a=1" gives
	 * "a=1", and "/x?a=1?b=2" keeps only "b=2", because the loop overwrites strAllParam with each
	 * later piece. Strings of length 0 or 1 return null, and a null argument throws on trim.
	 */
	private static String TruncateUrlPage(String strURL) {
		String strAllParam = null;
		String[] arrSplit = null;
		strURL = strURL.trim();
		arrSplit = strURL.split("[?]");
		if (strURL.length() > 1) {
			if (arrSplit.length > 1) {
				for (int i = 1; i < arrSplit.length; i++) {
					strAllParam = arrSplit[i];
				}
			}
		}
		return strAllParam;
	}

	/**
	 * Turns a query string into a map. Keys are lowercased and values are kept as written, without
	 * URL decoding. Example: "/list?Title=Shoes&type=2" gives {title=Shoes, type=2}. With no "?"
	 * the map comes back empty.
	 */
	public static Map<String, String> urlSplit(String URL) {
		Map<String, String> mapRequest = new HashMap<String, String>();
		String[] arrSplit = null;

		String strUrlParam = TruncateUrlPage(URL);
		if (strUrlParam == null) {
			return mapRequest;
		}
		arrSplit = strUrlParam.split("[&]");
		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			// With "a=1=2", only the first two pieces count, so a maps to "1".
			arrSplitEqual = strSplit.split("[=]");

			// When a key repeats, the later value wins because put replaces the earlier one.
			if (arrSplitEqual.length > 1) {
				mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);

			} else {
				// A bare key such as "flag" is stored with an empty value.
				if (arrSplitEqual[0] != "") {
					mapRequest.put(arrSplitEqual[0].toLowerCase(), "");
				}
			}
		}
		return mapRequest;
	}
}
