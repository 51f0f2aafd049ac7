/*
 * Holds one popular search string, stored and returned unchanged; it is null until setHotString is
 * called.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * Title:热门搜索
 */
public class PhoneSearchHotDto extends BaseDto
{
    private static final long serialVersionUID = 1993694866394988325L;
    
    private String hotString;

    public String getHotString()
    {
        return hotString;
    }

    public void setHotString(String hotString)
    {
        this.hotString = hotString;
    }
    
    
}
