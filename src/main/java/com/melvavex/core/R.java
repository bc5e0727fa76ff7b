package com.melvavex.core;

public final class R {

    /**
     * A convenient clz to hold all the string IDs.
     */
    public static final class string {

        /**
         * The string id defined in the library.
         */
        public static final int app_name = 2131230785;

    }
}
