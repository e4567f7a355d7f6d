/*
 * Groups a view contract for showing errors and progress with a listener that binds to and unbinds
 * from such a view.
 */
package com.developer.findpanditji.libs.compass;

public interface Contract {

    interface View {

        void showError(String error);
        void showError(int error);

        void showProgress();

        void hideProgress();

    }

    /**
     * The view type is bounded by View, so every bound view can report errors and progress.
     */
    interface UserActionsListener<T extends View> {

        void bindView(T view);

        void unbindView();

    }

}
