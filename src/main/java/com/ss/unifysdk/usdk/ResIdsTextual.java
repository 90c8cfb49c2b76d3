/*
 * Holds two fixed int constants as public static finals for reference elsewhere.
 */
package com.ss.unifysdk.usdk;

public final class ResIdsTextual {

    public static final int idFirst = 2131296284;
    public static final int idSecond = 2131296300;

}
