/*
 * Bundles three unrelated callbacks in one class: accept handles errors or a quick-login bean
 * depending on the type chosen at construction, apply starts a JPEG compression of a Bitmap on the
 * IO scheduler, and create supplies a DefaultUserAgentPublisher to a Firebase component container.
 * Only accept reads type, so apply and create behave the same for every instance. ShareHelper
 * places an instance built with type 1 in its poster chain.
 */
package com.calvenia.vpn.ui.invite;

import tasks.DeferredTask;

import app.core.TaskRunner;

import errors.ApiException;

import threads.Threads;

import com.google.firebase.components.ComponentContainer;

import android.graphics.Bitmap;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.QuickLoginInfoBean;

import java.util.Set;

import locator.ServiceLocator;

import com.google.firebase.components.ComponentFactory;

import app.error.ServiceException;

import navigation.Navigator;

import report.ToastReporter;

import functions.ValueConsumer;
import functions.ValueMapper;

import app.download.db.DelegatingHolder;
import app.download.db.DefaultUserAgentPublisher;
import app.download.db.LibraryVersion;

/**
 * One class serves several callbacks. accept's behavior is picked by type, apply compresses a
 * bitmap, and create builds the user-agent publisher from the library versions.
 */
public final class ActionDispatcher implements ValueMapper, ValueConsumer, ComponentFactory {
    /**
     * Selects the accept branch. Types 0, 3, 4 and 5 expect a Throwable, and any other value, such
     * as 1, expects a QuickLoginInfoBean, so a mismatched argument fails the cast with
     * ClassCastException.
     */
    public final int type;

    public ActionDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0: {
                Throwable throwable = (Throwable) o;
                // ServiceException errors are not shown, and every other throwable goes to the
                // toast reporter.
                if (!(throwable instanceof ServiceException)) ServiceLocator.get(ToastReporter.class).reportError(throwable);
                return;
            }
            case 3: {
                Throwable throwable = (Throwable) o;
                // Only an ApiException with code -4 is silenced; one with code -1, for example,
                // still produces a toast here.
                if (!(throwable instanceof ApiException) || ((ApiException) throwable).code != -4) {
                    ServiceLocator.get(ToastReporter.class).reportError(throwable);
                }
                return;
            }
            case 4: {
                Throwable throwable = (Throwable) o;
                // Types 4 and 5 share one rule: an ApiException with code -1 is silenced and
                // anything else is reported.
                if (!(throwable instanceof ApiException) || ((ApiException) throwable).code != -1) {
                    ServiceLocator.get(ToastReporter.class).reportError(throwable);
                }
                return;
            }
            case 5: {
                Throwable throwable = (Throwable) o;
                if (!(throwable instanceof ApiException) || ((ApiException) throwable).code != -1) {
                    ServiceLocator.get(ToastReporter.class).reportError(throwable);
                }
                return;
            }
            default: {
                // Reached for any type not listed above, including 1 and 2; it opens the bean's
                // URL through the Navigator.
                QuickLoginInfoBean bean = (QuickLoginInfoBean) o;
                Navigator.getInstance().openUrl(bean.getUrl());
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        Bitmap bitmap = (Bitmap) o;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // The Bitmap and the JPEG format are packed into a TaskRunner and wrapped in a
        // DeferredTask scheduled on Threads.IO, which keeps the compression off the calling
        // thread.
        TaskRunner compressTask = new TaskRunner(5, format, bitmap);
        return new DeferredTask(compressTask, 1).subscribeOn(Threads.IO);
    }

    @Override
    public Object create(ComponentContainer resolver) {
        // All registered LibraryVersion entries are gathered from the container and handed to the
        // publisher along with the shared holder.
        Set libraryVersions = resolver.setOf(LibraryVersion.class);
        DelegatingHolder holder = DelegatingHolder.sInstance;
        if (holder == null) {
            synchronized (DelegatingHolder.class) {
                // The field is read again under the class lock, so a thread that lost the race at
                // the first null check reuses the holder the winner stored instead of creating a
                // second one.
                holder = DelegatingHolder.sInstance;
                if (holder == null) {
                    holder = new DelegatingHolder(0);
                    DelegatingHolder.sInstance = holder;
                }
            }
        }
        return new DefaultUserAgentPublisher(libraryVersions, holder);
    }
}
