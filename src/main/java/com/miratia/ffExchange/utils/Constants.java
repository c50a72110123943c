package com.miratia.ffExchange.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The session and screen state the app shares between its screens. The user fields are restored
 * from the "user_crad" preferences at start and set again at login.
 */
public class Constants {
    public static String USER_ID;
    public static String MPIN;
    public static String USER_NAME;
    public static String IMAGE_URL;
    public static String MOBILE_NO;
    public static String USER_STATUS;
    public static String WALLET_BALANCE;
    public static String WHATSAPP_MOBILE_NO;
    public static boolean NOTIFICATION_BADGE;

    /**
     * Today as the history screens send it, and the time now as ConstantMethods.checkTimings
     * compares it with a bazaar's open time.
     */
    public static String CURRENT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    public static String CURRENT_TIME = new SimpleDateFormat("hh:mm a", Locale.US).format(new Date());

    /**
     * How the history lists show a date.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
}
