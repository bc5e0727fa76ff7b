/*
 * Gathers app-wide static final constants: a dial URI prefix, API result codes and code lists, and
 * opaque key strings that other code looks up by these names. It holds no state and has no
 * methods, so changing a key's value changes it for every reader at once.
 */
package com.melvavex.lp.widgets;

import java.util.Arrays;
import java.util.List;

public class YuPaiKey {
    /**
     * Well-known URI scheme for phone numbers; prefixing a number with it forms a tel: link.
     */
    public static final String H5_TEL_PREFIX = "tel:";
    public static final String CHANNEL_NAME = "UMENG_CHANNEL";//渠道名称
    /**
     * An int rather than a string, so it fits the int id that YuPaiNotification.cancel takes.
     */
    public static final int SSONotificationId = 1905751219;//sso 通知id

    public static final String IMG_UPLOAD_KEY = "imgFile";
    public static final String API_RET = "R0001";
    /**
     * Arrays.asList gives fixed-size lists, where add or remove throws
     * UnsupportedOperationException, so these code sets can be tested with contains but not
     * extended at runtime.
     */
    public final static List<String> API_UNLOGIN = Arrays.asList(new String[]{"E0001", "U0000"});//无效登陆码
    public final static List<String> API_MESSAGE_PROMPT_FILTER = Arrays.asList(new String[]{"S0404"});//忽略提示信息码
    public final static List<String> API_SPECIFIC_NAME_FILTER = Arrays.asList(new String[]{"authentication", "area"});//分类
    public static final String ARG_PARAM = "802826781";//参数名
    /**********************************App 缓存***********************************/
    public static final String CACHE_KEY = "911251888";//缓存KEY


    public static final String BE_ATTENDED_ACTION_KEY = "905677792";//被关注广播


    public static final String NEW_FRIENDS_ACTION_KEY = "509688295";//更新通知角标KEY


    public static final String REMOVE_MEMBER_FROM_GROUP_FLAG_KEY = "391367849";//通知群成员变更KEY
    public static final String DISS_GROUP_FLAG_KEY = "2007122270";//被剔除群聊标识
    public static final String DISSOLVE_GROUP_NOTIFICATION_FLAG_KEY = "559463583343";//群解散
    public static final String QUIT_GROUP_NOTIFICATION_FLAG_KEY = "5765y6734224";//主动退群
    public static final String TOPIC_ID_KEY = "120326101";//小票ID
    public static final String LOCATION_JSON_KEY = "822379684";
    public static final String IS_LOGOUNT_FLAG_KEY = "430700498";//退出登录标志key
    public static final String IS_FIRST_START_KEY = "1471982346";//用户第一次使用key
    public static final String DISPLAY_HOME_NOTICE_MARK_FLAG_KEY = "380002211";//是否显示首页通知角标
    public final static String RE_AUTH_FLAG_KEY = "523669987";//再认证key
    public static final String FROM_MINE_ENTER_FLAG_KEY = "218538554";//从“我的”界面进入标志
    public static final String MAIN_TAB_POSITION_KEY = "556641292";//主界面tab位置KEY
    /**
     * Unlike the digit-string keys above, these four keys use their own names as their values.
     */
    public static final String DISPLAY_DOT_VIEW_FLAG_KEY = "DISPLAY_DOT_VIEW_FLAG_KEY";//未读消息标示标志
    public static final String JUMB_CIRCLE_DETAIL_FLAG_KEY = "JUMB_CIRCLE_DETAIL_FLAG_KEY";//圈子跳转
    public static final String JUMB_FINANCIIAL_CIRCLE_DETAIL_FLAG_KEY = "JUMB_FINANCIIAL_CIRCLE_DETAIL_FLAG_KEY";//理财圈子跳转
    public static final String CIRCLE_IMAGES_PREVIEW_FLAG_KEY = "CIRCLE_IMAGES_PREVIEW_FLAG_KEY";//圈子列表预览跳转
    public static final String SWITCH_MAIN_TAB_FLAG_KEY = "1775910225";//切换主tab标志
}
