/*
 * Observer registered with the location service; it passes each notification's event object to
 * onLocationEvent, which casts it to an Integer code.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import java.util.Observable;
import java.util.Observer;

class MerchantListLocationObserver
  implements Observer
{
  final MerchantListPage activity;
  
  MerchantListLocationObserver(MerchantListPage activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void update(Observable observable, Object event)
  {
    activity.onLocationEvent(event);
  }
}
