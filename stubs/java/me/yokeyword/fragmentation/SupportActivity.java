/*
 * Small working replacement for Fragmentation's SupportActivity (me.yokeyword:fragmentationx is not
 * served by the registry). Only the members the app calls, doing the fragment navigation for real
 * over the FragmentManager: root fragments, show/hide, start, pop with results, back handling.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadMultipleRootFragment(containerId, 0, toFragment);
    }

    /** Adds every fragment to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            if (fragment == null) {
                continue;
            }
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment, fragment.getClass().getName());
            }
            if (i == showPosition) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitNow();
    }

    public void showHideFragment(@Nullable SupportFragment showFragment, @Nullable SupportFragment hideFragment) {
        if (showFragment == null || showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != showFragment) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitNow();
    }

    public void showHideFragment(@Nullable SupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** The fragment on top: the last one added to the back stack, else the visible root. */
    @Nullable
    public SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /** Opens toFragment in the container of the top fragment, hiding it, on the back stack. */
    public void start(SupportFragment toFragment) {
        start(getTopFragment(), toFragment);
    }

    void start(@Nullable SupportFragment from, SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int containerId = from != null ? from.getId() : android.R.id.content;
        ft.add(containerId, toFragment, toFragment.getClass().getName());
        if (from != null) {
            ft.hide(from);
        }
        ft.addToBackStack(toFragment.getClass().getName());
        ft.commit();
        fm.executePendingTransactions();
    }

    /** Pops the top started fragment; returns false when only root fragments are left. */
    public boolean pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }
        fm.popBackStackImmediate();
        return true;
    }

    /** The top fragment may take the back press; else a started fragment is popped, else finish. */
    public void onBackPressedSupport() {
        SupportFragment top = getTopFragment();
        if (top != null && top.dispatchBackPressed()) {
            return;
        }
        if (!pop()) {
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
