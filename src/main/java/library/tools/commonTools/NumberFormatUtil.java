/*
 * Formats doubles to a fixed number of decimals with DecimalFormat, which rounds half-even and
 * takes its decimal separator from the default locale.
 */
package library.tools.commonTools;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberFormatUtil {

    /**
     * 保留两位小数，如 12.50
     */
    public static String twoDecimal(double number) {
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 保留一位小数，如 12.5
     */
    public static String oneDecimal(double number) {
        return new DecimalFormat("0.0").format(number);
    }
}
