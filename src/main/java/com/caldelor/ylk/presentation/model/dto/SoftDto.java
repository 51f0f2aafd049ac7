/*
 * Holds the data for one downloadable app. It covers catalog details such as name, version, size,
 * paths and flags. It also covers per-device state: status, failure reason, the system download
 * ID, the local file location, byte progress and a loaded icon Drawable. Every getter and setter
 * reads or assigns its field directly, with no validation or copying. The int and long fields read
 * 0 and the reference fields read null until a setter runs. toString prints only part of the
 * fields.
 */
package com.caldelor.ylk.presentation.model.dto;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * 软件Dto
 *
 */

public class SoftDto extends BaseDto {

    /**
     * Fixed stream version used by Java serialization. Changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -6499967132039081036L;

    private String id;                     // 软件id
    private String name;                   // 软件名称
    private String typeCode;               // 软件类型
    /**
     * Size is kept as text, so comparing or adding sizes means parsing it first. The byte counts
     * for a running download are held separately, in downloadByte and totalByte.
     */
    private String size;                   // 软件大小
    private String version;                // 软件版本
    /**
     * This field is independent of RDownloadPath. Setting one never updates the other, and
     * toString prints both.
     */
    private String downloadPath;           // 软件下载路径
    /**
     * Has its own getter and setter, like RIconPath further down, and is kept apart from its
     * unprefixed counterpart.
     */
    private String RDownloadPath;
    private String iconPath;               // 软件图标路径
    private String RIconPath;               // 软件图标路径
    private String signature;              // 签名
    private String recommend;              // 推荐
    private int downloadCnt;               // 软件下载次数
    /**
     * An int code. Like the other int fields here, it reads 0 until set, so an unset value cannot
     * be told apart from a real 0.
     */
    private int lang;                      // 语言
    private int isAuthority;               // 是否安全
    private String providerId;             // 提供者Id
    private int virusFlag;                 // 病毒
    private int advertFlag;                // 广告
    private int grade;                     // 软件评分
    private String iconSignature;          // 软件图标签名
    /**
     * A plain text value with no extra handling. It is one of the fields that toString does not
     * print.
     */
    private String packageName;
    private String local;
    /**
     * Both status and reason are int codes that start at 0. Neither is included in toString.
     */
    private int status;                 // 应用状态
    private int reason;                 // 下载失败，断点原因
    private String categoryName;        // 软件分类名称
	/**
	 * A long, and 0 until set. A stored 0 therefore means no ID has been recorded yet.
	 */
	private long downloadId;            // 系统下载的id
	private String localUri;            // 下载文件在本地的路径
	/**
	 * Both byte counts are longs because files over 2,147,483,647 bytes (2 GB) would overflow an
	 * int.
	 */
	private long downloadByte;          // 下载的字节数
	private long totalByte;             // 下载的文件总大小
	
	/**
	 * Holds an image that is already loaded, unlike iconPath and RIconPath, which hold locations.
	 * It is left out of toString.
	 */
	private Drawable appIcon;
    /**
     * Null until setImageList runs. The list object is shared with whoever set it.
     */
    private ArrayList<SoftImageDto> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getDownloadCnt() {
        return downloadCnt;
    }

    public void setDownloadCnt(int downloadCnt) {
        this.downloadCnt = downloadCnt;
    }

    public int getVirusFlag() {
        return virusFlag;
    }

    public void setVirusFlag(int virusFlag) {
        this.virusFlag = virusFlag;
    }

    public int getAdvertFlag() {
        return advertFlag;
    }

    public void setAdvertFlag(int advertFlag) {
        this.advertFlag = advertFlag;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getIconSignature() {
        return iconSignature;
    }

    public void setIconSignature(String iconSignature) {
        this.iconSignature = iconSignature;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public ArrayList<SoftImageDto> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<SoftImageDto> imageList) {
        // Stores the caller's list itself, not a copy. Later changes to that list show through
        // getImageList and toString.
        this.imageList = imageList;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getIsAuthority() {
        return isAuthority;
    }

    public void setIsAuthority(int isAuthority) {
        this.isAuthority = isAuthority;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public int getLang() {
        return lang;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRDownloadPath() {
        return RDownloadPath;
    }

    public void setRDownloadPath(String RDownloadPath) {
        this.RDownloadPath = RDownloadPath;
    }

    public String getRIconPath() {
        return RIconPath;
    }

    public void setRIconPath(String rIconPath) {
        RIconPath = rIconPath;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    
    public long getDownloadId() {
        return downloadId;
    }

    
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    
    public String getLocalUri() {
        return localUri;
    }

    
    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    
    public long getDownloadByte() {
        return downloadByte;
    }

    
    public void setDownloadByte(long downloadByte) {
        this.downloadByte = downloadByte;
    }

    
    public long getTotalByte() {
        return totalByte;
    }

    
    public void setTotalByte(long totalByte) {
        this.totalByte = totalByte;
    }

    
    @Override
    public String toString() {
        // Appends the fields in order from id to packageName. It leaves out local, appIcon,
        // status, reason, categoryName and the four download fields. Null fields print as "null",
        // and imageList prints through its own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("SoftDto [id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", typeCode=");
        builder.append(typeCode);
        builder.append(", size=");
        builder.append(size);
        builder.append(", version=");
        builder.append(version);
        builder.append(", downloadPath=");
        builder.append(downloadPath);
        builder.append(", RDownloadPath=");
        builder.append(RDownloadPath);
        builder.append(", iconPath=");
        builder.append(iconPath);
        builder.append(", RIconPath=");
        builder.append(RIconPath);
        builder.append(", signature=");
        builder.append(signature);
        builder.append(", recommend=");
        builder.append(recommend);
        builder.append(", downloadCnt=");
        builder.append(downloadCnt);
        builder.append(", lang=");
        builder.append(lang);
        builder.append(", isAuthority=");
        builder.append(isAuthority);
        builder.append(", virusFlag=");
        builder.append(virusFlag);
        builder.append(", advertFlag=");
        builder.append(advertFlag);
        builder.append(", grade=");
        builder.append(grade);
        builder.append(", iconSignature=");
        builder.append(iconSignature);
        builder.append(", imageList=");
        builder.append(imageList);
        builder.append(", packageName=");
        builder.append(packageName);
        builder.append("]");
        return builder.toString();
    }

}
