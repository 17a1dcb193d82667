/*
 * Dagger module holding one Fragment and providing both it and its host Activity under
 * FragmentScope.
 */
package com.galsato.linecurrency.inject.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    Fragment providerFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    Activity providerActivity() {
        // getActivity() returns null while the fragment is not attached, so this must be provided
        // after attachment.
        return fragment.getActivity();
    }
}
