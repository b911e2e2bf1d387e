// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.utils;

public class StringUtil {

    public static String appand(String... parts) {
        return StringUtils.appand(parts);
    }
}
