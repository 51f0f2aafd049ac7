/*
 * First step of the region picker: reads the all_city.json asset, turns it into a province, city
 * and district tree, and lists the provinces. The order in init matters. The JSON is loaded before
 * parsing, and parsing fills provinces before the adapter is built over that list and the click
 * listener is attached to that adapter. A province click forwards that province's cities to the
 * next screen.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.logging.Logs;
import com.caldelor.ylk.presentation.model.dto.CityDto;
import com.caldelor.ylk.presentation.model.dto.DistrictDto;
import com.caldelor.ylk.presentation.model.dto.ProvinceDto;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.ProvinceAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCityFilterActivity extends BaseActivity
{

    Toolbar toolbar;
    /**
     * cities and districts are rebuilt for each province and city during parsing, so afterwards
     * they hold only the lists built last.
     */
    ArrayList<CityDto> cities;
    ArrayList<DistrictDto> districts;
    /**
     * Raw parsed asset, held only between loadCityJson and parseCities.
     */
    private JSONObject cityJson;
    private ProvinceAdapter provinceAdapter;
    private RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    ArrayList<ProvinceDto> provinces;

    public void init()
    {
        initToolbar();
        loadCityJson();
        parseCities();
        initRecyclerView();
        initItemListener();
    }

    @Override
    public void initPresenter()
    {
    }

    private void initItemListener()
    {
        provinceAdapter.setClickListener(new MyCityFilterItemClickListener(this));
    }

    private void initRecyclerView()
    {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same provinces list, so adapter position i is provinces.get(i) in
        // MyCityFilterItemClickListener.
        provinceAdapter = new ProvinceAdapter(this, provinces);
        recyclerView.setAdapter(provinceAdapter);
    }

    private void initToolbar()
    {
        toolbar.setTitle("\u6211\u7684\u5730\u5740");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MyCityFilterBackClickListener(this));
    }

    private void loadCityJson()
    {
        String json;
        byte[] buffer;
        InputStream inputstream;
        try
        {
            // The whole file is read into one buffer sized by available() and decoded as UTF-8
            // before JSON parsing.
            inputstream = getResources().getAssets().open("all_city.json");
            buffer = new byte[inputstream.available()];
            inputstream.read(buffer);
            json = new String(buffer, "UTF-8");
            inputstream.close();
            cityJson = new JSONObject(json);
        }
        catch(IOException ioexception)
        {
            // Read or parse failures are only logged, and cityJson then stays unset.
            Logs.info("MyCityFilterActivity", "IOException :", ioexception);
        }
        catch(JSONException jsonexception)
        {
            Logs.info("MyCityFilterActivity", "JSONException :", jsonexception);
        }
    }

    // Builds the province -> city -> district lists from the loaded JSON;
    // entries without a "childeList" are skipped.
    protected void parseCities()
    {
        try {
            provinces = new ArrayList<>();
            // The top-level "result" array holds the provinces; every level uses the same
            // cityName, cityCode and childeList keys.
            JSONArray provinceArray = this.cityJson.getJSONArray("result");
            for(int i = 0; i < provinceArray.length(); i++) {
                org.json.JSONObject provinceObj = provinceArray.getJSONObject(i);
                ProvinceDto province = new ProvinceDto();
                province.setName(provinceObj.getString("cityName"));
                province.setCode(provinceObj.getString("cityCode"));
                JSONArray cityArray;
                try {
                    cityArray = provinceObj.getJSONArray("childeList");
                } catch(Exception e) {
                    Logs.info("MyCityFilterActivity", "Exception :", e);
                    // continue comes before provinces.add, so a province without children never
                    // appears in the list.
                    continue;
                }
                cities = new ArrayList<>();
                for(int j = 0; j < cityArray.length(); j++) {
                    org.json.JSONObject cityObj = cityArray.getJSONObject(j);
                    CityDto city = new CityDto();
                    city.setName(cityObj.getString("cityName"));
                    city.setCode(cityObj.getString("cityCode"));
                    JSONArray regionJsonArray;
                    try {
                        regionJsonArray = cityObj.getJSONArray("childeList");
                    } catch(Exception e) {
                        Logs.info("MyCityFilterActivity", "Exception :", e);
                        // Likewise, a city without districts is left out of its province; e.g. a
                        // province with two cities whose second lacks childeList gets a one-entry
                        // city list.
                        continue;
                    }
                    districts = new ArrayList<>();
                    for(int k = 0; k < regionJsonArray.length(); k++) {
                        org.json.JSONObject regionJsonObj = regionJsonArray.getJSONObject(k);
                        DistrictDto district = new DistrictDto();
                        district.setName(regionJsonObj.getString("cityName"));
                        district.setCode(regionJsonObj.getString("cityCode"));
                        districts.add(district);

                    }
                    city.setDistrictList(districts);
                    cities.add(city);
                }
                province.setCityList(cities);
                provinces.add(province);
            }

        } catch(JSONException e) {
            // A JSONException anywhere, such as a missing cityName, stops the whole parse, and
            // provinces keeps only the provinces added before it.
            Logs.info("MyCityFilterActivity", "JSONException :", e);
        }
        // Dropping the JSON tree frees it once the DTO lists exist.
        cityJson = null;
    }

}
