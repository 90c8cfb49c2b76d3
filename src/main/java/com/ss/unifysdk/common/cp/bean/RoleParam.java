/*
 * The role data the game reports through IChannelSdk.setUserData. toString prints every field.
 */
package com.ss.unifysdk.common.cp.bean;

import com.ss.unifysdk.common.SSKeep;

import java.io.Serializable;

/**
 * 角色信息, serialized into the preferences by setUserData.
 */
@SSKeep
public class RoleParam implements Serializable {
    /**
     * A fixed id keeps data serialized earlier readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public String roleId;

    public String roleName;

    public int roleLevel;

    public String serverId;

    public String serverName;

    @Override
    public String toString() {
        return "RoleParam{roleId='" + roleId + "', roleName='" + roleName + "', roleLevel=" + roleLevel
                + ", serverId='" + serverId + "', serverName='" + serverName + "'}";
    }
}
