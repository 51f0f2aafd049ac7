/*
 * Forwards each notification's argument to the presenter and ignores which Observable sent it; the
 * presenter expects that argument to be an Integer state.
 */
package com.caldelor.ylk.presentation.presenter.city;

import java.util.Observable;
import java.util.Observer;

class LocationObserver implements Observer {
    final CityPresenterImpl presenter;

    LocationObserver(CityPresenterImpl cityPresenter) {
        presenter = cityPresenter;
    }

    @Override
    public void update(Observable observable, Object o) {
     presenter.handleLocationUpdate(o);
    }
}
