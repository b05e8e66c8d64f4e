/*
 * Stand-in for the support library's Fragment (android.support.v4.app), built on
 * android.app.Fragment; only the members this app calls, under the names it calls them.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** onAttach */
    public void a(Activity activity) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onResume */
    public void k() {
    }

    /** onPause */
    public void l() {
    }

    /** getArguments */
    public final Bundle b() {
        return getArguments();
    }

    /** setArguments */
    public void b(Bundle args) {
        setArguments(args);
    }

    /** getActivity */
    public final FragmentActivity c() {
        return (FragmentActivity) getActivity();
    }

    /** getResources */
    public final Resources d() {
        return getResources();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        k();
    }

    @Override
    public void onPause() {
        super.onPause();
        l();
    }
}
