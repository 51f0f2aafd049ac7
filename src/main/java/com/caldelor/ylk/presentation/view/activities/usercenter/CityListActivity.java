/*
 * Shows a pickable city list built from province groups passed in the launching intent.
 * initPresenter reads the "mList" and "currentCity" extras and keeps the names and cities of the
 * first two groups. populateItems then flattens them into cityItems as header rows, each followed
 * by its city rows. The adapter and CityListItemClickListener both use that one list, and the
 * listener indexes it by row position. Back navigation finishes the activity without setting a
 * result.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.CityAndCodeDto;
import com.caldelor.ylk.presentation.model.dto.HomeCityDto;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.CityListAdapter;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用-当前城市-城市列表
 */
public class CityListActivity extends BaseActivity {

    public static final String TAG = LogUtil.makeLogTag(CityListActivity.class, true);

    Toolbar toolbar;
    RecyclerView cityRecyclerView;

    //列表适配器
    private CityListAdapter cityAdapter;

    //城市列表
    private List<HomeCityDto> provinceList = new ArrayList<>();
    private List<CityAndCodeDto> firstGroupCities = new ArrayList<>();
    private List<CityAndCodeDto> secondGroupCities = new ArrayList<>();

    /**
     * Header text for the two kept groups; secondGroupName stays null when only one group arrives.
     */
    private String firstGroupName,secondGroupName;

    /**
     * Text of the single row under the current-city header; null when the extra is absent.
     */
    private String currentCity;

    /**
     * Rows in display order, headers and cities mixed; package-private because
     * CityListItemClickListener reads it by clicked position.
     */
    ArrayList<CityAndCodeDto> cityItems = new ArrayList<>();//城市列表数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter() {

        // With no extras nothing is loaded, and cityItems stays empty for the adapter.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // If "mList" is absent, provinceList becomes null and the block below is skipped
            // entirely.
            provinceList = (List<HomeCityDto>) getIntent().getSerializableExtra("mList");
            currentCity = getIntent().getStringExtra("currentCity");

            if (provinceList != null){

                // Index 0 fills the first group and index 1 the second; later groups are not kept.
                for (int i = 0; i < provinceList.size(); i++) {
                    if (i == 0){
                        firstGroupName = provinceList.get(0).getName();
                        firstGroupCities.addAll(provinceList.get(0).getCitylist());
                    }else if (i == 1){
                        secondGroupName = provinceList.get(1).getName();
                        secondGroupCities.addAll(provinceList.get(1).getCitylist());
                    }
                }

                //填充城市列表数据
                populateItems();
            }
        }
    }

    /***填充数据*/
    public void populateItems(){
        // Rows are appended in call order: current city, then the first group, then the second.
        // Example: groups of 2 and 3 cities give 2 + (1+2) + (1+3) = 9 rows.
        addCurrentCityItems();
        addFirstGroupItems();
        addSecondGroupItems();
    }

    /***当前城市*/
    public void addCurrentCityItems(){
        // Header rows use type 1, cityType 3 and isSelected false; the current-city row uses type
        // 0 and cityType 2.
        CityAndCodeDto title = new CityAndCodeDto();
        title.setCityName("当前城市");
        title.setType(1);
        title.setCityType(3);
        title.setIsSelected(false);
        cityItems.add(title);

        CityAndCodeDto current = new CityAndCodeDto();
        current.setCityName(currentCity);
        current.setType(0);
        current.setCityType(2);
        current.setIsSelected(false);
        cityItems.add(current);
    }

    /**首组数据*/
    public void addFirstGroupItems(){

        // The header is added even for a group with no cities, so an empty group still shows its
        // title.
        final CityAndCodeDto firstHeader = new CityAndCodeDto();
        firstHeader.setCityName(firstGroupName);
        firstHeader.setType(1);
        firstHeader.setCityType(3);
        firstHeader.setIsSelected(false);
        cityItems.add(firstHeader);

        for (int i = 0; i < firstGroupCities.size(); i++) {
            // These are the objects from the passed list, changed in place to type 0, cityType 1
            // and isSelected true.
            CityAndCodeDto cityAndCodeDto = firstGroupCities.get(i);
            cityAndCodeDto.setType(0);
            cityAndCodeDto.setCityType(1);
            cityAndCodeDto.setIsSelected(true);
            cityItems.add(cityAndCodeDto);
        }

    }

    /**第二组数据*/
    public void addSecondGroupItems(){
        // Runs even when only one group was passed, adding a header with a null name and no city
        // rows.
        CityAndCodeDto firstHeader = new CityAndCodeDto();
        firstHeader.setCityName(secondGroupName);
        firstHeader.setType(1);
        firstHeader.setCityType(3);
        firstHeader.setIsSelected(false);
        cityItems.add(firstHeader);

        for (int i = 0; i < secondGroupCities.size(); i++) {
            CityAndCodeDto cityAndCodeDto = secondGroupCities.get(i);
            cityAndCodeDto.setType(0);
            // Second-group cities get cityType 2, the same value as the current-city row.
            cityAndCodeDto.setCityType(2);
            cityAndCodeDto.setIsSelected(true);
            cityItems.add(cityAndCodeDto);
        }
    }

    public void initViews() {
        setupToolbar();
        setupRecyclerView();
        setupItemClickListener();
    }

    private void setupToolbar() {
        toolbar.setTitle("城市列表");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CityListBackClickListener(this));
    }

    private void setupRecyclerView() {
        cityRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);

        cityRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is handed the cityItems list that CityListItemClickListener indexes by
        // position.
        cityAdapter = new CityListAdapter(this, cityItems);
        cityRecyclerView.setAdapter(cityAdapter);
    }

    /**
     * Must run after setupRecyclerView, which creates cityAdapter.
     */
    private void setupItemClickListener(){
        //设置列表点击事件
        cityAdapter.setClickListener(new CityListItemClickListener(this));
    }

}
