/*
 * Base fragment that requires its host activity to implement BackHandledFragmentListener, and
 * reports itself to that activity each time it starts.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BackHandledFragment extends Fragment
{
    protected BackHandledFragmentListener backHandler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fails early with a ClassCastException rather than keeping a null backHandler.
        if (!(getActivity() instanceof BackHandledFragmentListener))
        {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else
        {
            this.backHandler = (BackHandledFragmentListener) getActivity();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.backHandler.onBackHandled(this);
    }
}
