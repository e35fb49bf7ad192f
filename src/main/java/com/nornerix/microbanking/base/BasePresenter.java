/*
 * Setup and teardown calls that a screen's presenter must provide.
 */
package com.nornerix.microbanking.base;

public interface BasePresenter {
    void initViews();

    void initToolbar();

    void onDestroy();
}
