/*
 * Groups two fixed int constants under names other code can refer to.
 */
package com.ss.unifysdk.usdk;

public final class ResIdsBasic {

    public static final int idFirst = 2131034203;
    public static final int idSecond = 2131034204;

}
