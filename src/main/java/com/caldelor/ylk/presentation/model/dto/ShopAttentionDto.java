/*
 * Describes a shop's registration and profile record: location, licence data, contacts, audit
 * info, payment and shipping modes, and status. Every field is a String with a bare getter and
 * setter. Numeric-looking values such as latitude, longitude, popularity and credit rank therefore
 * arrive unparsed and stay null until set. No method validates, converts or links fields to each
 * other.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * Inherits Serializable from BaseDto; all state lives in the private String fields below.
 */
public class ShopAttentionDto extends BaseDto
{

    //地区
    private String area;
    
    //地址
    private String busiaddr;
    
    //经营模式
    private String businessModel;
    
    //营业执照号
    private String busipermit;
    
    //营业执照扫描件
    private String busipermitfile;
    
    //商铺城市
    private String city;
    
    //联系人姓名
    private String contactPerson;
    
    //统一社会信用代码
    private String corporationNum;
    
    //统一社会信用代码URL
    private String corporationNumImageUrl;
    
    //注册人
    private String createdBy;
    
    //注册人名称
    private String createdByName;
    
    //注册时间
    private String createdTime;
    
    //信用等级
    private String creditRank;
    
    //商铺简介
    private String description;
    
    //审核状态
    private String examinStatus;
    
    //唯一Id
    private String id;
    
    //纬度
    private String latitude;
    
    //法人
    private String legalperson;
    
    //Logo
    private String logo;
    
    //经度
    private String longitude;
    
    //卖家名称
    private String mername;
    
    //卖家类型
    private String merType;
    
    //联系人手机号
    private String moblePhone;
    
    //修改人
    private String modifiedBy;
    
    //修改人名称
    private String modifiedByName;
    
    //修改时间
    private String modifiedTime;
    
    //营业起始时间
    private String opentime;
    
    //营业起始时间
    private String openTime;
    
    //行政区域
    private String orgid;
    
    //支付方式
    private String paymentMode;
    
    //人气数量
    private String popularity;
    
    //商铺省份
    private String province;
    
    //绑定代理商Id
    private String proxyId;
    
    //联系人QQ
    private String qq;
    
    //卖家Id
    private String sellerD;
    
    //配送方式
    private String shipMode;
    
    //开关状态
    private String state;
    
    //商铺介绍
    private String storeIntroduction;
    
    //介绍
    private String summary;
    
    //联系电话
    private String telephone;
    
    //微信号
    private String weiXin;

    /**
     * Area, city and province are three independent Strings, and nothing keeps them consistent
     * with one another.
     */
    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public String getBusiaddr()
    {
        return busiaddr;
    }

    /**
     * Stores the address text as given; it is not tied to the latitude and longitude fields.
     */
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
     * Returns the licence number text; the scanned licence file is kept apart in busipermitfile.
     */
    public String getBusipermit()
    {
        return busipermit;
    }

    public void setBusipermit(String busipermit)
    {
        this.busipermit = busipermit;
    }

    /**
     * Holds a reference to the scan as a String; no file is loaded or checked here.
     */
    public String getBusipermitfile()
    {
        return busipermitfile;
    }

    public void setBusipermitfile(String busipermitfile)
    {
        this.busipermitfile = busipermitfile;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getContactPerson()
    {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson)
    {
        this.contactPerson = contactPerson;
    }

    /**
     * Holds the credit code text only. Its image address lives separately in
     * corporationNumImageUrl and can be set without it.
     */
    public String getCorporationNum()
    {
        return corporationNum;
    }

    public void setCorporationNum(String corporationNum)
    {
        this.corporationNum = corporationNum;
    }

    public String getCorporationNumImageUrl()
    {
        return corporationNumImageUrl;
    }

    public void setCorporationNumImageUrl(String corporationNumImageUrl)
    {
        this.corporationNumImageUrl = corporationNumImageUrl;
    }

    /**
     * Creator id and creator display name are separate fields, so one can be set while the other
     * stays null.
     */
    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getCreatedByName()
    {
        return createdByName;
    }

    public void setCreatedByName(String createdByName)
    {
        this.createdByName = createdByName;
    }

    /**
     * Creation time is kept as raw text whose format comes from whoever fills it; no ordering
     * against modifiedTime is checked.
     */
    public String getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(String createdTime)
    {
        this.createdTime = createdTime;
    }

    /**
     * Credit rank is a String here, unlike the int used by ShopDataDto, so callers must parse it.
     */
    public String getCreditRank()
    {
        return creditRank;
    }

    public void setCreditRank(String creditRank)
    {
        this.creditRank = creditRank;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Audit status is free text; this class defines no set of allowed values.
     */
    public String getExaminStatus()
    {
        return examinStatus;
    }

    public void setExaminStatus(String examinStatus)
    {
        this.examinStatus = examinStatus;
    }

    /**
     * Unique id of the record; nothing here generates it or checks that it is non-empty.
     */
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Latitude and longitude are separate Strings, so a caller computing distance must parse both
     * and handle null or non-numeric text.
     */
    public String getLatitude()
    {
        return latitude;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getLegalperson()
    {
        return legalperson;
    }

    public void setLegalperson(String legalperson)
    {
        this.legalperson = legalperson;
    }

    /**
     * Logo reference kept as text; no image is fetched here.
     */
    public String getLogo()
    {
        return logo;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    /**
     * Seller name only; the seller id is the separate sellerD field.
     */
    public String getMername()
    {
        return mername;
    }

    public void setMername(String mername)
    {
        this.mername = mername;
    }

    public String getMerType()
    {
        return merType;
    }

    public void setMerType(String merType)
    {
        this.merType = merType;
    }

    /**
     * Mobile number of the contact person; the shop's fixed line is the separate telephone field.
     */
    public String getMoblePhone()
    {
        return moblePhone;
    }

    public void setMoblePhone(String moblePhone)
    {
        this.moblePhone = moblePhone;
    }

    /**
     * Modifier id, modifier name and modified time are three fields set independently, so updating
     * one leaves the others untouched.
     */
    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedByName()
    {
        return modifiedByName;
    }

    public void setModifiedByName(String modifiedByName)
    {
        this.modifiedByName = modifiedByName;
    }

    public String getModifiedTime()
    {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime)
    {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Lower-case opentime is a distinct field from openTime below, and each pair of accessors
     * reads and writes only its own field.
     */
    public String getOpentime()
    {
        return opentime;
    }

    public void setOpentime(String opentime)
    {
        this.opentime = opentime;
    }

    /**
     * Reads openTime only, so a value set through setOpentime is not visible here.
     */
    public String getOpenTime()
    {
        return openTime;
    }

    public void setOpenTime(String openTime)
    {
        this.openTime = openTime;
    }

    /**
     * Region code kept as text; no lookup to a region name happens here.
     */
    public String getOrgid()
    {
        return orgid;
    }

    public void setOrgid(String orgid)
    {
        this.orgid = orgid;
    }

    /**
     * Payment and shipping modes are plain Strings with no parsing into options.
     */
    public String getPaymentMode()
    {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode)
    {
        this.paymentMode = paymentMode;
    }

    /**
     * Popularity count is kept as a String, whereas ShopDataDto stores it as an int.
     */
    public String getPopularity()
    {
        return popularity;
    }

    public void setPopularity(String popularity)
    {
        this.popularity = popularity;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    /**
     * Id of the bound agent; it stays null if never set.
     */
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

    public String getSellerD()
    {
        return sellerD;
    }

    public void setSellerD(String sellerD)
    {
        this.sellerD = sellerD;
    }

    public String getShipMode()
    {
        return shipMode;
    }

    public void setShipMode(String shipMode)
    {
        this.shipMode = shipMode;
    }

    /**
     * On/off state is a String; no boolean conversion is done.
     */
    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    /**
     * Description, storeIntroduction and summary are three separate text fields, and none falls
     * back to another when null.
     */
    public String getStoreIntroduction()
    {
        return storeIntroduction;
    }

    public void setStoreIntroduction(String storeIntroduction)
    {
        this.storeIntroduction = storeIntroduction;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    /**
     * Contact handles (qq and weiXin) are stored verbatim with no format checks.
     */
    public String getWeiXin()
    {
        return weiXin;
    }

    public void setWeiXin(String weiXin)
    {
        this.weiXin = weiXin;
    }
    
    
    
    
}
