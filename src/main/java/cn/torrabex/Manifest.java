/*
 * Exposes one permission name as a string constant under a nested class.
 */
package cn.torrabex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.torrabex.permission.JPUSH_MESSAGE";
  }
}
