package app.speedtest;

import activity.HostActivity;

import adclient.AdEventListener;
import adclient.AdListenerFallback;
import adclient.AdLoaderFallback;
import adclient.InitFallback;

import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.C_2;
import androidx.lifecycle.LiveData;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import apiclient.ApiConnection;
import apiclient.ApiRequest;
import apiclient.SignInTask;

import app.ads.HelpLoadTimerTask;
import app.ads.overlay.ResultCallback;
import app.monitor.NetworkUtils;

import autoscroll.AutoScroller;
import autoscroll.ListScroll;
import autoscroll.ScrollRamp;

import billing.BillingEvents;
import billing.BillingResults;
import billing.ResponseResult;
import billing.ServiceConnectionTask;

import client.ApiClient;

import com.calvetec.care.MainActivity;
import com.calvetec.care.N_Help;
import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartSignal;
import com.calvetec.care.internetspeedtest.N_ChartWifi;
import com.calvetec.care.internetspeedtest.N_Pingcmd;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.P9;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Tc;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import connection.ConnectionStatus;

import constraints.ConstraintTracker;

import core.QueuedTask;

import drag.DragHelper;

import fragment.DialogHost;
import fragment.FragmentOps;
import fragment.TransitionEnd;

import future.ResultFuture;

import results.SpeedResult;

import sheet.SettleTracker;
import sheet.SheetCallback;

import text.Texts;

import ui.PendingRefresh;

import viewcompat.ViewAnimations;
import viewcompat.ViewState;

import widget.HoverListView;

import work.FailureResult;
import work.RetryResult;
import work.WorkLog;

import workimpl.WorkManagerCore;

import workmodel.WorkSpecRecord;

import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;

// Shared runnable whose behaviour is selected by kind.
public final class StartupTask implements Runnable {
    /**
     * target must be the type the selected branch casts it to, or run throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    /**
     * The request is not kept, and kind 28 makes run throw a NullPointerException.
     */
    public StartupTask(ApiRequest request, SheetCallback target) {
        this.kind = 28;
        this.target = target;
    }

    public StartupTask(Object op, int op2) {
        this.kind = op2;
        this.target = op;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.kind) {
            // This runs on the sampling executor. pending is a plain ArrayList, so holders must
            // not be added or removed while this loop iterates.
            case 0:
                SpeedTestSession session = (SpeedTestSession) this.target;
                SpeedResult result = session.getLatestResult();
                Iterator it = session.pending.iterator();
                while (it.hasNext()) {
                    TaskHolder holder = (TaskHolder) it.next();
                    holder.updateUi(result);
                }
                return;
            case 1:
                // posted is cleared before anything else, marking this task as no longer queued.
                SettleTracker tracker = (SettleTracker) this.target;
                tracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // While the drag helper keeps moving, settling continues. Once it stops, the
                // target state is committed only if the sheet is still in state 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingTo(tracker.targetState);
                    return;
                } else {
                    if (bottomSheetBehavior.state == 2) {
                        bottomSheetBehavior.setStateInternal(tracker.targetState);
                        return;
                    }
                    return;
                }
            // Cases 2 and 3 report a load failure with code 1 to the listener, if there is one. A
            // RemoteException is logged and not rethrown.
            case 2:
                AdEventListener failedListener = ((AdLoaderFallback) this.target).loader.listener;
                if (failedListener != null) {
                    try {
                        failedListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        Pd.h("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 3:
                AdEventListener adListener = ((AdListenerFallback) this.target).listener;
                if (adListener != null) {
                    try {
                        adListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        Pd.h("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 4:
                // Completion is reported with an empty status list.
                P9 initListener = ((InitFallback) this.target).statusListener;
                if (initListener != null) {
                    try {
                        initListener.p3(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        Pd.h("Could not notify onComplete event.", e);
                        return;
                    }
                }
                return;
            case 5:
                Tc remoteCallback = (Tc) this.target;
                // A null target is allowed here and is simply skipped.
                if (remoteCallback != null) {
                    try {
                        remoteCallback.E(1);
                        return;
                    } catch (RemoteException e) {
                        Pd.i(e, "#007 Could not call remote method.");
                        return;
                    }
                }
                return;
            // Each outcome fills mFuture exactly once. An empty class name, a null delegate or a
            // missing spec gives failure. Met constraints start the delegate, and unmet ones
            // request a retry.
            case 6: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                String className = worker.getInputData()
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                FailureResult failure;
                if (TextUtils.isEmpty(className)) {
                    WorkLog.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    failure = new FailureResult();
                } else {
                    if ((worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(
                            worker.getApplicationContext(), className, worker.mWorkerParameters)) != null) {
                        WorkSpecRecord spec = WorkManagerCore.getInstance(worker.getApplicationContext())
                                .database.specDao().getSpec(worker.getId().toString());
                        if (spec == null) {
                            FailureResult specMissing = new FailureResult();
                            worker.mFuture.set(specMissing);
                            return;
                        }
                        ConstraintTracker constraintTracker =
                                new ConstraintTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                        constraintTracker.replace(Collections.singletonList(spec));
                        if (constraintTracker.allMet(worker.getId().toString())) {
                            WorkLog.get()
                                    .debug(ConstraintTrackingWorker.TAG,
                                    com.google.android.material.datepicker.f_2.k("Constraints met for delegate ", className));
                            try {
                                ResultFuture future = worker.mDelegate.startWork();
                                future.addListener(new Gx(worker, future, 14, false), worker.getBackgroundExecutor());
                                return;
                            } catch (Throwable t) {
                                Throwable[] errors = {t};
                                WorkLog log = WorkLog.get();
                                String tag = ConstraintTrackingWorker.TAG;
                                log.debug(tag, Texts.concat("Delegated worker ", className, " threw exception in startWork."), errors);
                                // When startWork throws, the flag read under mLock decides the
                                // outcome: retry if the constraints became unmet, failure
                                // otherwise.
                                Object lock;
                                lock = worker.mLock;
                                synchronized (lock) {
                                    if (worker.mAreConstraintsUnmet) {
                                        WorkLog.get().debug(tag, "Constraints were unmet, Retrying.");
                                        RetryResult retry = new RetryResult();
                                        worker.mFuture.set(retry);
                                    } else {
                                        FailureResult failed = new FailureResult();
                                        worker.mFuture.set(failed);
                                    }
                                    return;
                                }
                            }
                        }
                        WorkLog.get()
                                .debug(ConstraintTrackingWorker.TAG,
                                Texts.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                        RetryResult notMet = new RetryResult();
                        worker.mFuture.set(notMet);
                        return;
                    }
                    WorkLog.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    failure = new FailureResult();
                }
                worker.mFuture.set(failure);
                return;
            }

            case 7:
                ServiceConnectionTask connectionTask = (ServiceConnectionTask) this.target;
                // State 0 and a null service are set before the event is logged and the
                // DISCONNECTED result is delivered.
                connectionTask.client.connectionState = 0;
                connectionTask.client.service = null;
                ResponseResult timeoutResult = BillingResults.DISCONNECTED;
                connectionTask.client.logEvent(BillingEvents.create(24, 6, timeoutResult));
                connectionTask.deliver(timeoutResult);
                return;
            case 8:
                ((ResultCallback) this.target).proceed();
                return;

            case 9:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 10:
                Thread.currentThread();
                QueuedTask queuedTask = (QueuedTask) this.target;
                // getClass makes a null target throw here, before runQueued.
                queuedTask.getClass();
                queuedTask.runQueued();
                return;
            case 11:
                ((PendingRefresh) this.target).refresh();
                return;
            case 12: {
                // One auto-scroll frame. Scrolling stops once the ramp-down after stopTime has
                // elapsed or shouldAnimate is false; otherwise the list is scrolled and this task
                // reposts itself.
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp ramp = autoScroller.ramp;
                    if (needsReset) {
                        // A reset restarts the ramp at the current time with no stop time and
                        // stopValue 0.5.
                        autoScroller.needsReset = false;
                        ramp.getClass();
                        long now = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5F;
                    }
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        boolean needsCancel = autoScroller.needsCancel;
                        View scrollTarget = autoScroller.target;
                        if (needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis;
                            long eventTime = uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent once so the view drops any
                            // touch gesture in progress before programmatic scrolling begins.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, eventTime, 3, 0.0F, 0.0F, 0);
                            scrollTarget.onTouchEvent(event);
                            event.recycle();
                        }
                        // A deltaTime of 0 means the ramp was never started.
                        if (ramp.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        // 4v - 4v² equals 4v(1-v), which peaks at 1 when v is 0.5. For example, v
                        // = 0.5, 16 ms elapsed and velocity 2 give 16 * 1 * 2 = 32. The cast
                        // truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
                        ListScroll.scrollBy(autoScroller.listTarget, delta);
                        WeakHashMap animators = ViewState.animatorMap;
                        // Reposting keeps frames coming until one of the checks above clears
                        // animating.
                        ViewAnimations.postOnAnimation(scrollTarget, this);
                    }
                }
                return;
            }
            case 13:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 14:
                TransitionEnd transitionEnd = (TransitionEnd) this.target;
                transitionEnd.container.endViewTransition(transitionEnd.view);
                transitionEnd.effect.complete();
                return;
            case 15:
                DialogHost dialogHost = (DialogHost) this.target;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                return;
            case 16:
                ((FragmentOps) this.target).executePending(true);
                return;
            case 17:
                // The pending value is swapped under mDataLock and setValue runs outside the lock.
                // A value posted at the same time either lands in this swap or becomes the next
                // pending value.
                Object pendingValue = LiveData.NOT_SET;
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingValue = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pendingValue);
                return;
            case 18:
                try {
                    HostActivity.superBackPressed((HostActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    // Only this exact message, raised by a back press after state was saved, is
                    // swallowed; any other IllegalStateException propagates.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    } else {
                        throw e;
                    }
                }
            // Cases 19 and 21 to 24 repost in finally, so a throwing refresh does not end the
            // repeating loop, although the exception still propagates.
            case 19: {
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    MainActivity.refresh(mainActivity);
                } finally {
                    mainActivity.handler.postDelayed(mainActivity.refreshTask, mainActivity.refreshIntervalMs);
                }
                return;
            }
            case 20:
                // The shared index advances and wraps to 0 past the last image. For example, with
                // 3 images it goes 1, 2, 0, 1.
                N_Help.currentSlide++;
                HelpLoadTimerTask helpLoadTimerTask = (HelpLoadTimerTask) this.target;
                if (N_Help.currentSlide < helpLoadTimerTask.helpActivity.slideImages.length) {
                    helpLoadTimerTask.helpActivity.animatedImage.setImageDrawable(helpLoadTimerTask.helpActivity.getResources().getDrawable(helpLoadTimerTask.helpActivity.slideImages[N_Help.currentSlide]));
                    return;
                } else {
                    N_Help.currentSlide = 0;
                    helpLoadTimerTask.helpActivity.animatedImage.setImageDrawable(helpLoadTimerTask.helpActivity.getResources().getDrawable(helpLoadTimerTask.helpActivity.slideImages[N_Help.currentSlide]));
                    return;
                }
            case 21: {
                N_ChartCell chartCell = (N_ChartCell) this.target;
                try {
                    chartCell.updateCellInfo();
                } finally {
                    chartCell.handler.postDelayed(chartCell.refreshTask, chartCell.refreshIntervalMs);
                }
                return;
            }
            case 22: {
                N_ChartSignal chartSignal = (N_ChartSignal) this.target;
                try {
                    if (NetworkUtils.isConnected(chartSignal.getApplicationContext())) {
                        // Type 1 takes the updateWifiSignal path, and every other type takes the
                        // cell path.
                        if (NetworkUtils.getNetworkType(chartSignal.getApplicationContext()) == 1) {
                            chartSignal.updateWifiSignal();
                        } else {
                            chartSignal.updateCellSignal();
                        }
                    } else {
                        chartSignal.showNoConnection();
                    }
                } finally {
                    chartSignal.handler.postDelayed(chartSignal.refreshTask, chartSignal.refreshIntervalMs);
                }
                return;
            }
            case 23:
                N_ChartWifi chartWifi = (N_ChartWifi) this.target;
                // Returning from inside try still runs finally, so the refresh is always reposted.
                try {
                    if (NetworkUtils.isConnected(chartWifi.getApplicationContext())) {
                        chartWifi.updateWifiInfo();
                        return;
                    } else {
                        chartWifi.showNoConnection();
                        return;
                    }
                } finally {
                    chartWifi.handler.postDelayed(chartWifi.refreshTask, chartWifi.refreshIntervalMs);
                }
            case 24: {
                N_Pingcmd pingcmd = (N_Pingcmd) this.target;
                try {
                    N_Pingcmd.runPing(pingcmd);
                } finally {
                    // The ping repeats every 1000 ms even when runPing throws.
                    pingcmd.handler.postDelayed(pingcmd.pingTask, 1000L);
                }
                return;
            }
            case 25:
                ((ApiConnection) this.target).process();
                return;
            case 26: {
                ApiClient apiClient = ((ApiConnection) ((C_2) this.target).p).client;
                // The disconnect reason starts with the client's runtime class name.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 27:
                ((SignInTask) this.target).callback.onFailure(new ConnectionStatus(4));
                return;
            case 28:
                throw null;

            // Every kind not handled above, including negatives and values above 28, ends here and
            // needs a HoverListView target.
            default:
                HoverListView listView = (HoverListView) this.target;
                listView.hoverResolver = null;
                listView.drawableStateChanged();
                return;
        }
    }
}
