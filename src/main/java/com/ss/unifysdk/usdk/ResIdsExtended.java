/*
 * Groups three fixed int constants under names other code can reference.
 */
package com.ss.unifysdk.usdk;

public final class ResIdsExtended {

    public static final int idFirst = 2131165269;
    public static final int idSecond = 2131165270;
    public static final int idThird = 2131165314;

}
