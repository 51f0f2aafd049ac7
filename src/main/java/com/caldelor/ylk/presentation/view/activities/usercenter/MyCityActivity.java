/*
 * Second step of the region picker: lists the cities of one province and, on a click, hands the
 * city with the province name and code on to the district screen. initPresenter copies the city
 * list and province data from the intent extras. init then builds the toolbar, the RecyclerView
 * and the click listener over that list.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.CityDto;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.CityAdapter;

import java.util.ArrayList;

public class MyCityActivity extends BaseActivity
{

    Toolbar toolbar;
    private CityAdapter cityAdapter;
    ArrayList<CityDto> cities;
    private RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * province and provinceCode are not shown here; they are only forwarded with each city click.
     */
    String province;
    String provinceCode;

    public MyCityActivity()
    {
        // Starts with an empty list so the adapter has a list even when the intent carries no
        // extras.
        cities = new ArrayList<>();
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
            cities = (ArrayList)getIntent().getSerializableExtra("cityList");
            province = getIntent().getStringExtra("province");
            provinceCode = getIntent().getStringExtra("provinceCode");
        }
    }

    private void initItemListener()
    {
        // Must run after initRecyclerView, which creates cityAdapter.
        cityAdapter.setOnItemClickListener(new MyCityItemClickListener(this));
    }

    private void initRecyclerView()
    {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        cityAdapter = new CityAdapter(this, cities);
        recyclerView.setAdapter(cityAdapter);
    }

    private void initToolbar()
    {
        toolbar.setTitle("\u6211\u7684\u5730\u5740");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MyCityBackClickListener(this));
    }

}
