package com.meldelia.levelup.ui.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out process-wide unique ids for loaders and requests, so that no two callers share one.
 */
public final class RequestIdGenerator {

    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private RequestIdGenerator() {
        throw new UnsupportedOperationException();
    }

    /**
     * @return a new id, never handed out before in this process.
     */
    public static int nextId() {
        return NEXT.getAndIncrement();
    }

    /**
     * @see #nextId()
     */
    public static int get() {
        return nextId();
    }
}
