/*
 * Turns RxJava Observer callbacks into screen hooks that do nothing by default. Each reply goes to
 * onResult and then onSuccess, and completion goes to hideProgress. onError has no default, so
 * every screen must supply its own.
 */
package callbacks;

import events.ActionEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A screen that AffidavitRepository's requests report to: the repository subscribes the screen
 * itself as the Observer of each request, so every reply reaches onResult and onSuccess, the end
 * of a request hides the wait dialog and a failure reaches onError.
 */
public interface LoadView extends Observer<Object> {

    default void onResult(Object object) {
    }

    default void onSuccess(Object response) {
    }

    default void hideProgress() {
    }

    default void onAction(ActionEvent actionEvent) {
    }

    default void onActionEvent(ActionEvent event) {
    }

    /**
     * The Disposable is dropped, so a screen can cancel a request only by overriding this.
     */
    @Override
    default void onSubscribe(Disposable disposable) {
    }

    @Override
    default void onNext(Object reply) {
        onResult(reply);
        onSuccess(reply);
    }

    @Override
    default void onComplete() {
        hideProgress();
    }
}
