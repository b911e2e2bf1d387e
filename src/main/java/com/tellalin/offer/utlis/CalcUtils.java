/*
 * Subtracts through BigDecimal.valueOf, which starts from each double's shortest decimal string,
 * so binary fraction errors drop out.
 */
package com.tellalin.offer.utlis;

import java.math.BigDecimal;

/**
 * 精确计算
 */
public class CalcUtils {

    /**
     * 减法：a - b，按十进制精确计算（0.3 - 0.1 = 0.2）
     */
    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
