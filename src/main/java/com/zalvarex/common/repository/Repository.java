package com.zalvarex.common.repository;

/**
 * Empty marker interface implemented by the repositories and data sources.
 */
public interface Repository {
}
