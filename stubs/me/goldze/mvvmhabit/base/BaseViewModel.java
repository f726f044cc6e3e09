package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the MVVMHabit library's BaseViewModel: holds the application and the model,
 * keeps subscriptions until the view model is cleared, and starts and closes screens.
 */
public class BaseViewModel<M> {

    private final Application application;
    /**
     * The model.
     */
    protected M model;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private WeakReference<Activity> host = new WeakReference<>(null);

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, M model) {
        this.application = application;
        this.model = model;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The screen that hosts this view model, which finish() closes.
     */
    public void setHost(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /**
     * Keeps a subscription until the view model is cleared.
     */
    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onCleared() {
        disposables.clear();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // Starts the screen from the application as a new task, unlike MVVMHabit, which has the
        // hosting activity start it.
        Intent intent = new Intent(application, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        application.startActivity(intent);
    }

    /**
     * Closes the screen that hosts this view model.
     */
    public void finish() {
        Activity activity = host.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
