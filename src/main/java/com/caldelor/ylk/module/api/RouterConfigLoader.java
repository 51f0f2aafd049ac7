/*
 * Talks to a router over HTTP to decide whether it is a supported device, to read its device ID,
 * and to build the list of software it offers. Vendor and device ID both come from the same
 * key=value config file, fetched by checkVendor and fetchDeviceId and scanned by hasExpectedVendor
 * and parseDeviceId. The software list comes from a sectioned data file: fetchSoftList opens it,
 * and loadRouterData runs readRouterData, collectApps, attachImages and assignImages in that
 * order, since each step consumes what the previous one built. The shared instance keeps no
 * fields, so results depend only on arguments and what the router returns, and the fetch methods
 * block the calling thread on network I/O.
 */
package com.caldelor.ylk.module.api;

import android.content.Context;
import android.text.TextUtils;

import com.caldelor.ylk.presentation.model.dto.RouterDataDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.model.dto.SoftImageDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 解析路由器数据，包括：<br>
 * 1、解析当前路由器厂商，判断是否为指定厂商；<br>
 * 2、解析当前路由器的设备ID；<br>
 * 3、解析当前路由器支持的应用列表；
 */
public class RouterConfigLoader {

    /**
     * Created lazily by getInstance on its first call.
     */
    private static RouterConfigLoader instance = null;
    public static final String TAG = LogUtil.makeTag(RouterConfigLoader.class, true);

    private RouterConfigLoader() {
    }

    public static RouterConfigLoader getInstance() {
        if (instance == null) {
            instance = new RouterConfigLoader();
        }
        return instance;
    }

    /**
     * 是否免费版固件，并且符合当前路由
     */
    public boolean isSupportedRouter(String routerIp) {
        // The && short-circuits, so the router is only contacted when the firmware check passes.
        return isFreeVersion() && checkVendor(routerIp);
    }

    /**
     * 检查指定地址路由器的厂商
     */
    public  boolean checkVendorAt(String routerIp) {
        return checkVendor(routerIp);
    }

    /**
     * 是否为免费版固件：固件名称为空，或以 free" 结尾
     */
    public  boolean isFreeVersion() {
        String firmName = NetworkUtil.getFirmwareName(ZnkeApplication.getInstance());
        // A null or empty name counts as free. The suffix includes a literal double quote, so a
        // name ending in free" matches while one ending in plain free does not.
        if (TextUtils.isEmpty(firmName) || firmName.endsWith("free\"")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据路由器地址，并解析其中的配置文件,校验路由器厂商
     *
     * @param ip 路由器地址，如: 192.168.3.1
     * @return true：指定厂商的路由器
     * false：其他路由器，或者无法获取路由器厂商信息
     */
    public  boolean checkVendor(String ip) {
        // Stays false on every failure path, so an unreachable router or unreadable file reads the
        // same as another vendor.
        boolean isValidVendor = false;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            // 路由器固件配置地址
            URL url = new URL("http://" + ip + ":8300/dj/manufacture.cfg");
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            InputStream is = connection.getInputStream();
            isr = new InputStreamReader(is); // 解析器
            reader = new BufferedReader(isr);
            // 解析配置文件
            isValidVendor = hasExpectedVendor(reader);
            // The finally block still closes the readers before this value is returned.
            return isValidVendor;
        } catch (IOException e) {
            LogUtil.error(TAG, "解析路由器配置文件失败！");
            return isValidVendor;
        } finally {
            try {
                closeReaders(isr, reader);
            } catch (IOException e1) {
                LogUtil.error(TAG, "读取配置文件，释放资源失败");
            }
        }

    }

    /**
     * 释放IO资源
     *
     * @param isr    字符流
     * @param reader 缓冲读取器
     * @throws IOException if there's exception while closing the readers.
     */
    public void closeReaders(InputStreamReader isr, BufferedReader reader)
            throws IOException {
        // Closing the BufferedReader also closes the InputStreamReader it wraps, so the second
        // close is then a no-op. If the first close throws, the second is skipped and the
        // exception reaches the caller.
        if (reader != null) {
            reader.close();
        }
        if (isr != null) {
            isr.close();
        }
    }

    /**
     * 判断配置文件中第一个vendor字段是否为预期厂商
     *
     * @param reader 配置文件读取器
     * @throws IOException 读取失败
     */
    public boolean hasExpectedVendor(BufferedReader reader) throws IOException {
        String line;
        // Only the first vendor line decides the result; later lines are never read.
        while ((line = reader.readLine()) != null) {
            // split drops trailing empty parts, so vendor= with no value yields one part and is
            // skipped; a value holding = is cut at it, so vendor=a=b compares only a.
            String[] array = line.split("=");
            if (array.length < 2) {
                continue;
            }
            if ("vendor".equals(array[0].trim())) {
                // Key and value are trimmed, so "vendor = x" is read as key vendor and value x,
                // then compared case-sensitively to the fixed literal.
                return "znke".equals(array[1].trim());
            }
        }
        return false;
    }

    /**
     * 从路由器配置文件中，获取路由器的设备ID。如：
     * <p/>
     * deviceid=00:11:22:33:44:55
     * <p/>
     * 解析得到：001122334455
     *
     * @param routerIp 路由器地址
     * @return 设备ID，获取失败时为null
     */
    public  String fetchDeviceId(String routerIp) {
        InputStreamReader isr = null;
        BufferedReader reader = null;
        // Unlike checkVendor, this also catches runtime exceptions; every failure and a missing
        // deviceid key all return null, so callers cannot tell them apart.
        try {
            // 路由器固件配置地址
            URL url = new URL("http://" + routerIp + ":8300/dj/manufacture.cfg");
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            InputStream is = connection.getInputStream();
            isr = new InputStreamReader(is); // 解析器
            reader = new BufferedReader(isr);
            // 解析配置文件
            return parseDeviceId(reader);
        } catch (IOException e) {
            LogUtil.error(TAG, "解析路由器配置文件失败！");
            return null;
        } catch (Exception e) {
            LogUtil.error(TAG, "解析路由器配置文件失败！");
            return null;
        } finally {
            try {
                closeReaders(isr, reader);
            } catch (IOException e1) {
                LogUtil.error(TAG, "读取配置文件，释放资源失败");
            }
        }

    }

    /**
     * 从路由器配置文件中，获取路由器的设备ID（去除冒号）。如：
     * <p/>
     * deviceid=00:11:22:33:44:55
     * <p/>
     * 解析得到：001122334455
     *
     * @param reader 配置文件读取器
     * @return 设备ID，未找到时为null
     * @throws IOException 读取失败
     */
    public String parseDeviceId(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            String[] array = line.split("=");
            if (array.length < 2) {
                continue;
            }
            if ("deviceid".equals(array[0].trim())) {
                // Only colons are removed; any other separator, such as a dash, stays in the
                // result.
                return array[1].trim().replace(":", "");
            }
        }
        return null;
    }

    /**
     * 获取路由器支持的应用列表
     *
     * @param context 上下文
     * @return 返回路由器支持的应用列表
     */
    public  ArrayList<SoftDto> fetchSoftList(Context context) {
        HttpURLConnection connection;
        InputStream is = null;
        RouterDataDto routerDto = null;
        try {
            // 路由器应用数据地址
            URL url = new URL("http://" + NetworkUtil.getRouterIp(context)
                    + ":8300/dj/index.data");
            connection = (HttpURLConnection) url
                    .openConnection();
            is = connection.getInputStream();

            routerDto = loadRouterData(is);

        } catch (IOException ioe) {
            LogUtil.error(TAG, "executeRouteRequest IOException");
        } catch (Exception e) {
            LogUtil.error(TAG, "executeRouteRequest Exception");
        } finally {
            // readRouterData already closes the stream on success; this close covers the paths
            // where it threw first.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return routerDto == null ? null : routerDto.getSoftList();
    }

    /**
     * 读取路由器数据文件，生成软件列表，并为每个软件分发对应的图片
     *
     * @param is 输入流
     * @return 路由器数据对象
     * @throws IOException IO错误
     */

    public RouterDataDto loadRouterData(InputStream is) throws IOException {
        // Order matters: collectApps must fill softIdList and the soft list before attachImages
        // matches image rows against those ids, and assignImages needs the finished map.
        RouterDataDto dto = readRouterData(is);
        ArrayList<String> softIdList = new ArrayList<String>();
        HashMap<String, ArrayList<SoftImageDto>> imageDtoMap = new HashMap<String, ArrayList<SoftImageDto>>();

        collectApps(dto, softIdList);
        attachImages(dto.getImageList(), softIdList, imageDtoMap);
        assignImages(dto.getSoftList(), imageDtoMap);

        return dto;
    }

    /**
     * 读取并解析数据文件
     *
     * @param is         输入流
     * @throws IOException IO错误
     */
    public RouterDataDto readRouterData(InputStream is) throws IOException {
        RouterDataDto dto = new RouterDataDto();
        // Starts as T, but while count is zero no data line is stored until a section header sets
        // a count.
        String content = "T";

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
        int count = 0;

        // Works as a small state machine: a header T(n), A(n) or I(n) selects the section and sets
        // n rows to read; each following data line is split on commas into that section's list and
        // decrements count, and once it reaches zero further data lines are ignored until the next
        // header. For example, A(2) followed by three plain lines stores the first two as app rows
        // and drops the third.
        while ((line = reader.readLine()) != null) {
            // Checked before the count test, so H1 lines never use up a row of the current
            // section.
            if (line.startsWith("H1")) { // 垃圾数据跳过
                continue;
            } else if (line.startsWith("V:")) { // 头信息
                parseVersionLine(line, dto);
            } else if (line.startsWith("T(")) { // 类型
                count = parseCount(line);
                content = "T";
            } else if (line.startsWith("A(")) { // 应用
                count = parseCount(line);
                content = "A";
            } else if (line.startsWith("I(")) { // 图片
                count = parseCount(line);
                content = "I";
            } else if (count != 0) {
                if ("T".equals(content)) { // 数据信息
                    dto.getTypeList().add(line.split("[,]"));
                } else if ("A".equals(content)) { // 数据信息
                    dto.getAppList().add(line.split("[,]"));
                } else if ("I".equals(content)) { // 数据信息
                    dto.getImageList().add(line.split("[,]"));
                }
                count--;
            }
        }

        reader.close();
        is.close();
        return dto;
    }

    /**
     * 解析I(*)、A(*)、及T(*)中的*号对应的值
     *
     * @param line I(*)、及A(*)、T(*)的行内容
     * @return 　返回*的数字
     */
    public int parseCount(String line) {

        // Takes the text between the two-character prefix and the last character: for A(12),
        // substring(2, 4) is "12", giving 12. Non-numeric text throws NumberFormatException.
        int count = Integer.valueOf(line.substring(2, line.length() - 1));
        return count;
    }

    /**
     * 解析头信息，形如 V:V(...),T:T(...),A:A(...),I:I(...)
     *
     * @param line 行内容
     * @param dto  路由器数据对象
     */
    public void parseVersionLine(String line, RouterDataDto dto) {
        // Splitting on ")," gives one part per key, e.g. V:V(1.0),T:T(id,name) becomes V:V(1.0 and
        // T:T(id,name); only the last part keeps its ")", which the loop below strips.
        String[] vCondition = line.split("[)][,]");
        int subLength = vCondition.length;
        for (int i = 0; i < subLength; ++i) { // 去除结尾")"
            if (vCondition[i].endsWith(")")) {
                vCondition[i] = vCondition[i].substring(0, vCondition[i]
                        .length() - 1);
            }
        }

        // 循环字段,获取版本号,以及字段的对应名称
        for (String s : vCondition) {
            if (s.startsWith("V:")) { // 总版本号
                // substring(4) drops the two-character "X:" prefix, the letter after it and the "(".
                dto.setVersion(s.substring(4));
            } else if (s.startsWith("T:")) { // 应用类型的字段名称
                // Commas inside the parentheses survive the first split, so T:T(id,name becomes
                // the key array [id, name].
                dto.settKey(s.substring(4).split("[,]"));
            } else if (s.startsWith("A:")) { // 应用的字段名称
                dto.setaKey(s.substring(4).split("[,]"));
            } else if (s.startsWith("I:")) { // 图片字段名称
                dto.setiKey(s.substring(4).split("[,]"));
            }
        }
    }

    /**
     * 根据应用数据生成软件列表，并收集软件id
     *
     * @param dto       数据文件dto
     * @param softIdList 软件id列表
     */
    public void collectApps(RouterDataDto dto, ArrayList<String> softIdList) {

        ArrayList<String[]> appList = dto.getAppList();
        if (appList != null) {
            int size = appList.size();
            for (int i = 0; i < size; ++i) {
                // Each row needs at least 19 comma-separated fields, read by fixed position; split
                // drops trailing empty fields, so those shorten the row too. A short row throws
                // ArrayIndexOutOfBoundsException and a non-numeric value in a numeric field throws
                // NumberFormatException, either of which ends the whole load.
                String[] approw = appList.get(i);

                // Ids are kept in row order and are not de-duplicated.
                softIdList.add(approw[0]);

                SoftDto softDto = new SoftDto();
                softDto.setId(approw[0]);
                softDto.setName(approw[1]);
                softDto.setTypeCode(approw[2]);
                softDto.setSize(approw[4]);
                softDto.setVersion(approw[3]);
                softDto.setDownloadPath(approw[5]);
                softDto.setRDownloadPath(approw[6]);
                softDto.setIconPath(approw[7]);
                softDto.setRIconPath(approw[8]);
                softDto.setSignature(approw[9]);
                softDto.setRecommend(approw[10]);
                softDto.setDownloadCnt(Integer.valueOf(approw[11]));
                softDto.setLang(Integer.valueOf(approw[12]));
                softDto.setIsAuthority(Integer.valueOf(approw[13]));
                softDto.setVirusFlag(Integer.valueOf(approw[15]));
                softDto.setAdvertFlag(Integer.valueOf(approw[14]));
                softDto.setGrade(Integer.valueOf(approw[16]));
                softDto.setIconSignature(approw[17]);
                softDto.setPackageName(approw[18]);
                dto.getSoftList().add(softDto);
            }
        }
    }

    /**
     * 收集图片列表中关联的软件
     *
     * @param imageList 图片列表
     * @param softIdList 软件id列表
     * @param imageDtoMap 图片dto对象
     */
    public void attachImages(ArrayList<String[]> imageList,
                             ArrayList<String> softIdList, HashMap<String, ArrayList<SoftImageDto>> imageDtoMap) {
        // Compares every app id with every image row, so the work grows with apps times images.
        // Image rows whose column 1 matches no app are dropped, and an app id listed twice
        // collects its images twice.
        Iterator<String> iterator = softIdList.iterator();
        while (iterator.hasNext()) {
            String appId = iterator.next();
            Iterator<String[]> iterator2 = imageList.iterator();
            while (iterator2.hasNext()) {
                String[] imageRow = iterator2.next();
                // 关联app的id相同，将图片放入map对象中
                if (appId.equals(imageRow[1])) {
                    addImageUrl(imageDtoMap, imageRow[1], imageRow[2]);
                }
            }
        }
    }

    /**
     * 添加大图url
     *
     * @param map 软件id对应的图片软件对象map
     * @param id 软件id
     * @param url 图片url
     */
    public void addImageUrl(HashMap<String, ArrayList<SoftImageDto>> map,
                            String id, String url) {
        // Appends to the app's existing list or starts a new one, so images keep the order of the
        // image rows.
        if (map.containsKey(id)) {
            ArrayList<SoftImageDto> list = map.get(id);
            SoftImageDto imageDto = new SoftImageDto();
            imageDto.setImageUrl(url);
            list.add(imageDto);
        } else {
            ArrayList<SoftImageDto> list = new ArrayList<SoftImageDto>();
            SoftImageDto imageDto = new SoftImageDto();
            imageDto.setImageUrl(url);
            list.add(imageDto);
            map.put(id, list);
        }
    }

    /**
     * 为软件列表分发对应的大图
     *
     * @param softList 软件列表
     * @param imageDtoMap 分发软件大图列表
     */
    public void assignImages(ArrayList<SoftDto> softList,
                             HashMap<String, ArrayList<SoftImageDto>> imageDtoMap) {
        Iterator<SoftDto> it = softList.iterator();
        while (it.hasNext()) {
            SoftDto softDto = it.next();
            // Apps with no matching image row get null rather than an empty list.
            softDto.setImageList(imageDtoMap.get(softDto.getId()));
        }
    }

}
