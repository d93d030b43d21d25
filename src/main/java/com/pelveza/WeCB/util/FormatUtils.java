package com.pelveza.WeCB.util;

/**
 * Older name of AmountValidator: a money amount with at most two decimals.
 */
public class FormatUtils {

    public static boolean MoneyFormat(String amount) {
        return AmountValidator.isValidAmount(amount);
    }
}
