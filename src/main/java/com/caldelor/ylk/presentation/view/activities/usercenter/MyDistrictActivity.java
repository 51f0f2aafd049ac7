/*
 * Last step of the region picker: lists the districts of one city and, on a click, sends the full
 * province, city and district names and codes to the address form. initPresenter copies the
 * district list and the province and city data from the intent. init builds the toolbar, then the
 * RecyclerView, then the click listener, which needs the adapter created just before.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.DistrictDto;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.DistrictAdapter;

import java.util.ArrayList;

public class MyDistrictActivity extends BaseActivity
{

    /**
     * city, cityCode, province and provinceCode are not shown here; they are only passed on when a
     * district is picked.
     */
    String city;
    String cityCode;
    Toolbar toolbar;
    private DistrictAdapter districtAdapter;
    ArrayList<DistrictDto> districts;
    private RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    String province;
    String provinceCode;

    public MyDistrictActivity()
    {
        // An empty list keeps the adapter usable when the intent has no extras.
        districts = new ArrayList<>();
    }

    public void init()
    {
        initToolbar();
        initRecyclerView();
        initItemListener();
    }

    @Override
    public void initPresenter()
    {
        if(getIntent().getExtras() != null)
        {
            districts = (ArrayList)getIntent().getSerializableExtra("districtList");
            province = getIntent().getStringExtra("province");
            provinceCode = getIntent().getStringExtra("provinceCode");
            city = getIntent().getStringExtra("city");
            cityCode = getIntent().getStringExtra("cityCode");
        }
    }

    private void initItemListener()
    {
        districtAdapter.setOnItemClickListener(new MyDistrictItemClickListener(this));
    }

    private void initRecyclerView()
    {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        districtAdapter = new DistrictAdapter(this, districts);
        recyclerView.setAdapter(districtAdapter);
    }

    private void initToolbar()
    {
        toolbar.setTitle("\u6211\u7684\u5730\u5740");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MyDistrictBackClickListener(this));
    }

}
