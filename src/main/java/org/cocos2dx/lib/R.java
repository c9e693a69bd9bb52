package org.cocos2dx.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int done = 2131427389;
        public static final int go = 2131427393;
        public static final int next = 2131427402;
        public static final int search = 2131427475;
        public static final int send = 2131427477;

        private string() {
        }
    }
}
