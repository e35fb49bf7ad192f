/*
 * Contract a screen implements for its presenter of type T: setup, clearing input, progress
 * display, error and success messages, and access-token failure.
 */
package com.nornerix.microbanking.base;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void initToolbar();

    void initViews();

    void clearFields();

    void showProgress(String title, String msg);

    void hideProgress();

    void showErrorMsg(String title, String msg);

    void showSuccessSms(String msg);

    void accessTokenFailed(boolean isExpired);
}
