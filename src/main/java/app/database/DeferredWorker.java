/*
 * Runs one deferred change against a query's controller: kind 0 removes the stored request from a
 * resolver, and any other kind adds it. The special resolver is used when the request spec's path
 * starts with ProviderKind.SPECIAL, otherwise the default one. The list the resolver returns is
 * always handed to controller.dispatch.
 */
package app.database;

import java.util.List;

import keys.AuthProvider;

import sync.AppCheckController;
import sync.ListResolver;
import sync.ProviderKind;
import sync.Request;

public final class DeferredWorker implements Runnable {
    public final int kind;
    public final Request task;
    public final DatabaseQuery query;

    public DeferredWorker(DatabaseQuery query, Request task, int kind) {
        this.kind = kind;
        this.query = query;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppCheckController controller = this.query.controller;
                // Calling getClass() here serves as a null check: a null controller throws
                // NullPointerException before any resolver is touched.
                controller.getClass();
                Request request = this.task;
                List list;
                // SPECIAL is the receiver of equals, so a null path front falls through to the
                // default resolver; the default branch below checks for null explicitly and gets
                // the same result.
                if (ProviderKind.SPECIAL.equals(request.getSpec().path.getFront())) {
                    ListResolver special = controller.specialResolver;
                    special.getClass();
                    list = special.remove(request.getSpec(), request, null, false);
                } else {
                    ListResolver main = controller.defaultResolver;
                    main.getClass();
                    list = main.remove(request.getSpec(), request, null, false);
                }

                controller.dispatch(list);
                return;
            }
            default: {
                AppCheckController controller = this.query.controller;
                controller.getClass();
                AuthProvider front = this.task.getSpec().path.getFront();
                controller.dispatch(front != null && front.equals(ProviderKind.SPECIAL)
                        ? controller.specialResolver.add(this.task, false)
                        : controller.defaultResolver.add(this.task, false));
                return;
            }
        }
    }
}
