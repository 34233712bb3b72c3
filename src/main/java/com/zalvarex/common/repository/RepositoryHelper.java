package com.zalvarex.common.repository;

/**
 * Release hook reached from release(); its body does nothing for any repository.
 */
public abstract class RepositoryHelper {
    public static void release(Repository repo) {
        // nothing to release
    }
}
