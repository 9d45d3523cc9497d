/*
 * Holds a blocked user's id, name and avatar; the empty constructor and setters allow filling it
 * field by field, the three-argument constructor in one step.
 */
package com.zentanex.social.light.bean;

/** A user on the black list: id, name and avatar. */
public class BlockBean {
    private String userId;
    private String name;
    private String avatar;

    public BlockBean() {
    }

    /**
     * Stores the three values as given, nulls included.
     */
    public BlockBean(String userId, String name, String avatar) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
