/*
 * Hosts a MapView inside a platform Fragment. onCreateView builds the view from the stored
 * BaiduMapOptions, and the fragment forwards pause, resume and view destruction to it. mapView is
 * null until onCreateView runs, so getBaiduMap returns null before then. onPause, onResume and
 * onDestroyView dereference mapView directly. The other lifecycle overrides only call super.
 */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.titan.sdk.runtime.FieldHolder;

public class MapFragment extends Fragment {

    public static String TAG = MapFragment.class.getSimpleName();
    public BaiduMapOptions options;
    public MapView mapView;

    public transient FieldHolder $fh;

    // 默认构造
    public MapFragment() {

    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    // 用BaiduMapOptions创建MapFragment
    private MapFragment(BaiduMapOptions options) {
        this.options = options;
    }

    public static MapFragment newInstance(BaiduMapOptions options) {
        return new MapFragment(options);
    }

    public MapView getMapView() {
        return this.mapView;
    }

    public BaiduMap getBaiduMap() {
        return this.mapView == null ? null : this.mapView.getMap();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // A new MapView replaces any earlier one each time the framework asks for the view, for
        // example after onDestroyView.
        this.mapView = new MapView(this.getActivity(), this.options);
        return mapView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Map teardown follows the view's lifetime rather than the fragment's, so a fragment that
        // later rebuilds its view gets a fresh map.
        this.mapView.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
