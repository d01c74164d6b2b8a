/*
 * Hosts a map view through data binding and forwards each activity lifecycle callback, plus the
 * instance state, to the bound gMapView so the map follows the screen's life.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.ActivityOverlayMapBinding;

/**
 * 地图
 */
public class ActivityOverlayMap extends BaseActivity {
    private ActivityOverlayMapBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This setContentView inflates the layout and returns the binding, and every callback
        // below uses the binding's gMapView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_map);
        // Receives the saved state so the map can restore itself on recreation.
        binding.gMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.gMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.gMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.gMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.gMapView.onSaveInstanceState(outState);
    }
}
