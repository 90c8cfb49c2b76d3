/*
 * Holds Android resource ids for five string resources as int constants; the private constructor
 * stops instantiation.
 */
package org.cocos2dx.lib;

public final class R$string {
   public static final int done = 2131427368;
   public static final int go = 2131427369;
   public static final int next = 2131427373;
   public static final int search = 2131427374;
   public static final int send = 2131427376;

   private R$string() {
   }
}
