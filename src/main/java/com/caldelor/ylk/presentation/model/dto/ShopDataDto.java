/*
 * Holds one shop's listing data, such as address, brand, contact numbers, coordinates and
 * distance, with a plain getter and setter per field. Credit rank and popularity are ints that
 * default to 0 when never set. Every other field is a String that stays null until set, and no
 * method parses or validates anything.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 商铺数据
 */
public class ShopDataDto extends BaseDto
{

    /* 商户地址 */
    private String busiaddr;

    /* 经营模式 */
    private String businessModel;

    /* 信用等级 */
    private int creditRank;

    /* 距离 */
    private String distance;

    /* 商户id */
    private String id;

    /* 纬度 */
    private String latitude;

    /* 经度 */
    private String longitude;

    /* 主营业务 */
    private String majorBusiness;

    /* 卖家名称 */
    private String mername;

    /* 联系电话 */
    private String moblePhone;

    /* 营业起始时间 */
    private String opentime;

    /* 经营品牌 */
    private String operatingBrand;

    /* 人气数量 */
    private int popularity;

    /* 代理商ID */
    private String proxyId;

    /* QQ */
    private String qq;

    /* 卖家ID */
    private String sellerD;
    
    /* 照片 */
    private  String logo;
    
    /* 座机 */
    private String telephone;

    /**
     * Photo reference kept as text; no image is loaded here.
     */
    public String getLogo()
    {
        return logo;
    }

    
    public void setLogo(String logo)
    {
        this.logo = logo;
    }


    /**
     * Landline number, separate from the mobile number in moblePhone.
     */
    public String getTelephone()
    {
        return telephone;
    }


    
    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }


    public String getBusiaddr()
    {
        return busiaddr;
    }

    public void setBusiaddr(String busiaddr)
    {
        this.busiaddr = busiaddr;
    }

    public String getBusinessModel()
    {
        return businessModel;
    }

    public void setBusinessModel(String businessModel)
    {
        this.businessModel = businessModel;
    }

    /**
     * Returns an int, unlike the String credit rank in ShopAttentionDto, so a result of 0 can mean
     * either unset or a real rank of zero.
     */
    public int getCreditRank()
    {
        return creditRank;
    }

    public void setCreditRank(int creditRank)
    {
        this.creditRank = creditRank;
    }

    /**
     * Distance arrives as ready-made text; this class does not compute it from latitude and
     * longitude.
     */
    public String getDistance()
    {
        return distance;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Coordinates are Strings, so callers must parse them and handle null.
     */
    public String getLatitude()
    {
        return latitude;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getMajorBusiness()
    {
        return majorBusiness;
    }

    public void setMajorBusiness(String majorBusiness)
    {
        this.majorBusiness = majorBusiness;
    }

    public String getMername()
    {
        return mername;
    }

    public void setMername(String mername)
    {
        this.mername = mername;
    }

    public String getMoblePhone()
    {
        return moblePhone;
    }

    public void setMoblePhone(String moblePhone)
    {
        this.moblePhone = moblePhone;
    }

    /**
     * Opening time is stored as raw text with no parsing.
     */
    public String getOpentime()
    {
        return opentime;
    }

    public void setOpentime(String opentime)
    {
        this.opentime = opentime;
    }

    public String getOperatingBrand()
    {
        return operatingBrand;
    }

    public void setOperatingBrand(String operatingBrand)
    {
        this.operatingBrand = operatingBrand;
    }

    /**
     * Popularity is an int count that starts at 0 on a new object, so an unset value looks the
     * same as a real count of zero.
     */
    public int getPopularity()
    {
        return popularity;
    }

    public void setPopularity(int popularity)
    {
        this.popularity = popularity;
    }

    public String getProxyId()
    {
        return proxyId;
    }

    public void setProxyId(String proxyId)
    {
        this.proxyId = proxyId;
    }

    public String getQq()
    {
        return qq;
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    /**
     * Seller id, held apart from the record id in the id field and from the name in mername.
     */
    public String getSellerD()
    {
        return sellerD;
    }

    public void setSellerD(String sellerD)
    {
        this.sellerD = sellerD;
    }

    
    /**
     * Reads storeDesc, which is declared at the end of the class; Java lets methods use an
     * instance field declared later in the body.
     */
    public String getStoreDesc()
    {
        return storeDesc;
    }

    
    public void setStoreDesc(String storeDesc)
    {
        this.storeDesc = storeDesc;
    }


    /* 店铺描述 */
    private String storeDesc;
}
