/*
 * Project-wide constant keys layered on BaseSysKey: int codes in the 10021 to 10040 range, named
 * for chooser results, and opaque string keys for extras, flags and cached values. The ints and
 * strings are compile-time constants, so Java inlines them into every class that reads them; after
 * changing a value, recompile all users or they keep the old one.
 */
package com.melvavex.ypresources;

import com.melvavex.basicfun.ret.BaseSysKey;

public class SysKeys extends BaseSysKey {
    /**
     * Sits apart from the 10021 to 10033 run; every int here is distinct, so two codes compared by
     * value never collide.
     */
    public static final int BORROW_EXTRA_RESULT = 10040;

    public static final int CHOOSE_STYLE_RESULT = 10022;

    public static final int CHOOSE_CROWD_RESULT = 10023;

    /**
     * The brand code, 10021, is the lowest, although declared after 10022 and 10023; keep new
     * codes unique rather than following declaration order.
     */
    public static final int CHOOSE_BRAND_RESULT = 10021;

    public static final int CHOOSE_CATE_RESULT = 10024;

    public static final int CHOOSE_BUY_TIME_RESULT = 10025;

    public static final int CHOOSE_BUY_ADDRESS_RESULT = 10026;

    public static final int CHOOSE_MATERIAL_RESULT = 10027;

    public static final int CHOOSE_QUALITY_RESULT = 10028;

    public static final int CHOOSE_KEEPING_HABIT_RESULT = 10029;

    public static final int CHOOSE_EXTRA_RESULT = 10030;

    public static final int CHOOSE_CHANNEL_AND_SOURCE_RESULT = 10031;

    public static final int CHOOSE_PICTURE_LIST_RESULT = 10032;

    /**
     * 10033 ends the consecutive run from 10021 to 10033, thirteen codes with no gaps.
     */
    public static final int CHOOSE_CATEGORY_RESULT = 10033;

    /**
     * These three string keys are opaque values; lookups match the exact string, so renaming one
     * loses anything stored under the old key.
     */
    public static final String MAIN_TAB_POSITION_KEY = "59909189";
    public static final String SSO_FLAG_KEY = "246716074";
    public static final String SWITCH_MAIN_TAB_FLAG_KEY = "1087764233";


    /**
    ============================================选择属性者参数 begin=====================================
     */

    /**
     * 品牌ID
     */
    public static final String BRAND_TYPE_ID_KEY = "80XX6008";

    /**
     * 品牌名称
     */
    public static final String BRAND_TYPE_NAME_KEY = "80XX6009";

    /**
     * 父类别ID
     */
    public static final String PARENT_TYPE_ID_KEY = "546768D7";

    /**
     * 父类别名称
     */
    public static final String PARENT_TYPE_NAME_KEY = "446758D7";

    /**
     * 子类别ID
     */
    public static final String SUB_TYPE_ID_KEY = "90AE6007";

    /**
     * 子类别名称
     */
    public static final String SUB_TYPE_NAME_KEY = "680AE6475";

    /**
     * 品项ID
     */
    public static final String CHOOSE_CATE_ID_KEY = "0732AC754";

    /**
     * 品项名称
     */
    public static final String CHOOSE_ITEM_DESC_KEY = "213A7BD0";

    /**
     * 所填品项名称
     */
    public static final String CHOOSE_ITEM_KEYSTRING_KEY = "23FE0754";

    /**
     * 图片列表
     */
    public static final String CHOOSE_PICTURE_LIST_KEY = "7713B000B99";

    /**
     * ID
     */
    public static final String CHOSEN_ID_KEY = "2190AC0F";

    /**
     * ID 渠道
     */
    public static final String CHOSEN_ID_KEY_CHANNEL = "073A7BH9";

    /**
     * 名称
     */
    public static final String CHOSEN_NAME_KEY = "4078FFEE7";

    /**
     * 名称 渠道
     */
    public static final String CHOSEN_NAME_KEY_CHANNEL = "3413BBAB99";

    /**
     * 包含数据缓存
     */
    public static final String CACHE_KEY = "911251888";

    /**
     * 应用程序是否退出登录过的标识键
     */
    public static final String APP_EXIT_LOGIN_FLAG_KEY = "794894765";

    /**
     * 应用程序是否第一次启动的标识
     */
    public static final String IS_FIRST_START_KEY = "864463844";


    /**
     * 图片上传
     */
    public static final String IMG_UPLOAD_KEY = "imgFile";

    /**
     * h5前缀
     */
    public static final String H5_TEL_PREFIX = "tel:";

}
