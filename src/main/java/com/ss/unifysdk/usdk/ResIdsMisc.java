/*
 * Groups four fixed int constants, idFirst through idFourth, under names for other code.
 */
package com.ss.unifysdk.usdk;

public final class ResIdsMisc {

    public static final int idFirst = 2131427367;
    public static final int idSecond = 2131427370;
    public static final int idThird = 2131427371;
    public static final int idFourth = 2131427372;

}
