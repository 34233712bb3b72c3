package com.zalvarex.common.repository;

/**
 * Base type whose release delegates to RepositoryHelper, which does nothing.
 */
public abstract class ReleasableRepository implements Repository {
    public void release() {
        RepositoryHelper.release(this);
    }
}
