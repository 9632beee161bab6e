/*
 * Holds named server-address string constants, one for each environment name, with no methods or
 * logic of its own.
 */
package com.alipay.mobile.artvc.utilities;

public class ServerAddressUtility {

    public static final String TAG = "ServerAddressUtility";


    public static final String SERVER_ONLINE = "";
    public static final String SERVER_TEST = "";
    public static final String SERVER_PRE = "";
    public static final String SERVER_DEV = "";
    public static final String SERVER_SANDBOX = "";
    public static final String SERVER_CLOUD = "";

}
