/*
 * Fragment that shows one shop image. newInstance packs the image and link URLs into the
 * arguments, and onCreate unpacks them, turning null into an empty string. refresh loads the image
 * through the shared Volley image loader, with ic_error shown as both the default and the error
 * image. This class returns no view of its own, so a subclass must inflate the layout and assign
 * image before refresh is called.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.util.VolleyManager;

public class ShopImageDetailFragment
  extends Fragment
{
  /**
   * Taken from the VolleyManager instance for the host activity in onCreate, so refresh must come
   * after onCreate.
   */
  private ImageLoader imageLoader;
  
  /**
   * Package-private so the subclass can assign it from the layout; it stays null until then.
   */
  NetworkImageView image;
  
  private String imageUrl;
  
  String linkUrl;

  public static ShopImageDetailFragment newInstance(String imageUrl, String linkUrl)
  {
    // The ShopImageDetailFragment_ subclass is created because this class's onCreateView returns
    // null; the subclass supplies the layout and the image field.
    ShopImageDetailFragment fragment = new ShopImageDetailFragment_();
    Bundle bundle = new Bundle();
    bundle.putString("imgUrl", imageUrl);
    bundle.putString("linkUrl", linkUrl);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.imageLoader = VolleyManager.getInstance(getActivity())
      .getImageLoader();
    // A missing URL becomes an empty string, so later code can use imageUrl and linkUrl without
    // null checks.
    if (getArguments().getString("imgUrl") != null)
      this.imageUrl = getArguments().getString("imgUrl");
    else
      this.imageUrl = "";
    if (getArguments().getString("linkUrl") != null)
      this.linkUrl = getArguments().getString("linkUrl");
    else
      this.linkUrl = "";
  }

  // The layout is inflated by the generated subclass.
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return null;
  }

  public void refresh()
  {
    // Called from the subclass's onViewChanged right after image is assigned.
    bindImage();
  }
  
  private void bindImage()
  {
    this.image.setDefaultImageResId(R.drawable.ic_error);
    this.image.setErrorImageResId(R.drawable.ic_error);
    // An empty imageUrl makes NetworkImageView show the default image instead of starting a
    // request.
    this.image.setImageUrl(this.imageUrl, this.imageLoader);
    // The listener holds this fragment, so a click can reach linkUrl.
    this.image.setOnClickListener(new ImageDetailClickListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
  }
}
