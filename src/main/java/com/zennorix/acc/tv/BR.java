/*
 * Fixed numeric ids for binding variable names, read back through InnerBrLookup.
 */
package com.zennorix.acc.tv;

public class BR {
    public static final int _all = 0;

    public static final int loginUtils = 1;

    public static final int updateProgress = 2;
}
