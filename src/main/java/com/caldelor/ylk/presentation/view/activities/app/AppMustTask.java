/*
 * Runs EssentialSoftActivity's loadRouteData for an AppMustActivity_ on the executor thread and
 * passes any Throwable to the default uncaught exception handler.
 */
package com.caldelor.ylk.presentation.view.activities.app;

class AppMustTask
    extends org.androidannotations.api.BackgroundExecutor.Task
{

    final AppMustActivity_ activity;

    @Override
    public void execute() {
        try {
            AppMustActivity_.invokeSuperLoadRouteData(activity);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    AppMustTask(AppMustActivity_ activity, String name, int what, String tag) {
        super(name, what, tag);
        this.activity = activity;
    }
}
