/*
 * Abstract marker base that adds nothing beyond the Repository type.
 */
package com.zalvarex.common.repository;

public abstract class ReadOnlyRepository implements Repository {

}
