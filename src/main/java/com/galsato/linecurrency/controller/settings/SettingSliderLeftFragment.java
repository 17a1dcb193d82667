/*
 * Inflates the drawer panel and wires its two rows: the settings row opens SettingSetActivity and
 * the advice row opens AdviseActivity, each started from the fragment's context.
 */
package com.galsato.linecurrency.controller.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseFragment;

/**
 * The panel of the main screen's drawer: settings and feedback.
 */
public class SettingSliderLeftFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_slider_left_fragment, container, false);
        // getContext is read when the row is clicked, while the fragment is attached.
        view.findViewById(R.id.slider_setting).setOnClickListener(v -> SettingSetActivity.launch(getContext()));
        view.findViewById(R.id.slider_advise).setOnClickListener(v -> AdviseActivity.launch(getContext()));
        return view;
    }
}
