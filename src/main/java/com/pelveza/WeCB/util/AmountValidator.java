package com.pelveza.WeCB.util;

import java.util.regex.Pattern;

public class AmountValidator {
    public static boolean isValidAmount(String amount){
        // E.g. 12, 0.5 and 3.25 match; 1.234 and .5 do not. Null input throws.
        Pattern pattern = Pattern.compile("^[1-9]?[0-9]+((\\.{0}\\d{0})||(\\.\\d{1,2}))$");
        return pattern.matcher(amount).matches();
    }
}
