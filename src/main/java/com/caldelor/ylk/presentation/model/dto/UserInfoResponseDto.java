/*
 * Plain holder for a user's profile, with every field a string, gender included. Setters store
 * what they are given without checks, so a null or blank value passes straight through, and
 * getters return it unchanged. Any formatting or validation falls to the code that fills or reads
 * these fields.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 用户信息
 */
public class UserInfoResponseDto extends BaseDto
{

    // 用户id
    private String id;

    // 昵称
    private String nickname;

    // 性别
    private String gender;

    // 邮箱
    private String email;

    // 头像地址
    private String headUrl;

    // 个性签名
    private String signature;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getHeadUrl()
    {
        return headUrl;
    }

    public void setHeadUrl(String headUrl)
    {
        this.headUrl = headUrl;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

}
