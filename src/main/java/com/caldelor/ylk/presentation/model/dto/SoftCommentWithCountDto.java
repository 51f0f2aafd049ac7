/*
 * Wraps a list of comments. The getter hands back the stored list itself, not a copy.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 软件评论列表
 */
public class SoftCommentWithCountDto extends BaseDto
{

    // 评论列表
    private ArrayList<SoftCommentDto> commentList;

    public ArrayList<SoftCommentDto> getCommentList()
    {
        return commentList;
    }

    public void setCommentList(ArrayList<SoftCommentDto> commentList)
    {
        this.commentList = commentList;
    }

}
