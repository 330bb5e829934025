/*
 * Regular-expression checks of phone numbers, SMS codes and passwords; each returns false for null
 * or empty input.
 */
package library.tools.commonTools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、验证码、密码
 */
public class CheckUtil {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isPbone(String phone) {
        // The second digit must be 3 to 9, so 12345678901 is rejected.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 短信验证码：4-6位数字
     */
    public static boolean isCode(String code) {
        return !TextUtils.isEmpty(code) && Pattern.matches("^\\d{4,6}$", code);
    }

    /**
     * 密码：6-16位字母或数字
     */
    public static boolean isPassWd(String passWd) {
        return !TextUtils.isEmpty(passWd) && Pattern.matches("^[A-Za-z0-9]{6,16}$", passWd);
    }

    /**
     * 密码须同时含有字母和数字
     */
    public static boolean verifyPass(String passWd) {
        // The lookaheads only require one digit and one letter somewhere, so other characters
        // pass: a1! passes here but fails isPassWd.
        return !TextUtils.isEmpty(passWd) && Pattern.matches("^(?=.*[0-9])(?=.*[A-Za-z]).+$", passWd);
    }
}
