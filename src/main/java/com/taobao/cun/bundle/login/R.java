package com.taobao.cun.bundle.login;

public final class R {
    public static final class string {

        /**
         * String resource
         */
        public static final int app_name = 0x7f08050d;

        /**
         * String resource
         */
        public static final int login_label = 0x7f0807e2;

        public static final int account_request_profile = 0x7f080487;

        public static final int account_label = 0x7f080484;

        /**
         * String resource
         */
        public static final int password_label = 0x7f080893;
    }
}
