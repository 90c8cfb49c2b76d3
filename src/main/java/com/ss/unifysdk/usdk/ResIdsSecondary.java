/*
 * Groups two fixed int constants under names other code can reference directly.
 */
package com.ss.unifysdk.usdk;

public final class ResIdsSecondary {

    public static final int idFirst = 2131099744;
    public static final int idSecond = 2131099745;

}
