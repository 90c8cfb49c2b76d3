/*
 * Declares a final class that carries no fields, methods or state.
 */
package com.ss.unifysdk.usdk;

public final class SdkApiHolder {


}
