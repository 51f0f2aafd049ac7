/*
 * Wraps a list of ActivityDto items for transfer. The list starts empty, and the getter returns
 * that same list, so additions made through it change this object.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

public class ActivitiesDto extends BaseDto
{
    
    private static final long serialVersionUID = -1258350951149142346L;
    
    private ArrayList<ActivityDto> activityList = new ArrayList<ActivityDto>();

    public ArrayList<ActivityDto> getActivityList()
    {
        return activityList;
    }

    public void setActivityList(ArrayList<ActivityDto> activityList)
    {
        this.activityList = activityList;
    }
    
    
}
