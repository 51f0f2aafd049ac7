/*
 * The result of a login: the user's id and name and the token the server issued with them, each a
 * plain string.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 登录结果
 */
public class LoginResponceDto extends BaseDto
{

    // 用户id
    private String id;

    // 用户名
    private String username;

    // 令牌
    private String token;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * The token is returned as given, and nothing here checks or expires it.
     */
    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

}
