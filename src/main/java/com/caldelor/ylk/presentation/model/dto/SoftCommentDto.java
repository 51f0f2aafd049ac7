/*
 * Plain holder for one user comment on an app. Score and time are kept as text exactly as they
 * were set, and nothing here parses or checks them. A caller that needs a number or a date must
 * convert them itself.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 软件评论
 */
public class SoftCommentDto extends BaseDto
{

    // 评论内容
    private String content;

    // 机型
    private String model;

    // 评分, 如 "4.5"
    private String score;

    // 评论时间 yyyy-MM-dd HH:mm:ss
    private String time;

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getScore()
    {
        return score;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

}
