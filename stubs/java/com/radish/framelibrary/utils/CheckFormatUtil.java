// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.utils;

public class CheckFormatUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3-9.
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
