/*
 * A plain Serializable bean recording that one user has blocked another. It holds a channel ID,
 * the IDs and types of both users, and a blocked flag. It has no JSON annotations, so values
 * arrive only through the six-argument constructor or the setters. The no-arg constructor leaves
 * every string null and the flag false.
 */
package com.developer.findpanditji.models;

import java.io.Serializable;

public class BlockModel implements Serializable {

    private String Block_Channel_ID;
    private String currentUserId;
    private String blockedUserId;
    private String currentUserType;
    private String blockedUserType;

    public BlockModel(String blockChannelId, String currentUserId, String blockedUserId, String currentUserType, String blockedUserType, boolean isUserBlocked) {
        Block_Channel_ID = blockChannelId;
        this.currentUserId = currentUserId;
        this.blockedUserId = blockedUserId;
        this.currentUserType = currentUserType;
        this.blockedUserType = blockedUserType;
        this.isUserBlocked = isUserBlocked;
    }

    public BlockModel() {
    }

    /**
     * Declared below the constructors but still an ordinary instance field. Its accessors follow
     * the JavaBeans isX/setX boolean naming, so the property reads as userBlocked.
     */
    private boolean isUserBlocked;

    public String getBlock_Channel_ID() {
        return Block_Channel_ID;
    }

    /**
     * The parameter differs in case from the field, so the assignment needs no this qualifier.
     */
    public void setBlock_Channel_ID(String block_Channel_ID) {
        Block_Channel_ID = block_Channel_ID;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getBlockedUserId() {
        return blockedUserId;
    }

    public void setBlockedUserId(String blockedUserId) {
        this.blockedUserId = blockedUserId;
    }

    public String getCurrentUserType() {
        return currentUserType;
    }

    public void setCurrentUserType(String currentUserType) {
        this.currentUserType = currentUserType;
    }

    public String getBlockedUserType() {
        return blockedUserType;
    }

    public void setBlockedUserType(String blockedUserType) {
        this.blockedUserType = blockedUserType;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    public void setUserBlocked(boolean userBlocked) {
        isUserBlocked = userBlocked;
    }


}
