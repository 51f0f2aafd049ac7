package com.caldelor.ylk.presentation.presenter.city;

/**
 * Results are written to preferences and pushed to the view, not returned.
 */
public interface CityPresenter {
    void startLocating();
    void updateCity(String cityName);
    /** Stops the location updates this presenter gets; its screen calls it once it is gone. */
    void unregisterLocationObserver();
}
