/*
 * Static helpers that build java.nio.file exceptions from path strings and report whether RxJava's
 * CompletableFuture-based first, last and single stage consumers have finished. Each helper passes
 * its arguments straight to one constructor or one isDone call and keeps no state, so calls may
 * come in any order.
 */
package com.syraria;

import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableSingleStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.ObservableFirstStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

public final /* synthetic */ class e$$ExternalSyntheticApiModelOutline0 {
    /**
     * Only the path is set; the other path and reason stay null, so the message is the path alone.
     */
    public static /* synthetic */ FileSystemException m(String file) {
        return new FileSystemException(file);
    }

    /**
     * Any argument may be null. The message is the file, then " -> " and the other path, then ": "
     * and the reason, with null parts left out.
     */
    public static /* synthetic */ FileSystemException m(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }

    public static /* synthetic */ FileSystemLoopException m_3(String file) {
        return new FileSystemLoopException(file);
    }

    /**
     * Builds the same three-part message, but its own type lets callers catch a missing file apart
     * from other file system errors.
     */
    public static /* synthetic */ NoSuchFileException m_4(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }

    public static /* synthetic */ void m() {}

    /**
     * isDone is true once the stage has completed normally, completed exceptionally or been
     * cancelled, so true does not mean a value arrived. The five overloads below behave the same
     * way.
     */
    public static /* synthetic */ boolean m(FlowableFirstStageSubscriber flowableFirstStageSubscriber) {
        return flowableFirstStageSubscriber.isDone();
    }

    public static /* synthetic */ boolean m(FlowableLastStageSubscriber flowableLastStageSubscriber) {
        return flowableLastStageSubscriber.isDone();
    }

    public static /* synthetic */ boolean m(FlowableSingleStageSubscriber flowableSingleStageSubscriber) {
        return flowableSingleStageSubscriber.isDone();
    }

    public static /* synthetic */ boolean m(ObservableFirstStageObserver observableFirstStageObserver) {
        return observableFirstStageObserver.isDone();
    }

    public static /* synthetic */ boolean m(ObservableLastStageObserver observableLastStageObserver) {
        return observableLastStageObserver.isDone();
    }

    public static /* synthetic */ boolean m(ObservableSingleStageObserver observableSingleStageObserver) {
        return observableSingleStageObserver.isDone();
    }

    public static /* synthetic */ void m$1() {}

    public static /* synthetic */ void m$2() {}
}
