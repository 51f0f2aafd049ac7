/*
 * Decides which city name the preference view shows, using two stored strings: the user's choice
 * under "choose_city" and a located city under "LBS_CITY". The constructor subscribes to the
 * location service, and each notification carries an Integer state that picks a path. A state of 1
 * or 4 compares the choice with the located city; any other value just shows the choice. Both
 * paths save and show 北京市 when nothing usable is stored. updateCity separately asks the API for a
 * city's code, which CityCodeResponseListener stores.
 */
package com.caldelor.ylk.presentation.presenter.city;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.baidu.LocationResult;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.view.fragments.PreferenceWriter;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PrefsReader;

import java.util.Observer;

public class CityPresenterImpl implements CityPresenter {

    static final String TAG = LogUtil.makeTag(CityPresenterImpl.class,true);
    Context context;
    private Activity activity;
    private PreferenceWriter cityView;
    private BaiduLocationService locationManager;
    LocationResult locator = null;
    Observer locationObserver = new LocationObserver(this);

    public CityPresenterImpl(Context context, Activity act, PreferenceWriter cityPreferenceView) {
        this.context = context;
        activity = act;
        cityView = cityPreferenceView;
        locationManager = BaiduLocationService.getInstance(context);
        // Registration happens here, so updates may arrive before startLocating; the screen must
        // call unregisterLocationObserver to stop them.
        registerLocationObserver();
    }

    private void registerLocationObserver() {
        locationManager.addObserver(locationObserver);
    }

    @Override
    public void unregisterLocationObserver() {
        locationManager.deleteObserver(locationObserver);
    }

    void handleLocationUpdate(Object state) {
        // Unboxing throws if the notification argument is null or not an Integer.
        onCityModeChanged((Integer)state);
    }

    public String getSelectedCity() {
        String city = PrefsReader.getString(context, "choose_city");
        return city;
    }

    public void onCityModeChanged(int state) {
        switch (state) {
            default:
                showSelectedCity();
                break;
            case 1:
            case 4:
                showLocatedCity();
        }
    }

    @Override
    public void  startLocating(){
        // The located-city display reads preferences, not locator, so locator only decides whether
        // that display is triggered at all.
        locator = locationManager.getLocation();
        if(locator!= null){
            showLocatedCity();
        }
    }

    public void showLocatedCity() {
        String chosenCity = getSelectedCity();
        String citySelected = PrefsReader.getString(context, "LBS_CITY");
        LogUtil.debug(TAG,"定位城市="+citySelected+"上次选中城市="+chosenCity);
        // With no stored choice, the located city, or 北京市 if that is empty, is shown with true and
        // saved as the choice.
        if (TextUtils.isEmpty(chosenCity)) {
            if(!TextUtils.isEmpty(citySelected)){
                cityView.put(citySelected, true);
                PrefsReader.putString(context, "choose_city", citySelected);
            }else {
                LogUtil.debug(TAG,"定位出现异常，需查看");
                cityView.put("北京市", true);
                PrefsReader.putString(context, "choose_city", "北京市");
            }
        } else {
            // chosenCity is non-empty here, so equals cannot throw; a null located city counts as
            // a difference, and both names go to the view.
            if (!chosenCity.equals(citySelected)) {
                cityView.put(chosenCity, citySelected);
            } else {
                cityView.put(citySelected, false);
            }
        }

    }

    public void showSelectedCity() {
        String city = getSelectedCity();
        // Uses the same fallback as showLocatedCity, so later calls find a stored choice.
        if (TextUtils.isEmpty(city)) {
            cityView.put("北京市", true);
            PrefsReader.putString(context, "choose_city", "北京市");
        }else {
            cityView.put(city, false);
        }

    }

    @Override
    public void updateCity(String cityName){
        ApiClient api = ApiClient.getInstance(context);
        api.findCityByName(cityName, new CityCodeErrorListener(this), new CityCodeResponseListener(this));
    }
}
