package com.taobao.cun.bundle.foundation.interfaze;

public final class R {
    public static final class string{
        public static final int app_name = 2131232013;
        public static final int error_41X_limit = 2131232509;
        public static final int error_common =2131232510;
        public static final int error_data=2131232511;
        public static final int error_no_network=2131232513;
        public static final int error_session=2131232514;
    }
}
