// Stand-in for the channel SDK's role record, which can't be had here: it holds what the game sets.
package com.datasdk.entity;

public class GameRoleInfo {

	public String serverID;
	public String serverName;
	public String gameRoleName;
	public String gameRoleLevel;
	public String gameRoleID;
	public String gameRolePower;
	public String vipLevel;
	public String gameBalance;
	public String partyName;
	public String roleCreateTime;

	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setGameRoleName(String gameRoleName) { this.gameRoleName = gameRoleName; }
	public void setGameRoleLevel(String gameRoleLevel) { this.gameRoleLevel = gameRoleLevel; }
	public void setGameRoleID(String gameRoleID) { this.gameRoleID = gameRoleID; }
	public void setGameRolePower(String gameRolePower) { this.gameRolePower = gameRolePower; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setGameBalance(String gameBalance) { this.gameBalance = gameBalance; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }

	@Override
	public String toString() {
		return "role " + gameRoleID + " " + gameRoleName + " level " + gameRoleLevel
				+ " server " + serverID + " " + serverName;
	}
}
