/*
 * Gives screens a shared base. It wires the title bar's back button and sets the title text. It
 * keeps an alive flag that delayed callbacks can check through Lifeful. It switches fragments in a
 * container by hiding and showing them, and it unbinds ButterKnife views when the screen is
 * destroyed.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of every screen: the shared title bar (titleBar_title, titleBar_back), the ButterKnife
 * unbinder, the fragment switch of tab hosts and the alive flag that late answers check.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    public Unbinder unbinder;
    public IntelligentSearchDialog intelligentSearchDialog;
    private boolean alive;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
    }

    @Override
    public void onContentChanged() {
        // onContentChanged runs after each setContentView, so the back button is looked up only
        // once the layout exists. A listener that the screen has already set is kept, so a custom
        // back action is not replaced by finish().
        super.onContentChanged();
        View back = findViewById(R.id.titleBar_back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public boolean isAlive() {
        // The flag turns false in onDestroy. isFinishing also covers the time between finish() and
        // destruction, so late answers stop updating a screen that is closing.
        return alive && !isFinishing();
    }

    /**
     * Shows fragment in the container id, hiding the one shown before; a fragment added once is
     * only shown again.
     */
    public FragmentTransaction switchFragment(int id, BaseFragment fragment) {
        // The transaction is returned uncommitted, so the caller must commit it. Hidden fragments
        // stay added, which keeps their views and state for the next switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Passing the fragment already shown skips the hide, so it is shown again rather than
        // hidden.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(id, fragment);
        }
        currentFragment = fragment;
        return transaction;
    }

    public void clearClipboard() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy so that any isAlive check made during
        // teardown already sees false.
        alive = false;
        if (unbinder != null) {
            try {
                // A second unbind throws IllegalStateException, which is caught here so that
                // destruction still reaches super.onDestroy.
                unbinder.unbind();
            } catch (IllegalStateException e) {
                // already unbound
            }
        }
        super.onDestroy();
    }
}
