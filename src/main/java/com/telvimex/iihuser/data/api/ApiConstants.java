/*
 * Collects the app's server addresses, port suffixes and switches, and provides url(), which can
 * redirect a fixed address to another host through a system property. IMAGE_URL, WEB_URL and
 * HOSPITAL_WEB_URL go through url() when the class is initialised. The RUN, PRE, RELEASE and DEV
 * addresses, the BASE_URL and HOSPITAL addresses and the deprecated socket addresses are used as
 * written.
 */
package com.telvimex.iihuser.data.api;

public class ApiConstants {

    // 网络调试开关
    public static final boolean NET_GATE = false;
    public static final String GATE_PORT = ":18998";

    // 网络环境地址
    public static final String RUN_URL = "https://sit.medplatform.example";
    public static final String PRE_URL = "https://sit.medplatform.example";
    public static final String RELEASE_URL = "https://www.medplatform.example";
    public static final String DEV_URL = "https://hldev.healthportal.example";
    /**
     * Evaluated once during class initialisation, so the system property must be set before this
     * class is first used; a later change is not seen here.
     */
    public static final String IMAGE_URL = url("https://www.medplatform.example:18999");


    // 是否测试开关
    public final static boolean isTest = false;
    // WEB缺省地址配置
    public static String WEB_URL = url("https://sit.medplatform.example:18092/#/");
    public static String HOSPITAL_WEB_URL = url("https://www.medplatform.example:18092/#/");

    /**
     * System property holding a base such as http://127.0.0.1:8080. When set, url() puts it in place of the
     * scheme://host:port of every service and web address the app builds; socket addresses (ws/wss) go to the
     * same host on the next port (ws://127.0.0.1:8081). Unset, the addresses stay as the code gives them.
     */
    public static final String SERVICE_BASE = "iihuser.serviceBase";

    public static String url(String url) {
        String base = System.getProperty(SERVICE_BASE);
        int host = url == null ? -1 : url.indexOf("://");
        if (base == null || base.isEmpty() || host < 0) {
            return url;
        }
        // Starting after :// skips the scheme's slashes, so this finds the first slash of the
        // path, or -1 when there is none.
        int path = url.indexOf('/', host + 3);
        if (url.startsWith("ws")) {
            // Makes the socket scheme by cutting the first four letters off the base, so http
            // gives ws and https gives wss, and it raises the port by one. The base needs an
            // explicit numeric port; otherwise the last colon is the scheme's and parseInt throws
            // NumberFormatException.
            int port = base.lastIndexOf(':');
            base = "ws" + base.substring(4, port + 1) + (Integer.parseInt(base.substring(port + 1)) + 1);
        }
        return base + (path < 0 ? "" : url.substring(path));
    }

    // Api接口子地址

    public final static String BASE_URL_9003 = "https://sit.medplatform.example:19003/";
    public final static String BASE_URL_9004 = "https://sit.medplatform.example:19004/";
    public final static String BASE_URL_9080 = "https://sit.medplatform.example:19080/";
    public final static String BASE_URL_9081 = "https://sit.medplatform.example:19081/";
    public final static String BASE_URL_9010 = "https://sit.medplatform.example:19010/";
    public final static String BASE_URL_9050 = "https://sit.medplatform.example:19050/";
    public final static String BASE_URL_9002 = "https://sit.medplatform.example:19002/";
    public final static String BASE_URL_6199 = "https://sit.medplatform.example:16199/";
    public final static String BASE_URL_8199 = "https://sit.medplatform.example:18199/";
    public final static String BASE_URL_8993 = "https://sit.medplatform.example:18993/";
    public final static String BASE_URL_9089 = "https://sit.medplatform.example:19089/";
    /**
     * Port suffixes with a trailing slash, matching the ports of the BASE_URL addresses above.
     */
    public static final String GATE_9003 = ":19003/";
    public static final String GATE_9080 = ":19080/";
    public static final String GATE_9081 = ":19081/";
    public static final String GATE_9004 = ":19004/";
    public static final String GATE_9002 = ":19002/";
    public static final String GATE_9010 = ":19010/";
    public static final String GATE_9050 = ":19050/";
    public static final String GATE_6199 = ":16199/";
    public static final String GATE_8199 = ":18199/";
    public static final String GATE_8993 = ":18993/";
    public static final String GATE_9089 = ":19089/";
    public static final String HOSPITAL_BASE_URL_9003 = "https://www.medplatform.example:19003/";
    public static final String HOSPITAL_BASE_URL_9080 = "https://www.medplatform.example:19080/";
    public static final String HOSPITAL_BASE_URL_9081 = "https://www.medplatform.example:19081/";
    public static final String HOSPITAL_BASE_URL_9004 = "https://www.medplatform.example:19004/";
    public static final String HOSPITAL_BASE_URL_9002 = "https://www.medplatform.example:19002/";
    public static final String HOSPITAL_BASE_URL_9010 = "https://www.medplatform.example:19010/";
    public static final String HOSPITAL_BASE_URL_9050 = "https://www.medplatform.example:19050/";
    public static final String HOSPITAL_BASE_URL_6199 = "https://www.medplatform.example:16199/";
    public static final String HOSPITAL_BASE_URL_8199 = "https://www.medplatform.example:18199/";
    public static final String HOSPITAL_BASE_HOST_8993 = "https://www.medplatform.example:18993/";
    public static final String HOSPITAL_BASE_URL_9089 = "https://www.medplatform.example:19089/";


    public final static String API_POST_IMG = "file";

    @Deprecated
    public static final String WEB_SOCKET = "ws://203.0.113.10:9007";
    @Deprecated
    public static final String HOSPITAL_WEB_SOCKET = "ws://203.0.113.11:9007";
}
