/*
 * Shop summary for display: id, name, logo, star count, follower and product counts, introduction,
 * founding time, brands and contact numbers. The full constructor copies each of its fifteen
 * arguments into the matching field, and each setter overwrites one field. Every getter other than
 * getId returns a fixed literal and ignores the stored field, so only getId reflects what the
 * constructor or setters stored.
 */
package com.caldelor.ylk.presentation.model.dto;

public class ShopDto extends BaseDto
{

    /* id */
    private String id;

    /* 商铺名称 */
    private String name;

    /* 商铺logo */
    private String logo;
    
    /* 商铺星级 */
    private int starNum;
    
    /* 关注数量 */
    private String attentionNum;
    
    /* 全部商品 */
    private String allShop;
    
    /* 新品 */
    private String newShop;
    
    /* 热品 */
    private String hotShop;
    
    /* 动态 */
    private String dynamic;
    
    /* 简介 */
    private String introduce;
    
    /* 成立时间 */
    private String time;
    
    /* 经营品牌 */
    private String brand;
    
    /* 座机 */
    private String cellPhone;
    
    /* 手机 */
    private String phone;
    
    /* QQ */
    private String qq;
    
    
    
    
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Returns the same constant whatever setName or the constructor stored.
     */
    public String getName()
    {
        return "小米官方旗舰店";
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns a fixed image address; the logo field is never read here.
     */
    public String getLogo()
    {
        return "https://ss2.bdstatic.com/9rUZbzqaKgQFm2e88IuM_a/resource/fFhO6In-ZmCIuUjq9VhaZIA3ZI0WucRbhIhY9UB-hm-ihUPiZWCahdRenFvkrU8IBWCLucXRfFSvrUCRZIZIZmALZmV.jpg";
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    /**
     * Returns 4 whatever starNum holds; the int field itself defaults to 0.
     */
    public int getStarNum()
    {
        return 4;
    }

    public void setStarNum(int starNum)
    {
        this.starNum = starNum;
    }

    /**
     * Follower count comes back as display text with a unit suffix, not as a number.
     */
    public String getAttentionNum()
    {
        return "15.5万";
    }

    public void setAttentionNum(String attentionNum)
    {
        this.attentionNum = attentionNum;
    }

    /**
     * Counts are Strings, so the fixed values from the count getters are text, not ints.
     */
    public String getAllShop()
    {
        return "77";
    }

    public void setAllShop(String allShop)
    {
        this.allShop = allShop;
    }

    public String getNewShop()
    {
        return "2";
    }

    public void setNewShop(String newShop)
    {
        this.newShop = newShop;
    }

    public String getHotShop()
    {
        return "2";
    }

    public void setHotShop(String hotShop)
    {
        this.hotShop = hotShop;
    }

    public String getDynamic()
    {
        return "1";
    }

    public void setDynamic(String dynamic)
    {
        this.dynamic = dynamic;
    }

    public String getIntroduce()
    {
        return "小米官方旗舰店，主营小米最新、最炫的产品。";
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }

    public String getTime()
    {
        return "2009-10-15";
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getBrand()
    {
        return "小米、华为";
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    /**
     * The landline and mobile getters return fixed number strings rather than the cellPhone and
     * phone fields.
     */
    public String getCellPhone()
    {
        return "010-00000000";
    }

    public void setCellPhone(String cellPhone)
    {
        this.cellPhone = cellPhone;
    }

    public String getPhone()
    {
        return "15800000000";
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getQq()
    {
        return "987654321";
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    /**
     * The no-argument constructor leaves every String null and starNum at 0; the getters still
     * return their literals.
     */
    public ShopDto()
    {
        
    }
    
    /**
     * Assigns arguments by position in declared order, so swapping two String arguments silently
     * stores them in the wrong fields.
     */
    public ShopDto(String id,String name,String logo,int starNum,String attentionNum,String allShop,String newShop,String hotShop,String dynamic,String introduce,
            String time,String brand,String cellPhone,String phone,String qq)
    {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.starNum = starNum;
        this.attentionNum = attentionNum;
        this.allShop = allShop;
        this.newShop = newShop;
        this.hotShop = hotShop;
        this.dynamic = dynamic;
        this.introduce = introduce;
        this.time = time;
        this.brand = brand;
        this.cellPhone = cellPhone;
        this.phone = phone;
        this.qq = qq;        
    }
}
