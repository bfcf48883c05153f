/*
 * Base for the app's activities, giving helpers that put a fragment into a layout container
 * through one committed fragment transaction.
 */
package com.calravik.lotus.presentation.view.acitivity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    /**
     * Adds on top of whatever the container already holds; commit schedules the change instead of
     * running it at once.
     */
    protected void addFragment(int container, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(container, fragment);
        transaction.commit();
    }

    protected void replaceFragment(int container, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.commit();
    }
}
