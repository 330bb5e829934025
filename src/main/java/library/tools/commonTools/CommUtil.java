/*
 * Small helpers that look up resources by name, parse separated number lists and strip HTML tags.
 */
package library.tools.commonTools;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import library.app.AppContext;

/**
 * 常用工具
 */
public class CommUtil {

    /**
     * 按图片名取资源 id（先 mipmap，后 drawable），找不到返回 0
     */
    public static int getImageIdByName(String name) {
        String packageName = AppContext.appContext.getPackageName();
        // getIdentifier returns 0 when no resource has the name; that 0 starts the drawable lookup
        // and is the result when both lookups fail.
        int id = AppContext.appContext.getResources().getIdentifier(name, "mipmap", packageName);
        if (id == 0) {
            id = AppContext.appContext.getResources().getIdentifier(name, "drawable", packageName);
        }
        return id;
    }

    /**
     * 按分隔符把 "1,3," 这样的串拆成数字数组，空项略过
     */
    public static int[] splid(String text, String separator) {
        List<Integer> values = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            // The separator is quoted, so characters such as . or | are taken literally. Items are
            // trimmed, so "1, 3,," gives [1, 3]; an item that is not an integer throws
            // NumberFormatException.
            for (String item : text.split(java.util.regex.Pattern.quote(separator))) {
                if (!TextUtils.isEmpty(item.trim())) {
                    values.add(Integer.parseInt(item.trim()));
                }
            }
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /**
     * 去掉富文本中的段落与换行标签
     */
    public static String rmPBr(String html) {
        if (html == null) return "";
        return html.replaceAll("(?i)</?p[^>]*>", "").replaceAll("(?i)<br\\s*/?>", "");
    }

    /**
     * 取出 html 中的纯文本
     */
    public static String takeOut(String html) {
        if (html == null) return "";
        // Tags are removed first and then entities, with &amp; last, so &amp;lt; ends as the text
        // &lt; and is not decoded twice.
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&amp;", "&").trim();
    }
}
