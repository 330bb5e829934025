/*
 * Holds process-wide settings as public static fields, grouped into nested holder classes that
 * other code reads and writes directly. Most fields start as plain literals. SubjectInfo and
 * IndustryInfo instead copy values out of SpManager when each nested class is first initialized,
 * so they hold what was stored at that moment. Session and ChapterInfo start empty and are filled
 * at run time.
 */
package library.app;

import library.tools.manager.SpManager;

public class AppConfig {


    /**
     * Stays 0 until something assigns it. DownLoadServer switches on it to pick a media
     * resolution, and any width missing from that switch, 0 included, falls to its default index
     * 2.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int counter = 0;
    public static String appId = "1101051010";
    public static int shortTimeout = 1000;
    public static int longTimeout = 3000;
    /**
     * The array references are final, but their elements can still be replaced.
     */
    public static final String[] newsPaths = {
            "/news/",
            "/staticinfo/"
    };
    public static final String[] updatePaths = {
            "/update/"
    };
    public static final String[] mallPaths = {
            "/mall/"
    };
    public static String[] pathList = {};

    public static class ZeroValue {
        public static String zero = "0";
    }

    public static class Flags {
        public static boolean enabled = false;
    }

    /**
     * 开关状态
     */
    public static class SwitchStates {
        public static String openState = "OPEN";
        public static String closeState = "CLOSE";
    }

    /**
     * 字体大小
     */
    public static class FontScale {
        // 大号字体
        public static float large = 1.3f;
        // 标准字体
        public static float normal = 1.0f;
        // 小号字体
        public static float small = 0.8f;
    }

    /**
     * 分享参数传递的key
     */
    public static class ShareParams {
        // 标题
        public static String titleKey = "title";
        // 标题链接
        public static String titleUrlKey = "titleUrl";
        // 文本
        public static String textKey = "text";
        // 评论
        public static String commentKey = "comment";
        // 分享网站链接
        public static String siteUrlKey = "siteUrl";
        // 链接
        public static String urlKey = "url";
        // 网络图片
        public static String imageUrlKey = "imageUrl";
        // 本地图片
        public static String imagePathKey = "imagePath";
    }

    /**
     * 本地数据库相关的配置
     */
    public static class DbConfig {
        /**
         * AppContext.initDatabase passes this name to the DAO open helper, so changing it makes
         * the app open a different database.
         */
        public static String dbName = "vedioDb";
    }

    public static class SortKeys {
        public static String orderKey = "order";
        public static String courseKey = "course";
    }

    /**
     * 获取试题课程的相关信息
     */
    public static class SubjectInfo {
        /**
         * These initializers run once, when SubjectInfo is first touched. Values saved to
         * SpManager after that are not seen here unless the fields are reassigned.
         */
        public static String subjectExamId = SpManager.getLString("SubjectExamId");
        public static String subjectSequenceNbr = SpManager.getLString("SubjectSequenceNBR");
        public static String subjectExamName = SpManager.getLString("SubjectExamName");
    }
    /**
     * 缓存的考试行业数据
     */
    public static class IndustryInfo {
        /**
         * Read from SpManager only once, on first use of IndustryInfo, just as in SubjectInfo.
         */
        public static String industryCode = SpManager.getLString("IndustryCode");
        public static String industryName = SpManager.getLString("IndustryName");
        public static String findExamId = SpManager.getLString("findExamId");
        public static String findExamSequenceNbr = SpManager.getLString("findExamSequenceNBR");
        public static String findExamName = SpManager.getLString("findExamName");
    }

    /**
     * 内存中的会话信息
     */
    public static class Session {
        /**
         * Session data lives only in these static fields, so it resets whenever the process
         * restarts.
         */
        public static String userId = "";
        public static String token = "";
        public static String phone = "";
    }

    /**
     * 当前科目第一章及其前两节的编码
     */
    public static class ChapterInfo {
        public static String chapterCode = "";
        public static String firstSectionCode = "";
        public static String secondSectionCode = "";
    }

    /**
     * 地区名称
     */
    public static class RegionNames {

        // 所在国家
        public static String country = "中国";
        // 所在省份
        public static String province = "陕西省";
        // 所在城市
        public static String city = "西安市";
        // 所在区县
        public static String district = "雁塔区";
        /**
         * These have no initializer, so unlike the default region fields above they are null until
         * assigned.
         */
        public static String chosenCountry;
        public static String chosenProvince;
        public static String chosenCity;
    }

    public static class Placeholders {
        public static String first = "";
        public static String second = "";
        public static String third = "";
    }
    public static class IntPair {
        public static int first = 0;
        public static int second = 0;
    }
}
