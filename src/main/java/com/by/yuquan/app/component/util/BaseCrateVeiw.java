/*
 * Defines the type names a page configuration uses to say which view each entry should become, and
 * the createView contract that turns a list of such entries into views. Fields declared in an
 * interface are implicitly public static final, so implementers compare entry names against them
 * directly; AutoCreateView matches each entry's "name" value against these strings.
 */
package com.by.yuquan.app.component.util;

import java.util.List;

/**
 * 编辑页面中给不同的view定义不同的类型，使用端根据类型渲染出不同的view
 */
public interface BaseCrateVeiw {
    public String EDIT_MALL_HEADER = "edit-mall-header";//商城顶部部分view
    public String EDIT_HEADER = "edit-header";//顶部标题栏
    public String EDIT_HEADER_CATEGORY = "edit-header-category";//分类页面顶部分类view
    public String EDIT_SLIDE = "edit-slide";//banner轮播效果
    public String EDIT_NAV_SLIDE = "edit-nav-slide";//滚动导航栏
    public String EDIT_NAV = "edit-nav";//普通导航栏
    public String EDIT_IMG = "edit-img";//普通图片
    public String EDIT_MALL_HOT_SEARCH = "edit-mall-hot-search";//商城热搜
    public String EDIT_MALL_NOTICE = "edit-mall-notice";//商城公告
    public String EDIT_ACTIVITY_ALERT = "edit-activity-alert";//弹出窗活动
    public String EDIT_ACTIVITY_BOX = "edit-activity-box";//悬浮窗活动
    public String EDIT_NAV_GROUP = "edit-nav-group";//多行导航栏
    public String EDIT_NAV_GROUP2 = "edit-nav-group2";//多行导航栏-垂直列表模式
    public String EDIT_GOODS_SLIDE = "edit-goods-slide";//商品滚动列表
    public String EDIT_GOODS_LIST = "edit-goods-list";//商品列表
    public String EDIT_DIALOG_MIAOSHA = "edit-dialog-miaosha";//置顶秒杀
    public String EDIT_GOODS_MIAOSHA = "edit-goods-miaosha";//秒杀列表
    public String EDIT_CUBE = "edit-cube";//魔方图片
    public String EDIT_LINE = "edit-line";//分割线
    public String EDIT_BLANK = "edit-blank";//空白行
    public String EDIT_TEXT = "edit-text";//普通文本
    public String EDIT_BOBAO = "edit-bobao";//播报
    public String EDIT_MY_HEADER = "edit-my-header";//我的页面顶部view
    public String EDIT_MY_EARNINGS = "edit-my-earnings";//我的余额等view
    public String SUPER_HEADER = "edit-super-header";//超级顶部搜索框
    public String EDIT_RICH_TEXT = "edit-rich-text";//富文本
    public String EDIT_XF_BUTTON = "edit-xf-button";//悬浮按钮
    /**
     * This value uses underscores where the others use hyphens, so the configuration must send
     * exactly edit_taobao_button for it to match.
     */
    public String EDIT_TAOBAO_BUTTON = "edit_taobao_button";//淘宝悬浮窗


    /**
     * The list is raw; AutoCreateView casts each element to a LinkedTreeMap holding "name" and
     * "params".
     */
    void createView(List model);
}
