package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldelor.ylk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the uninstall tab, binds its list and button, then starts loading the apps.
 */
public class AppUninstallSystemFragment_ extends AppUninstallSystemFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier injectorState = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id)
    {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectorState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = inflater.inflate(R.layout.app_uninstall_fragment_layout, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        injectorState.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views)
    {
        listView = (ListView) views.findViewById(R.id.uninstall_list);
        View button = views.findViewById(R.id.uninstall_button);
        if (button != null) {
            button.setOnClickListener(new AppUninstallClickListener(this));
        }
        initViews();
    }
}
