/*
 * A static slot that IRequestApi.bindRoleId writes once the server accepts a bind.
 */
package app.channel.sdk.core.role;

/**
 * The role id bound to the account on the server; empty until a bind.
 */
public class RoleInfo {
    public static String roleId;
}
